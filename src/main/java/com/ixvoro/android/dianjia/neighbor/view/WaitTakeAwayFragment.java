/*
 * Shows a paged, pull-to-refresh list of express orders loaded through DelieryManagementService,
 * using the filter held in the startDate, endDate, expressCompanyId and courierId fields. A header
 * pull or refreshData reloads from offset zero into mList, while a footer pull appends the next
 * page through the adapter. Row taps from the adapter do one of three things: place a phone call
 * after a runtime permission check, send a notification, or mark the order as taken, which removes
 * the row locally and fetches the total again. Every network call shows waitingView, and both its
 * success and failure callbacks hide it.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.adapter.DeliveryWaitTakeAwayAdapter;
import com.ixvoro.android.dianjia.neighbor.model.DelieryManagementModel;
import com.ixvoro.android.dianjia.neighbor.model.DeliveryWaitTakeAwayModel;
import com.ixvoro.android.dianjia.neighbor.service.DelieryManagementService;
import com.ixvoro.android.dianjia.neighbor.service.SendMeassageService;
import com.ixvoro.android.dianjia.neighbor.service.WaitTakeAwayService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WaitTakeAwayFragment extends Fragment {

    @Bind(R.id.wait_take_away_rv)
    RecyclerView waitTakeAwayRv;
    @Bind(R.id.tv_weiqu_all_number)
    TextView mTvWeiQuAllNumber;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.ll_parent)
    LinearLayout mLlParent;
    @Bind(R.id.pulltorefresh)
    PullToRefreshLayout mPulltorefresh;

    private DeliveryWaitTakeAwayAdapter adapter;
    /**
     * Holds the rows of the latest header reload, which are handed to adapter.setData. Local
     * removals edit this list and then notify the adapter. Its size sets the offset of a footer
     * request.
     */
    private List<DeliveryWaitTakeAwayModel> mList;
    private WaitingView waitingView;
    /**
     * Offset of the last requested page. It is reset to 0 on a header reload, advanced before a
     * footer request, and moved back by 50 when a footer request fails or returns no rows.
     */
    private int startPosition;
    private String startDate = "";//开始时间
    private String endDate = "";//结束时间
    /**
     * Both ids start at -1 and are sent unchanged until refreshData replaces them.
     */
    private long expressCompanyId = -1L;   //快递公司id
    private long courierId = -1L;     //员工id
    /**
     * Set only by refreshData. It is used to build waitingView when getNetData runs before
     * initView has created one.
     */
    private Context mContext;

    public static Fragment getInstance() {
        Fragment fragment = new WaitTakeAwayFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves it to the fragment manager to add the view to
        // the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_wait_take_away,
                container, false);
        // Fields must be bound before initView runs, because initView uses the RecyclerView and
        // the refresh layout straight away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mList = new ArrayList<>();
        waitingView = new WaitingView(getActivity());
        adapter = new DeliveryWaitTakeAwayAdapter(getActivity());
        waitTakeAwayRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        waitTakeAwayRv.setAdapter(adapter);

        adapter.setCallPhoneListener(new DeliveryWaitTakeAwayAdapter.CallPhoneListener() {
            /**
             * 点击发通知或者打电话
             */
            @Override
            public void callPhoneClick(DeliveryWaitTakeAwayModel model, int type, boolean isPhone) {
                // Type 1 with isPhone calls the customer's phone, and type 1 without it sends a
                // notification. Type 2 calls the courier's phone. Any other type is ignored.
                if (type == 1) {
                    if (isPhone) {
                        requestPermission(model, type);
                    } else {
                        sendMeassage(model);//发通知服务
                    }
                } else if (type == 2) {
                    requestPermission(model, type);
                }
            }
        });

        adapter.setWaitTakeAwayListener(new DeliveryWaitTakeAwayAdapter.WaitTakeAwayListener() {
            /**
             * 点击待取
             */
            @Override
            public void returnAndWaitTakeAway(DeliveryWaitTakeAwayModel model, int type) {
                // The type argument is not read, so every tap goes through the same pickup
                // request.
                waitTakeAway(model);//待取服务
            }
        });

        mPulltorefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View view_) {
                // A header pull reloads the first page with the current filter. A footer pull
                // requests the following page with the same filter.
                getNetData(1, startDate, endDate, expressCompanyId, courierId);
            }

            @Override
            public void onFooterRefresh(View view_) {
                getNetData(2, startDate, endDate, expressCompanyId, courierId);
            }
        });

        // The first load uses the default empty dates and -1 ids until refreshData supplies a
        // filter.
        getNetData(1, startDate, endDate, expressCompanyId, courierId);
    }

    /**
     * 快递员或客户通知服务
     */
    private void sendMeassage(DeliveryWaitTakeAwayModel model) {
        // A null model sends nothing and shows no waiting view.
        if (model != null) {
            SendMeassageService sendMeassageService = new SendMeassageService(new SendMeassageService.SendMeassageListener() {
                @Override
                public void onSuccess() {
                    waitingView.hide();
                    CommonTools.showToast("通知已发送");
                }

                @Override
                public void onFail(String msg) {
                    waitingView.hide();
                    if (!StringUtil.isEmpty(msg)) {
                        CommonTools.showToast(msg);
                    }
                }
            });
            // The waiting view stays up until onSuccess or onFail hides it. A non-empty failure
            // message is toasted, and an empty one is silent.
            sendMeassageService.sendRequest(model.expressOrderId);
            waitingView.display();
        }
    }

    /**
     * 点击待取服务
     */
    private void waitTakeAway(final DeliveryWaitTakeAwayModel model) {
        WaitTakeAwayService service = new WaitTakeAwayService(new WaitTakeAwayService.WaitTakeAwayListener() {
            @Override
            public void onSuccess() {
                waitingView.hide();
                // Removes the first element equal to the model that came from the adapter. If the
                // list is now empty, the empty layout replaces the refresh layout.
                mList.remove(model);
                if (mList.isEmpty()) {
                    mLlEmpty.setVisibility(View.VISIBLE);
                    mPulltorefresh.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // The total is fetched again from the server rather than decremented.
                // DeliveryManageActivity then receives a message with RefreshTokenAway set to
                // true.
                pullTodayCount();
                HashMap<String, Object> pararm = new HashMap<>();
                pararm.put("RefreshTokenAway", true);
                ActivityManager.getInstance().sendMessage(DeliveryManageActivity.class, pararm);
            }

            @Override
            public void onFail(String msg, String errorType) {
                waitingView.hide();
                // A non-empty errorType takes precedence and opens a dialog whose confirm asks the
                // activity to reload everything. Otherwise a non-empty message is toasted, and
                // when both are empty nothing is shown.
                if (!StringUtil.isEmpty(errorType)) {
                    refreshDialog(msg, getActivity());
                } else if (!StringUtil.isEmpty(msg)) {
                    CommonTools.showToast(msg);
                }
            }
        });
        // The model's version is sent alongside the order id.
        service.sendRequest(model.expressOrderId, model.version);
        waitingView.display();
    }

    /**
     * 获取数据
     */
    private void getNetData(final int initTypeData, String startDate, String endDate, long expressCompanyId, long courierId) {
        DelieryManagementService managementService = new DelieryManagementService(new DelieryManagementService.DelieryManagementListener() {
            @Override
            public void onSuccess(DelieryManagementModel managementModel) {
                waitingView.hide();
                // The response can arrive after onDestroyView has unbound the views. In that case
                // nothing else is touched, and the refresh spinner is not stopped.
                if (null == mPulltorefresh) {
                    return;
                }
                mPulltorefresh.onRefreshComplete();
                if (null != managementModel) {
                    if (null != managementModel.expressOrderList && !managementModel.expressOrderList.isEmpty()) {
                        // A header reload replaces mList and passes it to the adapter. A footer
                        // page is appended in the adapter only, so mList is left unchanged.
                        if (initTypeData == 1) {
                            mList.clear();
                            mList.addAll(managementModel.expressOrderList);
                            adapter.setData(mList);
                        } else if (initTypeData == 2) {
                            adapter.addAllList(managementModel.expressOrderList);
                        }
                        mLlEmpty.setVisibility(View.GONE);
                        mPulltorefresh.setVisibility(View.VISIBLE);
                    } else {
                        // An empty footer page undoes the offset step and returns before the empty
                        // state or the total is touched, so rows already shown stay visible. For
                        // example, an offset of 20 drops to -30.
                        if (initTypeData == 2) {
                            startPosition = startPosition - 50;
                            CommonTools.showToast("已经是最后一页啦！");
                            return;
                        }
                        mLlEmpty.setVisibility(View.VISIBLE);
                        mPulltorefresh.setVisibility(View.GONE);
                    }
                    // The number shown comes from allCount, not from the list size. It is set for
                    // every non-null response except an empty footer page, which returned earlier.
                    mTvWeiQuAllNumber.setText(String.valueOf(managementModel.allCount));//获取总数量
                }

            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                if (null != mPulltorefresh) {
                    mPulltorefresh.onRefreshComplete();
                }
                // A failed footer request also moves the offset back by 50, whatever it was
                // advanced by.
                if (initTypeData == 2) {
                    startPosition = startPosition - 50;
                }
                if (!StringUtil.isEmpty(msg)) {
                    CommonTools.showToast(msg);
                }
            }
        });
        // If initView has not run yet, the waiting view is built from the context that refreshData
        // stored.
        if (waitingView == null) {
            waitingView = new WaitingView(mContext);
        }
        if (initTypeData == 1) {
            // Arguments go in the order courierId, endDate, startDate, expressCompanyId, then 20,
            // then the offset (0 here), then 1. startPosition is reset after the request is sent.
            managementService.sendRequest(courierId, endDate, startDate, expressCompanyId, 20, 0, 1);
            waitingView.display();
            this.startPosition = 0;
        } else if (initTypeData == 2) {
            // The footer offset is mList.size() when rows exist, so 20 rows gives 20. With no rows
            // it grows by 50 from the last offset, for example from 0 to 50.
            if (null == mList || mList.isEmpty()) {
                startPosition = startPosition + 50;
            } else {
                startPosition = mList.size();
            }
            managementService.sendRequest(courierId, endDate, startDate, expressCompanyId, 20, startPosition, 1);
            waitingView.display();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. Some callbacks check these fields before touching views
        // that may no longer exist.
        ButterKnife.unbind(this);
    }

    /**
     * 拨打电话
     */
    private void callPhone(DeliveryWaitTakeAwayModel model, int type) {
        Intent intent = new Intent();
        // ACTION_CALL dials without further confirmation and needs the CALL_PHONE permission,
        // which requestPermission checks first. Type 1 uses model.phone, and any other type uses
        // courierPhone.
        intent.setAction(Intent.ACTION_CALL);
        String tempPhone;
        if (type == 1) {
            tempPhone = model.phone;
        } else {
            tempPhone = model.courierPhone;
        }
        intent.setData(Uri.parse("tel:" + tempPhone));
        startActivity(intent);
    }

    /**
     * android 6.0动态权限
     */
    private void requestPermission(DeliveryWaitTakeAwayModel takeAwayModel, int type) {
        // Below Android 6.0 the install-time grant is enough, and the call goes straight through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
            // Without the grant, the permission is requested with request code 1 and a toast
            // points to the app settings. The call is not placed on this tap, so the user has to
            // tap again after granting.
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE}, 1);
                CommonTools.showToast("请到应用管理修改百世店加的打电话权限!");
                return;
            }
        }
        callPhone(takeAwayModel, type);
    }

    /**
     * 修改单个数据
     */
    public void modifySingleData(DeliveryWaitTakeAwayModel model) {
        // Matches rows by expressOrderId and copies num, expressOrderKey, courierName,
        // expressCompanyName, version and phone into the first match only. Other fields keep their
        // values. If nothing matches, the adapter is still notified.
        if (model != null) {
            for (DeliveryWaitTakeAwayModel tempModel : mList) {
                if (tempModel.expressOrderId != model.expressOrderId) {
                    continue;
                }
                tempModel.num = model.num;
                tempModel.expressOrderKey = model.expressOrderKey;
                tempModel.courierName = model.courierName;
                tempModel.expressCompanyName = model.expressCompanyName;
                tempModel.expressOrderId = model.expressOrderId;
                tempModel.version = model.version;
                tempModel.phone = model.phone;
                break;
            }
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除
     */
    public void delete(DeliveryWaitTakeAwayModel model) {
        if (model != null) {
            // Breaking right after the remove keeps the for-each loop from calling next() again,
            // which would throw ConcurrentModificationException.
            for (DeliveryWaitTakeAwayModel tempModel : mList) {
                if (tempModel.expressOrderId == model.expressOrderId) {
                    mList.remove(tempModel);
                    break;
                }
            }
            if (mList.isEmpty()) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mPulltorefresh.setVisibility(View.GONE);
            }
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
            // The total is fetched again even when no row matched.
            pullTodayCount();
        }

    }

    /**
     * Stores the filter so later pulls reuse it. Keeps the context in case waitingView must be
     * built before initView. Then reloads from the first page.
     */
    public void refreshData(String startDate, String endDate, long expressCompanyId, long courierId, Context mActivity) {
        this.mContext = mActivity;
        this.startDate = startDate;
        this.endDate = endDate;
        this.expressCompanyId = expressCompanyId;
        this.courierId = courierId;
        getNetData(1, this.startDate, this.endDate, this.expressCompanyId, this.courierId);
    }

    /**
     * 拉取总数量
     */
    public void pullTodayCount() {
        // Sends the same first-page request as a reload but reads only allCount, leaving the list
        // untouched. The null check on the text view covers a response that arrives after unbind.
        DelieryManagementService delieryManagementService = new DelieryManagementService(new DelieryManagementService.DelieryManagementListener() {
            @Override
            public void onSuccess(DelieryManagementModel model) {
                waitingView.hide();
                if (model != null && mTvWeiQuAllNumber != null) {
                    mTvWeiQuAllNumber.setText(String.valueOf(model.allCount));//获取总数
                }
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                if (!StringUtil.isEmpty(msg)) {
                    CommonTools.showToast(msg);
                }
            }
        });
        delieryManagementService.sendRequest(courierId, endDate, startDate, expressCompanyId, 20, 0, 1);
        waitingView.display();
    }

    /**
     * Shows a dialog that cannot be cancelled, with a single confirm button. Confirm sends
     * refreshAllData set to true to DeliveryManageActivity, and onCancel does nothing.
     */
    private void refreshDialog(String msg, Activity mActivity) {
        final HashMap<String, Object> parmes = new HashMap<>();
        AlertDialog failDialog = new AlertDialog(mActivity, msg, "", "我知道了", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                //刷新数据
                parmes.put("refreshAllData", true);
                ActivityManager.getInstance().sendMessage(DeliveryManageActivity.class, parmes);
            }

            @Override
            public void onCancel() {

            }
        });
        failDialog.setCancel(false);
        failDialog.show();
    }

    public void refreshListModel(DeliveryWaitTakeAwayModel model) {
        // An explicit iterator lets the first match be removed during the loop. Unlike delete,
        // there is no null check here, so the model must be non-null and the view must already
        // have been created.
        for (Iterator<DeliveryWaitTakeAwayModel> iterator = mList.iterator(); iterator.hasNext(); ) {
            DeliveryWaitTakeAwayModel next = iterator.next();
            if (next.expressOrderId == model.expressOrderId) {
                iterator.remove();
                break;
            }
        }
        if (mList.isEmpty()){
            mLlEmpty.setVisibility(View.VISIBLE);
            mPulltorefresh.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        pullTodayCount();
    }
}
