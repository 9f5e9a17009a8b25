/*
 * Prints report fillers on A4 paper: print(Fillable) fills the filler and prints it,
 * print(TemplateFiller) builds the page format and asks the user through the print dialog, and
 * preview opens the modal dialog whose print button comes back to print(TemplateFiller).
 */
package oit.report;

import java.awt.Frame;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import oit.swing.ErrorDisplayer;

public class FillablesPrinter {

    private FillablesPrinter() {
    }

    public static void print(Fillable toPrint) {
        try {
            TemplateFiller f = toPrint.getFiller();
            f.fill();
            // wasPrinted is called only when the user confirmed the print dialog; a cancel or any
            // exception skips it.
            if (FillablesPrinter.print(f)) {
                toPrint.wasPrinted();
            }
        } catch (Exception exc) {
            ErrorDisplayer.instance().display(null, exc);
        }
    }
    
    public static void preview(TemplateFiller f, Frame parent) {
        DPreview p = new DPreview(f, parent, true);
        p.setVisible(true);
    }

    public static boolean print(TemplateFiller f) throws PrinterException {
        PrinterJob job = PrinterJob.getPrinterJob();
        // Page size and margins in millimetres are turned into the 1/72-inch units Paper expects.
        MarginedPaperDefinition pd = MarginedPaperDefinition.instanceA4();
        Paper p = pd.createPaper();
    
        PageFormat documentPageFormat = new PageFormat();
        documentPageFormat.setPaper(p);
        DocumentRenderer r = new DocumentRenderer();
        r.setDocument(f.getDocument());
    
        job.setPrintable(r, documentPageFormat);
        boolean print = job.printDialog();
        if (print) job.print();
        return print;
    }
}
