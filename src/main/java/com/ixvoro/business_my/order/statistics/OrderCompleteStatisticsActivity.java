/*
 * Screen that shows finished-order statistics as a list. onCreate lays out and binds the views,
 * then asks the presenter to load, and the presenter calls setList back with the result. Back
 * navigation pops the top of ActivityStack.
 */
package com.ixvoro.business_my.order.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.OrderFinishStatisticModel;

import java.util.List;

@Route(path = "/my/order/statistics")
public class OrderCompleteStatisticsActivity extends AbstractView<OrderStatisticsView,OrderStatisticsPresenter> implements OrderStatisticsView {


    @BindView(BusinessMyViewIds.activity_my_order_complete_statistics_toolbar)
    Toolbar toolbar;

    @BindView(BusinessMyViewIds.activity_my_order_complete_statistics_listview)
    ListView listview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_order_complete_statistics);
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        // Runs after ButterKnife.bind, so listview is already set when the presenter calls
        // setList.
        mPresenter.loadStatistics();
    }

    @Override
    public void setList(List<OrderFinishStatisticModel> list) {
        // Builds a new adapter on every call instead of updating one, so each load replaces the
        // list as a whole; an empty list shows no rows.
        listview.setAdapter(new OrderCompleteStatisticsAdapter(this,list));
    }

    @Override
    protected OrderStatisticsPresenter createPresenter() {
        return new OrderStatisticsPresenter();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }
}
