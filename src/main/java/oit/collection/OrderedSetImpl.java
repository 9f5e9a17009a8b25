package oit.collection;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * OrderedCollection kept sorted (natural order, or by the comparator), without duplicates.
 */
public class OrderedSetImpl<E> extends AbstractCollection<E> implements OrderedCollection<E> {
	
	private ArrayList<E> items=new ArrayList<E>();
	
	/** null means natural order */
	private Comparator<? super E> comparator;
	
	public OrderedSetImpl() {
		this (null);
	}
	
	public OrderedSetImpl(Comparator<? super E> comparator) {
		this.comparator=comparator;
	}
	
	/**
	 * Index of the item, or -(insertion point)-1 when it isn't held.
	 */
	private int search(Object item) {
		return Collections.binarySearch(items, (E) item, comparator);
	}
	
	/**
	 * Where the item stands, or would stand if it were added.
	 */
	public int possibleIndex(Object item) {
		int index=search(item);
		return index>=0 ? index : -index-1;
	}
	
	public boolean add(E item) {
		int index=search(item);
		if (index>=0) return false;
		index=-index-1;
		items.add(index, item);
		added(item, index);
		return true;
	}
	
	public boolean remove(Object item) {
		int index=search(item);
		if (index<0) return false;
		E removed=items.remove(index);
		removed(removed, index);
		return true;
	}
	
	/** called after an item was added at index */
	protected void added(E item, int index) {
	}

	/** called after an item was removed from index */
	protected void removed(E item, int index) {
	}
	
	public boolean contains(Object item) {
		return search(item)>=0;
	}
	
	public int indexOf(Object item) {
		int index=search(item);
		return index>=0 ? index : -1;
	}
	
	public E get(int index) {
		return items.get(index);
	}
	
	public int size() {
		return items.size();
	}
	
	/**
	 * Removal through the iterator goes through remove(Object).
	 */
	public Iterator<E> iterator() {
		return new Iterator<E>() {
			private int next=0;
			private int last=-1;
			public boolean hasNext() { return next<items.size(); }
			public E next() {
				if (!hasNext()) throw new NoSuchElementException();
				last=next++;
				return items.get(last);
			}
			public void remove() {
				if (last<0) throw new IllegalStateException();
				OrderedSetImpl.this.remove(items.get(last));
				next=last;
				last=-1;
			}
		};
	}
}
