/*
 * Carries a comment text and the headline id; CommentAddService serializes it as the request body.
 */
package com.ixvoro.android.dianjia.model.request;

public class HeadLineCommentRequestModel {
    /**
     * 作用：评论
     */

    public String content;
    // 资讯id
    public long headlineId;
}
