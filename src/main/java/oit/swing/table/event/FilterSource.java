package oit.swing.table.event;

/**
 * A source of FilterEvents.
 */
public interface FilterSource {
  /**
   * adds a listener
   *
   * @param l the listener
   */
  public void addFilterListener(FilterListener l);

  /**
   * removes a listener
   *
   * @param l the listener
   */
  public void removeFilterListener(FilterListener l);
}
