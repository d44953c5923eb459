/*
 * Rates one advice type with stars and label ids, and carries a selected flag.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

public class EvaluationRequestChildModel {
    /**
     * 作用：评价
     */

    public int adviceType;
    public boolean isSelect;
    public List<Integer> labelList;
    public int star;
}
