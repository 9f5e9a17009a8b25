package oit.util;

public class GeneralUtils {

    private GeneralUtils() {
    } // no reason for instance

    /**
     * Two nulls are equal; otherwise a.equals(b).
     */
    public static boolean equalsNullAccepting(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The value as display text, null as "".
     */
    public static String toString(Object value) {
        return value == null ? "" : value.toString();
    }
}
