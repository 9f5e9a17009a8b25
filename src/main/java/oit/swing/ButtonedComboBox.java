/*
 * Combo box shown beside the label and button of AbstractButtoned, with its model passed straight
 * through.
 */
package oit.swing;

import java.awt.Component;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * 
 * Kombobox s butonem
 */
public class ButtonedComboBox extends AbstractButtoned {

    private JComboBox jComboBox1;
    /**
     * Creates new Buttoned
     */
    public ButtonedComboBox() {
        super();
    }

    public ComboBoxModel getModel() {
        return jComboBox1.getModel();
    }

    public void setModel(ComboBoxModel model) {
        jComboBox1.setModel(model);
    }

    @Override
    protected Component addComponent() {
        // Assigned here because the superclass constructor calls this; the field has no
        // initializer to reset it afterwards.
        jComboBox1 = new JComboBox();
        return jComboBox1;
    }
}
