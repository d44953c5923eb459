/*
 * Shows a password-change reminder dialog with no title bar and a transparent background. It holds
 * a message and two actions, close and modify, and each action is forwarded to a
 * ModifyPsdRemindListener. The dialog dismisses itself only when close is tapped and no listener
 * is set; otherwise closing is left to the listener.
 */
package com.ixvoro.business_home.widget;

import app.drawable2.ColorRes;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * 修改密码提醒弹框
 */
public class ModifyPsdRemindDialog extends DialogFragment{

    /**
     * Read only in onCreateView, so setContent must be called before the dialog is shown; later
     * calls do not update the visible text.
     */
    private String content;
    private TextView contentView;
    private LinearLayout closeLayout;
    private TextView modifyView;
    private ModifyPsdRemindListener listener;

    public interface ModifyPsdRemindListener{
        void onModify();
        void onClose();
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.fragment_modify_psd_remind_dialog, container, true);
        closeLayout = (LinearLayout) view.findViewById(ResourceIds.fragment_modify_psd_remind_dialog_close_layout);
        contentView = (TextView) view.findViewById(ResourceIds.fragment_modify_psd_remind_dialog_tv_content);
        modifyView = (TextView) view.findViewById(ResourceIds.fragment_modify_psd_remind_dialog_tv_modify);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(ColorRes.transparent);
        contentView.setText(content);
        ButterKnife.bind(this,view);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a listener set, onClose replaces the default dismissal, so the dialog stays
                // open unless the listener closes it.
                if(listener != null){
                    listener.onClose();
                }else{
                    dismiss();
                }

            }
        });
        modifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping modify never dismisses the dialog here and does nothing when no listener
                // is set.
                if(listener != null){
                    listener.onModify();
                }
            }
        });

        return view;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public ModifyPsdRemindDialog setListener(ModifyPsdRemindListener listener) {
        this.listener = listener;
        return this;
    }
}
