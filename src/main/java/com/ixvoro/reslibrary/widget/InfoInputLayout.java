/*
 * A horizontal row that builds all of its children in code from XML attributes: an optional label
 * on the left, a weighted container holding an EditText and an optional clear icon, and trailing
 * views for a password toggle, an SMS code button or an image code. The constructor reads the
 * styled attributes in the order they were written, so the attributes that configure the EditText
 * (max length, text size, input type) only work if edit_hint came earlier and created it. The
 * inner views call back through the listener fields at event time, so callers can set or replace
 * listeners after inflation. MsgCaptchaConfig copies countdown text, colors and timing into this
 * layout, then applyCaptchaSettings pushes them into the SMS code view and creates that view if
 * there is none.
 */
package com.ixvoro.reslibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.reslibrary.DimenRes;
import com.ixvoro.reslibrary.Styleables;

/**
 * 这是一个通用组件，用于输入框后面是一个按钮文字等的情况
 * This is a universal component designed for input fields followed by a button or text.
 *
 */
@SuppressWarnings({"unused", "deprecation"})
public class InfoInputLayout extends LinearLayout {

    // onRefresh supplies the string the image code view shows, through CaptchaSource.getCaptcha;
    // onImgCaptchaClick is reached through CaptchaSource.refresh.
    public interface OnImgCaptchaRefreshListener {
        /**
         * 点击重新生成图形验证码
         *
         */
        String onRefresh();

        void onImgCaptchaClick();
    }

    // onSendCode runs after the soft keyboard is hidden, when the SMS code view reports a request;
    // onFinish is forwarded from that view's countdown end.
    public interface OnMsgCaptchaListener {
        /**
         * 请求发送验证码
         *
         */
        void onSendCode();

        /**
         * 消息验证码倒计时结束
         *
         */
        void onFinish();
    }

    /**
     * 处于编辑状态……
     *
     */
    public interface OnEditFocusListener {
        /**
         * Called from the focus-change listener installed by addFocusListener, with gained and
         * lost chosen by hasFocus.
         */
        void onFocusGained();

        void onFocusLost();
    }


    /**
     * 编辑文本变化...
     *
     */
    public interface OnEditTextChangeListener {
        /**
         * Each method receives the same arguments the EditText's TextWatcher got, forwarded by
         * addWatcher.
         */
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    // Set by createInfoView; it stays null without info_text, and info_text_size is then ignored.
    private TextView infoView;// 说明信息
    // Created only when the edit_hint attribute is present, which is why most public methods check
    // it for null first.
    private EditText editText;// 输入框
    /**
     * 清除输入框…
     *
     */
    public interface OnInputClearListener {
        void onClear();
    }
    // Always created in the constructor but only added to this layout for edit_hint; the EditText
    // sits at index 0 and the clear icon comes after it.
    private LinearLayout editContainer;// 编辑框容器
    private OnInputClearListener inputClearListener;// 清除按键监听器
    private OnEditFocusListener editFocusListener;// 编辑焦点监听器
    private OnEditTextChangeListener editTextChangeListener;// 编辑文本变化监听
    private OnMsgCaptchaListener msgCaptchaListener;// 短信验证码监听器
    private OnImgCaptchaRefreshListener imgCaptchaRefreshListener;// 图形验证码刷新监听器
    private ImageView clearView;// 一键清除输入内容的按钮（比如搜索框）
    private ImageView passwordToggleView;// 用于显示、隐藏密码切换功能的按键
    private ImgCaptchaView imgCaptchaView;
    private MsgCaptchaView msgCaptchaView;


    // The countdown fields start at zero or null and only get real values from
    // MsgCaptchaConfig.applyTo; an SMS code view made by operation_type "1" in the constructor
    // receives a duration and interval of 0 until then.
    private int activeColor;// 可用的颜色
    private int disabledColor;// 禁用的颜色
    private long totalDuration;// 验证码倒计时总时长，单位毫秒
    private long tickInterval;// 时间间隔
    private String resendSuffix;
    private String reGetLabel;
    private String captchaLabel;// 点击获取验证码
    // Pixel size given to MsgCaptchaView.setTextSizePx; MsgCaptchaConfig replaces it only with a
    // positive override.
    private int textSize = getResources().getDimensionPixelSize(DimenRes.size_16sp);// 短信验证码按钮文字大小


