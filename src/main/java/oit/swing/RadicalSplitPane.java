/*
 * Lays out a central panel and an edge panel with a thin toggle button between them. Clicking the
 * button hides or shows the edge panel, while the button itself stays visible. Each panel holds
 * one component at a time, set through the setters or the overridden add. setEdgeOrientation moves
 * the edge panel and its button to any side of the pane.
 */
package oit.swing;

/**
 * A split pane with opportunity to hide the edge component.
 */
public class RadicalSplitPane	extends javax.swing.JPanel 
{
	// Variables declaration - do not modify
	private javax.swing.JToggleButton button;
	/**
	 * jPanelEdgeEnvel wraps the edge panel and the button so that both move together when the
	 * orientation changes.
	 */
	private javax.swing.JPanel jPanelCentre;
	private javax.swing.JPanel jPanelEdge;
	private javax.swing.JPanel jPanelEdgeEnvel;
	// End of variables declaration

    public RadicalSplitPane()
    	{
    	super();
		initComponents();
    	}

    public RadicalSplitPane(java.awt.Component centralComponent, java.awt.Component outerComponent)
    	{
    	super();
		initComponents();
		
		setCentralComponent(centralComponent);
		setOuterComponent(outerComponent);
    	}
    
	private void initComponents() //GEN-BEGIN:initComponents
	    {
		setLayout(new java.awt.BorderLayout());

		jPanelEdgeEnvel = new javax.swing.JPanel(new java.awt.BorderLayout());
		button = new javax.swing.JToggleButton();
		// With no border, fill or focus, and a preferred size of 5 by 9, the button shows as a
		// narrow strip that works by mouse only.
		button.setBorderPainted(false);
		button.setContentAreaFilled(false);
		button.setFocusable(false);
		button.setToolTipText("p\u0159\u00ed\u010dka pro skryt\u00ed panelu akc\u00ed");
		button.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
		jPanelEdge = new javax.swing.JPanel(new java.awt.BorderLayout());
		jPanelCentre = new javax.swing.JPanel(new java.awt.BorderLayout());

		button.setPreferredSize(new java.awt.Dimension(5,9));
		button.addActionListener(new java.awt.event.ActionListener()
		    {
		    public void actionPerformed(java.awt.event.ActionEvent evt)
			{
			buttonActionPerformed(evt);
			}
		    });
		jPanelEdgeEnvel.add(button, java.awt.BorderLayout.EAST);
		jPanelEdgeEnvel.add(jPanelEdge, java.awt.BorderLayout.CENTER);

		// super.add bypasses the overridden add, which would otherwise put these panels into the
		// centre and edge slots.
		super.add(jPanelEdgeEnvel, java.awt.BorderLayout.WEST);
		super.add(jPanelCentre, java.awt.BorderLayout.CENTER);

	    }
	//GEN-END:initComponents

	private void buttonActionPerformed(java.awt.event.ActionEvent evt)
	    {
	    // Only the inner edge panel is hidden. The envelope keeps the button on screen so the
	    // panel can be shown again.
	    jPanelEdge.setVisible(!jPanelEdge.isVisible());
	    }

	/**
	 * For developer use...
	 */
	public static void main(String[] args)
	    {
	    javax.swing.JFrame f = new javax.swing.JFrame();
	    f.getContentPane().add(new oit.swing.RadicalSplitPane());
	    f.setVisible(true);
	    }
	
	private java.awt.Component getOuterComponent()
	    {
	    return jPanelEdge.getComponent(1);
	    }
	
	public void setCentralComponent(java.awt.Component c)
	    {
	    // removeAll first keeps exactly one central component, and with no constraint BorderLayout
	    // places it in the centre.
	    jPanelCentre.removeAll();
	    jPanelCentre.add(c);
	    }
	
	public void setOuterComponent(java.awt.Component c)
	    {
	    jPanelEdge.removeAll();
	    jPanelEdge.add(c);
	    }
	
	
	/**
	 * Sets orientation of the edge component platform
	 */
	public void setEdgeOrientation(Orientation orientation)
	    {
	    // BorderLayout takes a component's position only when it is added, so the envelope and
	    // button are removed and added again. The button goes to the opposite side so it stays
	    // between edge and centre; for example, a north edge puts the button at the envelope's
	    // south.
	    remove(jPanelEdgeEnvel);
		
	    jPanelEdgeEnvel.remove(button);
	    jPanelEdgeEnvel.add(button, orientation.opposite); 	    			
	    super.add(jPanelEdgeEnvel, orientation.orientation); 	    			
	    }
	
	
	/**
	 * Puts the first component into the centre, the second one to the edge.
	 */
	public java.awt.Component add(java.awt.Component c)
		{
		// The centre is filled first, then the edge, and a third call throws. Both checks look at
		// the inner panels, so components set through the setters count too.
		if (jPanelCentre.getComponentCount() == 0)
			return jPanelCentre.add(c);
		else if (jPanelEdge.getComponentCount() == 0)
			return jPanelEdge.add(c);
		else throw new UnsupportedOperationException("There is no more room for components in RadicalSplitPane!");
		}
	
	
	
	/** Positions of the edge component. */
	public static Orientation ORIENTATION_NORTH = new Orientation("North", "South");
	public static Orientation ORIENTATION_SOUTH = new Orientation("South", "North");
	public static Orientation ORIENTATION_EAST  = new Orientation("East",  "West");
	public static Orientation ORIENTATION_WEST  = new Orientation("West",  "East");
	
	/**
	 * Each instance pairs a BorderLayout position for the edge envelope with the opposite one for
	 * the button. The strings match BorderLayout's NORTH, SOUTH, EAST and WEST constants.
	 */
	static class Orientation
		{
		String orientation;	// BorderLayout's orientation
		String opposite;	// opposite BorderLayout position, used for the toggle button
		Orientation(String orientation, String opposite) 
		{
			this.orientation = orientation;this.opposite = opposite;
		}
		}
}
