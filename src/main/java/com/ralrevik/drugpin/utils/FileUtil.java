package com.ralrevik.drugpin.utils;

import java.io.File;

public class FileUtil {

    /**
     * The last part of a path: "/a/b/down" gives "down".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }
}
