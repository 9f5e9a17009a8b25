/*
 * A modal settings dialog with one tab for each registered ClassifiedIdFactory. Each tab is a
 * CClassifiedIdFactoryDialog bound to that factory and titled with its registry key.
 */
package oit.util.id.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JTabbedPane;

import oit.swing.EmptyDialog;
import oit.util.id.ClassifiedIdFactory;

public class DClassifiedIdFactory extends EmptyDialog {
    private JTabbedPane jTabbedPane1;

    public DClassifiedIdFactory(Container parent) {
        // The parent is cast to Frame, so any other Container throws ClassCastException.
        super((Frame) parent, true, "Nastavení jednotlivých číselných řad", NOTHING_OPTION);
        initComponents();
        // Tabs follow the iteration order of the getInstances map, and an empty map gives a dialog
        // with no tabs.
        Iterator iter = ClassifiedIdFactory.getInstances().entrySet().iterator();
        while(iter.hasNext()) {
            Map.Entry item = (Map.Entry) iter.next();
            String key = (String) item.getKey();
            ClassifiedIdFactory fac = (ClassifiedIdFactory) item.getValue();
            CClassifiedIdFactoryDialog cfac = new CClassifiedIdFactoryDialog(fac);
            jTabbedPane1.add(key, cfac);
        }
        packCentered();
    }

    private void initComponents() {
        jTabbedPane1 = new JTabbedPane();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
    }
}
