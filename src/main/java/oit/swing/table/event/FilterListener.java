package oit.swing.table.event;

/**
 * Receives notifications about table filter changes.
 */
public interface FilterListener {

  /**
   * Called synchronously on the firing thread, in registration order.
   */
  public void filterChanged(FilterEvent e);
}
