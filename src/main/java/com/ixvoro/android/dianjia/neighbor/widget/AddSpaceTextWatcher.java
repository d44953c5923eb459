package com.ixvoro.android.dianjia.neighbor.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the digits typed into an EditText with separators, e.g. a mobile phone number as
 * "138-1234-5678" as RecordEditLayout.formatPhoneNumber sets it (after the 3rd and the 7th digit), and as the
 * record screen's number lookup strips it, up to maxLength characters with the
 * separators. The getters give the text without separators.
 */
public class AddSpaceTextWatcher implements TextWatcher {

    public enum SpaceType {
        defaultType,
        mobilePhoneNumberType
    }

    private static final char SPACE = '-';

    private final EditText editText;
    private final int maxLength;
    private SpaceType spaceType = SpaceType.defaultType;
    private boolean formatting;
    /**
     * True while setText sets the text: the cursor then goes to the end after grouping.
     */
    private boolean activeSetting;

    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
    }

    public void setActiveSetting(boolean activeSetting) {
        this.activeSetting = activeSetting;
    }

    /**
     * Shows the given text grouped; false when it is longer than the field allows.
     */
    public boolean setText(String text) {
        if (text == null || text.length() > maxLength) {
            return false;
        }
        boolean previous = activeSetting;
        activeSetting = true;
        editText.setText(text);
        activeSetting = previous;
        return true;
    }

    public String getTextNotSpace() {
        return strip(editText.getText().toString());
    }

    public int getLenghtNotSpace() {
        return getTextNotSpace().length();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting || spaceType != SpaceType.mobilePhoneNumberType) {
            return;
        }
        String digits = strip(s.toString());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(SPACE);
            }
            sb.append(digits.charAt(i));
        }
        String grouped = sb.length() > maxLength ? sb.substring(0, maxLength) : sb.toString();
        if (!grouped.equals(s.toString())) {
            int cursor = editText.getSelectionEnd();
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
            editText.setSelection(activeSetting || cursor > grouped.length() ? grouped.length() : Math.max(cursor, 0));
        }
    }

    /**
     * Drops the separators: blanks and the dashes of a number set in "138-1234-5678" form.
     */
    private static String strip(String text) {
        return text.replace(" ", "").replace("-", "");
    }
}
