/*
 * Shows a home-page popup made of an image and a close icon that the back key and outside touches
 * cannot dismiss. Builder creates it and adds it to the activity. Builder stores the popup data as
 * JSON under the "data" argument, and onCreateView decodes it and loads the image. Tapping the
 * image passes the popup ID to PopupClickListener, and tapping close calls PopupCloseListener.
 * Either tap sets dismissedByButton and dismisses the dialog. onDismiss then reports the popup ID
 * to the server as dismissed, but only for these button dismissals.
 */
package com.ixvoro.business_home.widget;

import app.drawable2.ColorRes;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.reslibrary.resp.HomePopWindowResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.widget.wheel.ListenerDialog;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页弹框
 */
public class HomeActiveDialogFragment extends DialogFragment {

    private PopupCloseListener closeListener;
    private PopupClickListener clickListener;
    private HomePopWindowResp popupData;
    /**
     * True only after the image or the close icon was tapped; onDismiss checks it, so a dismissal
     * from any other path sends no report.
     */
    private boolean dismissedByButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Supplies a ListenerDialog built with this fragment's theme in place of the default
        // dialog.
        ListenerDialog mDialog = new ListenerDialog(getActivity(), getTheme());
        return mDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.dialog_home_active, container, true);
        ImageView iv = view.findViewById(ResourceIds.dialog_home_active_iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Uses the ID from popupData, which is decoded from the arguments later in
                    // this method; the listener is told before the dialog is dismissed.
                    clickListener.onPopupClick(popupData.homePagePopupId);
                }
                // Set before dismiss() so that onDismiss sees it and sends the report.
                dismissedByButton = true;
                dismiss();
            }
        });
        ImageView ivClose = view.findViewById(ResourceIds.dialog_home_active_iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    closeListener.onCancel();
                }
                dismissedByButton = true;
                dismiss();
            }
        });
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(ColorRes.transparent);
        }
        // The back key and touches outside the window do not close the popup.
        setCancelable(false);


        // Decodes the JSON that Builder.build stored under "data"; without that key popupData
        // stays null and no image is loaded.
        if (getArguments() != null && getArguments().containsKey("data")) {
            popupData = GsonUtils.fromJson(getArguments().getString("data"), HomePopWindowResp.class);

            // Loads the image URL into the tappable view, passing 6 dp converted to pixels to the
            // transform.
            BestImageLoader.create(new NoAnimationImageLoader((getActivity()))).loadWithTransform(popupData.imageUrl, AppUtils.dpToPx(6.0F), iv);
        }
        return view;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal but returns here unless a button set dismissedByButton, so only
        // those dismissals reach the report request.
        if (!dismissedByButton) {
            return;
        }
        // Sends the popup ID through reportHomePopupDismissed. Success and failure are both
        // ignored, so a failed report is not retried.
        Map<String, Object> params = new HashMap<>();
        params.put("id", popupData.homePagePopupId);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().reportHomePopupDismissed(params)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody result) {

            }

            @Override
            public void onFailure(NetworkFailure error) {
            }
        });
    }

    /**
     * Collects the activity, the popup data and the listeners. build() then creates the fragment
     * and adds it to the activity's fragment manager under the tag "HomeActiveWindow".
     */
    public static final class Builder {

        private PopupCloseListener closeListener;
        private PopupClickListener clickListener;
        private AppCompatActivity activity;
        private HomePopWindowResp popupData;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
        }


        public Builder setPopupData(HomePopWindowResp popupData) {
            this.popupData = popupData;
            return this;
        }

        public Builder setCloseListener(PopupCloseListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public Builder setClickListener(PopupClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public HomeActiveDialogFragment build() {
            HomeActiveDialogFragment dialogFragment = new HomeActiveDialogFragment();
            Bundle args = new Bundle();
            // The popup data goes into the arguments bundle as a JSON string, which is where
            // onCreateView reads it back from.
            args.putString("data", GsonUtils.toJson(popupData));
            dialogFragment.setArguments(args);

            FragmentTransaction beginTransaction = activity.getFragmentManager().beginTransaction();
            beginTransaction.add(dialogFragment, "HomeActiveWindow");
            // commitAllowingStateLoss does not throw if the activity has already saved its state;
            // the add is scheduled rather than run at once.
            beginTransaction.commitAllowingStateLoss();
            // Listeners are assigned to the fragment's fields directly after the commit; they are
            // not part of the arguments bundle.
            dialogFragment.closeListener = closeListener;
            dialogFragment.clickListener = clickListener;
            return dialogFragment;
        }

    }

    /**
     * Receives the homePagePopupId of the popup whose image was tapped.
     */
    public interface PopupClickListener {
        void onPopupClick(long homePagePopupId);
    }

    public interface PopupCloseListener {
        void onCancel();
    }
}
