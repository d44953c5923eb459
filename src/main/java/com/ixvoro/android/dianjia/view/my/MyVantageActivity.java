/*
 * Shows the user's points balance and the list of point records. onCreate sets the layout, binds
 * the view fields and then calls initData. initData shows a waiting view, sends the point-detail
 * request, wires the two click handlers and shows the cached balance from Config. When the
 * response arrives, the listener fills the list with a new adapter, overwrites the balance and
 * stores the server total back into the cached user model. Back navigation, from the key or the
 * toolbar, goes through ActivityManager.
 */
package com.ixvoro.android.dianjia.view.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.MemberPointDetailModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.GetMemberPointDetailService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONObject;

public class MyVantageActivity extends BaseActivity {

    /**
     * Set when the activity is constructed, so the listener and the waiting view can use it later.
     */
    private Context mContext = this;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_vantage)
    ListView lvVantage;
    @Bind(R.id.tv_current_vantage_number)
    TextView tvCurrentVantageNumber;
    @Bind(R.id.tv_explain)
    TextView tvExplain;
    private UserModel userModel;
    WaitingView mWaitingView;
    /**
     * Created with the activity and handed to the service in initData; both callbacks touch bound
     * views and mWaitingView, so they rely on onCreate having run first.
     */
    private GetMemberPointDetailService.GetMemberPointDetailServiceHandlerListener listener = new GetMemberPointDetailService.GetMemberPointDetailServiceHandlerListener() {
        @Override
        public void onSuccess(MemberPointDetailModel data) {
            lvVantage.setAdapter(new MyVantageAdapter(mContext, data.items));
            tvCurrentVantageNumber.setText(String.valueOf(data.totalPoints));
            // userModel is read at the end of initData; when no user is cached, the new total is
            // shown but nothing is saved.
            if (userModel != null) {
                userModel.points = data.totalPoints;
                Config.getInstance().setUserModel(userModel);
            }
            mWaitingView.hide();
            // The empty view is attached only when the returned list has no items, so the
            // placeholder layout appears only in that case.
            if (data.items.isEmpty()) {
                lvVantage.setEmptyView(llEmpty);
            }
        }

        @Override
        public void onFail(String msg) {
            // On failure the list and the balance keep whatever they already show, which is the
            // cached points if a user was stored.
            mWaitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vantage);
        // Binding must come before initData, which calls methods on toolbar, tvExplain and
        // tvCurrentVantageNumber.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msg) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    public void initData() {
        mWaitingView = new WaitingView(mContext);
        mWaitingView.display();
        GetMemberPointDetailService service = new GetMemberPointDetailService(listener);
        service.sendRequest();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });

        tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the explanation screen through ActivityManager rather than starting an
                // Intent directly.
                ActivityManager.getInstance().junmpTo(MyVantageExplainActivity.class, true, null);
            }
        });
        userModel = Config.getInstance().getUserModel();
        if (userModel != null) {
            // Gives an immediate balance from the cache; onSuccess replaces it with the server's
            // totalPoints.
            tvCurrentVantageNumber.setText(String.valueOf(userModel.points));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        JSONObject properties = new JSONObject();
        // Records an analytics event with empty properties each time the screen resumes, including
        // on return from the explanation screen.
        ZhugeSDK.getInstance().track(getApplicationContext(), "我的积分", properties);
    }
}
