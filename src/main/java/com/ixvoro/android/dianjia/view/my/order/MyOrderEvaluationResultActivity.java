/*
 * Shows the outcome after an order evaluation is submitted and offers onward navigation.
 * onReceiveBundle reads the result text, a reward flag and the order code, and initData then
 * switches the screen between its reward and plain variants. onClick sends the user to the main
 * screen, to the evaluation details of the same order, or to MyVantageActivity.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.MyVantageActivity;
import com.ixvoro.android.number.R;

import java.util.HashMap;

public class MyOrderEvaluationResultActivity extends BaseActivity {
    @Bind(R.id.ivResult)
    ImageView ivResult;
    @Bind(R.id.tvResult)
    TextView tvResult;
    @Bind(R.id.tvResultTip)
    TextView tvResultTip;
    @Bind(R.id.checkPoints)
    TextView checkPoints;

    private String result;
    private String orderCode;
    private boolean isReward;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_evaluation_result);
        ButterKnife.bind(this);
    }

    /**
     * In the reward case it shows the passed-in result text, the tip and the checkPoints link with
     * icon_papery. Otherwise it hides the tip and the link and shows icon_plane with the fixed
     * text in the code, so result is not used. It relies on the views bound in onCreate.
     */
    private void initData(){
        if (isReward){
            tvResult.setText(result);
            tvResultTip.setVisibility(View.VISIBLE);
            checkPoints.setVisibility(View.VISIBLE);
            ivResult.setImageResource(R.drawable.icon_papery);
        }else{
            tvResultTip.setVisibility(View.GONE);
            checkPoints.setVisibility(View.GONE);
            ivResult.setImageResource(R.drawable.icon_plane);
            tvResult.setText("您的订单评价提交成功，非常感谢！");
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            result = bundle.getString("value");
            isReward = bundle.getBoolean("reward");
            // initData runs only when a bundle arrives. A missing reward key reads as false, which
            // gives the plain variant.
            orderCode = bundle.getString("orderCode");        initData();
        }

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    /**
     * btnMyPoint opens MainActivity with SelectedTab 0. btnBackOrder passes orderCode to
     * MyOrderNewEvaluationDetailsActivity, which loads only when that key is present. checkPoints
     * opens MyVantageActivity with no bundle.
     */
    @OnClick({R.id.btnMyPoint, R.id.btnBackOrder,R.id.checkPoints})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btnMyPoint:
                bundle = new Bundle();
                bundle.putInt("SelectedTab",0);
                ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
                break;
            case R.id.btnBackOrder:

                bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                ActivityManager.getInstance().junmpTo(MyOrderNewEvaluationDetailsActivity.class, false, bundle);

                break;

            case R.id.checkPoints:
                ActivityManager.getInstance().junmpTo(MyVantageActivity.class,false,null);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
