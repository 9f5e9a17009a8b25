/*
 * Checks that a ComparingAssumer built from each ComparisonCondition in COMPARABLE_INSTANCES
 * matches the expected inputs. Each result is written as a string of 1s and 0s, so one expected
 * string covers several inputs.
 */
package oit.util.assumer;

import static org.junit.Assert.*;

import org.junit.Test;

public class ComparingAssumerTest {

    /** Matches of 1, 2, 3 and null against key 2, and of 1 and null against key null. */
    @Test
    public void eachConditionWithNulls() {
        // One character per input, in the order 1, 2, 3, null against key 2; for example "0100"
        // means only 2 matches.
        String[] toKey2 = {"1111", "0000", "0100", "1011", "1000", "1100", "0010", "0110"};
        // Two characters, for 1 and for null against a null key.
        String[] toNull = {"11", "00", "01", "10", "00", "00", "00", "00"};
        ComparisonCondition[] cs = ComparisonCondition.COMPARABLE_INSTANCES;
        for (int i = 0; i < cs.length; i++) {
            assertEquals(cs[i].toString(), toKey2[i], matches(new ComparingAssumer(2, cs[i]), 1, 2, 3, null));
            assertEquals(cs[i].toString(), toNull[i], matches(new ComparingAssumer(null, cs[i]), 1, null));
        }
        // BASIC_INSTANCES must equal the first four comparable instances, in the same order.
        assertArrayEquals(java.util.Arrays.copyOf(cs, 4), ComparisonCondition.BASIC_INSTANCES);
    }

    private static String matches(Assumer a, Object... values) {
        StringBuilder s = new StringBuilder();
        for (Object v : values) s.append(a.matches(v) ? 1 : 0);
        return s.toString();
    }
}
