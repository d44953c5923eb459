/*
 * Describes what the comment presenter needs from its page: setting up the page and reading the
 * typed comment text.
 */
package com.ixvoro.business_home.headline;

public interface HeadlineCommentView {
    void initView();

    String getContent();
}
