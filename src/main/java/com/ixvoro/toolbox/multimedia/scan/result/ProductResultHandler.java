package com.ixvoro.toolbox.multimedia.scan.result;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ProductParsedResult;

/**
 * Actions for a product code (UPC/EAN): web search for it, or the custom product search.
 */
public final class ProductResultHandler extends ResultHandler {

    /**
     * Order must match the cases in handleButtonPress; the custom search stays last.
     */
    private static final String[] buttons = {"网页搜索", "自定义搜索"};

    public ProductResultHandler(Activity activity, ParsedResult result, Result rawResult) {
        super(activity, result, rawResult);
    }

    @Override
    public int getButtonCount() {
        return hasCustomProductSearch() ? buttons.length : buttons.length - 1;
    }

    @Override
    public int getButtonText(int index) {
        return index;
    }

    @Override
    public void handleButtonPress(int index) {
        ProductParsedResult productResult = (ProductParsedResult) getResult();
        switch (index) {
            case 0:
                webSearch(productResult.getNormalizedProductID());
                break;
            case 1:
                openURL(fillInCustomSearchURL(productResult.getNormalizedProductID()));
                break;
        }
    }

    @Override
    public int getDisplayTitle() {
        return 0;
    }
}
