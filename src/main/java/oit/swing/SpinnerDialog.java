/*
 * Modal dialog that asks for one value, using a label, a JSpinner over the caller's model and
 * OK/Cancel buttons. Showing it with setVisible(true) blocks until a button or the window close
 * disposes it. After that, getValue returns the spinner value if OK was pressed and null
 * otherwise.
 */
package oit.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.WindowConstants;

/**
 *
 * @TODO vymyslet ak dat vediet tomu parent objektu ze bolo stlacene storno
 */
public class SpinnerDialog extends JDialog
{
    
    /** Creates new form SpinnerDialog */
    public SpinnerDialog(Frame parent, String title, String label, SpinnerModel model)
    {
        // The true argument makes the dialog modal.
        super(parent, title, true);
        initComponents();
        jLabel1.setText(label);
        jSpinner1.setModel(model);
        // Packed and centred again, now that the label text and model are in place.
        Sizer.packCentered(this);
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jSpinner1 = new JSpinner();
        jPanel2 = new JPanel();
        jButtonOk = new JButton();
        jButtonCancel = new JButton();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();

        getContentPane().setLayout(new BorderLayout(5, 5));

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // The three rows hold the label, the spinner and the button row.
        jPanel1.setLayout(new GridLayout(3, 1));

        jLabel1.setText("jLabel1");
        jPanel1.add(jLabel1);

        jPanel1.add(jSpinner1);

        jButtonOk.setText("OK");
        jButtonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });

        jPanel2.add(jButtonOk);

        jButtonCancel.setText("Cancel");
        jButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        jPanel2.add(jButtonCancel);

        jPanel1.add(jPanel2);

        getContentPane().add(jPanel1, BorderLayout.CENTER);

        // The empty east and west panels only pad the sides of the content.
        getContentPane().add(jPanel4, BorderLayout.EAST);

        getContentPane().add(jPanel5, BorderLayout.WEST);

        // Centres the dialog at its initial size; the constructor centres it again after the label
        // and model are set.
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = getSize();
        setLocation((screenSize.width-dialogSize.width)/2,(screenSize.height-dialogSize.height)/2);
    }
    
    private void jButtonCancelActionPerformed(ActionEvent evt)
    {
        dispose();
    }
    
    private void jButtonOkActionPerformed(ActionEvent evt)
    {
        // The value is read only on OK; Cancel and closing the window leave it null.
        value = jSpinner1.getValue();
        dispose();
    }
    
    
    private Object value = null;
    private JButton jButtonCancel;
    private JButton jButtonOk;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JSpinner jSpinner1;
    
    
    /**
     * Meant to be read after the dialog has closed; it returns null unless OK was pressed.
     */
    public Object getValue()
{
        return  value;
    }
}
