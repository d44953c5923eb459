/*
 * Holds the labels offered for one advice type and star value, each value with its display string.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class EvaluationLableModel {
    public int adviceType;
    public int star;
    public String adviceTypeStr;
    public String starStr;
    public List<LabelModel> labelInfoList;
}
