/*
 * One row of data: an integer type and position, a hot word, and text.
 */
package com.ixvoro.reslibrary.resp;

public class AudioSearchAdapterResp {
    public int type;
    public String hotWord;
    public int position;
    public String text;
}
