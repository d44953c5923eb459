/*
 * Shows a dialog with no title bar that holds a text message, a close image and an OK button. The
 * caller sets the text with setContent and a ConfirmListener with setListener before the view is
 * built. Both buttons go through onClick, which tells the listener which one was pressed and then
 * dismisses the dialog.
 */
package com.ixvoro.business_home.widget;

import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * 提示弹框：展示文本内容，带关闭和确认按钮
 */
public class ConfirmDialogFragment extends DialogFragment implements View.OnClickListener{
    /**
     * Read only in onCreateView, so it must be set before the dialog is shown; a later call does
     * not change text already on screen.
     */
    private String content;
    private TextView contentView;
    private ImageView closeButton;
    private TextView okButton;
    private ConfirmListener listener;

    public interface ConfirmListener{
        void onConfirm();
        void onClose();
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        // Both buttons reach this handler. A missing listener is skipped, and the dialog is
        // dismissed in every case, including a view ID that matches neither button.
        int id = view.getId();
        if(id == ResourceIds.fragment_activities_close){
            if(listener != null){
                listener.onClose();
            }
        }else if(id == ResourceIds.fragment_activities_btn_ok){
            if(listener != null){
                listener.onConfirm();
            }
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.fragment_activities_dialog, container, true);
        // Removes the dialog title bar; window features have to be requested before the dialog's
        // content view is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = (TextView) view.findViewById(ResourceIds.fragment_activities_tv_content);
        closeButton = (ImageView) view.findViewById(ResourceIds.fragment_activities_close);
        okButton = (TextView) view.findViewById(ResourceIds.fragment_activities_btn_ok);
        ButterKnife.bind(this,view);
        contentView.setText(content);
        // Colour 0 is fully transparent, so the default dialog frame is replaced and only the
        // inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        return view;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public ConfirmDialogFragment setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}
