/*
 * Keeps one long sum per column of the underlying model, over every row, for columns whose class
 * is a Number or a Countable. It passes the underlying model's events on after recomputing. Each
 * summable column gets a Summer chosen by its class at construction. The sums are always fully
 * recomputed, never adjusted per row.
 */
package oit.swing.table;

import java.util.Arrays;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

import oit.util.Countable;

public class SummingTableModel extends DecoratingTableModel {
    
    /**
     * Static, yet rebuilt by every constructor call; each summable column keeps a reference to the
     * Summer it picked.
     */
    private static Summer[] avilableSummers;
    private Summer[] summers;
    private long[] sums;
    private boolean[] summables;
    private int cols;
    
    public static boolean isSummable(Class c) {
    	return Countable.class.isAssignableFrom(c) ||
    		Number.class.isAssignableFrom(c);
    }
    
    private interface Summer{
    	boolean responsible(Class s);
    	long val(Object o);
    }
    
    
    public SummingTableModel(TableModel back) {
        super(back);
        avilableSummers = new Summer[]{
			new Summer() {
				public long val(Object o) {
					// Goes through longValue: a Double 2.7 adds 2.
					return  ((Number)o).longValue();
				}
				
				public boolean responsible(Class o) {
					return Number.class.isAssignableFrom(o);
				}
			},
        	new Summer() {
        		public long val(Object o) {
        			return ((Countable)o).getAmmount();
        		}
        	
        		public boolean responsible(Class o) {
        			return Countable.class.isAssignableFrom(o);
        		}
        	}
        };
        
        cols = back.getColumnCount();
        sums = new long[cols];
        summables = new boolean[cols];
        summers = new Summer[cols];
        for (int i=0; i<cols; i++) {
        	Class colclass = back.getColumnClass(i);
        	// A column with no class cannot be judged summable, so construction fails here.
        	if (colclass==null)
        		throw new IllegalArgumentException(this.getColumnName(i)+" has not defined class");
        	summables[i] = isSummable(colclass);
        	if (summables[i]) {
        		for (int j=0; j<avilableSummers.length; j++) {
        			if (avilableSummers[j].responsible(colclass))
        				summers[i] = avilableSummers[j]; // the last responsible summer wins
        		}
        		if (summers[i]==null)
        			throw new UnsupportedOperationException("there is no Summer responsible for "+colclass.getName());
        	}
        }
        recalculateAll();
    }

    private void recalculateAll() {
    	Arrays.fill(sums,0L);
    	int rows = back.getRowCount();
    	for (int row=0; row<rows; row++)
    		accountRow(row);
    }
    
    private void accountRow(int row) {
    	for (int col=0; col<cols; col++) {
    		if (summables[col]) {
    			Object o = back.getValueAt(row,col);
    			// Null cells are skipped; an Integer column holding 3, null and 5 sums to 8. Sums
    			// are long and wrap on overflow.
    			if (o!=null)
    				sums[col] += summers[col].val(o);
    		}
    	}
    }
    
	protected void onBackChange(TableModelEvent evt) {
		// any change of the back model recomputes all sums
		recalculateAll();
		// Sums are refreshed before the event goes out, so listeners redrawing the header read the
		// new values.
		fireTableChanged(evt);
	}

	public boolean isSummable(int column) {
		return summables[column];
	}

	public long getSum(int column) {
		return sums[column];
	}
	
	public FlavorConfig getConfig() {
		throw new UnsupportedOperationException("method not implemented yet");
	}
	
	public void setConfig(FlavorConfig config) {
		throw new UnsupportedOperationException("method not implemented yet");
	}
	
}
