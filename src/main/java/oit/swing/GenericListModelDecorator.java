/*
 * Holds a private DefaultListModel that no code outside the class can reach.
 */
package oit.swing;

import javax.swing.DefaultListModel;

public class GenericListModelDecorator<E>
{
    private DefaultListModel model = new DefaultListModel();
}
