/*
 * One points record: its id, detail text, related order code, remark and creation time.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.Date;

public class MemberPointItemVOModel {

    public Long id;
    public String detail;
    public String orderCode;
    public String remark;

    public Date createTime;
}
