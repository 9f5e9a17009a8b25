package oit.ojb;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * In-memory stand-in for the program's object context: the database behind such a context is no
 * part of this library, so the changed objects are only kept here, in the order first added.
 */
public class Context {
  
  private static Set<Object> changed = new LinkedHashSet<>();
  
  private Context() {
  }
  
  /**
   * Records a changed object; an object already recorded stays once.
   */
  public static void add(Object o) {
    changed.add(o);
  }
}
