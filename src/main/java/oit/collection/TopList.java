package oit.collection;

import java.util.ArrayList;

/**
 * OrderedCollection in the order the items were added.
 */
public class TopList<E> extends ArrayList<E> implements OrderedCollection<E> {
}
