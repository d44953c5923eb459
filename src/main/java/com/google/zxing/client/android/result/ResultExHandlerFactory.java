/*
 * Chooses a result handler for a decoded barcode. It parses the Result into a ParsedResult, then
 * switches on the parsed type to build the matching handler around the given activity. The
 * product, ISBN and text handlers also receive the raw Result. A WiFi result gets the WiFi handler
 * only when the activity is one of the two capture activity types.
 */
package com.google.zxing.client.android.result;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureExActivity;
import com.google.zxing.client.android.CaptureYlxActivity;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

/**
 * Manufactures Android-specific {@link ResultHandler}s based on a {@link Result}.
 */
public final class ResultExHandlerFactory {

    public static ResultHandler makeResultHandler(Activity activity, Result result) {
        ParsedResult rawResult = parseResult(result);
        ResultHandler resultHandler;
        switch (rawResult.getType()) {
            case ADDRESSBOOK:
                resultHandler = new AddressBookResultHandler(activity, rawResult);
                break;
            case EMAIL_ADDRESS:
                resultHandler = new EmailAddressResultHandler(activity, rawResult);
                break;
            case PRODUCT:
                resultHandler = new ProductResultHandler(activity, rawResult, result);
                break;
            case URI:
                resultHandler = new URIResultHandler(activity, rawResult);
                break;
            case WIFI:
                // Each instanceof branch ends in its own break, so a matching activity never
                // reaches the GEO case below.
                if(activity instanceof CaptureExActivity){
                    resultHandler = new WifiExResultHandler((CaptureExActivity)activity, rawResult);
                    break;
                }
                if(activity instanceof CaptureYlxActivity){
                    resultHandler = new WifiExResultHandler((CaptureYlxActivity)activity, rawResult);
                    break;
                }
                // other activities fall through to the GEO handler
            case GEO:
                resultHandler = new GeoResultHandler(activity, rawResult);
                break;
            case TEL:
                resultHandler = new TelResultHandler(activity, rawResult);
                break;
            case SMS:
                resultHandler = new SMSResultHandler(activity, rawResult);
                break;
            case CALENDAR:
                resultHandler = new CalendarResultHandler(activity, rawResult);
                break;
            case ISBN:
                resultHandler = new ISBNResultHandler(activity, rawResult, result);
                break;
            // Any parsed type without its own case above is shown through the text handler.
            default:
                resultHandler = new TextResultHandler(activity, rawResult, result);
        }
        return resultHandler;
    }

    /**
     * Delegates to ResultParser, so the type switched on above is whatever that parser recognises
     * first for the raw text.
     */
    private static ParsedResult parseResult(Result rawResult) {
        return ResultParser.parseResult(rawResult);
    }

}
