/*
 * Unit tests for the decorating table models, run without any component. FilterableTableModel must
 * keep its map of visible rows in step with inserts, updates and removals in the back model, and
 * translate them into events at view rows. SummingTableModel totals number and Countable columns,
 * and ProjectableTableModel reports back-model changes at view columns.
 * ProjectableTableModelConfig keeps column order and refuses duplicate names. Each decorator wraps
 * a TypedTableModel and follows its changes through events.
 */
package oit.swing.table;

import static org.junit.Assert.*;

import oit.text.FarthingFormat;
import oit.util.Countable;
import oit.util.assumer.ComparingAssumer;
import oit.util.assumer.ComparisonCondition;

import org.junit.Test;

public class TableModelRulesTest {

    /**
     * With value 0 the results below show that this condition drops rows equal to 0.
     */
    private static final ComparisonCondition NOT_EQUAL = ComparisonCondition.BASIC_INSTANCES[3];

    /**
     * Column 0 of every visible row, concatenated into one string.
     */
    private static String values(FilterableTableModel m) {
        StringBuilder s = new StringBuilder();
        for (int r = 0; r < m.getRowCount(); r++) s.append(m.getValueAt(r, 0));
        return s.toString();
    }

    @Test
    public void filterKeepsIndicesThroughBackChanges() {
        TypedTableModel back = new TypedTableModel(new String[]{"n"}, new Class[]{Integer.class});
        for (int n : new int[]{1, 0, 2, 0, 3}) back.addRow(new Object[]{n});
        FilterableTableModel m = new FilterableTableModel(back);
        StringBuilder events = new StringBuilder();
        m.addTableModelListener(e -> events.append(" " + e.getType() + ":" + e.getFirstRow()));
        // The zeros are filtered out, so back values 1,0,2,0,3 show as 123.
        m.setColumnFilter("n", new ComparingAssumer(0, NOT_EQUAL));
        assertEquals("123", values(m));
        back.insertRow(1, new Object[]{5});
        assertEquals("1523", values(m));
        back.insertRow(0, new Object[]{0});
        // After the 0 inserted at the top, back row 3 is the old 0 between 5 and 2; setting it to
        // 7 lets it pass, so it appears at view row 2.
        back.setValueAt(7, 3, 0);
        assertEquals("15723", values(m));
        // The 1 becomes 0 and leaves the view (delete at view 0); the 5 becomes 9 and stays
        // (update at view 0); removeRow(2) deletes that 9, and removeRow(0) drops a hidden 0.
        back.setValueAt(0, 1, 0);
        back.setValueAt(9, 2, 0);
        back.removeRow(2);
        back.removeRow(0);
        assertEquals("723", values(m));
        // Event types are 1 for insert, 0 for update and -1 for delete, each with its view row;
        // changes to rows the filter hides fire no event.
        assertEquals(" 0:0 1:1 1:2 -1:0 0:0 -1:0", events.toString());
        // Removing straight from the data vector fires nothing, so fireTableDataChanged is needed
        // to rebuild the view: 0,7,2,0,3 loses the 7 and shows 23.
        back.getDataVector().remove(1);
        back.fireTableDataChanged();
        assertEquals("23", values(m));
    }

    @Test
    public void filterChangesFireFilterEventsAndRefilter() {
        TypedTableModel back = new TypedTableModel(new String[]{"s", "n"}, new Class[]{String.class, Integer.class});
        back.addRow(new Object[]{"a", 1});
        back.addRow(new Object[]{"b", 0});
        FilterableTableModel m = new FilterableTableModel(back);
        StringBuilder events = new StringBuilder();
        // Each filter event is recorded as the column index, then whether the old filter and the
        // new filter are non-null.
        m.addFilterListener(e -> events.append(" " + e.getColumn() + (e.getOldFilter() != null) + (e.getNewFilter() != null)));
        ComparingAssumer f = new ComparingAssumer(0, NOT_EQUAL);
        m.setColumnFilter("n", f);
        // Setting the same filter again fires no second event.
        m.setColumnFilter("n", f);
        assertEquals(1, m.getRowCount());
        // accept anything is kept as null for the column
        m.setColumnFilter("n", null);
        assertEquals(2, m.getRowCount());
        m.setColumnFilter("s", new ComparingAssumer("b", ComparisonCondition.BASIC_INSTANCES[2]));
        assertEquals("b", values(m));
        // Only s still has a filter, so removing all fires a single event, for column 0.
        m.remAllColumnFilters();
        assertEquals(2, m.getRowCount());
        assertEquals(" 1falsetrue 1truefalse 0falsetrue 0truefalse", events.toString());
    }

