package oit.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Časový úsek: počet jednotek. Months and years keep their calendar length, so moving a date is
 * done by a Calendar, not by a count of milliseconds.
 */
public class Duration {

    /**
     * Unit of a Duration; its text is its Czech name.
     */
    public static enum Unit {
        MILLISECOND("milisekunda", Calendar.MILLISECOND, 1L),
        SECOND("sekunda", Calendar.SECOND, 1000L),
        MINUTE("minuta", Calendar.MINUTE, 60000L),
        HOUR("hodina", Calendar.HOUR_OF_DAY, 3600000L),
        DAY("den", Calendar.DAY_OF_MONTH, 86400000L),
        WEEK("týden", Calendar.WEEK_OF_YEAR, 7 * 86400000L),
        MONTH("měsíc", Calendar.MONTH, 2629746000L),
        YEAR("rok", Calendar.YEAR, 31556952000L);

        private final String name;

        private final int calendarField;

        /** Average length, only to guess how many steps lie between two dates. */
        private final long approxMillis;

        private Unit(String name, int calendarField, long approxMillis) {
            this.name = name;
            this.calendarField = calendarField;
            this.approxMillis = approxMillis;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final Duration SECOND = new Duration(1, Unit.SECOND);

    public static final Duration DAY = new Duration(1, Unit.DAY);

    public static final Duration WEEK = new Duration(1, Unit.WEEK);

    public static final Duration MONTH = new Duration(1, Unit.MONTH);

    public static final Duration YEAR = new Duration(1, Unit.YEAR);

    private final long count;

    private final Unit unit;

    public Duration(long millis) {
        this.count = millis;
        this.unit = Unit.MILLISECOND;
    }

    /**
     * The span from one date to the other, negative when to lies before from.
     */
    public Duration(Date from, Date to) {
        this(to.getTime() - from.getTime());
    }

    public Duration(int count, Unit unit) {
        this.count = count;
        this.unit = unit;
    }

    /**
     * Units offered for entering a duration: all but milliseconds.
     */
    public static Unit[] getUnits() {
        return new Unit[] { Unit.SECOND, Unit.MINUTE, Unit.HOUR, Unit.DAY, Unit.WEEK,
            Unit.MONTH, Unit.YEAR };
    }

    public Unit getUnit() {
        return unit;
    }

    public long getWholeUnits() {
        return count;
    }

    /**
     * The date moved by this span.
     */
    public Date forward(Date date) {
        return move(date, 1);
    }

    /**
     * Now moved by this span.
     */
    public Date forwardSystem() {
        return forward(new Date());
    }

    /**
     * The first of start, start + span, start + 2·span, ... that lies after value.
     */
    public Date ceil(Date start, Date value) {
        long k = guess(start, value);
        while (k > 0 && move(start, k - 1).after(value)) {
            k--;
        }
        while (!move(start, k).after(value)) {
            k++;
        }
        return move(start, k);
    }

    /**
     * The last of start, start + span, ... that lies before value; start when none does.
     */
    public Date floor(Date start, Date value) {
        long k = guess(start, value);
        while (move(start, k + 1).before(value)) {
            k++;
        }
        while (k > 0 && !move(start, k).before(value)) {
            k--;
        }
        return move(start, k);
    }

    /**
     * Rough count of spans from start to value, never below zero.
     */
    private long guess(Date start, Date value) {
        if (count <= 0) {
            throw new IllegalStateException("No grid for a duration of " + this);
        }
        long k = (value.getTime() - start.getTime()) / (unit.approxMillis * count);
        return Math.max(0, k);
    }

    /**
     * The date moved by times spans. Milliseconds are added as a long, so they do not overflow.
     */
    private Date move(Date date, long times) {
        if (unit == Unit.MILLISECOND) {
            return new Date(date.getTime() + count * times);
        }
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        c.add(unit.calendarField, (int)(count * times));
        return c.getTime();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Duration)) {
            return false;
        }
        Duration d = (Duration)obj;
        return count == d.count && unit == d.unit;
    }

    @Override
    public int hashCode() {
        return (int)(count ^ (count >>> 32)) * 31 + unit.hashCode();
    }

    @Override
    public String toString() {
        return count + " " + unit;
    }
}
