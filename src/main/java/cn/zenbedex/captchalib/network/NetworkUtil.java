/*
 * Reports the device's current connection kind as one of six label constants, and offers small
 * helpers: two string decoders, an HTTP POST that reports whether the server accepted the body,
 * and a quiet closer. The label constants are decoded once when the class initialises.
 * getNetworkType2 takes its Context from AppContextHolder, checks permission, then looks at the
 * active network and, for non-Wi-Fi links, the telephony radio type.
 */
package cn.zenbedex.captchalib.network;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;

import cn.zenbedex.captchalib.core.AppContextHolder;

import java.io.Closeable;
import java.io.IOException;

public class NetworkUtil {
    /**
     * If a decoder throws internally it returns null, so a label field can hold null.
     */
    public final static String NETWORK_WIFI = decodeWithKey("", 41);
    public final static String NETWORK_2G = decodeBase64Xor("");
    public final static String NETWORK_3G = decodeWithKey("", 50);
    public final static String NETWORK_4G = decodeBase64Xor("");
    public final static String NETWORK_UNKNOWN = decodeBase64Xor("");
    public final static String NETWORK_NONE = decodeWithKey("", 11);

    public static String getNetworkType2() {
        // Without ACCESS_NETWORK_STATE every check is skipped and the method falls through to
        // NETWORK_NONE, so "none" also covers a missing permission.
        if (AppContextHolder.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // A null active network means no connection at all, and a network that exists but is
            // unavailable is treated the same way.
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable())
                return NETWORK_NONE;
            else if (ConnectivityManager.TYPE_WIFI == activeNetworkInfo.getType())
                return NETWORK_WIFI;
            else {
                // Any active network that is not Wi-Fi is classified by the telephony radio type,
                // even if it is not cellular.
                TelephonyManager tm = (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                int networkType = tm.getNetworkType();
                // Radio types are grouped by generation: for example, NETWORK_TYPE_HSPAP maps to
                // 3G and LTE maps to 4G. Any type not listed here, NR included, gives
                // NETWORK_UNKNOWN.
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NETWORK_2G;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return NETWORK_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NETWORK_4G;
                    default:
                        return NETWORK_UNKNOWN;
                }
            }
        }
        return NETWORK_NONE;
    }

    /**
     * Base64-decodes s, then XORs byte i with key byte i % keyLength so the key repeats over the
     * input, and reads the result as UTF-8. Any exception, including bad Base64, is swallowed and
     * null is returned.
     */
    public static String decodeBase64Xor(final String s) {
        String decoded = null;
        try {
            //Base64 decode
            final byte[] bs = Base64.decode(s, Base64.DEFAULT);

            final byte[] bs2 = "".getBytes();
            final int bslen = bs.length;
            final int sslen = bs2.length;
            for (int i = 0; i < bslen; i++) {
                bs[i] ^= bs2[i % sslen];
            }
            decoded = new String(bs, "utf-8");
        } catch (final Exception ex) {
        }
        return decoded;
    }

    /** Posts a stored report to the given address; true when the server took it (2xx). */
    public static boolean upload(String url, String content) {
        java.net.HttpURLConnection connection = null;
        java.io.OutputStream out = null;
        try {
            // Only the method and the output flag are set here, and no timeouts are configured.
            connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            out = connection.getOutputStream();
            out.write(content.getBytes("UTF-8"));
            out.flush();
            // Reading the response code finishes the request and waits for the server's status.
            // The response body is never read.
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            // Malformed URLs, I/O failures and connections that are not HTTP all end here as false
            // instead of propagating.
            return false;
        } finally {
            // Cleanup runs after success and after failure, and the stream is closed before the
            // connection is disconnected.
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A null argument is ignored, and only IOException is swallowed. Runtime exceptions thrown by
     * close still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            //ignore
        }
    }

    // Decodes a hex string whose bytes are chained by XOR with the previous encoded byte and the key
    public static String decodeWithKey(String cipherText, int key) {
        // Each pair of characters forms one byte: the first gives the high four bits and the
        // second the low four. An odd trailing character is dropped by the integer division.
        try {
            int len = cipherText.length() / 2;

            char[] charArray = cipherText.toCharArray();

            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {

                byte byte0 = (byte) ("".indexOf(charArray[i * 2]) << 4);
                byte byte1 = (byte) "".indexOf(charArray[1 + i * 2]);
                bytes[i] = (byte) (byte0 | byte1);
            }

            // The first byte is unmasked with a fixed constant. Every later byte j is XORed with
            // the still-encoded byte j-1 and with kk, so encoded bytes e0, e1, e2 become e0^55,
            // e1^e0^kk, e2^e1^kk.
            byte kk = (byte) (key ^ '\u0055');
            // Empty input throws here on bytes[0], and the method prints the trace and returns
            // null.
            bytes[0] = (byte) (bytes[0] ^ 55);
            byte previous = bytes[0];

            for (int j = 1; j < len; j++) {

                byte byte4 = bytes[j];
                bytes[j] = (byte) (bytes[j] ^ previous ^ kk);
                // previous must hold the encoded value, not the decoded one, which is why byte4 is
                // saved before bytes[j] is overwritten.
                previous = byte4;
            }

            return new String(bytes, "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
