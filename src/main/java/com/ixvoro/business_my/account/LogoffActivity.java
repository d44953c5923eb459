/*
 * Runs the account deregistration screen. The user must tick the agreement box, which marks the
 * apply text as selected, before a tap on it opens a confirmation dialog. Confirming first asks
 * the server to unbind the stored client id and then, whether that call succeeds or fails, sends
 * the deregistration request in requestLogoff. A status of 1 clears local user info and opens the
 * main and login routes; any other reply shows the server message or a generic retry toast.
 */
package com.ixvoro.business_my.account;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.resp.LogoffStatus;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.LoadingView;

import app.config.WebUrls;
import app.settings.AppSettings;
import app.util.AppUtils;

import okhttp3.ResponseBody;

import java.util.HashMap;

@Route(path = "/my/account/logoff")
public class LogoffActivity extends BaseActivity {

    @BindView(BusinessMyViewIds.activity_logoff_cb_agree)
    CheckBox cbAgree;
    @BindView(BusinessMyViewIds.activity_logoff_tv_protocol)
    TextView tvProtocol;
    @BindView(BusinessMyViewIds.activity_logoff_tv_apply)
    TextView tvApply;
    @BindView(BusinessMyViewIds.activity_logoff_toolbar)
    Toolbar toolbar;

    /**
     * Created once in onCreate and shared by the dialog callback, which shows it, and
     * requestLogoff, which dismisses it on every reply or failure.
     */
    private LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_logoff);
        ButterKnife.bind(this);
        // The back arrow closes the top activity through ActivityStack rather than calling finish
        // here.
        toolbar.setNavigationOnClickListener(v -> ActivityStack.getInstance().finishTop());
        SpannableString spanableInfo = new SpannableString("申请注销即表示你已阅读并同意\n《示例账号注销须知》");
        // The clickable range is fixed as the last 10 characters of the text, counted from the
        // end. Rewording the notice changes which characters link to the protocol page.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                // The current time in milliseconds is appended, so each open of the notice
                // requests a different URL string.
                bundle.putString("url", WebUrls.CANCEL_NOTICE_URL + "?loadtime=" + System.currentTimeMillis());
                bundle.putString("title", "示例账号注销须知");
                ActivityStack.getInstance().navigate("/my/protocol", bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in a fixed blue with no underline, while the rest of the text
                // keeps tvProtocol's own style.
                ds.setColor(Color.parseColor("#0088CC"));
                ds.setUnderlineText(false);
            }
        }, spanableInfo.length() - 10, spanableInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spanableInfo);
        // Without LinkMovementMethod a tap on the ClickableSpan never reaches onClick; the link
        // would only be coloured.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The selected state of tvApply works as the agreement flag: it follows the checkbox
            // here and is read again when the text is tapped.
            tvApply.setSelected(isChecked);
        });
        loadingView = new LoadingView(this);
        tvApply.setOnClickListener(v -> {
            // A tap while the box is unticked is ignored without any message.
            if (!tvApply.isSelected()) return;
            AlertDialog alertDialog = new AlertDialog(LogoffActivity.this, "确定要注销账号吗?", "取消", "注销账号",
                    new AlertDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            loadingView.show();
                            String cid = AppSettings.getInstance().getClientId();
                            // The server calls start only when a client id is stored.
                            if (cid != null) {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("cid", cid);
                                RxRequest.of(ServiceManager.getDefaultInstance().getDefaultService().unbindClientId(params))
                                        .subscribeIoMain(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                                            @Override
                                            public void onSuccess(ResponseBody result) {
                                                // Success and failure both go on to requestLogoff,
                                                // so an unbind error never blocks deregistration.
                                                requestLogoff();
                                            }

                                            @Override
                                            public void onFailure(NetworkFailure e) {
                                                requestLogoff();
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            alertDialog.show();
        });
    }

    /**
     * Sends the deregistration request and handles the reply on the main thread; every path
     * dismisses loadingView before it shows feedback.
     */
    private void requestLogoff(){
        RxRequest.of(ServiceManager.getDefaultInstance().getDefaultService().applyLogoff())
                .subscribeIoMain(new NetworkSubscriber<LogoffStatus, NetworkFailure>() {
                    @Override
                    public void onSuccess(LogoffStatus result) {
                        loadingView.dismiss();
                        // Only status 1 counts as success. A null body or any other status falls
                        // through to the two branches below.
                        if (result != null && result.status == 1) {
                            AppSettings.getInstance().clearUserInfo();
                            // Main is opened first and login second, both with the flag set to
                            // true, after user info has already been cleared.
                            ActivityStack.getInstance().navigateToRoute("/app/main", true);
                            Bundle bundle = new Bundle();
                            // refreshPhone is passed as an empty string, so the login page
                            // receives the key with no number in it.
                            bundle.putString("refreshPhone", "");
                            ActivityStack.getInstance().navigateToRouteWithBundle("/login/login", bundle, true);
                            AppUtils.showBottomToast("账户已注销");
                        } else if (result != null && !TextUtils.isEmpty(result.errorMsg)) {
                            // A non-empty server message is shown in a dialog; an empty or missing
                            // message falls back to the generic toast below.
                            AppUtils.showAlertDialog(LogoffActivity.this, result.errorMsg);
                        } else {
                            AppUtils.showBottomToast("账号注销失败请重试");
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure e) {
                        loadingView.dismiss();
                        // A transport or parsing failure shows the failure's detail text as a
                        // toast.
                        AppUtils.showBottomToast(e.detail);
                    }
                });
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }
}
