package oit.swing.table;

import java.awt.Color;

import javax.swing.table.DefaultTableCellRenderer;

import oit.text.FarthingFormat;
import oit.util.Countable;

public class CurrencyRenderer extends DefaultTableCellRenderer {

    private static FarthingFormat FORMAT = FarthingFormat.INSTANCE_CURRENCY;

    /**
     * Constructs a default <code>CurrencyRenderer</code> object.
     */
    public CurrencyRenderer() {
        super();
        // Right alignment lines amounts up by their last digits.
        setHorizontalAlignment(RIGHT);
    }

    /**
     * Sets the <code>String</code> object for the cell being rendered to
     * <code>value</code>.
     *
     * @param value  the string value for this cell; if value is
     * <code>null</code> it sets the text value to an empty string
     * @see JLabel#setText
     *
     */
    public void setValue(Object value) {
        // Countable and Number values become formatted text. Null and any other value pass
        // unchanged to the default rendering.
        if (value != null) {
            if (value instanceof Countable) {
                Countable c = (Countable) value;
                value = format(c.getAmmount());
                decorateAroundZero(c.getAmmount());
            } else if (value instanceof Number){
                Number c = (Number) value;
                value = format(c.longValue());
                decorateAroundZero(c.longValue());
            }
        }

        super.setValue(value);
    }

    /**
     * Negative amounts turn red and positive ones blue. Zero leaves the current foreground as it
     * is.
     */
    private void decorateAroundZero(long value) {
        if (value < 0) {
            super.setForeground(Color.RED);
        } else if (value > 0) {
            super.setForeground(Color.BLUE);
        }
    }

    private String format(long value) {
        return FORMAT.format(value);
    }
}
