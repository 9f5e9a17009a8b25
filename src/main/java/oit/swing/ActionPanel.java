/*
 * Gray side panel that stacks titled buttons top-down above a logo pinned to its bottom right.
 * Each add maps the new button to its Action and its title to the button; a click looks the Action
 * up by event source, and process, setEnabled, isEnabled and the visibility methods reach buttons
 * by title. The actions list keeps titles in insertion order for getActions.
 */
package oit.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *
 * Panel tlacitek
 */
public class ActionPanel extends JPanel {

    /** Creates new form ActionPanel */
    public ActionPanel() {

        // Shared constraints reused for every button; only gridy changes per add, and weightx lets
        // buttons stretch to the panel width.
        this.buttonConstraints.gridy = 0;
        this.buttonConstraints.fill = GridBagConstraints.BOTH;
        this.buttonConstraints.insets = new Insets(5, 5, 0, 5);
        this.buttonConstraints.anchor = GridBagConstraints.NORTH;
        this.buttonConstraints.weightx = 1;

        actions = new LinkedList<String>();

        initComponents();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        GridBagConstraints gridBagConstraints;

        jLabel1 = new JLabel();

        setLayout(new GridBagLayout());
        setBackground(Color.gray);
        setPreferredSize(new Dimension(120, 0));

        jLabel1.setIcon(new ImageIcon(getClass().getResource("/graphics/cutclearlogoquart.gif")));
        gridBagConstraints = new GridBagConstraints();
        // Row 100 keeps the logo below the button rows while fewer than 100 buttons are added, and
        // weighty gives it the spare height so buttons gather at the top.
        gridBagConstraints.gridy = 100;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        add(jLabel1, gridBagConstraints);

    }

    final Map<JButton, Action> button2action = new HashMap<JButton, Action>();

    final Map<String, JButton> title2button = new HashMap<String, JButton>();

    private GridBagConstraints buttonConstraints = new GridBagConstraints();

    private List<String> actions;
    private JLabel jLabel1;
    public void add(final Action a, String title) {
        // The logo is already one component, so the first button gets row 0, the second row 1, and
        // so on.
        this.buttonConstraints.gridy = this.getComponentCount() - 1;
        JButton jButton1 = new JButton();
        jButton1.setText(title);
        jButton1.setFont(new Font("MS Sans Serif", Font.BOLD, 11));
        jButton1.setPreferredSize(new Dimension(10, 30));

        button2action.put(jButton1, a);
        // A repeated title replaces the earlier entry here, so lookups by title reach only the
        // newest button while getActions lists the title twice.
        title2button.put(title, jButton1);
        actions.add(title);
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                Action ac = button2action.get(evt.getSource());
                ac.process();
            }

        });
        this.add(jButton1, this.buttonConstraints);
        this.revalidate();
    }

    public String[] getActions() {
        String[] toRet = new String[this.actions.size()];
        Iterator<String> iter = this.actions.iterator();
        int i = 0;
        while (iter.hasNext()) {
            toRet[i++] = iter.next();
        }
        return toRet;
    }

    /**
     * Runs the action exactly as a click would, even if the button is disabled or hidden.
     */
    public void process(String action) {
        JButton b = this.title2button.get(action);
        Action a = this.button2action.get(b);
        a.process();
    }

    public boolean isEnabled(String title) {
        return this.title2button.get(title).isEnabled();
    }

    public void setEnabled(String title, boolean enabled) {
        JButton b = this.title2button.get(title);
        if (b == null) throw new IllegalArgumentException(title + " button not found!");
        b.setEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Toggles only the buttons, not the panel itself, since super.setEnabled is not called.
        Iterator<JButton> iter = this.title2button.values().iterator();
        while (iter.hasNext()) {
            JButton item = iter.next();
            item.setEnabled(enabled);
        }
    }

    public boolean isVisible(String title) {
        return this.title2button.get(title).isVisible();
    }

    public void setVisible(String title, boolean visible) {
        this.title2button.get(title).setVisible(visible);
    }

    /**
     * 
     * Akce
     */
    public static interface Action {

        /**
         * Natvrdo provede akci
         */
        public void process();
    }
}
