/*
 * Tests the decorations that TableConfigurator and ActionTables add to a JTable: sums in the
 * header, column filters, column choice, and groups of tables that share these settings. Each test
 * shows its table in a frame kept in frame, which tearDown disposes after the test. Menu actions
 * are reached the way a user reaches them: a right-click on a column header, then a lookup of the
 * item in one of the popup's submenus. Sums are read from the label starting with "= " in the
 * header renderer's component. Filters are also set directly on the FilterableTableModel found in
 * the table's model chain.
 */
package oit.swing.table;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.CompletableFuture;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.MenuSelectionManager;
import javax.swing.table.JTableHeader;

import oit.util.assumer.ComparingAssumer;
import oit.util.assumer.ComparisonCondition;

import org.junit.After;
import org.junit.Test;

public class DecoratedTablesTest {

    /**
     * Set by show; every test calls show, so tearDown always finds a frame to dispose.
     */
    private JFrame frame;

    @After
    public void tearDown() throws Exception {
        onEdt(() -> frame.dispose());
    }

    static TypedTableModel model() {
        // Three rows r1, r2, r3 with qty 1, 2, 3, so the full qty sum is 6.
        TypedTableModel m = new TypedTableModel(new String[]{"name", "qty"}, new Class[]{String.class, Integer.class});
        for (int i = 1; i <= 3; i++) m.addRow(new Object[]{"r" + i, i});
        return m;
    }

    private void show(Component c) throws Exception {
        onEdt(() -> {
            frame = new JFrame();
            frame.add(c);
            frame.pack();
            frame.setVisible(true);
        });
    }

    /** A table set up by configureAll, as a program joins it, shown in a frame. */
    private JTable shownConfigured() throws Exception {
        JTable t = new JTable(model());
        // After configuration t.getModel() is an outer decorating model, which is why the tests
        // look up FilterableTableModel with DecoratingTableModelFinder.
        TableConfigurator.configureAll(t);
        show(new JScrollPane(t));
        return t;
    }

    /** Right-clicks the column's header and returns the item of the popup's submenu. */
    static JMenuItem item(JTable t, String column, String menu, String text) throws Exception {
        return item(t, column, menu, text, MouseEvent.MOUSE_RELEASED);
    }

    static JMenuItem item(JTable t, String column, String menu, String text, int id) throws Exception {
        return onEdt(() -> {
            JTableHeader h = t.getTableHeader();
            Rectangle r = h.getHeaderRect(t.getColumnModel().getColumnIndex(column));
            // The event has the popup-trigger flag and button 3; id lets a caller make the press
            // rather than the release the trigger.
            h.dispatchEvent(new MouseEvent(h, id, 0, 0, r.x + 2, r.y + 2, 1, true, MouseEvent.BUTTON3));
            // The header's popup is expected as the first element of the selection path; clearing
            // the path closes it so no popup stays open between picks.
            JPopupMenu p = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            MenuSelectionManager.defaultManager().clearSelectedPath();
            // Each top-level entry of the popup is treated as a submenu, and its items are
            // searched for the wanted menu and item text; no match throws an AssertionError naming
            // both.
            for (Component m : p.getComponents())
                for (Component i : ((JMenu) m).getMenuComponents())
                    if (((JMenu) m).getText().equals(menu) && ((JMenuItem) i).getText().equals(text)) return (JMenuItem) i;
            throw new AssertionError(menu + " / " + text);
        });
    }

    static void pick(JMenuItem i) throws Exception {
        // doClick(0) fires the action without the pressed-look delay.
        onEdt(() -> i.doClick(0));
    }

    private static String sum(JTable t, int column) throws Exception {
        return onEdt(() -> {
            // Row -1 asks the header renderer for the header of the column.
            Component c = t.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(t, null, false, false, -1, column);
            JLabel l = find(c, JLabel.class, x -> x.getText().startsWith("= "));
            // Null means the sum label is missing or hidden.
            return l != null && l.isVisible() ? l.getText() : null;
        });
    }

    @Test
    public void configureAllOffersSumsFiltersAndColumnChoice() throws Exception {
        JTable t = shownConfigured();
        // The qty sum 1+2+3 = 6 appears as "0,06 Kč", so the header formats the sum as hundredths
        // of the currency unit.
        assertEquals("= 0,06 Kč", sum(t, 1));
        // The same item toggles: the first pick hides the sum, the second shows it again.
        pick(item(t, "qty", "součty", "zobrazovat součty"));
        assertNull(sum(t, 1));
        pick(item(t, "qty", "součty", "zobrazovat součty"));

        CompletableFuture<Void> f = whenDialogShows(d -> {
            // The condition at index 6 of the list with value 1 must leave qty 2 and 3: two rows,
            // r2 first, and a sum of 5 shown as "0,05 Kč".
            find(d, JList.class, l -> l.getModel().getElementAt(0) instanceof ComparisonCondition).setSelectedValue(ComparisonCondition.COMPARABLE_INSTANCES[6], false);
            find(d, JList.class, l -> l.getModel().getElementAt(0).equals(1)).setSelectedValue(1, false);
            click(d, "OK");
        });
        pick(item(t, "qty", "filtry", "nastavit filtr u sloupce"));
        await(f);
        assertEquals(2, t.getRowCount());
        assertEquals("r2", t.getValueAt(0, 0));
        assertEquals("= 0,05 Kč", sum(t, 1));

        // "vše" stores no filter for the column
        f = whenDialogShows(d -> {
            find(d, JList.class, l -> l.getModel().getElementAt(0) instanceof ComparisonCondition).setSelectedIndex(0);
            click(d, "OK");
        });
        pick(item(t, "qty", "filtry", "nastavit filtr u sloupce"));
        await(f);
        // With no filter stored for qty, all three rows are back.
        assertEquals(3, t.getRowCount());

        ((FilterableTableModel) DecoratingTableModelFinder.find(t.getModel(), FilterableTableModel.class))
            .setColumnFilter("name", new ComparingAssumer("r3", ComparisonCondition.COMPARABLE_INSTANCES[2]));
        // The direct filter on name takes effect at once: only r3 remains.
        assertEquals(1, t.getRowCount());
        pick(item(t, "qty", "filtry", "odstranit všechny filtry"));
        // "odstranit všechny filtry" drops the name filter too, though it was picked from the qty
        // header.
        assertEquals(3, t.getRowCount());

        pick(item(t, "name", "výběr sloupců", "skrýt tento sloupec"));
        assertEquals(1, t.getColumnCount());
        assertEquals("qty", t.getColumnName(0));
        pick(item(t, "qty", "výběr sloupců", "skrýt tento sloupec")); // the last column stays
        assertEquals(1, t.getColumnCount());
        pick(item(t, "qty", "výběr sloupců", "zobrazit všechny sloupce"));
        assertEquals(2, t.getColumnCount());
        f = whenDialogShows(d -> {
            // Unticking qty in the column dialog leaves only name visible.
            find(d, JCheckBox.class, c -> c.getText().equals("qty")).doClick();
            click(d, "OK");
        });
        pick(item(t, "qty", "výběr sloupců", "nastavit zobrazení sloupců"));
        await(f);
        assertEquals(1, t.getColumnCount());
        assertEquals("name", t.getColumnName(0));
    }

