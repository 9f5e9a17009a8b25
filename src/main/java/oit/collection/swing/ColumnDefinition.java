package oit.collection.swing;

/**
 * interface for table column definition to be used by ApprisedTableModel
 */
public interface ColumnDefinition {
	
	Class getColumnClass();
	/**
	 * Names the row property that ApprisedTableModel reads for this column.
	 */
	String getColumnProperty();
	String getColumnTitle();
	String getColumnDescription();
}
