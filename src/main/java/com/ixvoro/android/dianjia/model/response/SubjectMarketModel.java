/*
 * Mixed subject data with banners and a list of styles, each with a type and sort value.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

/**
 * 描述：混合专题
 */
public class SubjectMarketModel {

    public List<NewSubjectModel> banners;
    public int activityType;
    public List<SubjectStyleModel> styles;
}
