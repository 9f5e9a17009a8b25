/*
 * Drives the Swing dialogs and panels that edit classified-id series, finding components by type
 * or label and clicking buttons by their text. A test that opens a dialog first registers a
 * handler with whenDialogShows, then triggers the dialog, then awaits the handler's future. The
 * closing helper wraps a handler so that the dialog is closed even when a check fails. Changes
 * made through the factory dialog are observed through Context's private static collection named
 * changed.
 */
package oit.util.id.swing;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.Test;

import oit.ojb.Context;
import oit.swing.LabelledDateButton;
import oit.swing.LabelledTextField;
import oit.util.Duration;
import oit.util.id.ClassifiedId;
import oit.util.id.ClassifiedIdFactory;
import oit.util.id.ClassifiedIdFormatter;
import oit.util.id.CustomizableClassifiedIdFactory;
import oit.util.id.IdCustomizer.CustomizingResult;

public class ClassifiedIdDialogsTest {

    /** The text field of the labelled field with this label. */
    private static JTextField field(java.awt.Component root, String label) {
        // First finds the LabelledTextField whose label equals the text, then the JTextField
        // inside it.
        return find(find(root, LabelledTextField.class, l -> label.equals(l.getLabel())), JTextField.class);
    }

    /** Closes the dialog whatever the checks did, so that a failure cannot leave the test hanging. */
    private static Consumer<JDialog> closing(Consumer<JDialog> checks) {
        return d -> {
            try {
                checks.accept(d);
            } finally {
                close(d);
            }
        };
    }

    private static Collection<?> recorded() throws Exception {
        // Reflection gives access to the private field; get takes null because the field is
        // static.
        Field f = Context.class.getDeclaredField("changed");
        f.setAccessible(true);
        return (Collection<?>) f.get(null);
    }

    @Test
    public void customizerReturnsTheEditedNumberOrTheSuggestion() throws Exception {
        ClassifiedId suggested = new ClassifiedId("Faktury", new Date(), 7);
        DialogIdCustomizer customizer = new DialogIdCustomizer(null);
        // The dialog appears during customize, so the handler has to be registered before that
        // call.
        CompletableFuture<Void> f = whenDialogShows(closing(d -> {
            assertFalse(field(d, "číselná řada").isEnabled());
            assertFalse(find(d, LabelledDateButton.class).isEnabled());
            JTextField number = field(d, "číslo");
            number.setText("");
            // Typing "1", "a", "2" must leave "12", so the number field rejects the letter.
            for (String typed : new String[] { "1", "a", "2" }) number.replaceSelection(typed);
            assertEquals("12", number.getText());
            click(d, "upravit počítadlo číselné řady");
            click(d, "OK");
        }));
        CustomizingResult r = customizer.customize(suggested);
        await(f);
        assertEquals(12, r.getId().getOrder());
        assertEquals("Faktury", r.getId().getCategory());
        assertEquals(suggested.getDate(), r.getId().getDate());
        assertFalse(r.isUpdateCounter());

        // Closing without OK must return the very suggested instance, which assertSame checks.
        f = whenDialogShows(d -> close(d));
        r = customizer.customize(suggested);
        await(f);
        assertSame(suggested, r.getId());
    }

