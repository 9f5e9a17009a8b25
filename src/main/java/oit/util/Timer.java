/*
 * Wraps a Swing timer whose every tick calls fireTimeCame, which tells each registered
 * TimeListener on the event dispatch thread. Create it with instanceSecond, register listeners,
 * then call start; setDelay changes both the first and the later waits.
 */
package oit.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oit.util.event.TimeEvent;
import oit.util.event.TimeListener;
import oit.util.event.TimeSource;

/**
 * Fires a TimeEvent after each delay, on the Swing event thread.
 */
public class Timer implements TimeSource {

    private final List<TimeListener> listeners = new ArrayList<TimeListener>();

    private final javax.swing.Timer timer;

    private Timer(int delay) {
        timer = new javax.swing.Timer(delay, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fireTimeCame();
            }
        });
    }

    /**
     * A new timer ticking every second once started.
     */
    public static Timer instanceSecond() {
        return new Timer(1000);
    }

    public void setDelay(Duration delay) {
        // Turns the Duration into milliseconds by moving the epoch date by it, so a one-second
        // duration yields 1000.
        int millis = (int)delay.forward(new Date(0)).getTime();
        timer.setDelay(millis);
        // Without this, the first tick after start would still wait the old initial delay.
        timer.setInitialDelay(millis);
    }

    public void start() {
        timer.start();
    }

    public synchronized void addTimeListener(TimeListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeTimeListener(TimeListener listener) {
        listeners.remove(listener);
    }

    private void fireTimeCame() {
        TimeListener[] l;
        // Copies the listeners under the lock so a listener can add or remove others while being
        // notified, and no listener runs while the lock is held.
        synchronized (this) {
            l = listeners.toArray(new TimeListener[listeners.size()]);
        }
        TimeEvent evt = new TimeEvent(this);
        for (int i = 0; i < l.length; i++) {
            l[i].timeCame(evt);
        }
    }
}
