package oit.collection.swing;

import javax.swing.ComboBoxModel;

import oit.collection.OrderedApprisingSet;

/**
 * ListModel, which is presision between OrderedCollection and ComboBoxModel (OrderedCombboxModel)
 */
public class ApprisedComboModel<E> extends ApprisedListModel<E> implements ComboBoxModel {
	
	/**
	 * The selection is held apart from the stock and need not be one of its elements; changing it
	 * fires contentsChanged, as a ComboBoxModel must.
	 */
	private E selected=null;
		
	public ApprisedComboModel(OrderedApprisingSet<E> stock) {
		super (stock);
	}
	
	public E getSelectedItem () {
		return selected;
	}
	
	public void setSelectedItem (Object anItem) {
		// The cast is unchecked, so an item of another type is stored as is.
		selected=(E) anItem;
		fireContentsChanged(this, -1, -1);
	}
}
