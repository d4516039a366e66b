/*
 * Recursive delete for files and directories.
 */
package com.dalsalor.guardian.app.utils;

import java.io.File;

public class FileUtils {
    /** Deletes the file or directory with all it holds; true when nothing is left. */
    public static boolean deleteDirectory(File file) {
        // listFiles returns null for a plain file, which ends the recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        // A file that is already gone also counts as success.
        return file.delete() || !file.exists();
    }
}
