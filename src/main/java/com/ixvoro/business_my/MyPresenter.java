/*
 * Builds the personal-center list as one shared LinkedList of mixed response objects and fills it
 * in through a chain of network calls. init seeds placeholder cells and calls loadMemberData. That
 * zips three member requests, patches the first two cells and may append a type-9 service item,
 * then calls processServiceEntrances, which adjusts service items and then calls
 * loadOrderAndRebate. That last step fills the order cell and inserts, updates or removes the
 * rebate cell. After each change the cells are pushed to the view, and the view calls getCells and
 * getLayoutHelpers to turn them into vlayout adapters and helpers. init must run first, because it
 * creates the list.
 */
package com.ixvoro.business_my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import app.log.AppLogger;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvoro.business_my.adapter.CumulativeRebateAdapter;
import com.ixvoro.business_my.adapter.OrderInfoAdapter;
import com.ixvoro.business_my.adapter.OrderTitleAdapter;
import com.ixvoro.business_my.adapter.ServiceItemAdapter;
import com.ixvoro.business_my.adapter.ServiceTitleAdapter;
import com.ixvoro.business_my.adapter.UserAccountAdapter;
import com.ixvoro.business_my.adapter.UserInfoAdapter;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.framework.rv_base.RVAdapter;
import com.ixvoro.reslibrary.resp.AccountInfoResp;
import com.ixvoro.reslibrary.resp.CumulativeRebateResp;
import com.ixvoro.reslibrary.resp.EntranceResp;
import com.ixvoro.reslibrary.resp.MemberDisplayProperty;
import com.ixvoro.reslibrary.resp.MemberInfoResp;
import com.ixvoro.reslibrary.resp.MemberLevelResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.OrderResp;
import com.ixvoro.reslibrary.resp.OrderVOResp;
import com.ixvoro.reslibrary.resp.ServiceItemResp;
import com.ixvoro.reslibrary.resp.UserPropertyResp;
import com.ixvoro.reslibrary.resp.UserResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MyPresenter extends BasePresenter<MyView> {

    /**
     * Shared by every callback below. Index 0 is always the MemberInfoResp and index 1 the
     * UserPropertyResp, because onSuccess casts those positions. Later inserts go after index 1.
     */
    private LinkedList<Object> cells;

    /**
     * Its length sets how many service items init builds: seven, with types 1 to 7.
     */
    private String  serviceNames[] = {"", "", "", "", "", "", ""};
    /**
     * The index is the item type minus one. init uses indexes 0 to 6, a type-8 entrance uses index
     * 7 and the type-9 item uses index 8.
     */
    private int[] serviceIconIds = {
            DrawableResources2.new_account_info
            , DrawableResources2.new_task
            , DrawableResources2.new_feedback
            , DrawableResources2.new_help_center
            , DrawableResources2.new_online_call_phone
            , DrawableResources2.new_customer_service
            , DrawableResources2.new_about_dian_jia
            , DrawableResources2.icon_personal_recommend,
            DrawableResources2.new_switch_area
    };

    /**
     * Each cell is matched by its runtime type, in list order, so the result lines up with
     * getLayoutHelpers. Strings other than the two title keys, and objects of other types, produce
     * no adapter.
     */
    public List<RVAdapter> getCells(List<Object> allCells) {
        LinkedList<RVAdapter> newCells = new LinkedList<>();
        for (Object obj : allCells) {
            //创建用户信息来设置信息
            if (obj instanceof MemberInfoResp) {
                newCells.add(new UserInfoAdapter((MemberInfoResp) obj));
            } else if (obj instanceof UserPropertyResp) {
                newCells.add(new UserAccountAdapter((UserPropertyResp) obj));
            } else if (obj instanceof CumulativeRebateResp) {
                newCells.add(new CumulativeRebateAdapter((CumulativeRebateResp) obj));
            } else if (obj instanceof String) {
                //我的订单/我的服务
                String title = (String) obj;
                if ("order_title".equals(title)) {
                    newCells.add(new OrderTitleAdapter(title));
                } else if ("my_service_title".equals(title)) {
                    newCells.add(new ServiceTitleAdapter(title));
                }
            } else if (obj instanceof OrderVOResp) {
                newCells.add(new OrderInfoAdapter((OrderVOResp) obj));
            } else if (obj instanceof ServiceItemResp) {
                newCells.add(new ServiceItemAdapter((ServiceItemResp) obj));
            }
        }
        return newCells;
    }

    public List<com.alibaba.android.vlayout.LayoutHelper> getLayoutHelpers(List<Object> allCells) {
        // Counts service items seen so far; it never resets, so every ServiceItemResp joins the
        // one grid.
        int nestedCount = 0;
        LinkedList<com.alibaba.android.vlayout.LayoutHelper> cellHelpers = new LinkedList<>();

        if (AppUtils.isListEmpty(allCells)) {
            return cellHelpers;
        }

        // 所有服务项共用一个网格布局
        com.alibaba.android.vlayout.layout.GridLayoutHelper gridLayoutHelper = null;
        for (Object obj : allCells) {
            // Each single-row cell type gets its own linear helper holding exactly one item.
            if (obj instanceof MemberInfoResp || obj instanceof UserPropertyResp || obj instanceof CumulativeRebateResp || obj instanceof OrderVOResp || obj instanceof String) {
                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                linearLayoutHelper.setItemCount(1);
                cellHelpers.add(linearLayoutHelper);
            }
            if (obj instanceof ServiceItemResp) {
                // The first service item creates a four-column grid and each later one raises its
                // item count. For the cells init builds (member, account, order title, order,
                // service title and seven services) this gives five linear helpers and one grid of
                // 7. Adding a type-9 item makes the grid 8.
                if (nestedCount == 0) {
                    gridLayoutHelper = new com.alibaba.android.vlayout.layout.GridLayoutHelper(4);
                    gridLayoutHelper.setAutoExpand(false);
                    cellHelpers.add(gridLayoutHelper);
                }
                nestedCount++;
                gridLayoutHelper.setItemCount(nestedCount);
            }
        }
        return cellHelpers;
    }


    public void init() {
        // With no view bound, cells stays null, so nothing below may run before a successful init.
        if (!isViewBind()) return;
        cells = new LinkedList<>();
        // build entity
        MemberInfoResp infoResp = new MemberInfoResp();
        // The Chinese name comes from the stored user JSON and the member name from the saved
        // phone, so the header shows something before any request returns.
        UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        if (userResp != null) {
            //这里的姓名用中文的接口返回
            infoResp.nameCN = userResp.nameCN;
        }
        infoResp.memberName = AppSettings.getInstance().getUserPhone();
        cells.add(infoResp);

        UserPropertyResp propertyResp = new UserPropertyResp();
        // Placeholder values stay on screen until loadMemberData's success overwrites them.
        propertyResp.canUseCouponNum = "";
        propertyResp.points = "0";
        cells.add(propertyResp);
        //我的订单、我的服务
        cells.add("order_title");
        OrderVOResp orderVOResp = new OrderVOResp();
        // initData stays true until loadOrderAndRebate copies a real order into this same object.
        orderVOResp.initData = true;
        cells.add(orderVOResp);

        cells.add("my_service_title");

        // build entity
        for (int i = 0; i < serviceNames.length; i++) {
            ServiceItemResp serviceItemResp = new ServiceItemResp();
            serviceItemResp.type = i + 1;
            serviceItemResp.resourceId = serviceIconIds[i];
            serviceItemResp.serviceName = serviceNames[i];
            cells.add(serviceItemResp);
        }
        loadMemberData();
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


        if (!isViewBind()) {
            return;
        }
        // The cast requires the list to use a VirtualLayoutManager.
        int fcvi = ((VirtualLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        // onScrolled only reacts while item 0 is the top child. Once the first fully visible item
        // is at position 2 or beyond, this keeps the personal-center layout shown.
        if (fcvi >= 2) {
            getView().setPersonalCenterVisibility(View.VISIBLE);
        }
    }


    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        if (!isViewBind()) {
            return;
        }
        // Example: the first cell scrolled up by 60dp gives abs(-60dp) > 50dp, so the layout shows
        // with the gradient. At 30dp it hides and the bar turns transparent.
        View itemTopView = recyclerView.getChildAt(0);
        int position = recyclerView.getChildAdapterPosition(itemTopView);
        if (position == 0) {
            if (Math.abs(itemTopView.getY()) > AppUtils.dpToPx(50.0F)) {
                getView().setPersonalCenterVisibility(View.VISIBLE);
                getView().setBackground("gradient_color");
            } else {
                getView().setPersonalCenterVisibility(View.GONE);
                getView().setBackground("transparent");
            }
        }
    }


    private void loadOrderAndRebate() {
        Map<String, Object> map = new HashMap<>();
        // Asks for the first page of 20 orders, newest first, but only the first order is used.
        map.put("pageNumber", 1);
        map.put("objectsPerPage", 20);
        //createTime降序
        map.put("orderField", "createTime");
        map.put("orderType", "DESC");
        //加购订单列表数据
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().queryOrderList(map))
                .subscribe(new NetworkSubscriber<OrderResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(OrderResp info) {
                        // With no orders the placeholder keeps initData true.
                        if (info == null || AppUtils.isListEmpty(info.list) || AppUtils.isListEmpty(cells)) {
                            return;
                        }
                        OrderVOResp orderVOResp = null;
                        // Uses the first OrderVOResp; init creates exactly one.
                        for (Object cell : cells) {
                            if (cell instanceof OrderVOResp) {
                                orderVOResp = (OrderVOResp) cell;
                                break;
                            }
                        }
                        if (orderVOResp == null) {
                            return;
                        }
                        orderVOResp.initData = false;
                        // Fields are copied into the existing cell rather than swapping in a new
                        // object, so its list position and adapter order stay the same. Because of
                        // the descending createTime sort, index 0 is the latest order.
                        orderVOResp.createTime = info.list.get(0).createTime;
                        orderVOResp.actualAmount = info.list.get(0).actualAmount;
                        orderVOResp.adviceStatus = info.list.get(0).adviceStatus;
                        orderVOResp.cancelStatus = info.list.get(0).cancelStatus;
                        orderVOResp.count = info.list.get(0).count;
                        orderVOResp.deliverStatus = info.list.get(0).deliverStatus;
                        orderVOResp.dianjiaPaySign = info.list.get(0).dianjiaPaySign;
                        orderVOResp.finishedAmountStr = info.list.get(0).finishedAmountStr;
                        orderVOResp.id = info.list.get(0).id;
                        orderVOResp.ifDirectDelivery = info.list.get(0).ifDirectDelivery;
                        orderVOResp.imageUrls = info.list.get(0).imageUrls;
                        orderVOResp.orderCode = info.list.get(0).orderCode;
                        orderVOResp.orderProgress = info.list.get(0).orderProgress;
                        orderVOResp.orderProgressName = info.list.get(0).orderProgressName;
                        orderVOResp.orderReturn = info.list.get(0).orderReturn;
                        orderVOResp.orderStatus = info.list.get(0).orderStatus;
                        orderVOResp.otherPayment = info.list.get(0).otherPayment;
                        orderVOResp.paymentMode = info.list.get(0).paymentMode;
                        orderVOResp.paymentModeName = info.list.get(0).paymentModeName;
                        orderVOResp.payStatus = info.list.get(0).payStatus;
                        orderVOResp.phoneNumber = info.list.get(0).phoneNumber;
                        orderVOResp.pushStatus = info.list.get(0).pushStatus;
                        orderVOResp.returnStatus = info.list.get(0).returnStatus;
                        orderVOResp.unpaidOrderExpireTime = info.list.get(0).unpaidOrderExpireTime;
                        orderVOResp.walletPayment = info.list.get(0).walletPayment;
                        orderVOResp.orderReturnList = info.list.get(0).orderReturnList;
                        // Server time comes from the response itself, not from the order.
                        orderVOResp.servertime = info.serverCurrentTime;
                        orderVOResp.orderSource = info.list.get(0).orderSource;
                        if (isViewBind()) {
                            getView().getCells(cells);
                            getView().notifyAdapterChanged();
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        //接口不过，不影响主流程
                    }
                });
        //累计返利
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getCumulativeRebate())
                .subscribe(new NetworkSubscriber<CumulativeRebateResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(CumulativeRebateResp info) {
                        // Finds the first UserPropertyResp and works on the cell straight after
                        // it. For example, with [member, account, "order_title", ...], index 2 is
                        // not a rebate, so a non-null response is inserted at 2. The next load
                        // then finds it there and updates it in place.
                        if (AppUtils.isListEmpty(cells)) {
                            return;
                        }
                        for (Object cell : cells) {
                            if (!(cell instanceof UserPropertyResp)) {
                                continue;
                            }
                            try {
                                Object tmpCell = cells.get(cells.indexOf(cell) + 1);
                                if (tmpCell instanceof CumulativeRebateResp) {
                                    // A null response removes the existing rebate cell. Otherwise
                                    // its fields are updated in place.
                                    if (info == null) {
                                        cells.remove(tmpCell);
                                    } else {
                                        ((CumulativeRebateResp) tmpCell).activeId = info.activeId;
                                        ((CumulativeRebateResp) tmpCell).currentDealAmount = info.currentDealAmount;
                                        ((CumulativeRebateResp) tmpCell).aimStageAmount = info.aimStageAmount;
                                        ((CumulativeRebateResp) tmpCell).currentDealCount = info.currentDealCount;
                                        ((CumulativeRebateResp) tmpCell).aimStageCount = info.aimStageCount;
                                        ((CumulativeRebateResp) tmpCell).detailImage = info.detailImage;
                                        ((CumulativeRebateResp) tmpCell).description = info.description;
                                    }
                                    if (isViewBind()) {
                                        getView().getCells(cells);
                                        getView().notifyAdapterChanged();
                                    }
                                    // Returning right after the removal also stops the for-each
                                    // loop from iterating a list it has just changed.
                                    return;
                                }
                            } catch (Exception ignored) {
                                // get(index + 1) throws when the account cell is last. Execution
                                // then falls through to the insert below unless the size check
                                // breaks out.
                                ignored.printStackTrace();
                                if (cells.size() < cells.indexOf(cell) + 1) {
                                    break;
                                }
                            }
                            if (info != null) {
                                // Inserting right after the account cell keeps indexes 0 and 1
                                // fixed for loadMemberData's casts.
                                cells.add(cells.indexOf(cell) + 1, info);
                                if (isViewBind()) {
                                    getView().getCells(cells);
                                    getView().notifyAdapterChanged();
                                }
                            }

                            // Only the first UserPropertyResp is handled, and the add above is
                            // safe because the loop stops here.
                            break;
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        AppLogger.logDebugWithTag("", failure.toString());
                        // Only a failure with an empty detail removes a rebate cell found right
                        // after an account cell. Other failures leave the list as it is.
                        if ("".equals(failure.detail) && !AppUtils.isListEmpty(cells)) {
                            for (Object cell : cells) {
                                if (!(cell instanceof UserPropertyResp)) {
                                    continue;
                                }
                                try {
                                    Object tmpCell = cells.get(cells.indexOf(cell) + 1);
                                    if (tmpCell instanceof CumulativeRebateResp) {
                                        // The break right after the removal avoids iterating on
                                        // after changing the list, which would throw
                                        // ConcurrentModificationException.
                                        cells.remove(tmpCell);
                                        break;
                                    }
                                } catch (Exception e) {
                                    AppLogger.logErrorWithTag("", "接口解析认为没有累返展示，可能数组越界");
                                }
                            }
                            if (isViewBind()) {
                                getView().getCells(cells);
                                getView().notifyAdapterChanged();
                            }
                        }
                    }
                });

    }

    /**
     * Process service entrances.
     */
    private void processServiceEntrances() {
        try {
            List<EntranceResp> entranceInfos = new ArrayList<>();
            //处理服务入口
            if (!AppUtils.isListEmpty(cells)) {
                for (Object cell : cells) {
                    if (cell instanceof ServiceItemResp) {
                        // A type-8 item is dropped when there are no entrances. The immediate
                        // break avoids a ConcurrentModificationException from the for-each.
                        if (((ServiceItemResp) cell).type == 8 && AppUtils.isListEmpty(entranceInfos)) {
                            cells.remove(cell);
                            break;
                        }
                        boolean addEntrance = false;
                        // A type-7 item with an entrance of entranceType 1 either renames the
                        // type-8 item right after it or gets a new one inserted there.
                        if (((ServiceItemResp) cell).type == 7 && !AppUtils.isListEmpty(entranceInfos)) {
                            for (EntranceResp entranceInfo : entranceInfos) {
                                if (entranceInfo.entranceType == 1) {
                                    try {
                                        Object tmpCell = cells.get(cells.indexOf(cell) + 1);
                                        if (tmpCell instanceof ServiceItemResp && (((ServiceItemResp) tmpCell).type == 8)) {
                                            ((ServiceItemResp) tmpCell).serviceName = entranceInfo.entranceName;
                                            ((ServiceItemResp) tmpCell).serviceTitle = entranceInfo.entranceTitle;
                                            break;
                                        }
                                    } catch (Exception e) {
                                        if (cells.size() < cells.indexOf(cell) + 1) {
                                            AppLogger.logErrorWithTag("", "");
                                            break;
                                        }
                                    }
                                    ServiceItemResp cyt = new ServiceItemResp();
                                    cyt.serviceTitle = entranceInfo.entranceTitle;
                                    cyt.serviceName = entranceInfo.entranceName;
                                    cyt.type = 8;
                                    // Index 7 is the icon reserved for the type-8 entrance.
                                    cyt.resourceId = serviceIconIds[7];
                                    // After inserting, addEntrance breaks the outer loop too, so
                                    // iteration never continues over the changed list.
                                    cells.add(cells.indexOf(cell) + 1, cyt);
                                    addEntrance = true;
                                    break;
                                }
                            }
                            if (addEntrance) {
                                break;
                            }
                        }

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finally hides the loading state and pushes the cells even if processing throws, and
            // order and rebate loading still follows.
            hideLoading();

            if (isViewBind()) {
                getView().getCells(cells);
                getView().notifyAdapterChanged();
            }
        }
        // Order and rebate requests start only after the member step, on both its success and
        // failure paths.
        loadOrderAndRebate();
    }

    public void loadMemberData() {
        // Pushes the current cells first, so placeholders or earlier data render while the
        // requests run.
        if (isViewBind()) {
            getView().getCells(cells);
            getView().notifyAdapterChanged();
        }
        showLoading();

        //开始查询员工入口
        Map<String, Object> entranceParams = new HashMap<>();
        entranceParams.put("contactId", 1);
        // zipArray emits one MemberDisplayProperty only after all three requests emit. With
        // delayError false, the first error ends the zip. Work runs on the io scheduler and
        // results arrive on the Android main thread, where cells is changed.
        Observable.zipArray(io.reactivex.internal.functions.Functions.toFunction(new io.reactivex.functions.Function3<MemberInfoResp, MemberLevelResp, AccountInfoResp, MemberDisplayProperty>() {
                    @Override
                    public MemberDisplayProperty apply(MemberInfoResp
                                                           memberInfo, MemberLevelResp memberLevelInfo, AccountInfoResp accountInfo
                    ) {
                        // Name, Chinese name, entrance status, points and coupon count come from
                        // member info, the level from the level response and the balance from the
                        // account response.
                        MemberDisplayProperty memberDisplayProperty = new MemberDisplayProperty();
                        //会员基础信息
                        memberDisplayProperty.memberName = memberInfo.memberName;
                        memberDisplayProperty.nameCN = memberInfo.nameCN;
                        //设置是否是员工信息
                        memberDisplayProperty.participateEntranceStatus = memberInfo.participateEntranceStatus;

                        //会员等级
                        memberDisplayProperty.memberLevel = memberLevelInfo.memberLevel;
                        //积分，账户
                        memberDisplayProperty.points = memberInfo.points;
                        memberDisplayProperty.canUseCouponNum = memberInfo.canUseCouponNum;
                        memberDisplayProperty.accountAmount = accountInfo.accountAmount;
                        return memberDisplayProperty;
                    }
                }), false, Observable.bufferSize(), ServiceManager.getDefaultInstance().getDefaultService().getMemberInfo(entranceParams),

                ServiceManager.getDefaultInstance().getDefaultService().getMemberLevel(),
                ServiceManager.getDefaultInstance().getDefaultService().getAccountInfo()).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new NetworkSubscriber<MemberDisplayProperty, NetworkFailure>() {
            @Override
            public void onFailure(NetworkFailure failure) {

                // A failure still appends the type-9 item for members with isSupMember and goes on
                // to processServiceEntrances, so order and rebate loading is not skipped.
                UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
                if (userResp != null && userResp.isSupMember) {
                    if (!AppUtils.isListEmpty(cells)) {
                        boolean hasSet = false;
                        for (Object cell : cells) {
                            // The scan keeps exactly one type-9 item across repeated loads, such
                            // as each refreshData call.
                            if (cell instanceof ServiceItemResp && ((ServiceItemResp) cell).type == 9) {
                                hasSet = true;
                                break;
                            }
                        }
                        if (!hasSet) {
                            ServiceItemResp serviceItemResp = new ServiceItemResp();
                            serviceItemResp.serviceName = "";
                            serviceItemResp.resourceId = serviceIconIds[8];
                            serviceItemResp.type = 9;
                            // Appended at the end, so it joins the service grid and raises its
                            // count by one.
                            cells.add(serviceItemResp);
                        }
                    }
                }
                processServiceEntrances();
            }

            @Override
            public void onSuccess(MemberDisplayProperty
                                          info) {
                // These casts depend on init's order: index 0 is MemberInfoResp and index 1 is
                // UserPropertyResp.
                if (!AppUtils.isListEmpty(cells)) {
                    //设置员工和商城会员
                    ((MemberInfoResp) cells.get(0)).memberLevel = info.memberLevel;
                    ((MemberInfoResp) cells.get(0)).participateEntranceStatus = info.participateEntranceStatus;
                    ((UserPropertyResp) cells.get(1)).points = String.valueOf(info.points);
                    ((UserPropertyResp) cells.get(1)).canUseCouponNum = String.valueOf(info.canUseCouponNum);
                    ((UserPropertyResp) cells.get(1)).account = info.accountAmount;

                }
                // The stored user JSON is read, updated with the fresh name and level, and written
                // back below, so later reads of AppSettings see these values.
                UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
                if (userResp != null) {
                    //这里的会员名称用中文的接口返回
                    userResp.memberName = info.memberName;
                    userResp.nameCN = info.nameCN;
                    userResp.memberLevel = info.memberLevel;
                    if (userResp.isSupMember) {
                        if (!AppUtils.isListEmpty(cells)) {
                            boolean hasSet = false;
                            for (Object cell : cells) {
                                if (cell instanceof ServiceItemResp && ((ServiceItemResp) cell).type == 9) {
                                    hasSet = true;
                                    break;
                                }
                            }
                            if (!hasSet) {
                                ServiceItemResp serviceItemResp = new ServiceItemResp();
                                serviceItemResp.serviceName = "";
                                serviceItemResp.resourceId = serviceIconIds[8];
                                serviceItemResp.type = 9;
                                cells.add(serviceItemResp);
                            }
                        }
                    }
                }

                AppSettings.getInstance().setUser(GsonUtils.toJson(userResp));
                //查询服务入口
                processServiceEntrances();

            }
        });
    }

}
