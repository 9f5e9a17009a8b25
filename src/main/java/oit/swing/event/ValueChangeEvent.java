/*
 * An event holding its source and a change's old and new values. Both are set once, in the
 * constructor, and are never replaced.
 */
package oit.swing.event;

import java.util.EventObject;

/**
 * Carries a change's old and new values.
 */
public class ValueChangeEvent extends EventObject {
	
	private Object oldValue, newValue;
	
	public ValueChangeEvent(Object source, Object oldValue, Object newValue) {
		super(source);
		this.oldValue = oldValue;
		this.newValue = newValue;
	}
	
	public Object getOldValue() {
		return oldValue;
	}
	
	public Object getNewValue() {
		return newValue;
	}
}
