package com.ixvoro.android.dianjia.view.life.express;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.RejectReasonModel;
import com.ixvoro.android.dianjia.service.ExGetRejectReasonListService;
import com.ixvoro.android.dianjia.service.ExRejectOrderService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Lets the user pick exactly one refusal reason for billCode and submit the rejection.
 */
public class ExRefuseReasonActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.mReasonLayout)
    LinearLayout mReasonLayout;

    @Bind(R.id.tv_reject)
    TextView tvReject;

    private String billCode;

    private List<RejectReasonModel> mList;
    private WaitingView waitingView;

    /**
     * Set only by the presence of the "fromDetail" key in the bundle. Its value is ignored.
     */
    private boolean fromDetail;     // 标识是否来自于详情页面
    private String reason;          // 拒绝原因

    /**
     * One holder per reason row. Used to clear every check mark when any row is tapped.
     */
    private LinkedList<ReasonViewHolder> holders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_refuse_reason);
        ButterKnife.bind(this);
        initView();
        getNetData();
    }

    private void initView() {

        waitingView = new WaitingView(this);

        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityManager.getInstance().back();
                    }
                }
        );

        // Starts from an empty container and an empty mList, so tapping reject before the list
        // loads shows the toast instead of hitting null.
        mReasonLayout.removeAllViews();
        holders = new LinkedList<>();
        mList = new ArrayList<>();

    }

    private void getNetData() {
        ExGetRejectReasonListService getService = new ExGetRejectReasonListService(getListener);
        getService.sendRequest();
        waitingView.display();
    }

    ExGetRejectReasonListService.ExGetRejectReasonListListener getListener = new ExGetRejectReasonListService.ExGetRejectReasonListListener() {
        @Override
        public void onSuccess(List<RejectReasonModel> list) {

            waitingView.hide();

            // On a null or empty reply mList stays empty, so the reject button only ever shows the
            // "select first" toast.
            if (list == null || list.size() == 0) {
                return;
            }

            mList = list;

            for (RejectReasonModel item : list) {
                // Every reason starts unselected, whatever value came from the server.
                item.isSelect = false;
                ReasonViewHolder holder = new ReasonViewHolder();
                holder.setInfo(item);

                // Every row except the last shows a divider below it.
                if (list.indexOf(item) == list.size() - 1) {
                    holder.makeBottomView(false);
                } else {
                    holder.makeBottomView(true);
                }
                mReasonLayout.addView(holder.view);

                holders.add(holder);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * One inflated reason row bound to its model. Selection is single-choice across all holders.
     */
    public class ReasonViewHolder {
        private RejectReasonModel mModel;
        /**
         * The row is inflated at field initialisation, before the constructor body runs, so
         * ButterKnife.bind can find its child views.
         */
        public View view = View.inflate(ExRefuseReasonActivity.this, R.layout.view_ex_reason_sub, null);
        @Bind(R.id.tv_reason)
        TextView tvReason;
        @Bind(R.id.iv_anc)
        ImageView ivAnc;
        @Bind(R.id.v_divider)
        View vDivider;

        ReasonViewHolder() {
            ButterKnife.bind(this, view);
        }

        public void setInfo(RejectReasonModel model) {
            mModel = model;
            tvReason.setText(model.rejectReasonValue);
            if (model.isSelect) {
                ivAnc.setVisibility(View.VISIBLE);
            } else {
                ivAnc.setVisibility(View.GONE);
            }
        }

        public void makeBottomView(boolean flag) {
            if (flag) {
                vDivider.setVisibility(View.VISIBLE);
            } else {
                vDivider.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.rl_reason)
        public void onClick() {
            // Clears both the check marks and the model flags, so at most one reason stays
            // selected. The submit step picks the first item with isSelect.
            for (ReasonViewHolder holder : holders) {
                holder.ivAnc.setVisibility(View.GONE);
            }
            for (RejectReasonModel item : mList) {
                item.isSelect = false;
            }
            mModel.isSelect = true;
            ivAnc.setVisibility(View.VISIBLE);

            // Marks the reject button selected once any reason is chosen. Nothing here clears it.
            tvReject.setSelected(true);
        }
    }

    /**
     * On success, notifies the order list and, when opened from the detail page, the detail page
     * too. Then this screen closes.
     */
    ExRejectOrderService.ExRejectOrderListener rejectListener = new ExRejectOrderService.ExRejectOrderListener() {
        @Override
        public void onSuccess(int status) {
            waitingView.hide();
            HashMap<String, Object> params = new HashMap<>();
            params.put("refuse", true);
            params.put("billCode", billCode);

            ActivityManager.getInstance().sendMessage(ExOrderManageActivity.class, params);

            if (fromDetail) {
                // The reason is put only on the fromDetail path, after the message to
                // ExOrderManageActivity has been sent.
                params.put("reason", reason);
                ActivityManager.getInstance().sendMessage(ExExpressDetailActivity.class, params);
            }

            ActivityManager.getInstance().back();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Submits the first selected reason. With none selected, no request is sent and only a toast
     * appears.
     */
    @OnClick(R.id.tv_reject)
    public void onClick() {
        for (RejectReasonModel item : mList) {
            if (item.isSelect) {
                ExRejectOrderService rejectService = new ExRejectOrderService(rejectListener);

                if (fromDetail) {
                    // Kept for rejectListener, which forwards it to ExExpressDetailActivity.
                    reason = item.rejectReasonValue;
                }

                rejectService.sendRequest(billCode, item.rejectReasonValue);
                waitingView.display();
                // Returns after one request, so a single tap sends at most one rejection and skips
                // the toast.
                return;
            }
        }
        CommonTools.showToast("请先选择拒收原因");
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle leaves billCode null and fromDetail false.
        if (bundle != null) {
            billCode = bundle.getString("billCode");
            if (bundle.containsKey("fromDetail")) {
                fromDetail = true;
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

}
