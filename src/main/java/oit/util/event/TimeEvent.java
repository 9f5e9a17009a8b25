package oit.util.event;

import java.util.EventObject;

/**
 * A tick of a time source.
 */
public class TimeEvent extends EventObject {

    public TimeEvent(Object source) {
        super(source);
    }
}
