package oit.swing.table;

import javax.swing.table.DefaultTableModel;

/** Table model where columns may be constrained to only permit values of certain classes.
 */
public class TypedTableModel extends DefaultTableModel {

  public TypedTableModel(String[] columnIdentifiers, Class[]columnTypes) {
    this(columnIdentifiers);
    this.types = columnTypes;
  }

  public TypedTableModel(String[] columnIdentifiers) {
    super(columnIdentifiers, 0);
  }
  
  /**
   * Runs after super() but before the constructor bodies, so it is sized to the identifiers.
   * Entries stay null until set.
   */
  private Class[] types = new Class[getColumnCount()];
  
  public void setColumnClass(int column,Class c) {
    types[column] = c;
  }
  
  @Override
  public Class getColumnClass(int column) {
    return types[column];
  }
}
