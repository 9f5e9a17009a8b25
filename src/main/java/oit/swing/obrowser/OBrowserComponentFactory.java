package oit.swing.obrowser;

/**
 * Tovární třída prohlížejících komponent.
 */
public interface OBrowserComponentFactory {
  /** Zjistí, zda továrna umí zobrazit daný objekt.
    */
  public boolean isAbleToShow(Object o);

  /** Vytvoří prohlížející komponentu pro daný objekt.
    */
  public OBrowserComponent instance(Object o);
  
  } // konec třídy
