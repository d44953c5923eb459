/*
 * Thin holder around a ChangeRecordPageLoader that forwards page requests to it.
 */
package com.ixvoro.business_my.wallet.change_record.loader;

import com.ixvoro.reslibrary.req.ChangeRecordPageListReq;

public class ChangeRecordLoaderWrapper {

    ChangeRecordPageLoader loader;

    public ChangeRecordLoaderWrapper(ChangeRecordPageLoader loader) {
        this.loader = loader;
    }

    public static ChangeRecordLoaderWrapper of(ChangeRecordPageLoader loader){
        return new ChangeRecordLoaderWrapper(loader);
    }

    public void requestPageList(ChangeRecordPageListReq req){
        // A null request is dropped silently, so the loader and its hooks are never called.
        if (req == null) return;
        loader.requestPageList(req);
    }


}
