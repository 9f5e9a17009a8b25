/*
 * Keeps the sorted, duplicate-free set of OrderedSetImpl and tells each registered listener of
 * every insertion and removal, with the item's index. The listener list is copy-on-write.
 * Registering or unregistering builds a new list under the lock and swaps it in. Firing reads the
 * current reference without locking and loops over that list, which is never changed afterwards.
 */
package oit.collection;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import oit.collection.event.ItemMoveEvent;
import oit.collection.event.ItemMovedListener;

/**
 * Sorted set which fires itemAdded / itemRemoved with the item and its index.
 */
public class OrderedApprisingSet<E> extends OrderedSetImpl<E> implements OrderedApprisingCollection<E> {
	
	public OrderedApprisingSet() {
		super ();
	}
	
	public OrderedApprisingSet(Comparator<? super E> comparator) {
		super (comparator);
	}
	
	/**
	 * Copy-on-write, as in ActionSupport.
	 */
	private ArrayList<ItemMovedListener<E>> itemMovedListeners = new ArrayList<ItemMovedListener<E>>();

	public synchronized void removeItemMovedListener(ItemMovedListener<E> l) {
		if (itemMovedListeners.contains(l)) {
			// The list that a running notification loop may hold is never modified. A changed copy
			// replaces it instead.
			ArrayList<ItemMovedListener<E>> v = new ArrayList<ItemMovedListener<E>>(itemMovedListeners);
			v.remove(l);
			itemMovedListeners = v;
		}
	}

	public synchronized void addItemMovedListener(ItemMovedListener<E> l) {
		ArrayList<ItemMovedListener<E>> v = new ArrayList<ItemMovedListener<E>>(itemMovedListeners);
		// A listener registered twice is kept only once.
		if (!v.contains(l)) {
			v.add(l);
			itemMovedListeners = v;
		}
	}
	
	protected void added(E item, int index) {
		ItemMoveEvent<E> e = new ItemMoveEvent<E>(this, item, index);
		// This is a snapshot: registrations made by a listener during this loop apply only from
		// the next event.
		List<ItemMovedListener<E>> listeners = itemMovedListeners;
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).itemAdded(e);
		}
	}

	protected void removed(E item, int index) {
		ItemMoveEvent<E> e = new ItemMoveEvent<E>(this, item, index);
		List<ItemMovedListener<E>> listeners = itemMovedListeners;
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).itemRemoved(e);
		}
	}
}
