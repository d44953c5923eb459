package com.ixvoro.android.kit.view.develop;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Text of the developer log for one HTTP exchange.
 */
public class LogView {

    /**
     * Request line with its duration since startNanos, then the response code and message, e.g.
     * "Request GET http://h/api 12.5ms" and "Response 200 OK".
     */
    public static String formatHttpLog(long startNanos, Request request, Response response) {
        double millis = (System.nanoTime() - startNanos) / 1e6d;
        return "\r\nRequest " + request.method() + " " + request.url() + " " + millis + "ms"
                + "\r\nResponse " + response.code() + " " + response.message();
    }
}
