/*
 * Wraps Android Log calls behind three static flags, one per level. All flags start off and are
 * turned on individually or together through enableAll. The one-argument methods use a class tag
 * that is decoded once when the class loads. The class also carries its own copies of the two
 * string decoders.
 */
package cn.zenbedex.captchalib.util;

import android.util.Base64;
import android.util.Log;

public class DebugLog {

    /**
     * Null if decoding fails, and it is then passed to Log unchanged.
     */
    private static final String tag = unscramble("", 59);
    private static boolean infoEnabled = false;
    private static boolean debugEnabled = false;
    private static boolean errorEnabled = false;

    public static void setInfoEnabled(boolean status) {
        infoEnabled = status;
    }

    public static void setDebugEnabled(boolean status) {
        debugEnabled = status;
    }

    public static void setErrorEnabled(boolean status) {
        errorEnabled = status;
    }

    /**
     * Base64-decodes, XORs each byte with the key bytes repeated cyclically, and returns null on
     * any exception.
     */
    public static String decodeString(String base64String) {
        try {
            String keyCode = "";
            byte[] data = Base64.decode(base64String, 0);
            int dataLen = data.length;
            byte[] keyBytes = keyCode.getBytes();
            int keyLen = keyBytes.length;
            for (int i = 0; i < dataLen; i++)
                data[i] = (byte) (data[i] ^ keyBytes[i % keyLen]);
            return new String(data, "");
        } catch (Exception e) {
            return null;
        }
    }

    public static void enableAll() {
        debugEnabled = true;
        infoEnabled = true;
        errorEnabled = true;
    }

    public static void debug(String msg) {
        debug(tag, msg);
    }

    public static void error(String msg) {
        error(tag, msg);
    }

    /**
     * This parameter shadows the class tag, so the caller's tag is the one logged.
     */
    public static void debug(String tag, String msg) {
        if (debugEnabled) Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (errorEnabled) Log.e(tag, msg);
    }

    public static void info(String msg) {
        info(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (infoEnabled) Log.i(tag, msg);
    }

    /** Hex-decodes the input, then undoes the chained XOR scramble. */
    public static String unscramble(String hex, int key) {
        // Matches CaptchaCrypto.unscramble except for two constants, key ^ 0x5a and a first-byte
        // XOR of 1, so the same input decodes differently in the two classes.
        String result = null;
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
            }
            byte keyb = (byte) (key ^ 0x5a);
            bytes[0] = (byte) (bytes[0] ^ 1);
            byte c = bytes[0];
            for (int i = 1; i < len; i++) {
                byte p = bytes[i];
                bytes[i] = (byte) (c ^ bytes[i] ^ keyb);
                c = p;
            }
            result = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
