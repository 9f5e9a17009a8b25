/*
 * Exercises MP3JPanel in a real frame, with all Swing work run through onEdt. Loading an MP3 file
 * fills the tag fields, and loading another file replaces them and removes fields the new file has
 * no tag for. Play with nothing loaded only prints a warning. After loading, play opens exactly
 * one source line on the system mixers and writes samples, and stop closes that line again. The
 * MP3 files come from the /mp3 test resources.
 */
package oit.swing.media;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.IntStream;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Mixer;
import javax.swing.JFrame;

import org.junit.Test;

import de.vdheide.mp3.MP3File;
import oit.swing.LabelledTextField;

public class MP3JPanelTest {

    private static MP3File mp3(String name) throws Exception {
        // The resource URL goes through a URI to a File so that escaped characters in the path are
        // decoded before MP3File gets the plain path string.
        return new MP3File(new File(MP3JPanelTest.class.getResource("/mp3/" + name).toURI()).getPath());
    }

    /** Label and text of each tag field that the panel shows laid out. */
    private static String shown(MP3JPanel p) throws Exception {
        return onEdt(() -> {
            Map<String, String> m = new LinkedHashMap<>();
            for (Component c : find(p, ID3JPanel.class).getComponents()) {
                LabelledTextField t = (LabelledTextField) c;
                // A field with zero width shows "not laid out" instead of its text, so a field
                // that was added but never laid out makes the assertion fail visibly.
                m.put(t.getLabel(), t.getWidth() > 0 ? t.getText() : "not laid out");
            }
            return m.toString();
        });
    }

    private static int openLines() {
        int n = 0;
        // Counts open source lines over every mixer; one line per running playback is what the
        // play and stop checks expect.
        for (Mixer.Info i : AudioSystem.getMixerInfo()) n += AudioSystem.getMixer(i).getSourceLines().length;
        return n;
    }

    @Test
    public void loadFileShowsTheTagsAndAnotherFileReplacesThem() throws Exception {
        MP3JPanel p = onEdt(() -> new MP3JPanel());
        JFrame f = onEdt(() -> {
            JFrame w = new JFrame();
            w.add(p);
            w.setSize(600, 200);
            w.setVisible(true);
            return w;
        });
        try {
            Thread.sleep(300); // lets the frame's own layout pass before the files load
            MP3File a = mp3("a.mp3"), b = mp3("b.mp3");
            onEdt(() -> p.loadFile(b));
            assertEquals("{title=Druha, artist=Autor B, album=Album B, year=2002, comment=jiny}", shown(p));
            onEdt(() -> p.loadFile(a));
            // The comment field shown for b is gone after loading a, which has no comment tag.
            assertEquals("{title=Prvni, artist=Autor A, album=Album A, year=2001}", shown(p));
        } finally {
            onEdt(f::dispose);
        }
    }

    @Test
    public void playSendsTheSamplesToTheSoundDeviceAndStopEndsIt() throws Exception {
        MP3JPanel p = onEdt(() -> new MP3JPanel());
        PrintStream out = System.out;
        ByteArrayOutputStream warned = new ByteArrayOutputStream();
        // The warning goes to System.out, so it is captured in a buffer; finally restores the real
        // stream even if the click throws.
        System.setOut(new PrintStream(warned, true));
        try {
            onEdt(() -> click(p, "play"));
        } finally {
            System.setOut(out);
        }
        assertTrue(warned.toString().contains("please loadFile first"));

        // Deleted first, so that samples left by an earlier run cannot satisfy the checks below.
        File raw = new File("target/sound.raw");
        raw.delete();
        MP3File a = mp3("a.mp3");
        onEdt(() -> p.loadFile(a));
        onEdt(() -> click(p, "play"));
        // Polls every 10 ms, for at most 5 seconds, until samples have been written and a line is
        // open.
        for (long end = System.currentTimeMillis() + 5000; (raw.length() == 0 || openLines() == 0)
                && System.currentTimeMillis() < end;) Thread.sleep(10);
        assertEquals(1, openLines());
        // After the second play exactly one line may remain; after stop none may remain.
        onEdt(() -> click(p, "play")); // a second play ends the first
        Thread.sleep(300);
        onEdt(() -> click(p, "stop"));
        assertEquals(0, openLines());
        byte[] samples = Files.readAllBytes(raw.toPath());
        // At least one non-zero byte shows that decoded sound, not just silence, reached the
        // output.
        assertTrue(IntStream.range(0, samples.length).anyMatch(i -> samples[i] != 0));
    }
}
