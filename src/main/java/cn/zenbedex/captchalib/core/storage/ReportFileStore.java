/*
 * Manages crash report files under the app cache directory. It builds and creates the directory,
 * creates files named from a prefix, a cleaned app id, a separator, the current time in
 * milliseconds and a suffix, lists files whose names start with the prefix and cleaned id, and
 * reads a file back as text. CrashReporter writes through these paths and ReportUploader reads
 * through them, so name building and filtering must stay consistent.
 */
package cn.zenbedex.captchalib.core.storage;

import android.content.Context;
import android.util.Base64;

import cn.zenbedex.captchalib.network.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ReportFileStore {
  /**
   * These name parts are decoded once when the class loads, and every path method depends on them.
   */
  private static final String REPORT_DIR = decryptBase64("");
  private static final String FILE_PREFIX = decryptString("", 36);
  private static final String FILE_SUFFIX = decryptString("", 77);

  public static File createReportFile(Context context, String appId) throws IOException {
    String reportDir = getReportDir(context);
    long currentTimeMillis = System.currentTimeMillis();
    // listReportFiles strips its own decoded substring before matching, and both must give the
    // same cleaned id or saved files are never found.
    String replaceAll = appId.replace(decryptString("", 29), "");
    // Example: with time 12345 the name is prefix, cleaned id, separator, 12345, suffix, placed
    // directly in the report directory.
    String filePath = reportDir
                      + File.separator
                      + FILE_PREFIX
                      + replaceAll
                      + decryptString("", 97)
                      + currentTimeMillis
                      + FILE_SUFFIX;
    File file = new File(filePath);
    // When two crashes in the same millisecond give the same path, creation is skipped and the
    // writer overwrites the existing file.
    if(!file.exists()) {
      file.createNewFile();
    }
    return file;
  }

  public static void createReportDir(Context context) {
    String reportDir = getReportDir(context);
    File file = new File(reportDir);
    if(!file.exists()) {
      // mkdirs also creates missing parent directories, and its result is not checked.
      file.mkdirs();
    }
  }

  public static String getReportDir(Context context) {
    // Reports live in the cache directory, which the system may clear under storage pressure.
    return context.getCacheDir().getAbsolutePath() + File.separator + REPORT_DIR;
  }

  public static ArrayList<File> listReportFiles(String reportDir, String appId) {
    ArrayList<File> result = new ArrayList<>();
    File reportDirFile = new File(reportDir);
    if(reportDirFile.exists()) {
      File[] files = reportDirFile.listFiles();
      // listFiles returns null on an I/O error or when the path is not a directory.
      if(files == null) {
        return result;
      }

      for(File file : files) {
        // The match prefix is rebuilt for every file.
        boolean filter = file.getName().startsWith(FILE_PREFIX + appId.replace(decryptString("", 66), ""));
        // Directories are skipped even when their names match.
        if(file.isFile() && filter) {
          result.add(file);
        }
      }
    }
    return result;

  }

  public static String readFile(File file) {
    StringBuilder sb = new StringBuilder();
    FileInputStream fis = null;
    BufferedInputStream is = null;
    try {
      fis = new FileInputStream(file);
      is = new BufferedInputStream(fis);
      // Reads 1024-byte chunks and decodes each one with the platform default charset.
      byte[] buf = new byte[1024];
      int len;
      while((len = is.read(buf)) != -1) {
        sb.append(new String(buf, 0, len));
      }

    } catch (Throwable ignore) {
    } finally {
      // Both streams are closed whether or not reading succeeded.
      NetworkUtil.closeQuietly(fis);
      NetworkUtil.closeQuietly(is);
    }

    return sb.toString();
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
      // Uses the same scheme as ReportUploader.decryptString but different constants, so text
      // encoded for one does not decode with the other.
      byte guitar = (byte)(53 ^ word);
      basses[0] = (byte)(piano[0] ^ 65);
      byte previous = basses[0];
      for(int s = 1; s < piano.length; s++) {
        // The encoded byte is kept before basses, which is the same array as piano, overwrites it.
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
   * key length; errors return null.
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
