/*
 * Clock model whose listeners are registered on its own timer, which ticks at the precision
 * interval and starts at construction; the offset starts at zero and is only stored.
 */
package oit.swing;

import oit.util.Duration;
import oit.util.Timer;
import oit.util.event.TimeListener;

public class DefaultClockModel implements ClockModel {

    public void addTimeListener(TimeListener listener) {
        this.timer.addTimeListener(listener);
    }

    public void removeTimeListener(TimeListener listener) {
        this.timer.removeTimeListener(listener);
    }

    public DefaultClockModel() {
        // Field initializers run before this body, so timer already exists; setPrecisiousness also
        // sets its delay.
        this.setPrecisiousness(Duration.SECOND);
        this.timer.start();
    }
    
    private Duration offset = new Duration(0L);

    private Duration precisiousness;

    private Timer timer = Timer.instanceSecond();

    /**
     * Vraci offset, temer vždy záporný.
     */
    public Duration getOffset() {
        return this.offset;
    }

    /**
     * Nastaví offset temer vždy záporný.
     */
    public void setOffset(Duration offset) {
        this.offset = offset;
    }

    public Duration getPrecisiousness() {
        return this.precisiousness;
    }

    public void setPrecisiousness(Duration precisiousness) {
        this.precisiousness = precisiousness;
        this.timer.setDelay(precisiousness);
    }

}
