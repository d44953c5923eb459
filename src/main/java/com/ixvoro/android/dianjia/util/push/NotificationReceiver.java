/*
 * Routes taps on push notifications to the matching screen. When the app process is alive,
 * onReceive maps the intent action to an ActivityManager jump. It uses jumpTo for numeric life and
 * order types and jump for activity messages, which are keyed by notificationLinkType. Otherwise
 * it starts the app through its launch intent and packs the notification data into a
 * "notification" bundle extra for the launched app to route. Actions not listed here are ignored
 * in both branches.
 */
package com.ixvoro.android.dianjia.util.push;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.react.ReactActiveModel;
import com.ixvoro.android.dianjia.model.response.PushMessageActivtyModel;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.first.CouponCenterActivity;
import com.ixvoro.android.dianjia.view.first.FirstPageBannerHActivity;
import com.ixvoro.android.dianjia.view.first.FirstPagePropagandaActivity;
import com.ixvoro.android.dianjia.view.first.NewSubjectActivity;
import com.ixvoro.android.dianjia.view.first.NewYearActivity;
import com.ixvoro.android.dianjia.view.life.ylx.YlxOrderManageActivity;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.message.DianjiaNoticeActivity;
import com.ixvoro.android.dianjia.view.my.message.LifeMessageActivity;
import com.ixvoro.android.dianjia.view.my.message.MyBenefitInfoActivity;
import com.ixvoro.android.dianjia.view.my.message.OrderMessageActivity;
import com.ixvoro.android.dianjia.view.my.wallet.BalanceChangeRecordActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.view.react.ReactNativeActivity;

