/*
 * Deprecated dialog fragment showing one tappable label; a tap reports success to an optional
 * listener and then dismisses the dialog.
 */
package com.ixvoro.msgbus.business.verify.dun;

import app.drawable3.LayoutRes2;
import app.drawable3.ResourceIds;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvoro.reslibrary.widget.wheel.ListenerDialog;

/**
 * 验证码弹窗
 */
@Deprecated
public class TDunVerifyDialog extends DialogFragment {

    private OnVerifyListener listener;

    public TDunVerifyDialog(OnVerifyListener listener) {
        this.listener = listener;
    }

    /**
     * This form leaves listener null, as does any instance the framework recreates through it, so
     * a tap then only dismisses.
     */
    public TDunVerifyDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is a ListenerDialog built with the fragment's theme.
        return new ListenerDialog(getActivity(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(LayoutRes2.dialog_tdun_verify, container, true);
        TextView tvCap = layout.findViewById(ResourceIds.dialog_tdun_tv_cap);
        tvCap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener fires before dismiss, while the dialog is still showing.
                if (null != listener) {
                    listener.onVerified();
                }
                dismiss();
            }
        });
        return layout;
    }

    /**
     * Receives the single success callback from a tap on the label.
     */
    public interface OnVerifyListener {
        void onVerified();
    }
}
