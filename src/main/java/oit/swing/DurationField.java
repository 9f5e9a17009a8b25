/*
 * Panel for entering a duration as a whole count in a spinner beside a unit combo; getDuration
 * builds a Duration from both and setDuration splits one back into its unit and whole units.
 */
package oit.swing;

import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import oit.util.Duration;

public class DurationField extends JPanel {

    DefaultComboBoxModel comboModel;

    SpinnerNumberModel spinnerModel;
    
    public DurationField() {
        Integer one = new Integer(1);
        
        // Count starts at 1, may not go below 1, steps by 1 and has no maximum.
        spinnerModel = new SpinnerNumberModel(one, one, null, one);
        // Both models are built before initComponents, which installs them.
        comboModel = new DefaultComboBoxModel(Duration.getUnits());
        
        initComponents();
    }

    public Duration getDuration() {
        return new Duration(((Integer)jSpinner1.getValue()).intValue(), 
            (Duration.Unit)jComboBox1.getSelectedItem());
    }

    public void setDuration(Duration d) {
        comboModel.setSelectedItem(d.getUnit());
        // The whole-unit count is cast to int, so values beyond the int range wrap.
        spinnerModel.setValue(new Integer((int)d.getWholeUnits()));
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        jSpinner1 = new JSpinner();
        jComboBox1 = new JComboBox();

        setLayout(new GridLayout());

        jSpinner1.setModel(spinnerModel);
        add(jSpinner1);

        jComboBox1.setModel(comboModel);
        add(jComboBox1);

    }//GEN-END:initComponents

    public int getMinimum() {
        return (Integer)this.spinnerModel.getMinimum();
    }
    
    public void setMinimum(int minimum) {
        this.spinnerModel.setMinimum(new Integer(minimum));
    }
    
    private JComboBox jComboBox1;

    private JSpinner jSpinner1;
}
