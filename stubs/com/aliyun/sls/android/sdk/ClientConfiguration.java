// Stand-in for the Aliyun Log Service Android SDK (com.aliyun.sls.android.sdk.ClientConfiguration): network settings of
// a LOGClient. The stand-in client sends nothing over the network, so they are not kept.
package com.aliyun.sls.android.sdk;

public class ClientConfiguration {
    public void setConnectionTimeout(int milliseconds) {
    }

    public void setSocketTimeout(int milliseconds) {
    }

    public void setMaxConcurrentRequest(int count) {
    }

    public void setMaxErrorRetry(int count) {
    }
}
