/*
 * Comment text together with the id of the headline item it belongs to.
 */
package com.ixvoro.reslibrary.req;

public class HeadlineCommentReq {
    /**
     * 商品评论内容
     */
    public String content;
    /**
     * 动态或文章ID
     */
    public long headlineId;
}
