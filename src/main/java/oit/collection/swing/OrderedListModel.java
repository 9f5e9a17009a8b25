/*
 * Exposes an OrderedCollection as a Swing list model by index and size; it fires no change events
 * itself and leaves that to subclasses.
 */
package oit.collection.swing;

import javax.swing.AbstractListModel;

import oit.collection.OrderedCollection;

/**
 * ListModel fired by OrderedCollection
 */
public class OrderedListModel<E> extends AbstractListModel {
	
	protected OrderedCollection<E> stock;
		
	public OrderedListModel(OrderedCollection<E> stock) {
		super ();
		this.stock=stock;
	}
	
	public E getElementAt (int index) {
		return stock.get(index);
	}
	
	public int getSize () {
		return stock.size();
	}
}
