// Stand-in for the Aliyun Log Service Android SDK (com.aliyun.sls.android.sdk.result.PostLogResult): a post's answer.
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {
}
