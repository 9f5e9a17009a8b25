/*
 * Tests FillablesPrinter and paper setup. print fills the template, and when its dialog is closed,
 * wasPrinted is not called. The filled document, laid out on A4 by DocumentRenderer, spans several
 * pages whose lines stay whole and inside the imageable area. preview shows the filled text in a
 * dialog that fits the screen, and its tisk button opens printing; A4 and A5 keep 15 mm margins.
 */
package oit.report;

import static oit.swing.SwingTestUtils.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.swing.JButton;
import javax.swing.JTextPane;
import javax.swing.text.Document;

import org.junit.Test;

import oit.swing.SwingTestUtils;

public class FillablesPrinterTest {

    /**
     * Template with a ${jmeno} heading and 80 paragraphs using ${n}, so a filled paragraph reads
     * radek 0 7.
     */
    private static TemplateFiller filler(String more) {
        Map<String, Object> values = new HashMap<>();
        values.put("jmeno", "Novák");
        values.put("n", 7);
        StringBuilder t = new StringBuilder("<html><body><h1>${jmeno}</h1>");
        for (int i = 0; i < 80; i++) t.append("<p>radek ").append(i).append(" ${n}</p>");
        return new TemplateFiller(t + more + "</body></html>", values);
    }

    private static String text(Document d) throws Exception {
        return d.getText(0, d.getLength());
    }

    /** Counts the lines of text drawn on the page (runs of rows with ink), all inside the imageable area. */
    private static int lines(BufferedImage img, PageFormat pf) {
        int runs = 0;
        boolean before = false;
        for (int y = 0; y < img.getHeight(); y++) {
            boolean ink = false;
            for (int x = 0; x < img.getWidth(); x++) {
                // A pixel counts as ink when its lowest byte, the blue part, is below 128.
                if ((img.getRGB(x, y) & 0xff) < 128) {
                    ink = true;
                    assertTrue(x >= pf.getImageableX() && x < pf.getImageableX() + pf.getImageableWidth());
                    assertTrue(y >= pf.getImageableY() && y < pf.getImageableY() + pf.getImageableHeight());
                }
            }
            // A run of inked rows that starts after a blank row counts as one line.
            if (ink && !before) runs++;
            before = ink;
        }
        return runs;
    }

    @Test
    public void printFillsTheTemplateAndItsPagesBreakBetweenLines() throws Exception {
        TemplateFiller f = filler("");
        // An array, so the anonymous Fillable can set the flag.
        boolean[] printed = { false };
        // The print dialog, or here, with no printer, its notice, is closed: printing is not confirmed.
        CompletableFuture<Void> dialog = whenDialogShows(SwingTestUtils::close);
        FillablesPrinter.print(new Fillable() {
            public TemplateFiller getFiller() {
                return f;
            }

            public void wasPrinted() {
                printed[0] = true;
            }
        });
        await(dialog);
        assertFalse(printed[0]);
        // Filling replaced ${jmeno} with Novák and ${n} with 7.
        assertTrue(text(f.getDocument()).startsWith("\nNovák\nradek 0 7\nradek 1 7\n"));

        // The filled document printed as print(TemplateFiller) sets it up.
        PageFormat pf = new PageFormat();
        pf.setPaper(MarginedPaperDefinition.instanceA4().createPaper());
        DocumentRenderer r = new DocumentRenderer();
        r.setDocument(f.getDocument());
        int pages = 0, lines = 0;
        for (;; pages++) {
            // 596 by 842 is A4 in points: 210 mm and 297 mm at 72 per inch, rounded up.
            BufferedImage img = new BufferedImage(596, 842, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 596, 842);
            // Ends at NO_SUCH_PAGE; past the tenth page the loop stops anyway, so it cannot run
            // forever.
            if (r.print(g, pf, pages) == Printable.NO_SUCH_PAGE || pages > 9) break;
            lines += lines(img, pf);
        }
        // pages now counts the rendered pages, so the text must need more than one and fewer than
        // ten.
        assertTrue(pages > 1 && pages < 10);
        // the heading and 80 lines, none cut in two by a page end nor printed twice
        assertEquals(81, lines);
    }

    @Test
    public void previewShowsTheFilledDocumentAndTiskPrintsIt() throws Exception {
        // A long last paragraph makes the preview content large, and the dialog must still fit on
        // the screen.
        TemplateFiller f = filler("<p>" + "dlouhý odstavec ".repeat(300) + "</p>");
        f.fill();
        String[] shown = new String[1];
        Object[] printDialog = new Object[1];
        boolean[] fits = new boolean[1];
        CompletableFuture<Void> preview = whenDialogShows(d -> {
            try {
                shown[0] = text(find(d, JTextPane.class).getDocument());
                fits[0] = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()).contains(d.getBounds())
                    && whole(find(d, JButton.class, b -> b.getText().equals("tisk")))
                    && whole(find(d, JButton.class, b -> b.getText().equals("Storno")));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Armed before clicking tisk, so the print dialog it opens is caught and closed.
            printDialog[0] = whenDialogShows(SwingTestUtils::close);
            click(d, "tisk");
        });
        FillablesPrinter.preview(f, null);
        await(preview);
        await((CompletableFuture<Void>) printDialog[0]);
        assertTrue(fits[0]);
        // The preview shows exactly the filled document's text.
        assertEquals(text(f.getDocument()), shown[0]);
        assertTrue(shown[0].contains("Novák\nradek 0 7\n"));
    }

    private static double[] area(MarginedPaperDefinition d) {
        Paper p = d.createPaper();
        return new double[] { p.getWidth(), p.getHeight(), p.getImageableX(), p.getImageableY(),
                p.getImageableWidth(), p.getImageableHeight() };
    }

    @Test
    public void a4AndA5HaveMarginsOf15mm() {
        // Points per millimetre; A4 keeps 210 − 30 = 180 by 297 − 30 = 267 mm inside, and A5 keeps
        // 118 by 180.
        double mm = 72 / 25.4;
        assertArrayEquals(new double[] { 210 * mm, 297 * mm, 15 * mm, 15 * mm, 180 * mm, 267 * mm },
                area(MarginedPaperDefinition.instanceA4()), 1e-9);
        assertArrayEquals(new double[] { 148 * mm, 210 * mm, 15 * mm, 15 * mm, 118 * mm, 180 * mm },
                area(MarginedPaperDefinition.instanceA5()), 1e-9);
    }
}
