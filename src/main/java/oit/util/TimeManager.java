package oit.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Hodiny programu: systémový čas posunutý o offset.
 */
public class TimeManager {

    private static final TimeManager INSTANCE = new TimeManager();

    private Duration offset = new Duration(0L);

    /** Same format as the clocks show. */
    private DateFormat dateFormat = DateFormat.
        getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

    private TimeManager() {
    }

    public static TimeManager instance() {
        return INSTANCE;
    }

    public void setOffset(Duration offset) {
        this.offset = offset;
    }

    /**
     * Now moved by the offset.
     */
    public Date getSampledTime() {
        return offset.forward(new Date());
    }

    /**
     * Clears the time of day in the calendar itself.
     */
    public void leftOnlyDate(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    public Date parse(String text) throws ParseException {
        // DateFormat is not thread safe.
        synchronized (dateFormat) {
            return dateFormat.parse(text);
        }
    }
}
