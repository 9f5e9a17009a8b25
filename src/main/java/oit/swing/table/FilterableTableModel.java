/*
 * A decorating table model that shows only the back rows that pass every column filter. It keeps
 * an ascending list of matching back-row numbers, inherited from IndexedTableModel, which refresh
 * rebuilds in full. onBackChange patches that list in place for row inserts, deletes and updates,
 * firing row-level events. The filters live in a FilterableTableModelConfig, whose property
 * changes feed fireFilterEvents. That method sends per-column filter events to listeners and then
 * refreshes. Configs can be swapped through setConfig, and a default config can be restored with
 * applyDefaultConfig.
 */
package oit.swing.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

import oit.swing.table.event.FilterListener;
import oit.swing.table.event.FilterSource;
import oit.swing.table.event.FilterSupport;
import oit.util.CollectionUtils;
import oit.util.assumer.Assumer;

public class FilterableTableModel extends IndexedTableModel
    implements FilterSource,ConfigurableTableModel
{
    /**
     * The active config; after the constructor it is never null, and it is the only config
     * carrying this model's listener.
     */
    private FilterableTableModelConfig config;

    public FilterableTableModel(TableModel back)
    {
        super(back);
        config = new FilterableTableModelConfig();
        config.addPropertyChangeListener(listener);
        // A group's setDefaultConfig replaces this default.
        defaultConfig = config.clone();
        refresh();
    }

    /**
     * Builds the indices in ascending back-row order, which insertIfMissing relies on to place
     * rows.
     */
    public void refresh (){
        List<Integer> l = getIndices();
        l.clear();
        int rc = getBack().getRowCount();

        for (int i=0; i<rc;i++)
        {
            if (matches(i))
            {
                l.add(new Integer(i));
            }
        }

        // One data-changed event covers the whole rebuild, so no row-level events are sent here.
        fireTableDataChanged();

    }

    /**
     * With no filters every row passes; a column mapped to null (accept anything) too. Columns
     * are found by name on each call.
     */
    private boolean matches(int row)
    {
        TableModel back = getBack();
        HashMap<String, Assumer> columnFilters = config.getColumnFilters();

        Iterator<Map.Entry<String, Assumer>> iter = columnFilters.entrySet().iterator();

        while(iter.hasNext())
        {
            Map.Entry<String, Assumer> item = iter.next();
            String column = item.getKey();
            Assumer filter = item.getValue();
            // The column is resolved on the back model each time, so the filters stay keyed by
            // name rather than by position.
            int index = TableUtils.columnIndex(back,column);
            if (filter!=null && !filter.matches(back.getValueAt(row,index)))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Events carry back-model row numbers; the code below converts them into positions in the
     * indices list.
     */
    protected void onBackChange(TableModelEvent evt)
    {
        int fr =evt.getFirstRow();

        if (fr==TableModelEvent.HEADER_ROW)
        {
            // Header and structure changes are not handled and throw.
            throw new UnsupportedOperationException("method not implemented yet");
        }

        int lr = evt.getLastRow();
        int t = evt.getType();

        if (t == TableModelEvent.DELETE)
        {
            // from the last row down, so the removed back rows below keep their numbers
            for (int i = lr; i>=fr;i--)
            {
                List<Integer> ind = getIndices();

                int indexOfRemovedRow = -1;
                int curIndex = 0;

                // A single pass finds the removed row's position and shifts higher back rows down
                // by one. For example, with indices 0, 2, 5 and back row 2 deleted, the list
                // becomes 0, 2, 4; position 1 is then removed, leaving 0, 4, and rows 1..1 are
                // reported deleted. set is not a structural change, so it is allowed inside this
                // loop.
                for(Integer item:ind)
                {
                    int indice = item;
                    if (indice == i)
                    {
                        indexOfRemovedRow = curIndex;
                    }
                    else if (indice >i)
                    {
                        ind.set(curIndex,new Integer(indice-1));
                    }
                    curIndex++;
                }

                if (indexOfRemovedRow !=-1)
                {
                    ind.remove(indexOfRemovedRow);
                    fireTableRowsDeleted(indexOfRemovedRow,indexOfRemovedRow);
                }
            }
        }

        if (t == TableModelEvent.INSERT)
        {
            // Shifting happens before the match test, so a new row never collides with an old one.
            // For example, indices 0, 3 with back row 2 inserted become 0, 4, and if row 2 matches
            // it goes to position 1, giving 0, 2, 4.
            for (int i = fr; i<=lr;i++)
            {
                // back rows from i on move one down
                for (ListIterator<Integer> iter = getIndices().listIterator(); iter.hasNext();)
                {
                    int indice = iter.next();
                    if (indice >= i)
                    {
                        iter.set(new Integer(indice+1));
                    }
                }
                if (matches(i))
                {
                    insertIfMissing(i);
                }
            }
        }

        // An updated row may enter or leave the view. The update event comes first, so a row
        // inserted just now gets only an insert event. An update of all rows, whose last row is
        // Integer.MAX_VALUE, rebuilds the view.
        if (t == TableModelEvent.UPDATE && lr == Integer.MAX_VALUE)
        {
            refresh();
        }
        else if (t == TableModelEvent.UPDATE)
        {
            // Each updated row is rechecked against the filters: it is refreshed if already shown,
            // added if newly matching, and removed if it no longer matches.
            for (int i = fr; i<=lr;i++)
            {
                if (matches(i))
                {
                    fireUpdateIfPresent(i);
                    insertIfMissing(i);
                }
                else
                {
                    removeIfPresent(i);
                }
            }
        }



    }

    /**
     * indexOf scans the list, so each lookup costs time linear in the number of visible rows.
     */
    private void fireUpdateIfPresent(int i)
    {
        List ind = getIndices();

        int index = ind.indexOf(new Integer(i));

        if (index != -1)
        {
            fireTableRowsUpdated(index,index);
        }
    }

    private void insertIfMissing(int i)
    {
        List<Integer> ind = getIndices();
        // The insert point is one past what searchLesser returns; the check below skips the insert
        // when that slot already holds i, so a row is never listed twice.
        int insertAt = CollectionUtils.searchLesser(ind,new Integer(i)) + 1;
        if (ind.size()==insertAt || !(ind.get(insertAt).equals(new Integer(i))))
        {
            ind.add(insertAt,new Integer(i));
            fireTableRowsInserted(insertAt,insertAt);
        }
    }

    private void removeIfPresent(int i)
    {
        List ind = getIndices();

        int index = ind.indexOf(new Integer(i));

        if (index != -1)
        {
            ind.remove(index);
            fireTableRowsDeleted(index,index);
        }
    }

    /**
     * Has no direct effect here: the config fires a change only if the filter differs, and that
     * change reaches fireFilterEvents and refresh through the listener.
     */
    public void setColumnFilter(String column,Assumer filter)
    {
        config.setColumnFilter(column,filter);
    }

        public void remAllColumnFilters()
    {
        config.remAllColumnFilters();
    }

    public Assumer getColumnFilter(String column){
        return config.getColumnFilter(column);
    }

    /**
     * Returns the config's live map, so changes made through it fire no events and do not refresh
     * the rows.
     */
    public HashMap<String,Assumer> getColumnFilters()
    {
       return config.getColumnFilters();
    }


    /**
     * True when the column's class is Comparable or a subtype, such as String or Integer, but
     * false for Object.
     */
    public boolean isComparable (String column)
    {
        return Comparable.class.isAssignableFrom(getColumnClass(TableUtils.columnIndex(back,column)));
    }



    /**
     * Carries filter events, not property changes, despite the field name.
     */
    protected FilterSupport propertySupport = new FilterSupport(this);

    public void addFilterListener(FilterListener listener)
    {
        propertySupport.addFilterListener(listener);
    }

    public void removeFilterListener(FilterListener listener)
    {
        propertySupport.removeFilterListener(listener);
    }


// Flavor filtering
//------------------------------------------------------------------------------------------------

    public FlavorConfig getConfig(){
        return config;
    }

    /**
     * Registered on the first config; setConfig moves it from the old config to the new one.
     */
    private PropertyChangeListener listener = new PropertyChangeListener()
    {
        public void propertyChange(PropertyChangeEvent evt)
        {
            fireFilterEvents((HashMap)evt.getOldValue(),(HashMap)evt.getNewValue());
        }
    };

    /**
     * Starts as a copy of the first, empty config; applyDefaultConfig copies from it.
     */
    private FilterableTableModelConfig defaultConfig;

    /**
     * One event per column whose filter differs, then the visible rows are rebuilt.
     */
    private void fireFilterEvents(HashMap<String,Assumer> oldAssumers,HashMap<String,Assumer> newAssumers)
    {
        // An event goes out for every column named in either map, including columns whose filter
        // stayed the same. For example, old {A: f} and new {B: g} give one event for A and one for
        // B.
        HashSet<String> columns = new HashSet<String>(oldAssumers.keySet());
        columns.addAll(newAssumers.keySet());
        for (String column:columns)
        {
            propertySupport.fireFilterChanged(TableUtils.columnIndex(back,column),oldAssumers.get(column),newAssumers.get(column));
        }
        refresh();
    }

    /**
     * The argument must be a FilterableTableModelConfig. The listener moves to the new config
     * before the switch, so edits to the old config no longer reach this model.
     */
    public void setConfig(FlavorConfig flavorConfig)
    {
        if (flavorConfig == config)
        {
            return;
        }
        if (config!=null)
        {
            config.removePropertyChangeListener(listener);
        }

        FilterableTableModelConfig fConfig = (FilterableTableModelConfig)flavorConfig;
        fConfig.addPropertyChangeListener(listener);
        FilterableTableModelConfig oldConfig = config;
        config = fConfig;
        // The two maps are compared column by column, and refresh re-filters the rows under the
        // new config.
        fireFilterEvents(oldConfig.getColumnFilters(),config.getColumnFilters());
    }

    public FlavorConfig getDefaultConfig()
    {
        return defaultConfig;
    }

    public void setDefaultConfig(FlavorConfig defaultConfig)
    {
        // Only stores the default; the active filters stay as they are until applyDefaultConfig
        // runs.
        this.defaultConfig = (FilterableTableModelConfig)defaultConfig;
    }

    /**
     * Copies the default's entries, so later edits leave the default untouched.
     */
    public void applyDefaultConfig()
    {
        config.setColumnFilters(defaultConfig.getColumnFilters());
    }

}
