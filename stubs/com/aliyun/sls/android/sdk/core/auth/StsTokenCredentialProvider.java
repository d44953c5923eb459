// Stand-in for the Aliyun Log Service Android SDK (com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider): the
// temporary credentials a LOGClient signs with.
package com.aliyun.sls.android.sdk.core.auth;

public class StsTokenCredentialProvider {
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;

    public StsTokenCredentialProvider(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    /** True when all three parts are given. */
    public boolean isComplete() {
        return accessKeyId != null && accessKeySecret != null && securityToken != null;
    }
}
