/*
 * Links one SKU to an activity and regulation, with a display name, type, star category and rule
 * text.
 */
package com.ixvoro.android.dianjia.model.response;

public class ActiveModel {
    public String activeName;
    public String type;
    public long skuId;
    public long activeId;
    public long regulationId;
    /**
     * 星标商品表示, 0-无星标,1-金星,2-银星,3-安贝,4-四星
     */
    public int category4OverAll;
    /**
     * 规则Str
     */
    public String skuRegulationStr;

}
