package oit.report;

/**
 * Something printed from a filled template.
 */
public interface Fillable {

    TemplateFiller getFiller();

    /**
     * Called only after the print dialog was confirmed.
     */
    void wasPrinted();
}
