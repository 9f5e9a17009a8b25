package oit.swing;

/**
 * Comfortable LabelledDateButton.
 * <p>
 * The component is a date button with the label on left side. 
 * </p>
 */
public class LabelledDateButton	    
    extends oit.swing.AbstractLabelled
{
	
	// Variables declaration - do not modify
	private DateButton dateButton1;
	// End of variables declaration
	
    public java.util.Date getDate()
    {
    	// dateButton1 is assigned only in addComponent(), so these delegates need that call first.
    	return dateButton1.getDate();
    }
    
    public void setDate(java.util.Date date)
    {
    	dateButton1.setDate(date);
    }

    
    /**
     * Reports the button's state, not the labelled panel's, matching setEnabled.
     */
    public boolean isEnabled()
    {
    	return dateButton1.isEnabled();
    }
    
    public void setEnabled(boolean enabled)
    {
    	dateButton1.setEnabled(enabled);
    }
    
    
	protected java.awt.Component addComponent()
	{		
		dateButton1 = new DateButton();
	    return dateButton1;
	}
}
