/*
 * Tests RadicalSplitPane. It holds exactly two children: the first becomes the centre and the
 * second the edge. The edge is wrapped in a panel, which in turn sits in an envelope along with a
 * toggle button that hides and shows the wrapping panel. Changing the orientation moves the
 * envelope to another side of the pane's BorderLayout and the toggle to the opposite side inside
 * the envelope.
 */
package oit.swing;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.JToggleButton;

import org.junit.Test;

public class RadicalSplitPaneTest {

    @Test
    public void togglesMovesAndRefusesThirdAdd() throws Exception {
        onEdt(() -> {
            RadicalSplitPane pane = new RadicalSplitPane();
            JLabel centre = new JLabel("střed"), edge = new JLabel("okraj");
            pane.add(centre);
            pane.add(edge);
            // A third add must throw UnsupportedOperationException, because the pane has room for
            // only two.
            try {
                pane.add(new JLabel());
                fail();
            } catch (UnsupportedOperationException expected) {
            }
            // The edge sits two levels down: its own panel, which the toggle hides, then the
            // envelope placed in the pane's layout.
            Container envelope = edge.getParent().getParent();
            BorderLayout layout = (BorderLayout) pane.getLayout();
            assertSame(envelope, layout.getLayoutComponent(BorderLayout.WEST));
            assertSame(centre.getParent(), layout.getLayoutComponent(BorderLayout.CENTER));

            JToggleButton toggle = find(pane, JToggleButton.class);
            toggle.doClick();
            // The toggle hides the edge's immediate parent, not the envelope, so the toggle itself
            // stays reachable.
            assertFalse(edge.getParent().isVisible());
            toggle.doClick();
            assertTrue(edge.getParent().isVisible());

            pane.setEdgeOrientation(RadicalSplitPane.ORIENTATION_NORTH);
            assertSame(envelope, layout.getLayoutComponent(BorderLayout.NORTH));
            assertNull(layout.getLayoutComponent(BorderLayout.WEST));
            // With the edge on NORTH, the toggle sits on the envelope's SOUTH side, facing the
            // centre.
            assertSame(toggle, ((BorderLayout) envelope.getLayout()).getLayoutComponent(BorderLayout.SOUTH));
        });
    }
}
