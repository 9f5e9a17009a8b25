/*
 * Presents an OrderedApprisingCollection as a Swing table whose columns come from a
 * TableDefinition. Each cell is read by property name from the row object. Collection add and
 * remove events and row property changes become table row events, so views stay in step.
 */
package oit.collection.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.table.AbstractTableModel;

import oit.collection.OrderedApprisingCollection;
import oit.collection.event.ItemMoveEvent;
import oit.collection.event.ItemMovedListener;
import oit.swing.table.DescribedTableModel;
import oit.swing.table.TableUtils;
import oit.util.Property;
import oit.util.event.PropertyChangeSource;

/**
 * Implementation of DescribedTableModel interface for ColumnDefinition/TableDefinition
 */
public class ApprisedTableModel<R> extends AbstractTableModel
		implements PropertyChangeListener,
				   ItemMovedListener<R>,
				   DescribedTableModel {

	private TableDefinition definition;
	private OrderedApprisingCollection<R> data;
	private ColumnDefinition[] cols;

	public ApprisedTableModel (TableDefinition definition, OrderedApprisingCollection<R> data) {
		this.definition=definition;
		cols=definition.getColumnDefinitions();
		this.data=data;
		data.addItemMovedListener(this);
		// Property-change relaying is optional; without it, edits to rows are not reported to the
		// table.
		if (data instanceof PropertyChangeSource) ((PropertyChangeSource) data).addPropertyChangeListener(this);
	}

	public int getColumnCount() {
		return cols.length;
	}

	public int getRowCount() {
		return data==null?0:data.size();
	}

	public Object getValueAt (int row, int col) {
		try {
			// Reads the column's property from the row by name through Property, using the
			// definition's row class as the type.
			return Property.getPropertyValue(definition.getRowClass(), cols[col].getColumnProperty(), data.get(row));
		} catch (Exception exc) {
			String message="Getting "+cols[col].getColumnProperty()+" from "+data.get(row).toString()+
				", assumed it's a "+definition.getRowClass().toString()+" instance, failed!";
			System.err.println (message+": "+exc.toString());
			// Any failure is logged and rethrown as an IllegalArgumentException that keeps the
			// original cause.
			IllegalArgumentException toThrow=new IllegalArgumentException (message);
			toThrow.initCause(exc);
			throw toThrow;
		}
	}

	public void itemAdded (ItemMoveEvent evt) {
		int index=data.indexOf(evt.getItem());
		fireTableRowsInserted(index, index);
	}
	
	public void itemRemoved (ItemMoveEvent evt) {
		// The item has already left the collection, so its old position must come from the event,
		// not from indexOf.
		int index=evt.getIndex();
		fireTableRowsDeleted(index, index);
	}

	public Class getColumnClass (int i) {
		return cols[i].getColumnClass();
	}

	public String getColumnName (int i) {
		return cols[i].getColumnTitle();
	}
	
	public Object getRowObject(int index) {
		return data.get(index);
	}
	
	public void propertyChange(PropertyChangeEvent e) {
		// The event source is taken to be the changed row and is located with indexOf.
		int rowindex=data.indexOf(e.getSource());
		fireTableRowsUpdated(rowindex, rowindex);
	}
	
	public OrderedApprisingCollection<R> getData() {
		return data;
	}
		
	public String getColumnDescription(String key) {
		// Maps the column key to an index through TableUtils, then returns that column's
		// description.
		return cols [TableUtils.columnIndex(this, key)].getColumnDescription();
	}

	public TableDefinition getDefinition() {
		return definition;
	}

}
