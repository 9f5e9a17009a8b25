package oit.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Helpers of the GUI tests: running code on the Swing thread, finding components and answering
 * modal dialogs from a second thread while the test thread waits in setVisible.
 */
public class SwingTestUtils {

    public static <T> T onEdt(Callable<T> code) throws Exception {
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = code.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) throw failure[0];
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    public static void onEdt(Runnable code) throws Exception {
        SwingUtilities.invokeAndWait(code);
    }

    /**
     * Waits (up to 10 s) for a dialog that was not showing when this was called, then hands it to
     * the action on the Swing thread. get() on the result rethrows what the action threw.
     */
    public static CompletableFuture<Void> whenDialogShows(Consumer<JDialog> action) {
        List<Window> before = Arrays.asList(Window.getWindows());
        List<Boolean> wasShowing = before.stream().map(Window::isShowing).toList();
        return CompletableFuture.runAsync(() -> {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                for (Window w : Window.getWindows()) {
                    int i = before.indexOf(w);
                    if (w instanceof JDialog && w.isShowing() && (i < 0 || !wasShowing.get(i))) {
                        try {
                            Thread.sleep(100);
                            SwingUtilities.invokeAndWait(() -> action.accept((JDialog) w));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        return;
                    }
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            throw new AssertionError("no dialog showed");
        });
    }

    public static void await(CompletableFuture<Void> f) throws Exception {
        f.get(15, TimeUnit.SECONDS);
    }

    /** The first component of the type, depth first, that the test accepts; null when none. */
    public static <T extends Component> T find(Component root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        if (root instanceof Container) {
            for (Component c : ((Container) root).getComponents()) {
                T found = find(c, type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static <T extends Component> T find(Component root, Class<T> type) {
        return find(root, type, c -> true);
    }

    /** Clicks the button that shows the text; fails when there is none. */
    public static void click(Component root, String text) {
        AbstractButton b = find(root, AbstractButton.class, x -> text.equals(x.getText()));
        if (b == null) throw new AssertionError("no button " + text);
        b.doClick();
    }

    /** Whether the component lies whole inside each of its parents up to its window. */
    public static boolean whole(Component c) {
        for (; !(c instanceof Window); c = c.getParent())
            if (!new Rectangle(c.getParent().getSize()).contains(c.getBounds())) return false;
        return true;
    }

    public static void close(Window w) {
        w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
    }
}
