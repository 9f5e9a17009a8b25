/*
 * Holds which column names are visible, as a set, against a fixed declared order of all names, and
 * returns visible names in that order. Each setter compares the ordered visible lists before and
 * after. It fires a "visibles" property change only when they differ, which is what drives the
 * table model to rebuild. Construction rejects an order with repeated names.
 */
package oit.swing.table;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.HashSet;

import oit.util.Jpp;
import oit.util.event.PropertyChangeSource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ArrayUtils;

public class ProjectableTableModelConfig implements FlavorConfig, PropertyChangeSource {
	private HashSet <String>visibles = null;
	private String[] order = null; // order[0] is identifer of first column etc. all columns must appear in this array
	
	public ProjectableTableModelConfig(String order[], Collection<String> columnsVisible) {
		this.order = order;
		// Copies the given names into a new set, so later changes to the caller's collection do
		// not show here.
		visibles = new HashSet<String>(columnsVisible);
		sanity();
	}
	
	public ProjectableTableModelConfig(String order[]) {
		this.order = order;
		visibles = new HashSet<String>();
		CollectionUtils.addAll(visibles,order);
		sanity(); // i still have reference to external order
	}
	
	/**
	 * Reports each later repeat in one exception; order {A, B, A} gives "Duplicate columns: A ".
	 */
	private void sanity() {
		final char separator = ' ';
		// find duplicities in order
		StringBuffer foundDuplicities = new StringBuffer();
		int i = 0;
		for (String x: order) { //i is at next element to x
			// Searches only after x's own position, so each name is matched against later entries
			// only.
			int di = ArrayUtils.indexOf(order, x, ++i);
			if (di!=-1) {
				foundDuplicities.append(x);
				foundDuplicities.append(separator);
			}
		}
		if (foundDuplicities.length()!=0)
			throw new IllegalArgumentException("Duplicate columns: "+foundDuplicities.toString());
	}
	
	public String[] getColumnsVisible() {
		// With order {A, B, C} and visibles {C, A}, the result is {A, C}: declared order, not
		// insertion order.
		String[] toRet = new String[visibles.size()];
		
		int i=0;
		String curr = null;
		
		try {
			for (String x:order) {
				curr = x;
				if (visibles.contains(x))
					toRet[i++] = x;
			}
		
			return toRet;
		} catch (Exception exc) {
			String message = "..getting columns visible failed!"+"\n"+
				"visibles:"+Jpp.print_object(visibles)+"\n"+
				"order:"+Jpp.print_object(order)+"\n"+
				"recognisedVisibles:"+Jpp.print_object(toRet)+"\n"+
				"with:"+curr+"\n"+
				"at:"+Integer.toString(i);
			System.err.println(message+": "+exc.toString());
			IllegalArgumentException toThrow=  new IllegalArgumentException(message);
			toThrow.initCause(exc);
			throw toThrow;
		}
	}

	public void setColumnsVisible(String[] columnNames) {
		String[] oldVisibles = this.getColumnsVisible();
		visibles.clear();
		CollectionUtils.addAll(visibles,columnNames);
		String[] newVisibles = this.getColumnsVisible();
		// Compares the ordered lists by content, so passing the same names in another order fires
		// nothing.
		if (!ArrayUtils.isEquals(oldVisibles,newVisibles)) 
			propertySupport.firePropertyChange(PROPERTY_VISIBLES, oldVisibles, newVisibles); 
	}
	
	public void setColumnVisible(String columnName, boolean visible) {
		String[] oldVisibles = null;
		String[] newVisibles = null;
		if (visible && !visibles.contains(columnName)) {
			oldVisibles = this.getColumnsVisible();
			visibles.add(columnName);
			newVisibles = this.getColumnsVisible();
		}
		else if (!visible && visibles.contains(columnName)) {
			oldVisibles = this.getColumnsVisible();
			visibles.remove(columnName);
			newVisibles = this.getColumnsVisible();
		}
		
		if (oldVisibles!=null)
			propertySupport.firePropertyChange(PROPERTY_VISIBLES, oldVisibles, newVisibles);				
	}	
	
	public void setAllColumnsVisible() {
		// A size equal to the order length is taken to mean every column is already visible.
		if (visibles.size() != order.length) {
			String[] oldVisibles = this.getColumnsVisible();
			CollectionUtils.addAll(visibles,order);
			propertySupport.firePropertyChange(PROPERTY_VISIBLES,oldVisibles,this.getColumnsVisible());			
		}		
	}
	
	public boolean isColumnVisible(String columnName) {
		return visibles.contains(columnName);
	}
	
	public static String PROPERTY_VISIBLES = "visibles";
	protected PropertyChangeSupport propertySupport = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertySupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
			propertySupport.removePropertyChangeListener(listener);
	}
	
	public static Class FLAVOR = ProjectableTableModel.class;
	
	public Class getFlavor() {
	        return FLAVOR;
	}
	
	@Override
	public ProjectableTableModelConfig clone() {
		// Shares the order array but copies the visible set through the constructor; listeners are
		// not carried over.
		return new ProjectableTableModelConfig (this.order, this.visibles);
	}
	
}
