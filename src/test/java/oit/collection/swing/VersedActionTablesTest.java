/*
 * Drives VersedActionTables with two tables on the event dispatch thread. It checks that item
 * actions in the action panel and in the rows' popup are enabled only for a selected row, and that
 * a right press selects the row under it. It also checks that detail opens a dialog showing the
 * item and that item print asks a Fillable row for its filler. Dialogs are caught with
 * whenDialogShows, armed before the action that opens them.
 */
package oit.collection.swing;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.CompletableFuture;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import org.junit.Test;

import oit.collection.OrderedApprisingSet;
import oit.report.Fillable;
import oit.report.TemplateFiller;
import oit.swing.ActionPanel;
import oit.swing.LabelledTextField;
import oit.swing.table.DecoratingTableModelFinder;
import oit.swing.table.FilterableTableModel;
import oit.util.assumer.ComparingAssumer;
import oit.util.assumer.ComparisonCondition;

public class VersedActionTablesTest {

	/**
	 * Bean with the properties count and name, sorted by name.
	 */
	public static class Item implements Comparable<Item> {
		private final String name;
		public Item(String name) { this.name = name; }
		public String getName() { return name; }
		public int getCount() { return name.length(); }
		public int compareTo(Item o) { return name.compareTo(o.name); }
		public String toString() { return name; }
	}

	/** A printable row; the filler is only counted, so nothing reaches a printer. */
	public static class Ticket extends Item implements Fillable {
		int asked;
		public Ticket(String name) { super(name); }
		/**
		 * Counts calls and returns no filler; the print action then shows a dialog, which the test
		 * closes.
		 */
		public TemplateFiller getFiller() { asked++; return null; }
		public void wasPrinted() { }
	}

	static class Tables extends VersedActionTables {
		Tables(VersedTableModel<Item> m1, VersedTableModel<Item> m2) { super(m1, null, m2, null); }
		protected void actionAvilabilityOnSelect(Object selectedTable) { }
		/**
		 * Exposes the inherited popup menu so tests can find its items.
		 */
		JPopupMenu popup() { return jPopupMenu1; }
	}

	static VersedTableModel<Item> model(Item... items) {
		OrderedApprisingSet<Item> set = new OrderedApprisingSet<Item>();
		VersedTableModel<Item> m = new VersedTableModel<Item>(new VersedTableDefinition<Item>(Item.class), set);
		// Items go in after the model is built, so they reach it through the set's events.
		for (Item i : items) set.add(i);
		return m;
	}

	@Test
	public void newPanelHasNoItemActions() throws Exception {
		// Nothing is selected yet, so both item actions are off.
		Tables t = onEdt(() -> new Tables(model(new Ticket("a")), model(new Item("b"))));
		assertFalse(find(t, ActionPanel.class).isEnabled("detail položky"));
		assertFalse(find(t, ActionPanel.class).isEnabled("tisk položky"));
	}

	@Test
	public void rightPressSelectsTheRowForThePopup() throws Exception {
		Tables t = onEdt(() -> new Tables(model(new Item("a")), model(new Item("b"), new Item("věc"))));
		JFrame f = onEdt(() -> { JFrame fr = new JFrame(); fr.add(t); fr.setSize(600, 400); fr.setVisible(true); return fr; });
		JTable t1 = find(t, JTable.class), t2 = find(t, JTable.class, x -> x != t1);
		try {
			onEdt(() -> t1.setRowSelectionInterval(0, 0));
			// One and a half rows down is the middle of row 1, which holds věc since b sorts
			// first.
			int y = t2.getRowHeight() * 3 / 2;
			onEdt(() -> t2.dispatchEvent(new MouseEvent(t2, MouseEvent.MOUSE_PRESSED, 0,
				InputEvent.BUTTON3_DOWN_MASK, 5, y, 1, true, MouseEvent.BUTTON3)));
			// The right press selected the row under it.
			assertEquals(1, t2.getSelectedRow());
			CompletableFuture<Void> browser = whenDialogShows(d -> {
				try {
					assertNotNull(find(d, LabelledTextField.class, x -> x.getText().equals("věc")));
				} finally {
					d.dispose();
				}
			});
			// The popup is hidden first, then its detail item is clicked, which should open a
			// dialog showing the name věc.
			onEdt(() -> { t.popup().setVisible(false); find(t.popup(), JMenuItem.class, m -> m.getText().equals("detail položky")).doClick(); });
			await(browser);
		} finally {
			onEdt(() -> f.dispose());
		}
	}

