/*
 * Keeps action listeners for a source object and delivers events in registration order. Add and
 * remove are synchronized and replace the list with a changed copy, so firing walks a snapshot and
 * listeners may add or remove listeners during delivery.
 */
package oit.swing.event;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

public class ActionSupport implements ActionSource {
	
	protected Object source;
	
	public ActionSupport(Object source) {
		this.source = source;
	}
	
	private ArrayList<ActionListener> actionListeners = new ArrayList<ActionListener>();

	public synchronized void removeActionListener(ActionListener l) {
		if (actionListeners != null && actionListeners.contains(l)) {
			ArrayList<ActionListener> v = new ArrayList<ActionListener>(actionListeners);
			v.remove(l);
			actionListeners = v;
		}
	}

	public synchronized void addActionListener(ActionListener l) {
		// Adding a listener already present leaves the list unchanged.
		ArrayList<ActionListener> v = actionListeners == null ? new ArrayList<ActionListener>(2)
				: new ArrayList<ActionListener>(actionListeners);
		if (!v.contains(l)) {
			v.add(l);
			actionListeners = v;
		}
	}
	
	/** modifiers is set to zero */
	public void fireActionPerformed(int id, String command) {
		fireActionPerformed(new ActionEvent(source, id, command));
	}
	
	public void fireActionPerformed(ActionEvent e) {
		if (actionListeners != null) {
			// Reads the field once; a later add or remove replaces the field, not this list.
			List listeners = actionListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((ActionListener) listeners.get(i)).actionPerformed(e);
			}
		}
	}
}
