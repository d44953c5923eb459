/*
 * Lists the notice ids whose read status changes for a member; memberId is boxed, so it can be
 * left null.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

public class ChangeNoticeReadStatusModel {

    public List<Long> ids;
    public Long memberId;
}
