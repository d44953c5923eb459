/*
 * Lets the user choose a reason for refusing a waiting parcel and submit the refusal. The parcel
 * comes as JSON in the bundle, and initView sets up the list, loads reasons from
 * GetReturnReasonService and tracks the tapped reason through the adapter's callback, which leaves
 * one item flagged. Confirm sends the parcel's id, version and the chosen reason through
 * ReturnExpressOrderService. Success tells DeliveryManageActivity to refresh and goes back, while
 * a typed error shows a dialog that asks it to reload all data.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.DeliveryWaitTakeAwayModel;
import com.ixvoro.android.dianjia.neighbor.model.GetReturnReasonModel;
import com.ixvoro.android.dianjia.neighbor.model.ReturnReasonChildModel;
import com.ixvoro.android.dianjia.neighbor.service.GetReturnReasonService;
import com.ixvoro.android.dianjia.neighbor.service.ReturnExpressOrderService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class ReturnReasonActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    private WaitingView waitingView;
    private DeliveryWaitTakeAwayModel takeAwayModel;//上个页面传递过来的model
    private List<ReturnReasonChildModel> mList;//展示的数据List
    /**
     * Stays null until the first row tap, which is what blocks confirm with a toast.
     */
    private ReturnReasonChildModel mChildModel;//所选中的model

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null && bundle.containsKey("DeliveryWaitTakeAwayModel")) {
            String toJson = bundle.getString("DeliveryWaitTakeAwayModel");
            try {
                takeAwayModel = JsonUtil.fromJson(toJson, DeliveryWaitTakeAwayModel.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_reason);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // 设置RecyclerView的样式为LinearLayoutManager
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layout);
        // Final so the anonymous listeners below can redraw and refill it.
        final ReturnReasonAdapter mAdapter = new ReturnReasonAdapter(this);
        mRecyclerview.setAdapter(mAdapter);

        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mAdapter.setRefreshCheckBoxListener(new ReturnReasonAdapter.RefreshCheckBoxListener() {
            @Override
            public void isSelectItem(ReturnReasonChildModel mReturnReasonChildModel) {
                // Inside the loop the name mChildModel is the loop variable, not the field; the
                // field is set just above.
                if (mReturnReasonChildModel != null) {
                    //选中的mode
                    mChildModel = mReturnReasonChildModel;
                    // With no list loaded the choice is still stored, but nothing is redrawn.
                    if (!CommonTools.isListEmpty(mList)) {
                        // Every flag is cleared and then set where the code matches, so matching
                        // is by code, not identity; with codes A, B, C and B tapped the flags
                        // become false, true, false.
                        for (ReturnReasonChildModel mChildModel : mList) {
                            mChildModel.isSelect = false;
                            if (mChildModel.code.equals(mReturnReasonChildModel.code)) {
                                mChildModel.isSelect = true;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        GetReturnReasonService returnReasonService = new GetReturnReasonService(new GetReturnReasonService.GetReturnReasonListener() {
            @Override
            public void onSuccess(GetReturnReasonModel returnReasonModel) {
                waitingView.hide();
                // A null or empty reply leaves the current list and adapter unchanged.
                if (returnReasonModel != null && !CommonTools.isListEmpty(returnReasonModel.list)) {
                    mList = returnReasonModel.list;
                    mAdapter.setmList(mList);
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
        // The waiting view is hidden in both callbacks of this request.
        returnReasonService.sendRequest();
        waitingView.display();
    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityManager instead of the default finish.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                ActivityManager.getInstance().back();
                break;
            case R.id.tv_confirm:
                returnExpressOrder();
                break;
        }
    }

    /**
     * 操作拒收
     */
    private void returnExpressOrder() {
        // Without a parsed parcel, confirm silently does nothing.
        if (takeAwayModel != null) {
            if (mChildModel == null) {
                CommonTools.showToast("请选择拒收原因!");
            } else {
                ReturnExpressOrderService service = new ReturnExpressOrderService(new ReturnExpressOrderService.ReturnExpressOrderListener() {
                    @Override
                    public void onSuccess() {
                        waitingView.hide();
                        HashMap<String, Object> parmes = new HashMap<String, Object>();
                        parmes.put("RefreshWithdrawal", true);
                        // The refreshed parcel goes back as JSON together with the withdrawal
                        // flag, both addressed to DeliveryManageActivity.
                        parmes.put("RefreshWaitTakeAway", JsonUtil.toJson(takeAwayModel));
                        ActivityManager.getInstance().sendMessage(DeliveryManageActivity.class, parmes);
                        ActivityManager.getInstance().back();
                    }

                    @Override
                    public void onFail(String msg, String errorType) {
                        waitingView.hide();
                        // A non-empty errorType takes precedence and opens the refresh dialog;
                        // otherwise a non-empty message is toasted, and with both empty nothing is
                        // shown.
                        if (!StringUtil.isEmpty(errorType)) {
                            refreshDialog(msg, ReturnReasonActivity.this);
                        } else if (!StringUtil.isEmpty(msg)) {
                            CommonTools.showToast(msg);
                        }
                    }
                });
                // Arguments are the parcel's id and version followed by the chosen reason's code
                // and name.
                service.sendRequest(takeAwayModel.expressOrderId, takeAwayModel.version, mChildModel.code, mChildModel.name);
                waitingView.display();
            }
        }
    }

    /**
     * 刷新Dialog
     */
    private void refreshDialog(String msg, Activity mActivity) {
        // Confirming the dialog asks DeliveryManageActivity to reload all data and leaves this
        // screen; the cancel callback does nothing.
        AlertDialog dialog = new AlertDialog(mActivity, msg, "", "我知道了", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                HashMap<String, Object> parmes = new HashMap<String, Object>();
                parmes.put("refreshAllData", true);
                ActivityManager.getInstance().sendMessage(DeliveryManageActivity.class, parmes);
                ActivityManager.getInstance().back();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancel(false);
        dialog.show();
    }
}
