package oit.swing;

import java.awt.BorderLayout;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * Modal dialog (OK / Storno) to pick a date and time; one instance may be reused.
 */
public class DateChooser extends EmptyDialog {

    private JSpinner jSpinner1;

    /** the choice, null when cancelled or closed */
    private Date chosen;

    public DateChooser(JFrame parent, String title) {
        super(parent, true, title, OK_CANCEL_OPTION);
        jSpinner1 = new JSpinner(new SpinnerDateModel());
        // With seconds, so that OK on an unchanged text keeps the initial time.
        jSpinner1.setEditor(new JSpinner.DateEditor(jSpinner1, ((SimpleDateFormat) DateFormat.
            getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)).toPattern()));
        getContentPane().add(jSpinner1, BorderLayout.CENTER);
        packCentered();
    }

    /**
     * Shows the dialog at the initial date (now when null) and returns the choice, or null when
     * cancelled or closed.
     */
    public Date select(Date initial) {
        chosen = null;
        jSpinner1.setValue(initial == null ? new Date() : initial);
        setVisible(true);
        return chosen;
    }

    /**
     * Text that is no date keeps the dialog open.
     */
    protected boolean onOk() {
        try {
            jSpinner1.commitEdit();
        } catch (ParseException exc) {
            return false;
        }
        chosen = (Date) jSpinner1.getValue();
        return true;
    }
}