	@Test
	public void actionsFollowTheSelectionAndReachBrowserAndPrinter() throws Exception {
		Ticket ticket = new Ticket("lístek");
		Item item = new Item("věc");
		// Rows sort as a, lístek, so row 1 is the ticket.
		Tables t = onEdt(() -> new Tables(model(new Ticket("a"), ticket), model(item)));
		JFrame f = onEdt(() -> { JFrame fr = new JFrame(); fr.add(t); fr.setSize(600, 400); fr.setVisible(true); return fr; });
		ActionPanel panel = find(t, ActionPanel.class);
		JTable t1 = find(t, JTable.class), t2 = find(t, JTable.class, x -> x != t1);
		try {
			onEdt(() -> t1.setRowSelectionInterval(1, 1));
			assertSame(ticket, t.getSelectedObject());
			// behind a filter, the selected row still gives its own object
			FilterableTableModel filter = (FilterableTableModel) DecoratingTableModelFinder.find(t1.getModel(), FilterableTableModel.class);
			// The filter name ≠ a leaves only lístek, now at view row 0, and selecting that row
			// must still give the ticket.
			onEdt(() -> { filter.setColumnFilter("name", new ComparingAssumer("a", ComparisonCondition.BASIC_INSTANCES[3])); t1.setRowSelectionInterval(0, 0); });
			assertSame(ticket, t.getSelectedObject());
			// The ticket is Fillable, so print is on too.
			assertTrue(panel.isEnabled("tisk položky") && panel.isEnabled("detail položky"));
			onEdt(() -> t2.setRowSelectionInterval(0, 0));
			// Selecting in the second table clears the first, leaving one selected object.
			assertEquals(-1, t1.getSelectedRow());
			assertSame(item, t.getSelectedObject());
			// The plain Item is not Fillable, so print is off.
			assertFalse(panel.isEnabled("tisk položky"));

			// the rows' popup offers the same actions, enabled alike
			onEdt(() -> t2.dispatchEvent(new MouseEvent(t2, MouseEvent.MOUSE_PRESSED, 0,
				InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
			// A right press on the first row of the second table opens the popup, whose print item
			// is off like the panel's.
			JMenuItem detail = find(t.popup(), JMenuItem.class, m -> m.getText().equals("detail položky"));
			assertFalse(find(t.popup(), JMenuItem.class, m -> m.getText().equals("tisk položky")).isEnabled());
			CompletableFuture<Void> browser = whenDialogShows(d -> {
				try {
					assertNotNull(find(d, LabelledTextField.class, x -> x.getText().equals("věc")));
				} finally {
					d.dispose();
				}
			});
			onEdt(() -> { t.popup().setVisible(false); detail.doClick(); });
			await(browser);

			// With the filter still on, row 0 is the ticket; printing it asks for its filler once,
			// and the resulting dialog is closed.
			onEdt(() -> t1.setRowSelectionInterval(0, 0));
			CompletableFuture<Void> error = whenDialogShows(d -> close(d));
			onEdt(() -> click(panel, "tisk položky"));
			await(error);
			assertEquals(1, ticket.asked);

			CompletableFuture<Void> message = whenDialogShows(d -> {
				close(d);
				assertEquals("Tisk tabulek zatím není podporován..", find(d, JOptionPane.class).getMessage());
			});
			// Table print only shows this message.
			onEdt(() -> click(panel, "tisk tabulky"));
			await(message);

			// With no selection, only the item actions switch off.
			onEdt(() -> t1.clearSelection());
			assertNull(t.getSelectedObject());
			assertFalse(panel.isEnabled("detail položky"));
			assertTrue(panel.isEnabled("tisk tabulky"));
		} finally {
			onEdt(() -> f.dispose());
		}
	}
}
