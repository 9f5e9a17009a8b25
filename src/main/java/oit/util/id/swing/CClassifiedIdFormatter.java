/*
 * Edits a ClassifiedIdFormatter through three text fields: a SimpleDateFormat pattern, a
 * DecimalFormat pattern and the global pattern text. setFormatter copies patterns from a formatter
 * into the fields, and getFormatter builds a new formatter from the current text on every call.
 * The test button formats a sample id with the current patterns and shows the result in a label,
 * or reports the failure through ErrorDisplayer.
 */
package oit.util.id.swing;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import oit.swing.ErrorDisplayer;
import oit.swing.LabelledTextField;
import oit.util.TimeManager;
import oit.util.id.ClassifiedId;
import oit.util.id.ClassifiedIdFormatter;

/**
 * Panel for editing properties of {@link ClassifiedId} formatter.
 * */
public class CClassifiedIdFormatter extends JPanel {
  
  
  /**
   * Creates new form CClassifiedIdFormatter. 
   **/
  public CClassifiedIdFormatter() {
    initComponents();
  }
  
  private LabelledTextField labelledTextFieldDate;
  private LabelledTextField labelledTextFieldGlobal;
  private LabelledTextField labelledTextFieldNumber;
  private JLabel jLabel1;
  private JButton jButton1;
  private JPanel jPanel1;
  
  private void initComponents() {
    labelledTextFieldDate = new LabelledTextField();
    labelledTextFieldNumber = new LabelledTextField();
    labelledTextFieldGlobal = new LabelledTextField();
    jPanel1 = new JPanel();
    jButton1 = new JButton();
    jLabel1 = new JLabel();

    // Four rows: the three pattern fields, then the button with its result label.
    setLayout(new GridLayout(4,1));

    setBorder(new TitledBorder("formát zobrazování"));
    labelledTextFieldDate.setLabel("formát data");
    add(labelledTextFieldDate);

    labelledTextFieldNumber.setLabel("formát čísla");
    add(labelledTextFieldNumber);

    labelledTextFieldGlobal.setLabel("formát celého identifikátoru");
    add(labelledTextFieldGlobal);

    jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));
    jButton1.setText("vyzkoušet");
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });
    jPanel1.add(jButton1);

    jLabel1.setFont(new Font("MS Sans Serif", Font.ITALIC, 14));
    jPanel1.add(jLabel1);

    add(jPanel1);
  }
  
  
  //Classified id extension enabling its creation with parameters.
  private class IndependentClassifiedId extends ClassifiedId {
    
    /**
     * Calls the no-argument ClassifiedId constructor, then sets its inherited fields directly so a
     * sample id can be built without a factory.
     */
    IndependentClassifiedId(String category,Date date,int order) {
      super();
      this.order = order;
      this.date = date;
      this.category = category;
    }
    
  }
  
  private void jButton1ActionPerformed(ActionEvent evt) {
    try {
      ClassifiedIdFormatter f = getFormatter();
      // Sample id with category "Řada", the sampled time from TimeManager and order 15, so the
      // label shows how a real id would look under the current patterns.
      jLabel1.setText(f.format(new IndependentClassifiedId("Řada",TimeManager.instance().getSampledTime(),15)));
    } catch (Exception e) {
      ErrorDisplayer.instance().display(this, e);
    }
  }
  
  /**
   * Constructs the pattern formats from raw field text, so an invalid pattern throws here rather
   * than when formatting.
   */
  public ClassifiedIdFormatter getFormatter() {
    return new ClassifiedIdFormatter(
        new SimpleDateFormat(labelledTextFieldDate.getText()),
        new DecimalFormat(labelledTextFieldNumber.getText()),
        labelledTextFieldGlobal.getText());
  }
  
  public void setFormatter(ClassifiedIdFormatter formatter) {
    // toPattern returns the pattern text that getFormatter parses again, so the fields and the
    // formatter convert back and forth.
    labelledTextFieldDate.setText(formatter.getDateFormat().toPattern());
    labelledTextFieldNumber.setText(formatter.getNumberFormat().toPattern());
    labelledTextFieldGlobal.setText(formatter.getGlobalFormat());
  }
  
}
