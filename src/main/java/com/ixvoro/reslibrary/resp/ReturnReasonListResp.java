/*
 * Wraps the list of return reasons, one ReturnReasonResp per reason.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class ReturnReasonListResp {
    public List<ReturnReasonResp> list;
}
