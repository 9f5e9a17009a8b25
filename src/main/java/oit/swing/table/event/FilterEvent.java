package oit.swing.table.event;

import java.util.EventObject;

import oit.util.assumer.Assumer;

/**
 * Encapsulates information describing changes to table filter values.
 */
public class FilterEvent extends EventObject {
  private int column;
  private Assumer oldFilter, newFilter;

  /**
   * Filters are stored as given, possibly null, so listeners can compare the previous and current
   * filter of that column.
   */
  public FilterEvent(Object source, int column, Assumer oldFilter,
                     Assumer newFilter) {
    super(source);
    this.column = column;
    this.oldFilter = oldFilter;
    this.newFilter = newFilter;
  }

  /**
   * Returns the column index of the filter that changed
   */
  public int getColumn() {
    return column;
  }

  /**
   * Returns the old filter value
   */
  public Assumer getOldFilter() {
    return oldFilter;
  }

  /**
   * Returns the new filter value
   */
  public Assumer getNewFilter() {
    return newFilter;
  }
}
