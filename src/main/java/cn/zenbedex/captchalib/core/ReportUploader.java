/*
 * Uploads saved crash report files in the background. It lists the files for the app id in the
 * report directory and starts one thread per file. Each thread reads its file, sends it with a key
 * chosen by the debug flag, and deletes the file only when the upload reports success. Files that
 * fail stay on disk for the next start-up.
 */
package cn.zenbedex.captchalib.core;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.util.ArrayList;

import cn.zenbedex.captchalib.network.NetworkUtil;
import cn.zenbedex.captchalib.core.storage.ReportFileStore;

public class ReportUploader {
  /**
   * CaptchaInit passes its report flag in as debug.
   */
  public static void uploadReports(Context context, String appId, boolean debug) {
    String reportDir = ReportFileStore.getReportDir(context);
    ArrayList<File> files = ReportFileStore.listReportFiles(reportDir, appId);
    for(File file : files) {
      // The key is rebuilt for every file, and the threads run in no set order, one per file with
      // no limit.
      new Thread(new UploadTask(file, buildKey(debug))).start();
    }
  }

  private static String buildKey(boolean debug) {
    String tunes = decryptString("", 31);
    // The debug flag picks which of two decoded prefixes goes before the shared decoded suffix.
    String notes = (debug ? decryptString("", 38) : decryptBase64("")) + tunes;
    return notes;
  }

  private static class UploadTask implements Runnable {
    File file;
    String key;
    public UploadTask(File file, String key) {
      this.file = file;
      this.key = key;
    }

    @Override
    public void run() {
      String content = ReportFileStore.readFile(file);
      if(NetworkUtil.upload(key, content)) {
        // Deletion happens only on success, so a failed upload is tried again on the next init.
        file.delete();
      }
    }
  }

  // Decodes a hex string, then unmasks each byte with the previous encoded byte and a fixed key.
  public static String decryptString(String text, int word) {
    try {
      int height = text.length() / 2;
      char[] width = text.toCharArray();
      byte[] piano = new byte[height];
      for(int k = 0; k < piano.length; k++) {
        int chords = k * 2;
        piano[k] = (byte) ((("".indexOf(width[chords]) << 4) | "".indexOf(width[chords + 1])));
      }
      byte[] basses = piano;
      // Bytes after the first are masked with a value that depends on word, and the first byte
      // uses a separate constant.
      byte guitar = (byte)(29 ^ word);
      basses[0] = (byte)(piano[0] ^ 19);
      byte previous = basses[0];
      for(int s = 1; s < piano.length; s++) {
        // basses is the same array as piano, so the encoded byte is saved in drums before it is
        // overwritten, and the next step uses the previous encoded byte, not the decoded one.
        byte drums = piano[s];
        basses[s] = (byte) (previous ^ piano[s] ^ guitar);
        previous = drums;
      }
      return new String(basses, "");
    } catch (Exception ignore) {
      ignore.printStackTrace();
      return null;
    }
  }

  /**
   * Base64-decodes the text, then XORs each byte with a repeating key, indexed by position modulo
   * key length; errors return null without logging.
   */
  public static String decryptBase64(String text) {
    try {
      byte[] byteArray = Base64.decode(text, Base64.DEFAULT);
      int count = byteArray.length;
      byte[] ownerKey = "".getBytes();
      int keyLen = ownerKey.length;
      for (int i = 0; i < count; i++) {
        byteArray[i] ^= ownerKey[i % keyLen];
      }
      return new String(byteArray, "");
    } catch (Exception ignore) {
      return null;
    }
  }
}
