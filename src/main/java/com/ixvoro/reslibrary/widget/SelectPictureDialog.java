/*
 * A full-screen dimmed overlay offering two choices, shown by adding itself to the hosting
 * Activity's decor view instead of opening a real dialog. The constructor builds the centred card,
 * show attaches it, and every tap, on a choice or on the dim area, reaches clickListener, which
 * may notify the PickerListener and then detaches the overlay through dismiss.
 */
package com.ixvoro.reslibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvoro.reslibrary.BaseApplication;
import com.ixvoro.reslibrary.LayoutRes2;
import com.ixvoro.reslibrary.ViewIds;

public class SelectPictureDialog extends RelativeLayout {

    private TextView cameraView;
    private TextView pictureView;
    private PickerListener listener;

    public SelectPictureDialog(@NonNull Context context, PickerListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Clickable so taps on the dim area are consumed here instead of reaching the screen
        // below; the listener set at the end dismisses on them.
        setClickable(true);
        setBackgroundColor(Color.parseColor("#7f646466"));
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(LayoutRes2.view_select_picture_dialog, this, false);
        // The card is full width minus 35 dp on each side, 170 dp tall and centred.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(170));
        params.addRule(CENTER_IN_PARENT);
        params.leftMargin = dpToPx(35);
        params.rightMargin = dpToPx(35);
        rootView.setLayoutParams(params);
        addView(rootView);
        cameraView = (TextView) findViewById(ViewIds.view_operation_dialog_tv_camera);
        pictureView = (TextView) findViewById(ViewIds.view_operation_dialog_tv_picture);
        cameraView.setOnClickListener(clickListener);
        pictureView.setOnClickListener(clickListener);
        setOnClickListener(clickListener);
    }

    /**
     * Field initialisers run before the constructor body, so this listener already exists when the
     * constructor attaches it.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the two choice ids notify the listener; any other view, the overlay itself,
            // falls through straight to dismiss.
            int id = v.getId();
            if (id == ViewIds.view_operation_dialog_tv_camera) {
                if (listener != null) {
                    listener.onPicture();
                }
            } else if (id == ViewIds.view_operation_dialog_tv_picture) {
                if (listener != null) {
                    listener.onCamera();
                }
            }
            dismiss();
        }
    };

    /**
     * Does nothing when already attached or when the context is not an Activity.
     */
    public void show() {
        if (getParent() != null) {
            return;
        }
        if (getContext() instanceof Activity) {
            ViewGroup rootView = (ViewGroup) ((Activity) getContext()).getWindow()
                    .getDecorView();
            rootView.addView(this);
        }
    }

    /**
     * A no-op when the overlay is not attached.
     */
    public void dismiss() {
        ViewGroup v = (ViewGroup) getParent();
        if (v != null) {
            v.removeView(this);
        }
    }

    /**
     * Uses the application's display metrics and truncates: 35 dp at density 2.75 is 96.25, giving
     * 96.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                BaseApplication.getInstance().getResources().getDisplayMetrics());
    }

    public interface PickerListener {
        void onCamera();

        void onPicture();
    }
}
