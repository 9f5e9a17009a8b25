/*
 * Shows a filled report document in a scrollable HTML preview dialog whose OK button, relabelled
 * for printing, sends the same filler to FillablesPrinter.print; a failure there is shown in an
 * error display and reported back to EmptyDialog as false.
 */
package oit.report;

import java.awt.Frame;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import oit.swing.EmptyDialog;
import oit.swing.ErrorDisplayer;

public class DPreview extends EmptyDialog {

    TemplateFiller f;

    public DPreview(TemplateFiller f, Frame parent, boolean modal) {
        super(parent, modal, "Náhled před tiskem", OK_CANCEL_OPTION);
        // Stored before initComponents, which reads the document from this filler.
        this.f = f;
        initComponents();
        getOkButton().setText("tisk");
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        this.jScrollPane1 = new JScrollPane();
        this.jTextPane1 = new JTextPane();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jTextPane1.setContentType("text/html");
        // Must follow setContentType, which installs a fresh empty document; reversed, the preview
        // would stay blank.
        jTextPane1.setDocument(f.getDocument());
        jScrollPane1.setViewportView(jTextPane1);
        // About the width of a printed A4 line; the text wraps to it and scrolls.
        jScrollPane1.setPreferredSize(new java.awt.Dimension(530, 380));

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        packCentered();
    }

    private JScrollPane jScrollPane1;

    private JTextPane jTextPane1;

    @Override
    protected boolean onOk() {
        try {
            FillablesPrinter.print(this.f);
            return true;
        } catch (Exception exc) {
            ErrorDisplayer.instance().display(this.getParent(), exc);
        }
        return false;
    }
}
