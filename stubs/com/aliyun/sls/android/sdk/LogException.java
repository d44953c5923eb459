// Stand-in for the Aliyun Log Service Android SDK (com.aliyun.sls.android.sdk.LogException): a failed post.
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {
    public LogException(String message) {
        super(message);
    }
}
