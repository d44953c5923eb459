/*
 * Pairs a member's point total with its list of point change entries.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class MemberPointDetailResp {
    public int totalPoints;//总积分
    public List<MemberPointItemVOResp> items;//明细
}
