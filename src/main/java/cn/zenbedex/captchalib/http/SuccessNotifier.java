/*
 * Holds a callback and response text so that onSuccess runs later, when the Runnable posted by
 * HttpClient is executed.
 */
package cn.zenbedex.captchalib.http;

final class SuccessNotifier implements Runnable {
    final HttpClient.Callback callback;
    final String message;

    SuccessNotifier(HttpClient.Callback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.onSuccess(message);
    }
}
