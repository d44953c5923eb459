/*
 * Supplies Base64 decoding and message digests, with md5Hex producing the uppercase hex keys that
 * CacheKit stores rows under.
 */
package com.ixvoro.android.kit.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncodeKit extends BaseKit {
    EncodeKit() {
    }

    public byte[] decodeBase64(String encodedData) {
        return decodeBase64(encodedData, Base64.NO_WRAP);
    }

    public byte[] decodeBase64(String data, int flags) {
        // Null or empty input returns null rather than an empty array.
        return isEmpty(data) ? null : Base64.decode(data, flags);
    }

    public byte[] digest(byte[] data, String algorithm) throws NoSuchAlgorithmException {
        if (isNotNull(data) && data.length > 0) {
            return MessageDigest.getInstance(algorithm).digest(data);
        }
        return null;
    }

    public String md5Hex(String data) {
        // String.getBytes here uses the platform default charset.
        return md5Hex(getIoKit().toBytes(data));
    }

    public String md5Hex(byte[] data) {
        try {
            // Null or empty input gives an empty string, and any failure is logged and gives null;
            // otherwise the result is 32 uppercase hex digits.
            if (data == null || data.length == 0) {
                return "";
            }
            return getStringKit().toHex(digest(data, "MD5"));
        } catch (Exception e) {
            getLogKit().formatLog(e);
            return null;
        }
    }
}
