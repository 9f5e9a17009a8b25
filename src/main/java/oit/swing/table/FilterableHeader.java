/*
 * A table header that draws column titles with FilterableHeaderRendererFactory, wrapping the
 * header renderer that was in place before. It listens to the table's filter events and calls
 * addNotify on itself after each one.
 */
package oit.swing.table;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import oit.swing.table.event.FilterEvent;
import oit.swing.table.event.FilterListener;

public class FilterableHeader extends DecoratingHeader 
{

    private FilterableHeaderRendererFactory fhf;

    private FilterableTableModel model;

    public FilterableHeader(JTable table)
    {
        super(table);
        JTableHeader previousHeader = table.getTableHeader();
        fhf =new FilterableHeaderRendererFactory(previousHeader.getDefaultRenderer()); 
        // The table's model must be a FilterableTableModel itself, or this cast fails; the
        // renderer factory instead searches through decorators.
        model = (FilterableTableModel)table.getModel();
        model.addFilterListener(new FilterListener(){
            public void filterChanged(FilterEvent evt)
            {
                onFilterChange(evt);
            }
        });
        // The previous default renderer is kept inside the factory.
        setDefaultRenderer(fhf);
    }

    private void onFilterChange(FilterEvent evt){
        addNotify();
    }
}
