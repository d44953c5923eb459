/*
 * Carries a single status code for the new advice order query.
 */
package com.ixvoro.reslibrary.resp;

public class HasNewAdviceOrderResp {
    public int status;
}
