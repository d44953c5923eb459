/*
 * Shows a stored advertisement image full screen and moves on to MainActivity when a countdown
 * reaches zero, when the skip view is tapped, or when the image is tapped and its ad has a link.
 * The timer and these exits share the downTimer and bundle fields. Each exit cancels the timer
 * first so it cannot fire a second jump, then asks AdvertisementImgManager to refresh the image
 * for the next start. Back quits the whole app instead.
 */
package com.ixvoro.android.dianjia.view.welcome;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.request.BannerRecordRequestModel;
import com.ixvoro.android.dianjia.model.response.AdviertisementChildModel;
import com.ixvoro.android.dianjia.model.response.GlideApp;
import com.ixvoro.android.dianjia.service.BannerNumRecordService;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeDownTimer;
import com.ixvoro.android.dianjia.view.first.AdvertisementImgManager;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：首次广告
 */
public class AdviertisementActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.tv_time)
    TextView tvTime;
    private final int UPDATE_ADVERTISE_IMG_MSG = 2;
    private TimeDownTimer downTimer;
    private Bundle bundle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag goes on the window before the layout is set, so the status bar is
        // hidden while the ad shows.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adviertisement);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ivImage.setOnClickListener(this);
        String pathUrl = Config.getInstance().getPathUrl();
        // Without a stored image path nothing is loaded and no timer starts, so leaving this
        // screen depends on a tap or on back.
        if (!StringUtil.isEmpty(pathUrl)) {
            File file = new File(pathUrl);
            // Both Glide caches are skipped, so the image is always decoded from the file as it is
            // now rather than from a cached earlier copy.
            GlideApp.with(this)
                    .load(file)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivImage);
            downTimer = createCountDown(6000);
            downTimer.start();
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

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
        // Flushing comes before quitApp and System.exit so buffered analytics events are handed
        // off before the process ends.
        ZhugeSDK.getInstance().flush(getApplicationContext());
        ActivityManager.getInstance().quitApp();
        System.exit(0);
    }

    @OnClick(R.id.on_view_clicked)
    public void onViewClicked() {
        // Stopping the timer first keeps its zero-second jump from opening MainActivity a second
        // time.
        if (downTimer != null) {
            downTimer.cancel();
        }
        ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
        AdvertisementImgManager.getInstance().updateAdvertisementImg();
    }

    /**
     * Cancels any running timer before building a new one. The caller must store the result in
     * downTimer, because the callbacks cancel through that field and not through themselves.
     */
    private TimeDownTimer createCountDown(final long countDownTime) {
        if (downTimer != null) {
            downTimer.cancel();
        }
        return new TimeDownTimer(countDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The shown count is two seconds below the real remaining time. At 5000 ms left it
                // shows 3s, and at 2000 ms sec reaches 0 and the screen jumps, so the last two
                // seconds are never waited out and onFinish has nothing to do.
                int sec = ((int) (millisUntilFinished / 1000)) - 2;
                // A tick below 2000 ms gives a negative sec, which only stops the timer and shows
                // nothing.
                if (sec < 0) {
                    if (downTimer != null) downTimer.cancel();
                } else {
                    tvTime.setText("跳过 " + sec + "s");
                    if (sec == 0) {
                        if (downTimer != null) {
                            downTimer.cancel();
                        }
                        ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
                        AdvertisementImgManager.getInstance().updateAdvertisementImg();
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        AdviertisementChildModel adviertisementChildModel = Config.getInstance().getAdviertisementChildModel();
        if (adviertisementChildModel != null) {
            Map params = BaseApplication.getInstance().getParams_2();
            if (params != null) {
                params.clear();
            }
            // linkType -1 marks an ad with no link. The tap is only recorded, to the banner-count
            // service and as an analytics event, and the ad screen and its countdown keep running.
            if (adviertisementChildModel.linkType == -1) {
                BannerRecordRequestModel requestModel = new BannerRecordRequestModel();
                requestModel.actionName = "adviertisement click";
                requestModel.indexs = 0;
                requestModel.links = adviertisementChildModel.linkType;
                if (adviertisementChildModel.onlineBeginTime > 0) {
                    requestModel.onlineTimeBegin = adviertisementChildModel.onlineBeginTime;
                }
                if (adviertisementChildModel.onlineEndTime > 0) {
                    requestModel.onlineTimeEnd = adviertisementChildModel.onlineEndTime;
                }
                requestModel.linksname = "不跳转";
                BannerNumRecordService service = new BannerNumRecordService();
                service.sendRequest(requestModel);

                // 接入诸葛点击记录
                JSONObject obj = new JSONObject();
                try {
                    obj.put("位置", 0);
                    obj.put("链接名称", "无跳转");
                    obj.put("跳转链接", "无跳转");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "广告页", obj);
            } else {
                if (downTimer != null) {
                    downTimer.cancel();
                }
                // The flag lets the next screen tell that the user left through the ad image
                // rather than through the timer or the skip view.
                bundle.putBoolean("click_Adviertisment", true);
                ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
                AdvertisementImgManager.getInstance().updateAdvertisementImg();
            }
        }

    }


}
