/*
 * Cell renderer whose getSuperRenderer gives the next renderer in a chain.
 */
package oit.swing.table;

import javax.swing.table.TableCellRenderer;

public interface DecoratingRenderer extends TableCellRenderer {

    TableCellRenderer getSuperRenderer();
}
