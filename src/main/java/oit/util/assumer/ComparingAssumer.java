package oit.util.assumer;

/**
 * Accepts values that stand to compareTo as the condition says, e.g. less than it.
 */
public class ComparingAssumer implements Assumer {

    private final Object compareTo;

    private final ComparisonCondition condition;

    public ComparingAssumer(Object compareTo, ComparisonCondition condition) {
        this.compareTo = compareTo;
        this.condition = condition;
    }

    public Object getCompareTo() {
        return compareTo;
    }

    public ComparisonCondition getCondition() {
        return condition;
    }

    public boolean matches(Object value) {
        return condition.holds(value, compareTo);
    }
}
