/*
 * Status bar panel with empty centre and west flow panels and a ClockButton on the east. Clicking
 * the button copies the offset held by its clock model into the TimeManager singleton.
 */
package oit.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import oit.util.TimeManager;

public class StatePanel extends JPanel
{
    /** Creates new form StatePanel */
    public StatePanel()
    {
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        jPanelCenter = new JPanel();
        jPanelEast = new JPanel();
        clockButton1 = new ClockButton();
        jPanelWest = new JPanel();

        setLayout(new BorderLayout());

        // The vertical gap is 0, so the bar is only as tall as its contents.
        jPanelCenter.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

        add(jPanelCenter, BorderLayout.CENTER);

        jPanelEast.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

        clockButton1.setBorder(null);
        clockButton1.setToolTipText("datum a \u010das v programu");
        clockButton1.setBorderPainted(false);
        // The fixed 100x15 preferred size keeps the bar thin.
        clockButton1.setPreferredSize(new Dimension(100, 15));
        clockButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                clockButton1ActionPerformed(evt);
            }
        });

        jPanelEast.add(clockButton1);

        add(jPanelEast, BorderLayout.EAST);

        jPanelWest.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

        add(jPanelWest, BorderLayout.WEST);

    }

    
    private void clockButton1ActionPerformed(ActionEvent evt)
    {
        // Copies the offset of the button's clock model into the TimeManager singleton.
        TimeManager.instance().setOffset(clockButton1.getClockModel().getOffset());
    }
    

    private ClockButton clockButton1;
    private JPanel jPanelCenter;
    private JPanel jPanelEast;
    private JPanel jPanelWest;
    
}
