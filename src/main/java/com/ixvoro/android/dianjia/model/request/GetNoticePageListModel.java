/*
 * Asks for one page of a member's notices, with sort field and direction.
 */
package com.ixvoro.android.dianjia.model.request;

public class GetNoticePageListModel {
    public Long memberId;
    public int objectsPerPage;
    public String orderField;
    public String orderType;
    public int pageNumber;


}
