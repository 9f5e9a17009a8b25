package oit.text;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Format of amounts kept in haléře (1/100 Kč): "1234,50" or "1 234,50 Kč".
 */
public class FarthingFormat extends Format {

    /** Such as 1234,50. */
    public static final FarthingFormat INSTANCE_SHORT = new FarthingFormat(false);

    /** Such as 1 234,50 Kč. */
    public static final FarthingFormat INSTANCE_CURRENCY = new FarthingFormat(true);

    /**
     * Sign, whole Kč with optional space grouping, optional comma with up to two digits of
     * haléře, optional "Kč". Partial text such as "12,", "-", "," or "-," parses too, so it can be
     * typed.
     */
    private static final Pattern AMOUNT = Pattern.compile(
        "\\s*(-?)\\s*(\\d[\\d \u00a0]*)?(?:,(\\d{0,2}))?(?:\\s*Kč)?\\s*");

    private final boolean currency;

    private FarthingFormat(boolean currency) {
        this.currency = currency;
    }

    public String format(long farthings) {
        StringBuilder whole = new StringBuilder(Long.toString(Math.abs(farthings / 100)));
        if (currency) {
            for (int i = whole.length() - 3; i > 0; i -= 3) {
                whole.insert(i, ' ');
            }
        }
        long rest = Math.abs(farthings % 100);
        return (farthings < 0 ? "-" : "") + whole + (rest < 10 ? ",0" : ",") + rest
            + (currency ? " Kč" : "");
    }

    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        return toAppendTo.append(format(((Number)obj).longValue()));
    }

    /**
     * Returns a Long, or null with the error index set when no amount starts at pos.
     */
    public Object parseObject(String source, ParsePosition pos) {
        Matcher m = AMOUNT.matcher(source);
        m.region(pos.getIndex(), source.length());
        if (m.lookingAt() && (m.group(2) != null || m.group(3) != null || m.group(1).length() > 0)) {
            try {
                String whole = m.group(2) == null ? "0" : m.group(2).replaceAll("[ \u00a0]", "");
                String rest = m.group(3) == null ? "" : m.group(3);
                long value = Math.addExact(Math.multiplyExact(Long.parseLong(whole), 100L),
                    Long.parseLong((rest + "00").substring(0, 2)));
                pos.setIndex(m.end());
                return Long.valueOf(m.group(1).length() > 0 ? -value : value);
            } catch (ArithmeticException | NumberFormatException exc) {
                // too large
            }
        }
        pos.setErrorIndex(pos.getIndex());
        return null;
    }

    /**
     * The whole text as an amount in haléře.
     */
    public long parseLong(String text) throws ParseException {
        ParsePosition pos = new ParsePosition(0);
        Object value = parseObject(text, pos);
        if (value == null || pos.getIndex() != text.length()) {
            throw new ParseException("Částka není platná: " + text, pos.getIndex());
        }
        return ((Long)value).longValue();
    }
}
