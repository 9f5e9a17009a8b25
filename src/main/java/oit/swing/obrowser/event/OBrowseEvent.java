package oit.swing.obrowser.event;

import java.util.EventObject;

/**
 * Prohlížecí událost: položka, kterou je třeba zobrazit.
 */
public class OBrowseEvent extends EventObject {
  
  private Object item;
  
  public OBrowseEvent(Object source, Object item) {
    super(source);
    this.item=item;
    }
  
  public Object getItem() {
    return item;
    }
  
  } // konec třídy
