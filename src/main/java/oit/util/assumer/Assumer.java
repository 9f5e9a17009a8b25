package oit.util.assumer;

/**
 * Condition on a single value.
 */
public interface Assumer {

    public boolean matches(Object value);
}
