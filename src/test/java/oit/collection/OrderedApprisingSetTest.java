/*
 * Checks that OrderedApprisingSet keeps its items sorted, reports each real add and remove with
 * the item's sorted index, and ignores duplicates and absent items.
 */
package oit.collection;

import static org.junit.Assert.*;

import oit.collection.event.ItemMoveEvent;
import oit.collection.event.ItemMovedListener;

import org.junit.Test;

public class OrderedApprisingSetTest {

    @Test
    public void eventsCarryIndicesAndPossibleIndex() {
        OrderedApprisingSet<String> set = new OrderedApprisingSet<String>();
        StringBuilder events = new StringBuilder();
        set.addItemMovedListener(new ItemMovedListener<String>() {
            public void itemAdded(ItemMoveEvent<String> e) {
                events.append("+" + e.getItem() + e.getIndex());
            }

            public void itemRemoved(ItemMoveEvent<String> e) {
                events.append("-" + e.getItem() + e.getIndex());
            }
        });
        set.add("c");
        set.add("a");
        set.add("b");
        assertFalse(set.add("a"));
        set.remove("b");
        assertFalse(set.remove("x"));
        // c enters at 0, a at 0 before it, and b at 1 between them; b then leaves from 1, while
        // the duplicate a and the absent x fire nothing.
        assertEquals("+c0+a0+b1-b1", events.toString());
        assertEquals("[a, c]", set.toString());
        // possibleIndex gives the sorted slot whether or not the item is present.
        assertEquals(1, set.possibleIndex("b"));
        assertEquals(1, set.possibleIndex("c"));
        assertEquals(2, set.possibleIndex("d"));
        assertEquals(-1, set.indexOf("b"));
    }
}
