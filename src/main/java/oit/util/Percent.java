/*
 * Holds a whole percentage as an int, keeping any value it is given.
 */
package oit.util;

/**
 * Celé procento.
 */
public class Percent {

    private final int percents;

    public Percent(int percents) {
        this.percents = percents;
    }

    public int getPercents() {
        return percents;
    }
}
