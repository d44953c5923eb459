/*
 * Lets the user pick parcels to collect and submits the chosen bill codes. onReceiveBundle
 * supplies code and type and starts the first fetch, and a header pull fetches again. Every
 * fetched item starts selected. The adapter's rows report selection changes back through handler
 * with what values -1 and 1. The selected state of mTvConfirm acts as the enabled flag for
 * submitting, and the selected state of mIvAllSelector shows whether every row is selected. A
 * successful submit hands navigation to ActivityManager, and a failed one offers a refetch.
 */
package com.ixvoro.android.dianjia.view.life.express;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.ExMyExpressModel;
import com.ixvoro.android.dianjia.service.ExGetExpressService;
import com.ixvoro.android.dianjia.service.ExTakeExpressService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;
import java.util.List;

/**
 * 选择要取的件.
 */

public class ExMyExpressActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.rvSearchResult)
    RecyclerView mRvSearchResult;

    @Bind(R.id.refreshLayout)
    PullToRefreshLayout refreshLayout;

    @Bind(R.id.my_express_layout)
    LinearLayout mMyExpressLayout;

    @Bind(R.id.ivAllSelector)
    ImageView mIvAllSelector;

    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;

    private ExMyExpressAdapter adapter;
    private WaitingView waitingView;

    /**
     * Set only in onReceiveBundle and passed unchanged to both the fetch and the take request.
     * Until a bundle arrives, code is null and type is 0.
     */
    private String code;
    private int type;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_my_express);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        // The adapter gets this handler so its rows can post selection changes back to the bottom
        // bar.
        adapter = new ExMyExpressAdapter(this, handler);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRvSearchResult.setLayoutManager(mLayoutManager);
        mRvSearchResult.setAdapter(adapter);

        // Only the header pull is active. The footer callback is empty, so the list is always
        // replaced in full, never paged.
        refreshLayout.setFooterRefresh(false);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View view) {
                getNetData();
            }

            @Override
            public void onFooterRefresh(View view) {
            }
        });
    }

    private void getNetData() {
        ExGetExpressService getService = new ExGetExpressService(getListener);
        getService.sendRequest(code, type);
        // Each success or failure callback hides this again and also ends any header refresh in
        // progress.
        waitingView.display();
    }

    ExGetExpressService.ExGetExpressListener getListener = new ExGetExpressService.ExGetExpressListener() {
        @Override
        public void onSuccess(List<ExMyExpressModel> list) {
            waitingView.hide();
            refreshLayout.onHeaderRefreshComplete();

            // With no parcels, the selection bar is hidden and both controls are deselected, so a
            // tap on confirm sends nothing.
            if (list == null || list.isEmpty()) {
                mMyExpressLayout.setVisibility(View.GONE);
                mIvAllSelector.setSelected(false);
                mTvConfirm.setSelected(false);
            } else {
                mMyExpressLayout.setVisibility(View.VISIBLE);

                // Every parcel starts selected, so both controls start selected. For example,
                // three parcels make getBillList return three codes.
                for (ExMyExpressModel model : list) {
                    model.isSelect = true;
                }
                adapter.setList(list);
                mIvAllSelector.setSelected(true);
                mTvConfirm.setSelected(true);
            }
        }

        @Override
        public void onFail(String info) {
            waitingView.hide();
            CommonTools.showToast(info);
            refreshLayout.onHeaderRefreshComplete();
        }
    };

    @OnClick({R.id.ivAllSelector, R.id.tv_confirm, R.id.btns_right, R.id.btns_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btns_left:
                ActivityManager.getInstance().junmpTo(ExTakeExpressActivity.class, true, null);
                break;
            case R.id.btns_right:
                ActivityManager.getInstance().junmpTo(ExServiceActivity.class, true, null);
                break;
            case R.id.ivAllSelector:
                // Clearing all selections also disables confirm, because no bill would be left to
                // send.
                if (mIvAllSelector.isSelected()) {
                    mIvAllSelector.setSelected(false);
                    adapter.exlectAll();
                    mTvConfirm.setSelected(false);
                } else {
                    mIvAllSelector.setSelected(true);
                    adapter.selectAll();
                }
                break;

            case R.id.tv_confirm:
                // The selected state of mTvConfirm is the gate. When it is unselected the tap does
                // nothing. Otherwise only the codes of the selected rows are sent, together with
                // code and type.
                if (mTvConfirm.isSelected()) {
                    ExTakeExpressService takeService = new ExTakeExpressService(takeListener);
                    takeService.sendRequest(adapter.getBillList(), code, type);
                    waitingView.display();
                }
                break;
        }
    }

    /**
     * Created with no Looper argument while the activity is constructed, so it handles messages on
     * the main thread. -1 means at least one row is unselected, and 1 means every row is selected.
     * In the -1 case confirm stays active while any row is selected. For example, three rows with
     * one cleared give two bill codes, so confirm stays active, while all three cleared give zero,
     * so confirm is disabled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    mIvAllSelector.setSelected(false);
                    if (adapter.getBillList().size() == 0) {
                        mTvConfirm.setSelected(false);
                    } else {
                        mTvConfirm.setSelected(true);
                    }
                    break;
                case 1:
                    mIvAllSelector.setSelected(true);
                    mTvConfirm.setSelected(true);
                    break;
            }
        }
    };

    ExTakeExpressService.ExTakeExpressListener takeListener = new ExTakeExpressService.ExTakeExpressListener() {
        @Override
        public void onSuccess(int notRobCount) {
            waitingView.hide();
            CommonTools.showToast("取件成功");
            // On success the screen does not refresh its list. Navigation passes to
            // ActivityManager, which finishes back to ExTakeExpressActivity.
            ActivityManager.getInstance().finishTo(ExTakeExpressActivity.class);
        }

        @Override
        public void onFail(String errMsg) {
            waitingView.hide();
            // The dialog shows the server message with a single button. Its confirm callback
            // refetches so the list matches the server's current state, and cancel does nothing.
            AlertDialog dialog = new AlertDialog(ExMyExpressActivity.this, errMsg, "", "知道了", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    getNetData();
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // With a null bundle there is no fetch. A later header pull would then send a null code
        // and type 0.
        if (bundle != null) {
            code = bundle.getString("code");
            type = bundle.getInt("type");
            getNetData();
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {
    }

    /**
     * Routes the hardware back key through ActivityManager, the same way as the toolbar arrow.
     */
    @Override public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
