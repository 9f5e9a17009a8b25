package oit.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtils {

    private FileUtils() {
    } // no reason for instance

    /**
     * The whole text of the file, in the platform's encoding.
     */
    public static String loadFileText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }
}
