/*
 * Narrows ApprisedActionTables construction to VersedTableModel instances, in a one-table form and
 * a two-table form, each with group aliases.
 */
package oit.collection.swing;

/**
 * extension of ApprisedActionTables for VersedTableModel
 */
public abstract class VersedActionTables extends ApprisedActionTables {

	public VersedActionTables(VersedTableModel model1, String groupAlias) {
		super(model1, groupAlias);		
	}
	
	public VersedActionTables (VersedTableModel model1, String groupAlias1, 
							   VersedTableModel model2, String groupAlias2) {
		super (model1, groupAlias1, model2, groupAlias2);		
	}
}
