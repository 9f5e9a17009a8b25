/*
 * Checks that the clock label and clock button show the current time, keep ticking and take on the
 * offset of a newly set model. It also checks that a date picked through the StatePanel clock
 * button moves both the button and the shared TimeManager. nextText polls the component on the
 * Swing thread until its text changes. assertShows parses that text with the same format the
 * components were given and compares it with now plus an offset.
 */
package oit.swing;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import javax.swing.JSpinner;

import oit.util.Duration;
import oit.util.TimeManager;

import org.junit.Test;

public class ClockTest {

    /**
     * Both values are in milliseconds, so DAY is 24 × 3,600,000 = 86,400,000.
     */
    private static final long HOUR = 3600000L, DAY = 24 * HOUR;

    /**
     * The components get this same instance, so the text they show always parses back here, at
     * whole-second resolution.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** Polls the text (up to 3 s) until it is set and differs from the given one. */
    private String nextText(Callable<String> text, String previous) throws Exception {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            String t = onEdt(text);
            // With previous null, any non-empty text is accepted, so the first call returns as
            // soon as the clock has shown anything.
            if (t != null && !t.isEmpty() && !t.equals(previous)) return t;
            Thread.sleep(50);
        }
        throw new AssertionError("clock did not tick, text " + previous);
    }

    /** The shown time lies the offset away from now. */
    private void assertShows(String text, long offset) throws Exception {
        long shown = format.parse(text).getTime();
        // The 4000 ms delta absorbs the up-to-3-second polling delay and the fraction of a second
        // the format drops.
        assertEquals(System.currentTimeMillis() + offset, shown, 4000);
    }

    @Test
    public void clocksTickAndFollowANewModel() throws Exception {
        ClockLabel label = onEdt(() -> new ClockLabel());
        ClockButton button = onEdt(() -> new ClockButton());
        onEdt(() -> { label.setDateFormat(format); button.setDateFormat(format); });
        // Each component is waited on twice; a second, different text proves the clock re-renders
        // on its own.
        String l1 = nextText(label::getText, null), b1 = nextText(button::getText, null);
        assertShows(l1, 0);
        assertShows(b1, 0);
        assertShows(nextText(label::getText, l1), 0);
        assertShows(nextText(button::getText, b1), 0);

        ClockModel m1 = new DefaultClockModel(), m2 = new DefaultClockModel();
        m1.setOffset(new Duration(-2 * HOUR));
        m2.setOffset(new Duration(-5 * HOUR));
        // The swap and the text read share one Swing task, so the captured text is the state right
        // after the swap and nextText waits for the next tick from there.
        String[] now = onEdt(() -> {
            label.setModel(m1);
            button.setClockModel(m2);
            return new String[] { label.getText(), button.getText() };
        });
        // -2 × HOUR is -7,200,000 ms; the label and button follow their own models independently.
        assertShows(nextText(label::getText, now[0]), -2 * HOUR);
        assertShows(nextText(button::getText, now[1]), -5 * HOUR);
    }

    @Test
    public void pickedDateShiftsClockAndTimeManager() throws Exception {
        StatePanel panel = onEdt(() -> new StatePanel());
        ClockButton button = find(panel, ClockButton.class);
        onEdt(() -> button.setDateFormat(format));
        Date picked = new Date(System.currentTimeMillis() - 3 * DAY);
        // The watcher is created before the click, so the chooser dialog the click opens counts as
        // new to it.
        await(whenDialogShows(d -> {
            find(d, JSpinner.class).setValue(picked);
            click(d, "OK");
        }), () -> button.doClick());
        assertShows(nextText(button::getText, null), -3 * DAY);
        // TimeManager.instance() is global state, so the picked date must reach it as well as the
        // button.
        assertEquals(System.currentTimeMillis() - 3 * DAY,
            TimeManager.instance().getSampledTime().getTime(), 4000);

        // Storno keeps the offset
        Duration offset = button.getClockModel().getOffset();
        await(whenDialogShows(d -> click(d, "Storno")), () -> button.doClick());
        // assertSame requires the very same Duration object, so Storno must not install even an
        // equal copy.
        assertSame(offset, button.getClockModel().getOffset());
        // Puts the global offset back to zero so later tests see real time.
        TimeManager.instance().setOffset(new Duration(0L));
    }

    /**
     * The caller builds the future first; r then runs on the Swing thread, and onEdt returns only
     * after that task ends, before waiting on the future.
     */
    private static void await(java.util.concurrent.CompletableFuture<Void> f, Runnable r)
            throws Exception {
        onEdt(r);
        SwingTestUtils.await(f);
    }
}
