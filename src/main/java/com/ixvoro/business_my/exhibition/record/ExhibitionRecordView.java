/*
 * Callbacks through which the presenter reports a loaded page or a failure.
 */
package com.ixvoro.business_my.exhibition.record;

import com.ixvoro.reslibrary.resp.ExhibitionRecordListResp;

public interface ExhibitionRecordView{
    void loadFail();

    void showRecords(ExhibitionRecordListResp records);
}
