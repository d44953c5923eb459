/*
 * A phone number and the uuid it is bound to.
 */
package com.ixvoro.android.dianjia.model.response;

public class MemberAccountModel {

    public String phoneNumber;
    public String bindUuid;
}
