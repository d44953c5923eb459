/*
 * Receives events from the push SDK and turns pass-through messages into system notifications.
 * onReceiveMessageData acknowledges each message and appends its text to the shared messageLog. It
 * then decodes a PushModel whose type picks a content model and an action string, and hands an
 * Intent aimed at NotificationReceiver to showNotification, which wraps it in a broadcast
 * PendingIntent. The action strings and extras written here are the ones NotificationReceiver
 * reads back when the notification is tapped. onReceiveClientId separately uploads a changed
 * client id for a logged-in user and stores it once the server accepts it.
 */
package com.ixvoro.android.dianjia.getui;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.settings.AppSettings;
import app.util.GsonUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.PushMessageActivtyModel;
import com.ixvoro.reslibrary.resp.PushMessageCenterModel;
import com.ixvoro.reslibrary.resp.PushMessageLifeModel;
import com.ixvoro.reslibrary.resp.PushMessageOrderModel;
import com.ixvoro.reslibrary.resp.PushModel;
import com.ixvoro.reslibrary.resp.UserResp;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import okhttp3.ResponseBody;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * 消息接收服务
 */

public class BestIntentService extends GTIntentService {
    /**
     * Holds the text of every received payload, one per line, for the life of the process; it is
     * static and public, and nothing in this class trims or clears it.
     */
    public static StringBuilder messageLog = new StringBuilder();

    /**
     * Used both as the builder's channel id and as the id and visible name of the channel created
     * on API 26+, so the two must stay equal.
     */
    private static final String CHANNEL_ID = "dianjia";

