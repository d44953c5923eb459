/*
 * Provides an underlined input row that works in one of two modes set from XML: letters and digits
 * up to 25 characters, or a mobile number shown as 13 characters with two separators. It reports
 * focus, typing, IME actions and button taps to one EditTextControllListener and signals whether
 * the current text is complete enough to act on. The constructor inflates and binds the child
 * views, and onFinishInflate then sets up the IME action, input filters and text and focus
 * listeners. The "chosen" state only switches the underline between a grey and a red color and
 * notifies the listener.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;

public class RecordEditLayout extends RelativeLayout {

    private Context mContext;
    /**
     * Attribute value: 1 makes the IME key "Next", 2 makes it "Done"; any other value leaves the
     * IME action unset.
     */
    private int options;
    private String hint = "";
    private AddSpaceTextWatcher spaceTextWatcher;

    private static final int INPUT_NUMBERLETTER_TYPE=11;
    private static final int INPUT_MOBILEPHONE_TYPE=12;


    /**
     * Either INPUT_NUMBERLETTER_TYPE (11, the default) or INPUT_MOBILEPHONE_TYPE (12); it chooses
     * the filters in onFinishInflate and how getText reads the field.
     */
    private  int editTextType;

    private int colorNormal;

    private int colorSelected;

    @Bind(R.id.neighbor_record_edit_drawable)
    ImageView neighborRecordEditDrawable;
    @Bind(R.id.neighbor_record_edit_text)
    public EditText neighborRecordEditText;
    @Bind(R.id.neighbor_record_bottom)
    View neighborRecordBottom;
    @Bind(R.id.neighbor_record_edit_drawable_layout)
    FrameLayout neighborRecordEditDrawableLayout;
    @Bind(R.id.scan_tv)
    TextView scanTv;
    private boolean isChoosed;

    /**
     * Selecting paints the underline red, calls onChoose, and, in phone mode, calls
     * setActiveSetting(false) on the watcher; deselecting only restores the grey underline.
     */
    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
        if (isChoosed) {
            neighborRecordBottom.setBackgroundColor(colorSelected);
            if (editTextControllListener != null)
                editTextControllListener.onChoose();
            if (spaceTextWatcher!=null)
                spaceTextWatcher.setActiveSetting(false);


        } else {
            neighborRecordBottom.setBackgroundColor(colorNormal);
        }

    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public RecordEditLayout(Context context) {
        this(context, null);
    }

    public RecordEditLayout(Context context,
                            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordEditLayout(Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);

    }

    private void initView(Context context, AttributeSet attrs) {

        mContext = context;
        colorNormal = Color.parseColor("#E5E5E5");
        colorSelected = Color.parseColor("#E94746");

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RecordEditLayout);
        // styleable indices: 0 = hint, 1 = options, 2 = edit type
        options = typedArray.getInt(1, 1);
        // getString returns null when the hint attribute is absent, and that null is later passed
        // to setHint.
        hint = typedArray.getString(0);
        editTextType = typedArray.getInt(2,
                11);
        typedArray.recycle();

        // Inflated without a parent, bound through ButterKnife using that view as the lookup root,
        // and only then added as the single child.
        View view = LayoutInflater.from(context).inflate(R.layout.neighbor_record_edit, null);
        ButterKnife.bind(this, view);
        addView(view);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This lets requestFocusToParent move focus onto the layout itself.
        setFocusableInTouchMode(true);
        // This setup lives in onFinishInflate, so it runs when the layout is inflated from XML.
        if (options == 1) {
            neighborRecordEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            neighborRecordEditText
                    .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId,
                                                      KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_NEXT
                                    && editTextControllListener != null) {
                                editTextControllListener.onEditAction();
                                return true;
                            }
                            return false;
                        }
                    });
        } else if (options == 2) {
            neighborRecordEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Unlike the "Next" branch, this listener returns true for every action, so the edit
            // text never gets default editor-action handling.
            neighborRecordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (editTextControllListener != null && editTextControllListener != null) {
                            editTextControllListener.onEditAction();
                        }
                    }
                    return true;
                }
            });

        }

        if (editTextType==INPUT_NUMBERLETTER_TYPE) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(25);
            neighborRecordEditText.setFilters(filterArray);
            // Only ASCII digits and Latin letters are accepted, on top of the 25-character limit.
            neighborRecordEditText.setKeyListener(DigitsKeyListener
                    .getInstance("0123456789qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM"));

        }
        else if(editTextType==INPUT_MOBILEPHONE_TYPE){
            InputFilter[] filterArray = new InputFilter[1];
            // 13 is 11 digits plus the two separators that formatPhoneNumber adds, and it matches
            // the completeness check in onTextChanged.
            filterArray[0] = new InputFilter.LengthFilter(13);
            neighborRecordEditText.setFilters(filterArray);


            spaceTextWatcher=new AddSpaceTextWatcher(neighborRecordEditText,13);

            spaceTextWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType );
        }


        neighborRecordEditText.setHint(hint);
        neighborRecordBottom.setBackgroundColor(colorNormal);

        neighborRecordEditText.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // A non-empty text calls onHasText on every change; an emptied field hides the
                // clear button, which showDeleteButton reveals again.
                if (s != null && s.length() != 0) {
                    if (editTextControllListener != null)
                        editTextControllListener.onHasText();
                } else if (s != null && s.length() == 0) {
                    neighborRecordEditDrawableLayout.setVisibility(View.GONE);
                }

                if (editTextType==INPUT_NUMBERLETTER_TYPE && editTextControllListener != null) {
                    if (s.length() != 0 ){
                        editTextControllListener.needShowResult();
                    } else {
                        editTextControllListener.unableRecord();
                    }
                }

                if (editTextType==INPUT_MOBILEPHONE_TYPE && editTextControllListener != null) {
                    // The number counts as complete only at exactly 13 characters, separators
                    // included; for example "138-1234-5678" calls needShowResult, while any
                    // shorter text calls unableRecord.
                    if (s.length() == 13 ){
                        editTextControllListener.needShowResult();
                    } else {
                        editTextControllListener.unableRecord();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        neighborRecordEditText
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Only a gain of focus is handled here; losing focus keeps the chosen
                        // state until setChoosed(false) or requestFocusToParent is called.
                        if (hasFocus) {
                            if (editTextControllListener!=null)
                            editTextControllListener.onHasFocus();
                            setChoosed(true);
                        }
                    }
                });
    }


    public interface EditTextControllListener {

        void onEditAction();

        void onHasText();

        void onHasFocus();

        void onClickScanner();
        void needShowResult();
        void unableRecord();
        void onChoose();
    }

    private EditTextControllListener editTextControllListener;


    //格式化手机号码
    private String formatPhoneNumber(String mobileNumber){
        // Adds a dash after the characters at index 2 and 6, so "13812345678" becomes
        // "138-1234-5678"; input shorter than 7 characters gets only the separators that fit.
        StringBuffer sb = new StringBuffer();
        for(int i =0; i < mobileNumber.length(); i++){
            sb.append(mobileNumber.charAt(i));
            //在第3和第4位、第7和第8位之间加-
            if(i==2 || i==6){
                sb.append("-");
            }
        }
        return sb.toString();
    }

    //设置手机号码
    public boolean setPhoneNumber(String number){
        // Returns false without touching the field when the layout is not in phone mode, because
        // only that mode creates the watcher.
        if(spaceTextWatcher == null){
            return false;
        }else {
            return spaceTextWatcher.setText(formatPhoneNumber(number));
        }
    }

    public String getPhoneNumber(){
        if(spaceTextWatcher == null){
            return "";
        }else {
            // Delegates to the watcher; outside phone mode the result is an empty string instead
            // of the field's text.
            return spaceTextWatcher.getTextNotSpace();
        }
    }

    public int getTextLengthNoSpace() {
        // In phone mode the count comes from the watcher; otherwise it is the raw length of the
        // field.
        if (editTextType==INPUT_MOBILEPHONE_TYPE) {
            return spaceTextWatcher.getLenghtNotSpace();
        } else {
            return  getTextLength();
        }
    }

    public void setEditTextControllListener(EditTextControllListener editTextControllListener) {
        this.editTextControllListener = editTextControllListener;
    }

    /**
     * Clears the chosen state and then asks for focus on the layout itself, which can take focus
     * away from the edit text.
     */
    public void requestFocusToParent() {
        setChoosed(false);
        requestFocus();
    }

    public String getText() {
        // Phone mode returns the watcher's text without spaces; other modes return the field's
        // text exactly as typed.
        if (editTextType==INPUT_MOBILEPHONE_TYPE ) {
            return spaceTextWatcher.getTextNotSpace();
        } else {
            return neighborRecordEditText.getText().toString();
        }
    }

    public int getTextLength() {
        return neighborRecordEditText.length();
    }

    public void showDeleteButton() {
        neighborRecordEditDrawableLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.scan_tv, R.id.neighbor_record_edit_drawable_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the text runs onTextChanged with an empty string, which hides this clear
            // button and, in either input mode, calls unableRecord.
            case R.id.neighbor_record_edit_drawable_layout:
                setChoosed(true);
                neighborRecordEditText.setText("");
                break;
            case R.id.scan_tv:
                // The text is cleared before the scanner callback, then focus moves to the layout
                // and the row is marked chosen.
                neighborRecordEditText.setText("");
                if (editTextControllListener != null)
                    editTextControllListener.onClickScanner();
                this.requestFocus();
                setChoosed(true);

                break;
        }
    }

    /**
     * Restores the hint, the grey underline and an empty field, but leaves the isChoosed flag as
     * it was.
     */
    public void reset() {
        neighborRecordEditText.setHint(hint);
        neighborRecordBottom.setBackgroundColor(colorNormal);
        neighborRecordEditText.setText("");
    }

}
