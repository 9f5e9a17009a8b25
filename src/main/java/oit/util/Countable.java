package oit.util;

/**
 * Value carrying an amount of money.
 */
public interface Countable {

    /**
     * Vrací částku v haléřích.
     */
    public long getAmmount();
}