import java.io.File;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //点击通知，应用仍在运行，直接跳转到对应页面
        if (CommonTools.isAppAlive(context)) {
            // Each action is compared with the literal on the left, so an intent without an action
            // falls through every branch and opens nothing.
            if ("messageCenter".equals(intent.getAction())) {
                ActivityManager.getInstance().junmpTo(DianjiaNoticeActivity.class, false, null);
            } else if ("messageActivity".equals(intent.getAction())) {
                // The extra must hold a PushMessageActivtyModel, because jump reads its fields
                // directly.
                jump((PushMessageActivtyModel) intent.getSerializableExtra("messageActivity"));
            } else if ("messageBenefit".equals(intent.getAction())) {
                ActivityManager.getInstance().junmpTo(MyBenefitInfoActivity.class, false, null);
            } else if ("messageLife".equals(intent.getAction())) {
                // A missing extra yields 0, which jumpTo does not handle, so no screen opens.
                jumpTo(intent.getIntExtra("messageLife", 0));
            } else if ("messageOrder".equals(intent.getAction())) {
                jumpTo(intent.getIntExtra("messageOrder", 0));
            }
        } else {
            //点击通知，应用未运行，启动应用并携带通知信息
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.ixvoro.android.dianjia");
            // NEW_TASK is required to start an activity from a receiver's context, and
            // RESET_TASK_IF_NEEDED lets the system reset the app's task when it is brought to the
            // front.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            if ("messageCenter".equals(intent.getAction())) {
                Bundle bundle = new Bundle();
                // Only the key carries meaning here: center and benefit messages store an empty
                // string, so the key alone identifies the message type.
                bundle.putString("messageCenter", "");
                launchIntent.putExtra("notification", bundle);
                context.startActivity(launchIntent);
            } else if ("messageActivity".equals(intent.getAction())) {
                Bundle bundle = new Bundle();
                // The whole message model is passed on unchanged inside the bundle.
                bundle.putSerializable("messageActivity", intent.getSerializableExtra("messageActivity"));
                launchIntent.putExtra("notification", bundle);
                context.startActivity(launchIntent);
            } else if ("messageBenefit".equals(intent.getAction())) {
                Bundle bundle = new Bundle();
                bundle.putString("messageBenefit", "");
                launchIntent.putExtra("notification", bundle);
                context.startActivity(launchIntent);
            } else if ("messageLife".equals(intent.getAction())) {
                Bundle bundle = new Bundle();
                bundle.putInt("messageLife", intent.getIntExtra("messageLife", 0));
                launchIntent.putExtra("notification", bundle);
                context.startActivity(launchIntent);
            } else if ("messageOrder".equals(intent.getAction())) {
                Bundle bundle = new Bundle();
                bundle.putInt("messageOrder", intent.getIntExtra("messageOrder", 0));
                launchIntent.putExtra("notification", bundle);
                context.startActivity(launchIntent);
            } else if ("messageExhibition".equals(intent.getAction())) { // 目前不作意会处理,直接跳转首页。
                Bundle bundle = new Bundle();
                launchIntent.putExtra("notification", bundle);
                context.startActivity(launchIntent);
            }
        }
    }

    /**
     * 按消息类型跳转到对应页面
     *
     * @param type 消息类型
     */
    private void jumpTo(int type) {
        // Types 1 to 4 open the order manage, balance change record, order message and life
        // message screens; any other value, including the default 0, is ignored.
        switch (type) {
            case 1:
                ActivityManager.getInstance().junmpTo(YlxOrderManageActivity.class, false, null);
                break;
            case 2:
                ActivityManager.getInstance().junmpTo(BalanceChangeRecordActivity.class, false, null);
                break;
            case 3:
                ActivityManager.getInstance().junmpTo(OrderMessageActivity.class, false, null);
                break;
            case 4:
                ActivityManager.getInstance().junmpTo(LifeMessageActivity.class, false, null);
                break;
        }
    }

    /**
     * 活动信息跳转
     *
     * @param activtyModel 消息信息
     */
    private void jump(PushMessageActivtyModel activtyModel) {
        // Link types 1 to 3 and any value above 10 have no case, so such messages open nothing.
        switch (activtyModel.notificationLinkType) {
            case 0://跳转到H5页面
                Bundle bundle = new Bundle();
                bundle.putString("title", activtyModel.h5Title);
                bundle.putString("url", activtyModel.h5Url);
                // The message's H5 title and URL are passed to the banner web screen.
                ActivityManager.getInstance().junmpTo(FirstPageBannerHActivity.class, false, bundle);
                break;
            case 4://跳转到搜索页
                Bundle searchBundle = new Bundle();
                searchBundle.putString("keyWord", activtyModel.keywords);
                // The source tag marks this search as started from a message push.
                searchBundle.putString("sourcePage", EnumBuriedPoint.MESSAGE_PUSH.source);
                ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, searchBundle);
                break;
            case 5:// 跳转到React Native活动页
                // From Android 6.0 onward, storage access needs a runtime grant. MainActivity,
                // looked up among the tracked activities, is the activity used to check and
                // request it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Activity mainActivity = ActivityManager.getInstance().getActivityInList(MainActivity.class);
                    if (mainActivity == null) {
                        CommonTools.showToast("请先登录");
                        return;
                    }
                    int permission = ContextCompat.checkSelfPermission(mainActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        // 如果应用没有获得对应权限,则申请获得
                        ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        // After the request, this tap opens nothing; the user must tap the
                        // notification again once the permission is granted.
                        return;
                    }
                }
                // 本地不存在js内容，则不进行跳转。
                File jsBundleFile = new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE);
                if (!jsBundleFile.exists()) {
                    CommonTools.showToast("资源加载中，请稍后再试");
                    return;
                }
                ReactActiveModel data = new ReactActiveModel();
                // Without a logged-in user model, the token stays unset in the JSON.
                if (Config.getInstance().getUserModel() != null) {
                    data.token = Config.getInstance().getUserModel().token; // 用户token
                }
                // 购物车金额显示
                String shoppingCarAmount = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
                String num = "";
                if (StringUtil.isEmpty(shoppingCarAmount)) {
                    num = "";
                } else {
                    // The cart total is formatted by the thresholds below. For example, "56.5"
                    // gives "¥56.5", "100" gives "¥100", "123.7" is floored to "¥123", "9999"
                    // gives "¥9999", "10000" gives "¥9999+", and "0" or a negative total gives an
                    // empty string.
                    try {
                        double amount = Double.valueOf(shoppingCarAmount);
                        if (CommonTools.compareMoney(0, amount) >= 0) { // 购物车总金额为0或小于0
                            num = "";
                        } else if (CommonTools.compareMoney(0, amount) < 0 &&
                                CommonTools.compareMoney(100, amount) > 0) { // 小于100直接显示金额
                            num = "¥" + shoppingCarAmount;
                        } else if (CommonTools.compareMoney(9999, amount) >= 0) { // 100到9999之间取整显示
                            num = "¥" + (int) Math.floor(amount);
                        } else { // 大于9999显示9999+
                            num = "¥9999+";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                data.num = num;
                data.subjectActivityId = activtyModel.subjectActivityId;
                Bundle reactBundle = new Bundle();
                // The React page receives the token, the formatted amount and the subject activity
                // id as one JSON string under the "data" key.
                reactBundle.putString("data", JsonUtil.toJson(data)); // react页面需要的值
                ActivityManager.getInstance().junmpTo(ReactNativeActivity.class, false, reactBundle);
                break;
            case 6://跳转到营销页
                Bundle propagandaBundle = new Bundle();
                propagandaBundle.putLong("id", activtyModel.propagandisticPageId);
                ActivityManager.getInstance().junmpTo(FirstPagePropagandaActivity.class, false, propagandaBundle);
                break;
            case 7://跳转到优惠券中心
                ActivityManager.getInstance().junmpTo(CouponCenterActivity.class, false, null);
                break;
            case 8://年货节海报
            case 9://年货节二级h5
                Bundle newYearBundle = new Bundle();
                newYearBundle.putString("name", activtyModel.festivalActivityName);
                newYearBundle.putString("url", activtyModel.festivalActivityUrl);
                // Types 8 and 9 open the same screen, which gets the link type as activeType to
                // tell the poster apart from the secondary H5 page.
                newYearBundle.putInt("activeType", activtyModel.notificationLinkType);
                ActivityManager.getInstance().junmpTo(NewYearActivity.class, false, newYearBundle);
                break;
            case 10:
                // Type 10 opens NewSubjectActivity with the subject activity's name and URL.
                Bundle subjectBundle = new Bundle();
                subjectBundle.putString("name", activtyModel.newSubjectActivityName);
                subjectBundle.putString("url", activtyModel.newSubjectActivityUrl);
                ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, subjectBundle);
                break;
        }
    }
}
