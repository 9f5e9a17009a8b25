/*
 * Replaces a table's header renderer with a ProjectableHeaderRendererFactory that wraps the
 * renderer the table's current header already uses, adding column-selection popups.
 */
package oit.swing.table;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

public class ProjectableHeader extends DecoratingHeader {
	
	private ProjectableHeaderRendererFactory phf;
	
	public ProjectableHeader(JTable table) {
		super(table);
		JTableHeader previousHeader = table.getTableHeader();
		phf = new ProjectableHeaderRendererFactory(previousHeader.getDefaultRenderer());
		setDefaultRenderer(phf);
	}
}
