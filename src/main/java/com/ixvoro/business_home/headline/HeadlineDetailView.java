/*
 * Describes the page behind the detail presenter: header fields, loading and scripting web
 * content, app version and current URL, and sending WeChat requests.
 */
package com.ixvoro.business_home.headline;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.Map;

public interface HeadlineDetailView {
    void initView();

    void setCoverImage(String imgUrl);

    void setTitle(String title);

    void loadUrl(String url, Map<String, String> headers);

    void evaluateJs(String js);

    double getVersion();

    void evaluateStarResult(String js);

    String getCurrentUrl();

    void sendWxMessage(SendMessageToWX.Req req);
}
