/*
 * An order's summary together with the advice label groups offered for rating it.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class EvaluationLabelResp {

    public OrderVOResp orderSimpleInfo;
    public List<EvaluationLableModel> adviceLabelList;
}
