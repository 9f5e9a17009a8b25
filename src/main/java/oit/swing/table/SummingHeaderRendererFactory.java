/*
 * Creates a new SummingHeaderRenderer for each header cell, optionally wrapping another renderer's
 * component as the title, and offers a single check box item for sum visibility as its popup.
 */
package oit.swing.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class SummingHeaderRendererFactory implements PopuppableCellRenderer, DecoratingRenderer {
	TableCellRenderer superRenderer;
	
	public SummingHeaderRendererFactory(TableCellRenderer superRenderer) {
		this.superRenderer = superRenderer;
	}
	
	public SummingHeaderRendererFactory() {
	}

	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
		int row, int column) {
		Component c = null;
		// Converted to the model column before both the wrapped renderer and the sum lookup use
		// it.
		column = TableUtils.modelColumn(table,this,column);
		// Null with the no-argument constructor, leaving the plain title label.
		if (superRenderer!=null)
			c = superRenderer.getTableCellRendererComponent(table,value,isSelected, hasFocus, row, column);
		return new SummingHeaderRenderer(table, column, c);
	}
	
	public String getTableCellRendererPopupLabel() {
		return "součty";
	}
	
	public Component[] getTableCellRendererPopups(JTable table, String column) {
		return new Component[]{new SummingPopup()};
	}
	
	public TableCellRenderer getSuperRenderer() {
		return superRenderer;
	}
	
	public void beforeShowingPopup() {;}
	
}
