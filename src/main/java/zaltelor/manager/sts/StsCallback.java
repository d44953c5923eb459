/*
 * Result handler for an asynchronous credential request: credentials or error text.
 */
package zaltelor.manager.sts;

import com.ixvoro.android.zaltelor.core.model.StsCredentials;

public interface StsCallback {
    void onSuccess(StsCredentials newCredentials);

    void onFailure(String errorMsg);
}
