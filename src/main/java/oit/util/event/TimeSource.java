/*
 * Keeps the TimeListeners to be called on each tick.
 */
package oit.util.event;

public interface TimeSource {

    public void addTimeListener(TimeListener listener);

    public void removeTimeListener(TimeListener listener);
}
