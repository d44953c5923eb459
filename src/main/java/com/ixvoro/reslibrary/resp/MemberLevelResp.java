/*
 * Wraps a single member level number and nothing else.
 */
package com.ixvoro.reslibrary.resp;

public class MemberLevelResp {

    public int memberLevel;//会员等级
}
