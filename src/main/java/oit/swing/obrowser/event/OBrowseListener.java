package oit.swing.obrowser.event;

/**
 * Posluchač prohlížecích událostí.
 */
public interface OBrowseListener {
  /**
   * Receives the item some source wants shown; OBrowser opens or selects its tab.
   */
  void objectViewWanted(OBrowseEvent evt);
  
  } // konec třídy
