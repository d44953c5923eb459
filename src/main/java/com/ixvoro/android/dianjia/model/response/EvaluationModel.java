/*
 * Groups label sets under one advice type and carries an isSelect flag for selection state.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class EvaluationModel {
    public int type;
    public boolean isSelect;
    public String advicetypeStr;
    public List<EvaluationLableModel> modelList;
}
