package oit.swing.obrowser;

import oit.util.Property;

/** Tovární třída (implementuje návrhový vzor Singleton).
 */
public class ODefaultBrowserComponentFactory implements OBrowserComponentFactory {
  /** Ukládá instanci, aby se továrna nevytvářela vícekrát.
    */
  private static OBrowserComponentFactory instance=null;

  /** Vrací instanci továrny.
    Nejdříve testuje, zda instance již existuje, 
    * jinak vytvoří novou a uloží si ji.
    */
  public static OBrowserComponentFactory instance() {
    if (instance==null)
      instance=new ODefaultBrowserComponentFactory();
    return instance;
    }

  /** Zabraňuje konstrukci zvenčí.
    */
  private ODefaultBrowserComponentFactory() {}

  public OBrowserComponent instance(Object o) {
    // Objects refused by isAbleToShow are rejected with IllegalArgumentException.
    if (!isAbleToShow(o))
      throw new IllegalArgumentException("incompatible object");
    return new ODefaultBrowser(o);
  }

  public boolean isAbleToShow(Object o) {
    // This accepts any object whose class has at least one property. A null object throws
    // NullPointerException.
    return Property.avilableProperties(o.getClass()).length>0;
  }
  
  }