    @Test
    public void sumsOfNumberAndCountableColumns() {
        TypedTableModel back = new TypedTableModel(new String[]{"n", "c", "s"}, new Class[]{Integer.class, Countable.class, String.class});
        // Countable cells add their counts, 150 + 50 = 200; null cells are skipped, so n sums to 1
        // and later to 1 + 4 = 5.
        back.addRow(new Object[]{1, (Countable) () -> 150, "x"});
        back.addRow(new Object[]{null, (Countable) () -> 50, "y"});
        SummingTableModel m = new SummingTableModel(back);
        assertEquals(1, m.getSum(0));
        assertEquals(200, m.getSum(1));
        assertFalse(m.isSummable(2));
        // A row added to the back model is counted without building a new SummingTableModel.
        back.addRow(new Object[]{4, null, "z"});
        assertEquals(5, m.getSum(0));
        assertEquals(200, m.getSum(1));
        // A column without a class makes the constructor throw, naming the column in the message.
        back.setColumnClass(2, null);
        try {
            new SummingTableModel(back);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("s has not defined class", e.getMessage());
        }
    }

    @Test
    public void longAmountsAndTheBarePanel() {
        TypedTableModel back = new TypedTableModel(new String[]{"n"}, new Class[]{Long.class});
        // 5000000000 is beyond the int range, and the sum keeps it as a long.
        back.addRow(new Object[]{5000000000L});
        assertEquals(5000000000L, new SummingTableModel(back).getSum(0));
        CurrencyRenderer r = new CurrencyRenderer();
        r.setValue(5000000000L);
        assertEquals(FarthingFormat.INSTANCE_CURRENCY.format(5000000000L), r.getText());
        // A new configurator has no valid selection.
        assertFalse(new FilterableColumnConfigurator().isValidSelection());
    }

    @Test
    public void projectionForwardsUpdatesAtViewColumns() {
        TypedTableModel back = new TypedTableModel(new String[]{"a", "b"}, new Class[]{Integer.class, Integer.class});
        back.addRow(new Object[]{1, 2});
        ProjectableTableModel m = new ProjectableTableModel(back);
        // With a hidden, b becomes view column 0: the change in b arrives as column 0 and the
        // change in hidden a fires nothing.
        m.setColumnVisible("a", false);
        StringBuilder events = new StringBuilder();
        m.addTableModelListener(e -> events.append(e.getColumn()));
        back.setValueAt(3, 0, 1);
        back.setValueAt(4, 0, 0);
        assertEquals("0", events.toString());
    }

    @Test
    public void projectableConfigKeepsOrderAndRefusesDuplicates() {
        // Visible columns come in the order of the column array, not of the given list, so c, a
        // becomes a, c.
        ProjectableTableModelConfig c = new ProjectableTableModelConfig(new String[]{"a", "b", "c"}, java.util.Arrays.asList("c", "a"));
        StringBuilder events = new StringBuilder();
        c.addPropertyChangeListener(e -> events.append(String.join("", (String[]) e.getNewValue())).append(' '));
        assertArrayEquals(new String[]{"a", "c"}, c.getColumnsVisible());
        c.setColumnVisible("b", true);
        c.setColumnVisible("b", true);
        c.setColumnsVisible(new String[]{"c", "b", "a"});
        c.setColumnVisible("a", false);
        c.setAllColumnsVisible();
        // b twice fires once (abc); the reordered array gives the same visible set and fires
        // nothing; hiding a gives bc; showing all gives abc.
        assertEquals("abc bc abc ", events.toString());
        ProjectableTableModelConfig clone = c.clone();
        clone.setColumnVisible("a", false);
        // Changing the clone leaves the original unchanged.
        assertTrue(c.isColumnVisible("a"));
        try {
            new ProjectableTableModelConfig(new String[]{"a", "b", "a", "a"});
            fail();
        } catch (IllegalArgumentException e) {
            // Each extra occurrence is listed: a appears three times, so two duplicates give "a a
            // ".
            assertEquals("Duplicate columns: a a ", e.getMessage());
        }
    }
}
