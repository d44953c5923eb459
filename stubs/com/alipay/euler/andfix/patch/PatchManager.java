// Stand-in for the AndFix hot-fix library (com.alipay.euler.andfix.patch.PatchManager). Replacing method bodies at
// run time is native work that is not rebuilt: loadPatch applies nothing. The patch store is kept: addPatch copies a
// patch file into the app's files folder "apatch", removeAllPatch empties it, and init drops the stored patches
// when the app version differs from the one they were added under.
package com.alipay.euler.andfix.patch;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PatchManager {
    private final File dir;
    private final SharedPreferences prefs;

    public PatchManager(Context context) {
        dir = new File(context.getFilesDir(), "apatch");
        prefs = context.getSharedPreferences("_andfix_", Context.MODE_PRIVATE);
    }

    public void init(String appVersion) {
        if (!String.valueOf(appVersion).equals(prefs.getString("version", null))) {
            removeAllPatch();
            prefs.edit().putString("version", String.valueOf(appVersion)).apply();
        }
    }

    public void loadPatch() {
    }

    public void addPatch(String path) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("no patch file " + path);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(dir, source.getName()))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public void removeAllPatch() {
        File[] patches = dir.listFiles();
        if (patches != null) {
            for (File patch : patches) {
                patch.delete();
            }
        }
    }
}
