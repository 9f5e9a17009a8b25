package oit.swing.table.event;

import java.util.ArrayList;
import java.util.List;

import oit.util.assumer.Assumer;

/**
 * Helper implementation of a FilterSource that keeps registered listeners
 * and fires FilterEvents to them upon request. A listener is registered
 * at most once. The listener list is replaced by a copy on each change,
 * so firing iterates over a stable snapshot.
 */
public class FilterSupport implements FilterSource {
  protected Object source;

  public FilterSupport(Object source) {
    this.source = source;
  }

  /**
   * Never modified in place. Add and remove swap in a new copy, so firing can read it without
   * locking.
   */
  private ArrayList<FilterListener> filterListeners = new ArrayList<>();


  /**
   * remove an FilterListener
   */
  public synchronized void removeFilterListener(FilterListener l) {
    if (filterListeners != null && filterListeners.contains(l)) {
      ArrayList<FilterListener> v = new ArrayList<>(filterListeners);
      v.remove(l);
      filterListeners = v;
    }
  }

  /**
   * add an FilterListener
   */
  public synchronized void addFilterListener(FilterListener l) {
    ArrayList<FilterListener> v = (filterListeners == null) ? new ArrayList<>(2) : new ArrayList<>(filterListeners);

    // A listener equal to one already registered is ignored.
    if (!v.contains(l)) {
      v.add(l);
      filterListeners = v;
    }
  }

  public void fireFilterChanged(int column, Assumer oldFilter, Assumer newFilter) {
		// Identity check: the same instance, or null to null, fires nothing. Distinct but equal
		// filters still fire.
		if (oldFilter != newFilter)
			fireFilterChanged(new FilterEvent(source, column, oldFilter, newFilter));
  }

  public void fireFilterChanged(FilterEvent e) {
    if (filterListeners != null) {
      List<FilterListener> listeners = filterListeners;
      int count = listeners.size();
      for (int i = 0; i < count; i++) {
        listeners.get(i).filterChanged(e);
      }
    }
  }
}
