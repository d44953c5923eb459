/*
 * Lets the presenter hand a loaded or updated member level to the screen.
 */
package com.ixvoro.business_my.account.member_center;

import com.ixvoro.reslibrary.resp.MemberLevel;

public interface MyMemberCenterView {
    void showMemberLevel(MemberLevel data);
}
