/*
 * Sends two overlapping requests through each of three services and checks that every reply,
 * success or failure, reaches the listener tagged with the type or barcode of the request that
 * caused it. Each test logs in, keeps the tag from both callbacks, waits until two tags have
 * arrived, then sorts them because the replies may come back in either order.
 */
package com.ixvoro.android.dianjia.service;

import com.ixvoro.android.dianjia.model.request.ExOrderListRequestModel;
import com.ixvoro.android.dianjia.model.request.FlowPageListRequestModel;
import com.ixvoro.android.dianjia.model.response.FlowPageListModel;
import com.ixvoro.android.dianjia.model.response.ScanModel;
import com.ixvoro.android.dianjia.model.response.WatOrderListModel;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A list screen that refreshes and then loads more before the first answer is in: each answer
 * must come back with the type of its own request (1 first load, 2 refresh, 3 load more); so must
 * a scan's answer with its own barcode.
 */
public class OverlappingRepliesTest extends OldScreens {

    @Test
    public void parcelOrderRepliesKeepTheirOwnType() {
        login();
        List<Integer> types = new ArrayList<>();
        // Both callbacks record the type, so a failed reply still counts toward the two awaited;
        // the test checks how replies are paired with requests, not whether they succeed.
        ExGetOrderListService service = new ExGetOrderListService(new ExGetOrderListService.ExGetOrderListListener() {
            @Override
            public void onSuccess(WatOrderListModel wrapperModel, int type) {
                types.add(type);
            }

            @Override
            public void onFail(String msg, int type) {
                types.add(type);
            }
        });
        ExOrderListRequestModel model = new ExOrderListRequestModel();
        model.goodsStatus = -1;
        model.objectsPerPage = 20;
        model.pageNumber = 1;
        // Type 2 (refresh) goes out first. The same model object is then changed to page 2 and
        // sent again as type 3 (load more), before any reply is awaited, so only the types are
        // checked and not the pages.
        service.sendRequest(model, 2);
        model.pageNumber = 2;
        service.sendRequest(model, 3);
        waitFor(() -> types.size() == 2);
        // Sorting removes arrival order. A type delivered twice would read [2, 2] or [3, 3] and
        // fail.
        Collections.sort(types);
        assertEquals("[2, 3]", types.toString());
    }

    @Test
    public void balanceRecordRepliesKeepTheirOwnType() {
        login();
        List<Integer> types = new ArrayList<>();
        GetFlowPageListService service = new GetFlowPageListService(new GetFlowPageListService.GetFlowPageListListener() {
            @Override
            public void onSuccess(FlowPageListModel model, int type) {
                types.add(type);
            }

            @Override
            public void onFail(String msg, int type) {
                types.add(type);
            }
        });
        FlowPageListRequestModel model = new FlowPageListRequestModel();
        model.objectsPerPage = 10;
        model.pageNumber = 1;
        // Same pattern as above: type 2 with page 1, then type 3 with page 2 on the same model,
        // both sent before either answer.
        service.sendRequest(model, 2);
        model.pageNumber = 2;
        service.sendRequest(model, 3);
        waitFor(() -> types.size() == 2);
        Collections.sort(types);
        assertEquals("[2, 3]", types.toString());
    }

    @Test
    public void barcodeRepliesKeepTheirOwnCode() {
        login();
        List<String> codes = new ArrayList<>();
        // Here the tag is the barcode itself, which each callback passes back with its reply.
        GetSkusByBarCodeService service = new GetSkusByBarCodeService(new GetSkusByBarCodeService.GetSkusByBarCodeListener() {
            @Override
            public void onSuccess(ScanModel scanModel, String code) {
                codes.add(code);
            }

            @Override
            public void onFail(String message, String code) {
                codes.add(code);
            }
        });
        service.sendRequest("6900000010015");
        // The second scan goes out before the first reply. If both replies carried the latest
        // code, the sorted list would read [6900000010022, 6900000010022] and fail.
        service.sendRequest("6900000010022");
        waitFor(() -> codes.size() == 2);
        Collections.sort(codes);
        assertEquals("[6900000010015, 6900000010022]", codes.toString());
    }
}
