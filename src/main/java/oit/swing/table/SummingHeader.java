package oit.swing.table;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;

/**
 * Header whose renderer shows column sums. Sum visibility is one static flag shared by all
 * decorated tables.
 */
public class SummingHeader extends DecoratingHeader {
	
	private SummingHeaderRendererFactory shf;
	private JTable table;
	private static boolean sumVisible = true;
	/**
	 * Every decorated table still in use stays in this static set, so setSumVisible can repaint all
	 * of them; the set holds them weakly.
	 */
	private static Set<JTable> decoratedTables = Collections.newSetFromMap(new WeakHashMap<JTable,Boolean>());
	
	public SummingHeader(JTable table) {
		super(table);
		JTableHeader previousHeader = table.getTableHeader();
		// The renderer of a plain JTableHeader is not wrapped; only renderers of other header
		// classes are passed on.
		if (previousHeader.getClass()==JTableHeader.class) {
			shf = new SummingHeaderRendererFactory();
		} else {
			shf = new SummingHeaderRendererFactory(previousHeader.getDefaultRenderer());
		}
		decoratedTables.add(table);
		this.table = table;
		// The table's model itself must be a SummingTableModel, not merely contain one.
		SummingTableModel model = (SummingTableModel)table.getModel();
		model.addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent evt) {
				onModelChange();
			}
		});
		setDefaultRenderer(shf);
	}
	
	/**
	 * Rerun on every model change so the header shows current sums; a table not yet shown gets no
	 * peer from it, so listeners can still be added to it.
	 */
	public void onModelChange() {
		if (table.isDisplayable())
			table.addNotify();
	}
	
	public static boolean isSumVisible() {
		return sumVisible;
	}
	
	public static void setSumVisible(boolean visible) {
		sumVisible = visible;
		for (Iterator<JTable> iter = (decoratedTables.iterator()); iter.hasNext(); ) {
			JTable table = iter.next();
			table.addNotify(); // retrigger painting
		}
	}
}
