/*
 * Shows a full-window overlay with a title, a web page loaded from a URL and an agree button;
 * show() attaches it to the activity's decor view and dismiss() removes it. The constructor
 * inflates the content, sends every clickable part to one shared click handler and configures the
 * WebView. The handler passes agree, close and protocol taps to ProtocolListener, then uses the
 * cancelable flag to decide whether to dismiss and whether to notify DismissListener. dismiss()
 * also destroys the WebView, so the loaded page does not outlive the first dismissal.
 */
package com.ixvoro.business_home.widget;

import app.util.AppUtils;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ProtocolDialog extends RelativeLayout {
    /**
     * Defaults to true, so any click, the backdrop included, dismisses; setCancel(false) limits
     * dismissal to the three buttons.
     */
    private boolean cancelable = true;
    private WebView webView;
    private TextView agreeButton;
    private TextView titleView, protocolView;
    private LinearLayout closeLayout;
    private ProtocolListener listener;
    private DismissListener dismissListener;

    public ProtocolDialog(@NonNull Context context, CharSequence title, String url, String btnText, ProtocolListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Clickable so taps on the backdrop are consumed here instead of reaching the views
        // underneath; the backdrop tap itself is routed to clickListener below.
        setClickable(true);
        setBackgroundColor(Color.parseColor("#7f646466"));
        // Inflated without attaching so the params set next replace those from the layout: full
        // width minus 30dp on each side, centred vertically and horizontally.
        View view = LayoutInflater.from(context).inflate(LayoutRes2.view_protocol_dialog, this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        layoutParams.leftMargin = AppUtils.dpToPx(30.0F);
        layoutParams.rightMargin = AppUtils.dpToPx(30.0F);
        view.setLayoutParams(layoutParams);
        addView(view);
        webView = findViewById(ResourceIds.view_protocol_dialog_webView);
        agreeButton = findViewById(ResourceIds.view_protocol_dialog_tv_agree);
        titleView = findViewById(ResourceIds.view_protocol_dialog_tv_title);
        protocolView = findViewById(ResourceIds.view_protocol_dialog_tv_protocol);
        closeLayout = findViewById(ResourceIds.view_protocol_dialog_ll_close);
        // clickListener is a field initialiser, so it is already set when the constructor body
        // runs.
        agreeButton.setOnClickListener(clickListener);
        closeLayout.setOnClickListener(clickListener);
        setOnClickListener(clickListener);
        protocolView.setOnClickListener(clickListener);
        titleView.setText(title);
        agreeButton.setText(btnText);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Mixed-content control exists only from API 21; older versions keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // An empty or null URL leaves the WebView blank.
        if(!TextUtils.isEmpty(url)){
            webView.loadUrl(url);
        }
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The backdrop (this view) matches none of the id branches and only reaches the shared
            // dismissal logic at the end.
            int id = v.getId();
            if (id == ResourceIds.view_protocol_dialog_tv_agree) {
                if (listener != null) {
                    listener.onAgree();
                }
                if(!cancelable){
                    dismiss();
                }
            }else if(id == ResourceIds.view_protocol_dialog_ll_close){
                if (listener != null) {
                    listener.onCancel();
                }
                if(!cancelable){
                    dismiss();
                }
            }else if(id == ResourceIds.view_protocol_dialog_tv_protocol){
                if (listener != null) {
                    listener.onProtocolClick();
                }
                if(!cancelable){
                    dismiss();
                }
            }
            // When cancelable, every click dismisses here; when not, only the three buttons
            // dismiss in their branches. The dismiss listener fires only for clicks that dismissed.
            if(cancelable){
                dismiss();
            }
            if((cancelable || v != ProtocolDialog.this) && dismissListener != null){
                dismissListener.onDismiss();
            }
        }
    };

    public void setCancel(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTitleClickListener(TitleClickListener listener) {
    }

    public interface TitleClickListener {
    }

    public void setOnDismissListener(DismissListener listener) {
       this.dismissListener = listener;
    }

    /**
     * Removes the view only when it is attached, but always destroys the WebView if one exists.
     */
    public void dismiss(){
        ViewGroup vp = (ViewGroup) getParent();
        if (vp != null) {
            vp.removeView(this);
        }
        if(webView != null){
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * A second call while attached is ignored, and a context that is not an Activity means nothing
     * is attached; adding to the decor view lets the MATCH_PARENT backdrop cover the whole window.
     */
    public void show(){
        if(getParent() != null){
            return;
        }
        if(getContext() instanceof Activity){
            ViewGroup vp = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            vp.addView(this);
        }
    }

    /**
     * Each callback runs before any dismissal in the same click, so the dialog is still attached
     * when it is called.
     */
    public interface ProtocolListener {
        void onAgree();
        void onProtocolClick();
        void onCancel();
    }

    /**
     * Fired after button clicks, and after backdrop clicks only when cancelable is true.
     */
    public interface DismissListener {
        void onDismiss();
    }

}