    /**
     * 倒计时配置
     *
     */
    public static final class MsgCaptchaConfig {
        /**
         * Defaults: 60 * 1000 = 60000 ms total with 1000 ms ticks gives 60 ticks; a
         * textSizeOverride of -1 keeps the layout's own text size.
         */
        String captchaLabel = "获取验证码";
        String resendSuffix = "秒后重发";
        String reGetLabel = "重新获取";
        int activeColor = Color.parseColor("#E94746");
        int disabledColor = Color.parseColor("#CCCCCC");
        long totalDuration = 60 * 1000L;
        long tickInterval = 1000L;
        int textSizeOverride = -1;

        /**
         * Copies every countdown setting into the layout and applies them at once, so calling this
         * on a layout without an SMS code view appends one at the end of the row. Returns the same
         * layout, or null after logging when given null.
         */
        @Nullable
        public InfoInputLayout applyTo(InfoInputLayout infoInputLayout) {
            if (infoInputLayout == null) {
                Log.e("InfoInputLayout", "param {infoInputLayout} should not be null");
                return null;
            }
            infoInputLayout.captchaLabel = this.captchaLabel;
            infoInputLayout.resendSuffix = this.resendSuffix;
            infoInputLayout.reGetLabel = this.reGetLabel;
            infoInputLayout.activeColor = this.activeColor;
            infoInputLayout.disabledColor = this.disabledColor;
            infoInputLayout.totalDuration = this.totalDuration;
            infoInputLayout.tickInterval = this.tickInterval;
            if (textSizeOverride > 0) {
                infoInputLayout.textSize = textSizeOverride;
            }
            infoInputLayout.applyCaptchaSettings();
            return infoInputLayout;
        }
    }

    public InfoInputLayout(Context context) {
        this(context, null);
    }

