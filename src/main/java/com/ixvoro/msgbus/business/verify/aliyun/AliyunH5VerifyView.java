/*
 * Callbacks the captcha presenter uses to drive its screen.
 */
package com.ixvoro.msgbus.business.verify.aliyun;

public interface AliyunH5VerifyView {

    void runJavaScript(String js);// 执行js交互

    void loadUrl(String url);

    double getVersion();

    String getFallbackUrl();
}
