/*
 * Registration contract for ValueChangedListener objects, implemented by ValueChangedSupport.
 */
package oit.swing.event;

public interface ValueChangedSource {
	
	public void addValueChangedListener(ValueChangedListener l);

	public void removeValueChangedListener(ValueChangedListener l);
}
