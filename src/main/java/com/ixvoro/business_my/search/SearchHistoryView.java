/*
 * Lists the calls the search-history screen accepts from SearchPresenter.
 */
package com.ixvoro.business_my.search;

public interface SearchHistoryView {
    void initView();

    void displayHistory();

    void hideKeyboard();

    void popClearHistoryDialog();
}
