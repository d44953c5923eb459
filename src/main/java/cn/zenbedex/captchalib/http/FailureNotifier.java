/*
 * Holds a callback, a status code and a message so that onFailure can run later as a Runnable, as
 * when HttpClient posts it through CaptchaSettings.
 */
package cn.zenbedex.captchalib.http;

final class FailureNotifier implements Runnable {
    final HttpClient.Callback callback;
    final int code;
    final String message;

    FailureNotifier(HttpClient.Callback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        callback.onFailure(code, message);
    }
}
