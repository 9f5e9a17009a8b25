package oit.report;

import java.awt.print.Paper;

/**
 * Page size and margins are kept in millimetres and converted to Java2D points (1/72 inch) only in
 * createPaper; the inherited Paper state is not used there.
 */
public class MarginedPaperDefinition extends Paper {

    protected double DEFAULT_LEFT_MARGIN = 15;

    protected double DEFAULT_TOP_MARGIN = 15;

    /**
     * Copies the top and left defaults at construction, so the margins come out 15 mm on every
     * side. These fields must stay declared before the margin fields that read them.
     */
    protected double DEFAULT_BOTTOM_MARGIN = DEFAULT_TOP_MARGIN;

    protected double DEFAULT_RIGHT_MARGIN = DEFAULT_LEFT_MARGIN;

    /**
     * Creates a new instance of MarginedPaperDefinition
     */
    public MarginedPaperDefinition(double width, double height) {
        // Runs after the field initializers, so it replaces the 210 x 297 defaults.
        this.width = width;
        this.height = height;
    }

    /**
     * Parameter order is right, left, top, bottom.
     */
    private void setMargins(double right, double left, double top,
            double bottom) {
        setRightMargin(right);
        setLeftMargin(left);
        setTopMargin(top);
        setBottomMargin(bottom);
    }

    private double inch72dpi2mm(double inch72dpi) {
        // Points to millimetres: 72 pt = 1 inch = 25.4 mm, e.g. 72 -> 25.4.
        return inch72dpi / 72 * 2.54 * 10;
    }

    private double mm2inch72dpi(double mm) {
        // Millimetres to points, e.g. A4 width 210 mm -> 595.28 pt and height 297 mm -> 841.89 pt.
        return mm * 72 / 2.54 / 10;
    }
    private double width = 210;

    private double height = 297;

    private double rightMargin = DEFAULT_RIGHT_MARGIN;

    private double leftMargin = DEFAULT_LEFT_MARGIN;

    private double topMargin = DEFAULT_TOP_MARGIN;

    private double bottomMargin = DEFAULT_BOTTOM_MARGIN;

    /**
     * Getter for property rightMargin.
     *
     * @return Value of property rightMargin.
     */
    public double getRightMargin() {
        return this.rightMargin;
    }

    /**
     * Setter for property rightMargin.
     *
     * @param rightMargin
     *            New value of property rightMargin.
     */
    public void setRightMargin(double rightMargin) {
        this.rightMargin = rightMargin;
    }

    /**
     * Getter for property leftMargin.
     *
     * @return Value of property leftMargin.
     */
    public double getLeftMargin() {
        return this.leftMargin;
    }

    /**
     * Setter for property leftMargin.
     *
     * @param leftMargin
     *            New value of property leftMargin.
     */
    public void setLeftMargin(double leftMargin) {
        this.leftMargin = leftMargin;
    }

    /**
     * Getter for property topMargin.
     *
     * @return Value of property topMargin.
     */
    public double getTopMargin() {
        return this.topMargin;
    }

    /**
     * Setter for property topMargin.
     *
     * @param topMargin
     *            New value of property topMargin.
     */
    public void setTopMargin(double topMargin) {
        this.topMargin = topMargin;
    }

    /**
     * Getter for property bottomMargin.
     *
     * @return Value of property bottomMargin.
     */
    public double getBottomMargin() {
        return this.bottomMargin;
    }

    /**
     * Setter for property bottomMargin.
     *
     * @param bottomMargin
     *            New value of property bottomMargin.
     */
    public void setBottomMargin(double bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public Paper createPaper() {
        Paper p = new Paper();
        p.setSize(this.mm2inch72dpi(width), this.mm2inch72dpi(height));
        // The printable area starts at the left/top margin and spans what the margins leave. For
        // A4 with 15 mm margins that is 180 x 267 mm = 510.24 x 756.85 pt.
        p.setImageableArea(mm2inch72dpi(leftMargin),
                mm2inch72dpi(topMargin), mm2inch72dpi(width - leftMargin
                - rightMargin), mm2inch72dpi(height - topMargin
                - bottomMargin));
        return p;
    }

    public static MarginedPaperDefinition instanceA4() {
        return new MarginedPaperDefinition(210, 297);
    }

    public static MarginedPaperDefinition instanceA5() {
        return new MarginedPaperDefinition(148, 210);
    }
}
