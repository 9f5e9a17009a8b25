/*
 * Base panel laying out a subclass-supplied component beside a label with a "[nový]" button, in
 * one grid row whose two cells share the width equally with a 5-pixel gap.
 */
package oit.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class AbstractButtoned extends JPanel {

    private JLabel jLabel1;

    private JButton jButton1;

    /** Creates new Buttoned */
    public AbstractButtoned() {
        initComponents();
    }

    /**
     * Called from the superclass constructor, before subclass field initializers run, so an
     * implementation must not depend on its own initialized fields.
     */
    protected abstract Component addComponent();

    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new JLabel();
        setLayout(new GridLayout(1, 0, 5, 0));

        jLabel1.setText("jLabel1");
        jButton1 = new JButton();
        jButton1.setText("[nový]");

        add(addComponent());
        JPanel p = new JPanel();
        p.setLayout(new BorderLayout());
        p.add(jLabel1, BorderLayout.CENTER);
        p.add(jButton1, BorderLayout.EAST);
        add(p);
    }//GEN-END:initComponents

    public String getLabel() {
        return jLabel1.getText();
    }

    public void setLabel(String label) {
        jLabel1.setText(label);
    }

    public JButton getButton() {
        return this.jButton1;
    }
}
