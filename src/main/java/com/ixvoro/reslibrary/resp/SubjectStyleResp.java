/*
 * One style entry holding its sort order and its style type number.
 */
package com.ixvoro.reslibrary.resp;

public class SubjectStyleResp {
    public int sort; //序号
    public int styleType; //样式类型：0，1，、2、3、4、5、6、7、8、9（参照，专题样式列表）
}
