/*
 * A WebChromeClient that only stores the OpenFileChooserCallBack passed to its constructor; that
 * interface declares no methods.
 */
package com.ixvoro.android.dianjia.util.online;

import android.webkit.WebChromeClient;

public class ReWebChomeClient extends WebChromeClient {
    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public ReWebChomeClient(OpenFileChooserCallBack openFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    public interface OpenFileChooserCallBack {

    }
}
