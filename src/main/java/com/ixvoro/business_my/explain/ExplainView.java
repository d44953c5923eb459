/*
 * Display calls that ExplainPresenter makes on the explanation screen.
 */
package com.ixvoro.business_my.explain;

public interface ExplainView{

    void showGif(String path);
    void showImage(String path);
    void showTitle(String title);
}
