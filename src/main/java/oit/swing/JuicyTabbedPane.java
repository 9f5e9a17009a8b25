package oit.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Juicy tabbed pane - highlights the selected tab by the color of its font.
 * The selected tab uses the selected foreground (black by default), the
 * other tabs use the disabled button foreground (usually grey).
 */
public class JuicyTabbedPane extends javax.swing.JTabbedPane
{
	
	/**
	 * The pane's own foreground colours unselected tabs; this field colours only the selected one.
	 */
	private Color selectedForeground=Color.BLACK;
	
	
	
	public JuicyTabbedPane()
	{
		super();
		
		addContainerListener(new ContainerListener() {
			public void componentAdded(ContainerEvent evt)
			{
				decoratePane(); 
			}
			public void componentRemoved(ContainerEvent evt)
			{
				decoratePane(); 
			}
		});

		addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt)
			{
				decoratePane();
			}
		});
	
		// Unselected tabs use this colour, which decoratePane() reads back through
		// getForeground().
		setForeground(UIManager.getDefaults().getColor("Button.disabledForeground"));
	}
	
	
	
	private Component last=null;
	public void decoratePane()
	{		
		// Yields -1 when the previously selected tab has been removed, and that reset is skipped.
		int index = indexOfComponent(last);
		if (index > -1)
			setForegroundAt(index, getForeground());
		
		// Null when the pane has no tabs.
		last = getSelectedComponent();
		if (last != null)
			setForegroundAt(indexOfComponent(last), getSelectedForeground());
	}

		
	public Color getSelectedForeground()
	{
		return selectedForeground;
	}
	
	/**
	 * Takes effect on the next add, remove or selection change.
	 */
	public void setSelectedForeground(Color selectedForeground)
	{
		this.selectedForeground = selectedForeground;
	}
}
