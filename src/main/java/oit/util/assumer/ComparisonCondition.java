/*
 * Provides eight shared condition instances, compared with holds and shown by their labels.
 * BASIC_INSTANCES gives the four kinds that need only equality, and COMPARABLE_INSTANCES a copy of
 * all eight in kind order. Instances are made only here, so a condition is identified by its kind.
 */
package oit.util.assumer;

import oit.util.GeneralUtils;

/**
 * Condition comparing a value with a key; its text is a short label for lists.
 */
public class ComparisonCondition {

    /**
     * Each kind code is also the index of its instance in ALL, so the array must list them in this
     * order.
     */
    private static final int ANYTHING = 0, NOTHING = 1, EQUAL = 2, NOT_EQUAL = 3,
        LESS = 4, LESS_OR_EQUAL = 5, GREATER = 6, GREATER_OR_EQUAL = 7;

    private static final ComparisonCondition[] ALL = {
        new ComparisonCondition(ANYTHING, "vše"),
        new ComparisonCondition(NOTHING, "nic"),
        new ComparisonCondition(EQUAL, "="),
        new ComparisonCondition(NOT_EQUAL, "≠"),
        new ComparisonCondition(LESS, "<"),
        new ComparisonCondition(LESS_OR_EQUAL, "≤"),
        new ComparisonCondition(GREATER, ">"),
        new ComparisonCondition(GREATER_OR_EQUAL, "≥")
    };

    /** Conditions for any values. */
    public static final ComparisonCondition[] BASIC_INSTANCES = {
        ALL[ANYTHING], ALL[NOTHING], ALL[EQUAL], ALL[NOT_EQUAL]
    };

    /** Conditions for Comparable values. */
    public static final ComparisonCondition[] COMPARABLE_INSTANCES = ALL.clone();

    private final int kind;

    private final String label;

    private ComparisonCondition(int kind, String label) {
        this.kind = kind;
        this.label = label;
    }

    public boolean isAcceptAnything() {
        return kind == ANYTHING;
    }

    public boolean isAcceptNothing() {
        return kind == NOTHING;
    }

    /**
     * Whether value stands to compareTo as this condition says. Orderings need Comparable values
     * and never hold for null.
     */
    boolean holds(Object value, Object compareTo) {
        switch (kind) {
        case ANYTHING:
            return true;
        case NOTHING:
            return false;
        case EQUAL:
            return GeneralUtils.equalsNullAccepting(value, compareTo);
        case NOT_EQUAL:
            return !GeneralUtils.equalsNullAccepting(value, compareTo);
        }
        // A null on either side makes every ordering false before any cast.
        if (value == null || compareTo == null) {
            return false;
        }
        // A value that is not Comparable makes this cast throw ClassCastException.
        int c = ((Comparable)value).compareTo(compareTo);
        switch (kind) {
        case LESS:
            return c < 0;
        case LESS_OR_EQUAL:
            return c <= 0;
        case GREATER:
            return c > 0;
        // Only GREATER_OR_EQUAL reaches here: with compareTo 2, value 3 gives c > 0 and holds,
        // while value 1 does not.
        default:
            return c >= 0;
        }
    }

    @Override
    public String toString() {
        return label;
    }
}
