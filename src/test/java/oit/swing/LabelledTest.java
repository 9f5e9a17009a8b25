/*
 * Tests the Labelled wrappers and their plain counterparts. Each wrapper must pass its value,
 * model and enabled state through to the inner component that find digs out. DurationField must
 * keep a count and a unit, and PercentSlider's label must follow its slider. Everything runs in
 * one Swing task per test.
 */
package oit.swing;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import oit.util.Duration;
import oit.util.Percent;

import org.junit.Test;

public class LabelledTest {

    @Test
    public void labelledFieldsPassValuesAndEnabling() throws Exception {
        onEdt(() -> {
            LabelledTextField text = new LabelledTextField();
            text.setLabel("jméno");
            text.setText("Jan");
            // Disabling the wrapper must disable the inner field too, and the wrapper must report
            // itself disabled.
            text.setEnabled(false);
            JTextField inner = find(text, JTextField.class);
            assertEquals("Jan", inner.getText());
            assertFalse(inner.isEnabled());
            assertFalse(text.isEnabled());
            assertNotNull(find(text, JLabel.class, l -> "jméno".equals(l.getText())));

            LabelledComboBox combo = new LabelledComboBox();
            List<Object> picked = new ArrayList<Object>();
            // The listener is attached before the model is set; only one event, from the index
            // change, may reach it.
            combo.addActionListener(e -> picked.add(combo.getModel().getSelectedItem()));
            combo.setModel(new DefaultComboBoxModel<Object>(new Object[] { "a", "b" }));
            find(combo, JComboBox.class).setSelectedIndex(1);
            assertEquals(List.of("b"), picked);

            LabelledCurrencyTextField currency = new LabelledCurrencyTextField();
            // -1205 hundredths show as "-12,05", and the sign survives the round trip.
            currency.setValue(-1205);
            assertEquals("-12,05", find(currency, JTextField.class).getText());
            assertEquals(-1205, currency.getValue());
            currency.setEnabled(false);
            assertFalse(find(currency, JTextField.class).isEnabled());

            LabelledDateButton date = new LabelledDateButton();
            Date d = new Date(1000000000000L);
            date.setDate(d);
            date.setEnabled(false);
            DateButton button = find(date, DateButton.class);
            // assertSame means the wrapper hands the same Date object to its DateButton.
            assertSame(d, button.getDate());
            assertFalse(button.isEnabled());
            assertFalse(date.isEnabled());

            LabelledDurationField duration = new LabelledDurationField();
            // The minimum is set before the value; the assertion at the end of this block checks
            // that it reached the spinner's number model.
            duration.setMinimum(2);
            JSpinner count = find(duration, JSpinner.class);
            count.setValue(3);
            find(duration, JComboBox.class).setSelectedItem(Duration.Unit.WEEK);
            // Spinner count 3 plus the WEEK unit in the combo must compose into an equal Duration.
            assertEquals(new Duration(3, Duration.Unit.WEEK), duration.getDuration());
            assertEquals(2, ((SpinnerNumberModel) count.getModel()).getMinimum());

            LabelledPercentSlider percent = new LabelledPercentSlider();
            percent.setPercent(new Percent(40));
            // A Percent of 40 moves the slider to 40.
            assertEquals(40, find(percent, JSlider.class).getValue());

            LabelledSpinner spinner = new LabelledSpinner(new SpinnerNumberModel(4, 0, 9, 1));
            find(spinner, JSpinner.class).setValue(6);
            assertEquals(6, spinner.getValue());

            ButtonedComboBox buttoned = new ButtonedComboBox();
            DefaultComboBoxModel<Object> model = new DefaultComboBoxModel<Object>(new Object[] { "x" });
            buttoned.setModel(model);
            assertSame(model, find(buttoned, JComboBox.class).getModel());
            // The model is passed through by identity, and the extra button carries the fixed text
            // "[nový]".
            assertEquals("[nový]", buttoned.getButton().getText());
        });
    }

    @Test
    public void durationFieldKeepsCountAndUnit() throws Exception {
        onEdt(() -> {
            DurationField field = new DurationField();
            field.setDuration(new Duration(5, Duration.Unit.HOUR));
            Duration d = field.getDuration();
            // The count and the unit stay separate: 5 HOUR is not normalised to another unit, and
            // the combo shows HOUR.
            assertEquals(5, d.getWholeUnits());
            assertEquals(Duration.Unit.HOUR, d.getUnit());
            assertEquals(Duration.Unit.HOUR, find(field, JComboBox.class).getSelectedItem());
        });
    }

    @Test
    public void percentSliderLabelFollowsSlider() throws Exception {
        onEdt(() -> {
            PercentSlider slider = new PercentSlider();
            JLabel label = find(slider, JLabel.class);
            // A new slider starts at 10%.
            assertEquals("10%", label.getText());
            find(slider, JSlider.class).setValue(73);
            assertEquals("73%", label.getText());
            assertEquals(73, slider.getPercent().getPercents());
            slider.setPercent(new Percent(150));
            // 150 is shown as "100%", so values above 100 are capped in the label.
            assertEquals("100%", label.getText());
        });
    }
}
