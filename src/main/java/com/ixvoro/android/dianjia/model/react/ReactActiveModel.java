/*
 * Holds an activity id, a token and a count string, for opening an activity page; num starts as
 * "0".
 */
package com.ixvoro.android.dianjia.model.react;

public class ReactActiveModel {

    /**
     * 作用：activity跳转到 根据活动ID打开的活动页面
     */

    public String num="0";
    public int subjectActivityId;
    public String token;
}
