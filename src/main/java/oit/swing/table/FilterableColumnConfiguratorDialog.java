/*
 * A modal OK/Cancel dialog that hosts a FilterableColumnConfigurator for a single column and
 * applies its choice when OK is pressed. The OK button tracks the panel's "validSelection" events,
 * so the user cannot confirm a half-made choice.
 */
package oit.swing.table;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oit.swing.EmptyDialog;

public class FilterableColumnConfiguratorDialog extends EmptyDialog
{
    FilterableColumnConfigurator filterableColumnConfigurator;

    public FilterableColumnConfiguratorDialog(Frame parent, final FilterableTableModel model, String column)
    {
        super(parent, true, "Nastavení filtru sloupce " + column, OK_CANCEL_OPTION);
        filterableColumnConfigurator = new FilterableColumnConfigurator(model,column);
        filterableColumnConfigurator.addPropertyChangeListener(new PropertyChangeListener(){
            public void propertyChange(PropertyChangeEvent evt)
            {
                checkOKAvilability();
            }
        });
        add(filterableColumnConfigurator);

        packCentered();

        // The panel fired its first validity event before this listener was attached, so the
        // button state is set once here by hand.
        checkOKAvilability();

    }

    private void checkOKAvilability()
    {
        getOkButton().setEnabled(filterableColumnConfigurator.isValidSelection());
    }

    @Override
    protected boolean onOk()
    {
        // Writes the chosen filter into the model, whose config listener then re-filters the rows.
        filterableColumnConfigurator.process();
        return true;
    }
}
