/*
 * Result handler for any scan not parsed as a product, offering search and share actions on the
 * decoded text.
 */
package com.ixvoro.toolbox.multimedia.scan.result;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

import android.app.Activity;

public final class TextResultHandler extends ResultHandler {

    private static final String[] buttons = {"网页搜索", "通过 E-mail 分享", "通过短信分享", "自定义搜索"};

    public TextResultHandler(Activity activity, ParsedResult result, Result rawResult) {
        super(activity, result, rawResult);
    }

    @Override
    public int getButtonCount() {
        // Four actions when a custom search is set up, otherwise three, which hides the last one,
        // custom search; so handleButtonPress index 3 is only reachable in the first case.
        return hasCustomProductSearch() ? buttons.length : buttons.length - 1;
    }

    @Override
    public int getButtonText(int index) {
        // Hands back the index unchanged.
        return index;
    }

    @Override
    public void handleButtonPress(int index) {
        String text = getResult().getDisplayResult();
        switch (index) {
            case 0:
                webSearch(text);
                break;
            case 1:
                shareByEmail(text);
                break;
            case 2:
                shareBySMS(text);
                break;
            case 3:
                openURL(fillInCustomSearchURL(text));
                break;
        }
    }

    @Override
    public int getDisplayTitle() {
        return 0;
    }

}
