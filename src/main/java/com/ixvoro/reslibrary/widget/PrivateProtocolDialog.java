/*
 * Shows a privacy-agreement dialog that cannot be cancelled. It has two panels that swap in place:
 * a confirm panel with disagree and agree buttons, and a warning panel with exit and read buttons.
 * The Builder adds the fragment to the activity's fragment manager and gives it the policy text
 * and three listeners. The agreed flag records which panel is showing. Disagree sets the flag and
 * shows the warning panel; read clears it and brings back the confirm panel. Agree and exit each
 * report the flag's current value to the read or exit listener, then dismiss the dialog.
 */
package com.ixvoro.reslibrary.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.reslibrary.ColorRes;
import com.ixvoro.reslibrary.DimenRes;
import com.ixvoro.reslibrary.LayoutRes2;
import com.ixvoro.reslibrary.ViewIds;
import com.ixvoro.reslibrary.widget.wheel.ListenerDialog;

public class PrivateProtocolDialog extends DialogFragment {
    /**
     * True while the warning panel is showing. The disagree button sets it, the read button clears
     * it, and it picks the panel whenever the view is rebuilt.
     */
    private boolean agreed;

    private TextView tvDisagree;
    private TextView tvAgree;
    private TextView tvProtocol;
    private TextView tvFramework;
    private ScrollView scrollView;
    /**
     * Set by the Builder; a null or empty text leaves the scroll view at its layout height.
     */
    private String protocolText;

    private OnExitListener exitListener;
    private OnReadListener readListener;
    private OnProtocolClickListener protocolListener;
    private LinearLayout llConfirm;
    private LinearLayout llWarning;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is a ListenerDialog built from the host activity and this fragment's theme.
        return new ListenerDialog(getActivity(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes2.dialog_private_protocol, container, true);
        llConfirm = rootView.findViewById(ViewIds.dialog_private_protocol_ll_confirm);
        scrollView = rootView.findViewById(ViewIds.dialog_private_protocol_sv);
        tvFramework = rootView.findViewById(ViewIds.dialog_private_protocol_tv_framework);
        tvProtocol = rootView.findViewById(ViewIds.dialog_private_protocol_tv_protocol);
        String agreementText = "点击同意即表示您已阅读并同意\n《隐私政策》";
        SpannableString spannableString = new SpannableString(agreementText);
        // The span starts at the text length minus the length of the bracketed title, so only that
        // title at the end is tinted. The text is 21 characters long, so the span runs from 15 to
        // 21. Rewording the sentence keeps the span right as long as it still ends with that
        // title.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0088CC")), spannableString.length() - "《隐私政策》".length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spannableString);
        tvDisagree = rootView.findViewById(ViewIds.dialog_private_protocol_tv_disagree);
        tvAgree = rootView.findViewById(ViewIds.dialog_private_protocol_tv_agree);
        llWarning = rootView.findViewById(ViewIds.dialog_private_protocol_ll_warning);
        TextView tvExit = rootView.findViewById(ViewIds.dialog_private_protocol_tv_exit);
        TextView tvRead = rootView.findViewById(ViewIds.dialog_private_protocol_tv_read);

        // 使得只显示Dialog中的内容，背景区域透明
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(ColorRes.transparent);
        }
        // Back presses and outside touches do not close the dialog; only the exit and agree
        // buttons call dismiss.
        setCancelable(false);

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitListener != null) {
                    // Exit sits on the warning panel, which shows only while agreed is true, so
                    // the exit listener receives true here.
                    exitListener.onExit(agreed);
                }
                dismiss();
            }
        });

        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readListener != null) {
                    // The read listener receives true, the value shown by the warning panel; the
                    // dialog then returns to the confirm panel with the flag cleared.
                    readListener.onRead(agreed);
                }
                agreed = false;
                llWarning.setVisibility(View.GONE);
                llConfirm.setVisibility(View.VISIBLE);
            }
        });

        // Texts over 250 characters fix the scroll view to the 280dp dimension so the text scrolls
        // inside a bounded box. A 600-character policy gets the fixed height, while a
        // 200-character one keeps the layout height. The cast assumes the scroll view's parent is
        // a LinearLayout.
        if (!TextUtils.isEmpty(protocolText) && protocolText.length() > 250) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            int heightPx = getResources().getDimensionPixelSize(DimenRes.size_280dp);
            layoutParams.height = heightPx;
            scrollView.setLayoutParams(layoutParams);
        }

        tvFramework.setText(protocolText);
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit listener fires with the value before the flip, which is false on the
                // confirm panel. The dialog then switches to the warning panel without dismissing.
                if (exitListener != null) {
                    exitListener.onExit(agreed);
                }
                agreed = true;
                llWarning.setVisibility(View.VISIBLE);
                llConfirm.setVisibility(View.GONE);
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readListener != null) {
                    // Agree sits on the confirm panel, which shows while agreed is false, so the
                    // read listener receives false here, unlike the read button, which passes
                    // true.
                    readListener.onRead(agreed);
                }
                dismiss();
            }
        });

        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (protocolListener != null) {
                    protocolListener.onProtocolClick();
                }
            }
        });

        // Runs on every view creation, so a rebuilt view shows the panel that matches the flag
        // kept in the field.
        if (agreed) {
            llWarning.setVisibility(View.VISIBLE);
            llConfirm.setVisibility(View.GONE);
        } else {
            llWarning.setVisibility(View.GONE);
            llConfirm.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    public static final class Builder {
        private String content;
        private OnExitListener exitListener;
        private AppCompatActivity activity;
        private OnReadListener readListener;
        private OnProtocolClickListener protocolListener;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setExitListener(OnExitListener listener) {
            this.exitListener = listener;
            return this;
        }

        public Builder setReadListener(OnReadListener listener) {
            this.readListener = listener;
            return this;
        }

        public Builder setProtocolListener(OnProtocolClickListener listener) {
            this.protocolListener = listener;
            return this;
        }

        public PrivateProtocolDialog build() {
            PrivateProtocolDialog dialog = new PrivateProtocolDialog();
            // commitAllowingStateLoss only schedules the add, so the fields assigned below are set
            // before onCreateDialog and onCreateView run. It also does not throw if the activity
            // state is already saved.
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            transaction.add(dialog, "PrivateProtocolDialog");
            transaction.commitAllowingStateLoss();
            dialog.protocolText = content;
            dialog.exitListener = exitListener;
            dialog.readListener = readListener;
            dialog.protocolListener = protocolListener;
            return dialog;
        }
    }

    public interface OnProtocolClickListener {
        void onProtocolClick();
    }

    public interface OnReadListener {
        void onRead(boolean agreed);
    }

    public interface OnExitListener {
        void onExit(boolean agreed);
    }
}
