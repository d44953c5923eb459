/*
 * Reports whether a file exists and how many bytes a file or directory tree holds; CacheKit uses
 * it to measure its database file.
 */
package com.ixvoro.android.kit.util;

import java.io.File;

public class FileKit extends BaseKit {

    FileKit() {
    }

    public boolean exists(File file) {
        return isNotNull(file) && file.exists();
    }

    /**
     * A null or missing path counts as 0, a directory sums its children recursively, and a
     * directory whose listFiles returns null counts as 0.
     */
    public long sizeOf(File path) {
        if (!exists(path)) {
            return 0L;
        }
        if (path.isFile()) {
            return path.length();
        }
        long size = 0L;
        File[] children = path.listFiles();
        if (children == null) {
            return 0L;
        }
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    public long sizeOf(String filePath) {
        return sizeOf(new File(filePath));
    }
}
