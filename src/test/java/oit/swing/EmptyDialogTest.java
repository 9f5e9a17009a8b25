/*
 * Tests EmptyDialog and its CurrencyDialog and SpinnerDialog subclasses. Each test registers a
 * watcher for the next new dialog and then opens the dialog on the test thread. The watcher
 * answers by clicking a button or sending a window-closing event, and the test then checks the
 * value the dialog returns.
 */
package oit.swing;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.junit.Test;

public class EmptyDialogTest {

    /** Shows the dialog through showDialog from a component inside the frame or dialog. */
    private int show(java.awt.Container top, String button) throws Exception {
        JLabel inner = new JLabel("uvnitř");
        top.add(inner);
        JLabel comp = new JLabel("obsah");
        CompletableFuture<Void> f = whenDialogShows(d -> {
            assertSame(top, d.getOwner());
            assertSame(d, comp.getTopLevelAncestor());
            if (button == null) close(d);
            else click(d, button);
        });
        // Runs on the test thread and returns only after the watcher has answered.
        int value = EmptyDialog.showDialog(inner, true, "titulek", comp, EmptyDialog.OK_CANCEL_OPTION);
        await(f);
        return value;
    }

    @Test
    public void answersByButtonOrClosing() throws Exception {
        assertEquals(EmptyDialog.OK_OPTION, show(new JFrame(), "OK"));
        assertEquals(EmptyDialog.CANCEL_OPTION, show(new JDialog(), "Storno"));
        // Closing the window without a button yields OK_CANCEL_OPTION, the same constant passed as
        // the option type.
        assertEquals(EmptyDialog.OK_CANCEL_OPTION, show(new JFrame(), null));
    }

    @Test
    public void closingAfterAVetoedOkIsNoOk() throws Exception {
        EmptyDialog d = new EmptyDialog(new JFrame(), true, "t", new JTextField(), EmptyDialog.OK_CANCEL_OPTION) {
            // Returning false vetoes OK, so the OK click must not end the dialog.
            protected boolean onOk() { return false; }
        };
        CompletableFuture<Void> f = whenDialogShows(w -> {
            click(w, "OK");
            // Still showing after OK proves the veto kept the dialog open.
            assertTrue(w.isShowing());
            close(w);
        });
        d.setVisible(true);
        await(f);
        // A close after a vetoed OK reports the same as a plain close, never OK_OPTION.
        assertEquals(EmptyDialog.OK_CANCEL_OPTION, d.getValue());
    }

    @Test
    public void showsMessageAndComponent() throws Exception {
        JTextField comp = new JTextField("x");
        CompletableFuture<Void> f = whenDialogShows(d -> {
            assertEquals("titulek", d.getTitle());
            assertNotNull(find(d, JTextArea.class, t -> "zpráva".equals(t.getText())));
            assertTrue(comp.isShowing());
            click(d, "OK");
        });
        // This overload also takes a message, which the watcher finds as the text of a JTextArea.
        assertEquals(EmptyDialog.OK_OPTION,
            EmptyDialog.showDialog(new JFrame(), true, "titulek", "zpráva", comp, EmptyDialog.OK_OPTION));
        await(f);
    }

    @Test
    public void buttonsShowWholeBesideANarrowComponent() throws Exception {
        onEdt(() -> {
            EmptyDialog d = new EmptyDialog(new JFrame(), false, "t", new JTextField(), EmptyDialog.OK_CANCEL_OPTION);
            // whole checks every ancestor up to the window, so neither button may be clipped; the
            // panel holding the OK button must be exactly 33 pixels high.
            assertTrue(whole(d.getOkButton()) && whole(d.getCancelButton()));
            assertEquals(33, d.getOkButton().getParent().getHeight());
            d.dispose();
        });
    }

    @Test
    public void currencyDialogReturnsTypedAmount() throws Exception {
        // The initial 500 hundredths must show as "5,00".
        CurrencyDialog d = new CurrencyDialog(new JFrame(), "částka", "zadejte", 500);
        CompletableFuture<Void> f = whenDialogShows(w -> {
            JTextField t = find(w, JTextField.class);
            assertEquals("5,00", t.getText());
            t.setText("12,50");
            click(w, "OK");
        });
        d.setVisible(true);
        await(f);
        assertEquals(EmptyDialog.OK_OPTION, d.getValue());
        // The typed "12,50" comes back as 1250 hundredths.
        assertEquals(1250, d.getCost());
    }

    @Test
    public void spinnerDialogValueOnOkNullOnCancel() throws Exception {
        // SpinnerDialog's cancel button is labelled "Cancel", not "Storno"; click fails with an
        // AssertionError if no button shows the text.
        for (String button : new String[] { "OK", "Cancel" }) {
            SpinnerDialog d = new SpinnerDialog(new JFrame(), "t", "počet", new SpinnerNumberModel(5, 0, 10, 1));
            CompletableFuture<Void> f = whenDialogShows(w -> {
                assertNotNull(find(w, JLabel.class, l -> "počet".equals(l.getText())));
                find(w, JSpinner.class).setValue(7);
                click(w, button);
            });
            d.setVisible(true);
            await(f);
            // The spinner is moved to 7 in both rounds, but only OK carries it out; Cancel yields
            // null.
            assertEquals(button.equals("OK") ? (Object) 7 : null, d.getValue());
        }
    }
}
