package oit.collection.swing;

/**
 * interface for table definition (cause columns are not always straightforward simple-class properties) to be used by ApprisedTableModel
 */
public interface TableDefinition {

	/**
	 * ApprisedTableModel reads these columns once at construction and resolves each column's
	 * property against the row class.
	 */
	ColumnDefinition[] getColumnDefinitions();
	Class              getRowClass();

}
