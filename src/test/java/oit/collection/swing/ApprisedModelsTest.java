/*
 * Checks that Swing models over one OrderedApprisingSet follow its adds and removes. These are a
 * table model seen through the filter, sum and projection decorators that TableConfigurator
 * installs, and list and combo models firing ListDataEvents. The second test uses a minimal
 * apprising collection that reports only removals.
 */
package oit.collection.swing;

import static org.junit.Assert.*;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oit.collection.OrderedApprisingCollection;
import oit.collection.OrderedApprisingSet;
import oit.collection.OrderedSetImpl;
import oit.collection.event.ItemMoveEvent;
import oit.collection.event.ItemMovedListener;
import oit.swing.table.DecoratingTableModelFinder;
import oit.swing.table.FilterableTableModel;
import oit.swing.table.ProjectableTableModel;
import oit.swing.table.SummingTableModel;
import oit.swing.table.TableConfigurator;
import oit.util.Property;
import oit.util.assumer.ComparingAssumer;
import oit.util.assumer.ComparisonCondition;

import org.junit.Test;

public class ApprisedModelsTest {

    /**
     * Bean with the properties amount and name, which the Introspector lists in that order; items
     * sort by name.
     */
    public static class Item implements Comparable<Item> {
        private final String name;
        private final int amount;

        Item(String name, int amount) {
            this.name = name;
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public int getAmount() {
            return amount;
        }

        public int compareTo(Item o) {
            return name.compareTo(o.name);
        }
    }

    /**
     * Joins the last column of each visible row, which here is the name.
     */
    private static String rows(JTable t) {
        StringBuilder s = new StringBuilder();
        for (int r = 0; r < t.getRowCount(); r++) s.append(t.getValueAt(r, t.getColumnCount() - 1));
        return s.toString();
    }

    @Test
    public void modelsFollowTheSetThroughDecorators() {
        OrderedApprisingSet<Item> set = new OrderedApprisingSet<Item>();
        Item a = new Item("a", 1), b = new Item("b", 2), c = new Item("c", 3), d = new Item("d", 4);
        set.add(b);
        set.add(d);
        VersedTableModel<Item> model = new VersedTableModel<Item>(new VersedTableDefinition<Item>(Item.class), set);
        assertEquals(Item.class, model.getRowClass());
        JTable t = new JTable(model);
        // Wraps the model in decorators; the filter set next keeps rows whose amount is at least
        // 2, COMPARABLE_INSTANCES[7] being ≥.
        TableConfigurator.configureAll(t);
        ((FilterableTableModel) DecoratingTableModelFinder.find(t.getModel(), FilterableTableModel.class))
            .setColumnFilter("amount", new ComparingAssumer(2, ComparisonCondition.COMPARABLE_INSTANCES[7]));
        SummingTableModel sums = (SummingTableModel) DecoratingTableModelFinder.find(t.getModel(), SummingTableModel.class);

        StringBuilder events = new StringBuilder();
        ListDataListener l = new ListDataListener() {
            public void intervalAdded(ListDataEvent e) {
                events.append("+" + e.getIndex0());
            }

            public void intervalRemoved(ListDataEvent e) {
                events.append("-" + e.getIndex0());
            }

            public void contentsChanged(ListDataEvent e) {
            }
        };
        ApprisedListModel<Item> list = new ApprisedListModel<Item>(set);
        ApprisedComboModel<Item> combo = new ApprisedComboModel<Item>(set);
        list.addListDataListener(l);
        combo.addListDataListener(l);

        assertEquals("bd", rows(t));
        set.add(c);
        set.add(a);
        // a has amount 1 and is hidden, so the table shows three of the four items.
        assertEquals("bcd", rows(t));
        // Column 0 is amount, summed over visible rows: 2 + 3 + 4 = 9, and after c goes, 2 + 4 =
        // 6.
        assertEquals(9, sums.getSum(0));
        set.remove(c);
        assertEquals("bd", rows(t));
        assertEquals(6, sums.getSum(0));
        // Each change reaches the listener twice, from list and combo: c added at 1, a added at 0,
        // then c removed from index 2 in a, b, c, d.
        assertEquals("+1+1+0+0-2-2", events.toString());
        // List and combo models are unfiltered, so they still hold a and count three items.
        assertSame(a, combo.getElementAt(0));
        assertEquals(3, list.getSize());

        ((ProjectableTableModel) t.getModel()).setConfig(
            VersedUtils.propertiesToProjectableConfig(Item.class, new Property[]{Property.avilableProperties(Item.class)[1]}));
        // After projecting to the name property alone, one column remains and the amount filter
        // still hides a.
        assertEquals(1, t.getColumnCount());
        assertEquals("name", t.getColumnName(0));
        assertEquals("bd", rows(t));
    }

    /** An apprising collection that is no OrderedApprisingSet. */
    static class Apprising extends OrderedSetImpl<String> implements OrderedApprisingCollection<String> {
        /**
         * Holds the one listener; removing is ignored.
         */
        private ItemMovedListener<String> l;

        public void addItemMovedListener(ItemMovedListener<String> l) {
            this.l = l;
        }

        public void removeItemMovedListener(ItemMovedListener<String> l) {
        }

        /**
         * Reports the removed item with the index it had.
         */
        protected void removed(String item, int index) {
            l.itemRemoved(new ItemMoveEvent<String>(this, item, index));
        }
    }

    @Test
    public void listModelReportsARemovalFromAnyApprisingCollection() {
        Apprising c = new Apprising();
        c.add("a");
        c.add("b");
        JList<String> view = new JList<String>(new ApprisedListModel<String>(c));
        // Selecting b at 1 and then removing a must move the selection to 0, which JList does only
        // on the model's removal event.
        view.setSelectedIndex(1);
        c.remove("a");
        assertEquals(0, view.getSelectedIndex());
    }
}
