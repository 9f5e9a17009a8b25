/*
 * Walks from the given model through each DecoratingTableModel's getBack and returns the first
 * model whose class is the requested type or a subtype, else null.
 */
package oit.swing.table;

/**
 * Finds a table model decorator with given functionality
 */
public class DecoratingTableModelFinder {

    /**
     * Find superior decorator
     */
    public static javax.swing.table.TableModel find(javax.swing.table.TableModel base,
        Class<?> functionality) {
        javax.swing.table.TableModel m = base;
        do {
            if (functionality.isAssignableFrom(m.getClass())) {
                return m;
            }
            if (!(m instanceof DecoratingTableModel)) {
                break;
            }
            m = ((DecoratingTableModel) m).getBack();
        } while (m instanceof DecoratingTableModel);
        // The loop exits before testing an undecorated innermost model, so it is tested here.
        if (functionality.isAssignableFrom(m.getClass())) {
            return m;
        } else {
            return null;
        }
    }
}
