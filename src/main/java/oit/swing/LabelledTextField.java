package oit.swing;

import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

/**
 * Comfortable LabelledTextField.
 * <p>
 * The component is a text field with the label on left side. 
 * </p>
 */
public class LabelledTextField	    
    extends oit.swing.AbstractLabelled
{
	
	/** Creates new form LabelledTextField */
	public LabelledTextField() 
	{ 
		super();
		
		// jTextField1 is assigned only in addComponent(), so that call must have run during
		// super().
		jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt){jTextField1FocusGained(evt);}
		});
	}  
	
	@Override
	public void addKeyListener(KeyListener l)
	{
		// Key listeners go to the inner field only, not to the labelled panel.
		jTextField1.addKeyListener(l);
	}
	
	@Override
	public void removeKeyListener(KeyListener l)
	{
		jTextField1.removeKeyListener(l);
	}

	
	public String getText()
	{
		return jTextField1.getText();
	}
	
	public void setText(String text) 
	{ 
		jTextField1.setText(text); 
	}
	
	public boolean isEditable()
    	{
    	return jTextField1.isEditable();
    	}
	public void setEditable(boolean editable)
    	{
    	jTextField1.setEditable(editable);
    	}

	
	
	// Variables declaration - do not modify
	private javax.swing.JTextField jTextField1;
	// End of variables declaration
		    
	protected java.awt.Component addComponent()
	{
		jTextField1 = new javax.swing.JTextField();
	    
	    return jTextField1;	    
	}
	
	
	public javax.swing.text.Document getDocument()
	    {
	    return jTextField1.getDocument();
	    }
	
	public void setDocument(javax.swing.text.Document document)
	    {
	    jTextField1.setDocument(document);
	    }
	

	/** When this flag is true, the whole text is selected when the field
	 * gains focus. The selection is made only when the text is not null.
	 */
	private boolean autoselected = true;

	private void jTextField1FocusGained(java.awt.event.FocusEvent evt)
		{
		// Selects the whole text on focus gain, so typing replaces the old contents.
		if (autoselected && jTextField1.getText() != null)
			{
			jTextField1.setSelectionStart(0);
			jTextField1.setSelectionEnd(jTextField1.getText().length());
			}
		}
	
		
	public boolean isAutoselected()
		{
		return autoselected;
		}
	
	public void setAutoselected(boolean autoselected)
		{
		this.autoselected = autoselected;
		}

	public boolean isEnabled()
	{
		return jTextField1.isEnabled();
	}
	
	/**
	 * The same as in TextFields...
	 */
	public void setHorizontalAlignmentOfText(int alignment)
	{
		jTextField1.setHorizontalAlignment(alignment);
	}
	
	@Override
	public void setEnabled(boolean enabled)
	{
		// Only the inner field changes; isEnabled() reads the same field, so the two stay
		// consistent.
		jTextField1.setEnabled(enabled);
	}
	
	@Override
	public void addMouseListener(MouseListener l)
	{
		// The listener is registered on both the panel and the inner field, so it hears clicks on
		// either. removeMouseListener mirrors this.
		super.addMouseListener(l);
		
		jTextField1.addMouseListener(l);
	}
	
	@Override
	public void removeMouseListener(MouseListener l)
	{
		super.removeMouseListener(l);
		
		jTextField1.removeMouseListener(l);
	}
	
	
}
