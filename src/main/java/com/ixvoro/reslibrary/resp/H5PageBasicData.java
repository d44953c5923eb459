/*
 * Basic H5 page info: title, URL, widget type and an index that starts at -1.
 */
package com.ixvoro.reslibrary.resp;

public class H5PageBasicData {
    public String title;
    public String url;
    public int widgetType;

    public int index = -1;
}
