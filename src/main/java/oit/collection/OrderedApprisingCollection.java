package oit.collection;

import oit.collection.event.ItemMovedListener;

/**
 * OrderedCollection which tells its listeners of adds and removals.
 */
public interface OrderedApprisingCollection<E> extends OrderedCollection<E> {
	
	void addItemMovedListener(ItemMovedListener<E> l);
	void removeItemMovedListener(ItemMovedListener<E> l);
}
