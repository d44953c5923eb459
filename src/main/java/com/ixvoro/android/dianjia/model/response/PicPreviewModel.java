package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class PicPreviewModel {
    public long today;
    public long joinId;
    public long    inStoreVisualsActiveId;
    /**
     * status, enableStatus and activeStatus are independent flags, and each needs its own check.
     */
    public int status; //状态    状态:0待审核1审核通过2审核不通过
    public int    enableStatus; //生效状态: 0.未生效 1.已生效
    public int    activeStatus; //活动状态, 0未开始 1已开始 2已结束
    public String approvalComment;
    public List<ExhibitImgModel> picList;
}