    @Test
    public void factoryDialogUpdatesRestoresAndResetsEachSeries() throws Exception {
        CustomizableClassifiedIdFactory fac = new CustomizableClassifiedIdFactory("Faktury");
        // A second series is created only so that the dialog has to list it as its own tab.
        new ClassifiedIdFactory("Objednávky");
        ClassifiedIdFormatter initial = fac.getFormat();
        Collection<?> context = recorded();
        // Cleared so that the later remove calls see only what the dialog recorded; each
        // successful remove also empties the collection for the next step.
        context.clear();
        CompletableFuture<Void> f = whenDialogShows(closing(d -> {
            JTabbedPane tabs = find(d, JTabbedPane.class);
            assertTrue(tabs.indexOfTab("Objednávky") >= 0);
            java.awt.Component tab = tabs.getComponentAt(tabs.indexOfTab("Faktury"));
            // These edits on the Faktury tab (period MONTH, counter 5, date pattern "yy", the
            // customizing checkbox) are checked on the factory after "upravit" is clicked.
            find(tab, JComboBox.class).setSelectedItem(Duration.MONTH);
            field(tab, "souč. hodnota počítadla").setText("5");
            field(tab, "formát data").setText("yy");
            click(tab, "před zaevidováním položky umožnit změnu přiřazeného čísla");
            click(tab, "upravit");
            assertEquals(Duration.MONTH, fac.getPeriod());
            assertEquals(5, fac.getAvilable());
            assertEquals("yy", fac.getFormat().getDateFormat().toPattern());
            assertTrue(fac.isCustomizable());
            assertTrue(context.remove(fac));

            // "původní" is expected to bring back the earlier values: period YEAR, counter 1, the
            // same formatter object and customizing off.
            click(tab, "původní");
            assertEquals(Duration.YEAR, fac.getPeriod());
            assertEquals(1, fac.getAvilable());
            assertSame(initial, fac.getFormat());
            assertFalse(fac.isCustomizable());
            assertTrue(context.remove(fac));

            // The collection is cleared after this apply, so the contains check below proves that
            // "výchozí" itself records the factory.
            find(tab, JComboBox.class).setSelectedItem(null);
            field(tab, "formát celého identifikátoru").setText("{2}");
            click(tab, "upravit");
            assertNull(fac.getPeriod());
            context.clear();
            // "výchozí" must set YEAR and the "{0}-{2}/{1}" pattern, and also write that pattern
            // back into the text field.
            click(tab, "výchozí");
            assertEquals(Duration.YEAR, fac.getPeriod());
            assertEquals("{0}-{2}/{1}", fac.getFormat().getGlobalFormat());
            assertEquals("{0}-{2}/{1}", field(tab, "formát celého identifikátoru").getText());
            assertTrue(context.contains(fac));
        }));
        new DClassifiedIdFactory(null).setVisible(true);
        await(f);
    }

    @Test
    public void changingThePeriodOfAStartedSeriesAsksFirst() throws Exception {
        ClassifiedIdFactory fac = new ClassifiedIdFactory("Dodací listy");
        // Setting the counter to 3 marks the series as started, so a period change must ask for
        // confirmation.
        fac.setAvilable(3);
        CClassifiedIdFactoryDialog panel = new CClassifiedIdFactoryDialog(fac);
        find(panel, JComboBox.class).setSelectedItem(Duration.MONTH);
        // Cancel comes first and keeps YEAR; OK then applies MONTH. The button texts come from
        // UIManager, so they match the current look and feel.
        for (String answer : new String[] { "cancelButtonText", "okButtonText" }) {
            CompletableFuture<Void> f = whenDialogShows(
                d -> click(d, UIManager.getString("OptionPane." + answer)));
            click(panel, "upravit");
            await(f);
            assertEquals(answer.startsWith("ok") ? Duration.MONTH : Duration.YEAR, fac.getPeriod());
        }
    }

    @Test
    public void formatterTryShowsASampleOrTheError() throws Exception {
        CClassifiedIdFormatter panel = new CClassifiedIdFormatter();
        panel.setFormatter(new ClassifiedIdFactory("Pokladna").getFormat());
        // The sample uses category "Řada", order 15 and the current date, so "000" gives "015".
        field(panel, "formát čísla").setText("000");
        click(panel, "vyzkoušet");
        String year = new SimpleDateFormat("yyyy").format(new Date());
        assertEquals("Řada-015/" + year, find(panel, JLabel.class, l -> l.getText().startsWith("Ř")).getText());

        // "q" is not a valid date pattern letter, so the error dialog's message must quote it.
        field(panel, "formát data").setText("q");
        // A one-element array lets the lambda store the message for the check after await.
        String[] message = new String[1];
        CompletableFuture<Void> f = whenDialogShows(closing(
            d -> message[0] = (String) find(d, JOptionPane.class).getMessage()));
        click(panel, "vyzkoušet");
        await(f);
        assertTrue(message[0], message[0].contains("'q'"));
    }
}
