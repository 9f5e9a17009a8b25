package oit.swing;

import java.text.Format;
import java.text.ParsePosition;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document which accepts an edit only while its whole text stays empty or parseable by the format.
 */
public class FormattedDocument extends PlainDocument {

	private Format format;

	public FormattedDocument(Format format) {
		this.format = format;
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		replace(offs, 0, str, a);
	}

	public void remove(int offs, int len) throws BadLocationException {
		replace(offs, len, null, null);
	}

	/**
	 * Every edit comes here. Typing or pasting over a selection is one edit: refused, it leaves
	 * the text as it was.
	 */
	public void replace(int offs, int len, String str, AttributeSet a) throws BadLocationException {
		String text = getText(0, offs) + (str == null ? "" : str) + getText(offs + len, getLength() - offs - len);
		if (!accepts(text)) return;
		super.remove(offs, len);
		super.insertString(offs, str, a);
	}

	/**
	 * The format must parse the text to its end.
	 */
	private boolean accepts(String text) {
		if (text.length() == 0) return true;
		ParsePosition pos = new ParsePosition(0);
		return format.parseObject(text, pos) != null && pos.getIndex() == text.length();
	}
}
