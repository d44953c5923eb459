/*
 * Collects timestamped event entries for one app, version and device, together with a token from
 * the server, and serialises them to JSON for a single form post to the configured host. Callers
 * create a Report, add entries with addEntry, optionally set the token with setServerData, and
 * then call send. send posts at most once per instance, and it is skipped while the newest entry
 * has type CODE_EIGHT with its flag set. JSON keys and form field names come from the two
 * decoders, which the nested Entry also uses.
 */
package cn.zenbedex.captchalib.report;

import android.util.Base64;

import cn.zenbedex.captchalib.config.CaptchaConfig;
import cn.zenbedex.captchalib.http.HttpClient;
import cn.zenbedex.captchalib.util.DebugLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Report {
    /**
     * These are the event type codes for addEntry. They are public and not final, and
     * hasPendingEntry compares against the current value of CODE_EIGHT.
     */
    public static int CODE_FIVE = 5;
    public static int FLAG_TRUE = 1;
    public static int CODE_SEVEN = 7;
    public static int CODE_EIGHT = 8;
    public static int CODE_SIX = 6;
    public static int CODE_TWO = 2;
    public static int CODE_FOUR = 4;
    public static int CODE_THREE = 3;
    private String token;
    private String appId;
    private String appVersion;
    private String deviceId;
    /**
     * Iterated in insertion order, and peek returns the newest entry, which hasPendingEntry
     * inspects.
     */
    private Stack<Entry> entries;
    /**
     * Set before the post, so later send calls return early even if the post failed.
     */
    private volatile boolean sent;

    private Report(String appId, String appVersion, String deviceId) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        entries = new Stack<>();
    }

    public static Report create(String appId, String appVersion, String deviceId) {
        return new Report(appId, appVersion, deviceId);
    }

    /**
     * flag is unboxed when it is passed to Entry.create, so a null Boolean throws
     * NullPointerException. The method returns this so calls can be chained.
     */
    public Report addEntry(int event, String action, Boolean flag) {
        entries.add(Entry.create(event, action, flag));
        return this;
    }

    public void setServerData(String payload) {
        // Written as the token field of the JSON body. With org.json, a null token leaves that key
        // out.
        this.token = payload;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            json.put(decodeWithKey("", 76), token);

            // With no entries, the entries key is left out entirely instead of being written as an
            // empty array.
            if (!entries.isEmpty()) {
                for (Entry entry : entries) {
                    // Each entry is serialised to text and parsed back. A JSONException stops
                    // adding further entries, but the JSON built so far is still returned.
                    array.put(new JSONObject(entry.toString()));
                }
                json.put(decodeWithKey("", 120), array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Send report
     */
    public void send() {
        // The pending check does not set sent, so a skipped call can succeed later once a
        // different entry has been added on top.
        if (sent || hasPendingEntry()) {
            return;
        }
        sent = true;
        DebugLog.info(decodeBase64Xor(""));
        Map<String, String> params = new HashMap<>();
        params.put(decodeBase64Xor(""), appId);
        params.put(decodeBase64Xor(""), appVersion);
        params.put(decodeBase64Xor(""), deviceId);
        params.put(decodeBase64Xor(""), decodeBase64Xor(""));
        params.put(decodeBase64Xor(""), decodeBase64Xor(""));
        // The whole JSON from toString, with the token and the entries, travels as one form field.
        params.put(decodeBase64Xor(""), toString());
        HttpClient.postForm(CaptchaConfig.getHost(), params, null);
    }

    private boolean hasPendingEntry() {
        Entry lastEntry = entries.isEmpty() ? null : entries.peek();
        // An entry counts as pending only when it is the newest entry, has type CODE_EIGHT and was
        // added with flag true.
        return lastEntry != null && lastEntry.type == CODE_EIGHT && lastEntry.flag == Entry.FLAG_SET;
    }

    /**
     * Uses the same repeating-key XOR over Base64 as NetworkUtil, but reads the bytes with the
     * charset named in the String constructor. Failures return null without any trace.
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
            decoded = new String(bs, "");
        } catch (final Exception ex) {
        }
        return decoded;
    }

    // Decodes a hex string whose bytes are chained by XOR with the previous encoded byte and the key
    public static String decodeWithKey(String cipherText, int key) {
        try {
            int len = cipherText.length() / 2;

            char[] charArray = cipherText.toCharArray();

            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {

                byte byte0 = (byte) ("".indexOf(charArray[i * 2]) << 4);
                byte byte1 = (byte) "".indexOf(charArray[1 + i * 2]);
                bytes[i] = (byte) (byte0 | byte1);
            }

            // Uses the same chained XOR as NetworkUtil but with different constants, so the first
            // byte of a string decodes differently in each class.
            byte kk = (byte) (key ^ '\u0058');
            bytes[0] = (byte) (bytes[0] ^ 99);
            byte previous = bytes[0];

            for (int j = 1; j < len; j++) {

                byte byte4 = bytes[j];
                bytes[j] = (byte) (bytes[j] ^ previous ^ kk);
                previous = byte4;
            }

            return new String(bytes, "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static class Entry {
        static int FLAG_SET = 1;
        int type;
        String content;
        int flag;
        long timestamp;

        /**
         * The boolean flag is stored as 1 or 0, so true matches FLAG_SET. The timestamp is the
         * creation time in milliseconds.
         */
        private Entry(int type, String content, boolean flag) {
            this.type = type;
            this.content = content;
            this.flag = flag ? 1 : 0;
            this.timestamp = System.currentTimeMillis();
        }

        static Entry create(int type, String content, boolean flag) {
            return new Entry(type, content, flag);
        }


        @Override
        public String toString() {
            JSONObject json = new JSONObject();
            try {
                // The type and the 0/1 flag are written as numbers, and the timestamp is written
                // as a long.
                json.put(decodeWithKey("", 68), type);
                json.put(decodeWithKey("", 69), flag);
                json.put(decodeBase64Xor(""), content);
                json.put(decodeBase64Xor(""), timestamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString();
        }
    }
}
