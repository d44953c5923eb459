/*
 * Encodes a map as form data, sends it to a URL and reports the outcome through a Callback.
 * postForm builds the body, then either hands a RequestTask to CaptchaSettings.execute when called
 * on the main looper's thread or runs sendRequest directly. sendRequest swaps in a new default SSL
 * socket factory, opens a connection that bypasses any proxy, writes the body and reads the reply.
 * It restores the saved factory in its finally block. Outcomes reach the callback through
 * FailureNotifier and SuccessNotifier objects posted via CaptchaSettings.post, except URL and
 * encoding errors in postForm, which call the callback directly. String constants are produced at
 * run time by decryptString and decodeBase64.
 */
package cn.zenbedex.captchalib.http;

import android.os.Looper;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import cn.zenbedex.captchalib.config.CaptchaConfig;
import cn.zenbedex.captchalib.util.CaptchaSettings;
import cn.zenbedex.captchalib.network.NetworkUtil;

public class HttpClient {
    private static final int HTTP_OK = 200;
    /**
     * Compared in openConnection with the lower-cased URL protocol to decide whether the
     * connection is cast to HttpsURLConnection and given HOSTNAME_VERIFIER.
     */
    private static final String SECURE_SCHEME = decryptString("", 40);
    /**
     * Default factory saved by installSslContext and put back in sendRequest's finally block.
     * Because it is static, every request shares this one slot.
     */
    private static SSLSocketFactory savedSocketFactory = null;
    private static final HostnameVerifier HOSTNAME_VERIFIER = new HostMatchVerifier();

    /**
     * Runs one request synchronously on the calling thread. It returns the response lines joined
     * together, or an empty string on a non-200 status or on any exception. readLine strips line
     * breaks, so a two-line reply comes back as a single line.
     */
    static String sendRequest(URL url, byte[] postData, Callback callback) {
        OutputStream requestStream = null;
        InputStream responseStream = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        StringBuilder response = new StringBuilder();
        try {
            // Must come before openConnection so the new connection is created while the
            // replacement default socket factory is in place.
            installSslContext();
            HttpURLConnection connection = openConnection(url);
            configureConnection(connection);
            connection.setRequestMethod(decodeBase64(""));
            requestStream = connection.getOutputStream();
            requestStream.write(postData);
            requestStream.flush();
            int statusCode = connection.getResponseCode();
            // Any status other than 200, including other 2xx codes, stops here without reading the
            // body, and the callback receives that status code.
            if (statusCode != HTTP_OK) {
                notifyFailure(callback, statusCode, decodeBase64(""));
                return response.toString();
            }
            responseStream = connection.getInputStream();
            reader = new InputStreamReader(responseStream, decodeBase64(""));
            bufferedReader = new BufferedReader(reader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                response.append(line);
            }
            notifySuccess(callback, response.toString());
        } catch (ConnectException e) {
            notifyFailure(callback, -1, e.getMessage());
        } catch (SocketTimeoutException e) {
            notifyFailure(callback, -1, e.getMessage());
        } catch (UnsupportedEncodingException e) {
            notifyFailure(callback, -1, e.getMessage());
        } catch (ProtocolException e) {
            notifyFailure(callback, -1, e.getMessage());
        } catch (IOException e) {
            notifyFailure(callback, -1, e.getMessage());
        } catch (Exception e) {
            notifyFailure(callback, -1, e.getMessage());
        } finally {
            // Restore the socket factory replaced in installSslContext.
            HttpsURLConnection.setDefaultSSLSocketFactory(savedSocketFactory);
            // On early failures, streams that were never opened are still null when they reach
            // closeQuietly.
            NetworkUtil.closeQuietly(responseStream);
            NetworkUtil.closeQuietly(requestStream);
            NetworkUtil.closeQuietly(bufferedReader);
            NetworkUtil.closeQuietly(reader);
        }
        return response.toString();
    }

