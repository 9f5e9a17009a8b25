/*
 * Exposes an array as a list model, reading the given array directly and firing no change events.
 */
package oit.swing;

import javax.swing.AbstractListModel;

public class ArrayListModel extends AbstractListModel {

    protected Object[] array;

    public ArrayListModel(Object[] array) {
        this.array = array;
    }

    public Object getElementAt(int index) {
        return this.array[index];
    }

    public int getSize() {
        return this.array.length;
    }
}
