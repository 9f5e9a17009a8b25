/*
 * Renders header cells by mapping the view column to the underlying model's column before
 * delegating to the wrapped renderer. It also builds the column-selection popup: default layout,
 * show all, hide this column, and a dialog of check boxes. Each getTableCellRendererPopups call
 * finds the projectable model anew and replaces the dialog and the hide item. beforeShowingPopup
 * works on those, so it must follow a popups call.
 */
package oit.swing.table;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ProjectableHeaderRendererFactory implements PopuppableCellRenderer, DecoratingRenderer {
	
	private TableCellRenderer prevRenderer;
	private ProjectableTableModel lastProjectableModel;
	private JMenuItem jmSetOK,jmHide,jmSet;
	private ProjectableConfiguratorDialog dialog;
	
	public ProjectableHeaderRendererFactory(TableCellRenderer prevRenderer) {
		this.prevRenderer = prevRenderer;
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
		int row, int column) {
		ProjectableTableModel pm = (ProjectableTableModel)DecoratingTableModelFinder.find(table.getModel(),ProjectableTableModel.class);
		// To the model index, then the back index. With declared columns 0 and 3 visible, model
		// column 1 becomes 3.
		column = pm.getColumnIndice(TableUtils.modelColumn(table,this,column));
		return prevRenderer.getTableCellRendererComponent(table,value,isSelected, hasFocus, row, column);
	}
	
	private ProjectableTableModel getLastProjectableModel() {
		return lastProjectableModel;
	}
	
	private void checkHideCurentAvilability() {
		// Hiding is offered only while more than one column is visible, so the table cannot be
		// left with none.
		jmHide.setEnabled(lastProjectableModel.getColumnCount()>1);
	}
	
	public Component[] getTableCellRendererPopups(JTable table, String column) {
		lastProjectableModel = (ProjectableTableModel)DecoratingTableModelFinder.find(table.getModel(),ProjectableTableModel.class);
		
		// The top-level ancestor is cast to Frame, so the table must sit inside a Frame. The
		// previous dialog is no longer reachable from any item.
		if (dialog!=null)
			dialog.dispose();
		// Built before the menu is shown so beforeShowingPopup can refresh its check boxes from
		// the model.
		dialog = new ProjectableConfiguratorDialog((Frame)table.getTopLevelAncestor(), lastProjectableModel);
		jmSet = new JMenuItem("nastavit zobrazení sloupců");
		jmSet.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dialog.setVisible(true);
			}
		});
		JMenuItem jmAll = new JMenuItem("zobrazit všechny sloupce");
		jmAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Uses the model found by the latest popups call, read at click time.
				getLastProjectableModel().setAllColumnsVisible();
			}
		});
	
		JMenuItem jmDefault = new JMenuItem("výchozí nastavení");
		jmDefault.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				getLastProjectableModel().applyDefaultConfig();
			}
		});

		jmHide = new JMenuItem("skrýt tento sloupec");
		// The column name rides along as the action command and is read back from the event source
		// when clicked.
		jmHide.setActionCommand(column);
		jmHide.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ProjectableTableModel m = getLastProjectableModel();
				// Only the latest item is disabled at one column; an older menu's item keeps it too.
				if (m.getColumnCount()>1)
					m.setColumnVisible(((JMenuItem)evt.getSource()).getActionCommand(),false);
			}
		});
		
		return new Component[]{jmDefault, jmAll, jmHide,jmSet};
	}
	
	public String getTableCellRendererPopupLabel() {
		return "výběr sloupců";
	}
		
	public TableCellRenderer getSuperRenderer() {
		return prevRenderer;
	}
	
	/**
	 * Syncs the dialog boxes and the hide item with the model's current visibility each time the
	 * popup opens.
	 */
	public void beforeShowingPopup() {
		dialog.refreshCombos();
		checkHideCurentAvilability();
	}
	
}
