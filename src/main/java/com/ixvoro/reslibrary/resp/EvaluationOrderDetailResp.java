/*
 * An order's submitted evaluation: the detail text and its label groups.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class EvaluationOrderDetailResp {
    public String adviceDetail;//评价详情
    public List<EvaluationLableModel> adviceLabelList;//标签信息
}
