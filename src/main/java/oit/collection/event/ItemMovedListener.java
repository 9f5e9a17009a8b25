package oit.collection.event;

import java.util.EventListener;

/**
 * Notified by an OrderedApprisingCollection of adds and removals.
 */
public interface ItemMovedListener<E> extends EventListener {
	
	void itemAdded(ItemMoveEvent<E> evt);
	void itemRemoved(ItemMoveEvent<E> evt);
}
