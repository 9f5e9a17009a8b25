package oit.swing.radiopanel;

/**
 * Class represents GUI element with associated object.
 */
public class CustomElement {
    private Object customObject;
    private String text;

    /**
     * Creates a new instance of CustomElement
     */
    public CustomElement(String text, Object customObject) {
        this.text = text;
        this.customObject = customObject;
    }

    public Object getCustomObject() {
        return customObject;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns text for output.
     */
    public String toString() {
        // Only the text is displayed, so a list or radio control shows the label and not the
        // associated object.
        return getText();
    }
}
