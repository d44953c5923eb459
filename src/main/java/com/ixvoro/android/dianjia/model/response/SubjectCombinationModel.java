/*
 * One display row of a mixed subject: banners, one style and whether it is the last row.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

/**
 * 描述：混合专题阅读器
 */
public class SubjectCombinationModel {

    public List<NewSubjectModel> banners;
    public int activityType;
    public int styleType;
    public SubjectStyleModel styleModel;
    public boolean isLastRow;
}
