/*
 * Basic account data: a phone number, an Alipay account and canExtractAccount, all as strings.
 */
package com.ixvoro.reslibrary.resp;

public class SimpleAccountInfoModel  {
    public String phoneNumber;
    public String alipayAccount;
    public String canExtractAccount;
}
