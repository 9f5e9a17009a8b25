package oit.swing.obrowser;

import java.awt.Component;

import oit.swing.obrowser.event.OBrowseSource;

/**
 * Prohlížející komponenta (záložka).
 */
public interface OBrowserComponent extends OBrowseSource {
  
  /** Vrátí komponentu prohlížeče.
    Prohlížeč nemusí být sám komponentou.
    */
  public Component getComponent();
  
  /** Vrátí název pro záložku prohlížeče.
    */
  public String getTitle();
  
  } // konec třídy
