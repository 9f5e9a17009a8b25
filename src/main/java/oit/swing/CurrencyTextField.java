/*
 * Amount entry panel: a right-aligned text field bound to a document that uses the short
 * FarthingFormat, with a gray currency label on its right. setValue formats a long into the field
 * and getValue parses it back, while key listeners, focus requests and enabling go to the inner
 * text field rather than the panel.
 */
package oit.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.text.Document;

import oit.text.FarthingFormat;

/**
 * Komponenta pro zadávání filérbe.
 */
public class CurrencyTextField extends JPanel {

    /**
     * Read once when each field is built, so changing it affects only fields created later.
     */
    public static String CURRENCY = "Kč";
    
    private FarthingFormat format = FarthingFormat.INSTANCE_SHORT;
    
    /**
     * Declared after format so the initializer sees it non-null; swapping the two would hand the
     * document a null format.
     */
    private FormattedDocument document = new FormattedDocument(format);
    
     public Document getDocument() {
        return document;
    }
    
    /** Creates new form CurrencyTextField */
    public CurrencyTextField() {
        initComponents();
        // Runs after initComponents because it writes to the text field created there.
        setValue(0);
    }
 
    @Override
    public void addKeyListener(KeyListener l) {
        this.jTextField1.addKeyListener(l);
    }
    
    @Override
    public void removeKeyListener(KeyListener l) {
        this.jTextField1.removeKeyListener(l);
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        jTextField1 = new JTextField();
        jLabel1 = new JLabel();

        setLayout(new BorderLayout());

        setPreferredSize(new Dimension(120, 20));
        jTextField1.setDocument(document);
        jTextField1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jTextField1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                jTextField1FocusGained(evt);
            }
        });

        add(jTextField1, BorderLayout.CENTER);

        jLabel1.setFont(new Font("MS Sans Serif", Font.BOLD, 11));
        jLabel1.setForeground(Color.gray);
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText(CURRENCY);
        jLabel1.setBorder(new LineBorder(Color.gray));
        jLabel1.setPreferredSize(new Dimension(30, 15));
        jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

        add(jLabel1, BorderLayout.EAST);

    }//GEN-END:initComponents

    private void jTextField1FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusGained
        jTextField1.setSelectionStart(0);
        // Selects all but the last three characters; for text of length 7 the selection covers the
        // first four characters.
        jTextField1.setSelectionEnd(jTextField1.getText().length() - 3);
    }//GEN-LAST:event_jTextField1FocusGained

    /**
     * Vraci hodnotu v halíčkách
     */
    public long getValue() {
        try {
            return format.parseLong(jTextField1.getText());
        } catch (Exception exc) {
            // On a parse failure the error is shown with this panel as parent and then an
            // UnsupportedOperationException is thrown, so the caller never gets a value.
            ErrorDisplayer.instance().display(this, exc);
        }
        throw new UnsupportedOperationException("method not implemented yet");
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.jTextField1.setEnabled(enabled);
    }
    
    public void setValue(long value) {
        jTextField1.setText(format.format(value));
    }

    @Override
    public boolean requestFocusInWindow() {
        return jTextField1.requestFocusInWindow();
    }

    private JLabel jLabel1;

    private JTextField jTextField1;
    
}
