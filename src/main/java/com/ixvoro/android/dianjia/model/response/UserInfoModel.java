/*
 * Bundles the user record with its member info.
 */
package com.ixvoro.android.dianjia.model.response;

public class UserInfoModel {
    public UserModel user;
    public MemberInfoModel member;
}
