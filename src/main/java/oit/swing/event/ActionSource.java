/*
 * Registration contract for ActionListener objects, implemented by ActionSupport.
 */
package oit.swing.event;

import java.awt.event.ActionListener;

public interface ActionSource {
	
	public void addActionListener(ActionListener l);

	public void removeActionListener(ActionListener l);
}
