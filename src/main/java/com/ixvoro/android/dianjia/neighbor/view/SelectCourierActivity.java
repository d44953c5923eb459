/*
 * Shows couriers grouped by express company and lets the user pick one, open courier management or
 * add a new courier. The list is fetched again on every onResume and on each pull-down refresh.
 * The response is flattened into one list of group headers, each followed by its couriers, which
 * SelectCourierAdapter renders. A previously chosen courier and a form type can arrive through
 * onReceiveBundle and are handed to the adapter, which marks the chosen courier and decides
 * whether a tap returns it. Navigation and cross-screen messages go through the ActivityManager
 * singleton.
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
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCourierActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.select_courier_activity_toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_administration)
    LinearLayout mLlAdministration;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.pullToRefresh)
    PullToRefreshLayout mPullToRefresh;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_courier)
    TextView mTvCourier;

    private SelectCourierAdapter courierAdapter;
    private WaitingView waitingView;
    /**
     * Flat rows for the adapter: each SelectCourierVoModel header directly followed by the entries
     * of its courierList.
     */
    private List<Object> mList;
    /**
     * Courier chosen earlier, parsed from the incoming bundle. It stays null when none was passed,
     * and then no refresh message is sent on an empty result.
     */
    private SelectCourierModel courierModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_courier_activity_layout);
        // Views must be bound before initViews, which dereferences every bound field.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews () {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        waitingView = new WaitingView(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);

        courierAdapter = new SelectCourierAdapter(this);
        mRecyclerview.setAdapter(courierAdapter);

        mLlAdministration.setOnClickListener(this);

        mPullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View view) {
               getNetData();
            }

            @Override
            public void onFooterRefresh(View view) {

            }
        });
        // Only pull-down refresh is used; loading more from the footer is switched off.
        mPullToRefresh.setFooterRefresh(false);

        mTvCourier.setOnClickListener(this);
    }

    private void getNetData () {
        mList = new ArrayList<Object>();
        SelcetCourierService service = new SelcetCourierService(new SelcetCourierService.SelcetCourierListener() {
            @Override
            public void onSuccess(SelectCourierListModel courierListModel) {
                waitingView.hide();
                mPullToRefresh.onRefreshComplete();
                // A null model leaves the current rows and visibility as they were; only the
                // spinner and the refresh indicator are stopped.
                if(courierListModel != null){
                    if(courierListModel.list != null && !courierListModel.list.isEmpty()){
                        mList = new ArrayList<Object>();
                        // Example: group A with couriers a1 and a2, and group B with b1, give the
                        // rows A, a1, a2, B, b1.
                        for(SelectCourierVoModel courierVoModel : courierListModel.list) {
                            mList.add(courierVoModel);
                            mList.addAll(courierVoModel.courierList);
                        }
                        courierAdapter.setmList(mList);
                        mPullToRefresh.setVisibility(View.VISIBLE);
                        mLlEmpty.setVisibility(View.GONE);
                    } else {
                        mPullToRefresh.setVisibility(View.GONE);
                        mLlEmpty.setVisibility(View.VISIBLE);
                        // With no couriers listed, NewTaskListActivity is told to refresh its
                        // courier text, but only if a courier had been chosen before.
                        if(courierModel != null) {
                            HashMap<String,Object> map = new HashMap<String, Object>();
                            map.put("refreshText", true);
                            ActivityManager.getInstance().sendMessage(NewTaskListActivity.class, map);
                        }
                    }
                }
            }

            @Override
            public void onFail(String message) {
                mPullToRefresh.onRefreshComplete();
                waitingView.hide();
                // A failure keeps the previous list; a toast appears only when the service
                // returned non-empty text.
                if (!StringUtil.isEmpty(message)) {
                    CommonTools.showToast(message);
                }
            }
        });
        service.sendRequest();
        waitingView.display();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if(bundle != null){
            if(bundle.containsKey("SelectCourierModel")){
                String toJson = bundle.getString("SelectCourierModel");
                try {
                    // A parse failure is only printed, and courierModel keeps whatever value it
                    // held before.
                    courierModel = JsonUtil.fromJson(toJson,SelectCourierModel.class);
                    if(courierModel != null){
                        if(courierAdapter != null){
                            courierAdapter.setSelectModel(courierModel);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Any formType is passed to the adapter, where only 0 lets a tapped courier be sent
            // back to NewTaskListActivity. The title changes whenever the key is present.
            if(bundle.containsKey("formType")){
                int formType = bundle.getInt("formType");
                courierAdapter.setFromType(formType);

                toolbar.setTitle("快递员信息");
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {

    }

    @Override
    public void onClick(View v) {
        // Only tv_courier and ll_administration are registered with this listener, so every other
        // click opens courier management.
        if(v.getId() == R.id.tv_courier){
            Bundle bundle = new Bundle();
            // Type 3 is the same value the adapter's new-courier row hands to NewCourierActivity.
            bundle.putInt("Type",3);
            ActivityManager.getInstance().junmpTo(NewCourierActivity.class,false,bundle);
        } else {
            ActivityManager.getInstance().junmpTo(CourierManagementActivity.class,false,null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen returns to the foreground, for
        // example after coming back from courier management.
        getNetData();
    }

    @Override
    public void onBackPressed () {
        ActivityManager.getInstance().back();
    }
}
