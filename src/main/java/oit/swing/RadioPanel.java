/*
 * Shows each element of a ListModel as a radio button in one ButtonGroup, and keeps the buttons
 * and their ButtonModels in two lists whose positions match the model's indices. Added intervals
 * reach processAdded, which builds and inserts the buttons. Selecting a button fires a
 * ListSelectionEvent with that button's index to the registered listeners. The selection getters
 * map the group's selected ButtonModel back to an index and then to the model element, and the
 * custom-element methods cast elements to CustomElement.
 */
package oit.swing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oit.swing.radiopanel.CustomElement;

public class RadioPanel extends JPanel implements ListDataListener, ItemListener
{
       /** Creates new form RadioPanel */
    public RadioPanel()
    {
        initComponents();
        // The panel listens to its model so that intervals added later get buttons through
        // intervalAdded.
        model.addListDataListener(this);
    }


    /**
     * Treated as copy-on-write: add and remove build a new Vector and swap the field, so a vector
     * already captured by fireValueChanged is never changed during iteration.
     */
    private Vector<ListSelectionListener> listSelectionListeners = new Vector();

    /**
     * Removes a single listener for list-selection events.
     * @param l the ListSelectionListener to remove
     * @see #removeListSelectionListener
     * @see #addListSelectionListener
     * @see javax.swing.event.ListSelectionListener
     */
    public synchronized void removeListSelectionListener(ListSelectionListener l) {
	if ((listSelectionListeners != null) && listSelectionListeners.contains(l)) {
	    // Removal works on a copy, and the field changes only if l was registered.
	    Vector v = new Vector(listSelectionListeners);
	    v.removeElement(l);
	    listSelectionListeners = v;
	}
    }
    /**
     * Adds a listener to the list that's notified each time a change
     * to the selection occurs.
     * @param l the ListSelectionListener to add
     */
    public synchronized void addListSelectionListener(ListSelectionListener l) {
	// Adding a listener that is already registered leaves the field untouched, so each listener is
	// notified at most once per event.
	Vector v = (listSelectionListeners == null) ?
                   new Vector(2) : new Vector(listSelectionListeners);
	if (!v.contains(l)) {
	    v.addElement(l);
	    listSelectionListeners = v;
	}
    }

    /**
     * Notifies the registered listeners that the selection has changed.
     */
    protected void fireValueChanged(ListSelectionEvent e)
    {
	if (listSelectionListeners != null) {
	    // The reference is read once, so a listener added or removed during firing does not affect
	    // this pass.
	    Vector listeners = listSelectionListeners;
	    int count = listeners.size();
	    for (int i = 0; i < count; i++) {
		((ListSelectionListener)listeners.elementAt(i)).valueChanged(e);
            }
	}
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
    }

    public ListModel getModel()
    {
        return model;
    }
    public void setModel(ListModel model)
    {
        if( buttonGroup1.getButtonCount() != 0 )
        {
            throw new UnsupportedOperationException("method not implemented yet");
        }
        this.model.removeListDataListener(this);
        this.model = model;
        this.model.addListDataListener(this);
        // Builds buttons for every element of the new model; for an empty model end is -1 and the
        // loop does nothing.
        processAdded(0, model.getSize()-1);
    }

    public void contentsChanged(ListDataEvent e)
    {
        throw new UnsupportedOperationException("method not implemented yet");
    }

    List<JRadioButton> radios = new ArrayList();
    List<ButtonModel> models = new ArrayList();

    public void intervalAdded(ListDataEvent e)
    {
        processAdded(e.getIndex0(), e.getIndex1());
    }
    private void processAdded(int start, int end)
    {
        // Inserts at position i in radios, models and the panel so all three stay aligned with the
        // model, e.g. adding one element at index 1 to three elements moves the old buttons at 1
        // and 2 to 2 and 3.
        for( int i = start; i <= end; ++i )
        {
            JRadioButton r = new JRadioButton(model.getElementAt(i).toString());
            // Selecting the index-0 button also clears any earlier selection once it joins the
            // group.
            if( i == 0 ) r.setSelected(true);
            buttonGroup1.add(r);
            radios.add(i, r);
            models.add(i, r.getModel());
            add(r, i);
            // The listener is attached after setSelected, so the initial selection of the first
            // button fires no event from this panel.
            r.addItemListener(this);
        }
    }
    public void intervalRemoved(ListDataEvent e)
    {
        throw new UnsupportedOperationException("method not implemented yet");
    }


    public void itemStateChanged(ItemEvent e)
    {
        JRadioButton r = (JRadioButton)e.getSource();
        // Both the deselected and the newly selected button send ItemEvents; only the selected one
        // fires, so each change gives one event whose first and last index are both that button's
        // position.
        if( r.isSelected() )
        {
            fireValueChanged(new ListSelectionEvent(this, radios.indexOf(r), radios.indexOf(r), false));
        }
    }

    private ListModel model = new DefaultListModel();
    private ButtonGroup buttonGroup1;
    private boolean enabled = true;


    public int getSelectedIndex()
    {
        // Looks up the selected ButtonModel in models, whose positions match the model's indices.
        return models.indexOf(buttonGroup1.getSelection());
    }
    public Object getSelectedValue()
    {
        return model.getElementAt(getSelectedIndex());
    }

    public Object getSelectedCustomElement()
    {
        // Throws ClassCastException when the element is not a CustomElement.
        return ((CustomElement)model.getElementAt(getSelectedIndex())).getCustomObject();
    }
    public void setSelectedCustomElement(Object customElement)
    {
        // A linear search in which the first matching element wins; selecting its radio goes
        // through itemStateChanged and notifies listeners. NoSuchElementException is thrown when
        // nothing matches.
        for( int i = 0; i < model.getSize(); ++i )
        {
            if( ((CustomElement)model.getElementAt(i)).getCustomObject().equals(customElement) )
            {
                radios.get(i).setSelected(true);
                return;
            }
        }
        throw new NoSuchElementException();
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
		// Applies the flag to every button now in the group.
		Enumeration iter = buttonGroup1.getElements();
        while (iter.hasMoreElements())
        {
            JRadioButton item = (JRadioButton) iter.nextElement();
            item.setEnabled(enabled);
        }
    }
}
