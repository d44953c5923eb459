/*
 * Launch screen that shows the logo and, after 1.5 seconds, routes by login state: to
 * NavigationActivity when no user or token is stored, otherwise to MainActivity or the ad screen
 * first. A delayed runnable posted on the image view carries control to checkState. The bundle
 * field, filled from a notification extra, travels on to whichever screen opens. When the app is
 * already running and the launcher icon starts this screen again, it backs out without laying
 * anything out.
 */
package com.ixvoro.android.dianjia.view.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.first.AdvertisementImgManager;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.navigation.NavigationActivity;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：程序启动页
 */

public class WelcomeActivity extends BaseActivity {
    @Bind(R.id.activity_welcome_image)
    ImageView activityWelcomeImage;
    private Bundle bundle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // A non-root instance backs out only when it was started from the launcher with
        // ACTION_MAIN and more than one activity is on the stack. It returns before setContentView
        // and bind, so activityWelcomeImage stays null.
        if (!isTaskRoot()) {
            List<Activity> acList = ActivityManager.getInstance().getActivityStackSize();
            if (!CommonTools.isListEmpty(acList)) {
                if (acList.size() > 1) {
                    Intent intent = getIntent();
                    String action = intent.getAction();
                    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                        if (!StringUtil.isEmpty(action) && Intent.ACTION_MAIN.equals(action)) {
                            ActivityManager.getInstance().back();
                            return;
                        }
                    }
                }
            }
        }
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // The analytics SDK is started here, before checkState can call identify on it.
        ZhugeSDK.getInstance().init(getApplicationContext());
        initView();
        Config.getInstance().setTokenState(false);
    }

    /**
     * 功能介绍：初始化控件
     */
    private void initView() {
        Intent intent = getIntent();
        // A notification extra, when present, becomes the bundle passed to the next screen;
        // otherwise bundle stays null.
        if (intent.getBundleExtra("notification") != null) {
            bundle = intent.getBundleExtra("notification");
        }
        //先清空之前的点击记录的数据
        Map params = BaseApplication.getInstance().getParams_2();
        if (params != null) {
            BaseApplication.getInstance().clearParams();
        }
        this.initHomeActivity();
    }

    private void checkState() {
        // A stored user without a token counts as logged out, the same as having no user at all.
        if (Config.getInstance().getUserModel() == null || Config.getInstance().getUserModel().token == null) {
            ActivityManager.getInstance().junmpTo(NavigationActivity.class, false, null);
        } else {
            if (Config.getInstance().getUserModel() != null) {
                this.isJunmpToActivity(MainActivity.class, true);
                // 接入诸葛用户属性
                {
                    UserModel user = Config.getInstance().getUserModel();
                    // The member name serves as both the analytics user id and the phone property.
                    String phone = user.memberName;
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("手机号", phone);
                        // Level 0 maps to the ordinary-member label, and any other value maps to
                        // the pioneer label.
                        obj.put("用户等级", (user.memberLevel == 0) ? "普通会员" : "先锋会员");
                        obj.put("店群", user.areaName);
                        obj.put("店铺名称", user.shopName);
                        obj.put("姓名", user.nameCN);
                        obj.put("店铺类型", user.type);
                        obj.put("楼层", user.floor);
                        obj.put("业务员", user.salesman);
                        obj.put("加盟商", user.franchisees);
                        // With no contact the address is empty; otherwise province, city and
                        // county are joined with no separator.
                        obj.put("收货地址", user.contact == null ? "" : user.contact.province + user.contact.city + user.contact.county);
                        obj.put("配送车型", user.carType);
                        obj.put("是否是超级会员", user.isSupMember);
                        obj.put("注册时间", TimeUtil.getTime(user.createTime, TimeUtil.DATE_FORMAT_DATE));
                        obj.put("积分", user.points);
                        obj.put("优惠券可用数量", user.enableCouponNum);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().identify(getApplicationContext(), phone, obj);
                }
            }
        }
    }

    /**
     * 功能介绍：初始化进入首页过渡
     */
    private void initHomeActivity() {
        ImageTools.display(this, R.mipmap.logo_whole, activityWelcomeImage);
        // Removing first means a second call never leaves two pending runs, so checkState fires
        // once.
        activityWelcomeImage.removeCallbacks(runnable);
        activityWelcomeImage.postDelayed(runnable, 1500);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    protected void onDestroy() {
        // The null check covers the early-return path in onCreate, where the view is never bound.
        // Removing the runnable keeps checkState from navigating after this screen is destroyed.
        if (activityWelcomeImage != null) {
            activityWelcomeImage.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    /**
     * 点击返回键，直接退到安卓桌面
     */
    @Override
    public void onBackPressed() {
        //先清空之前的点击记录的数据
        Map params = BaseApplication.getInstance().getParams_2();
        if (params != null) {
            BaseApplication.getInstance().clearParams();
        }
        // Analytics are flushed before quitApp and System.exit end the process.
        ZhugeSDK.getInstance().flush(getApplicationContext());
        ActivityManager.getInstance().quitApp();
        System.exit(0);
    }

    /**
     * 延时检查登录状态
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            checkState();
        }
    };

    /**
     * With no stored ad image, the app jumps straight to activityClass and refreshes the ad image for
     * the next start. Otherwise the ad screen opens instead, and activityClass and flag are ignored.
     */
    private void isJunmpToActivity(Class activityClass, boolean flag) {
        String pathUrl = Config.getInstance().getPathUrl();
        if (StringUtil.isEmpty(pathUrl)) {
            ActivityManager.getInstance().junmpTo(activityClass, flag, bundle);
            AdvertisementImgManager.getInstance().updateAdvertisementImg();
        } else {
            // The ad screen always receives a non-null bundle, which it may later mark with the
            // ad-click flag.
            if (bundle == null) {
                bundle = new Bundle();
            }
            ActivityManager.getInstance().junmpTo(AdviertisementActivity.class, false, bundle);
        }
    }
}
