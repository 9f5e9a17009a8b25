/*
 * Checks the two event supports. ActionSupport registers a listener at most once, passes its
 * source and the given command to the listener, and stops calling a listener once it is removed.
 * ValueChangedSupport also ignores repeated registration, and it fires only when the old and new
 * values differ, treating two nulls as equal.
 */
package oit.swing.event;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventSupportTest {

    @Test
    public void actionSupportNotifiesEachListenerOnce() {
        Object source = new Object();
        ActionSupport support = new ActionSupport(source);
        List<String> got = new ArrayList<String>();
        ActionListener a = e -> got.add("a " + e.getActionCommand());
        ActionListener b = e -> {
            assertSame(source, e.getSource());
            got.add("b");
        };
        support.addActionListener(a);
        // The second add of the same listener is ignored, so "a uloz" is recorded once.
        support.addActionListener(a);
        support.addActionListener(b);
        support.fireActionPerformed(ActionEvent.ACTION_PERFORMED, "uloz");
        // One removal drops a completely, so the second fire reaches only b.
        support.removeActionListener(a);
        support.fireActionPerformed(ActionEvent.ACTION_PERFORMED, "znovu");
        assertEquals(List.of("a uloz", "b", "b"), got);
    }

    @Test
    public void valueChangedSupportSkipsEqualValues() {
        ValueChangedSupport support = new ValueChangedSupport(this);
        List<Object> got = new ArrayList<Object>();
        ValueChangedListener l = e -> got.add(e.getOldValue() + ">" + e.getNewValue());
        support.addValueChangedListener(l);
        support.addValueChangedListener(l);
        // Neither null to null nor x to x produces an event; only the two real changes are
        // recorded.
        support.fireValueChanged(null, null);
        support.fireValueChanged("x", "x");
        support.fireValueChanged(null, "y");
        support.fireValueChanged("y", "z");
        assertEquals(List.of("null>y", "y>z"), got);
    }
}
