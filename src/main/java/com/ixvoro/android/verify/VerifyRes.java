package com.ixvoro.android.verify;

/**
 * Result handed to onFragmentResult. The fields code, validate and instanceId are set only on
 * success.
 */
public class VerifyRes {

    /**
     * request instance result code, non-locally generated
     */
    public String code;
    /**
     * verify success result
     */
    public String validate;
    /**
     * request instance id, non-locally generated
     */
    public String instanceId;

    public final boolean success;
    public final String message;

    VerifyRes(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
