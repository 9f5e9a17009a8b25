/*
 * Presents only the visible columns of an underlying model, in declared order, through
 * columnIndices, which maps each view column to an underlying column. Any visibility change in the
 * config reaches the listener, which rebuilds the mapping and fires a structure change. The
 * declared methods expose all underlying columns for the configuration dialog.
 */
package oit.swing.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

import org.apache.commons.lang.ArrayUtils;

public class ProjectableTableModel extends DecoratingTableModel implements ConfigurableTableModel {
	private ProjectableTableModelConfig config;
	
	public ProjectableTableModel(TableModel back) {
		super(back);
		config = new ProjectableTableModelConfig(TableUtils.getColumnNames(back));
		config.addPropertyChangeListener(listener);
		// A group's setDefaultConfig replaces this default.
		defaultConfig = config.clone();
		// Must run before any getter, since columnIndices is null until then.
		recalculate();
	}
	
	public FlavorConfig getConfig() {
		return config;
	}
	
	private PropertyChangeListener listener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			recalculate();
			fireTableStructureChanged();
		}
	};

	public void setConfig(FlavorConfig config) {
		ProjectableTableModelConfig pConfig = (ProjectableTableModelConfig)config;
		if (this.config!=null)
			this.config.removePropertyChangeListener(listener);
		this.config = pConfig;
		this.config.addPropertyChangeListener(listener);
		// Passing null just reruns the rebuild and fires a structure change for the new config.
		listener.propertyChange(null);
	}
	
	/**
	 * View index to underlying index; with columns 0 and 3 of four visible it holds {0, 3}.
	 */
	private int columnIndices[];

	
	protected void onBackChange(TableModelEvent evt) {
		int col = evt.getColumn();
		// A change in a single hidden column is not forwarded; one in a visible column goes on
		// with its view index.
		if (col==TableModelEvent.ALL_COLUMNS)
			fireTableChanged(evt);
		else if (isColumnVisible(back.getColumnName(col)))
			fireTableChanged(new TableModelEvent(this, evt.getFirstRow(), evt.getLastRow(), ArrayUtils.indexOf(columnIndices, col), evt.getType()));
	}
	
	public boolean isColumnVisible(String column) {
		return config.isColumnVisible(column);
	}
	
	public void setAllColumnsVisible() {
		config.setAllColumnsVisible();
	}

	public void setColumnVisible(String column, boolean visible) {
		config.setColumnVisible(column, visible);
	}
	
	private void recalculate() {
		// Names come back in declared order, so the view keeps the underlying column order
		// whatever order columns were shown in.
		String visibles[] = config.getColumnsVisible();
		columnIndices = new int[visibles.length];
		for (int i=0; i<visibles.length; i++) {
			columnIndices[i] = TableUtils.columnIndex(back,visibles[i]);
		}
	}

	public int getColumnCount() {
		return columnIndices.length;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		return back.getValueAt(rowIndex, columnIndices[columnIndex]);
	}
	
	public Class getColumnClass(int columnIndex) {
			return back.getColumnClass(columnIndices[columnIndex]);
		}
		
	public String getColumnName(int columnIndex) {
			return back.getColumnName(columnIndices[columnIndex]);
		}

	public String getDeclaredColumnName(int declaredColumnIndex) {
		return back.getColumnName(declaredColumnIndex);
	}
	
	public int getDeclaredColumnCount() {
		return back.getColumnCount();
	}
	
	public int getColumnIndice(int column) {
		return columnIndices[column];
	}

	private ProjectableTableModelConfig defaultConfig; 
	
	public FlavorConfig getDefaultConfig() {
		return defaultConfig;
	}
	public void setDefaultConfig(FlavorConfig defaultConfig) {
		this.defaultConfig = (ProjectableTableModelConfig)defaultConfig;
	}
	
	public void applyDefaultConfig() {
		// Copies names into the current config instead of swapping configs, so the listener stays
		// attached and an event fires only if visibility differs.
		config.setColumnsVisible(defaultConfig.getColumnsVisible());
	}
	}
