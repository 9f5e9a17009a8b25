/*
 * Keeps value-change listeners for a source object and notifies them in registration order, using
 * the same copy-on-write lists as ActionSupport, so firing takes no lock and listeners may
 * unregister during delivery.
 */
package oit.swing.event;

import java.util.ArrayList;
import java.util.List;

import oit.util.GeneralUtils;

public class ValueChangedSupport implements ValueChangedSource {
	
	protected Object source;
	
	public ValueChangedSupport(Object source) {
		this.source = source;
	}
	
	private ArrayList<ValueChangedListener> valueChangedListeners = new ArrayList<ValueChangedListener>();

	public synchronized void removeValueChangedListener(ValueChangedListener l) {
		if (valueChangedListeners != null && valueChangedListeners.contains(l)) {
			ArrayList<ValueChangedListener> v = new ArrayList<ValueChangedListener>(valueChangedListeners);
			v.remove(l);
			valueChangedListeners = v;
		}
	}

	public synchronized void addValueChangedListener(ValueChangedListener l) {
		ArrayList<ValueChangedListener> v = valueChangedListeners == null ? new ArrayList<ValueChangedListener>(2)
				: new ArrayList<ValueChangedListener>(valueChangedListeners);
		if (!v.contains(l)) {
			v.add(l);
			valueChangedListeners = v;
		}
	}

	public void fireValueChanged(Object oldValue, Object newValue) {
		// An event is built and sent only when equalsNullAccepting reports old and new values
		// unequal, so setting an unchanged value notifies nobody.
		if (!GeneralUtils.equalsNullAccepting(oldValue, newValue))
			fireValueChanged(new ValueChangeEvent(source, oldValue, newValue));
	}

	public void fireValueChanged(ValueChangeEvent e) {
		if (valueChangedListeners != null) {
			// Snapshot of the current list; listeners added during delivery receive only later
			// events.
			List<ValueChangedListener> listeners = valueChangedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				listeners.get(i).valueChanged(e);
			}
		}
	}
}
