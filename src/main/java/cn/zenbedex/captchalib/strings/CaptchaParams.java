/*
 * Holds the mutable state of one captcha: question, image link, answer, session id and token,
 * flags for verified, passed, answered and finished, a status, a count, mode, level and a JSON
 * payload. Setters fill it in, and reset clears the outcome fields so the object can be reused.
 * getDisplayData joins the fields into one string, using separators produced by two static
 * decoders that StringTable also defines in a variant form.
 */
package cn.zenbedex.captchalib.strings;

import android.util.Base64;

import org.json.JSONObject;

public class CaptchaParams {
    public static final int TYPE_NORMAL   = 0;
    public static final int TYPE_ALT      = 1;

    private boolean verified;
    private boolean passed;
    private boolean answered;
    private boolean finished;
    private String imageUrl;
    private String question;
    private String sessionId;
    private String answer;
    private String token;
    private int    status;
    private int    count;
    /**
     * mode starts at 0 and level at 1; setIndex is the only writer of mode.
     */
    private int    mode = 0;
    private int    level = 1;
    private JSONObject payload;

    public int getCount() {
        return count;
    }

    /**
     * Keeps question, answer, imageUrl, sessionId, token, answered, mode and level, so a reset
     * object still carries its last challenge. Because payload becomes null, getDisplayData
     * returns "" until a new payload is set.
     */
    public void reset() {
        verified = false;
        passed   = false;
        finished = false;
        payload  = null;
        count    = 0;
        status   = 0;
    }

    public String getAnswer()                     { return answer; }
    public int    getStatus()                     { return status; }
    public int    getLevel()                      { return level; }
    public boolean isFinished()                   { return finished; }
    public String getSessionId()                  { return sessionId; }
    /**
     * Returns the token field, not sessionId.
     */
    public String getSessionId2()                 { return token; }
    public void setToken(String token)            { this.token = token; }

    /**
     * Once a payload is set, this concatenates answer, question, sessionId, imageUrl, the
     * payload's JSON text, StringTable.segmentE, mode, answered as 1 or 0, and level, with a
     * decoded separator between each pair. A null answer or question appears as the text "null"
     * through string concatenation.
     */
    public String getDisplayData() {
        if (payload == null) return "";
        return answer + decodeBase64Xor("")
                + question + decodeWithKey("", 105)
                + sessionId + decodeBase64Xor("")
                + imageUrl  + decodeBase64Xor("")
                + payload.toString() + decodeBase64Xor("")
                + StringTable.segmentE + decodeWithKey("", 77)
                + mode + decodeWithKey("", 3)
                + (answered ? 1 : 0) + decodeWithKey("", 78)
                + level;
    }

    public boolean isPassed()                     { return passed; }
    public String getQuestion()                   { return question; }
    public boolean isVerified()                   { return verified; }
    public String getImageUrl()                   { return imageUrl; }

    // Base64-decodes the input and XORs it with a repeating key.
    public static String decodeBase64Xor(String input) {
        // Any decoding failure returns null instead of throwing, so callers may receive null.
        try {
            byte[] decoded = Base64.decode(input, Base64.DEFAULT);
            byte[] key = "".getBytes();
            for (int i = 0; i < decoded.length; ++i) {
                decoded[i] = (byte)((decoded[i] ^ key[i % key.length]) & 0xFF);
            }
            return new String(decoded, "");
        } catch (Exception e) {
            return null;
        }
    }

    public void setPassed(boolean passed)         { this.passed = passed; }
    public void setVerified(boolean verified)     { this.verified = verified; }
    public void setImageUrl(String imageUrl)       { this.imageUrl = imageUrl; }
    public void setStatus(int status)             { this.status = status; }
    public void setSessionId(String sessionId)    { this.sessionId = sessionId; }
    public void setAnswered(boolean answered)     { this.answered = answered; }
    public void setQuestion(String question)        { this.question = question; }
    public void setIndex(int mode)                { this.mode = mode; }
    public void setLevel(int level)               { this.level = level; }
    public void setFinished(boolean finished)     { this.finished = finished; }
    public void setCount(int count)               { this.count = count; }
    public void setAnswer(String answer)           { this.answer = answer; }
    public void setPayload(JSONObject payload)    { this.payload = payload; }

    // Decodes a hex-like string, then undoes a chained XOR seeded by the key.
    public static String decodeWithKey(String input, int key) {
        try {
            // Each pair of input characters yields one byte, with the first character's position
            // in a lookup string supplying the high four bits. A trailing odd character is dropped
            // by the integer division.
            byte[] result = new byte[input.length() / 2];
            char[] chars = input.toCharArray();
            for (int i = 0; i < result.length; ++i) {
                int hi = "".indexOf(chars[i * 2]) << 4;
                result[i] = (byte)(hi | "".indexOf(chars[i * 2 + 1]) & 0xFF);
            }
            // The first byte is XORed only with 108. Each later byte is XORed with k and with the
            // preceding byte as it was before decoding, except that the second byte uses the
            // already decoded first one. For example, key 105 gives k = 105 ^ 35 = 74.
            byte k = (byte)(key ^ 35);
            byte prev = (byte)(result[0] ^= 108);
            for (int i = 1; i < result.length; ++i) {
                byte tmp = result[i];
                result[i] = (byte)(result[i] ^ prev ^ k);
                prev = tmp;
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
