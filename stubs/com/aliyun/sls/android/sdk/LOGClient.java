// Stand-in for the Aliyun Log Service Android SDK (com.aliyun.sls.android.sdk.LOGClient). Aliyun's log service is not
// rebuilt: a post is taken at once, without the network, and (while SLSLog is enabled) each group is printed to the
// platform log under the tag "SLS" with its store; a client without complete credentials refuses posts with a
// LogException. asyncPostLog reports through its callback before it returns.
package com.aliyun.sls.android.sdk;

import android.util.Log;

import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

public class LOGClient {
    private final String endpoint;
    private final StsTokenCredentialProvider credentials;

    public LOGClient(String endpoint, StsTokenCredentialProvider credentials, ClientConfiguration configuration) {
        this.endpoint = endpoint;
        this.credentials = credentials;
    }

    public PostLogResult postLog(LogGroup logGroup, String logStoreName) throws LogException {
        if (credentials == null || !credentials.isComplete()) {
            throw new LogException("incomplete credentials");
        }
        if (SLSLog.enabled) {
            Log.i("SLS", endpoint + "/" + logStoreName + " " + logGroup.LogGroupToJsonString());
        }
        return new PostLogResult();
    }

    public void asyncPostLog(PostLogRequest request, CompletedCallback<PostLogRequest, PostLogResult> callback) {
        PostLogResult result;
        try {
            result = postLog(request.mLogGroup, request.mLogStoreName);
        } catch (LogException e) {
            callback.onFailure(request, e);
            return;
        }
        callback.onSuccess(request, result);
    }
}
