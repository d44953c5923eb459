/*
 * Callbacks that the presenter uses to deliver a loaded page or report a failure.
 */
package com.ixvoro.business_my.exhibition;

import com.ixvoro.reslibrary.resp.ExhibitionResp;

import java.util.List;

public interface ExhibitionListView {
    void showExhibitions(List<ExhibitionResp> exhibitions);
    void loadFail();
}
