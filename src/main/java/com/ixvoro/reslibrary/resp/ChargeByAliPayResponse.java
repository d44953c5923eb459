/*
 * Holds an integer type and a content string.
 */
package com.ixvoro.reslibrary.resp;

public class ChargeByAliPayResponse {

    public int type;
    public String content;
}
