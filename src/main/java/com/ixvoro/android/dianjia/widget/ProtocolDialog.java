/*
 * A full-window overlay shown over an activity, with a title, a web page loaded from a URL, a
 * confirm button, a close control and a protocol link. These controls and the backdrop share one
 * click listener. That listener first calls the matching AlertDialogListener method, then uses
 * cancelable to decide whether to hide and whether to fire the dismiss listener. hide both
 * detaches the overlay and destroys its WebView, while content is loaded only in the constructor.
 */
package com.ixvoro.android.dianjia.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;

public class ProtocolDialog extends RelativeLayout {

    private TextView tvSure;
    private WebView mWebView;

    private AlertDialogListener listener;

    private LinearLayout llClose;
    private TextView tvTitle;
    private TextView tvProtocol;

    /**
     * True by default, so any click, the backdrop included, hides the overlay; when false, only
     * the three controls do.
     */
    private boolean cancelable = true;

    public interface AlertDialogListener {
        void onSure();

        void onCancel();

        void onClickProtocol();
    }

    public interface AlertDialogTitleListener {

    }

    public interface AlertDialogDismissListener {
        void onDismiss();
    }

    private AlertDialogTitleListener titleListener;
    private AlertDialogDismissListener dismissListener;

    /**
     * content is a URL, not markup, and an empty one (per StringUtil.isEmpty) leaves the WebView
     * blank.
     */
    public ProtocolDialog(@NonNull Context context, CharSequence title, String content, String sure, AlertDialogListener listener) {
        super(context);
        this.listener = listener;

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        setClickable(true);
        setBackgroundColor(Color.parseColor("#7f646466"));
        View dialog = LayoutInflater.from(context).inflate(R.layout.alert_dialog_protocol, this, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.leftMargin = CommonTools.dpToPx(30f);
        params.rightMargin = CommonTools.dpToPx(30f);
        dialog.setLayoutParams(params);
        addView(dialog);

        mWebView = (WebView) findViewById(R.id.wv_protocol);

        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvProtocol = (TextView) findViewById(R.id.tv_protocol);
        llClose = (LinearLayout) findViewById(R.id.ll_close);

        tvSure.setOnClickListener(onClickListener);
        llClose.setOnClickListener(onClickListener);
        // Backdrop clicks arrive with v equal to this overlay and match no case below.
        setOnClickListener(onClickListener);
        tvProtocol.setOnClickListener(onClickListener);

        tvTitle.setText(title);
        tvSure.setText(sure);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if(!StringUtil.isEmpty(content)){
            mWebView.loadUrl(content);
        }
    }

    public void setOnTitleClickListener(ProtocolDialog.AlertDialogTitleListener listener) {
        this.titleListener = listener;
    }

    public void setOnDismissListener(ProtocolDialog.AlertDialogDismissListener listener) {
        this.dismissListener = listener;
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_sure:
                    if (listener != null) {
                        listener.onSure();
                    }
                    // When not cancelable, the control hides here; otherwise the hide below does
                    // it, so each click hides at most once.
                    if (!cancelable) {
                        hide();
                    }
                    break;
                case R.id.ll_close:
                    if (listener != null) {
                        listener.onCancel();
                    }
                    if (!cancelable) {
                        hide();
                    }
                    break;
                case R.id.tv_protocol:
                    if (listener != null) {
                        listener.onClickProtocol();
                    }
                    if (!cancelable) {
                        hide();
                    }
                    break;
            }

            // Example: with cancelable false, a backdrop tap matches no case, so nothing hides,
            // and since v is this overlay, onDismiss is skipped. With cancelable true, a tap on
            // tv_sure runs onSure, hide and onDismiss in that order.
            if (cancelable) {
                hide();
            }

            // Fires only for clicks that hid the overlay.
            if ((cancelable || v != ProtocolDialog.this) && dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    };

    /**
     * Also runs when the overlay is not attached, and destroys the WebView each time; a destroyed
     * WebView must not be used again.
     */
    public void hide() {
        ViewGroup parentView = (ViewGroup) (getParent());
        if (parentView != null) {
            parentView.removeView(this);
        }
        if (this.mWebView != null) {
            this.mWebView.removeAllViews();
            this.mWebView.destroy();
        }
    }

    public void show() {
        if (getParent() == null && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            // Adding to the decor view covers the whole window; nothing happens when already
            // attached or when the context is not an Activity.
            final ViewGroup contentView = (ViewGroup) (activity.getWindow().getDecorView());
            contentView.addView(this);
        }
    }

    /**
     * 设置点击外部是否可取消
     */
    public void setCancel(boolean cancelable) {
        // Takes effect on the next click, since onClick reads the field each time.
        this.cancelable = cancelable;
    }
}
