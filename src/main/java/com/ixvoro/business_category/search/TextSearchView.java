/*
 * Screen operations that TextSearchPresenter calls: hot words, search history, the clear-history
 * dialog, and each voice recording state from recording through success, failure, cancel and
 * timeout.
 */
package com.ixvoro.business_category.search;

import com.ixvoro.reslibrary.resp.HotSearchItemResp;

import java.util.List;

public interface TextSearchView {
    void initView();

    void displayHotWords(List<HotSearchItemResp> words);

    void hideHotWordsView();

    void displayHistory();

    void displayRecordSuccess(String audioWord);

    void popClearHistoryDialog();

    void displayRecording(List<String> words);

    void displayRecordFail(List<String> words);

    void displayRecordCancel();

    void displayRecordCancelTip();

    void displayRecordTimeout();
}
