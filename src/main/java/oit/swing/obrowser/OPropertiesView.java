/*
 * Builds a read-only view of an object's properties. The constructor asks Property for the
 * properties of a class, reads each value from the object and sorts it: values whose declared type
 * OuterIterator accepts become a list in its own tab in the lower half of a vertical split, and
 * other non-null values become read-only text fields stacked in the upper half. A click on a field
 * or a list entry fires a view request for the underlying value through oBrowseSupport to every
 * registered listener, such as the browser that opens a page for it.
 */
package oit.swing.obrowser;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import oit.collection.iter.OuterIterator;
import oit.swing.ErrorDisplayer;
import oit.swing.LabelledTextField;
import oit.swing.obrowser.event.OBrowseListener;
import oit.swing.obrowser.event.OBrowseSource;
import oit.swing.obrowser.event.OBrowseSupport;
import oit.util.GeneralUtils;
import oit.util.Property;

/** Komponenta pro zobrazení vlastností určeného objektu
  pomocí {@link oit.util.Property}.
  Jednoduché hodnoty zobrazuje v textových polích,
  procházitelné hodnoty jako seznamy v záložkách.
  Klepnutí na hodnotu vyvolá požadavek na její prohlížení.
  */
public class OPropertiesView extends JPanel implements OBrowseSource {
  
  protected Object object=null;
  
  /** Udržuje přiřazení textového pole a jím zobrazované hodnoty.
    Potřebné pro navigaci při klepnutí.
    */
  private Map<LabelledTextField, Object> tf2Object=new HashMap<LabelledTextField, Object>();
  
  /**
   * Uses the runtime class of o to choose the properties, so o must not be null.
   */
  public OPropertiesView(Object o) {
    this(o, o.getClass());
    }

  /**
   * The class c decides which properties are listed, while values are always read from o. The
   * components are built first because the loop below adds fields and tabs to them.
   */
  public OPropertiesView(Object o, Class c) {
    initComponents();

    String name, label;
    Class typ;
    Object value;
    object=o;
    Property props[]=Property.avilableProperties(c);
    // The try is the loop body, so a property whose reading or display throws is reported through
    // ErrorDisplayer and the loop goes on with the next property.
    for (int i=0; i<props.length; i++) try {
      name=props[i].getDesc();
      label=props[i].getLabel();
      value=props[i].getValue(o);
      // A null value gets neither a field nor a tab.
      if (value != null) {
        typ=props[i].getType(); 
        // The choice depends on the declared property type, not on the runtime class of the value.
        if (OuterIterator.isCompatibleClass(typ))  {
          DefaultListModel m=new DefaultListModel();
          for (Iterator it=OuterIterator.instance(value); it.hasNext();) 
            m.addElement(it.next());
          // An iterable value with no elements produces no tab.
          if (m.size()>0) {
            JScrollPane jScrollPane1 = new JScrollPane();
            JList jList1=new JList(m);
            jScrollPane1.setViewportView(jList1);
            jTabbedPaneMultiples.addTab(label, null, jScrollPane1, name);
            jList1.addMouseListener(new MouseAdapter() {
              public void mouseClicked(java.awt.event.MouseEvent evt) {
                jListMouseClicked(evt);
              }
            });
            }
        } else {
          LabelledTextField tf=new LabelledTextField();
          tf.setLabel(name);
          // The field shows only text, but tf2Object keeps the value itself, so a click requests
          // the real object rather than its string.
          tf.setText(GeneralUtils.toString(value)); 
          tf.setHorizontalAlignmentOfText(JTextField.TRAILING);
          tf.setEditable(false);
          tf.addMouseListener(new MouseAdapter() {
               public void mouseClicked(java.awt.event.MouseEvent evt) {
               tfMouseClicked(evt);
               }
               });
          
          jPanelSimples.add(tf);
          tf2Object.put(tf, value);
          }
        }
    } catch (Exception exc) {
      ErrorDisplayer.instance().display(this, exc);
      } // try
    ((GridLayout)jPanelSimples.getLayout()).setRows(Math.max(1, jPanelSimples.getComponentCount()));
    }
  
  public void doLayout() {
    super.doLayout();
    // dělič se nastavuje po každém rozložení, aby horní část zabírala 80 % výšky
    jSplitPane1.setDividerLocation(.8);
    }
  
  
  private void tfMouseClicked(java.awt.event.MouseEvent evt) {
    // zdrojem události je vnitřní prvek LabelledTextField, hodnota je uložena u jeho rodiče
    oBrowseSupport.fireObjectViewWanted(tf2Object.get(((JComponent)evt.getSource()).getParent()));
    }
  
  /**
   * Sends the list's current selection rather than the entry under the pointer, so the item is
   * null if nothing is selected.
   */
  private void jListMouseClicked(java.awt.event.MouseEvent evt) {
    oBrowseSupport.fireObjectViewWanted(((JList)evt.getSource()).getSelectedValue());
    }
  
  /**
   * Above the divider sits a scrolled panel with the simple fields, below it the tabs of lists.
   */
  private void initComponents() {
    
    jSplitPane1=new JSplitPane();
    jTabbedPaneMultiples=new JTabbedPane();
    jScrollPane1=new JScrollPane();
    jPanel1=new JPanel();
    jPanelStrut=new JPanel();
    jPanelSimples=new JPanel();
    
    setLayout(new BorderLayout());
    
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    // In a vertical split the right component is the lower one and the left component the upper
    // one.
    jSplitPane1.setRightComponent(jTabbedPaneMultiples);
    
    jPanel1.setLayout(new GridBagLayout());
    
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    
    // The strut in row 1 takes all extra height, which keeps the fields in row 0 at the top
    // instead of stretching them.
    gridBagConstraints.gridx=0;
    gridBagConstraints.gridy=1;
    gridBagConstraints.fill=GridBagConstraints.BOTH;
    gridBagConstraints.weighty=1.0;
    jPanel1.add(jPanelStrut,gridBagConstraints);
    
    jPanelSimples.setLayout(new GridLayout(1,0));
    
    gridBagConstraints=new GridBagConstraints();
    gridBagConstraints.gridx=0;
    gridBagConstraints.gridy=0;
    gridBagConstraints.fill=GridBagConstraints.BOTH;
    gridBagConstraints.weightx=1.0;
    jPanel1.add(jPanelSimples,gridBagConstraints);
    
    jScrollPane1.setViewportView(jPanel1);
    
    jSplitPane1.setLeftComponent(jScrollPane1);
    
    add(jSplitPane1, BorderLayout.CENTER);
    
  }
  
  /**
   * Every click handler fires through this object, with this view as the event source.
   */
  OBrowseSupport oBrowseSupport=new OBrowseSupport(this);
  private javax.swing.JPanel jPanel1;
  private javax.swing.JPanel jPanelSimples;
  private javax.swing.JPanel jPanelStrut;
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JSplitPane jSplitPane1;
  private javax.swing.JTabbedPane jTabbedPaneMultiples;
  
  
  
  /** Přidá posluchače prohlížecích událostí.
    */
  public void addOBrowseListener(OBrowseListener listener) {
    // The browser registers itself here on each page it creates, which is how clicks inside a page
    // open new pages.
    oBrowseSupport.addOBrowseListener(listener);
    }
  public void removeOBrowseListener(OBrowseListener listener) {
    oBrowseSupport.removeOBrowseListener(listener);
    }
  
  } // konec třídy
