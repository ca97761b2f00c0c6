package com.hl.chat.utils;

import com.hl.chat.MyApplication;

import java.io.File;

/**
 * Paths of recorded voice clips. getCacheFilePath names the file a recording goes to and
 * remembers it; getFilePath hands that path back afterwards.
 */
public class FileUtils {

    private static String filePath = "";

    /**
     * Path of fileName in the app's "record" cache folder (created if needed); it becomes the
     * current file path.
     */
    public static String getCacheFilePath(String fileName) {
        File dir = new File(MyApplication.getContext().getCacheDir(), "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        filePath = new File(dir, fileName).getAbsolutePath();
        return filePath;
    }

    /**
     * The path last given out by getCacheFilePath, or "" before any.
     */
    public static String getFilePath() {
        return filePath;
    }

    /**
     * Deletes a file, or a folder with its contents; false when nothing was deleted.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
