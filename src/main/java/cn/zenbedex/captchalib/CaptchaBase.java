/*
 * Drives one captcha verification cycle for an Android host activity and reports the outcome to a
 * host callback. initCaptcha must run first: it builds the session from the config and probes a
 * helper class by reflection. verify or verifyWithToken checks the thread, library and network,
 * throttles calls, posts a form and creates the dialog. The HTTP response returns through
 * onSuccess or onFailure, which update the session and dialog, send a report and call the host
 * callback. The callbackFired flag is shared between these paths and limits duplicate onFailed and
 * onSuccess calls to the host.
 */
package cn.zenbedex.captchalib;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.captchalib.http.HttpClient;
import cn.zenbedex.captchalib.view.CaptchaDialog;
import cn.zenbedex.captchalib.util.CaptchaCrypto;
import cn.zenbedex.captchalib.util.TaskScheduler;
import cn.zenbedex.captchalib.util.DebugLog;
import cn.zenbedex.captchalib.util.CaptchaSettings;
import cn.zenbedex.captchalib.core.CaptchaInit;
import cn.zenbedex.captchalib.report.Report;
import cn.zenbedex.captchalib.strings.CaptchaParams;
import cn.zenbedex.captchalib.strings.ErrorMessages;
import cn.zenbedex.captchalib.strings.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply initView and createDialog, and this class receives the HTTP results of its own
 * requests as their callback.
 */
public abstract class CaptchaBase implements HttpClient.Callback {

    /**
     * Compared with the status code parsed from a field of the response body, not with the
     * transport status.
     */
    private static final int HTTP_OK = 200;
    private static final String expectedTag = unscrambleString("", 36);

    protected CaptchaParams session;
    protected Report http;
    protected Activity hostActivity;
    protected FMCaptchaCallBack captchaCallback;
    /**
     * Cleared at the start of each verify call; the onFailed and onSuccess paths check it and then
     * set it, so only the first of them reaches the host.
     */
    protected volatile boolean callbackFired = false;
    protected boolean dialogShown = false;
    private CaptchaDialog dialog;

    private boolean cancelOnTouchOutside = false;
    private boolean autoFinish;
    /**
     * Cleared by checkLibrary when any reflective lookup fails, after which checkEnvironment
     * reports error 9000.
     */
    private volatile boolean libraryLoaded = true;
    private static final int THROTTLE_MS = 1000;
    /**
     * Static, so the 1000 ms throttle applies across all instances. For example, after an accepted
     * call at 10000 ms, a call at 10800 ms is skipped (800 is not above 1000), and so is one at
     * exactly 11000 ms; a call at 11001 ms goes through.
     */
    private static long lastVerifyTime;

