package com.ixvoro.reslibrary.resp;

/**
 * Fields read 0 or null when missing, so buttonEnable then reads as not clickable.
 */
public class MemberLevel {
    public String remark;//备注
    public int buttonEnable;//按钮是否可点击 0 不可点击，按钮为置灰状态，1 可以点击，跳转到申请页面
    public int levelType;//申请按钮流转
    public String appUrl;//app跳转链接
    public String applyStatusStr;//会员等级申请状态 文字
}
