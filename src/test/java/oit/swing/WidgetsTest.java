/*
 * Each test builds one widget, drives it and checks its visible result. The checks cover tab
 * colours, pixels painted into an image, button state after actions, the contents of a dialog and
 * the window that ends up owning a component. The dialog test uses the same watcher pattern as the
 * other GUI tests.
 */
package oit.swing;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** JuicyTabbedPane, SmoothTitledBorder, ActionPanel, ErrorDisplayer and TestingFrame. */
public class WidgetsTest {

    @Test
    public void juicyTabbedPaneColoursTheSelectedTab() throws Exception {
        JuicyTabbedPane pane = onEdt(() -> new JuicyTabbedPane());
        onEdt(() -> {
            pane.addTab("a", new JPanel());
            pane.addTab("b", new JPanel());
        });
        // The selected tab gets black text and the others the pane's own foreground; selecting tab
        // 1 swaps them.
        assertEquals(Color.BLACK, pane.getForegroundAt(0));
        assertEquals(pane.getForeground(), pane.getForegroundAt(1));
        onEdt(() -> pane.setSelectedIndex(1));
        assertEquals(pane.getForeground(), pane.getForegroundAt(0));
        assertEquals(Color.BLACK, pane.getForegroundAt(1));
    }

    @Test
    public void smoothTitledBorderPaintsStripAndTitle() throws Exception {
        SmoothTitledBorder border = new SmoothTitledBorder("Sekce");
        JPanel panel = new JPanel();
        // The top inset is 13 for the title strip, and the other three sides are 2.
        assertEquals(new Insets(13, 2, 2, 2), border.getBorderInsets(panel));
        BufferedImage img = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        // The image is 100 × 50. Blue is expected at the right end of the strip (99,6), at both
        // sides (x 0 and 99 at y 30) and along the bottom row (y 49), but not inside at (50,30).
        border.paintBorder(panel, g, 0, 0, 100, 50);
        int blue = Color.BLUE.getRGB(), white = Color.WHITE.getRGB();
        assertEquals(blue, img.getRGB(99, 6));
        assertEquals(blue, img.getRGB(0, 30));
        assertEquals(blue, img.getRGB(99, 30));
        assertEquals(blue, img.getRGB(50, 49));
        assertNotEquals(blue, img.getRGB(50, 30));
        int whites = 0;
        for (int x = 0; x < 100; x++)
            for (int y = 0; y < 13; y++)
                if (img.getRGB(x, y) == white) whites++;
        // More than 10 white pixels in the top 13 rows show that the title was drawn in the strip.
        assertTrue(whites > 10);
    }

    @Test
    public void smoothTitledBorderInsetsAndPaintAtAnOrigin() throws Exception {
        JPanel panel = new JPanel();
        panel.setBorder(new SmoothTitledBorder());
        assertEquals(new Insets(13, 2, 2, 2), panel.getInsets());
        // The getInsets(Insets) overload must fill in the same 13/2/2/2 values.
        assertEquals(new Insets(13, 2, 2, 2), panel.getInsets(new Insets(0, 0, 0, 0)));
        BufferedImage img = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
        // Painting at origin (10,10) with size 80 × 30 puts the right edge at x 89 and the bottom
        // edge at y 39.
        panel.getBorder().paintBorder(panel, img.getGraphics(), 10, 10, 80, 30);
        int blue = Color.BLUE.getRGB();
        assertEquals(blue, img.getRGB(89, 30));
        assertEquals(blue, img.getRGB(50, 39));
        // These points lie inside the border area (50,25), just past the 2-pixel left edge
        // (13,30), right of the border (95,30) and below it (50,45).
        for (int[] p : new int[][] { { 50, 25 }, { 13, 30 }, { 95, 30 }, { 50, 45 } })
            assertNotEquals(blue, img.getRGB(p[0], p[1]));
        int[] whites = new int[2];
        for (int x = 0; x < 100; x++)
            for (int y = 0; y < 23; y++)
                if (img.getRGB(x, y) == Color.WHITE.getRGB()) whites[y < 10 ? 0 : 1]++;
        // No white above y 10, so nothing was painted outside the origin; the title's white lands
        // in rows 10 to 22.
        assertEquals(0, whites[0]);
        assertTrue(whites[1] > 10);
    }

    @Test
    public void actionPanelRunsEnablesAndHidesByTitle() throws Exception {
        ActionPanel panel = onEdt(() -> new ActionPanel());
        int[] runs = new int[2];
        onEdt(() -> {
            panel.add(() -> runs[0]++, "Uložit");
            panel.add(() -> runs[1]++, "Smazat");
        });
        // getActions returns the titles in the order they were added.
        assertArrayEquals(new String[] { "Uložit", "Smazat" }, panel.getActions());
        onEdt(() -> click(panel, "Uložit"));
        // process runs an action by its title without a button click, here from the test thread.
        panel.process("Smazat");
        assertArrayEquals(new int[] { 1, 1 }, runs);

        onEdt(() -> {
            panel.setEnabled("Uložit", false);
            panel.setVisible("Smazat", false);
            // Clicking the disabled button must not run its action, so runs[0] stays at 1.
            click(panel, "Uložit");
        });
        assertEquals(1, runs[0]);
        assertFalse(panel.isEnabled("Uložit"));
        assertFalse(find(panel, JButton.class, b -> b.getText().equals("Smazat")).isVisible());
        try {
            // An unknown title throws IllegalArgumentException.
            panel.setEnabled("Tisk", true);
            fail();
        } catch (IllegalArgumentException e) {
        }
    }

    @Test
    public void errorDisplayerShowsTheMessage() throws Exception {
        String[] shown = new String[2];
        java.util.concurrent.CompletableFuture<Void> answer = whenDialogShows(d -> {
            shown[0] = d.getTitle();
            shown[1] = find(d, JLabel.class, l -> "Chybné datum".equals(l.getText())).getText();
            close(d);
        });
        // With a null first argument, the dialog must carry the fixed title and the exception's
        // message as a label.
        onEdt(() -> ErrorDisplayer.instance().display(null, new Exception("Chybné datum")));
        await(answer);
        assertEquals("Nezdařilo se - chybně zadané údaje!", shown[0]);
        assertEquals("Chybné datum", shown[1]);
    }

    @Test
    public void testingFrameShowsTheComponent() throws Exception {
        JLabel label = new JLabel("obsah");
        // TestingFrame.show must place the component in a showing TestingFrame, which is disposed
        // afterwards.
        onEdt(() -> TestingFrame.show(label));
        Window w = onEdt(() -> SwingUtilities.getWindowAncestor(label));
        assertTrue(w instanceof TestingFrame);
        assertTrue(w.isShowing());
        onEdt(() -> w.dispose());
    }
}
