/*
 * Sends no request; load at once reports an empty URL, meaning no image.
 */
package com.ixvoro.business_my.explain.image;

/**
 * 功能介绍 图片为空
 */
public abstract class EmptyExplainImageLoader implements ExplainImageLoader {

    @Override
    public void load() {
        onUrlReady("");
    }

    public abstract void onUrlReady(String url);

}
