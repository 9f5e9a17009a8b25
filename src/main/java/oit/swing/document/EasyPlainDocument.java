package oit.swing.document;

import java.io.File;
import java.io.IOException;

import javax.swing.text.PlainDocument;

import oit.util.FileUtils;

import org.apache.log4j.Logger;

/**
 * Uses user-friendly methods for handling with files,...
 */
public class EasyPlainDocument extends PlainDocument {

	private static Logger logger = Logger.getLogger(EasyPlainDocument.class);

	/** Fills this with content from plain text file, specified by parameter.
	 * It can also throws IllegalArgumentException, it will do little data loss.
	 */
	public void loadFile(File plainTextFile) throws IOException {
		// Must clear first, because setText refuses a non-empty document.
		clear();
		setText(FileUtils.loadFileText(plainTextFile));
	}

	/**
	 * Clears the content of document (removes all characters).
	 */
	public void clear() {
		// Does nothing on an empty document.
		int textLen = super.getLength();
		if (textLen > 0) {
			try {
				super.remove(0, textLen);
			} catch (Exception exc) {
				// should never happen
				logger.error("should never happen!", exc);
				System.err.println(exc.toString()); //for debug
			}
		}
	}

	/**
	 * Inserts text into the beginning position.
	 * It can also throws IllegalArgumentException, it will do little data loss.
	 */
	public void setText(String text) {
		// Refuses to insert into existing text instead of merging with it.
		if (super.getLength() > 0)
				throw new IllegalArgumentException(
						"Can't fill yet filled documents - possible data loss prevention.");
		// Insert failures are logged and swallowed, so the caller gets no exception.
		try {
			super.insertString(0, text, null);
		} catch (Exception exc) {
			logger.error("problem with loading!", exc);
			System.err.println(exc.toString()); //for debug
		}
	}
}
