package com.ixvoro.toolbox.multimedia.scan;

/**
 * Where the scan request came from: NONE hands results to the screen itself.
 */
enum IntentSource {

    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    NONE

}
