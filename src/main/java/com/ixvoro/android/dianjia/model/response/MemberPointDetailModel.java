/*
 * Total points plus the individual point records.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class MemberPointDetailModel {

    public int totalPoints;
    public List<MemberPointItemVOModel> items;

}
