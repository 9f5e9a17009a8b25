/*
 * Keeps a listener list for an event source and delivers view requests to it. Add and remove build
 * a modified copy under the lock and then swap the reference, while firing reads the current
 * reference without locking, so a change made during delivery only affects later events.
 */
package oit.swing.obrowser.event;

import java.util.ArrayList;
import java.util.List;

/** Pomocná třída pro budování zdroje událostí.
  Seznam posluchačů se při každé změně kopíruje,
  takže rozesílání událostí pracuje s neměnným seznamem.
  */
public class OBrowseSupport implements OBrowseSource {
  
  protected Object source;
  
  public OBrowseSupport(Object source) {
    this.source=source;
    }

  private ArrayList<OBrowseListener> oBrowseListeners=new ArrayList<OBrowseListener>();

  /**
   * Removing a listener that is not registered leaves the list untouched.
   */
  public synchronized void removeOBrowseListener(OBrowseListener l) {
    if (oBrowseListeners != null && oBrowseListeners.contains(l)) {
      ArrayList<OBrowseListener> v = new ArrayList<OBrowseListener>(oBrowseListeners);
      v.remove(l);
      oBrowseListeners=v;
      }
    }

  public synchronized void addOBrowseListener(OBrowseListener l) {
    ArrayList<OBrowseListener> v = oBrowseListeners == null
      ? new ArrayList<OBrowseListener>(2)
      : new ArrayList<OBrowseListener>(oBrowseListeners);
    // A duplicate add is ignored, so each listener receives an event at most once.
    if (!v.contains(l)) {
      v.add(l);
      oBrowseListeners = v;
      }
    }
  
  public void fireObjectViewWanted(Object item) {
    // Wraps the item with the source given to the constructor; the item may be null.
    fireObjectViewWanted(new OBrowseEvent(source, item));
    }
  
  public void fireObjectViewWanted(OBrowseEvent e) {
    if (oBrowseListeners != null) {
      // The local reference keeps this loop on the list it started with, even if the field is
      // replaced meanwhile.
      List<OBrowseListener> listeners = oBrowseListeners;
      int count = listeners.size();
      for (int i = 0; i < count; i++)
        listeners.get(i).objectViewWanted(e);
      }
    }

  
  } // konec třídy
