package com.ixvoro.reslibrary.resp;

/**
 * <p>
 * 店刊列表详情
 *
 */
public class HeadlineListDetailsResp {

    //文章的Id
    public long id;

    //文章的名称
    public String title;

    //头条的封面
    public String thumbnail;
    //文章链接
    public String h5Url;

    //创建时间
    public long createTime;

    //是否有点赞  0为无，1为有
    public int hasStar;

    //点赞的个数
    public int starCount;
    /**
     * includeVideo is an int, not a boolean, like hasStar above.
     */
    public int includeVideo;
    public int position;
}
