/*
 * A popup that asks for a password, encodes it with the value from Config.getUserLoginPhone, sends
 * it through SetAutoChargeBeanService and reports back through OnDJCodeClickListener. The
 * constructor inflates and binds the layout and sets the size, focus and outside-touch rules. show
 * centres the popup, dims the activity and, after a 100 ms timer, posts to handler so that the
 * keyboard opens on the handler's thread. onClick checks the input and starts the request.
 * setListener turns success or a failure into an onSure message and closes the popup, except for
 * one error type that keeps it open with tvTip shown.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.service.SetAutoChargeBeanService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.Timer;
import java.util.TimerTask;

public class DJCodeWindow extends PopupWindow {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.ll_dialog)
    LinearLayout llDialog;

    private View mRootView;

    /**
     * May be null; every call on it is checked first.
     */
    private OnDJCodeClickListener mListener;

    private Activity mActivity;

    /**
     * Supplied from outside through setWaitingView; when none is set, the request runs without a
     * waiting indicator.
     */
    private WaitingView waitingView;

    public interface OnDJCodeClickListener {
        /**
         * Gets an empty string on success, "locked" for one error type, and otherwise a non-empty
         * error message.
         */
        void onSure(String result);

        void onCancel();
    }

    public void setWaitingView(WaitingView waitingView) {
        this.waitingView = waitingView;
    }

    SetAutoChargeBeanService.SetAutoChargeBeanListener setListener = new SetAutoChargeBeanService.SetAutoChargeBeanListener() {
        @Override
        public void onSuccess() {
            // The keyboard is hidden before dismiss so it does not stay up over the activity.
            CommonTools.hideInputMethod(mActivity, etContent);
            if (mListener != null) {
                mListener.onSure("");
            }
            if (waitingView != null) {
                waitingView.hide();
            }
            dismiss();
        }

        @Override
        public void onFail(Object result) {
            if (waitingView != null) {
                waitingView.hide();
            }
            // A String failure is reported as that text, or as a fixed default when the text is
            // empty.
            if (result instanceof String) {
                CommonTools.hideInputMethod(mActivity, etContent);
                if (mListener != null) {
                    if (TextUtils.isEmpty(((String) result))) {
                        result = "开启自动充值异常";
                    }
                    mListener.onSure(((String) result));
                }
                dismiss();

            } else if (result instanceof Bundle) {
                // A Bundle failure carries a type code and an optional detail; a missing key
                // leaves its value as an empty string.
                String type = "";
                String detail = "";
                if (((Bundle) result).containsKey("detail")) {
                    detail = ((Bundle) result).getString("detail");
                }
                if (((Bundle) result).containsKey("type")) {
                    type = ((Bundle) result).getString("type");
                }


                // This code keeps the popup open and only shows tvTip, so the user can edit and
                // retry. The text watcher hides the tip again once the field is cleared.
                if ("10000110".equals(type)) {
                    tvTip.setVisibility(View.VISIBLE);
                } else if ("10000111".equals(type)) {
                    CommonTools.hideInputMethod(mActivity, etContent);
                    if (mListener != null) {
                        // Reported as the fixed word "locked" rather than as detail, so the caller
                        // can handle this case on its own.
                        mListener.onSure("locked");
                    }
                    dismiss();
                } else if ("10000112".equals(type)) {
                    CommonTools.hideInputMethod(mActivity, etContent);
                    if (mListener != null) {
                        if (TextUtils.isEmpty(detail)) {
                            detail = "开启自动充值异常";
                        }
                        mListener.onSure(detail);
                    }
                    dismiss();
                } else if ("10000113".equals(type)) {
                    CommonTools.hideInputMethod(mActivity, etContent);
                    if (mListener != null) {
                        if (TextUtils.isEmpty(detail)) {
                            detail = "开启自动充值异常";
                        }
                        mListener.onSure(detail);
                    }
                    dismiss();
                } else {
                    CommonTools.hideInputMethod(mActivity, etContent);
                    if (mListener != null) {
                        if (TextUtils.isEmpty(detail)) {
                            detail = "开启自动充值异常";
                        }
                        mListener.onSure(detail);
                    }
                    dismiss();
                }
            }
        }
    };

    /**
     * Created on the thread that builds the popup, so its messages run there. show's TimerTask
     * runs on the Timer's own thread, where views must not be touched, so it posts message 1 here
     * instead.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    etContent.requestFocus();
                    CommonTools.showInputMethod(mActivity, etContent);
                    break;
            }
        }
    };

    public DJCodeWindow(Activity activity, CharSequence dialogTitle, String leftStr, String rightStr, String hint, OnDJCodeClickListener listener) {
        super(activity);
        mListener = listener;
        mActivity = activity;
        // Inflated with a null parent, so the popup's size comes from setWidth and setHeight
        // below.
        mRootView = activity.getLayoutInflater().inflate(R.layout.dj_code, null);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable lets etContent take keyboard input; outside touches are handled by the
        // interceptor below.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.dialog_bg));
        // Resize mode lets the popup shrink when the keyboard appears.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Must run before the setText calls below, which use the bound fields.
        ButterKnife.bind(this, mRootView);
        setContentView(mRootView);

        tvTitle.setText(dialogTitle);
        tvCancel.setText(leftStr);
        tvTitle.setText(dialogTitle);
        tvSure.setText(rightStr);
        etContent.setHint(hint);
        // INVISIBLE rather than GONE keeps room for the tip, so showing it later does not change
        // the popup's height.
        tvTip.setVisibility(View.INVISIBLE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes setBackgroundDark whenever the popup closes, however it was closed.
                setBackgroundLight();
            }
        });

        // The dialog width inside a 28dp margin on each side. With a 1080 px screen and 28dp = 84
        // px, mWidth = 1080 - 168 = 912.
        mWidth = CommonTools.getScreenWidth() - CommonTools.dpToPx(28 * 2);
        mHeight = CommonTools.dpToPx(205);

        // 点击弹窗区域以外时收起键盘并关闭
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Returning true consumes the down event. With mWidth 912 and 28dp = 84 px, x = 50
                // or x = 1000 closes the popup, while x = 500 within the height does not.
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        && (x < CommonTools.dpToPx(28) || x > mWidth + CommonTools.dpToPx(28) ||
                        y < 0 || y > mHeight)) {
                    CommonTools.hideInputMethod(mActivity, etContent);
                    dismiss();
                    handled = true;
                }
                return handled;
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                if (content == null) content = "";
                // Only clearing the field hides the tip; typing does not.
                if (TextUtils.isEmpty(content)) {
                    tvTip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private int mWidth;
    private int mHeight;

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Surrounding spaces are trimmed, so input made only of spaces counts as empty.
                String result = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    CommonTools.showToast("请输入店加交易密码");
                } else if (CommonTools.containsEmoji(result)) {
                    CommonTools.showToast("密码不能包含特殊字符");
                } else {
                    if (waitingView != null) {
                        waitingView.display();
                    }
                    // Each tap creates a new service object, and all of them report to the same
                    // setListener.
                    SetAutoChargeBeanService setService = new SetAutoChargeBeanService(setListener);
                    String userName = Config.getInstance().getUserLoginPhone();
                    // The typed text is sent only in encoded form, combined with the login phone
                    // value.
                    String enCodePsd = CommonTools.encodeDianJiaPassword(userName, result);
                    setService.sendRequest(1, enCodePsd);
                }
                break;
            case R.id.tv_cancel:
                if (mListener != null) {
                    // Cancel tells the listener before closing; an outside touch closes the popup
                    // without any callback.
                    mListener.onCancel();
                }
                CommonTools.hideInputMethod(mActivity, etContent);
                dismiss();
                break;
            default:
                CommonTools.hideInputMethod(mActivity, etContent);
                dismiss();
                break;
        }
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // 延迟弹出键盘
        final Timer timer = new Timer();
        // A one-shot timer: the task cancels its own Timer after firing, so the timer's thread
        // ends.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 100);
        // Dims the activity after showAtLocation; the dismiss listener set in the constructor
        // brightens it again.
        setBackgroundDark();
    }

    /**
     * 设置蒙层
     */
    private void setBackgroundDark() {
        // Changes the host activity's window rather than the popup's, so it is the activity behind
        // the popup that looks dimmed.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
    }

    private void setBackgroundLight() {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        mActivity.getWindow().setAttributes(lp);
    }

}
