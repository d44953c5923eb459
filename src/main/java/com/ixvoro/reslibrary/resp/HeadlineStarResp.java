package com.ixvoro.reslibrary.resp;

/**
 * <p>
 * 头条点赞的返回实体
 *
 */

public class HeadlineStarResp {
    //点赞的个数
    public int starCount;
    //文章的Id
    public long id;
}
