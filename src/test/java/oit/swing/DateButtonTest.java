/*
 * Tests DateButton's chooser dialog. Its spinner opens at the button's current date. Storno leaves
 * the date, the text and the listeners untouched. OK stores the picked date, changes the text and
 * fires exactly one action event.
 */
package oit.swing;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.util.Date;
import java.util.concurrent.CompletableFuture;

import javax.swing.JFrame;
import javax.swing.JSpinner;

import org.junit.Test;

public class DateButtonTest {

    @Test
    public void picksDateThroughChooserStornoKeepsOld() throws Exception {
        Date old = new Date(1500000000000L), picked = new Date(1600000000000L);
        DateButton button = onEdt(() -> {
            DateButton b = new DateButton();
            // Places the button in a frame so it has a top-level ancestor before the chooser
            // opens.
            new JFrame().add(b);
            b.setDate(old);
            return b;
        });
        int[] fired = new int[1];
        button.addActionListener(e -> fired[0]++);
        String oldText = button.getText();
        // Storno runs first, so the OK round still finds the old date in the spinner, as the
        // assertion in the watcher requires.
        for (String answer : new String[] { "Storno", "OK" }) {
            CompletableFuture<Void> f = whenDialogShows(d -> {
                JSpinner spinner = find(d, JSpinner.class);
                assertEquals(old, spinner.getValue());
                spinner.setValue(picked);
                click(d, answer);
            });
            onEdt(() -> button.doClick());
            await(f);
            if (answer.equals("Storno")) {
                // assertSame means Storno keeps the very same Date object, not an equal copy.
                assertSame(old, button.getDate());
                assertEquals(oldText, button.getText());
                assertEquals(0, fired[0]);
            }
        }
        assertEquals(picked, button.getDate());
        assertNotEquals(oldText, button.getText());
        // The single event comes from the OK round; Storno fired none.
        assertEquals(1, fired[0]);
    }
}
