package oit.swing;

import oit.util.Duration;
import oit.util.event.TimeSource;

/**
 * Time source whose offset shifts system time for display.
 */
public interface ClockModel extends TimeSource{

    /**
     * Vraci offset, temer vždy záporný.
     */
    public Duration getOffset();

    /**
     * Nastaví offset temer vždy záporný.
     */
    public void setOffset(Duration offset);

    /**
     * In DefaultClockModel this is the delay between time events.
     */
    public Duration getPrecisiousness();

    public void setPrecisiousness(Duration precisiousness);

}
