/*
 * Shows one parcel waiting for pickup and lets the user confirm that it was picked up. The parcel
 * arrives as JSON under the bundle key QureyExpressInfoModel. onReceiveBundle parses it, and
 * initData fills the text views and keeps the model. Either button calls complete, which sends the
 * model's expressOrderId and version through ConfirmPickupService while a WaitingView is shown. On
 * success the OK button moves on to LingLiActivity and the continue button goes back; on failure a
 * non-empty message is shown as a toast.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.QureyExpressInfoModel;
import com.ixvoro.android.dianjia.neighbor.service.ConfirmPickupService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.io.IOException;
import java.util.HashMap;

public class ConfirmPickUpActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_pickup_code)
    TextView mTvPickupCode;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.tv_type)
    TextView mTvType;

    @Bind(R.id.btn_continue)
    TextView mBtnContinue;

    @Bind(R.id.btn_ok)
    Button mBtnOk;

    private WaitingView waitingView;
    /**
     * Set only by initData, and while it is null the buttons send nothing.
     */
    private QureyExpressInfoModel mQureyExpressInfoModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pick_up);
        // Binding must follow setContentView so the required views exist, and initViews needs the
        // bound fields.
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

        mBtnContinue.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A bundle without the key, JSON that fails to parse (only a stack trace is printed) or a
        // null result leaves the labels at their layout defaults and the model unset.
        if (bundle != null && bundle.containsKey("QureyExpressInfoModel")) {
            String json = bundle.getString("QureyExpressInfoModel");
            try {
                QureyExpressInfoModel m = JsonUtil.fromJson(json, QureyExpressInfoModel.class);
                if (m != null) {
                    initData(m);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void initData(QureyExpressInfoModel m){
        mQureyExpressInfoModel = m;
        mTvPickupCode.setText("取件码：" + m.expressOrderKey);

        // A missing order number or phone shows the placeholder "- -" instead of an empty label.
        if (StringUtil.isEmpty(m.num)){
            mTvCode.setText("- -");
        }
        else {
            mTvCode.setText(m.num);
        }

        if (StringUtil.isEmpty(m.phone)){
            mTvPhone.setText("- -");
        }
        else {
            mTvPhone.setText(m.phone);
        }

        long longTime = m.createTime;
        // createTime is passed to TimeUtil with its default pattern. No placeholder is used here,
        // so a zero time is still formatted and shown.
        String strTime = TimeUtil.getTime(longTime, TimeUtil.DEFAULT_DATE_FORMAT);
        mTvTime.setText(strTime);

        // Only type 1 counts as a normal item and is shown in grey. Every other value, including
        // 0, is shown as a problem item in red.
        if (m.expressOrderType == 1){
            mTvType.setText("正常件");
            mTvType.setTextColor(Color.parseColor("#999999"));
        }
        else {
            mTvType.setText("问题件");
            mTvType.setTextColor(Color.parseColor("#E94746"));
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> hashMap) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onClick(View v) {
        // Other ids fall through. The two buttons send the same request and differ only in what
        // happens after success.
        switch (v.getId()){
            case R.id.btn_continue:
                complete(2);
                break;
            case R.id.btn_ok:
                complete(1);
                break;
        }

    }

    private void complete(final int type){
        ConfirmPickupService service = new ConfirmPickupService(new ConfirmPickupService.ConfirmPickupListener() {
            @Override
            public void onSuccess() {
                waitingView.hide();
                // OK opens LingLiActivity with a gone_layout flag in the bundle, while continue
                // returns to the previous screen.
                if (type == 1){
                    Bundle bundle = new Bundle();
                    bundle.putString("gone_layout","gone_layout");
                    ActivityManager.getInstance().junmpTo(LingLiActivity.class,true,bundle);
                }
                else {
                    ActivityManager.getInstance().back();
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

        // Without a model no request goes out and no waiting view is shown, so a tap does nothing.
        if (mQureyExpressInfoModel != null){
            service.sendRequest(mQureyExpressInfoModel.expressOrderId,mQureyExpressInfoModel.version);
            waitingView.display();
        }
    }
}
