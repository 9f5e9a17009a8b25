/*
 * Turns objects into readable text. Arrays and Iterables become bracketed, comma-separated lists,
 * and Maps become braced key=value pairs. Each element is printed the same way, so nesting is
 * rendered too.
 */
package oit.util;

import java.util.Iterator;
import java.util.Map;

import oit.collection.iter.OuterIterator;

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
        // The null test comes first because getClass would throw on null. Null falls through to
        // append, which writes "null".
        if (o != null && (o.getClass().isArray() || o instanceof Iterable)) {
            b.append('[');
            // OuterIterator reads arrays reflectively, so primitive arrays print element by
            // element as well.
            for (Iterator it = OuterIterator.instance(o); it.hasNext();) {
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
