/*
 * One promotional page, with its type code and share link.
 */
package com.ixvoro.android.dianjia.model.response;

public class PropagandisticPageModel {

    public long propagandisticPageId;
    public String  title;
    public String  remark;
    public boolean enable;
    public String  imageUrl;
    public int type;// 类型，1：自定义工具类，2：直采/销售/购物节，3：电驾会议 4：短链
    public String shareUrl;
}
