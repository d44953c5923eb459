package com.google.zxing.client.android.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StringUtil {

    /**
     * @param s Match of String.
     * @return boolean True is empty, otherwise false.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static  boolean checkBindCode(String bindCode){
        // The code must be exactly 12 digits starting with 66, for example 660123456789.
        String regex = "^[6][6][0-9]{10}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(bindCode);
        return matcher.matches();
    }
}
