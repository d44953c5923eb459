/*
 * A CartAdapterItem that adds a show flag and a package code. CartSkuPackageAttachmentResp builds
 * on it.
 */
package com.ixvoro.reslibrary.resp;

public class CartPackageExpandModel extends CartAdapterItem {
    public boolean isShow;
    public String packageCode;
}
