/*
 * Callback that ValueChangedSupport calls with each ValueChangeEvent it fires.
 */
package oit.swing.event;

public interface ValueChangedListener {
	public void valueChanged(ValueChangeEvent e);
}
