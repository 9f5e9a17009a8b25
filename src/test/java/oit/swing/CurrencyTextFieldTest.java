/*
 * Tests CurrencyTextField. It holds amounts as integer hundredths and shows them with a comma and
 * two decimals. Its document refuses insertions that would leave unparseable text. A typed sign or
 * comma may start an amount. Empty text makes getValue report an error dialog and throw. Most
 * checks run inside a single Swing task, so no events interleave.
 */
package oit.swing;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.Document;

import org.junit.Test;

public class CurrencyTextFieldTest {

    @Test
    public void valueInHalereThroughFarthingFormat() throws Exception {
        onEdt(() -> {
            CurrencyTextField field = new CurrencyTextField();
            JTextField inner = find(field, JTextField.class);
            assertEquals("0,00", inner.getText());
            // 123405 hundredths show as "1234,05", with the last two digits after the comma.
            field.setValue(123405);
            assertEquals("1234,05", inner.getText());
            inner.setText("7,5");
            // A single decimal digit counts as tenths, so "7,5" reads as 750.
            assertEquals(750, field.getValue());
            assertNotNull(find(field, JLabel.class, l -> CurrencyTextField.CURRENCY.equals(l.getText())));
        });
    }

    @Test
    public void documentRefusesUnparseableTyping() throws Exception {
        onEdt(() -> {
            CurrencyTextField field = new CurrencyTextField();
            Document doc = field.getDocument();
            field.setValue(1200);
            // The text starts as "12,00". The "x" is refused, and "-" at 0 gives "-12,00". The
            // second comma at offset 6, the end, is refused. "5" at 3 then yields "-125,00".
            doc.insertString(2, "x", null);
            doc.insertString(0, "-", null);
            doc.insertString(6, ",", null);
            doc.insertString(3, "5", null);
            assertEquals("-125,00", doc.getText(0, doc.getLength()));
            // Removing the first four characters, "-125", leaves ",00", which the document still
            // accepts.
            doc.remove(0, 4);
            assertEquals(",00", doc.getText(0, doc.getLength()));
            return null;
        });
    }

    @Test
    public void typedSignOrCommaBeginsAnAmountAndTypingOverASelectionIsOneEdit() throws Exception {
        onEdt(() -> {
            CurrencyTextField field = new CurrencyTextField();
            JTextField inner = find(field, JTextField.class);
            inner.setText("");
            // Feeding one character at a time mimics typing, so a lone "-" must be accepted for
            // "-5" ever to arrive; -5 is -500 hundredths.
            for (char c : "-5".toCharArray()) inner.replaceSelection(String.valueOf(c));
            assertEquals(-500, field.getValue());
            inner.setText("");
            for (char c : ",50".toCharArray()) inner.replaceSelection(String.valueOf(c));
            assertEquals(50, field.getValue());
            inner.setText("58");
            inner.selectAll();
            // Replacing the whole selection with "x" is judged as one edit. It is refused
            // entirely, so the text stays "58" and is not left empty.
            inner.replaceSelection("x");
            assertEquals("58", inner.getText());
        });
    }

    @Test
    public void emptyTextShowsErrorMessage() throws Exception {
        // The field is built and queried on the test thread. The watcher closes the dialog that
        // getValue raises, and the call must still end in a RuntimeException.
        CurrencyTextField field = new CurrencyTextField();
        onEdt(() -> find(field, JTextField.class).setText(""));
        String[] message = new String[1];
        CompletableFuture<Void> f = whenDialogShows(d -> {
            message[0] = find(d, JLabel.class, l -> l.getText() != null && l.getText().startsWith("Částka")).getText();
            close(d);
        });
        try {
            field.getValue();
            fail();
        } catch (RuntimeException expected) {
        }
        await(f);
        assertEquals("Částka není platná: ", message[0]);
    }
}
