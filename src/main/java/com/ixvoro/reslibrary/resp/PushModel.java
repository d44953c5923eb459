/*
 * Generic push message holding a numeric type and its content text; type reads -1 until it is set.
 */
package com.ixvoro.reslibrary.resp;

public class PushModel {

    public int type = -1; //类型
    public String content; //消息内容
}
