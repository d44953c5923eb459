/*
 * Turns a raw ZXing decode result into the handler that drives the scan screen's result actions.
 * The raw result is parsed with ZXing's ResultParser, and only product codes get a
 * ProductResultHandler; every other parsed type falls back to TextResultHandler.
 */
package com.ixvoro.toolbox.multimedia.scan.result;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

import com.ixvoro.toolbox.multimedia.scan.AbsScanActivity;

public final class ResultHandlerFactory {

    private ResultHandlerFactory() {
    }

    public static ResultHandler makeResultHandler(AbsScanActivity activity, Result result) {
        ParsedResult parsedResult = parseResult(result);
        switch (parsedResult.getType()) {
            case PRODUCT:
                return new ProductResultHandler(activity, parsedResult, result);
            default:
                return new TextResultHandler(activity, parsedResult, result);
        }
    }

    private static ParsedResult parseResult(Result rawResult) {
        return ResultParser.parseResult(rawResult);
    }

}
