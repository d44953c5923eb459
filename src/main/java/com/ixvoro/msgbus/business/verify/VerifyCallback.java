/*
 * Receives the request built from a passed verification.
 */
package com.ixvoro.msgbus.business.verify;

import com.ixvoro.reslibrary.req.VerifyReq;

public interface VerifyCallback {
    void onVerified(VerifyReq req);
}
