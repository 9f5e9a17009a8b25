/*
 * Packs a frame or dialog and then places it in the centre of the screen at its preferred size.
 */
package oit.swing;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 *
 * trieda pre zarovnanie okien do centra ekranu.
 */
public class Sizer
{
    public static void packCentered(JFrame d)
    {
        d.pack();
        int w = (int)d.getPreferredSize().getWidth();
        int h = (int)d.getPreferredSize().getHeight();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The offsets are half of the free screen space, e.g. a 400x300 window on a 1920x1080
        // screen goes to (760, 390).
        d.setBounds((screenSize.width - w) / 2, (screenSize.height-h) / 2, w, h);
    }

    public static void packCentered(JDialog d)
    {
        d.pack();
        int w = (int)d.getPreferredSize().getWidth();
        int h = (int)d.getPreferredSize().getHeight();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        d.setBounds((screenSize.width - w) / 2, (screenSize.height-h) / 2, w, h);
    }

}
