/*
 * Request lifecycle callback: start, then a JSON string or an error code.
 */
package com.ixvoro.msgbus.business.pay;

public interface RequestCallback {
    void start();
    void onError(int code, String message);
    void onSuccess(String json);
}
