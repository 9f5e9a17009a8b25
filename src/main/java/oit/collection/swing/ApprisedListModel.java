package oit.collection.swing;

import oit.collection.OrderedApprisingCollection;
import oit.collection.event.ItemMoveEvent;
import oit.collection.event.ItemMovedListener;

/**
 * OrderedListModel - fired by OrderedApprisingCollection
 */
public class ApprisedListModel<E> extends OrderedListModel<E>  {
	
	/**
	 * Registers on the stock so that list events follow adds and removals in the collection.
	 */
	public ApprisedListModel(OrderedApprisingCollection<E> stock) {
		super (stock);
		stock.addItemMovedListener (new ItemMovedListener<E>() {
			public void itemAdded (ItemMoveEvent<E> evt) { added (evt); }
			public void itemRemoved (ItemMoveEvent<E> evt) { removed(evt); }
		});
	}
	
	/**
	 * Looks up the added item's current position in the stock.
	 */
	private void added(ItemMoveEvent<E> evt) {
		int index=stock.indexOf(evt.getItem());
		fireIntervalAdded(this, index, index);				
	}
	
	/**
	 * The removed item is no longer in the stock; the event carries the index it had.
	 */
	private void removed(ItemMoveEvent<E> evt) {
		int index=evt.getIndex();
		fireIntervalRemoved(this, index, index);		
	}
}
