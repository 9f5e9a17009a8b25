/*
 * Label that shows the current time moved by its model's offset, rewriting its text on each time
 * event the model sends; setModel moves the one listener from the old model to the new.
 */
package oit.swing;

import java.text.DateFormat;
import java.util.GregorianCalendar;

import javax.swing.JLabel;

import oit.util.event.TimeEvent;
import oit.util.event.TimeListener;

public class ClockLabel extends JLabel {

    private ClockModel model = new DefaultClockModel();

    private TimeListener timeListener;

    private DateFormat dateFormat = DateFormat.
        getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

    private void actualise() {
        this.setText(dateFormat.format(model.getOffset().forward(
            GregorianCalendar.getInstance().getTime())));
    }

    /** Creates new form ClockLabel */
    public ClockLabel() {
        
        // No text is set until the first time event arrives.
        this.model.addTimeListener(timeListener = new TimeListener() {

            public void timeCame(TimeEvent evt) {
                ClockLabel.this.actualise();
            }
        });
    }

    public ClockModel getModel() {
        return this.model;
    }

    public void setModel(ClockModel model) {
        this.model.removeTimeListener(timeListener);
        this.model = model;
        this.model.addTimeListener(timeListener);
    }

    public DateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * A new format takes effect at the next time event; the current text is not redrawn.
     */
    public void setDateFormat(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }
}
