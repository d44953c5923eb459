/*
 * View contract for loading, refresh state, a string result, or an error.
 */
package com.ixvoro.msgbus.business.pay;

public interface PageView {
    void showLoading();
    void onSuccess(String result);
    void onError(int code, String message);
    void setRefreshing(boolean isRefreshing);
}