    /**
     * 增加输入焦点监听器
     *
     * @param listener callback
     */
    public void addFocusListener(OnEditFocusListener listener) {
        // Replaces any earlier focus listener on the EditText; when there is no EditText the
        // listener is not stored at all.
        if (editText != null) {
            this.editFocusListener = listener;
            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (editFocusListener != null) {
                        if (hasFocus) {
                            editFocusListener.onFocusGained();
                        } else {
                            editFocusListener.onFocusLost();
                        }
                    }
                }
            });
        }
    }

    /**
     * 增加输入文本变化监听器
     *
     */
    public void addWatcher(final OnEditTextChangeListener listener) {
        if (editText != null) {
            this.editTextChangeListener = listener;
            // Each call adds another TextWatcher, but every watcher reads the single
            // editTextChangeListener field, so after two calls the latest listener receives each
            // event twice.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (editTextChangeListener != null) {
                        editTextChangeListener.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (editTextChangeListener != null) {
                        editTextChangeListener.onTextChanged(s, start, before, count);
                    }
                    // The clear icon's visibility is updated only here, so it starts hidden and
                    // appears with text only after addWatcher has been called.
                    if (clearView != null) {
                        if (s == null || s.toString().isEmpty()) {
                            clearView.setVisibility(GONE);
                        } else {
                            clearView.setVisibility(VISIBLE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (editTextChangeListener != null) {
                        editTextChangeListener.afterTextChanged(s);
                    }
                }
            });
        }
    }

    /**
     * 获取编辑框的输入内容
     *
     * @return 输入内容字符串
     */
    public String getEditContent() {
        if (editText != null) {
            // Returns the text with surrounding whitespace removed, e.g. "  ab " gives "ab"; null
            // when there is no EditText.
            return editText.getText().toString().trim();
        }
        return null;
    }

    /**
     * 设置输入内容
     *
     */
    public void setEditContent(String editContent) {
        if (editText != null) {
            editText.setText(editContent);
            // 光标移到内容末尾
            editText.setSelection(editText.getText().toString().trim().length());
        }
    }

    /**
     * 动态设置图形验证码
     *
     * @param imgCaptcha 图片内容...
     */
    public void setImgCaptcha(String imgCaptcha) {
        // Passes the string straight to ImgCaptchaView; does nothing when no image code view was
        // created.
        if (imgCaptchaView != null) {
            imgCaptchaView.setImageCaptcha(imgCaptcha);
        }
    }

    /**
     * 设置图形验证码刷新监听器
     *
     */
    public void setOnImgCaptchaRefreshListener(OnImgCaptchaRefreshListener listener) {
        // The stored listener is read by the CaptchaSource set up in createImgCaptchaView, so it
        // can be set before or after creation.
        this.imgCaptchaRefreshListener = listener;
    }

    /**
     * 设置输入编辑框的清除监听器
     *
     */
    public void setOnInputClearListener(OnInputClearListener listener) {
        this.inputClearListener = listener;
    }

    /**
     * 设置短信验证码监听器
     *
     */
    public void setOnMsgCaptchaListener(OnMsgCaptchaListener listener) {
        this.msgCaptchaListener = listener;
    }


    public InfoInputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * 创建输入框尾部的清除按钮
     *
     */
    private void createClearView() {
        // Builds a 20dp square icon with a 5dp right margin; a click empties the EditText and then
        // calls onClear. It is appended to the edit container, and since createEditText inserts at
        // index 0 the icon stays after the EditText whichever attribute came first.
        final ImageView clearView = new ImageView(getContext());
        LayoutParams clearTipLP = new LayoutParams(
                getResources().getDimensionPixelSize(DimenRes.size_20dp),
                getResources().getDimensionPixelSize(DimenRes.size_20dp));
        clearTipLP.rightMargin = getResources().getDimensionPixelSize(DimenRes.size_5dp);
        clearView.setLayoutParams(clearTipLP);
        // 清除按钮点击事件
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText != null) {
                    // Setting null text fires the TextWatcher, which hides the icon again when
                    // addWatcher was used.
                    editText.setText(null);
                }
                if (inputClearListener != null) {
                    inputClearListener.onClear();
                }
            }
        });
        this.clearView = clearView;// 指定内部变量
        // 默认不显示，编辑框有内容的时候才显示
        this.clearView.setVisibility(GONE);

        if (editContainer != null) {
            editContainer.addView(this.clearView);
        }
    }

    /**
     * 创建“显示密码”功能图标的创建与事件处理
     */
    private ImageView createPasswordToggle() {
        // Builds a 24dp square toggle whose selected state means the password is shown in plain
        // text. The caller adds it to the layout; the icon image comes from operation_res.
        final ImageView chVisibleIcon = new ImageView(getContext());
        LayoutParams imgLayoutParams = new LayoutParams(
                getResources().getDimensionPixelSize(DimenRes.size_24dp),
                getResources().getDimensionPixelSize(DimenRes.size_24dp));
        chVisibleIcon.setLayoutParams(imgLayoutParams);


        // 切换密码的明文、密文显示，并把光标移到末尾
        chVisibleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means plain text is showing, so this switches back to masked dots; the
                // other branch reveals the text. Changing the transformation resets the cursor, so
                // both branches move it back to the trimmed end.
                if (chVisibleIcon.isSelected()) {
                    chVisibleIcon.setSelected(false);
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editText.setSelection(getEditContent().length());

                } else {
                    chVisibleIcon.setSelected(true);
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    editText.setSelection(getEditContent().length());

                }
            }
        });
        // 指定密码显示切换按钮
        this.passwordToggleView = chVisibleIcon;
        return this.passwordToggleView;
    }

    /**
     * 创建“图形”验证码
     */
    private ImgCaptchaView createImgCaptchaView() {
        // Builds a 70dp by 32dp image code view whose CaptchaSource asks the listener for the
        // captcha string, or gives null when no listener is set.
        ImgCaptchaView imgCaptcha = new ImgCaptchaView(getContext());
        LayoutParams captchaLP = new LayoutParams(
                getResources().getDimensionPixelSize(DimenRes.size_70dp),
                getResources().getDimensionPixelSize(DimenRes.size_32dp));
        imgCaptcha.setLayoutParams(captchaLP);
        imgCaptcha.setCaptchaSource(imgCaptcha.new CaptchaSource() {
            @Override
            public String getCaptcha() {
                if (imgCaptchaRefreshListener != null) {
                    return imgCaptchaRefreshListener.onRefresh();
                }
                return null;
            }

            @Override
            public void refresh() {
                if (imgCaptchaRefreshListener != null) {
                    imgCaptchaRefreshListener.onImgCaptchaClick();
                }
            }
        });
        // 指定图形验证码
        this.imgCaptchaView = imgCaptcha;
        return imgCaptchaView;
    }

    /**
     * 创建“短信”验证码
     *
     */
    private MsgCaptchaView createMsgCaptchaView() {
        // Builds a 90dp by 32dp SMS code button, storing it in the field directly, and hands it
        // the current totalDuration and tickInterval.
        msgCaptchaView = new MsgCaptchaView(getContext());
        LayoutParams msgCaptchaLP = new LayoutParams(
                getResources().getDimensionPixelSize(DimenRes.size_90dp),
                getResources().getDimensionPixelSize(DimenRes.size_32dp));
        msgCaptchaView.setLayoutParams(msgCaptchaLP);
        msgCaptchaView.setCountdown(msgCaptchaView.new Callback() {
            @Override
            public void onRequest() {
                if (msgCaptchaListener != null) {
                    // Without a listener a send request does nothing here, not even hiding the
                    // keyboard.
                    hideKeyboard();
                    msgCaptchaListener.onSendCode();// 用户点击了获取验证码按钮……
                }

            }

            @Override
            public void onFinish() {// 倒计时结束，执行方法入口
                if (msgCaptchaListener != null) {
                    msgCaptchaListener.onFinish();
                }
            }
        }, totalDuration, tickInterval);
        return msgCaptchaView;
    }

    /**
     * 应用倒计时配置
     *
     */
    private void applyCaptchaSettings() {
        // With no SMS code view one is created and appended, taking duration and interval from the
        // constructor call; otherwise they are updated through the setters. Text, colors and size
        // are then set either way.
        if (msgCaptchaView == null) {
            addView(createMsgCaptchaView());
        } else {
            msgCaptchaView.setDuration(totalDuration);
            msgCaptchaView.setInterval(tickInterval);
        }
        msgCaptchaView.setGetCodeText(captchaLabel);
        msgCaptchaView.setNormalColor(activeColor);
        msgCaptchaView.setResendText(resendSuffix);
        msgCaptchaView.setDisabledColor(disabledColor);
        msgCaptchaView.setRefreshText(reGetLabel);
        msgCaptchaView.setTextSizePx(textSize);
    }

    public InfoInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // 创建编辑框...
        editContainer = new LinearLayout(getContext());
        // Zero width with weight 1 lets the edit container take all the width left over by the
        // label and the trailing views.
        LayoutParams editContainerLP = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        editContainerLP.weight = 1.0f;
        editContainer.setOrientation(HORIZONTAL);
        editContainer.setLayoutParams(editContainerLP);
        editContainer.setGravity(Gravity.CENTER_VERTICAL);


        // getIndexCount and getIndex only visit attributes actually set, in the order they were
        // declared, which is why each branch checks whether the views it needs exist yet.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, Styleables.InfoInputLayout);
        int count = mTypedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = mTypedArray.getIndex(i);
            if (index == Styleables.InfoInputLayout_info_text) {
                String infoText = mTypedArray.getString(index);
                // The label is always put first, even when trailing views were already added.
                if (getChildCount() > 0) {
                    addView(createInfoView(infoText), 0);
                } else {
                    addView(createInfoView(infoText));
                }


            } else if (index == Styleables.InfoInputLayout_operation_type) {
                String legendType = mTypedArray.getString(index);
                // Values are strings "0", "1" and "2"; a missing value maps to "-1", which matches
                // no case. The password toggle is not duplicated if operation_res came first, but
                // the SMS and image code views are added each time.
                switch (legendType == null ? "-1" : legendType) {
                    case "0":// 显示、隐藏密码...
                        if (passwordToggleView == null) {
                            addView(createPasswordToggle());
                        }
                        break;
                    case "1":// 短信验证码...
                        addView(createMsgCaptchaView());
                        break;
                    case "2":// 图片验证码
                        addView(createImgCaptchaView());
                        break;
                }

            } else if (index == Styleables.InfoInputLayout_edit_hint) {
                String hintText = mTypedArray.getString(index);
                // If a direct child is an EditText, the constructor returns at once and no later
                // attribute is processed.
                int childCount = getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View child = getChildAt(childIndex);
                    if (child instanceof EditText) {
                        return;
                    }
                }
                createEditText(hintText);
                // With two or more children the container goes at index 1, just after the first;
                // with zero or one it is appended, so a single trailing icon would end up before
                // it.
                if (childCount > 1) {
                    addView(editContainer, 1);
                } else {
                    addView(editContainer);
                }


            } else if (index == Styleables.InfoInputLayout_maxLength) {
                // Replaces any existing input filters with a single length limit.
                int maxLength = mTypedArray.getInteger(index, Integer.MAX_VALUE);
                if (editText != null) {
                    InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
                    editText.setFilters(filters);
                }

            } else if (index == Styleables.InfoInputLayout_edit_text_size) {
                // Read as pixels and applied in pixel units so the dimension is not scaled a
                // second time; 16 px is the fallback.
                int textSize = mTypedArray.getDimensionPixelSize(index, 16);
                if (editText != null) {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
            } else if (index == Styleables.InfoInputLayout_info_text_size) {
                int textSize = mTypedArray.getDimensionPixelSize(index, 16);
                if (infoView != null) {
                    infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }

            } else if (index == Styleables.InfoInputLayout_operation_res) {
                // Creates the password toggle if needed and sets its icon; -1 is the fallback when
                // the value is not a resource.
                int drawable = mTypedArray.getResourceId(index, -1);
                if (passwordToggleView == null) {
                    addView(createPasswordToggle());
                }
                passwordToggleView.setImageResource(drawable);

            } else if (index == Styleables.InfoInputLayout_clear_res) {
                int drawable = mTypedArray.getResourceId(index, -1);
                if (clearView == null) {
                    createClearView();
                }
                clearView.setImageResource(drawable);
            } else if (index == Styleables.InfoInputLayout_edit_type) {
                // "0" phone, "1" plain text, "2" masked text password, "3" numbers; other values
                // leave the input type as it is.
                String editType = mTypedArray.getString(index);
                switch (editType == null ? "-1" : editType) {
                    case "0":
                        if (editText != null) {
                            editText.setInputType(InputType.TYPE_CLASS_PHONE);
                        }
                        break;
                    case "1":
                        if (editText != null) {
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                        break;
                    case "2":
                        if (editText != null) {
                            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        }
                        break;

                    case "3":
                        if (editText != null) {
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                        break;
                }
            }
        }
        mTypedArray.recycle();
    }



    /**
     * 创建编辑框内容说明文字
     *
     */
    private TextView createInfoView(String infoText) {
        // 90dp wide, full height, vertically centered, with a 16dp left padding and dark grey
        // text.
        TextView tvInfo = new TextView(getContext());
        LayoutParams infoTvLP = new LayoutParams(
                getResources().getDimensionPixelSize(DimenRes.size_90dp),
                LayoutParams.MATCH_PARENT);
        tvInfo.setLayoutParams(infoTvLP);
        tvInfo.setGravity(Gravity.CENTER_VERTICAL);
        tvInfo.setText(infoText);
        tvInfo.setTextColor(Color.parseColor("#333333"));

        tvInfo.setPadding(getResources().getDimensionPixelSize(DimenRes.size_16dp), 0, 0, 0);
        // 指定内部变量
        this.infoView = tvInfo;
        return tvInfo;
    }

    private void createEditText(String hintText) {
        // Weighted to fill its container, with a transparent background that removes the default
        // underline and a 10dp right margin before any clear icon.
        final EditText etContent = new EditText(getContext());
        LayoutParams inputLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        inputLayoutParams.weight = 1;
        inputLayoutParams.rightMargin = getResources().getDimensionPixelSize(DimenRes.size_10dp);
        etContent.setGravity(Gravity.CENTER_VERTICAL);
        etContent.setBackgroundColor(Color.TRANSPARENT);
        etContent.setLayoutParams(inputLayoutParams);
        etContent.setHint(hintText);
        etContent.setHintTextColor(Color.parseColor("#999999"));

        // 指定内部变量
        this.editText = etContent;

        if (editContainer != null) {
            // 需要添加在第一个
            editContainer.addView(etContent, 0);
        }

    }


    /**
     * 如果输入框是焦点状态，则隐藏键盘
     *
     * @param activity 活动变量...
     */
    public void hideKeyboardIfFocused(AppCompatActivity activity) {
        // Hides the keyboard through the given activity's input service only while the EditText
        // has focus.
        if (!editText.isFocused()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 开始验证码倒计时...
     *
     */
    public void startCaptchaCountdown() {
        // Calls stop() on the SMS code view; does nothing when there is none.
        if (msgCaptchaView != null) {
            msgCaptchaView.stop();
        }
    }

    /**
     * 隐藏键盘...
     *
     */
    public void hideKeyboard() {
        // Uses the EditText's own context, so no activity is needed; does nothing without an
        // EditText.
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
