/*
 * Adapts the properties view to the browser page contract: the view itself is the page component,
 * and its tab title is the viewed object's string form.
 */
package oit.swing.obrowser;

import java.awt.Component;

/** Výchozí prohlížeč založený na {@link OPropertiesView}.
  */
public class ODefaultBrowser extends OPropertiesView implements OBrowserComponent {
  public ODefaultBrowser(Object o) {
    super(o);
  }

  public ODefaultBrowser(Object o, Class c) {
    super(o,c);
  }

  public Component getComponent() {
    return this;
  }

  public String getTitle() {
    return object.toString();
  }

}