    @Test
    public void headersFollowDraggedColumns() throws Exception {
        JTable all = shownConfigured();
        onEdt(() -> {
            JTable f = new JTable(model()), s = new JTable(model());
            TableConfigurator.configureFilterable(f);
            TableConfigurator.configureSumming(s);
            for (JTable t : new JTable[]{all, f, s}) {
                // Moving view column 0 to 1 puts qty first; for all three configurations the
                // header renderer must then show qty at view column 0.
                t.getColumnModel().moveColumn(0, 1);
                Component c = t.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(t, null, false, false, -1, 0);
                assertNotNull(find(c, JLabel.class, l -> l.getText().equals("qty")));
            }
        });
    }

    @Test
    public void headerPopupEndsTheDragItsPressBegan() throws Exception {
        JTable t = shownConfigured();
        // the release goes to the popup's window, not to the header
        pick(item(t, "name", "výběr sloupců", "skrýt tento sloupec", MouseEvent.MOUSE_PRESSED));
        // Paints the table after the press-triggered popup; qty must then be first, which means
        // name was hidden and not left mid-drag by the press.
        onEdt(() -> t.paint(new BufferedImage(t.getWidth(), t.getHeight(), BufferedImage.TYPE_INT_RGB).createGraphics()));
        assertEquals("qty", t.getColumnName(0));
    }

    @Test
    public void defaultsOfAnUngroupedTableShowEverything() throws Exception {
        JTable t = shownConfigured();
        ((FilterableTableModel) DecoratingTableModelFinder.find(t.getModel(), FilterableTableModel.class))
            .setColumnFilter("name", new ComparingAssumer("r3", ComparisonCondition.COMPARABLE_INSTANCES[2]));
        pick(item(t, "name", "výběr sloupců", "skrýt tento sloupec"));
        // Without a group, the defaults restore both the filtered rows and the hidden column, so
        // the table shows everything again.
        pick(item(t, "qty", "filtry", "výchozí nastavení"));
        pick(item(t, "qty", "výběr sloupců", "výchozí nastavení"));
        assertEquals(3, t.getRowCount());
        assertEquals(2, t.getColumnCount());
    }

    @Test
    public void groupSharesFiltersAndColumnsAndRestoresDefaults() throws Exception {
        // The group has a default filter config and a column config showing only name; both tables
        // of ActionTables join it by this name.
        DecoratingTableModelGroup.createGroup("decoratedTablesTest", new FilterableTableModelConfig(),
            new ProjectableTableModelConfig(new String[]{"name", "qty"}, java.util.Arrays.asList("name")));
        // The abstract hooks stay empty; only the two tables are used.
        ActionTables at = new ActionTables(model(), "decoratedTablesTest", model(), "decoratedTablesTest") {
            protected void actionDetail() {}
            protected void actionPrintItem() {}
            protected void checkActionAvilability() {}
            protected void actionAvilabilityOnSelect(Object o) {}
        };
        show(at);
        JTable a = at.tables[0], b = at.tables[1];
        // The second table starts with the group's one-column default.
        assertEquals(1, b.getColumnCount());
        pick(item(a, "name", "výběr sloupců", "zobrazit všechny sloupce"));
        // Showing all columns from table a also changes table b, so the column config is shared.
        assertEquals(2, b.getColumnCount());
        ((FilterableTableModel) DecoratingTableModelFinder.find(a.getModel(), FilterableTableModel.class))
            .setColumnFilter("qty", new ComparingAssumer(2, ComparisonCondition.COMPARABLE_INSTANCES[4]));
        // A filter set on a narrows b to one row, so filters are shared too.
        assertEquals(1, b.getRowCount());

        // Defaults picked from b reset a as well: all three rows, and the group's single visible
        // column for both tables.
        pick(item(b, "qty", "filtry", "výchozí nastavení"));
        assertEquals(3, a.getRowCount());
        pick(item(b, "qty", "výběr sloupců", "výchozí nastavení"));
        assertEquals(1, a.getColumnCount());
        assertEquals(1, b.getColumnCount());
    }
}
