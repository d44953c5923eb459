/*
 * Customer-service entry point: its title, name and numeric type.
 */
package com.ixvoro.reslibrary.resp;

/**
 * 客服入口数据
 *
 */
public class EntranceResp{
    public String entranceTitle;
    public String entranceName;
    public int entranceType;
}
