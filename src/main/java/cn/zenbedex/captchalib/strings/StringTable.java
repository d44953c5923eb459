/*
 * Builds constant strings when the class initialises by decoding embedded data with two static
 * decoders: six segments, a private prefix, then eight keyPath values, each formed as prefix plus
 * one segment plus a decoded suffix. CaptchaConfig takes its default and override endpoints and
 * token from these fields, and also takes its starting timeout from the numeric constants.
 */
package cn.zenbedex.captchalib.strings;

import android.util.Base64;

public class StringTable {
    public static final String segmentA = decodeBase64Xor("");
    public static final String segmentB = decodeBase64Xor("");
    public static final String segmentC = decodeBase64Xor("");
    public static final String segmentD = decodeWithKey("", 80);
    public static final String segmentE = decodeWithKey("", 31);
    public static final String segmentF = decodeBase64Xor("");
    private static final String prefix = decodeBase64Xor("");

    /**
     * Declaration order matters: prefix and the segments are initialised above, so they already
     * hold values here. If they were moved below, these concatenations would embed the text
     * "null".
     */
    public static final String keyPathA = prefix + segmentA + decodeBase64Xor("");
    public static final String keyPathB = prefix + segmentC + decodeWithKey("", 112);
    public static final String keyPathC = prefix + segmentA + decodeWithKey("", 47);
    public static final String keyPathD = prefix + segmentA + decodeWithKey("", 42);
    public static final String keyPathE = prefix + segmentB + decodeBase64Xor("");
    public static final String keyPathF = prefix + segmentB + decodeBase64Xor("");
    public static final String keyPathG = prefix + segmentB + decodeWithKey("", 5);
    public static final String keyPathH = prefix + segmentD + decodeWithKey("", 83);

    // Base64-decodes the input and XORs it with a repeating key.
    public static String decodeBase64Xor(String input) {
        // A failed decode yields null, and the field initialised from it then holds null.
        try {
            byte[] decoded = Base64.decode(input, Base64.DEFAULT);
            byte[] key = "".getBytes();
            for(int i = 0; i < decoded.length; ++i) {
                decoded[i] = (byte)((decoded[i] ^ key[i % key.length]) & 255);
            }
            return new String(decoded, "");
        } catch(Exception ignored) {
            return null;
        }
    }

    // Decodes a hex-like string, then undoes a chained XOR seeded by the key.
    public static String decodeWithKey(String input, int key) {
        try {
            byte[] result = new byte[input.length() / 2];
            char[] chars = input.toCharArray();
            for(int i = 0; i < result.length; ++i) {
                int high = "".indexOf(chars[i * 2]) << 4;
                result[i] = (byte)(high | "".indexOf(chars[i * 2 + 1]) & 255);
            }
            // This uses the same chained scheme as CaptchaParams.decodeWithKey but mixes in 0x43
            // and 41 instead of 35 and 108, so the two decoders are not interchangeable. For
            // example, key 80 gives k = 80 ^ 67 = 19.
            byte k = (byte)(key ^ 0x43);
            byte prev = (result[0] ^= 41);
            for(int i = 1; i < result.length; ++i) {
                byte temp = result[i];
                result[i] = (byte)(result[i] ^ prev ^ k);
                prev = temp;
            }
            return new String(result, "");
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * defaultTimeout and maxTimeout are both 6000, and CaptchaConfig's timeout starts from
     * defaultTimeout.
     */
    public static final int defaultTimeout = 6000;
    public static final int mediumTimeout = 5000;
    public static final int shortTimeout = 4000;
    public static final int minTimeout = 3000;
    public static final int maxTimeout = 6000;
}
