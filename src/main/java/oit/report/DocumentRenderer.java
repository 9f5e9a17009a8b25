package oit.report;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Prints a Document: it is laid out in the page's imageable width and cut into pages between its
 * lines.
 */
public class DocumentRenderer implements Printable {

    private JEditorPane pane = new JEditorPane();

    public void setDocument(Document document) {
        // No border, so modelToView finds the lines where print paints them.
        pane.setBorder(null);
        // The kit first: setting it replaces the pane's document.
        if (document instanceof HTMLDocument) {
            pane.setEditorKit(new HTMLEditorKit());
        }
        pane.setDocument(document);
    }

    public int print(Graphics g, PageFormat pf, int page) throws PrinterException {
        int width = (int) pf.getImageableWidth();
        int pageHeight = (int) pf.getImageableHeight();
        View root = pane.getUI().getRootView(pane);
        root.setSize(width, Integer.MAX_VALUE);
        int height = (int) Math.ceil(root.getPreferredSpan(View.Y_AXIS));
        pane.setSize(width, height);
        root.setSize(width, height);

        int top = 0;
        int bottom = nextTop(top, pageHeight, height);
        for (int i = 0; i < page; i++) {
            if (bottom >= height) {
                return NO_SUCH_PAGE;
            }
            top = bottom;
            bottom = nextTop(top, pageHeight, height);
        }
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(pf.getImageableX(), pf.getImageableY() - top);
        g2.clipRect(0, top, width, bottom - top);
        root.paint(g2, new Rectangle(0, 0, width, height));
        g2.dispose();
        return PAGE_EXISTS;
    }

    /**
     * Where the page that starts at top ends: at the top of the line that would cross its bottom,
     * or at its bottom when that line starts the page or the document ends on it.
     */
    private int nextTop(int top, int pageHeight, int height) throws PrinterException {
        int limit = top + pageHeight;
        if (limit >= height) {
            return limit;
        }
        try {
            int lineTop = (int) pane.modelToView2D(pane.viewToModel2D(new Point(0, limit))).getY();
            return (lineTop > top && lineTop < limit) ? lineTop : limit;
        } catch (BadLocationException exc) {
            throw new PrinterException(exc.toString());
        }
    }
}
