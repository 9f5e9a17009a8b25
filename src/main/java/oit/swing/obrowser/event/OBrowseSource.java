package oit.swing.obrowser.event;

/** Vysílač prohlížecích událostí.
 */
public interface OBrowseSource {
  /**
   * OBrowser registers itself on every component it creates.
   */
  void addOBrowseListener(OBrowseListener listener);
  void removeOBrowseListener(OBrowseListener listener);
  } // konec třídy
