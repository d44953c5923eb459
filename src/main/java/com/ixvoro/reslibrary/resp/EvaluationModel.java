/*
 * One evaluation type with its text, selection flag, type code and label groups.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class EvaluationModel {
    public String advicetypeStr;
    public boolean isSelect;
    public int type;//0:整体建议 1:NPS解决
    public List<EvaluationLableModel> modelList;
}
