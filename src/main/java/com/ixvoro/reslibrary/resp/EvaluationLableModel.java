/*
 * One advice group: its type code and text, its star rating with text, and the labels under it.
 */
package com.ixvoro.reslibrary.resp;

import com.ixvoro.android.dianjia.model.response.LabelModel;

import java.util.List;

public class EvaluationLableModel {
    public int adviceType;//0:整体建议 1:NPS解决
    public String adviceTypeStr;//评价类型str
    public int star;
    public String starStr;
    public List<LabelModel> labelInfoList;
}
