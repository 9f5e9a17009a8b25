/*
 * Keeps a shared map from column class to default cell renderer, and static helpers that decorate
 * a JTable. Each configure method wraps the table's current model in a new model and installs a
 * matching header, so repeated calls stack on one another.
 */
package oit.swing.table;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oit.collection.MapEasy;

/** Several utilities to modify JTables for better appearnce.  */
public class TableConfigurator {
  
  private static ArrayTableCellRenderer atcr = new ArrayTableCellRenderer();
  private static DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
  
  private static CurrencyRenderer cr = new CurrencyRenderer();
  
  /**
   * Shared by every table later passed to configureVisage. It starts with one entry, the array
   * renderer for Array.class.
   */
  private static Map<Class,TableCellRenderer> defaultRenderers = new MapEasy()
          .pute(Array.class,atcr)
          ;

          
  
  /**
   * Entries added here affect only tables configured afterwards. A class that is already present
   * has its renderer replaced.
   */
  public static void setDefaultRenderer(Class columnClass,TableCellRenderer renderer) {
    defaultRenderers.put(columnClass,renderer);
  }
  
  /** Sets defualt renderers
   * */
  public static void configureVisage(JTable t) {
    Iterator iter = defaultRenderers.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry item = (Map.Entry)iter.next(); 
      // Registers the renderer on the table for that column class, so JTable uses it for columns
      // whose model reports that class.
      t.setDefaultRenderer((Class)item.getKey(),(TableCellRenderer)item.getValue());
    }
  }
  
  /** Adds filter headers and controller. 
   * */
  public static void configureFilterable(JTable t) {
    // Wraps whatever model the table holds now, so a model installed by an earlier configure call
    // becomes the backing model of this one.
    TableModel back = t.getModel();
    FilterableTableModel model = new FilterableTableModel(back);
    t.setModel(model);
    t.setTableHeader(new FilterableHeader(t));
  }
  
  public static void configureSumming(JTable t) {
    TableModel back = t.getModel();
    SummingTableModel model = new SummingTableModel(back);
    t.setModel(model);
    t.setTableHeader(new SummingHeader(t));
  }
  
  public static void configureProjectable(JTable t) {
    TableModel back = t.getModel();
    ProjectableTableModel model = new ProjectableTableModel(back);
    t.setModel(model);
    t.setTableHeader(new ProjectableHeader(t));    
  }
  
  /**
   * Each step wraps the model left by the step before, giving Projectable over Summing over
   * Filterable over the original. Only the header set by the last step stays on the table.
   */
  public static void configureAll(JTable t) {
    configureVisage(t);
    configureFilterable(t);
    configureSumming(t);
    configureProjectable(t);
  }
}
