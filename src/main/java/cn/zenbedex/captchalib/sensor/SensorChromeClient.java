/*
 * Forwards each page console message to DebugLog, framed by two labels that decodeBase64Text
 * produces. Also holds two string decoders used for such hidden text.
 */
package cn.zenbedex.captchalib.sensor;

import android.util.Base64;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import cn.zenbedex.captchalib.util.DebugLog;

/**
 * WebChromeClient subclass that forwards JS console.log output.
 */
public class SensorChromeClient extends WebChromeClient {

    /** Decodes a nibble-encoded string whose bytes are XOR-chained with the key. */
    public static String unscrambleText(String scrambled, int key) {
        try {
            // Every two input characters become one byte, and an odd trailing character is
            // ignored.
            int byteCount = scrambled.length() / 2;
            char[] chars = scrambled.toCharArray();
            byte[] data = new byte[byteCount];
            for (int i = 0; i < byteCount; i++) {
                // Each character's position in the alphabet string supplies four bits: the first
                // character gives the high half and the second the low half.
                int s = "".indexOf(chars[i * 2]) << 4;
                data[i] = (byte)(s | "".indexOf(chars[i * 2 + 1]));
            }
            byte mask = (byte)(key ^ 0x53);
            data[0] ^= 0x34;
            byte prev = data[0];
            // Each later byte is XORed with the key-derived mask and with the encoded byte before
            // it, which is saved in prev before the overwrite. Undoing a byte therefore needs its
            // encoded neighbour.
            for (int i = 1; i < byteCount; i++) {
                byte cur = data[i];
                data[i] = (byte)(prev ^ data[i] ^ mask);
                prev = cur;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        DebugLog.info(decodeBase64Text("")
                + message.message() + decodeBase64Text("") + message.lineNumber());
        return super.onConsoleMessage(message);
    }

    public static String decodeBase64Text(String scrambled) {
        try {
            byte[] data = Base64.decode(scrambled, Base64.DEFAULT);
            int len = data.length;
            byte[] keyBytes = "".getBytes();
            int keyLen = keyBytes.length;
            // The key bytes repeat cyclically over the decoded data.
            for (int i = 0; i < len; i++) {
                data[i] = (byte)(data[i] ^ keyBytes[i % keyLen]);
            }
            return new String(data, "");
        } catch (Exception e) {
            return null;
        }
    }
}
