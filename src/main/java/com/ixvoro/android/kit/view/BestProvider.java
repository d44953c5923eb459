/*
 * Initializes the shared BaseKit with this provider's context before FileProvider setup runs.
 */
package com.ixvoro.android.kit.view;

import androidx.core.content.FileProvider;

import com.ixvoro.android.kit.util.BaseKit;

public class BestProvider extends FileProvider {

    @Override
    public boolean onCreate() {
        BaseKit.init(getContext());
        return super.onCreate();
    }
}
