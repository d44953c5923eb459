// Stand-in for Aliyun phone-number (one-click) authentication (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper).
// The carrier's number check is not rebuilt. The stand-in takes "this phone's number" from the platform's
// TelephonyManager.getLine1Number() (a test sets it, with READ_PHONE_STATE granted) and hands back a plain token
// that the stand-in server can check:
//     token = "pnvs:" + <the secret given to setAuthSDKInfo> + ":" + <that number>
// Results reach the listener on the main thread as TokenRet JSON, with the codes the app handles:
//     600024 the number can be had (checkEnvAvailable), 600001 the authorisation page is shown,
//     600000 the user confirmed on the page (with the token), 600007 no number (no SIM, or no permission),
//     600017 no secret set.
// The authorisation page is a plain dialog: the app's registered layout, the masked number, the privacy text and
// the login button.
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private TokenResultListener listener;
    private String secret;
    private AuthRegisterXmlConfig xmlConfig;
    private AuthUIConfig uiConfig;
    private Dialog page;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.context = context.getApplicationContext();
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String secret) {
        this.secret = secret;
    }

    public void checkEnvAvailable(int type) {
        if (phoneNumber() == null) {
            report(false, "600007", "no phone number", null);
        } else {
            report(true, "600024", "ok", null);
        }
    }

    public void getLoginToken(Context context, int timeout) {
        final String number = phoneNumber();
        if (TextUtils.isEmpty(secret)) {
            report(false, "600017", "no secret", null);
            return;
        }
        if (number == null) {
            report(false, "600007", "no phone number", null);
            return;
        }
        quitLoginPage();
        page = new Dialog(context);
        page.setCancelable(false);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (xmlConfig != null) {
            View view = LayoutInflater.from(context).inflate(xmlConfig.layoutId, content, false);
            content.addView(view);
            xmlConfig.delegate.setRootView(view);
            xmlConfig.delegate.onViewCreated(view);
        }
        TextView numberView = new TextView(context);
        numberView.setText(number.length() >= 7
                ? number.substring(0, 3) + "****" + number.substring(number.length() - 4) : number);
        TextView privacyView = new TextView(context);
        Button login = new Button(context);
        if (uiConfig != null) {
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.numberSize);
            numberView.setTextColor(uiConfig.numberColor);
            privacyView.setText(uiConfig.privacyText);
            login.setText(uiConfig.logBtnText);
        }
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(true, "600000", "ok", "pnvs:" + secret + ":" + number);
            }
        });
        content.addView(numberView);
        content.addView(login);
        content.addView(privacyView);
        page.setContentView(content);
        page.show();
        report(true, "600001", "page shown", null);
    }

    /** The stand-in page shows no loading indicator. */
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    private String phoneNumber() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number;
        try {
            number = telephony == null ? null : telephony.getLine1Number();
        } catch (SecurityException e) {
            number = null;
        }
        return TextUtils.isEmpty(number) ? null : number;
    }

    private void report(final boolean success, String code, String msg, String token) {
        final String json;
        try {
            JSONObject result = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) {
                result.put("token", token);
            }
            json = result.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final TokenResultListener target = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    target.onTokenSuccess(json);
                } else {
                    target.onTokenFailed(json);
                }
            }
        });
    }
}
