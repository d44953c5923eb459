/*
 * Single-method contract that starts fetching an image URL; implementations report the result.
 */
package com.ixvoro.business_my.explain.image;

/**
 * 功能介绍 图片加载
 */
public interface ExplainImageLoader {

    void load();

}
