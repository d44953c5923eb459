/*
 * Changes the reason on an existing return, named by its return id and order code, with the
 * version value, a description and images.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

public class ReturnReasonRequestModel {

    public String orderCode;
    public long orderReturnId;
    public int reason;
    public String reasonDesc;
    // 图片
    public List<String> reasonImage;
    public int version;
}
