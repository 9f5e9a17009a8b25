package oit.swing.obrowser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

import oit.swing.EmptyDialog;
import oit.swing.obrowser.event.OBrowseEvent;
import oit.swing.obrowser.event.OBrowseListener;

/** Prohlížeč položek.
  Vytváří prohlížející komponenty k danému objektu pomocí první registrované továrny,
  * která jej umí zobrazit.
  Komponenty usazuje do svých záložek.
  *  Implementuje rozhraní
  {@link OBrowseListener} - pokud přijme událost, 
  * ze které chce někdo něco prohlížet, 
  * pouze zavolá svoji metodu {@link #show(Object)}.
  */
public class OBrowser extends JPanel implements OBrowseListener {
  /** Registr továren.
    */
  private static List<OBrowserComponentFactory> componentFactories = new LinkedList<OBrowserComponentFactory>();

  /** Registruje továrnu instancí prohlížečů.
    */
  public static void registerComponentFactory(OBrowserComponentFactory c) {
    // Factories are asked in registration order and the first one that accepts an object wins, so
    // a factory registered earlier takes precedence over later ones.
    componentFactories.add(c);
    }
  
  /** Vytvoří komponentu k dané položce, anebo jen vybere 
    * komponentu, která tuto položku již zobrazuje.
    Nové komponentě se přihlásí jako posluchač prohlížecích událostí.
    */
  public void show(Object o) {
    // Equal objects, by equals and hashCode, share one tab. The map stores the Component, which is
    // cast back here, so this works only when getComponent() returns the browser object itself, as
    // in ODefaultBrowser.
    OBrowserComponent c=(OBrowserComponent)createdComponents.get(o);
    if (c==null) {
      for (Iterator iter=componentFactories.iterator(); iter.hasNext();) {
        OBrowserComponentFactory item=(OBrowserComponentFactory)iter.next();
        if (item.isAbleToShow(o)) {
          c=item.instance(o);
          jTabbedPane1.add(c.getTitle(), c.getComponent());
          createdComponents.put(o, c.getComponent());
          // Clicks inside the new page come back to this browser and open or select further tabs
          // here.
          c.addOBrowseListener(OBrowser.this);
          break;
          }
        }
      }
    // If no factory accepts the object, c stays null and the selected tab is left unchanged.
    if (c!=null) 
      jTabbedPane1.setSelectedComponent(c.getComponent());
  }

  /** Mapuje zobrazované objekty na jejich komponenty ("stránky").
   <br>Používá se pro hledání "stránky" zadaného obsahu, 
   * aby k němu nemusela být vytvářena další.
   */
  private Map<Object,Component> createdComponents;
  
  public OBrowser() {
    // The first construction appends the default singleton to the shared static list. Factories
    // registered after that are asked only after it, and it accepts any object with at least one
    // property.
    if (!componentFactories.contains(ODefaultBrowserComponentFactory.instance()))
      registerComponentFactory(ODefaultBrowserComponentFactory.instance());
    createdComponents = new HashMap<Object, Component>();
    // The map and the tab pane must both exist before show is called.
    initComponents();
  }
  
  private void initComponents() {//GEN-BEGIN:initComponents
    jPopupMenu1 = new JPopupMenu();
    jMenuItemClose = new JMenuItem();
    jTabbedPane1 = new JTabbedPane();

    jMenuItemClose.setText("Zavřít záložku");
    jMenuItemClose.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jMenuItemCloseActionPerformed(evt);
      }
    });

    jPopupMenu1.add(jMenuItemClose);

    setLayout(new BorderLayout());

    // The popup is checked on both press and release because platforms differ in which of the two
    // is the popup trigger.
    jTabbedPane1.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        jTabbedPane1MousePressed(evt);
      }
      public void mouseReleased(MouseEvent evt) {
        jTabbedPane1MouseReleased(evt);
      }
    });

    add(jTabbedPane1, BorderLayout.CENTER);

  }//GEN-END:initComponents

  private void jTabbedPane1MouseReleased(MouseEvent evt) {//GEN-FIRST:event_jTabbedPane1MouseReleased
    maybeShowPopup(evt);
  }//GEN-LAST:event_jTabbedPane1MouseReleased

  private void jTabbedPane1MousePressed(MouseEvent evt) {//GEN-FIRST:event_jTabbedPane1MousePressed
    maybeShowPopup(evt);
  }//GEN-LAST:event_jTabbedPane1MousePressed

   private void maybeShowPopup(MouseEvent e) {
     if (e.isPopupTrigger()) {
        jPopupMenu1.show(e.getComponent(), e.getX(), e.getY());
        }
     }

  private void jMenuItemCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItemCloseActionPerformed
    
// The page is captured before removal because removing the tab changes the selection.
Component removed=jTabbedPane1.getSelectedComponent();
if (removed==null) return;
jTabbedPane1.remove(jTabbedPane1.getModel().getSelectedIndex());
// zavřená stránka se při dalším zobrazení téhož objektu musí vytvořit znovu
createdComponents.values().remove(removed);
// Closing the last tab disposes the enclosing dialog; inside any other window an empty tab pane
// remains.
if (jTabbedPane1.getComponentCount()==0 && getTopLevelAncestor() instanceof JDialog)
  ((JDialog)getTopLevelAncestor()).dispose();
  }//GEN-LAST:event_jMenuItemCloseActionPerformed
  
  /** Reaguje na požadavek o zobrazení položky a zobrazí ji.
    */
  public void objectViewWanted(OBrowseEvent evt) {
    show(evt.getItem());
  }
  
  /** Vytvoří dialog s novým prohlížečem objektů
    a zobrazí v něm daný objekt.
    */
  public static void showDialog(JComponent parent, Object initialObject) {
    // The first tab is created before the dialog exists, so it is already present when the dialog
    // opens.
    OBrowser o=new OBrowser();
    o.show(initialObject);
    // The parent's top-level ancestor must be a JFrame or null, otherwise the cast throws. The
    // dialog is modal, so setVisible blocks until it closes.
    EmptyDialog e=new EmptyDialog((JFrame)parent.getTopLevelAncestor(), 
      true, "Prohlížeč objektů", o, EmptyDialog.NOTHING_OPTION);
    Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
    // This centres an 800×600 dialog; on a 1920×1080 screen it sits at x=560, y=240.
    e.setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    e.setVisible(true);
    }
  
  
//GEN-BEGIN:variables
  // Variables declaration - do not modify
  private javax.swing.JMenuItem jMenuItemClose;
  private javax.swing.JPopupMenu jPopupMenu1;
  private javax.swing.JTabbedPane jTabbedPane1;
  // End of variables declaration//GEN-END:variables

  
  } // konec třídy
