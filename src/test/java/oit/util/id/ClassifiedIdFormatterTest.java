/*
 * Checks that a ClassifiedIdFormatter places the category, the formatted date and the formatted
 * order into the global pattern.
 */
package oit.util.id;

import static org.junit.Assert.assertEquals;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ClassifiedIdFormatterTest {

    @Test
    public void placesCategoryOrderAndDateInTheirOwnFormats() {
        ClassifiedIdFormatter f = new ClassifiedIdFormatter(new SimpleDateFormat("yyyy"),
            new DecimalFormat("0000"), "{0}-{2}/{1}");
        // Month index 2 is March, since GregorianCalendar counts months from 0; only the year is
        // printed.
        ClassifiedId id = new ClassifiedId("Řada", new GregorianCalendar(2026, 2, 1).getTime(), 15);
        assertEquals("Řada-0015/2026", f.format(id));
    }
}
