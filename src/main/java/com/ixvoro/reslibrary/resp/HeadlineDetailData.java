/*
 * Page data for one headline, adding its id, title and image to the basic H5 fields.
 */
package com.ixvoro.reslibrary.resp;

public class HeadlineDetailData extends H5PageBasicData{
    public long headlineId;
    public String titleName;
    public String imgUrl;
}
