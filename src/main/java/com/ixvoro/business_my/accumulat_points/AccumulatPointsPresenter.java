/*
 * Builds the points page. A mixed list of objects becomes one recycler cell and one linear layout
 * helper per entry, chosen by each entry's runtime type. init shows the cached user's points with
 * an empty cell at once, and loadPoints then fetches the point detail and replaces the list when
 * it arrives.
 */
package com.ixvoro.business_my.accumulat_points;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;
import app.network.callback.NetworkSubscriber;

import android.os.Bundle;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvoro.business_my.accumulat_points.cell.EmptyCell;
import com.ixvoro.business_my.accumulat_points.cell.HeaderCell;
import com.ixvoro.business_my.accumulat_points.cell.PointItemCell;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.framework.rv_base.RVAdapter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.MemberPointDetailResp;
import com.ixvoro.reslibrary.resp.MemberPointItemVOResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.UserResp;

import java.util.ArrayList;
import java.util.List;

public class AccumulatPointsPresenter extends BasePresenter<AccumulatPointsView> {
    public void showExplain() {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "accumulat_points_explain");
        ActivityStack.getInstance().navigate("/my/explain", bundle);
    }

    /**
     * A null response or an unbound view leaves the cells set by init on screen.
     */
    public void loadPoints() {
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getMemberPointDetail())
                 .subscribe(new NetworkSubscriber<MemberPointDetailResp, NetworkFailure>() {
                     @Override public void onSuccess(MemberPointDetailResp resp) {
                         hideLoading();
                         if (!isViewBind()) {
                             return;
                         }

                         // When the response is non-null, the total comes first, followed by every
                         // record or by one string marker, so the list always has at least two
                         // entries.
                         List<Object> resultObjects = new ArrayList<>();
                         if (resp != null) {
                             resultObjects.add(resp.totalPoints);

                             if (!AppUtils.isListEmpty(resp.items)) {
                                 resultObjects.addAll(resp.items);
                             } else {
                                 // a string entry is shown as the empty cell
                                 resultObjects.add("empty");
                             }

                             getView().getCells(resultObjects);
                         }
                     }

                     // A failure only shows a toast, and the cells already displayed stay.
                     @Override public void onFailure(NetworkFailure failure) {
                         hideLoading();
                         AppUtils.showBottomToast(failure.detail);
                     }
                 });
    }

    /**
     * Order is kept, so [120, "empty"] gives HeaderCell(120) and then EmptyCell. Any entry that is
     * neither Integer nor String must be a MemberPointItemVOResp, or the cast throws.
     */
    public List<RVAdapter> getCells(List<Object> items) {
        List<RVAdapter> adapters = new ArrayList<>();

        for (Object item : items) {
            if (item instanceof Integer) {
                adapters.add(new HeaderCell((Integer) item));
            } else if (item instanceof String) {
                adapters.add(new EmptyCell((String) item));
            } else {
                adapters.add(new PointItemCell((MemberPointItemVOResp) item));
            }
        }

        return adapters;
    }

    /**
     * One helper per entry, so helper i lays out cell i; both lists must be built from the same
     * items.
     */
    public List<LayoutHelper> getLayoutHelpers(List<Object> items) {
        List<LayoutHelper> layoutHelpers = new ArrayList<>();

        for (Object item : items) {
            layoutHelpers.add(new LinearLayoutHelper());
        }

        return layoutHelpers;
    }

    /**
     * Reads the stored user JSON. If it parses to null, only the empty cell is shown, with no
     * header.
     */
    public void init() {
        List<Object> objects = new ArrayList<>();
        UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance()
                                                          .getUser(),
                                               UserResp.class);
        if (userResp != null) {
            objects.add(userResp.points);
        }

        objects.add(new String("empty"));

        getView().getCells(objects);
    }

    public void closePage() {
        ActivityStack.getInstance().finishTop();
    }
}
