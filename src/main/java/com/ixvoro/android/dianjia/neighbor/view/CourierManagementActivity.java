/*
 * Lists couriers by group in a pull-to-refresh RecyclerView and shows an empty layout when there
 * are none. getNetData fetches the groups through SelcetCourierService and flattens them into
 * mList, where each group object is followed by its couriers, and the adapter renders that mixed
 * list. When the adapter reports a deleted courier, the listener removes it from both its group
 * and mList, and drops a group that becomes empty. Startup, a pull or a refreshData message
 * reloads the data, and both text views open NewCourierActivity.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierListModel;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierModel;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierVoModel;
import com.ixvoro.android.dianjia.neighbor.service.SelcetCourierService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourierManagementActivity extends BaseActivity implements  View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv_view)
    RecyclerView mRecyclerview;
    @Bind(R.id.tv_newCourier)
    TextView mTvNewCourier;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_courier)
    TextView mTvCourier;

    @Bind(R.id.pull_to_refresh)
    PullToRefreshLayout pullToRefreshLayout;

    private CourierManagementAdapter adapter;
    /**
     * Holds SelectCourierVoModel groups and SelectCourierModel couriers in display order. It is
     * replaced whole on each non-empty load.
     */
    private List<Object> mList;

    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courier_management);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews(){
        waitingView = new WaitingView(this);
        // 标题栏
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        // rv 部分初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Vertical linear layout. The adapter receives its data later through setmList.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new CourierManagementAdapter(this);
        mRecyclerview.setAdapter(adapter);

        mTvNewCourier.setOnClickListener(this);
        mTvCourier.setOnClickListener(this);

        adapter.setDeleteCourierListener(new CourierManagementAdapter.DeleteCourierListener() {
            @Override
            public void success(SelectCourierModel item) {

                // Example: mList is [A, a1, a2, B, b1]. Deleting b1 leaves B empty, so B is
                // removed and the loop stops, and then b1 itself goes, giving [A, a1, a2].
                // Deleting a1 instead only shrinks A and leaves [A, a2].
                for (Object ob : mList){
                    if (ob instanceof SelectCourierVoModel){
                        SelectCourierVoModel m = (SelectCourierVoModel)ob;
                        for (SelectCourierModel cm : m.courierList){
                            // The match is by courierId. The break right after the removal stops
                            // the loop from iterating a list it has just changed.
                            if (cm.courierId == item.courierId){
                                m.courierList.remove(item);
                                break;
                            }
                        }

                        // Removing from mList while iterating it is followed by break for the same
                        // reason, so at most one empty group is dropped per delete.
                        if (m.courierList.isEmpty()){
                            mList.remove(m);
                            break;
                        }
                    }

                }
                mList.remove(item);

                // Only when the last entry goes does the empty layout replace the list.
                if (mList.isEmpty()){
                    mLlEmpty.setVisibility(View.VISIBLE);
                    pullToRefreshLayout.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }
        });

        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View view) {
                getNetData();
            }

            @Override
            public void onFooterRefresh(View view) {

            }
        });
        // Footer loading is off, so onFooterRefresh can stay empty and the list is always loaded
        // whole.
        pullToRefreshLayout.setFooterRefresh(false);
        getNetData();
    }

    private void getNetData(){
        // A fresh list is built for each request, so a reply replaces mList instead of appending
        // to it.
        final List<Object> newList = new ArrayList<>();
        SelcetCourierService service = new SelcetCourierService(new SelcetCourierService.SelcetCourierListener() {
            @Override
            public void onSuccess(SelectCourierListModel result) {
                waitingView.hide();
                pullToRefreshLayout.onRefreshComplete();
                if (result != null){
                    // An empty result only swaps the visibility, and mList and the adapter keep
                    // their previous items. A null result does nothing beyond hiding the waiting
                    // view and ending the refresh.
                    if (result.list == null || result.list.isEmpty()){
                        pullToRefreshLayout.setVisibility(View.GONE);
                        mLlEmpty.setVisibility(View.VISIBLE);
                    }
                    else {
                        // Flattening example: group A with [a1, a2] and group B with [b1] become
                        // [A, a1, a2, B, b1].
                        for (SelectCourierVoModel m : result.list){
                            newList.add(m);
                            newList.addAll(m.courierList);
                        }
                        mList = newList;
                        pullToRefreshLayout.setVisibility(View.VISIBLE);
                        mLlEmpty.setVisibility(View.GONE);
                        adapter.setmList(mList);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                pullToRefreshLayout.onRefreshComplete();
                if (!StringUtil.isEmpty(msg)) {
                    CommonTools.showToast(msg);
                }
            }
        });

        service.sendRequest();
        waitingView.display();
    }


    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> hashMap) {
        // Other screens trigger a reload by sending a message with the refreshData key.
        if (hashMap != null && hashMap.containsKey("refreshData")){
            getNetData();
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onClick(View v) {
        // Both tv_newCourier and tv_courier land here with no id check, so each one opens
        // NewCourierActivity with Type 1.
        Bundle bundle = new Bundle();
        bundle.putInt("Type", 1);
        ActivityManager.getInstance().junmpTo(NewCourierActivity.class, false, bundle);
    }
}
