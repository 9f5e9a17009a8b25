package oit.collection;

import java.util.Collection;

/**
 * Collection whose elements stand at indexes.
 */
public interface OrderedCollection<E> extends Collection<E> {
	
	E get(int index);
	
	/**
	 * -1 when the collection doesn't hold o.
	 */
	int indexOf(Object o);
}
