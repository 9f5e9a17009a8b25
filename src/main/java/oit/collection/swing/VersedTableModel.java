/*
 * ApprisedTableModel that requires a VersedTableDefinition, so getRowClass can cast its definition
 * back and return the typed row class.
 */
package oit.collection.swing;

import oit.collection.OrderedApprisingCollection;

/**
 * ApprisedTableModel implementation for VersedTableDefinition
 */
public class VersedTableModel<R> extends ApprisedTableModel<R> {
	
	public VersedTableModel(VersedTableDefinition<R> definition, OrderedApprisingCollection<R> data) {
		super (definition, data);
	}
	
	public Class<R> getRowClass() {
		return ((VersedTableDefinition<R>)getDefinition()).getRowClass();
	}

}
