package oit.text;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plain integers without grouping, in the range of int.
 */
public class IntegerFormat extends Format {

    private static final IntegerFormat INSTANCE = new IntegerFormat();

    private static final Pattern INTEGER = Pattern.compile("-?\\d+");

    private IntegerFormat() {
    }

    public static IntegerFormat instance() {
        return INSTANCE;
    }

    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        return toAppendTo.append(((Number)obj).longValue());
    }

    /**
     * Returns an Integer, or null with the error index set when none starts at pos.
     */
    public Object parseObject(String source, ParsePosition pos) {
        Matcher m = INTEGER.matcher(source);
        m.region(pos.getIndex(), source.length());
        if (m.lookingAt()) {
            try {
                Integer value = Integer.valueOf(m.group());
                pos.setIndex(m.end());
                return value;
            } catch (NumberFormatException exc) {
                // beyond int
            }
        }
        pos.setErrorIndex(pos.getIndex());
        return null;
    }
}
