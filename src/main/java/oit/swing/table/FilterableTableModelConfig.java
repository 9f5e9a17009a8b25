/*
 * Holds the column-name-to-filter map that drives FilterableTableModel and reports each change as
 * a "columnFilters" property change. The old value in each event is a snapshot copy and the new
 * value is the live map. Every mutator either fires such an event or returns without changing
 * anything, so listeners can diff the two maps.
 */
package oit.swing.table;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;

import oit.util.GeneralUtils;
import oit.util.assumer.Assumer;
import oit.util.event.PropertyChangeSource;

public class FilterableTableModelConfig
    implements FlavorConfig,PropertyChangeSource
{
    public static String PROPERTY_COLUMNFILTERS = "columnFilters";

    /**
     * final, so the map itself is never replaced; getColumnFilters returns it live.
     */
    private final HashMap<String,Assumer> filters = new HashMap<String,Assumer>();

    public HashMap<String,Assumer> getColumnFilters(){
        return filters;
    }

    public void setColumnFilters(HashMap<String,Assumer> filters){
        // The snapshot is needed because the live map is cleared next; without it, the old and new
        // values would be the same object.
        HashMap<String,Assumer> oldFilters = new HashMap<String,Assumer>(this.filters);
        this.filters.clear();
        this.filters.putAll(filters);
        // PropertyChangeSupport drops an event whose old and new values are equal, so setting the
        // same filters again notifies no one.
        propertySupport.firePropertyChange(PROPERTY_COLUMNFILTERS,oldFilters,getColumnFilters());
    }

    public Assumer getColumnFilter(String column)
    {
        return filters.get(column);
    }

    public void setColumnFilter(String column,Assumer assumer){
        // Null-aware equality, so setting a filter equal to the current one fires nothing. A null
        // filter is stored as a mapping to null rather than removed, and isFiltered counts it.
        if (!GeneralUtils.equalsNullAccepting(filters.get(column),assumer))
            {
                HashMap<String,Assumer> oldFilters = new HashMap<String,Assumer>(filters);
                filters.put(column,assumer);
                propertySupport.firePropertyChange(PROPERTY_COLUMNFILTERS,oldFilters,filters);
            }
    }

    public void remAllColumnFilters(){
        // Returns early on an empty map, so no empty-to-empty event is sent.
        if (!isFiltered())
        {
            return;
        }

        HashMap<String,Assumer> oldFilters = new HashMap<String,Assumer>(filters);
        filters.clear();
        propertySupport.firePropertyChange(PROPERTY_COLUMNFILTERS,oldFilters,filters);
    }

    public boolean isFiltered()
    {
        return filters.size()>0;
    }

    /**
     * The model class this config belongs to.
     */
    public static Class FLAVOR = FilterableTableModel.class;

    public Class getFlavor()
    {
        return FLAVOR;
    }

    @Override
    public FilterableTableModelConfig clone()
    {
        // The copy shares the Assumer objects, but it has its own map and support, and listeners
        // are not carried over.
        FilterableTableModelConfig toRet = new FilterableTableModelConfig();
        toRet.setColumnFilters(filters);
        return toRet;
    }

    protected PropertyChangeSupport propertySupport = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        propertySupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        propertySupport.removePropertyChangeListener(listener);
    }


}
