/*
 * Shows one promotional page, fetched by an id passed in the launch bundle, and lets the user
 * share it to WeChat. onBundleReceive sends the request, and its success callback stores the
 * response in propagandaResp, sets the toolbar title and either loads the image or shows the empty
 * view. onCreate binds the views and wires the back button and the share corner, whose popup calls
 * shareToWeChat with a timeline or chat scene. shareToWeChat reads propagandaResp, so a share
 * attempted before a successful response only shows an error toast.
 */
package com.ixvoro.business_home.h5;

import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.BitmapUtils;
import app.util.AppUtils;
import app.log.AppLogger;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_home.headline.HeadlineSharePopup;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.PropagandaResp;
import com.ixvoro.toolbox.multimedia.image.ImageLoaders;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Locale;

@Route(path = "/home/propaganda")
public class PropagandaActivity extends BaseActivity {

    /**
     * Taken from the bundle and sent to the server under the key propagandisticPageId.
     */
    private long propagandaId;
    /**
     * Null until the first successful response; shareToWeChat reads its title, image URL and share
     * URL.
     */
    private PropagandaResp propagandaResp;
    //----------view----------
    @BindView(ResourceIds.activity_propaganda_empty)
    LinearLayout llEmpty;
    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_propaganda_image)
    ImageView ivPropaganda;
    @BindView(ResourceIds.activity_propaganda_right_corner_cl_share)
    ConstraintLayout clShare;

    @Override
    protected void onMsgReceive(Bundle msg) {

    }

    @Override
    protected void onBundleReceive(Bundle msg) {
        // With no bundle nothing is requested and the page keeps its initial layout.
        if (msg == null) {
            return;
        }

        // Without the propagandaId key no request is made, so getLong is only read when the key
        // exists.
        if (msg.containsKey("propagandaId")) {
            propagandaId = msg.getLong("propagandaId");

            HashMap<String, Object> req = new HashMap<>();
            req.put("propagandisticPageId", propagandaId);
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getPropagandaPage(req))
                    .subscribe(new NetworkSubscriber<PropagandaResp, NetworkFailure>() {
                        @Override
                        public void onSuccess(PropagandaResp response) {
                            // A finishing activity or a null response is only logged, and
                            // propagandaResp keeps its previous value.
                            if (isFinishing() || response == null) {
                                AppLogger.logError("宣传页发生了异常信息");
                                return;
                            }

                            propagandaResp = response;
                            toolbar.setTitle(response.title);
                            // enable picks between loading the image and showing the empty
                            // placeholder; the title is set and the response kept either way, so
                            // sharing still works when disabled if imageUrl is present.
                            if (response.enable) {
                                llEmpty.setVisibility(View.GONE);
                                BestImageLoader.create(new NoAnimationImageLoader(PropagandaActivity.this)).load(response.imageUrl, ivPropaganda);
                            } else {
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(NetworkFailure error) {
                            // Failures are only logged; the views and propagandaResp stay as they
                            // were.
                            AppLogger.logError("宣传页加载错误：" + error.detail);
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_propaganda);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the top entry of the app's ActivityStack instead of calling finish()
                // on this activity directly.
                ActivityStack.getInstance().finishTop();
            }
        });
        clShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeadlineSharePopup popup = HeadlineSharePopup.create(PropagandaActivity.this);
                popup.setListener(new HeadlineSharePopup.ShareCallback() {
                    @Override
                    public void onWeChatClick() {
                        if (!AppUtils.isWxInstalled(PropagandaActivity.this)) {
                            AppUtils.showBottomToast("请您先安装微信客户端");
                        }
                        // The WeChat button shares to the timeline scene, while the friends button
                        // below shares to a chat session.
                        shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                    }

                    @Override
                    public void onFriendsClick() {
                        if (!AppUtils.isWxInstalled(PropagandaActivity.this)) {
                            AppUtils.showBottomToast("请您先安装微信客户端");
                        }
                        shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                    }
                });
                popup.showAt(clShare);
            }
        });
    }

    // region - WeChat
    private void shareToWeChat(int scene) {
        // Without a response or an image URL there is nothing to build the thumbnail from, so the
        // Glide load below is skipped.
        if (propagandaResp == null || TextUtils.isEmpty(propagandaResp.imageUrl)) {
            AppUtils.showBottomToast("加载异常，请返回重试");
            return;
        }

        // the page image is loaded as a small bitmap for the share thumbnail
        ImageLoaders.getRequestManager(this)
                .asBitmap()
                .load(propagandaResp.imageUrl)
                .centerCrop()
                .into(new SimpleTarget<Bitmap>(50, 50) {

                    // Runs only once Glide has produced the 50x50 center-cropped bitmap; if the
                    // load fails, nothing is sent.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = propagandaResp.shareUrl;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = propagandaResp.title;
                        msg.description = "我在示例商城发现一个不错的活动，赶快来看看吧！";
                        // The thumbnail goes into the message as bytes of that small 50x50 bitmap.
                        msg.thumbData = BitmapUtils.toByteArray(resource, false);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The tag is "webpage" plus the current milliseconds, e.g. webpage123456,
                        // so shares started in different milliseconds get different ids.
                        req.transaction = String.format(Locale.CHINA, "webpage%d", System.currentTimeMillis());
                        req.message = msg;
                        req.scene = scene;
                        // Each share creates a new API instance with the app id and uses it for
                        // this one request.
                        IWXAPI api = WXAPIFactory.createWXAPI(PropagandaActivity.this, "YOUR_WECHAT_APP_ID");
                        api.sendReq(req);
                    }
                });
    }
    // endregion
}
