package oit.collection.iter;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Iterator over the elements of an array; instance() gives an iterator over any array, Iterable
 * or Map (its entries).
 */
public class OuterIterator implements Iterator {
	
	private Object array;
	private int next=0;
	
	private OuterIterator(Object array) {
		this.array=array;
	}
	
	public boolean hasNext() {
		return next<Array.getLength(array);
	}
	
	public Object next() {
		if (!hasNext()) throw new NoSuchElementException();
		return Array.get(array, next++);
	}
	
	/**
	 * True for arrays, Iterables and Maps.
	 */
	public static boolean isCompatibleClass(Class c) {
		return c.isArray() || Iterable.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c);
	}
	
	public static Iterator instance(Object o) {
		if (o.getClass().isArray()) return new OuterIterator(o);
		if (o instanceof Iterable) return ((Iterable) o).iterator();
		if (o instanceof Map) return ((Map) o).entrySet().iterator();
		throw new IllegalArgumentException("can't iterate over "+o.getClass().getName());
	}
}
