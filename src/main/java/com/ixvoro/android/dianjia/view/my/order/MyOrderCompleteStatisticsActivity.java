/*
 * Shows completed-order totals in a list. onCreate sets the layout, binds the views, wires the
 * toolbar back arrow to ActivityManager and calls getData, which shows the waiting view and asks
 * GetOrderFinishStatisticService for the figures. The listener hides the waiting view on either
 * outcome and, on success, puts the returned rows into a new MyOrderCompleteStatisticsAdapter.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.OrderFinishStatisticModel;
import com.ixvoro.android.dianjia.service.GetOrderFinishStatisticService;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;
import java.util.List;

/**
 * 完成订单总计
 */
public class MyOrderCompleteStatisticsActivity extends BaseActivity{

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.listView)
    ListView listView;

    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_complete_statistics);
        // Binding comes only after setContentView, so the toolbar and list exist to be found.
        ButterKnife.bind(this);
        waitingView = new WaitingView(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        getData();
    }

    @Override
    public void onReceiveBundle(Bundle data) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> data) {

    }


    public void getData() {
        waitingView.display();
        // A new service is made per call, so each getData issues its own request to this listener.
        GetOrderFinishStatisticService service = new GetOrderFinishStatisticService(listener);
        service.sendRequest();
    }

    GetOrderFinishStatisticService.GetOrderFinishStatisticServiceListener listener =
            new GetOrderFinishStatisticService.GetOrderFinishStatisticServiceListener() {
        @Override
        public void onSuccess(List<OrderFinishStatisticModel> list) {
            waitingView.hide();
            listView.setAdapter(new MyOrderCompleteStatisticsAdapter(MyOrderCompleteStatisticsActivity.this, list));
        }

        @Override
        public void onFail(String msg) {
            // A failure shows nothing beyond hiding the waiting view; the list stays as it was.
            waitingView.hide();
        }
    };


}
