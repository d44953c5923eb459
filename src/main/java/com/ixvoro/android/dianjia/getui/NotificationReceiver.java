/*
 * Handles taps on the notifications posted by BestIntentService, whose intents carry one of six
 * action strings plus extras. When the app is in the foreground, it navigates straight to an
 * in-app route through ActivityStack, using navigateToActivity for activity links and
 * navigateToOrderPage for life and order land types. Otherwise it starts the package's launch
 * activity in a new task and packs the same keys into a Bundle under the extra "notification",
 * leaving the routing to the launched screen.
 */
package com.ixvoro.android.dianjia.getui;

import analytics.event.PageName;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.H5PageBasicData;
import com.ixvoro.reslibrary.resp.PushMessageActivtyModel;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The foreground check decides between routing inside the running app and relaunching it
        // with the routing data attached.
        if (AppUtils.isAppInForeground(context)) {
            if ("messageCenter".equals(intent.getAction())) {
                ActivityStack.getInstance().navigate("/home/message/notice", null);
            } else if ("messageActivity".equals(intent.getAction())) {
                // Reads back the Serializable model that BestIntentService attached under the same
                // key as the action.
                PushMessageActivtyModel activtyModel = (PushMessageActivtyModel) intent
                        .getSerializableExtra("messageActivity");
                navigateToActivity(activtyModel);
            } else if ("messageBenefit".equals(intent.getAction())) {
                ActivityStack.getInstance().navigate("/my/coupon/mycoupon", null);
            } else if ("messageLife".equals(intent.getAction())) {
                // Life and order taps share one router keyed by landType; a missing extra gives 0,
                // which matches no case, so nothing opens.
                int landType = intent.getIntExtra("messageLife", 0);
                navigateToOrderPage(landType, intent);
            } else if ("messageOrder".equals(intent.getAction())) {
                int landType = intent.getIntExtra("messageOrder", 0);
                navigateToOrderPage(landType, intent);
            }
        } else {
            // NEW_TASK is required because a receiver's context is not an Activity;
            // RESET_TASK_IF_NEEDED lets an existing task be reset when it is brought to the front.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.ixvoro.android.dianjia");
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            if ("messageCenter".equals(intent.getAction())) {
                Bundle messageCenterBundle = new Bundle();
                // The value is empty; only the presence of the key tells the launched screen which
                // kind of message was tapped.
                messageCenterBundle.putString("messageCenter", "");
                launchIntent.putExtra("notification", messageCenterBundle);
                context.startActivity(launchIntent);
            } else if ("messageActivity".equals(intent.getAction())) {
                Bundle messageActivityBundle = new Bundle();
                messageActivityBundle.putSerializable("messageActivity",
                        intent.getSerializableExtra("messageActivity"));
                launchIntent.putExtra("notification", messageActivityBundle);
                context.startActivity(launchIntent);
            } else if ("messageBenefit".equals(intent.getAction())) {
                Bundle messageBenefitBundle = new Bundle();
                messageBenefitBundle.putString("messageBenefit", "");
                launchIntent.putExtra("notification", messageBenefitBundle);
                context.startActivity(launchIntent);
            } else if ("messageLife".equals(intent.getAction())) {
                Bundle messageLifeBundle = new Bundle();
                messageLifeBundle.putInt("messageLife", intent.getIntExtra("messageLife", 0));
                launchIntent.putExtra("notification", messageLifeBundle);
                context.startActivity(launchIntent);
            } else if ("messageOrder".equals(intent.getAction())) {
                Bundle messageOrderBundle = new Bundle();
                // Codes are copied under the same land-type rule the sender used, so orderCode
                // goes only with 5 and returnCode only with 6.
                int landType = intent.getIntExtra("messageOrder", 0);
                messageOrderBundle.putInt("messageOrder", landType);
                if (5 == landType) {
                    messageOrderBundle.putString("orderCode", intent.getStringExtra("orderCode"));
                }
                if (6 == landType) {
                    messageOrderBundle.putString("returnCode", intent.getStringExtra("returnCode"));
                }
                launchIntent.putExtra("notification", messageOrderBundle);
                context.startActivity(launchIntent);
            } else if ("messageExhibition".equals(intent.getAction())) {
                Bundle messageExhibitionBundle = new Bundle();
                // The bundle holds no keys, so only the presence of the notification extra reaches
                // the launched screen.
                launchIntent.putExtra("notification", messageExhibitionBundle);
                context.startActivity(launchIntent);
            }
        }
    }

    public void navigateToActivity(PushMessageActivtyModel activtyModel) {
        // notificationLinkType picks the destination; values without a case, such as 1 to 3, 8 or
        // 9, open nothing.
        switch (activtyModel.notificationLinkType) {
            case 0://H5页面
                Bundle h5Bundle = new Bundle();
                // The H5 page takes its arguments as one JSON string under the key data, built
                // from the model's URL and title.
                H5PageBasicData data = new H5PageBasicData();
                data.url = activtyModel.h5Url;
                data.title= activtyModel.h5Title;
                data.widgetType=1;
                h5Bundle.putString("data", GsonUtils.toJson(data));
                ActivityStack.getInstance().navigate("/home/h5", h5Bundle);
                break;
            case 4://搜索结果页
                Bundle searchBundle = new Bundle();
                searchBundle.putString("keyword", activtyModel.keywords);
                searchBundle.putString("sourcePage", PageName.MESSAGE_PUSH.label);
                ActivityStack.getInstance().navigateToRoute("/category/search/result", searchBundle, false);
                break;
            case 5://存储权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The permission request is made against MainActivity from the activity stack;
                    // if it isn't there, a bottom toast asks the user to log in first, and nothing
                    // is requested.
                    Activity topActivity = ActivityStack.getInstance().getActivity(MainActivity.class);
                    if (topActivity == null) {
                        AppUtils.showBottomToast("请先登录");
                    } else {
                        // Requests write access only when it is not already granted, using request
                        // code 1; below API 23 the permission is granted at install time, so this
                        // case does nothing there.
                        if (ContextCompat.checkSelfPermission(topActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(topActivity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    }
                }
                break;
            case 6://宣传页
                Bundle propagandaBundle = new Bundle();
                // The page id is passed as a long under propagandaId.
                propagandaBundle.putLong("propagandaId", activtyModel.propagandisticPageId);
                ActivityStack.getInstance().navigate("/home/propaganda", propagandaBundle);
                break;
            case 7://领券中心
                Bundle couponBundle = new Bundle();
                couponBundle.putString("sourcePage", PageName.MESSAGE_PUSH.label);
                ActivityStack.getInstance().navigate("/home/coupon/center", couponBundle);
                break;
            case 10://新品专题
                Bundle topicBundle = new Bundle();
                // Unlike case 0, this H5 data leaves widgetType unset and goes through
                // navigateToRoute.
                H5PageBasicData topicData = new H5PageBasicData();
                topicData.url = activtyModel.newSubjectActivityUrl;
                topicData.title = activtyModel.newSubjectActivityName;
                topicBundle.putString("data", GsonUtils.toJson(topicData));
                ActivityStack.getInstance().navigateToRoute("/home/h5", topicBundle, false);
                break;
        }
    }

    public void navigateToOrderPage(int landType, Intent intent) {
        // Land types 2 to 6 each open one page; any other value, including the default 0, does
        // nothing.
        switch (landType) {
            case 2:
                ActivityStack.getInstance().navigate("/my/wallet/change_record", null);
                break;
            case 3:
                ActivityStack.getInstance().navigate("/home/message/order", null);
                break;
            case 4:
                ActivityStack.getInstance().navigate("/home/message/life", null);
                break;
            case 5:
                Bundle detailBundle = new Bundle();
                // The code is read from the tapped intent; it is present only when the sender
                // attached it, which it does for order messages of land type 5.
                detailBundle.putString("orderCode", intent.getStringExtra("orderCode"));
                ActivityStack.getInstance().navigate("/my/order/detail", detailBundle);
                break;
            case 6:
                Bundle returnPageBundle = new Bundle();
                returnPageBundle.putString("returnCode", intent.getStringExtra("returnCode"));
                ActivityStack.getInstance().navigate("/my/order/returndetail", returnPageBundle);
                break;

        }
    }
}
