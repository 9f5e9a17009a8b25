/*
 * Button that shows the current time moved by its clock model's offset, refreshed on each time
 * event, and that on click lets the user pick a date and stores the difference from now as the new
 * offset. Action listeners are notified only after a date is chosen.
 */
package oit.swing;

import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;

import oit.util.Duration;
import oit.util.event.TimeEvent;
import oit.util.event.TimeListener;

public class ClockButton extends JButton {

    /**
     * One chooser dialog is shared by every ClockButton.
     */
    private static final DateChooser DATE_CHOOSER = new DateChooser(null, "Zvolte datum");
    
    private ClockModel clockModel = new DefaultClockModel();

    private TimeListener timeListener;

    private DateFormat dateFormat = DateFormat.
        getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

    private void actualise() {
        this.setText(dateFormat.format(clockModel.getOffset().forward(
            GregorianCalendar.getInstance().getTime())));
    }

    /** Creates new form ClockButton */
    public ClockButton() {
        
        // The text is set on the first time event, not here, so the button starts empty.
        this.clockModel.addTimeListener(timeListener = new TimeListener() {

            public void timeCame(TimeEvent evt) {
                ClockButton.this.actualise();
            }
        });
    }

    public ClockModel getClockModel() {
        return this.clockModel;
    }

    public void setClockModel(ClockModel model) {
        // The same listener moves from the old model to the new one, so only the current model
        // updates the text.
        this.clockModel.removeTimeListener(timeListener);
        this.clockModel = model;
        this.clockModel.addTimeListener(timeListener);
    }

    public DateFormat getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    protected void fireActionPerformed(ActionEvent e) {
        Date newDate = ClockButton.DATE_CHOOSER.select(
            clockModel.getOffset().forwardSystem());
        
        if (newDate == null) {
            return;
        }
       
        this.clockModel.setOffset(new Duration(
            GregorianCalendar.getInstance().getTime(), newDate));
        
        super.fireActionPerformed(e);
    }
}
