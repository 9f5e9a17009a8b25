/*
 * Pairs a row class with an array of column definitions. On construction it passes each column's
 * property to Property.isValidProperty and turns any exception thrown there into an
 * IllegalArgumentException that stops construction.
 */
package oit.collection.swing;

import java.util.Collection;
import java.util.Iterator;

import oit.util.Property;

/**
 * simple approach - multiple-most-common definition of table view on model
 */
public class SimpleTableDefinition<T> implements TableDefinition {

	protected ColumnDefinition[] columnDefinitions;

	public ColumnDefinition[] getColumnDefinitions () {
		return columnDefinitions;
	}

	protected Class<T> rowClass;

	public Class<T> getRowClass () {
		return rowClass;
	}
	
	private void validate (String property) {
		try {
			Property.isValidProperty(getRowClass(), property);		
		} catch (Exception exc) {
			String message="Incompatible property for class!";
			System.err.println (message+": "+exc.toString());
			IllegalArgumentException toThrow=new IllegalArgumentException (message);
			// The original exception stays reachable as the cause.
			toThrow.initCause(exc);
			throw toThrow;
		}
	}
	
	private void validate () {
		for (int i=0; i<columnDefinitions.length; i++) {
			validate(columnDefinitions[i].getColumnProperty());
		}
	}
	
	public SimpleTableDefinition(Class<T> rowClass, ColumnDefinition[] columnDefinitions) {
		this.rowClass=rowClass;
		this.columnDefinitions=columnDefinitions;
		// Validation reads rowClass, so rowClass must be assigned before this call.
		validate();
	}

	public SimpleTableDefinition(Class<T> rowClass, Collection columnDefinitions) {
		this.rowClass=rowClass;
		ColumnDefinition[] cd=new ColumnDefinition[columnDefinitions.size()];
		// Copies the collection into the array in iteration order; any element that is not a
		// ColumnDefinition makes the cast throw ClassCastException.
		int i=0;
		for (Iterator iter=columnDefinitions.iterator(); iter.hasNext(); ) 
			cd[i++]=(ColumnDefinition) iter.next();
		this.columnDefinitions=cd;
		validate();
	}
}
