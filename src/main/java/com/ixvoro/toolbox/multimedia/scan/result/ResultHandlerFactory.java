package com.ixvoro.toolbox.multimedia.scan.result;

import a.g.b.n;
import a.g.b.s.b.q;
import a.g.b.s.b.u;

import com.ixvoro.toolbox.multimedia.scan.AbsScanActivity;

public final class ResultHandlerFactory {

    private ResultHandlerFactory() {
    }

    public static ResultHandler makeResultHandler(AbsScanActivity activity, n result) {
        q parsedResult = parseResult(result);
        // Only PRODUCT gets its own handler; every other parsed type, including any added later,
        // falls to the plain text handler.
        switch (parsedResult.b()) {
            case PRODUCT:
                return new ProductResultHandler(activity, parsedResult, result);
            default:
                return new TextResultHandler(activity, parsedResult, result);
        }
    }

    private static q parseResult(n rawResult) {
        return u.c(rawResult);
    }

}
