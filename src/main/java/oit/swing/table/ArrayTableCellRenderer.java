/*
 * Renders an array cell value as its element texts joined by commas; other values, and null, reach
 * the default renderer unchanged.
 */
package oit.swing.table;

public class ArrayTableCellRenderer extends javax.swing.table.DefaultTableCellRenderer {

    public void setValue(Object value) {

        if (value != null && value.getClass().isArray()) {
            Object[] v = (Object[])value;
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < v.length; i++) {
                if (v[i] != null) {
                    sb.append(v[i].toString());
                }
                // Commas go only between elements, so {"a", null, "b"} shows as a,,b.
                if (i != v.length - 1) {
                    sb.append(",");
                }
            }
            value = sb.toString();
        }
        super.setValue(value);
    }
}
