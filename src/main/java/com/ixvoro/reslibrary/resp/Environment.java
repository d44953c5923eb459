/*
 * Pairs an environment key with the server address that requests go to.
 */
package com.ixvoro.reslibrary.resp;

public class Environment  {
    public String env; //环境key
    public String serverUrl; //请求服务器地址
}
