package cn.zenbedex.captchalib.util;

import android.util.Base64;

/**
 * Turns encrypted bytes into the text form the form post carries (Base64, one line).
 */
public class ByteCodec {

    public static byte[] unmaskBytes(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
