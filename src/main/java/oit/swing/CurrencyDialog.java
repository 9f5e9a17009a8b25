/*
 * Modal OK/Cancel dialog asking for an amount through a CurrencyTextField, with getCost and
 * setCost passing the value to that field.
 */
package oit.swing;

import java.awt.Frame;

public class CurrencyDialog extends EmptyDialog {

    private CurrencyTextField ctf;
    
    /** Creates new form CurrencyDialog */
    public CurrencyDialog(Frame parent, String title, String message) {
        super(parent, true, title, message, new CurrencyTextField(), OK_CANCEL_OPTION);
        initComponents();
        // The field given to the superclass is fetched back as the first content-pane child; the
        // cast holds only while EmptyDialog places it there.
        this.ctf = (CurrencyTextField)this.getContentPane().getComponent(0);
    }
    
    public CurrencyDialog(Frame parent, String title, String message, long cost) {
        this(parent, title, message);
        setCost(cost);
    }

    
    public long getCost() {
        return this.ctf.getValue();
    }

    public void setCost(long value) {
        this.ctf.setValue(value);
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    }//GEN-END:initComponents
    
}
