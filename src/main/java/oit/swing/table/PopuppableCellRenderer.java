/*
 * A table cell renderer that also supplies popup menu items for a column, given by its name,
 * together with a label for the popup and a hook called before the popup appears.
 */
package oit.swing.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public interface PopuppableCellRenderer extends TableCellRenderer
{
    public Component[] getTableCellRendererPopups(JTable table, String column);
    public String getTableCellRendererPopupLabel();
    public void beforeShowingPopup();

}
