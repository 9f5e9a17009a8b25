/*
 * Menu check box that starts from the global sum-visibility flag and, when toggled, passes the new
 * state to SummingHeader.setSumVisible, which affects every decorated table.
 */
package oit.swing.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

import oit.swing.event.ActionSource;

public class SummingPopup extends JCheckBoxMenuItem implements ActionSource {

    public SummingPopup() {
        this.setText("zobrazovat součty");
        this.setSelected(SummingHeader.isSumVisible());
        this.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	SummingHeader.setSumVisible(isSelected());
            }
        });
    }
}
