/*
 * Links action tables to ApprisedTableModel rows: the selected row is mapped back to its row
 * object, which drives detail browsing, item printing and which actions are enabled. Subclasses
 * supply the select and deselect hooks.
 */
package oit.collection.swing;

import oit.report.Fillable;
import oit.report.FillablesPrinter;
import oit.swing.obrowser.OBrowser;
import oit.swing.table.ActionTables;
import oit.swing.table.DecoratingTableModelFinder;
import oit.swing.table.IndexedTableModel;

/**
 * Actiontables for ApprisedTableModels
 */
public abstract class ApprisedActionTables extends ActionTables {

	public ApprisedActionTables (ApprisedTableModel model1, String groupAlias1, 
								 ApprisedTableModel model2, String groupAlias2) {
		
		super (model1, groupAlias1, model2, groupAlias2);		
	}
	
	public ApprisedActionTables (ApprisedTableModel model1, String groupAlias) {
		super (model1, groupAlias);		
	}
	
	public ApprisedActionTables (ApprisedTableModel model1) {
		super (model1);
	}
	
	public ApprisedActionTables (ApprisedTableModel model1, ApprisedTableModel model2) {
		super (model1, model2);
	}
	
	/**
	 * Scans the tables in order and returns the row object of the first one with a selection, or
	 * null when no table has one.
	 */
	public final Object getSelectedObject () {
		for (int i=0; i<tables.length; i++) {
			int row=tables[i].getSelectedRow();
			// The table shows its model through the filter, whose rows stand for other back rows.
			IndexedTableModel view=(IndexedTableModel) DecoratingTableModelFinder.find(tables[i].getModel(), IndexedTableModel.class);
			// With a filter view, view row 0 showing model row 3 yields getRowObject(3).
			if (row!=-1) 
				return ((ApprisedTableModel) models[i]).getRowObject(view==null ? row : view.getIndices().get(row));
		}
		return null;
	}

	protected void actionPrintItem () {
		FillablesPrinter.print ((Fillable) getSelectedObject());
	}

	protected void actionDetail () {
		OBrowser.showDialog (this, getSelectedObject());
	}

	protected final void checkActionAvilability() {
		Object o=getSelectedObject();
		if (o==null) {
			// Disables the whole panel, then re-enables table printing before the deselect hook
			// runs.
			actionPanel1.setEnabled(false);
			actionPanel1.setEnabled(ACTION_PRINTTABLE, true);
			actionAvilabilityOnDeselect();
		} else {
			actionPanel1.setEnabled(ACTION_DETAIL, true);			
			// Item printing casts the selection to Fillable, so it is enabled only for Fillable
			// rows.
			actionPanel1.setEnabled(ACTION_PRINTITEM, o instanceof Fillable);			
			actionAvilabilityOnSelect(o);
		}
	}
}
