/*
 * Spinner editor for a SpinnerDurationModel that shows and parses the model's Date values through
 * a DateFormat, with empty text mapped to null. The public constructors supply either a default
 * SimpleDateFormat or one built from a pattern. The private constructor checks the model type and
 * installs the formatter.
 */
package oit.swing;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;

public class SpinnerDurationEditor extends JSpinner.DefaultEditor {
    public SpinnerDurationEditor(JSpinner spinner) {
        this(spinner, new SimpleDateFormat());
    }

    public SpinnerDurationEditor(JSpinner spinner, String dateFormatPattern) {
        this(spinner, new SimpleDateFormat(dateFormatPattern));
    }


    private SpinnerDurationEditor(JSpinner spinner, DateFormat format) {
        super(spinner);

        System.out.println(spinner.getModel());
        // Any model other than SpinnerDurationModel is rejected with IllegalArgumentException.
        if (!(spinner.getModel() instanceof SpinnerDurationModel)) {
            throw new IllegalArgumentException("model not a SpinnerDurationModel");
        }
        JFormattedTextField ftf = getTextField();
        // DefaultEditor makes its text field read-only, so it is made editable here to allow typed
        // dates.
        ftf.setEditable(true);
        ftf.setFormatterFactory(new DefaultFormatterFactory(new DateFormatter(format) {
            // An empty field is the model's null value, so the arrows can still take the first step.
            public Object stringToValue(String text) throws java.text.ParseException {
                return text.length() == 0 ? null : super.stringToValue(text);
            }
        }));
    }


    public SpinnerDurationModel getModel() {
        // The cast holds while the spinner keeps the model that was checked in the constructor.
        return (SpinnerDurationModel)getSpinner().getModel();
    }


}
