/*
 * Keeps one shared rotation of search hints for the logged-in user's area. It sends the current
 * hint text to route "/app/main" as the "searchHint" entry of a Bundle. loadSearchHints reads the
 * cached user, requests hints by areaId and then sends the first one. showNextHint walks a
 * circular index through the list. currentModel records the entry last sent with text, so
 * getJumpKey, isSubjectJump and getH5PageData describe the hint on display. reset clears all state
 * and arms refreshPending, so one failed load after it still sends an empty hint.
 */
package com.ixvoro.msgbus.business;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.H5PageBasicData;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.SearchHintResp;
import com.ixvoro.reslibrary.resp.UserResp;

import java.util.HashMap;
import java.util.Map;

public class SearchHintManager {
    private SearchHintResp.SearchHintModel currentModel;
    private SearchHintResp searchResp;
    /**
     * Index of the next entry to send; after showNextHint it is always below the list size, or 0
     * when there is no list.
     */
    private int currentIndex;
    private boolean refreshPending;// reset()后置为true，加载失败时仍刷新一次提示

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that creation happen once.
     */
    private static class SearchHintManagerHolder{
        private static final SearchHintManager INSTANCE = new SearchHintManager();
    }

    public static SearchHintManager getInstance(){
        return SearchHintManagerHolder.INSTANCE;
    }

    private SearchHintManager() {
    }

    public SearchHintManager reset() {
        searchResp = null;
        currentModel = null;
        currentIndex = 0;
        refreshPending = true;
        return this;
    }

    public void loadSearchHints() {
        String userStr = AppSettings.getInstance().getUser();
        // With no cached user the hints are dropped and nothing is sent to the main page.
        if (TextUtils.isEmpty(userStr)) {
            searchResp = null;
            return;
        }
        // 用户缓存数据
        UserResp userResp = GsonUtils.fromJson(userStr, UserResp.class);
        if (userResp == null) {
            searchResp = null;
            return;
        }
        // The rotation restarts from the first entry for the new response.
        currentIndex = 0;

        Map<String, Object> params = new HashMap<>();
        params.put("areaId", userResp.areaId);
        RxRequest.create(ServiceManager.getDefaultInstance().getDefaultService().getSearchHints(params))
                .execute(new NetworkSubscriber<SearchHintResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(SearchHintResp resp) {
                        // A null or empty response is stored as null, so showNextHint sends an
                        // empty hint.
                        if (resp == null || AppUtils.isListEmpty(resp.list)) {
                            searchResp = null;
                        } else {
                            searchResp = resp;
                        }

                        showNextHint();
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        // Only the first failure after reset sends a hint. Since reset nulled
                        // searchResp, that hint is empty; later failures keep the old list and
                        // send nothing.
                        if (refreshPending) {
                            // 网络失败，仍需要将指针指向开始
                            refreshPending = false;
                            showNextHint();
                        }
                    }
                });
    }

    // 轮换到下一条提示并发送给首页
    public void showNextHint() {
        // Cleared first, so an entry that fails its checks leaves no current model behind.
        currentModel = null;
        if (searchResp == null|| AppUtils.isListEmpty(searchResp.list)) {
            currentIndex = 0;
            Bundle bundle = new Bundle();
            bundle.putString("searchHint", "");
            ActivityStack.getInstance().deliverMessageToRoute("/app/main", bundle);
            return;
        }
        // Guards against an index left over from a longer, earlier list.
        if (currentIndex >= searchResp.list.size()) {
            currentIndex = 0;
        }

        SearchHintResp.SearchHintModel model = searchResp.list.get(currentIndex);
        // Advances and wraps. For example, with 3 entries and index 2, entry 2 is sent and the
        // index becomes 0.
        if (++currentIndex >= searchResp.list.size()) {
            currentIndex = 0;
        }
        // Type 1 needs darkText and jumpKey, and type 2 needs darkText and newSubjectActivityUrl.
        // Any other type, or a missing field, sends nothing, yet the index has already moved on.
        if (model.jumpType == 1) {
            if (!TextUtils.isEmpty(model.darkText) && !TextUtils.isEmpty(model.jumpKey)) {
                currentModel = model;
                Bundle bundle = new Bundle();
                bundle.putString("searchHint", model.darkText);
                ActivityStack.getInstance().deliverMessageToRoute("/app/main", bundle);
            }
        } else if (model.jumpType == 2) {
            if (!TextUtils.isEmpty(model.darkText)
                    && !TextUtils.isEmpty(model.newSubjectActivityUrl)) {
                currentModel = model;
                Bundle bundle = new Bundle();
                bundle.putString("searchHint", model.darkText);
                ActivityStack.getInstance().deliverMessageToRoute("/app/main", bundle);
            }
        }
    }

    /**
     * True only when the hint on display is type 2.
     */
    public boolean isSubjectJump() {
        return currentModel != null
                && currentModel.jumpType == 2;
    }

    public String getJumpKey() {
        if (currentModel != null) {
            return currentModel.jumpKey;
        } else {
            return null;
        }
    }

    /**
     * Builds a new object on each call from the current entry's activity name and URL.
     */
    public H5PageBasicData getH5PageData() {
        if (currentModel != null) {
            H5PageBasicData h5PageBasicData = new H5PageBasicData();
            h5PageBasicData.title = currentModel.activityName;
            h5PageBasicData.url = currentModel.newSubjectActivityUrl;
            return h5PageBasicData;
        } else {
            return null;
        }
    }

    public String getSearchHint() {
        if (currentModel != null) {
            return currentModel.darkText;
        } else {
            // With no current hint, this starts a rotation, which may send a new hint to the main
            // page. It still returns the fixed default text for this call.
            showNextHint();
            return "搜索你想要的商品";
        }
    }
}
