package oit.swing.table;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**Helpful utils for programing with tables.
 * */
public class TableUtils {
  
  /**
   * Static helpers only; not instantiable.
   */
  private   TableUtils() {}

  
  /**
   * @param table
   * @param columnName
   * @return column index within the table model.
   * @throws UnsupportedOperationException when no such column is found.
   * */
  public static int columnIndex(JTable table,String columnName) {
    return columnIndex(table.getModel(), columnName);
  }
  
  /** Returns column index of specified columnName for given table model. Informative exception is thrown if no such column is found.
   * @param tableModel
   * @param columnName
   * @throws UnsupportedOperationException when no such column is found.
   * */
  public static int columnIndex(TableModel tableModel, String columnName) {
    // Names compare with equals, so matching is case-sensitive and the first of duplicate names
    // wins. A null columnName never matches.
    int colcount = tableModel.getColumnCount();
    for (int i = 0;i < colcount;i++)
      if (tableModel.getColumnName(i).equals(columnName))
        return i;
    // Lists every known name, e.g. "qty - no such column found. Known columns: id name."
    StringBuffer toThrow = new StringBuffer();
    for (int i = 0;i < colcount;i++)
      toThrow.append(" "+tableModel.getColumnName(i));
    throw new UnsupportedOperationException(
        columnName +" - no such column found. Known columns:"+toThrow.toString()+".");
  }
  
  /**
   * The header passes its default renderer a view index; a renderer wrapped by another gets an
   * index of its model.
   */
  static int modelColumn(JTable table, TableCellRenderer renderer, int column) {
    return table.getTableHeader().getDefaultRenderer()==renderer ? table.convertColumnIndexToModel(column) : column;
  }
  
  /** 
   * @param model
   * @return Array of column names of table model. Indexing corresopnds to getValueAt method.
   * */
  public static String[] getColumnNames(TableModel model) {
    int cc = model.getColumnCount();
    String[]toRet = new String[cc];
    for (int i = 0;i < cc;i++)
      toRet[i] = model.getColumnName(i);
    return toRet;
  }
  
  
  
  
}
