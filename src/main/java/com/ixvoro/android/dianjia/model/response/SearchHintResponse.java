/*
 * Wraps the list of search hints.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class SearchHintResponse {
    public List<SearchHintModel> list;
}
