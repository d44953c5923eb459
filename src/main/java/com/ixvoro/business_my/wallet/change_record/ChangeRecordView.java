/*
 * Callbacks the presenter uses to drive the change record screen, covering the title, page
 * results, filter positions and query types, alongside the cell methods from CellsProvider.
 */
package com.ixvoro.business_my.wallet.change_record;

import com.ixvoro.msgbus.framework.rv_base.CellsProvider;
import com.ixvoro.reslibrary.resp.ChangeRecordQueryTypeResp;

import java.util.List;

public interface ChangeRecordView extends CellsProvider {

    void setToolbarTitle(String title);

    void showCells(List<Object> dataList);

    void setCategoryIndex(int cc);

    void setStateIndex(int ss);

    void refreshComplete();

    void showQueryTypes(ChangeRecordQueryTypeResp changeRecordQueryTypeResp);
}
