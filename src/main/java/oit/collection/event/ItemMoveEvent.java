package oit.collection.event;

import java.util.EventObject;

/**
 * The item added or removed, and its index in the collection (for a removal, the index it had).
 */
public class ItemMoveEvent<E> extends EventObject {
	
	private E item;
	private int index;
	
	public ItemMoveEvent(Object source, E item, int index) {
		super(source);
		this.item = item;
		this.index = index;
	}
	
	public E getItem() {
		return item;
	}
	
	public int getIndex() {
		return index;
	}
}
