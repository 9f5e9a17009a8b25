/*
 * Edits a ClassifiedIdFactory. setFactory copies its format, counter reset period, available value
 * and, for a CustomizableClassifiedIdFactory, its customizable flag into the form. updateFactory
 * writes the form back into the same factory, and reset restores a snapshot of those values. The
 * snapshot is taken while initialFormat is still null, so later setFactory calls, including the
 * one reset makes, keep the first values. setFactory must run before updateFactory, reset or
 * getFactory give anything useful, since those use the factory field directly.
 */
package oit.util.id.swing;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import oit.swing.FormattedDocument;
import oit.swing.LabelledComboBox;
import oit.swing.LabelledTextField;
import oit.text.IntegerFormat;
import oit.util.Duration;
import oit.util.id.ClassifiedIdFactory;
import oit.util.id.ClassifiedIdFormatter;
import oit.util.id.CustomizableClassifiedIdFactory;

/**
 * Panel for editing parameters of a {@link ClassifiedIdFactory}.
 * @see CClassifiedIdFactoryDialog dialog for manipulating factories
 */
public class CClassifiedIdFactory extends JPanel {
  
  /**
   * The instance initializer fills the period choices. The trailing null entry is the empty
   * choice, meaning no period.
   */
  DefaultComboBoxModel periodModel = new DefaultComboBoxModel<>();{
    periodModel.addElement(Duration.DAY);
    periodModel.addElement(Duration.WEEK);
    periodModel.addElement(Duration.MONTH);
    periodModel.addElement(Duration.YEAR);
    periodModel.addElement(null);
  }
  
  private ClassifiedIdFactory factory;
  /**
   * Snapshot fields, filled by the first setFactory call and written back by reset.
   */
  private Duration initialPeriod;
  private ClassifiedIdFormatter initialFormat;
  private int initialAvilable;
  private boolean initialCustomizable;

  private CClassifiedIdFormatter cClassifiedIdFormatter1;
  private JCheckBox jCheckBox1;
  private JPanel jPanel1;
  private LabelledComboBox labelledComboBox1;
  private LabelledTextField labelledTextField1;
  
  /** 
   * Creates new form CClassifiedIdFactory
   * */
  public CClassifiedIdFactory() {
    initComponents();
  }
  
  private void initComponents() {
    cClassifiedIdFormatter1 = new CClassifiedIdFormatter();
    jPanel1 = new JPanel();
    labelledComboBox1 = new LabelledComboBox();
    labelledTextField1 = new LabelledTextField();
    jCheckBox1 = new JCheckBox();

    setLayout(new GridBagLayout());

    GridBagConstraints gridBagConstraints1;
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    // Row 1 with weighty 5, against the counter panel's 4 in row 0, so extra height is split 5:4
    // in favour of the format panel.
    gridBagConstraints1.weighty = 5.0;
    add(cClassifiedIdFormatter1, gridBagConstraints1);

    jPanel1.setLayout(new GridLayout(3,1));

    jPanel1.setBorder(new TitledBorder("počítadlo"));
    labelledComboBox1.setToolTipText("prázné políčko značí neomezené zvyšování počítadla");
    labelledComboBox1.setLabel("doba do vynulování počítadla");
    labelledComboBox1.setModel(periodModel);
    jPanel1.add(labelledComboBox1);

    labelledTextField1.setDocument(new FormattedDocument(IntegerFormat.instance()));
    labelledTextField1.setLabel("souč. hodnota počítadla");
    jPanel1.add(labelledTextField1);

    jCheckBox1.setText("před zaevidováním položky umožnit změnu přiřazeného čísla");
    jPanel1.add(jCheckBox1);

    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 4.0;
    add(jPanel1, gridBagConstraints1);

  }
  
  
  public void updateFactory() {
    // periodModel is the combo box's model, so this is the user's current choice, and selecting
    // the empty entry sets a null period.
    factory.setPeriod((Duration)periodModel.getSelectedItem());
    factory.setFormat(cClassifiedIdFormatter1.getFormatter());
    // Throws NumberFormatException on empty or non-numeric text, after period and format have
    // already been written.
    factory.setAvilable(Integer.parseInt(labelledTextField1.getText()));
    if (factory instanceof CustomizableClassifiedIdFactory) {
      CustomizableClassifiedIdFactory cf = (CustomizableClassifiedIdFactory)factory; 
      cf.setCustomizable(jCheckBox1.isSelected());
    }
  }
  
  /**
   * Reads the same model as periodModel. The dialog uses it to compare the chosen period with the
   * factory's before anything is applied.
   */
  public Duration getPeriod() {
    return (Duration)labelledComboBox1.getModel().getSelectedItem();
  }
  
  public ClassifiedIdFactory getFactory() {
    return factory;
  }
  
  public void setFactory(ClassifiedIdFactory factory) {
    this.factory = factory;
    // initialFormat serves as the captured flag. If the factory's format is null, the snapshot is
    // taken again on the next call.
    if (initialFormat == null) {
      initialFormat = factory.getFormat();
      initialPeriod = factory.getPeriod();
      initialAvilable = factory.getAvilable();
      if (factory instanceof CustomizableClassifiedIdFactory) {
        CustomizableClassifiedIdFactory cf = (CustomizableClassifiedIdFactory)factory; 
        initialCustomizable = cf.isCustomizable();
      } 
    } 
    
    cClassifiedIdFormatter1.setFormatter(factory.getFormat());
    labelledTextField1.setText(Integer.toString(factory.getAvilable()));
    periodModel.setSelectedItem(factory.getPeriod());
    if (factory instanceof CustomizableClassifiedIdFactory) {
      CustomizableClassifiedIdFactory cf = (CustomizableClassifiedIdFactory)factory; 
      jCheckBox1.setSelected(cf.isCustomizable());
      jCheckBox1.setEnabled(true);
    } else {
      jCheckBox1.setSelected(false);
      jCheckBox1.setEnabled(false);
    } 
  }
  
  public void reset() {
    factory.setFormat(initialFormat);
    factory.setPeriod(initialPeriod);
    factory.setAvilable(initialAvilable);
    if (factory instanceof CustomizableClassifiedIdFactory) {
      CustomizableClassifiedIdFactory cf = (CustomizableClassifiedIdFactory)factory; 
      cf.setCustomizable(initialCustomizable);
    } 
    // The snapshot is not retaken here because initialFormat is already set. This call only
    // reloads the fields from the restored factory.
    setFactory(factory);
  }
}
