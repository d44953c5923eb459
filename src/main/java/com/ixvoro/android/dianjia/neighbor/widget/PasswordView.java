/*
 * Sets itself up in the constructor as a numeric field capped at PASSWORD_LENGTH. It attaches a
 * text watcher and an editor-action listener that both report to one PasswordListener. The watcher
 * fires after every edit; the action listener handles Done or Enter.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Entry of a pickup code: digits only, at most PASSWORD_LENGTH of them. Every change is reported
 * with the code so far; the listener hears passwordComplete once the code is full, and
 * keyEnterPress when the keyboard's enter key is pressed.
 */
public class PasswordView extends EditText {

    /**
     * The length filter and both completeness tests read this, so changing it changes the cap and
     * the "complete" state together.
     */
    public static final int PASSWORD_LENGTH = 6;

    public interface PasswordListener {
        void passwordChange(String longPwd);

        void passwordComplete();

        void keyEnterPress(String longPwd, boolean isCompelete);
    }

    private PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces the whole filter array, including any length limit set from XML
        // attributes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (passwordListener == null) {
                    return;
                }
                // Sent for every edit, deletions included, so the listener sees "" after
                // deleteAll.
                passwordListener.passwordChange(s.toString());
                // The filter caps the length at PASSWORD_LENGTH, so equality means full. The event
                // fires again on any later edit that still leaves six digits, such as replacing
                // one digit.
                if (s.length() == PASSWORD_LENGTH) {
                    passwordListener.passwordComplete();
                }
            }
        });
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for soft-keyboard actions, hence the check before reading its key
                // code. Returning true consumes the action; without a listener, false leaves the
                // default handling.
                if (passwordListener != null && (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // The flag is true only with exactly PASSWORD_LENGTH digits; a shorter code is
                    // still reported.
                    passwordListener.keyEnterPress(getPassword(), getPassword().length() == PASSWORD_LENGTH);
                    return true;
                }
                return false;
            }
        });
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public String getPassword() {
        return getText().toString();
    }

    public void deleteAll() {
        // Goes through the text watcher like any edit, so passwordChange("") follows.
        setText("");
    }
}