    /**
     * Skips entries whose value is null. Keys are appended as they are, while values go through
     * URLEncoder. Each pair is followed by a separator, and the last character is removed
     * afterwards, so entries a and b give a body of two pairs joined by one separator. An empty or
     * all-null map gives an empty body.
     */
    public static void postForm(String urlString, Map<String, String> params, Callback callback) {
        try {
            URL url = new URL(urlString);
            StringBuilder formBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                String encodedValue = URLEncoder.encode(entry.getValue(), decodeBase64(""));
                formBuilder.append(entry.getKey()).append(decodeBase64(""))
                        .append(encodedValue).append(decryptString("", 39));
            }
            // Removes the separator after the last pair. When no pair was appended, nothing is
            // removed.
            if (formBuilder.length() > 0) {
                formBuilder.deleteCharAt(formBuilder.length() - 1);
            }
            final byte[] data = formBuilder.toString().getBytes(decodeBase64(""));
            // Decides by comparing thread names. On the main looper's thread the work goes to
            // CaptchaSettings.execute; on any other thread the caller blocks until the request
            // finishes.
            if (Thread.currentThread().getName().equals(Looper.getMainLooper().getThread().getName())) {
                CaptchaSettings.execute(new RequestTask(url, data, callback));
            } else {
                sendRequest(url, data, callback);
            }
        } catch (MalformedURLException e) {
            // These errors occur before any network work, so onFailure runs directly on the
            // current thread instead of through a posted notifier.
            if (callback != null) {
                callback.onFailure(-1, e.getMessage());
            }
        } catch (UnsupportedEncodingException e) {
            if (callback != null) {
                callback.onFailure(-1, e.getMessage());
            }
        }
    }

    /**
     * init with null key and trust managers uses the platform defaults, plus a new SecureRandom.
     * The previous default factory is saved before it is replaced so that sendRequest can restore
     * it.
     */
    private static void installSslContext() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance(decodeBase64(""));
        sslContext.init(null, null, new SecureRandom());
        savedSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    private static HttpURLConnection openConnection(URL url) throws IOException {
        // Only URLs with the secure scheme get the custom hostname verifier. Both branches open
        // the connection with Proxy.NO_PROXY.
        if (SECURE_SCHEME.equals(url.getProtocol().toLowerCase())) {
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection(Proxy.NO_PROXY);
            connection.setHostnameVerifier(HOSTNAME_VERIFIER);
            return connection;
        }
        return (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
    }

    private static void configureConnection(HttpURLConnection connection) {
        // The connect timeout comes from CaptchaConfig.getRetryDelay(), while the read timeout is
        // fixed at 10000 ms. setDoOutput(true) is required before sendRequest calls
        // getOutputStream to write the body.
        connection.setConnectTimeout(CaptchaConfig.getRetryDelay());
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
    }

    /**
     * Does nothing for a null callback. Otherwise it hands the failure to CaptchaSettings.post
     * instead of invoking the callback here.
     */
    private static void notifyFailure(Callback callback, int code, String message) {
        if (callback != null) {
            CaptchaSettings.post(new FailureNotifier(callback, code, message));
        }
    }

    private static void notifySuccess(Callback callback, String message) {
        if (callback != null) {
            CaptchaSettings.post(new SuccessNotifier(callback, message));
        }
    }

    /**
     * onFailure receives an HTTP status, or -1 for exceptions, plus a message. onSuccess receives
     * the response body with its line breaks removed.
     */
    public interface Callback {
        void onFailure(int code, String message);

        void onSuccess(String response);
    }

    /**
     * Reads the input two characters at a time. Each pair becomes one byte, whose high and low
     * four bits come from the two characters' positions in a lookup string, and an odd trailing
     * character is ignored. The first byte is XORed with a fixed constant. Each later byte is
     * XORed with the previous encoded byte and a mask derived from key. Any exception prints its
     * stack trace and returns null.
     */
    public static String decryptString(String encryptedData, int key) {
        try {
            int length = encryptedData.length() / 2;
            char[] chars = encryptedData.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            // The mask depends only on key, so the same input decodes differently for the keys
            // used here, 40 for SECURE_SCHEME and 39 for the form separator.
            byte mask = (byte) (key ^ 0x2d);
            bytes[0] ^= 0x38;
            // Each byte is XORed with the preceding encoded byte and the key-derived mask.
            byte previous = bytes[0];
            for (int i = 1; i < length; i++) {
                byte current = bytes[i];
                bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                previous = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes with flags 0, XORs byte i with key byte i % keyLength so the key repeats over
     * the data, and builds a string. Any failure, such as malformed input, returns null without
     * logging.
     */
    public static String decodeBase64(String encryptedData) {
        try {
            byte[] decodedBytes = Base64.decode(encryptedData, 0);
            byte[] keyBytes = "".getBytes();
            int dataLength = decodedBytes.length;
            int keyLength = keyBytes.length;
            for (int i = 0; i < dataLength; i++) {
                decodedBytes[i] ^= keyBytes[i % keyLength];
            }
            return new String(decodedBytes, "");
        } catch (Exception e) {
            return null;
        }
    }
}
