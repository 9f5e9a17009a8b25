/*
 * A decorating table model that shows a subset of its back model's rows through a list of back-row
 * numbers. The row count is the size of that list, and getValueAt maps each view row to its back
 * row. Subclasses fill the list through getIndices, which returns the live list.
 */
package oit.swing.table;

import java.util.LinkedList;
import java.util.List;

import javax.swing.table.TableModel;

abstract public class IndexedTableModel extends DecoratingTableModel
{
    /**
     * A LinkedList, so get by position walks the list and each cell read is linear in the row
     * count.
     */
    private List<Integer> indices = new LinkedList<Integer>();

    public IndexedTableModel(TableModel back)
    {
        super(back);
    }

    public int getRowCount()
    {
        return getIndices().size();
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        // Columns pass through unchanged; only the row number is translated.
        int indice = getIndices().get(rowIndex);

        return back.getValueAt(indice,columnIndex);
    }

    public List<Integer> getIndices(){
        return indices;
    }
}
