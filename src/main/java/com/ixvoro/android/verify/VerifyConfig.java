/*
 * Chainable settings for the verification dialogs: environment, logging, placeholder image, error
 * limit, app key, server address and verify type. Each setter returns this. The values are read
 * when a dialog is created and when VerifyHttp is constructed, so they need to be set before
 * Verify.show.
 */
package com.ixvoro.android.verify;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 校验配置类，唯一提供入口
 */
public final class VerifyConfig {

    /**
     * 是否开启debug,测试环境和生成环境使用不同的服务
     */
    private boolean debug = false;

    /**
     * 指定使用测试环境或生体环境
     *
     * @param debug true测试环境
     */
    public VerifyConfig setDebug(boolean debug) {
        // Only changes which default server getBaseUrl picks when no base URL has been set.
        this.debug = debug;
        return this;
    }

    /**
     * 是否要调试日志
     */
    private boolean loggable = false;

    /**
     * 设置是否输出日志
     *
     * @param loggable true输出日志
     */
    public VerifyConfig setLoggable(boolean loggable) {
        // VerifyDialog hands this flag to its log kit when it is created.
        this.loggable = loggable;
        return this;
    }

    public boolean isLoggable() {
        return loggable;
    }

    /**
     * 展示验证码页面类型
     */
    @StringDef({VERIFY_TYPE.ROTATE,
                    VERIFY_TYPE.SLIDE,
                    VERIFY_TYPE.TEXT_SEL,
                    VERIFY_TYPE.INFERENCE})
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface VERIFY_TYPE {
        /**
         * 旋转图片验证
         */
        String ROTATE = "rotate_pic";
        /** 滑动 */
        /**
         * 滑动图片验证
         */
        String SLIDE = "slide_pic";
        /** 按文字提示点击 */
        /**
         * 文字点选验证
         */
        String TEXT_SEL = "textSel_pic";
        /**
         * 图案推理验证
         */
        String INFERENCE = "inference_pic";
    }

    /**
     * 资源占位图片id
     */
    private int placeholder = R.drawable.verify_lib_placeholder;

    /**
     * 设置资源占位图片id
     *
     * @param placeholder 图片id
     */
    public VerifyConfig setPlaceholder(@DrawableRes int placeholder) {
        // The @DrawableRes check is only enforced by lint.
        this.placeholder = placeholder;
        return this;
    }

    /**
     * 获取资源占位图片id
     *
     * @return 图片id
     */
    public int getPlaceholder() {
        return placeholder;
    }

    /**
     * 校验错误次数限制
     */
    private int verifyErrorTimes = 10;

    /**
     * 是否开启debug
     *
     * @return true 开启debug
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * 设置校验错误次数限制
     *
     * @param verifyErrorTimes 错误次数
     * @return this
     */
    public VerifyConfig setMaxErrorLimits(int verifyErrorTimes) {
        // Stored in verifyErrorTimes and read back through getVerifyErrorTimes; the default is 10.
        this.verifyErrorTimes = verifyErrorTimes;
        return this;
    }

    /**
     * 获取校验错误次数限制
     *
     * @return 错误次数限制
     */
    public int getVerifyErrorTimes() {
        return verifyErrorTimes;
    }

    /**
     * Starts empty, which Verify.show rejects, so setAppKey must be called before showing.
     */
    private String appKey = "";

    /**
     * 设置服务使用的appKey
     */
    public VerifyConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    /**
     * 获取服务使用的appKey
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * Null until setBaseUrl is called, in which case getBaseUrl falls back to its defaults.
     */
    private String baseUrl;


    /**
     * 获取服务使用的域名
     */
    public String getBaseUrl() {
        // A null or empty baseUrl falls back to a Java system property, whose default is the test
        // host when debug is on and the production host otherwise. A base URL set here takes
        // priority over both.
        if (TextUtils.isEmpty(baseUrl)) {
            return System.getProperty("dianjia.server", isDebug() ? "https://captchatest.example/" : "https://captcha.example/");
        }
        return baseUrl;
    }

    /**
     * 设置服务使用的域名
     */
    public VerifyConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Rotate is used unless setVerifyType is called.
     */
    private String verifyType = VERIFY_TYPE.ROTATE;

    /**
     * 设置显示的校验类型
     *
     * @param verifyType {@link VERIFY_TYPE}
     */
    public VerifyConfig setVerifyType(@VERIFY_TYPE String verifyType) {
        // The @VERIFY_TYPE check is source-only and enforced by lint, so any string is accepted at
        // runtime; Verify.show shows nothing for values it does not recognize.
        this.verifyType = verifyType;
        return this;
    }

    public String getVerifyType() {
        return verifyType;
    }
}
