/*
 * A dialog fragment prompting an app update with a title, a message, an update button and a close
 * control. Setters store values in fields that onCreateView applies, and also update the views
 * directly when they already exist, so they may be called before or after the dialog is shown. A
 * tap on the update area only notifies the listener, while the close control notifies and then
 * dismisses. Hiding the close control also makes the dialog non-cancelable, so back presses and
 * outside taps no longer close it.
 */
package com.ixvoro.reslibrary.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvoro.reslibrary.ColorRes;
import com.ixvoro.reslibrary.LayoutRes2;
import com.ixvoro.reslibrary.ViewIds;

public class UpdateVersionDialog extends DialogFragment {
    private LinearLayout closeLayout;
    private TextView titleView, contentView, updateButton;
    private RelativeLayout updateParent;
    private UpdateListener listener;
    private String title, content;
    private boolean closeHidden = false;

    /**
     * Before the view exists only the flag is stored and onCreateView applies it; afterwards the
     * close control and cancelability change right away.
     */
    public void setCloseHidden(boolean closeHidden) {
        this.closeHidden = closeHidden;
        if (closeHidden && closeLayout != null) {
            hideCloseLayout();
        } else if (!closeHidden) {
            if (closeLayout != null) {
                closeLayout.setVisibility(View.VISIBLE);
                setCancelable(true);
            }
        }
    }

    /**
     * INVISIBLE keeps the control's space so the layout doesn't shift; needs the view, since
     * closeLayout is set in onCreateView.
     */
    public void hideCloseLayout() {
        closeLayout.setVisibility(View.INVISIBLE);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.fragment_new_update_dialog, container, true);
        closeLayout = view.findViewById(ViewIds.fragment_new_update_dialog_close_layout);
        titleView = view.findViewById(ViewIds.fragment_new_update_dialog_tv_title);
        contentView = view.findViewById(ViewIds.fragment_new_update_dialog_tv_content);
        updateButton = view.findViewById(ViewIds.fragment_new_update_dialog_tv_update);
        ImageView loadingView = view.findViewById(ViewIds.fragment_new_update_dialog_iv_update_loading);
        updateParent = view.findViewById(ViewIds.fragment_new_update_dialog_rv_update_parent);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(ColorRes.transparent);
        // title and content are null here if setTitleAndContent was not called first.
        titleView.setText(title);
        contentView.setText(content);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
                dismiss();
            }
        });
        // Doesn't dismiss; the dialog stays open after an update tap.
        updateParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUpdateClick();
                }
            }
        });
        // Applies a flag that was set before the view existed.
        if (closeHidden) {
            hideCloseLayout();
        }
        // A "buttonText" argument replaces the button label, falling back to the built-in default
        // when it is empty or null; without that key the layout's own label stays.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("buttonText")) {
            updateButton.setText(bundle.getString("buttonText"));
            if (TextUtils.isEmpty(updateButton.getText())) {
                updateButton.setText("立即更新");
            }
        }
        return view;
    }

    public void setTitleAndContent(String title, String content) {
        this.title = title;
        this.content = content;
        if (titleView != null) {
            titleView.setText(title);
        }
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public UpdateVersionDialog setListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public interface UpdateListener {
        void onCloseClick();

        void onUpdateClick();
    }

    /**
     * The main screen's names for the same two buttons: update, and close (ignore).
     */
    public UpdateVersionDialog setListener(final ButtonListener listener) {
        // Close maps to onIgnore and update to onUpdate. The given listener must be non-null,
        // since the wrapper calls it without a check while the wrapper itself always passes the
        // click handlers' null checks.
        return setListener(new UpdateListener() {
            @Override
            public void onCloseClick() {
                listener.onIgnore();
            }

            @Override
            public void onUpdateClick() {
                listener.onUpdate();
            }
        });
    }

    public interface ButtonListener {
        void onUpdate();

        void onIgnore();
    }
}
