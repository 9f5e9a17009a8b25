package oit.swing.table;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Abstract implementation of table model to help decorate existing model.
 */
public abstract class DecoratingTableModel extends AbstractTableModel {

    protected TableModel back;
    /**
     * Back changes reach this model only through onBackChange. Listeners of this model hear
     * nothing unless the subclass fires an event there.
     */
    private TableModelListener backListener = new TableModelListener() {

        public void tableChanged(TableModelEvent evt) {
            onBackChange(evt);
        }
    };

    public DecoratingTableModel(TableModel back) {
        this.back = back;
        // A null back fails here. The listener is never removed, so the back model keeps this
        // decorator reachable for as long as the back model lives.
        back.addTableModelListener(backListener);
    }

    /**
     * Called when the back model changes.
     */
    protected abstract void onBackChange(TableModelEvent evt);

    /**
     * Returnes column count of back.
     */
    public int getColumnCount() {
        return back.getColumnCount();
    }

    /**
     * Returnes row count of back.
     */
    public int getRowCount() {
        return back.getRowCount();
    }

    /**
     * Returnes value from back.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        return back.getValueAt(rowIndex, columnIndex);
    }

    /**
     * Interface accessor
     */
    public TableModel getBack() {
        return back;
    }

    public Class getColumnClass(int columnIndex) {
        return back.getColumnClass(columnIndex);
    }

    public String getColumnName(int columnIndex){
        return back.getColumnName(columnIndex);
    }
}
