/*
 * One row of a new-subject layout. It holds the row's banner items, its style number and
 * SubjectStyleResp, and whether it uses a single or a combined style.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * 新专题组合样式
 */
public class SubjectCombinationResp {
    public List<NewSubjectResp> banners; //对象集合
    public int styleType; //样式类型：0，1，、2、3、4、5、6、7、8、9（参照，专题样式列表）
    public SubjectStyleResp styleModel;
    public int activityType; //活动类型：10：单独样式   20：组合样式
    public boolean isLastRow; // 是不是最后一行
}
