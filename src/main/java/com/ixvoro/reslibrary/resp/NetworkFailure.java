/*
 * Holds the type, title, detail, status and promotion text of a network failure, and renders them
 * all as text.
 */
package com.ixvoro.reslibrary.resp;

/**
 * 网络异常返回参数类
 */
public class NetworkFailure {
    public String type;//内容的类型
    public String title;//标题内容
    public String detail;//详情内容
    public String status;//错误状态码
    public String promotBeanNew;//促销信息

    /**
     * Builds one line with each field in single quotes. A null field shows as the word null, e.g.
     * type='null'.
     */
    @Override
    public String toString() {
        return "NetworkFailure{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", detail='" + detail + '\'' +
                ", status='" + status + '\'' +
                ", promotBeanNew='" + promotBeanNew + '\'' +
                '}';
    }
}
