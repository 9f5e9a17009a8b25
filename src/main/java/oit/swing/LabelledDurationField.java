package oit.swing;

import oit.util.Duration;

/**
 * Comfortable LabelledDurationField.
 * <p>
 * The component is a duration field with the label on left side. 
 * </p>
 */
public class LabelledDurationField	    
    extends oit.swing.AbstractLabelled
{

    
	// Variables declaration - do not modify
	private DurationField durationField1;
	// End of variables declaration


	/** Creates new LabelledDurationField */
	public LabelledDurationField()
	{
	}  
  
    public Duration getDuration()
    {
    	// durationField1 is assigned only in addComponent(), so these delegates need that call
    	// first.
    	return durationField1.getDuration();
    }
    
    public void setDuration(Duration d)
    {
    	durationField1.setDuration(d);
    }
    
	protected java.awt.Component addComponent()
	{		
		durationField1 = new DurationField();
	    return durationField1;
	}

	public int getMinimum()
	{
		return durationField1.getMinimum();
	}

	public void setMinimum(int minimum)
	{
		durationField1.setMinimum(minimum);
	}
	
	
}
