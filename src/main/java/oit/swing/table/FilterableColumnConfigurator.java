/*
 * A panel for choosing one filter for a single table column: a list of comparison conditions on
 * the left and the column's distinct values on the right. The constructor fills both lists from
 * the model's underlying rows, then preselects the column's current ComparingAssumer, if it has
 * one. Every selection change recomputes isValidSelection and fires a "validSelection" property
 * change only when the result flips. A host calls process to turn the two selections into a
 * ComparingAssumer and store it as the column's filter.
 */
package oit.swing.table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

import oit.collection.OrderedCollection;
import oit.collection.OrderedSetImpl;
import oit.collection.TopList;
import oit.collection.swing.OrderedListModel;
import oit.swing.ArrayListModel;
import oit.util.assumer.Assumer;
import oit.util.assumer.ComparingAssumer;
import oit.util.assumer.ComparisonCondition;
import oit.util.event.PropertyChangeSource;

public class FilterableColumnConfigurator
    extends JPanel
    implements PropertyChangeSource
{
    /**
     * Built by process and handed to the model; any earlier value is replaced on each call.
     */
    private ComparingAssumer assumer;
    private ListModel condModel;
    private ListModel keyModel;
    private Frame parent;
    private FilterableTableModel tableModel;
    private String column;
    private int columnIndex;

    /**
     * Builds an empty panel with no table model, so process cannot be used on it.
     */
    public FilterableColumnConfigurator()
    {
        // Empty lists, since a list rejects a null model.
        condModel = keyModel = new ArrayListModel(new Object[0]);
        initComponents();
    }

    /**
     * The column is named rather than numbered; both lists are derived from the model's back rows
     * at construction and are not rebuilt later.
     */
    public FilterableColumnConfigurator(FilterableTableModel model, String column)
    {
        tableModel = model;
        // The index is looked up on the filterable model but is then read against the back model
        // in the loop below.
        columnIndex = TableUtils.columnIndex(tableModel,column);
        this.column = column;
        // A Comparable column class gets the comparable set of conditions, and its values are
        // collected into an OrderedSetImpl instead of a TopList.
        boolean comparable = tableModel.isComparable(column);


        // init filter cond model
        if (comparable)
        {
            condModel = new ArrayListModel(ComparisonCondition.COMPARABLE_INSTANCES);
        }
        else
        {
            condModel = new ArrayListModel(ComparisonCondition.BASIC_INSTANCES);
        }
        // end filter cond model


        // init filter keys model
        OrderedCollection o;
        if (comparable)
        {
            o = new OrderedSetImpl();
        }
        else
        {
            o = new TopList();
        }
        TableModel back = tableModel.getBack();
        int r = back.getRowCount();
        for (int i = 0; i < r; i++)
        {
            Object value =  back.getValueAt(i,columnIndex);
            // Nulls are skipped and each value is added once, so a column holding 5, null, 5 and 7
            // yields keys 5 and 7.
            if (value !=null && !o.contains(value))
            {
                o.add(value);
            }
        }
        keyModel = new OrderedListModel(o);
        // end keys model

        initComponents();

        // The condition is selected before the key, so the condition listener has already enabled
        // or disabled the key list when the key is chosen.
        Assumer assumer = tableModel.getColumnFilter(column);

        if (assumer!=null && assumer instanceof ComparingAssumer)
        {
            ComparingAssumer cassumer = (ComparingAssumer)assumer;
            jListConds.setSelectedValue(cassumer.getCondition(),true);
            jListKeys.setSelectedValue(cassumer.getCompareTo(),true);

        }
        // The selections above already fire through the list listeners; this call also covers the
        // case of no prior filter, so lastValidSelection matches the current state before the
        // dialog attaches its listener.
        fireValidChange();

        setPreferredSize(new Dimension(480,320));
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        jScrollPane1 = new JScrollPane();
        jListKeys = new JList();
        jScrollPane2 = new JScrollPane();
        jListConds = new JList();

        setLayout(new BorderLayout());

        // The models must be set before this runs, which is why both constructors assign them
        // first.
        jListKeys.setModel(keyModel);
        jListKeys.addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent evt)
                {
                    jListKeysValueChanged(evt);
                }
            });

        jScrollPane1.setViewportView(jListKeys);

        add(jScrollPane1,BorderLayout.CENTER);

        jListConds.setModel(condModel);
        jListConds.addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent evt)
                {
                    jListCondsValueChanged(evt);
                }
            });

        jScrollPane2.setViewportView(jListConds);

        add(jScrollPane2,BorderLayout.WEST);

    }

    /**
     * Holds the last reported validity, so fireValidChange sends an event only on a change,
     * starting from false.
     */
    boolean lastValidSelection = false;
    /**
     * A condition that accepts anything or nothing needs no key, so the key list is cleared and
     * locked; any other condition, or none, unlocks it.
     */
    private void jListCondsValueChanged(ListSelectionEvent evt)
    {
        ComparisonCondition c = (ComparisonCondition)jListConds.getSelectedValue();
        if (c !=null && (c.isAcceptAnything() || c.isAcceptNothing()))
        {
            jListKeys.clearSelection();
            jListKeys.setEnabled(false);
        }
        else
        {
            jListKeys.setEnabled(true);
        }
        fireValidChange();
    }

    private void jListKeysValueChanged(ListSelectionEvent evt)
    {
        fireValidChange();
    }

    /**
     * PropertyChangeSupport also skips equal values, but this guard additionally keeps
     * lastValidSelection in step with each event sent.
     */
    private void fireValidChange(){
        boolean currValidSelection = isValidSelection();
        if (currValidSelection != lastValidSelection)
        {
            propertySupport.firePropertyChange(PROPERTY_VALIDSELECTION,lastValidSelection,currValidSelection);
            lastValidSelection = currValidSelection;
        }
    }



    private JList jListConds;
    private JList jListKeys;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;



    public static String PROPERTY_VALIDSELECTION="validSelection";
    protected PropertyChangeSupport propertySupport;

    {
        // Instance initializers run before either constructor body, so the support already exists
        // when the constructor calls fireValidChange.
        propertySupport = new PropertyChangeSupport(this);
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        propertySupport.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        propertySupport.removePropertyChangeListener(listener);
    }

    /**
     * Valid means a condition is chosen and either it needs no key or a key is selected.
     */
    public boolean isValidSelection()
    {
        ComparisonCondition c = (ComparisonCondition)jListConds.getSelectedValue();
        return c!=null && (
                c.isAcceptAnything() ||
                c.isAcceptNothing() ||
                jListKeys.getSelectedValue() !=null);
    }

    /**
     * Expects isValidSelection to be true; the dialog enables OK only in that case. The key may be
     * null for conditions that need none.
     */
    public void process()
    {
        assumer = new ComparingAssumer(jListKeys.getSelectedValue(),
            (ComparisonCondition)jListConds.getSelectedValue());
         // An accept-anything condition is stored as a null filter, which the model's row matching
         // treats as no restriction.
         if (assumer.getCondition().isAcceptAnything())
         {
            assumer=null;
         }

        tableModel.setColumnFilter(column,assumer);
    }



}
