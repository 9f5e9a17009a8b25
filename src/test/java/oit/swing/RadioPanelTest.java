/*
 * Tests RadioPanel, a list-like panel that shows one radio button per element of its
 * DefaultListModel. Selection is read back by index, by value or by the element's custom value,
 * and each change fires a list selection event for that one index. Model changes and clicks run on
 * the Swing thread, and the assertions read the result afterwards.
 */
package oit.swing;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.DefaultListModel;
import javax.swing.JRadioButton;

import oit.swing.radiopanel.CustomElement;

import org.junit.Test;

public class RadioPanelTest {

    @Test
    public void buttonPerElementAndSelectionEvents() throws Exception {
        RadioPanel panel = onEdt(() -> new RadioPanel());
        List<Integer> events = new ArrayList<Integer>();
        onEdt(() -> {
            // The panel's default model is a DefaultListModel, and adding to it adds buttons.
            DefaultListModel<Object> model = (DefaultListModel<Object>)panel.getModel();
            model.addElement(new CustomElement("hotově", "H"));
            model.addElement(new CustomElement("kartou", "K"));
            model.addElement(new CustomElement("převodem", "P"));
            // The listener is attached after the elements are added, so the automatic initial
            // selection is not recorded.
            panel.addListSelectionListener(e -> {
                assertEquals(e.getFirstIndex(), e.getLastIndex());
                events.add(e.getFirstIndex());
            });
        });
        assertEquals(3, panel.getComponentCount());
        JRadioButton third = (JRadioButton)panel.getComponent(2);
        assertEquals("převodem", third.getText());
        // The first button is selected without any click, and its CustomElement's second argument,
        // "H", is what getSelectedCustomElement returns.
        assertTrue(((JRadioButton)panel.getComponent(0)).isSelected());
        assertEquals("H", panel.getSelectedCustomElement());

        onEdt(() -> third.doClick());
        assertEquals(2, panel.getSelectedIndex());
        assertEquals("P", panel.getSelectedCustomElement());
        onEdt(() -> panel.setSelectedCustomElement("K"));
        assertEquals("kartou", panel.getSelectedValue().toString());
        // Only the click (index 2) and setSelectedCustomElement (index 1) fired events, in that
        // order.
        assertEquals(List.of(2, 1), events);
        try {
            // An unknown custom value throws NoSuchElementException instead of leaving the
            // selection as it was.
            panel.setSelectedCustomElement("X");
            fail();
        } catch (NoSuchElementException e) {
        }
    }

    @Test
    public void enabledAndInsertedBeforeKeepsIndexes() throws Exception {
        RadioPanel panel = onEdt(() -> new RadioPanel());
        assertTrue(panel.isEnabled());
        DefaultListModel<Object> model = (DefaultListModel<Object>)panel.getModel();
        onEdt(() -> {
            model.addElement("a");
            model.addElement("c");
            // Inserting at index 1 puts the new button at component index 1, so buttons keep the
            // order of the model.
            model.insertElementAt("b", 1);
            click(panel, "b");
        });
        assertEquals("b", ((JRadioButton)panel.getComponent(1)).getText());
        assertEquals("b", panel.getSelectedValue());
    }
}
