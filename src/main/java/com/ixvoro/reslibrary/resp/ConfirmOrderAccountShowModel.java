/*
 * Pairs a type code with optional account amount data. With no no-argument constructor, every
 * instance must be given a type.
 */
package com.ixvoro.reslibrary.resp;

/**
 * 账户页面展示和开户等弹窗
 * */

public class ConfirmOrderAccountShowModel {
    public ConfirmOrderAccountShowModel(int type) {
        this.type = type;
    }
    public int type;
    public AccountAmountInfoModel accountModel;
}
