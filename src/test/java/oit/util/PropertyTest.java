/*
 * Checks Property's reflective lookups on java.awt.Point: three properties in the order location,
 * x, y, with double-typed coordinates read from an instance. It also checks that both an unknown
 * name and "class" are refused with the name in the message.
 */
package oit.util;

import static org.junit.Assert.*;

import java.awt.Point;

import org.junit.Test;

public class PropertyTest {

    @Test
    public void lookups() throws Exception {
        Property[] ps = Property.avilableProperties(Point.class);
        assertEquals(3, ps.length);
        assertEquals("location", ps[0].getLabel());
        assertEquals(double.class, ps[1].getType());
        // Index 2 reads 4.0 from Point(3, 4), so it is y; the int coordinates come back as
        // doubles.
        assertEquals(4.0, ps[2].getValue(new Point(3, 4)));
        assertEquals(3.0, Property.getPropertyValue(Point.class, "x", new Point(3, 4)));
        assertTrue(Property.isValidProperty(Point.class, "y"));
    }

    @Test
    public void refusesUnknownProperty() throws Exception {
        // "class" is refused just like a name that has no property at all.
        for (String name : new String[]{"z", "class"}) {
            try {
                Property.getPropertyValue(Point.class, name, new Point());
                fail(name);
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage().contains(name));
            }
        }
    }
}
