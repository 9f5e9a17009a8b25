/*
 * Drives a Wizard of six steps through its dialog and checks the title, the step counter and the
 * visible step at each stop. It also checks which steps ran their after-hook and that the dialog
 * is disposed at the end. Each Step adds its name to the shared done list when doAfter runs, and
 * its doBefore result decides whether the wizard may show it. whenDialogShows runs the callback
 * once the dialog appears, and await waits until that callback has finished. The second test only
 * checks that a wizard with no steps opens and can be closed.
 */
package oit.swing;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

public class WizardTest {

    /**
     * Filled by every Step of one test in doAfter order, so the list shows which steps were
     * actually left by the next button.
     */
    private final List<String> done = new ArrayList<String>();

    private class Step extends WizardStepAbstract {
        private final JLabel comp;
        private final boolean shown;

        Step(String name, String next, boolean shown) {
            super(name, next);
            this.comp = new JLabel(name);
            this.shown = shown;
        }

        public Component getComponent() { return comp; }
        public String getMessage() { return "zpráva " + getName(); }
        public void doAfter() { done.add(getName()); }
        /**
         * Returning false makes the wizard pass over this step, which is why B never appears in
         * the recorded states.
         */
        public boolean doBefore() { return shown; }
    }

    private static String state(JDialog w) {
        // Step components are one-letter labels, so the only showing one-letter label is the
        // current step; the counter label is the one starting with "krok".
        String shown = find(w, JLabel.class, l -> l.isShowing() && l.getText().length() == 1).getText();
        return w.getTitle() + "|" + find(w, JLabel.class, l -> l.getText().startsWith("krok")).getText() + "|" + shown;
    }

    private static JButton next(JDialog w) {
        // The next button is found by its tooltip, so a change of its text would not affect this
        // lookup.
        return find(w, JButton.class, b -> "další".equals(b.getToolTipText()));
    }

    @Test
    public void walksStepsSkipsJumpsAndEnds() throws Exception {
        Wizard wizard = new Wizard(new JFrame(), true);
        wizard.setTitleStem("Založení");
        String order = Wizard.Step.NEXT_STEP_ASSUME_FROM_ORDER;
        wizard.addStep(new Step("A", order, true));
        wizard.addStep(new Step("B", order, false));
        // C names E as its next step, so D is jumped over; the counter shows 1/6, 3/6 and 5/6
        // because it counts positions among all six steps.
        wizard.addStep(new Step("C", "E", true));
        wizard.addStep(new Step("D", order, true));
        // E ends the wizard: a click on next there runs E's doAfter and disposes the dialog, so F
        // is never reached.
        wizard.addStep(new Step("E", Wizard.Step.NEXT_STEP_NOTHING, true));
        wizard.addStep(new Step("F", order, true));
        List<String> states = new ArrayList<String>();
        CompletableFuture<Void> f = whenDialogShows(w -> {
            states.add(state(w));
            next(w).doClick();
            states.add(state(w));
            next(w).doClick();
            states.add(state(w));
            // With next disabled the click must do nothing: the dialog stays showing and done
            // stays at A, C.
            wizard.setNextEnabled(false);
            next(w).doClick();
            assertTrue(w.isShowing());
            wizard.setNextEnabled(true);
            next(w).doClick();
        });
        wizard.setVisible(true);
        await(f);
        assertEquals(List.of("Založení - A|krok 1/6|A", "Založení - C|krok 3/6|C", "Založení - E|krok 5/6|E"), states);
        assertEquals(List.of("A", "C", "E"), done);
        assertFalse(wizard.isDisplayable());
    }

    @Test
    public void showsWithoutSteps() throws Exception {
        Wizard wizard = new Wizard(new JFrame(), true);
        CompletableFuture<Void> f = whenDialogShows(w -> close(w));
        wizard.setVisible(true);
        await(f);
    }
}
