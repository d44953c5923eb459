/*
 * Row item for the exhibition detail list: title, content, type and a start marker.
 */
package com.ixvoro.reslibrary.resp;

public class ExhibitionDetailAdapterItem {

    //0 活动上面的详情
    public String title;
    public String content;
    public int type;
    //是否是开始标记
    public boolean start;
}