    /**
     * On API 26+ every pushed message is posted to the one shared channel named "dianjia".
     */
    private void showNotification(Context context, String notificationId, String title, String content, Intent intent) {
        NotificationCompat.Builder notificationBuilder;
        notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.thumb_icon)
                .setContentTitle(title)
                .setContentText(content);
        notificationBuilder.setTicker("New message");
        // Auto-cancel removes the notification once it is tapped, after its PendingIntent fires.
        notificationBuilder.setAutoCancel(true);
        // A fixed locale keeps the digits ASCII so Long.parseLong below can read them.
        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss", Locale.CHINA);
        Calendar now = Calendar.getInstance();
        String nowDate = sdf.format(now.getTime());
        // Example: 03-15 14:25:30.250 gives 315142530 * 1000 + 250 = 315142530250, which is then
        // narrowed to an int.
        int notifyId = (int) (Long.parseLong(nowDate) * 1000 + now.get(Calendar.MILLISECOND));
        // The timestamp id doubles as the request code, so notifications posted at different
        // moments get distinct PendingIntents; FLAG_UPDATE_CURRENT only matters if two ids
        // collide, when the newer intent's extras replace the older ones.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not reset the user's settings for it, so
        // doing this on every message keeps the channel present without overriding those settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "dianjia", android.app.NotificationManager.IMPORTANCE_HIGH);
            if (mNotifyMgr != null) {
                mNotifyMgr.createNotificationChannel(mChannel);
            }
        }
        Notification notification = notificationBuilder.build();
        // Assigning defaults after build overrides whatever defaults the builder set, leaving only
        // the default sound; on API 26+ the channel's settings decide the sound instead.
        notification.defaults = Notification.DEFAULT_SOUND;
        if (mNotifyMgr != null) {
            // Posts under the same id used as the PendingIntent's request code; a new id each time
            // means messages stack rather than replace one another.
            mNotifyMgr.notify(notifyId, notification);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // The stored user JSON is decoded on every call; a null result or a null token means no
        // one is logged in, and nothing is sent.
        UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(),UserResp.class);
        //当用户登录的情况下并且clientId发生变化的情况下才将clientId提交到服务器
        if (!TextUtils.isEmpty(clientId) && !clientId.equals(AppSettings.getInstance().getClientId()) &&
                userResp!=null && userResp.token!=null) {
            // The id is saved only after the server accepts it, so a failed upload is tried again
            // the next time the id is received.
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", clientId);
            // The request body carries only the cid key; onFailure does nothing, so the stored id
            // keeps its old value.
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().bindClientId(params)).subscribe(
                    new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                        @Override
                        public void onFailure(NetworkFailure failure) {

                        }

                        @Override
                        public void onSuccess(ResponseBody data) {
                            AppSettings.getInstance().setClientId(clientId);
                        }
                    }
            );
        }
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    /**
     * 收透传消息回调
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        String taskid = gtTransmitMessage.getTaskId();
        String messageid = gtTransmitMessage.getMessageId();
        byte[] payload = gtTransmitMessage.getPayload();
        // Feedback is reported for every message, before the payload is checked, so even a message
        // with no payload is acknowledged.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        if (payload != null) {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String content = new String(payload);
            messageLog.append(content);
            messageLog.append("\n");
            PushModel model = GsonUtils.fromJson(content, PushModel.class);
            // model.content is itself JSON and is parsed a second time into the model that matches
            // the type; types other than 0 to 5 are logged but post nothing.
            switch (model.type) {
                case 0://消息中心
                    // Only the action is sent; the receiver routes on the action alone.
                    PushMessageCenterModel messageCenterModel = GsonUtils.fromJson(model.content,
                            PushMessageCenterModel.class);
                    Intent messageCenterIntent = new Intent(context, NotificationReceiver.class);
                    messageCenterIntent.setAction("messageCenter");
                    showNotification(context, messageid, messageCenterModel.notificationTitle,
                            messageCenterModel.notificationContent, messageCenterIntent);
                    break;
                case 1://app活动
                    PushMessageActivtyModel activtyModel = GsonUtils.fromJson(model.content,
                            PushMessageActivtyModel.class);
                    Intent activityIntent = new Intent(context, NotificationReceiver.class);
                    // The whole activity model travels as a Serializable extra, since the receiver
                    // needs its link type and link fields to choose a page.
                    activityIntent.putExtra("messageActivity", activtyModel);
                    activityIntent.setAction("messageActivity");
                    showNotification(context, messageid, activtyModel.notificationTitle,
                            activtyModel.notificationContent, activityIntent);
                    break;
                case 2://优惠专区
                    // Coupon messages share the message-center model shape and differ from case 0
                    // only in the action they set.
                    PushMessageCenterModel couponModel = GsonUtils.fromJson(model.content,
                            PushMessageCenterModel.class);
                    Intent couponIntent = new Intent(context, NotificationReceiver.class);
                    couponIntent.setAction("messageBenefit");
                    showNotification(context, messageid, couponModel.notificationTitle,
                            couponModel.notificationContent, couponIntent);
                    break;
                case 3://生活消息
                    PushMessageLifeModel lifeModel = GsonUtils.fromJson(model.content,
                            PushMessageLifeModel.class);
                    Intent lifeIntent = new Intent(context, NotificationReceiver.class);
                    // Only landType is forwarded; the receiver maps it to a page.
                    lifeIntent.putExtra("messageLife", lifeModel.landType);
                    lifeIntent.setAction("messageLife");
                    showNotification(context, messageid, lifeModel.notificationTitle,
                            lifeModel.notificationContent, lifeIntent);
                    break;
                case 4://订单消息
                    PushMessageOrderModel orderModel = GsonUtils.fromJson(model.content,
                            PushMessageOrderModel.class);
                    Intent orderIntent = new Intent(context, NotificationReceiver.class);
                    orderIntent.putExtra("messageOrder", orderModel.landType);
                    // Codes are attached only for the two land types whose pages need them: 5
                    // carries orderCode and 6 carries returnCode, matching what
                    // NotificationReceiver reads for those types.
                    if (orderModel.landType == 5) {
                        orderIntent.putExtra("orderCode", orderModel.orderCode);
                    }
                    if (orderModel.landType == 6) {
                        orderIntent.putExtra("returnCode", orderModel.returnCode);
                    }
                    orderIntent.setAction("messageOrder");
                    showNotification(context, messageid, orderModel.notificationTitle,
                            orderModel.notificationContent, orderIntent);
                    break;
                case 5://展会
                    PushMessageCenterModel exhibitionModel = GsonUtils.fromJson(model.content, PushMessageCenterModel.class);
                    Intent exhibitionIntent = new Intent(context, NotificationReceiver.class);
                    // The exhibition intent carries no extras beyond its action.
                    exhibitionIntent.setAction("messageExhibition");
                    showNotification(context, messageid, exhibitionModel.notificationTitle,
                            exhibitionModel.notificationContent, exhibitionIntent);
                    break;
            }
        }
    }

    /**
     * 通知消息到达回调
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    /**
     * 通知消息被点击回调
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }
}
