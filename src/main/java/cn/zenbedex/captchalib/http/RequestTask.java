/*
 * Lets postForm move a request off the calling thread: it keeps the URL, encoded body and
 * callback, and when run calls HttpClient.sendRequest, discarding the returned string.
 */
package cn.zenbedex.captchalib.http;

import java.net.URL;

final class RequestTask implements Runnable {
    final URL url;
    final byte[] body;
    final HttpClient.Callback callback;

    RequestTask(URL url, byte[] body, HttpClient.Callback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpClient.sendRequest(url, body, callback);
    }
}
