/*
 * A header renderer that builds a fresh FilterableHeaderRenderer for every cell, looking up the
 * FilterableTableModel through the table's decorating models. It also supplies a "filtry" popup
 * with three menu items: restore the default filters, remove all filters, or open the
 * configuration dialog for the clicked column. Each menu action looks up the filterable model
 * again at click time.
 */
package oit.swing.table;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class FilterableHeaderRendererFactory
    implements PopuppableCellRenderer, DecoratingRenderer
{
    /**
     * The wrapped renderer; this class does not draw with it and only returns it from
     * getSuperRenderer.
     */
    TableCellRenderer superRenderer;


    public FilterableHeaderRendererFactory(TableCellRenderer superRenderer)
    {
        this.superRenderer = superRenderer;
    }

    /**
     * The value, selection and focus arguments are ignored; the title comes from the filterable
     * model's name for the model column that this view column maps to.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, final int row, final int column)
    {
        FilterableTableModel model = getModel(table);
        return new FilterableHeaderRenderer(model,model.getColumnName(TableUtils.modelColumn(table,this,column)));
    }

    public String getTableCellRendererPopupLabel()
    {
        return "filtry";
    }

    /**
     * The column argument is a column name, and it is captured by the dialog action.
     */
    public Component[] getTableCellRendererPopups(final JTable table, final String column)
    {
        JMenuItem jmDefault = new JMenuItem("výchozí nastavení");
        jmDefault.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt)
            {
                FilterableTableModel fm = (FilterableTableModel)DecoratingTableModelFinder.find(table.getModel(),FilterableTableModel.class);
                // Goes through the config, so filter events and a row refresh follow.
                fm.applyDefaultConfig();
            }
            });

        JMenuItem jmDeleteAll = new JMenuItem("odstranit všechny filtry");
        jmDeleteAll.setActionCommand(column);
        jmDeleteAll.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt)
            {
                FilterableTableModel fm = (FilterableTableModel)DecoratingTableModelFinder.find(table.getModel(),FilterableTableModel.class);

                fm.remAllColumnFilters();
            }
            });

        JMenuItem jmSet = new JMenuItem("nastavit filtr u sloupce");
        jmSet.setActionCommand(column);
        jmSet.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt)
            {
                FilterableTableModel model = (FilterableTableModel)DecoratingTableModelFinder.find(table.getModel(),FilterableTableModel.class);
                // The table's top-level ancestor must be a Frame for this cast to succeed.
                new FilterableColumnConfiguratorDialog((Frame)table.getTopLevelAncestor(),model,column).setVisible(true);
            }
            });
        return new Component[] { jmDefault, jmDeleteAll,jmSet };
    }

    private FilterableTableModel getModel(JTable table)
    {
        // The table's model must implement DecoratingTableModel, or this cast fails before the
        // search starts.
        DecoratingTableModel base = (DecoratingTableModel)table.getModel();
        return (FilterableTableModel)DecoratingTableModelFinder.find(base,FilterableTableModel.class);
    }

    public TableCellRenderer getSuperRenderer()
    {
        return superRenderer;
    }

    /**
     * Nothing needs preparing before the popup is shown.
     */
    public void beforeShowingPopup()
    {
    }




}
