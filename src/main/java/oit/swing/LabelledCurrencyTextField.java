/*
 * Labelled wrapper around a currency text field that exposes the field's long value, document,
 * enabled state, focus and key listeners.
 */
package oit.swing;

import java.awt.Component;
import java.awt.event.KeyListener;

import javax.swing.text.Document;

/**
 * Comfortable LabelledCurrencyTextField.
 * <p>
 * The component is a text field with the label on left side. 
 * </p>
 */
public class LabelledCurrencyTextField	    
    extends oit.swing.AbstractLabelled
{

    CurrencyTextField currencyTextField;
    
    /**
     * Key listeners go to the inner field rather than the wrapper, since key events reach the
     * focused field.
     */
    @Override
    public void addKeyListener(KeyListener l)
    {
    	currencyTextField.addKeyListener(l);
    }
    
    @Override
    public void removeKeyListener(KeyListener l)
    {
    	currencyTextField.removeKeyListener(l);
    }

	@Override
	protected Component addComponent()
	{	    
		currencyTextField = new CurrencyTextField();

	    return currencyTextField;	    
	}

	public long getValue()
	{
		return currencyTextField.getValue();
	}
	
	/**
	 * Only the inner field is enabled or disabled; the wrapper itself keeps its own enabled state.
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		currencyTextField.setEnabled(enabled);
	}

	@Override
	public boolean	requestFocusInWindow()
	{
		return currencyTextField.requestFocusInWindow();
	}
	
	public Document	getDocument()
	{
		return currencyTextField.getDocument();
	}

	public void setValue(long value)
	{
		currencyTextField.setValue(value);
	}
	
}