    private void trackEvent() {
        // Creates a new dialog for the primary URL, replacing the current reference, and applies
        // the cancel-on-touch-outside choice from the config.
        http.addEntry(Report.CODE_THREE, unscrambleString("", 46), Boolean.valueOf(true));
        dialog = new CaptchaDialog(hostActivity, CaptchaSettings.getPrimaryUrl());
        dialog.setDialogListener(new DialogListener(this));
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    private void checkLibrary() {
        try {
            // Reads a static string field of a class found by name. A match with expectedTag
            // selects index 0 and turns debug on; any other value selects index 1 and turns debug
            // off.
            Class<?> clazz = Class.forName(decodeString(""));
            String fieldValue = (String) clazz.getDeclaredField(unscrambleString("", 117)).get(null);
            if (expectedTag.equals(fieldValue)) {
                session.setIndex(0);
                CaptchaSettings.setDebugEnabled(true);
            } else {
                session.setIndex(1);
                CaptchaSettings.setDebugEnabled(false);
            }

            // Invokes a static method with the host activity as its Context. The result replaces
            // the image URL that applyConfig had just set from config.host.
            Method method = clazz.getDeclaredMethod(decodeString(""), Context.class);
            String result = (String) method.invoke(null, hostActivity);
            session.setImageUrl(result);
        } catch (NoSuchMethodException | InvocationTargetException | NoSuchFieldException | IllegalAccessException |
                ClassNotFoundException e) {
            libraryLoaded = false;
        }

        // Runs even when reflection failed, so the token always comes from the question that
        // applyConfig stored.
        session.setToken(CaptchaCrypto.makeToken(session.getQuestion()));
        DebugLog.info(decodeString(""));
    }

    private void logDialogState() {
        if (dialog != null) {
            DebugLog.info(decodeString("") + session.getSessionId() + decodeString("") + session.getStatus());
            // Sizes the dialog from the session id and status before it is shown.
            dialog.setSize(session.getSessionId(), session.getStatus());
        }
    }

    public static String decodeString(String encoded) {
        try {
            // Flag 0 is Base64.DEFAULT. Each decoded byte is XORed with the key byte at i %
            // keyLen, so the key repeats over the data. Any exception, including a decoding or
            // charset error, yields null.
            byte[] data = Base64.decode(encoded, 0);
            byte[] key = "".getBytes();
            int keyLen = key.length;
            int dataLen = data.length;
            for (int i = 0; i < dataLen; i++) {
                data[i] = (byte) (data[i] ^ key[i % keyLen]);
            }
            return new String(data, "");
        } catch (Exception e) {
            return null;
        }
    }

    public static String unscrambleString(String scrambled, int keySeed) {
        try {
            // Each pair of characters becomes one byte: the first character's index in the lookup
            // string gives the high nibble and the second's gives the low nibble. A trailing odd
            // character is ignored.
            int byteLen = scrambled.length() / 2;
            char[] hexChars = scrambled.toCharArray();
            byte[] result = new byte[byteLen];
            for (int i = 0; i < byteLen; i++) {
                int hi = "".indexOf(hexChars[2 * i]) << 4;
                int lo = "".indexOf(hexChars[2 * i + 1]);
                result[i] = (byte) (hi | lo);
            }
            // For keySeed 36 this is 0x24 ^ 0x4F = 0x6B.
            byte keyByte = (byte) (keySeed ^ 0x4F);
            result[0] = (byte) (result[0] ^ (byte) 0x62);
            byte prev = result[0];
            for (int i = 1; i < byteLen; i++) {
                byte cur = result[i];
                // Each byte is XORed with the previous scrambled byte, not the already unscrambled
                // one, which is why cur is saved before the overwrite.
                result[i] = (byte) (prev ^ result[i]
                        ^ keyByte);
                prev = cur;
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    final void notifyDialog() {
        if (dialog != null) {
            dialog.updateState(session.getDisplayData());
        }
    }

    private boolean checkEnvironment() {
        // Thread names are compared, so calling from any other thread throws before any state is
        // checked.
        if (!Thread.currentThread().getName().equals(Looper.getMainLooper().getThread().getName())) {
            throw new IllegalThreadStateException(decodeString(""));
        }

        if (!libraryLoaded) {
            // The checks run in a fixed order: library first (9000), then network (9001). The
            // first failure is reported and stops the call.
            if (captchaCallback != null && !callbackFired) {
                callbackFired = true;
                captchaCallback.onFailed(9000, ErrorMessages.getMessage(9000));
            }
            return false;
        }

        if (!CaptchaCrypto.isNetworkConnected(hostActivity)) {
            if (captchaCallback != null && !callbackFired) {
                callbackFired = true;
                captchaCallback.onFailed(9001, ErrorMessages.getMessage(9001));
            }
            return false;
        }

        // Each accepted verify call with autoFinish off schedules a new crash-handler task.
        if (!autoFinish) {
            installCrashHandler();
        }
        return true;
    }

    final void dismissDialog() {
        // Skipping dismiss when the activity is finishing or destroyed avoids touching a window
        // whose activity is going away.
        if (dialog != null && hostActivity != null && dialog.isShowing()
                && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
            dialog.dismiss();
        }
    }

    final void showDialog() {
        // The dialog is sized first and then the subclass prepares its view. dialogShown becomes
        // true only when show actually runs.
        logDialogState();
        initView();
        if (dialog != null && !dialog.isShowing() && hostActivity != null
                && !hostActivity.isDestroyed() && !hostActivity.isFinishing()) {
            dialog.show();
            dialogShown = true;
        }
    }

    protected abstract void initView();

    protected abstract void createDialog();

    protected void closeDialog() {
        if (dialog != null) {
            // Nulling the field makes later closes, notifyDialog and logDialogState no-ops until
            // trackEvent creates a new dialog.
            dialog.release();
            dialog = null;
        }
    }

    public void verify() {
        callbackFired = false;
        dialogShown = false;
        // A fresh report is built for every call. Here it is built before requestVerify resets the
        // session.
        http = Report.create(session.getAnswer(), session.getSessionId2(), session.getQuestion());

        // checkEnvironment runs before the throttle test, so errors are still reported and the
        // crash handler is still scheduled for calls the throttle then skips. The timestamp is
        // taken only after a request is posted.
        if (checkEnvironment() && System.currentTimeMillis() - lastVerifyTime > THROTTLE_MS) {
            http.addEntry(Report.CODE_SEVEN, unscrambleString("", 119), Boolean.valueOf(true));
            requestVerify();
            lastVerifyTime = System.currentTimeMillis();
        }
    }

    public void verifyWithToken(String token) {
        callbackFired = false;
        dialogShown = false;
        // The session is reset before the report is built, so the report sees the reset values.
        session.reset();

        http = Report.create(session.getAnswer(), session.getSessionId2(), session.getQuestion());

        if (checkEnvironment() && System.currentTimeMillis() - lastVerifyTime > THROTTLE_MS) {
            http.addEntry(Report.CODE_SEVEN, decodeString(""), Boolean.valueOf(true));
            // Sends four form fields (question, second session id, caller token, image URL) to the
            // fallback URL rather than the secondary one.
            Map<String, String> params = new HashMap<>(4);
            params.put(unscrambleString("", 52), session.getQuestion());
            params.put(decodeString(""), session.getSessionId2());
            params.put(decodeString(""), token);
            params.put(unscrambleString("", 123), session.getImageUrl());

            http.addEntry(Report.CODE_FOUR, decodeString(""), Boolean.valueOf(true));
            HttpClient.postForm(CaptchaSettings.getFallbackUrl(), params, this);
            trackEvent();
            lastVerifyTime = System.currentTimeMillis();
        }
    }

    protected void requestVerify() {
        session.reset();
        // The reset happens before the secure parameters are built, so they come from a cleared
        // session.
        Map<String, String> params = CaptchaCrypto.buildSecureParams(session);
        http.addEntry(Report.CODE_FOUR, decodeString(""), Boolean.valueOf(true));
        HttpClient.postForm(CaptchaSettings.getSecondaryUrl(), params, this);
        trackEvent();
    }

    protected void initCaptcha(Activity activity, CaptchaConfig config, FMCaptchaCallBack callback) {
        // Must run before verify: it creates the session that verify and the callbacks use, and
        // applyConfig needs the session already assigned.
        CaptchaInit.init(activity, StringTable.segmentF, StringTable.segmentE, false);
        session = new CaptchaParams();
        hostActivity = activity;
        captchaCallback = callback;
        if (config.openLog) {
            DebugLog.enableAll();
        }
        DebugLog.info(decodeString("") + StringTable.segmentE);
        applyConfig(config);
    }

    private void applyConfig(CaptchaConfig config) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one throws here.
        if (TextUtils.isEmpty(config.sessionId)) {
            throw new IllegalArgumentException(decodeString(""));
        }
        session.setSessionId(config.sessionId);

        if (TextUtils.isEmpty(config.secondaryUrl)) {
            throw new IllegalArgumentException(decodeString(""));
        }
        session.setQuestion(config.secondaryUrl);

        // Only values from 3000 to 5000 inclusive become the retry delay. For example, 4000 is
        // applied and 2500 leaves the current setting unchanged.
        int delay = config.fallbackUrl;
        if (delay >= 3000 && delay <= 5000) {
            CaptchaSettings.setRetryDelay(delay);
        }

        session.setImageUrl(config.host);
        session.setLevel(config.mode);

        CaptchaSettings.applyOverrides(config.mode);
        cancelOnTouchOutside = config.timeout;
        autoFinish = config.autoFinish;
        // Runs last because the token it makes depends on the question stored above.
        checkLibrary();
    }

    protected void installCrashHandler() {
        // Posts the task to run 6000 ms later.
        TaskScheduler.postDelayed(new CrashHandlerTask(this), 6000L);
    }

    protected void closeDialogWithCode(int errorCode) {
        if (dialog != null) {
            // Releases the dialog and clears the reference in the same way as closeDialog.
            dialog.release();
            dialog = null;
        }
    }

    @Override
    public void onSuccess(String body) {
        DebugLog.info(decodeString(""));
        // An empty body is reported and mapped to error 9003 without any parsing.
        if (TextUtils.isEmpty(body)) {
            http.addEntry(Report.CODE_TWO, decodeString(""), Boolean.valueOf(true))
                    .addEntry(Report.CODE_EIGHT, "", Boolean.valueOf(false))
                    .send();
            closeDialogWithCode(9003);
            if (captchaCallback != null && !callbackFired) {
                callbackFired = true;
                captchaCallback.onFailed(9003, ErrorMessages.getMessage(9003));
            }
            return;
        }

        try {
            JSONObject resp = new JSONObject(body);
            String statusCodeStr = resp.optString(decodeString(""), decodeString(""));
            String responseData = resp.optString(decodeString(""), "");
            http.setServerData(responseData);
            // Integer.parseInt converts the status field. A missing field falls back to the
            // default that optString is given.
            int statusCode = Integer.parseInt(statusCodeStr);

            if (HTTP_OK == statusCode) {
                // A missing result flag counts as true. Only an explicit false with a non-empty
                // message is delivered to the host through onSuccess.
                boolean resultOk = resp.optBoolean(unscrambleString("", 13), true);
                if (!resultOk) {
                    String errorMsg = resp.optString(decodeString(""));
                    if (!TextUtils.isEmpty(errorMsg)) {
                        http.addEntry(Report.CODE_TWO, "", Boolean.valueOf(true))
                                .addEntry(Report.CODE_EIGHT, "", Boolean.valueOf(true)).send();
                        initView();
                        closeDialog();
                        if (captchaCallback != null) {
                            if (!callbackFired) {
                                callbackFired = true;
                                captchaCallback.onSuccess(errorMsg);
                            }
                        }
                        return;
                    }
                }

                // With autoFinish on, a 200 response is turned into host error 4000 instead of
                // reading the data object.
                if (autoFinish) {
                    closeDialogWithCode(1001);
                    http.addEntry(Report.CODE_TWO, "", Boolean.valueOf(true));
                    http.send();
                    if (captchaCallback != null && !callbackFired) {
                        callbackFired = true;
                        captchaCallback.onFailed(4000, ErrorMessages.getMessage(4000));
                    }
                    return;
                }

                JSONObject data = resp.optJSONObject(decodeString(""));
                if (data != null) {
                    int exitStatus = data.optInt(unscrambleString("", 119), 0);
                    int level = data.optInt(unscrambleString("", 54), 0);
                    // The data is accepted only when both integers are positive; anything else
                    // falls through to error 9003.
                    if (exitStatus > 0 && level > 0) {
                        http.addEntry(Report.CODE_TWO, decodeString(""), Boolean.valueOf(true));
                        session.setCount(exitStatus);
                        session.setStatus(level);
                        session.setVerified(true);
                        session.setPayload(data);
                        if (session.isPassed() && !session.isFinished()) {
                            notifyDialog();
                        }
                        if (captchaCallback != null) {
                            if (!callbackFired) {
                                // onReady leaves callbackFired false, so a later failure or
                                // success can still be delivered.
                                captchaCallback.onReady();
                            }
                        }
                        return;
                    }
                }
                initView();
                closeDialogWithCode(9003);
                http.addEntry(Report.CODE_TWO, "", Boolean.valueOf(false)).send();
                if (captchaCallback != null && !callbackFired) {
                    callbackFired = true;
                    captchaCallback.onFailed(9003, ErrorMessages.getMessage(9003));
                }
                return;
            }

            // Non-200 codes are shifted by 2000 to make the host error code. For example, a server
            // status of 101 becomes 2101, which is passed to both onFailed and ErrorMessages.
            statusCode += 2000;
            initView();
            closeDialogWithCode(9003);
            http.addEntry(Report.CODE_TWO, String.valueOf(statusCode), Boolean.valueOf(false)).send();
            if (captchaCallback != null && !callbackFired) {
                callbackFired = true;
                captchaCallback.onFailed(statusCode, ErrorMessages.getMessage(statusCode));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            initView();
            closeDialogWithCode(9003);
            http.addEntry(Report.CODE_TWO, unscrambleString("", 88), Boolean.valueOf(false)).send();
            if (captchaCallback != null && !callbackFired) {
                // Malformed JSON is reported as 9003, like an empty body.
                captchaCallback.onFailed(9003, ErrorMessages.getMessage(9003));
                callbackFired = true;
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        // Transport failures always reach the host as 9003, and the error message goes only into
        // the report.
        closeDialogWithCode(9003);
        initView();
        http.addEntry(Report.CODE_TWO, errorMsg, Boolean.valueOf(false))
                .addEntry(Report.CODE_EIGHT, "", Boolean.valueOf(false))
                .send();

        if (captchaCallback != null && !callbackFired) {
            callbackFired = true;
            captchaCallback.onFailed(9003, ErrorMessages.getMessage(9003));
        }
    }
}
