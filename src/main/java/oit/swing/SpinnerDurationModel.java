/*
 * Spinner model over Dates that steps by a Duration from a start date toward an optional end. The
 * start is normalised through TimeManager in the constructor. The next and previous methods
 * compute a step, store it as the current value and fire a change event. A null value steps to
 * start. setValue accepts a Date or a String parsed by TimeManager.
 */
package oit.swing;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.AbstractSpinnerModel;

import oit.util.Duration;
import oit.util.GeneralUtils;
import oit.util.TimeManager;

public class SpinnerDurationModel extends AbstractSpinnerModel
{
    private Date value, start, end;
    private Duration period;
    
    public SpinnerDurationModel(Date start, Date end, Duration period, Date value) 
    {
        // The start goes through TimeManager.leftOnlyDate on a calendar before it is stored; end
        // and value are kept as given.
        Calendar c = new GregorianCalendar();
        c.setTime(start);
        TimeManager.instance().leftOnlyDate(c);
        this.start = c.getTime();
        this.end = end;
        this.period = period;
        this.value = value;
    }

    public Object getNextValue()
    {        
        Date toRet = null;
        // Null end means there is no upper bound; a value at or past end steps to end itself.
        if( value == null )
            toRet = start;
        else if( end == null || value.before(end) )
        {
            // The next date comes from period.ceil anchored at start.
            toRet = period.ceil(start, value);
        }
        else
            toRet = end;        
        // Stores the result and notifies listeners, so each call moves the model.
        value = toRet;
        fireStateChanged();
        
return toRet;
    }
    
    public Object getPreviousValue ()
    {
        Date toRet = null;
        if( value == null )
            toRet = start;
        else if( start == null || value.after(start) )
            toRet = period.floor(start, value);
        else
            toRet = start;        
        value = toRet;
        fireStateChanged();
        
        return toRet;
    }
    
    public Object getValue() 
    {
        return value;
    }
    
    /**
     * Accepts a Date, or a String parsed by TimeManager. Other types are ignored. Parse failures
     * are logged and rethrown as IllegalArgumentException with the cause kept. Fires only when the
     * value changes, since the editor hands the value back when told.
     */
    public void setValue(Object value) 
    {
        try
        {
            Date old = this.value;
            if( value instanceof Date )
                this.value = (Date)value;
            else if( value instanceof String )
                this.value = TimeManager.instance().parse((String)value);
            // A value of another type leaves the model unchanged and fires nothing.
            if( !GeneralUtils.equalsNullAccepting(old, this.value) )
                fireStateChanged();
        }
        catch( Exception exc )
        {
            String message = "setting of value failed!";
            System.err.println(message+": " + exc.toString());
            IllegalArgumentException toThrow = new IllegalArgumentException(message);
            toThrow.initCause(exc);
            throw toThrow;
        }
    }
}
