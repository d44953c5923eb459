/*
 * Hosts the app's five bottom tabs and sends push, advert and scan events to the right screens.
 * onCreate binds the views, wires every tab to one click listener through initView, drops any
 * fragments the system restored, registers for EventBus and starts the push client, then opens the
 * screen that the launching intent's extras name. Every tab change, including the first one in
 * onResume, goes through setSelectView. That method creates the tab's fragment lazily or refreshes
 * the existing one, and displayFragment adds it once and hides the others. Cart amounts from
 * onResume and onReceiveMessage pass through handler, which formats the cart badge.
 * onReceiveBundle can select a tab or follow a stored advert.
 */
package com.ixvoro.android.dianjia.view.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.react.ReactActiveModel;
import com.ixvoro.android.dianjia.model.request.BannerRecordRequestModel;
import com.ixvoro.android.dianjia.model.response.AdviertisementChildModel;
import com.ixvoro.android.dianjia.model.response.NewActivityDecryptModel;
import com.ixvoro.android.dianjia.model.response.PushMessageActivtyModel;
import com.ixvoro.android.dianjia.model.response.ScanModel;
import com.ixvoro.android.dianjia.service.BannerNumRecordService;
import com.ixvoro.android.dianjia.service.GetSkusByBarCodeService;
import com.ixvoro.android.dianjia.service.NewActivityDecryptService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.cart.CartFragment;
import com.ixvoro.android.dianjia.view.category.NewCategoryFragment;
import com.ixvoro.android.dianjia.view.first.CouponCenterActivity;
import com.ixvoro.android.dianjia.view.first.FirstPageBannerHActivity;
import com.ixvoro.android.dianjia.view.first.FirstPageFragment;
import com.ixvoro.android.dianjia.view.first.FirstPagePropagandaActivity;
import com.ixvoro.android.dianjia.view.first.NewSubjectActivity;
import com.ixvoro.android.dianjia.view.first.NewYearActivity;
import com.ixvoro.android.dianjia.view.first.SearchHintServiceManager;
import com.ixvoro.android.dianjia.view.life.LifeFragment;
import com.ixvoro.android.dianjia.view.life.ylx.YlxOrderManageActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.NewMyFragment;
import com.ixvoro.android.dianjia.view.my.message.DianjiaNoticeActivity;
import com.ixvoro.android.dianjia.view.my.message.MyBenefitInfoActivity;
import com.ixvoro.android.dianjia.view.my.message.OrderMessageActivity;
import com.ixvoro.android.dianjia.view.my.wallet.BalanceChangeRecordActivity;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.view.react.ReactNativeActivity;
import com.ixvoro.android.dianjia.view.welcome.WelcomeActivity;
import com.igexin.sdk.PushManager;
import com.microquation.linkedme.android.LinkedME;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    @Bind(R.id.activity_main_first_fragment_tab_image)
    ImageView activityMainFirstFragmentTabImage;
    @Bind(R.id.activity_main_first_fragment_teb_text)
    TextView activityMainFirstFragmentTebText;
    @Bind(R.id.activity_main_first_fragment_tab)
    RelativeLayout activityMainFirstFragmentTab;
    @Bind(R.id.activity_main_category_fragment_tab_image)
    ImageView activityMainCategoryFragmentTabImage;
    @Bind(R.id.activity_main_category_fragment_tab_text)
    TextView activityMainCategoryFragmentTabText;
    @Bind(R.id.activity_main_category_fragment_tab)
    RelativeLayout activityMainCategoryFragmentTab;
    @Bind(R.id.activity_main_cart_fragment_tab_image)
    ImageView activityMainCartFragmentTabImage;
    @Bind(R.id.cart_tab_tv)
    TextView cartTabTV;
    @Bind(R.id.activity_main_cart_fragment_tab)
    RelativeLayout activityMainCartFragmentTab;
    @Bind(R.id.activity_main_my_fragment_tab_image)
    ImageView activityMainMyFragmentTabImage;
    @Bind(R.id.activity_main_my_fragment_tab_text)
    TextView activityMainMyFragmentTabText;
    @Bind(R.id.activity_main_my_fragment_tab)
    RelativeLayout activityMainMyFragmentTab;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @Bind(R.id.activity_life_fragment_tab)
    RelativeLayout activityLifeFragmentTab;
    /**
     * These fragments are created only when their tab is first selected in setSelectView and stay
     * null until then. Methods that forward data, such as onReceiveMessage, check for null first.
     */
    private Fragment firstPageFragment;
    private Fragment categoryFragment;
    private Fragment cartFragment;
    private Fragment myFragment;
    private Fragment lifeFragment;
    /**
     * Holds each fragment that displayFragment has added to the container. It is used to hide
     * every fragment except the one being shown, and initView creates it before any tab is
     * selected.
     */
    private List<Fragment> fragmentList = null;
    @Bind(R.id.cart_num_tv)
    TextView  cartNumTV;
    /**
     * Index of the current tab, 0 to 4, with the same order as mTabArr. onResume shows this tab
     * again, and onReceiveBundle can change it while the activity is in the background.
     */
    private int selectTab = 0;
    /**
     * The value is read only when the first-page fragment is created, and it is passed to the
     * search-hint request there.
     */
    private int switch_area;//收到switch_area参数后为1，首页创建时重置为0
    /**
     * The tab view selected last. It is deselected before the next tab is marked, and the cart
     * case compares its id with the new tab's id.
     */
    private View mLastView = null;
    /**
     * Index order is first page 0, category 1, cart 2, my 3, life 4. initView adds the views in
     * this order, and clickListener and setSelectView rely on it.
     */
    private ArrayList<View> mTabArr = null;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mLastBackPressedTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        // After a recreation the system puts back the old fragments, but the fragment fields are
        // null again, so setSelectView would stack new instances on top of them. Each restored
        // fragment is therefore removed. executePendingTransactions makes each removal take effect
        // at once; without it, findFragmentById would keep returning the same fragment and the
        // loop would never end.
        if (savedInstanceState != null) {
            FragmentManager fm = getFragmentManager();
            Fragment restored;
            while ((restored = fm.findFragmentById(R.id.fragment_container)) != null) {
                fm.beginTransaction().remove(restored).commit();
                fm.executePendingTransactions();
            }
        }
        // Registering lets onEventMainThread receive posted events. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        PushManager.getInstance().initialize(this.getApplicationContext());
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Only the first key found, in the order checked here, is handled. A bundle with none of
        // these keys opens nothing.
        if (bundle != null) {
            if (bundle.containsKey("messageCenter")) {
                ActivityManager.getInstance().junmpTo(DianjiaNoticeActivity.class, false, null);
            } else if (bundle.containsKey("messageActivity")) {
                jump((PushMessageActivtyModel)bundle.getSerializable("messageActivity"));
            } else if (bundle.containsKey("messageBenefit")) {
                ActivityManager.getInstance().junmpTo(MyBenefitInfoActivity.class, false, null);
            } else if (bundle.containsKey("messageLife")) {
                // messageLife and messageOrder both carry a code for jumpTo. A missing value reads
                // as 0, which jumpTo ignores.
                jumpTo(bundle.getInt("messageLife", 0));
            } else if (bundle.containsKey("messageOrder")) {
                jumpTo(bundle.getInt("messageOrder", 0));
            }
        }
        // onReceiveBundle reads this flag once, to switch LinkedME to immediate mode on the first
        // bundle after creation.
        isFirstCreate = true;
    }

    /**
     * Codes 1, 2 and 3 each open a fixed screen. Any other value, including the default 0, does
     * nothing.
     */
    private void jumpTo(int num) {
        switch (num) {
            case 1:
                ActivityManager.getInstance().junmpTo(YlxOrderManageActivity.class, false, null);
                break;
            case 2:
                ActivityManager.getInstance().junmpTo(BalanceChangeRecordActivity.class, false, null);
                break;
            case 3:
                ActivityManager.getInstance().junmpTo(OrderMessageActivity.class, false, null);
                break;
        }
    }

    /**
     * Opens a screen based on the push message's notificationLinkType. Types without a case here
     * do nothing.
     */
    private void jump(PushMessageActivtyModel pushMessageActivtyModel) {
        switch (pushMessageActivtyModel.notificationLinkType) {
            case 0:
                Bundle webPageExtras = new Bundle();
                webPageExtras.putString("title", pushMessageActivtyModel.h5Title);
                webPageExtras.putString("url", pushMessageActivtyModel.h5Url);
                ActivityManager.getInstance().junmpTo(FirstPageBannerHActivity.class, false, webPageExtras);
                break;
            case 4:
                Bundle searchExtras = new Bundle();
                searchExtras.putString("keyWord", pushMessageActivtyModel.keywords);
                searchExtras.putString("sourcePage", EnumBuriedPoint.MESSAGE_PUSH.source);
                ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, searchExtras);
                break;
            case 5:
                // On Android 6.0 and later, storage access needs a runtime grant. Without one, it
                // is requested with code 1 and this push is not opened. The result goes to
                // onRequestPermissionsResult, which handles code 1 by calling the first-page
                // fragment.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int check = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (check != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        break;
                    }
                }
                // The React Native screen needs its bundle file on local storage. Until that file
                // exists, a toast asks the user to try again later and nothing opens.
                File bundleFile = new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE);
                if (!bundleFile.exists()) {
                    CommonTools.showToast("资源加载中，请稍后再试");
                } else {
                    ReactActiveModel reactActiveModel = new ReactActiveModel();
                    // The token is set only when a user model exists; otherwise it keeps its
                    // default value.
                    if (Config.getInstance().getUserModel() != null) {
                        reactActiveModel.token = Config.getInstance().getUserModel()
                            .token;
                    }
                    // Formats the cart amount with the same rules as the handler's badge. For
                    // example, "56.5" gives "¥56.5", "1234.7" gives "¥1234", "10000" gives
                    // "¥9999+", and zero or a negative value gives "". An empty or unparsable
                    // amount leaves temp as "".
                    String amount = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
                    String temp = "";
                    if (StringUtil.isEmpty(amount)) {
                        temp = "";
                    } else {
                        try {
                            double d = Double.valueOf(amount);
                            if (CommonTools.compareMoney(0.0, d) >= 0) {//不大于0
                                temp = "";
                            } else if (CommonTools.compareMoney(0.0, d) < 0 && CommonTools
                                .compareMoney(100.0, d) > 0) {//小于100 显示原金额
                                temp = "¥" + amount;
                            } else if (CommonTools.compareMoney(9999.0, d) >= 0) {
                                temp = "¥" + (int) Math.floor(d);
                            } else {
                                temp = "¥9999+";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    reactActiveModel.num = temp;
                    // The built model is sent to the React Native screen as one JSON string under
                    // the key "data".
                    reactActiveModel.subjectActivityId = pushMessageActivtyModel.subjectActivityId;
                    Bundle reactExtras = new Bundle();
                    reactExtras.putString("data", JsonUtil.toJson(reactActiveModel));
                    ActivityManager.getInstance().junmpTo(ReactNativeActivity.class, false, reactExtras);
                }
                break;
            case 6:
                Bundle propagandaExtras = new Bundle();
                propagandaExtras.putLong("id", pushMessageActivtyModel.propagandisticPageId);
                ActivityManager.getInstance().junmpTo(FirstPagePropagandaActivity.class, false, propagandaExtras);
                break;
            case 7:
                Bundle couponCenterExtras = new Bundle();
                couponCenterExtras.putString("sourcePage", EnumBuriedPoint.MESSAGE_PUSH.source);
                ActivityManager.getInstance().junmpTo(CouponCenterActivity.class, false, couponCenterExtras);
                break;
            // Types 8 and 9 open the same festival screen. The type is passed as activeType so
            // that screen can tell them apart.
            case 8:
            case 9:
                Bundle newYearExtras = new Bundle();
                newYearExtras.putString("name", pushMessageActivtyModel.festivalActivityName);
                newYearExtras.putString("url", pushMessageActivtyModel.festivalActivityUrl);
                newYearExtras.putInt("activeType", pushMessageActivtyModel.notificationLinkType);
                ActivityManager.getInstance().junmpTo(NewYearActivity.class, false, newYearExtras);
                break;
            case 10:
                Bundle subjectExtras = new Bundle();
                subjectExtras.putString("name", pushMessageActivtyModel.newSubjectActivityName);
                subjectExtras.putString("url", pushMessageActivtyModel.newSubjectActivityUrl);
                ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, subjectExtras);
                break;
        }
    }


    /**
     * EventBus calls this on the main thread for each HashMap posted. Each key is checked on its
     * own, so one map can trigger more than one action.
     */
    public void onEventMainThread(HashMap<String, String> event) {
        if (event.containsKey("scan")) {
            GetSkusByBarCodeService getSkusByBarCodeService = new GetSkusByBarCodeService(getSkusByBarCodeListener);
            // The barcode lookup is asynchronous. getSkusByBarCodeListener then opens either
            // product detail or search.
            getSkusByBarCodeService.sendRequest(event.get("scan"));
        }

        // The welcome screen is started in a new, cleared task before the process is killed. The
        // analytics queue is flushed before the process dies so that queued events are not lost.
        if (event.containsKey("restart")) {
            Intent in = new Intent(this, WelcomeActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
            ZhugeSDK.getInstance().flush(getApplicationContext());
            ActivityManager.getInstance().quitApp();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

        // Shows a camera error toast and reports the value under flashError, with a prefix, to the
        // error reporter.
        if (event.containsKey("flashError")) {
            CommonTools.showToast("相机出现问题，请确认相机权限已打开并返回重试");
            MobclickAgent.reportError(this, "摄像机拍照界面异常 " + event.get("flashError"));
        }
    }


    /**
     * 扫码获取商品
     */
    GetSkusByBarCodeService.GetSkusByBarCodeListener getSkusByBarCodeListener = new
        GetSkusByBarCodeService.GetSkusByBarCodeListener() {
            // Exactly one matching SKU opens its product detail, with a skuId JSON request. A null
            // list, an empty list or several matches fall back to a text search for the barcode.
            @Override
            public void onSuccess(ScanModel scanModel, String barCode) {
                if (scanModel.list != null && scanModel.list.size() == 1) {
                    Bundle bundle = new Bundle();
                    String request = "{\"skuId\":" + scanModel.list.get(0).id + "}";
                    bundle.putString("ProductRequest", request);
                    bundle.putBoolean("normal", true);
                    bundle.putString("source", EnumBuriedPoint.SCAN_CODE.source);
                    ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, true, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyWord", barCode);
                    bundle.putString("sourcePage", EnumBuriedPoint.SCAN_CODE.source);
                    ActivityManager.getInstance().junmpTo(TextSearchActivity.class, true, bundle);
                }
            }

            // A failed lookup still opens a text search for the scanned barcode, so every scan
            // leads to a screen.
            @Override
            public void onFail(String message, String barCode) {
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", barCode);
                bundle.putString("sourcePage", EnumBuriedPoint.SCAN_CODE.source);
                ActivityManager.getInstance().junmpTo(TextSearchActivity.class, true, bundle);
            }
        };

    /**
     * 新专题活动解密结果
     */
    NewActivityDecryptService.NewActivityDecryptListener decryptListener = new
        NewActivityDecryptService.NewActivityDecryptListener() {
            // The subject screen opens even when decryptModel is null. In that case its bundle has
            // no name or url.
            @Override
            public void onSuccess(NewActivityDecryptModel decryptModel) {
                Bundle bundle = new Bundle();
                if (decryptModel != null) {
                    bundle.putString("name", decryptModel.activityName);
                    bundle.putString("url", decryptModel.newSubjectActivityUrl);
                }
                ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, bundle);
            }

            // A failure message is shown only when it is not empty; otherwise the failure is
            // silent.
            @Override
            public void onFail(String message) {
                if (!StringUtil.isEmpty(message)) {
                    CommonTools.showToast(message);
                }
            }
        };

    /**
     * Must run after ButterKnife.bind, because it reads the bound tab views. All five tabs share
     * clickListener, so they also share its 200 ms click window.
     */
    private void initView() {
        fragmentList = new LinkedList<Fragment>();
        mTabArr = new ArrayList<>();
        mTabArr.add(activityMainFirstFragmentTab);
        mTabArr.add(activityMainCategoryFragmentTab);
        mTabArr.add(activityMainCartFragmentTab);
        mTabArr.add(activityMainMyFragmentTab);
        mTabArr.add(activityLifeFragmentTab);
        activityMainFirstFragmentTab.setOnClickListener(clickListener);
        activityMainCategoryFragmentTab.setOnClickListener(clickListener);
        activityMainCartFragmentTab.setOnClickListener(clickListener);
        activityMainMyFragmentTab.setOnClickListener(clickListener);
        activityLifeFragmentTab.setOnClickListener(clickListener);
    }

    /**
     * Unregisters from EventBus, matching the register in onCreate, and stops the push client that
     * onCreate initialized.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PushManager.getInstance().stopService(this.getApplicationContext());
    }

    /**
     * A press more than 2000 ms after the last recorded press shows the toast and records the
     * time. A second press within 2000 ms quits. For example, presses at 0 and 1500 ms exit the
     * app, while presses at 0 and 2500 ms show the toast again.
     */
    @Override
    public void onBackPressed() {
        long curTime = System.currentTimeMillis();
        if (curTime - mLastBackPressedTime > 2000) {
            Toast.makeText(this, "再点击一次退出应用", Toast.LENGTH_SHORT).show();
            mLastBackPressedTime = curTime;
        } else {
            // Before quitting, the stored parameters are cleared when params_2 is set, the
            // analytics queue is flushed, and every activity is closed.
            if (BaseApplication.getInstance().getParams_2() != null) {
                BaseApplication.getInstance().clearParams();
            }
            ZhugeSDK.getInstance().flush(getApplicationContext());
            ActivityManager.getInstance().quitApp();
            System.exit(0);
        }
    }

    /**
     * Posts the stored cart amount to handler so the badge is current on return. An empty amount
     * skips the post and leaves the badge as it was.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtil.isEmpty(ShoppingCarManagerService.getInstance().getShoppingCarAmount())) {
            Message message = handler.obtainMessage();
            message.obj = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
            message.what = 1;
            handler.sendMessage(message);
        }
        // onCreate never selects a tab, so the first resume is what creates and shows the
        // first-page fragment. Later resumes show selectTab again and refresh it.
        setSelectView(selectTab);
    }

    /**
     * True from onCreate until onReceiveBundle first consumes it. It guards the one-time LinkedME
     * setImmediate call.
     */
    private boolean isFirstCreate = false;

    /**
     * A null bundle, or one without click_Adviertisment, turns on LinkedME immediate mode once
     * after creation. An advert click instead follows the stored advert and leaves isFirstCreate
     * true.
     */
    @Override
    public void onReceiveBundle(Bundle values) {
        if (values == null) {
            if (isFirstCreate) {
                LinkedME.getInstance().setImmediate(true);
                isFirstCreate = false;
            }
        } else {
            // Only the presence of the key matters; its value is ignored. The flag is used and
            // reset the next time the first-page fragment is created.
            if (values.containsKey("switch_area")) {
                switch_area = 1;
            }
            if (values.containsKey("click_Adviertisment")) {
                AdviertisementChildModel childModel = Config.getInstance().getAdviertisementChildModel();
                if (childModel != null) {
                    jumpToLinkType(childModel);
                }
            } else {
                if (isFirstCreate) {
                    LinkedME.getInstance().setImmediate(true);
                    isFirstCreate = false;
                }
            }
            // SelectedTab always updates selectTab. The tab is shown at once only when
            // CheckActivity is true; otherwise it is shown on the next onResume.
            if (values.containsKey("SelectedTab")) {
                selectTab = values.getInt("SelectedTab");
                if (values.getBoolean("CheckActivity", false)) {
                    setSelectView(selectTab);
                }
            }
        }
    }

    /**
     * Handles each known key in the map on its own, and a null map is ignored. The cart amount
     * goes through handler with what 1, the same as in onResume.
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {
        if (map != null) {
            if (map.containsKey("actualAmount")) {
                String amount = (String) map.get("actualAmount");
                Message message = handler.obtainMessage();
                message.obj = amount;
                message.what = 1;
                handler.sendMessage(message);
            }
            if (map.containsKey("com.ixvoro.android.dianjia.util.unreadmessage")) {
                int unreadmessageNum = (Integer) map.get("com.ixvoro.android.dianjia.util.unreadmessage");
                // The unread count goes only to fragments that already exist. A fragment created
                // later does not receive this value.
                if (firstPageFragment != null) {
                    ((FirstPageFragment) firstPageFragment).setMessageNum(unreadmessageNum);
                }
                if (categoryFragment != null) {
                    ((NewCategoryFragment) categoryFragment).setMessageNum(unreadmessageNum);
                }
                if (myFragment != null) {
                    ((NewMyFragment) myFragment).setMessageNum(unreadmessageNum);
                }
            }
            // The cart reloads only when its fragment exists and is not being edited, so a refresh
            // never replaces unsaved edits.
            if (map.containsKey("refreshCart")) {
                // 购物车刷新
                if (cartFragment != null && !((CartFragment) cartFragment).getEditState()) {
                    ((CartFragment) cartFragment).getNetData();
                    ((CartFragment) cartFragment).markScrollTag();
                }
            }
            if (map.containsKey("darkText")) {
                // 搜索词更新
                String darkText = (String) map.get("darkText");
                // An empty search word falls back to the default hint text before it reaches the
                // first page.
                darkText = StringUtil.isEmpty(darkText) ? "搜索你想要的商品" : darkText;
                if (firstPageFragment != null) {
                    ((FirstPageFragment) firstPageFragment).refreshSearchHint(darkText);
                }
            }
        }
    }

    /**
     * Formats the cart badge from a string amount sent with what 1. Other what values hide the
     * badge.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String amount = (String) msg.obj;
                    // Empty, zero or negative amounts, and strings that do not parse, hide the
                    // badge. For example, "99.99" shows "¥99.99", "150.8" shows "¥150" because the
                    // value is floored, and "12000" shows "¥9999+".
                    if (StringUtil.isEmpty(amount)) {
                        cartNumTV.setVisibility(View.GONE);
                    } else {
                        try {
                            Double a = Double.valueOf(amount);

                            if (CommonTools.compareMoney(0.0, a) >= 0) {//不大于0
                                cartNumTV.setVisibility(View.GONE);
                            } else if (CommonTools.compareMoney(0.0, a) < 0 && CommonTools
                                .compareMoney(100.0, a) > 0) {//小于100 显示原金额
                                cartNumTV.setText("¥" + amount);
                                cartNumTV.setVisibility(View.VISIBLE);
                            } else if (CommonTools.compareMoney(9999.0, a) >= 0) {
                                cartNumTV.setText("¥" + (int) Math.floor(a));
                                cartNumTV.setVisibility(View.VISIBLE);
                            } else {//大于9999
                                cartNumTV.setText("¥9999+");
                                cartNumTV.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            cartNumTV.setVisibility(View.GONE);
                        }
                    }
                    break;

                default:
                    cartNumTV.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Drops any click that comes within 200 ms of the last accepted click. Dropped clicks do not
     * move the window. For example, with clicks at 1000, 1150 and 1250 ms, the 1150 click is
     * ignored and the 1250 click passes, because it is 250 ms after 1000.
     */
    public abstract class NoDoubleClickListener implements View.OnClickListener {

        /**
         * This timestamp belongs to each listener instance. Because one instance serves all five
         * tabs, a fast tap on one tab also blocks a tap on another.
         */
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > 200) {
                lastClickTime = currentTime;
                onNoDoubleClick(v);
            }
        }

        /**
         * Does nothing by default. Subclasses override it to receive the clicks that pass the
         * filter.
         */
        public void onNoDoubleClick(View view) {

        }
    }

    /**
     * Maps each tab's view id to its index in mTabArr before calling setSelectView. Unknown ids
     * are ignored.
     */
    View.OnClickListener clickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.activity_main_first_fragment_tab:
                    setSelectView(0);
                    break;
                case R.id.activity_main_category_fragment_tab:
                    setSelectView(1);
                    break;
                case R.id.activity_main_cart_fragment_tab:
                    setSelectView(2);
                    break;
                case R.id.activity_main_my_fragment_tab:
                    setSelectView(3);
                    break;
                case R.id.activity_life_fragment_tab:
                    setSelectView(4);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 设置当前显示的Tab
     *
     * @param index Tab下标
     */
    public void setSelectView(int index) {
        // Only indices below 5 are handled; for any larger value nothing changes. The analytics
        // event and the refresh of an existing fragment run on every call, including a reselect of
        // the current tab.
        if (index < 5) {
            View view = mTabArr.get(index);
            selectTab = index;
            if (mLastView != null) {
                mLastView.setSelected(false);
            }
            // The tab views are distinct, so indexOf(view) returns index itself.
            switch (mTabArr.indexOf(view)) {
                case 0:
                    ZhugeSDK.getInstance().track(getApplicationContext(), "首页", new JSONObject());
                    // On first creation, switch_area is sent with the search-hint request and then
                    // reset to 0. Later visits restore focus, reload data only when the fragment
                    // has flagged an update, and pick a new random hint.
                    if (firstPageFragment == null) {
                        firstPageFragment = new FirstPageFragment();
                        // 获取搜索关键词
                        SearchHintServiceManager.getInstance().getSearchHintData(switch_area);
                        switch_area = 0;
                    } else {
                        ((FirstPageFragment) firstPageFragment).requestFocus();
                        if (((FirstPageFragment) firstPageFragment).getUpdateFlag()) {
                            ((FirstPageFragment) firstPageFragment).getDataRequest();
                            ((FirstPageFragment) firstPageFragment).setUpdateFlag(false);
                        }
                        SearchHintServiceManager.getInstance().random();
                    }
                    displayFragment(firstPageFragment);
                    ((FirstPageFragment) firstPageFragment).checkVersion();
                    break;
                case 1:
                    ZhugeSDK.getInstance().track(getApplicationContext(), "分类页面", new JSONObject());
                    if (categoryFragment == null) {
                        categoryFragment = new NewCategoryFragment();

                    } else {
                        ((NewCategoryFragment) categoryFragment).refreshSearchHint();

                    }
                    displayFragment(categoryFragment);
                    break;
                case 2:
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("来源", "“购物车”tab");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(getApplicationContext(), "购物车页面", jsonObject);
                    if (cartFragment == null) {
                        cartFragment = new CartFragment();
                    }
                    // Reloads an existing, already added cart when arriving from another tab, or
                    // when reselecting it outside edit mode. Reselecting the cart while editing
                    // keeps the edits. A cart not yet added loads nothing here.
                    if (cartFragment.isAdded() && (mLastView != null && (mLastView.getId() != view.getId() || !((CartFragment) cartFragment).getEditState()))) {
                        ((CartFragment) cartFragment).getNetData();
                    }
                    displayFragment(cartFragment);
                    break;
                case 3:
                    ZhugeSDK.getInstance().track(getApplicationContext(), "我的页面", new JSONObject());
                    if (myFragment == null) {
                        myFragment = new NewMyFragment();
                    } else {
                        ((NewMyFragment) myFragment).sendRequestForNetData();
                    }
                    displayFragment(myFragment);
                    break;
                case 4:
                    ZhugeSDK.getInstance().track(getApplicationContext(), "服务页面", new JSONObject());
                    if (lifeFragment == null) {
                        lifeFragment = new LifeFragment();
                    }
                    displayFragment(lifeFragment);
                    break;
            }
            // mLastView is updated only after the switch, so the cart case above still sees the
            // previous tab.
            mLastView = view;
            view.setSelected(true);
        }
    }

    /**
     * Adds the fragment to the container only once, guarded by both isAdded and fragmentList. It
     * then shows the fragment and hides every other listed fragment. A fragment that is already
     * visible commits nothing. commitAllowingStateLoss lets a switch after the state has been
     * saved go through instead of throwing, at the cost of that change not being saved.
     */
    private synchronized void displayFragment(Fragment targetFragment) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (!targetFragment.isAdded()) {
            if (!fragmentList.contains(targetFragment)) {
                fragmentList.add(targetFragment);
                transaction.add(R.id.fragment_container, targetFragment);
            }
        }
        if (!targetFragment.isVisible()) {
            transaction.show(targetFragment);
            for (Fragment frag : fragmentList) {
                if (frag != targetFragment) {
                    transaction.hide(frag);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
        grantResults) {
        // An empty result array, as when a request is cancelled, is ignored.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        // Code 1 is the storage request from jump, case 5; on a grant it calls the first-page
        // fragment. Codes 2 and 3 only warn about a denied camera or phone permission. Other codes
        // go to the superclass.
        switch (requestCode) {
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ((FirstPageFragment) firstPageFragment).checkBundleListenerVersion();
                } else {
                    CommonTools.showToast("请到应用管理修改百世店加的文件存储权限!");
                }
                break;
            case 2:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("请到应用管理修改百世店加的相机权限!");
                }
                break;
            case 3:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("请到应用管理修改百世店加的打电话权限!");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Records the advert click with position 0 and with the online times only when they are
     * positive. For link types 0, 4, 6 and 7, it opens the target and sends the click record with
     * a link name. Type 10 opens the subject screen without sending a record, and other types open
     * nothing. zhugeIo runs afterwards for every type.
     */
    private void jumpToLinkType(AdviertisementChildModel child) {
        BannerRecordRequestModel bannerRecordRequestModel = new BannerRecordRequestModel();
        bannerRecordRequestModel.actionName = "adviertisement click";
        bannerRecordRequestModel.indexs = 0;
        bannerRecordRequestModel.links = child.linkType;
        if (child.onlineBeginTime > 0) {
            bannerRecordRequestModel.onlineTimeBegin = child.onlineBeginTime;
        }
        if (child.onlineEndTime > 0) {
            bannerRecordRequestModel.onlineTimeEnd = child.onlineEndTime;
        }
        switch (child.linkType) {
            case 0://H5
                Bundle webPageExtras = new Bundle();
                webPageExtras.putString("title", child.title);
                webPageExtras.putString("url", child.url);
                ActivityManager.getInstance().junmpTo(FirstPageBannerHActivity.class, false, webPageExtras);
                // An empty url is recorded under the fixed name "H5页面" rather than as an empty
                // link.
                if (!StringUtil.isEmpty(child.url)) {
                    bannerRecordRequestModel.linksname = child.url;
                } else {
                    bannerRecordRequestModel.linksname = "H5页面";
                }
                BannerNumRecordService bannerNumRecordService = new BannerNumRecordService();
                bannerNumRecordService.sendRequest(bannerRecordRequestModel);
                break;
            case 4:
                Bundle searchExtras = new Bundle();
                searchExtras.putString("keyWord", child.keywords);
                searchExtras.putString("sourcePage", EnumBuriedPoint.ADVIERTISEMENT.source);
                ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, searchExtras);
                bannerRecordRequestModel.linksname = child.keywords;
                BannerNumRecordService bannerNumRecordService1 = new BannerNumRecordService();
                bannerNumRecordService1.sendRequest(bannerRecordRequestModel);
                break;
            case 6://宣传页
                Bundle propagandaExtras = new Bundle();
                propagandaExtras.putString("title", child.title);
                propagandaExtras.putLong("id", child.propagandisticPageId);
                ActivityManager.getInstance().junmpTo(FirstPagePropagandaActivity.class, false, propagandaExtras);
                bannerRecordRequestModel.linksname = child.title;
                BannerNumRecordService bannerNumRecordService2 = new BannerNumRecordService();
                bannerNumRecordService2.sendRequest(bannerRecordRequestModel);
                break;
            case 7://领券中心
                Bundle couponCenterExtras = new Bundle();
                couponCenterExtras.putString("sourcePage", EnumBuriedPoint.HOME_BIG_BANNER.source);
                ActivityManager.getInstance().junmpTo(CouponCenterActivity.class, false, couponCenterExtras);
                bannerRecordRequestModel.linksname = "领券中心";
                BannerNumRecordService bannerNumRecordService3 = new BannerNumRecordService();
                bannerNumRecordService3.sendRequest(bannerRecordRequestModel);
                break;
            case 10:
                Bundle subjectExtras = new Bundle();
                subjectExtras.putString("name", child.newSubjectActivityName);
                subjectExtras.putString("url", child.newSubjectActivityUrl);
                // A date range is added only when both the begin and end times are positive. It
                // has the form begin date, a dash, then end date.
                if (child.onlineEndTime > 0 && child.onlineBeginTime > 0) {
                    subjectExtras.putString("time", TimeUtil.getTime(child.onlineBeginTime, TimeUtil.DATE_FORMAT_DATE) +
                        "-" + TimeUtil.getTime(child.onlineEndTime, TimeUtil.DATE_FORMAT_DATE));
                }
                subjectExtras.putString("source", EnumBuriedPoint.ADVIERTISEMENT.source);
                // The position is always "0", because indexs was set to 0 above.
                subjectExtras.putString("position", "" + bannerRecordRequestModel.indexs);
                subjectExtras.putLong("onlineEndTime", child.onlineEndTime);
                subjectExtras.putLong("onlineBeginTime", child.onlineBeginTime);
                ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, subjectExtras);
                break;
        }
        //跳转后，发送广告入口点击数据
        zhugeIo(child);
    }

    /**
     * 发送广告入口信息
     *
     * @param child 广告入口信息
     */
    private void zhugeIo(AdviertisementChildModel child) {
        // Types below -1, above 11, or equal to 10 send no event. Types from -1 to 11 without a
        // case, such as 5, send only the position field, with value 0.
        if (child.linkType < -1 || child.linkType == 10 || child.linkType > 11) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // The advert position is always 0 here, matching the indexs value set in
            // jumpToLinkType.
            object.put("位置", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        switch (child.linkType) {
            case 0://url跳转
                try {
                    String linkName = "";
                    // An empty url is sent under the placeholder name "H5页面", just as in the click
                    // record.
                    if (StringUtil.isEmpty(child.url)) {
                        linkName = "H5页面";
                    } else {
                        linkName = child.url;
                    }
                    object.put("跳转链接", "url跳转");
                    object.put("链接名称", linkName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 4://关键字
                try {
                    String linkName = "";
                    if (StringUtil.isEmpty(child.keywords)) {
                        linkName = "关键字";
                    } else {
                        linkName = child.keywords;
                    }
                    object.put("跳转链接", "关键字");
                    object.put("链接名称", linkName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 6://宣传页
                try {
                    String linkName = "";
                    if (StringUtil.isEmpty(child.title)) {
                        linkName = "宣传页面";
                    } else {
                        linkName = child.title;
                    }
                    object.put("跳转链接", "宣传页面跳转");
                    object.put("链接名称", linkName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 7://领券中心
                try {
                    object.put("跳转链接", "领券中心");
                    object.put("链接名称", "领券中心");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 11://加盟
                try {
                    object.put("链接名称", "加盟百世邻里");
                    object.put("跳转链接", "加盟百世邻里");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;

        }
        // The event is sent with the application context, so it does not hold on to this activity.
        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "广告页", object);
    }

    /**
     * Returns the bound cart tab layout, which is null after unbind.
     */
    public View getCartView() {
        return   activityMainCartFragmentTab;
    }
}
