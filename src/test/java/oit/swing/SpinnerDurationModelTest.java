/*
 * Tests SpinnerDurationModel with SpinnerDurationEditor. The model steps dates along a grid that
 * starts at the start day's midnight and advances by the given Duration. Steps are clamped to the
 * end when there is one, and stepping moves from whatever value was last set or typed. The editor
 * shows the value in the given pattern and commits typed text back into the model.
 */
package oit.swing;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JSpinner;

import oit.util.Duration;

import org.junit.Test;

public class SpinnerDurationModelTest {

    /**
     * Builds the expected dates and matches the pattern given to each editor, so shown text
     * compares directly with these strings.
     */
    private final SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    private Date d(String text) throws Exception {
        return f.parse(text);
    }

    @Test
    public void stepsAlongTheGridShownInThePattern() throws Exception {
        // start loses its time of day: the grid is 00:00, 06:00, ... up to the end
        SpinnerDurationModel model = new SpinnerDurationModel(d("10.01.2024 15:30"),
            d("11.01.2024 00:00"), new Duration(6, Duration.Unit.HOUR), d("10.01.2024 07:00"));
        JSpinner spinner = onEdt(() -> new JSpinner(model));
        SpinnerDurationEditor editor = onEdt(() -> new SpinnerDurationEditor(spinner, "dd.MM.yyyy HH:mm"));
        onEdt(() -> spinner.setEditor(editor));
        JFormattedTextField ftf = editor.getTextField();
        assertSame(model, editor.getModel());
        // The initial value, 07:00, lies off the 6-hour grid and is shown unchanged.
        assertEquals("10.01.2024 07:00", ftf.getText());

        // From 07:00 the next grid point is 12:00, then 18:00, then the end at 11.01 00:00. The
        // last step stays at the end.
        String[] up = { "10.01.2024 12:00", "10.01.2024 18:00", "11.01.2024 00:00", "11.01.2024 00:00" };
        for (String s : up) {
            onEdt(() -> spinner.setValue(spinner.getNextValue()));
            assertEquals(d(s), spinner.getValue());
            assertEquals(s, ftf.getText());
        }
        // Stepping down walks the grid back to the 10th's midnight and then stays there, even
        // though the start was 15:30.
        String[] down = { "10.01.2024 18:00", "10.01.2024 12:00", "10.01.2024 06:00",
            "10.01.2024 00:00", "10.01.2024 00:00" };
        for (String s : down) {
            onEdt(() -> spinner.setValue(spinner.getPreviousValue()));
            assertEquals(s, ftf.getText());
        }

        // typed text goes to the model; the next step leaves from there
        onEdt(() -> {
            ftf.setText("10.01.2024 09:10");
            ftf.commitEdit();
            return null;
        });
        assertEquals(d("10.01.2024 09:10"), model.getValue());
        // From the typed 09:10, the next value is the following grid point, 12:00.
        assertEquals(d("10.01.2024 12:00"), onEdt(() -> spinner.getNextValue()));

        try {
            // The one-argument constructor on a JSpinner with its default model must throw
            // IllegalArgumentException.
            new SpinnerDurationEditor(new JSpinner());
            fail();
        } catch (IllegalArgumentException e) {
        }
    }

    @Test
    public void modelWithoutValueTakesFocusAndStepsToStart() throws Exception {
        // There is no end and no initial value, and the step is one day.
        SpinnerDurationModel model = new SpinnerDurationModel(d("10.01.2024 15:30"), null, Duration.DAY, null);
        JSpinner spinner = onEdt(() -> new JSpinner(model));
        JFormattedTextField ftf = onEdt(() -> {
            spinner.setEditor(new SpinnerDurationEditor(spinner, "dd.MM.yyyy HH:mm"));
            return ((SpinnerDurationEditor) spinner.getEditor()).getTextField();
        });
        JFrame f = onEdt(() -> { JFrame fr = new JFrame(); fr.add(spinner); fr.pack(); fr.setVisible(true); return fr; });
        try {
            // Retries for up to 100 × 50 ms = 5 s, because a freshly shown frame may not grant
            // focus at once.
            for (int i = 0; i < 100 && !ftf.hasFocus(); i++) {
                onEdt(() -> ftf.requestFocus());
                Thread.sleep(50);
            }
            assertTrue(ftf.hasFocus());
            // The spinner's up arrow is found by its Swing name. With no value, pressing it lands
            // on the start's midnight, 10.01.2024 00:00.
            onEdt(() -> find(spinner, JButton.class, b -> "Spinner.nextButton".equals(b.getName())).doClick());
            assertEquals("10.01.2024 00:00", ftf.getText());
        } finally {
            onEdt(() -> f.dispose());
        }
    }

    @Test
    public void setValueTakesADateOrItsText() throws Exception {
        SpinnerDurationModel model = new SpinnerDurationModel(d("01.01.2024 00:00"), null,
            Duration.DAY, null);
        Date date = d("05.03.2024 14:20");
        // Also accepts a string in the default locale's medium-date, short-time format. Parsing it
        // gives back the same Date because the date has no seconds.
        model.setValue(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date));
        assertEquals(date, model.getValue());
        JSpinner spinner = new JSpinner(model);
        spinner.setEditor(new SpinnerDurationEditor(spinner, "dd.MM.yyyy HH:mm"));
        Date next = d("07.03.2024 08:00");
        onEdt(() -> spinner.setValue(next));
        assertEquals("07.03.2024 08:00", ((SpinnerDurationEditor)spinner.getEditor()).getTextField().getText());
        // From 07.03 08:00 with a one-day step, the next value is the next midnight on the grid,
        // 08.03 00:00.
        assertEquals(d("08.03.2024 00:00"), model.getNextValue());
        try {
            // A string that does not parse throws IllegalArgumentException.
            model.setValue("no date");
            fail();
        } catch (IllegalArgumentException e) {
        }
    }
}
