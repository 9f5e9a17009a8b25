/*
 * Labelled wrapper around a spinner whose current value comes back as a plain Object.
 */
package oit.swing;

import java.awt.Component;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

/**
 * Comfortable LabelledSpinner.
 */
public class LabelledSpinner	    
    extends oit.swing.AbstractLabelled
{

	private JSpinner jSpinner1;

	public LabelledSpinner()
	{
	}

	public LabelledSpinner(SpinnerModel model)
	{
		// The model is set on the spinner made by addComponent, so that call must have run before
		// this body.
		jSpinner1.setModel(model);
	}

	public Object getValue()
	{
		return this.jSpinner1.getValue();
	}

	@Override
	protected Component addComponent()
	{
		jSpinner1 = new JSpinner();
		
		return jSpinner1;
	}	
}
