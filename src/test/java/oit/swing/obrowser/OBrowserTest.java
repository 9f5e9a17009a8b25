/*
 * Checks the object browser dialog on a two-node tree of Node beans. Node exposes a name, a
 * children list and a fixed tags array, which the browser shows as a read-only field and two inner
 * list tabs. Clicks on a list entry or a field open further tabs, and the popup on a tab closes
 * tabs until the dialog itself goes away. mouse dispatches synthetic events straight to a
 * component rather than posting them to the event queue.
 */
package oit.swing.obrowser;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.Test;

import oit.swing.LabelledTextField;

public class OBrowserTest {

	public static class Node {
		private final String name;
		private final List<Node> children = new ArrayList<Node>();
		public Node(String name) { this.name = name; }
		public String getName() { return name; }
		public List<Node> getChildren() { return children; }
		public String[] getTags() { return new String[] {"a", "b"}; }
		public String toString() { return name; }
	}

	static void mouse(Component c, int id, boolean popup, Point p) {
		// A popup event carries button 3 and its mask with the popup-trigger flag set; otherwise
		// it is a plain button 1 click with a click count of 1.
		c.dispatchEvent(new MouseEvent(c, id, 0, popup ? InputEvent.BUTTON3_DOWN_MASK : 0, p.x, p.y, 1, popup,
			popup ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1));
	}

	@Test
	public void dialogBrowsesPropertiesAndValuesInTabs() throws Exception {
		Node root = new Node("kořen");
		root.getChildren().add(new Node("dítě"));
		CompletableFuture<Void> done = whenDialogShows(d -> {
			try {
				JTabbedPane tabs = find(d, JTabbedPane.class);
				assertEquals("kořen", tabs.getTitleAt(0));
				assertFalse(find(tabs, LabelledTextField.class, f -> f.getText().equals("kořen")).isEditable());
				JTabbedPane lists = find(tabs.getComponentAt(0), JTabbedPane.class);
				assertEquals("children", lists.getTitleAt(0));
				assertEquals("tags", lists.getTitleAt(1));
				JList<?> children = find(lists, JList.class);
				children.setSelectedIndex(0);
				// A click on the selected child opens a tab titled by that child and selects it.
				mouse(children, MouseEvent.MOUSE_CLICKED, false, new Point(5, 5));
				assertEquals(2, tabs.getTabCount());
				assertEquals("dítě", tabs.getTitleAt(tabs.getSelectedIndex()));
				tabs.setSelectedIndex(0);
				// Clicking the same child again adds no second tab; the existing tab at index 1 is
				// selected again.
				mouse(children, MouseEvent.MOUSE_CLICKED, false, new Point(5, 5));
				assertEquals(2, tabs.getTabCount());
				assertEquals(1, tabs.getSelectedIndex());

				JTextField name = find(tabs, JTextField.class, f -> f.getText().equals("kořen"));
				// A click on the name field opens a third tab holding an OPropertiesView and
				// selects it.
				mouse(name, MouseEvent.MOUSE_CLICKED, false, new Point(5, 5));
				assertEquals(3, tabs.getTabCount());
				assertEquals(2, tabs.getSelectedIndex());
				assertTrue(tabs.getSelectedComponent() instanceof OPropertiesView);

				// the popup trigger on a tab selects the tab it closes
				Rectangle r = tabs.getBoundsAt(1);
				mouse(tabs, MouseEvent.MOUSE_PRESSED, true, new Point(r.x + 3, r.y + 3));
				JMenuItem close = find(d, JMenuItem.class, m -> m.getText().equals("Zavřít záložku"));
				close.doClick();
				assertEquals(2, tabs.getTabCount());
				assertEquals(-1, tabs.indexOfTab("dítě"));
				// Closing the two remaining tabs leaves the dialog without tabs, at which point it
				// must be disposed.
				close.doClick();
				close.doClick();
				assertFalse(d.isDisplayable());
			} finally {
				// Disposed in finally so that a failed assertion does not leave the dialog open
				// and block later tests.
				d.dispose();
			}
		});
		onEdt(() -> OBrowser.showDialog(new JPanel(), root));
		await(done);
	}

	@Test
	public void viewOfAnObjectWithNoSimpleValueBuilds() throws Exception {
		// a null name, no children and two tags: no field, one tab
		OPropertiesView v = onEdt(() -> new OPropertiesView(new Node(null)));
		assertEquals(1, find(v, JTabbedPane.class).getTabCount());
	}
}
