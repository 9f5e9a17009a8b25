package oit.util;

import java.util.Iterator;
import java.util.Map;

/**
 * Readable printing of objects for messages.
 */
public class Jpp {

    private Jpp() {
    } // no reason for instance

    /**
     * Arrays, collections and maps are printed item by item, nested ones too.
     */
    public static String print_object(Object o) {
        StringBuilder b = new StringBuilder();
        print(b, o);
        return b.toString();
    }

    private static void print(StringBuilder b, Object o) {
        if (o instanceof Object[]) {
            Object[] a = (Object[])o;
            b.append('[');
            for (int i = 0; i < a.length; i++) {
                if (i > 0) {
                    b.append(", ");
                }
                print(b, a[i]);
            }
            b.append(']');
        } else if (o != null && o.getClass().isArray()) {
            // primitive arrays
            b.append('[');
            int l = java.lang.reflect.Array.getLength(o);
            for (int i = 0; i < l; i++) {
                if (i > 0) {
                    b.append(", ");
                }
                b.append(java.lang.reflect.Array.get(o, i));
            }
            b.append(']');
        } else if (o instanceof Iterable) {
            b.append('[');
            for (Iterator it = ((Iterable)o).iterator(); it.hasNext();) {
                print(b, it.next());
                if (it.hasNext()) {
                    b.append(", ");
                }
            }
            b.append(']');
        } else if (o instanceof Map) {
            b.append('{');
            for (Iterator it = ((Map)o).entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry)it.next();
                print(b, e.getKey());
                b.append('=');
                print(b, e.getValue());
                if (it.hasNext()) {
                    b.append(", ");
                }
            }
            b.append('}');
        } else {
            b.append(o);
        }
    }
}
