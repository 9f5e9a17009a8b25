package oit.swing;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Button which shows a date; a click picks a new one through a DateChooser.
 */
public class DateButton extends JButton {

    private Date date;

    private DateFormat dateFormat = DateFormat.
        getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

    public Date getDate() {
        return date;
    }

    /** null shows an empty text */
    public void setDate(Date date) {
        this.date = date;
        setText(date == null ? "" : dateFormat.format(date));
    }

    @Override
    protected void fireActionPerformed(ActionEvent e) {
        // A null result means cancel: the date stays and no action event fires.
        Window w = SwingUtilities.getWindowAncestor(this);
        Date newDate = new DateChooser(w instanceof JFrame ? (JFrame) w : null,
            "Zvolte datum").select(date);
        if (newDate == null) {
            return;
        }
        setDate(newDate);
        super.fireActionPerformed(e);
    }
}
