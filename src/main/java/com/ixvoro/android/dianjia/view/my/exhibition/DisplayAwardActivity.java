/*
 * Hosts the exhibition-award screen: a toolbar, a row leading to the reward record screen, and a
 * view pager whose one page is the all-tasks list. onCreate sets the layout, binds the views and
 * wires them up in initViews. Messages from other screens reach onReceiveMessage, which forwards
 * task updates and sign-in updates to the all-tasks fragment held by the pager adapter. Each
 * resume records an analytics event.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.GetTaskDetailsModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 *  陈列有奖首页
 */
public class DisplayAwardActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.tl_display_tablelayout)
    TabLayout mTablayout;//tablayout

    @Bind(R.id.rl_display_reward_record)
    RelativeLayout rlRewardRecord;//奖励记录

    @Bind(R.id.vp_product_list_pager)
    ViewPager mViewPager;//viewpager 显示

    @Bind(R.id.toolbar)
    Toolbar toolbar;//标题栏

    private DisplayAwardPagerAdater adapter;//适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        //初始化 插件butterknife
        ButterKnife.bind(this);
        //初始化控件
        initViews();
    }

    /**
     * 功能描述：初始化控件
     */
    private void initViews() {
        //监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        adapter = new DisplayAwardPagerAdater(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        //tablayout结合viewpager
        mTablayout.setupWithViewPager(mViewPager);
        // The tabs are linked to the pager first and then hidden, so only the pager content shows.
        mTablayout.setVisibility(View.GONE);
        // The activity's own onClick handles taps on the record row.
        rlRewardRecord.setOnClickListener(this);
    }
    /**
    * @description 页面数据传递
    */
    @Override
    public void onReceiveBundle(Bundle data) {

    }
    /**
     * 功能描述：接受消息并处理，页面之间消息通知
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> datas) {
        if (datas != null) {
            if (datas.containsKey("refresh")) {
                // The value under "refresh" must be a JSON string describing a task; any other
                // type fails this cast.
                String jsonString = (String) datas.get("refresh");
                try {
                    GetTaskDetailsModel model = JsonUtil.fromJson(jsonString,
                            GetTaskDetailsModel.class);
                    // The fragment is null until the pager has created it, and in that case the
                    // update is dropped.
                    AllTaskFragment taskFragment = adapter.getAllTaskFragment();
                    if (taskFragment != null) {
                        taskFragment.refreshData(model);
                    }
                } catch (IOException e) {
                    // A parse failure is only logged, and the list is left as it is.
                    e.printStackTrace();
                }
            }
            // This key is checked separately, so a message carrying both keys triggers both
            // updates.
            if (datas.containsKey("refreshSign")) {
                AllTaskFragment taskFragment = adapter.getAllTaskFragment();
                if (taskFragment != null) {
                    Bundle bundle = (Bundle) datas.get("refreshSign");
                    taskFragment.refreshSign(bundle);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through ActivityManager, the same as the toolbar's navigation
        // button.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onClick(View v) {
        //进入奖励记录界面
        ActivityManager.getInstance().junmpTo(RewardRecordActivity.class, false, null);
    }
    @Override
    public void onResume() {
        super.onResume();
        //埋点
        JSONObject json = new JSONObject();
        // The event is sent with an empty property object every time the screen resumes.
        ZhugeSDK.getInstance().track(getApplicationContext(), "陈列有奖", json);
    }
}
