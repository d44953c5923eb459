// Stand-in for Aliyun phone-number (one-click) authentication (com.mobile.auth.gatewayauth): receives each result as
// JSON of a TokenRet.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
