package oit.swing;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

// <editor-fold defaultstate="collapsed" desc=" Description ">
/**
 * Přidává k daounnmu <code>JComponent</code> potomkovi ještě <code>JLabel</code> s nastaviteným textem.
 * 
 * Nepodporuje to žádný layout manager. Samo si řídení přebírá <code>GridLayou</code>
 * a vrací <code>Item-Label</code>, bez ohledu na wrappovanou komponentu.
 */
// </editor-fold>
public abstract class AbstractLabelled extends JPanel {

    private JLabel jLabel1;

    /**
     * Builds the layout during construction, so addComponent runs before subclass fields are
     * initialized.
     */
    public AbstractLabelled() {
        initComponents();
    }

    protected abstract Component addComponent();
    
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new JLabel();

        setLayout(new GridLayout(1, 0, 5, 0));

        jLabel1.setText("jLabel1");
        // The wrapped component comes first and the label second, in a one-row grid with a 5 px
        // gap.
        add(addComponent());
        add(jLabel1);

    }//GEN-END:initComponents

    public String getLabel() {
        return jLabel1.getText();
    }

    public void setLabel(String label) {
        jLabel1.setText(label);
    }
}
