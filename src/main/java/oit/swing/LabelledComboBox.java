/*
 * Labelled wrapper around a combo box: addComponent creates the box, and the other methods forward
 * listeners, the model and the renderer to it.
 */
package oit.swing;

/**
 * Comfortable LabelledComboBox.
 */
public class LabelledComboBox	    
    extends oit.swing.AbstractLabelled
{
	
	/** Creates new LabelledComboBox */
	public LabelledComboBox() { }  
	
	
	// Variables declaration - do not modify
	private javax.swing.JComboBox jComboBox1;
	// End of variables declaration
	
    public void addActionListener(java.awt.event.ActionListener l)
    {
    	// jComboBox1 is assigned only in addComponent, so every forwarding method needs that call
    	// to have happened first.
    	jComboBox1.addActionListener(l);
    }
    
    public void removeActionListener(java.awt.event.ActionListener l)
    {
    	jComboBox1.removeActionListener(l);
    }
    
    public javax.swing.ComboBoxModel getModel()
    {
    	return jComboBox1.getModel();
    }
    
    public javax.swing.ListCellRenderer getRenderer()
    {
    	return jComboBox1.getRenderer();
    }
    
    public void setModel(javax.swing.ComboBoxModel model)
    {
    	jComboBox1.setModel(model);
    }
    
    
    protected java.awt.Component addComponent()
	{
		jComboBox1 = new javax.swing.JComboBox();
	    
	    return jComboBox1;
	}	
	
}
