/*
 * Callback that a TimeSource such as Timer calls on each tick.
 */
package oit.util.event;

import java.util.EventListener;

public interface TimeListener extends EventListener {

    public void timeCame(TimeEvent evt);
}
