package cn.zenbedex.captchalib;

/**
 * What the host app sets before a captcha starts (read by CaptchaBase.initCaptcha).
 */
public class CaptchaConfig {
    public boolean openLog;
    public String sessionId;
    public String secondaryUrl;
    /** Connect delay in ms; taken when between 3000 and 5000. */
    public int fallbackUrl;
    public String host;
    public int mode;
    /** Whether a touch outside closes the dialog. */
    public boolean timeout;
    public boolean autoFinish;
}
