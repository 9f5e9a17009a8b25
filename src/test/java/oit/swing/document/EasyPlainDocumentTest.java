/*
 * Checks that loadFile replaces any earlier text with the file's contents, and that a later
 * setText on the loaded document is refused with IllegalArgumentException while the loaded text
 * stays unchanged.
 */
package oit.swing.document;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class EasyPlainDocumentTest {

    @Test
    public void loadsAFileAndRefusesToOverfill() throws Exception {
        File file = File.createTempFile("doc", ".txt");
        file.deleteOnExit();
        // The content is plain ASCII, so the platform default charset of getBytes gives the same
        // bytes everywhere.
        Files.write(file.toPath(), "prvni\ndruhy".getBytes());
        EasyPlainDocument doc = new EasyPlainDocument();
        doc.setText("stary text");
        doc.loadFile(file);
        assertEquals("prvni\ndruhy", doc.getText(0, doc.getLength()));
        try {
            doc.setText("navic");
            fail();
        } catch (IllegalArgumentException e) {
        }
        // The refused setText must have left no partial change behind.
        assertEquals("prvni\ndruhy", doc.getText(0, doc.getLength()));
    }
}
