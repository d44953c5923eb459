/*
 * Drives the search-history screen: init sets up its views and history only when a view is bound,
 * clearHistory checks the stored history before asking to clear it, and keyWordSearch closes the
 * screen, opens the result route with the keyword and source page, and then saves the keyword to
 * history.
 */
package com.ixvoro.business_my.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.settings.AppSettings;
import app.util.AppUtils;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

public class SearchPresenter extends BasePresenter<SearchHistoryView> {
    private String channel;
    public void clearHistory() {
        if (TextUtils.isEmpty(AppSettings.getInstance().getOrderSearchHistory())) {
            AppUtils.showBottomToast("您还没有历史纪录");
        } else {
            getView().popClearHistoryDialog();
        }
    }

    public void init(Context context) {
        if (!isViewBind()) return;
        getView().initView();
        getView().displayHistory();
    }

    public void keyWordSearch(String keyword,String sourcePage) {
        getView().hideKeyboard();
        // The current screen is finished before navigating, and the keyword is saved only after
        // navigation has been requested.
        ActivityStack.getInstance().finishTop();
        Bundle bundle = new Bundle();
        bundle.putString("keyword",keyword);
        bundle.putString("sourcePage",sourcePage);
        bundle.putString("channel",channel);
        ActivityStack.getInstance().navigateToRoute("/my/search/result",bundle,true);
        //搜索结果跳转至下一页面后，更新历史记录
        AppSettings.getInstance().addOrderSearchHistory(keyword);
    }
}
