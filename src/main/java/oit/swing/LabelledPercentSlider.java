/*
 * Labelled wrapper around a PercentSlider that passes Percent values straight through to it.
 */
package oit.swing;

import java.awt.Component;

import oit.util.Percent;

public class LabelledPercentSlider	    
    extends oit.swing.AbstractLabelled
{

	private PercentSlider percentSlider1;
	
	@Override
	protected Component addComponent()
	{
		percentSlider1 = new PercentSlider();
		
		return percentSlider1;
	}

	public Percent getPercent() 
	{
		return percentSlider1.getPercent();
	}
	
	public void setPercent(Percent percent) 
	{
		percentSlider1.setPercent(percent);
	}

	
}
