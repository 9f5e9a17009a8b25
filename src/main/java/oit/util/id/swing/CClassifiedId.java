/*
 * Form panel that shows a ClassifiedId in three stacked rows: category, date and order number.
 * Only the number is editable. setClassifiedId fills the fields from an id, and getClassifiedId
 * builds a fresh id from the current field contents.
 */
package oit.util.id.swing;

import java.awt.GridLayout;

import javax.swing.JPanel;

import oit.swing.LabelledDateButton;
import oit.swing.LabelledTextField;
import oit.swing.FormattedDocument;
import oit.text.IntegerFormat;
import oit.util.id.ClassifiedId;

public class CClassifiedId extends JPanel {
  
  private LabelledDateButton labelledDateButton1;
  private LabelledTextField labelledTextFieldNumber;
  private LabelledTextField labelledTextFieldSeq;
  private ClassifiedId id;
  
  public CClassifiedId() {
    initComponents();
  }
  
  
  private void initComponents() {
    labelledTextFieldSeq = new LabelledTextField();
    labelledDateButton1 = new LabelledDateButton();
    labelledTextFieldNumber = new LabelledTextField();

    setLayout(new GridLayout(3,1));

    labelledTextFieldSeq.setToolTipText("nelze modifikovat - dána nastavním číselných řad");
    labelledTextFieldSeq.setLabel("číselná řada");
    // Disabled so the category shown always comes from the id passed to setClassifiedId.
    labelledTextFieldSeq.setEnabled(false);
    add(labelledTextFieldSeq);

    labelledDateButton1.setToolTipText("chcete-li evidovat pod jiným datem, vyberte programové datum pomocí tlačítka na stavové liště");
    labelledDateButton1.setLabel("datum pořízení");
    labelledDateButton1.setEnabled(false);
    add(labelledDateButton1);

    // The number field runs its document through IntegerFormat, and getClassifiedId parses its
    // text as an int.
    labelledTextFieldNumber.setDocument(new FormattedDocument(IntegerFormat.instance()));
    labelledTextFieldNumber.setLabel("číslo");
    add(labelledTextFieldNumber);
  }
  
  public void setClassifiedId(ClassifiedId id) {
    this.id = id;
    // The id's getters are called directly, so a null id throws a NullPointerException before any
    // field changes.
    labelledDateButton1.setDate(id.getDate());
    labelledTextFieldSeq.setText(id.getCategory());
    labelledTextFieldNumber.setText(Integer.toString(id.getOrder()));
  }
  
  
  
  /**
   * The stored id is not consulted. Integer.parseInt throws NumberFormatException when the number
   * text is empty or not an integer.
   */
  public ClassifiedId getClassifiedId() {
    return new ClassifiedId(
      labelledTextFieldSeq.getText(),
      labelledDateButton1.getDate(),
      Integer.parseInt(labelledTextFieldNumber.getText())
    );
  }
  

}
