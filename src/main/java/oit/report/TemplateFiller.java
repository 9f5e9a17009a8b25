package oit.report;

import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Map;

import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import oit.util.GeneralUtils;

/**
 * Fills an HTML template: each ${name} in it is replaced by the text of the value of that name.
 */
public class TemplateFiller {

    private HTMLEditorKit kit = new HTMLEditorKit();

    private HTMLDocument document = (HTMLDocument) kit.createDefaultDocument();

    private String template;

    private Map<String, ?> values;

    public TemplateFiller(String template, Map<String, ?> values) {
        this.template = template;
        this.values = values;
        // The template is already text, so a charset named in it must not stop the reading.
        document.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
    }

    /**
     * Puts the filled template into the document, in place of what it held.
     */
    public void fill() throws IOException, BadLocationException {
        String text = template;
        Iterator<? extends Map.Entry<String, ?>> iter = values.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ?> item = iter.next();
            text = text.replace("${" + item.getKey() + "}", GeneralUtils.toString(item.getValue()));
        }
        document.remove(0, document.getLength());
        kit.read(new StringReader(text), document, 0);
    }

    public HTMLDocument getDocument() {
        return document;
    }
}
