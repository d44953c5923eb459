/*
 * One headline entry with its page link, thumbnail, star flag and count, creation time and video
 * flag.
 */
package com.ixvoro.android.dianjia.model.response;

public class HeadLineListDetailsModel {

    public long id;
    public String title;
    public String h5Url;
    public String thumbnail;
    public int hasStar;
    public int starCount;
    public long createTime;

    //头条视频类型标识,0不含视频 1.含有视频
    public int includeVideo;
}
