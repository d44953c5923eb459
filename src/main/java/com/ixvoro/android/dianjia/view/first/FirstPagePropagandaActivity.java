/*
 * Shows one promotional page fetched by id and lets the user share it to WeChat. The id and a
 * first title arrive through onReceiveBundle, which starts a GetPropagandisticPageService request.
 * The listener stores the returned model, then shows either the scroll area with the page image
 * or, for a page that is not enabled, the empty layout with the share row hidden. One click
 * listener serves both the share row and the PopShare popup; a chat or timeline choice loads the
 * page image as a small bitmap and only then sends a webpage message through the WeChat API
 * registered in onCreate.
 */
package com.ixvoro.android.dianjia.view.first;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.GlideApp;
import com.ixvoro.android.dianjia.model.response.PropagandisticPageModel;
import com.ixvoro.android.dianjia.service.GetPropagandisticPageService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.ShareUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PopShare;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class FirstPagePropagandaActivity extends BaseActivity {

    @Bind(com.ixvoro.android.dianjia.R.id.toolbar)
    Toolbar mToolbar;
    @Bind(com.ixvoro.android.dianjia.R.id.share_linear)
    LinearLayout shareLinear;
    @Bind(com.ixvoro.android.dianjia.R.id.ImageView)
    ImageView imageView;
    @Bind(com.ixvoro.android.dianjia.R.id.scroll)
    ScrollView scroll;
    @Bind(com.ixvoro.android.dianjia.R.id.LayoutEmpty)
    LinearLayout LayoutEmpty;

    /**
     * Created and registered in onCreate; share's image callback sends through it, so it must
     * exist before any share.
     */
    private IWXAPI api;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ixvoro.android.dianjia.R.layout.first_page_propaganda_activity);

        // This must run before mToolbar and shareLinear are used below, because bind fills those
        // fields.
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        // The same listener goes to the share row and to the popup, so its switch tells the row
        // tap and the popup's two share choices apart by view id.
        shareLinear.setOnClickListener(onClickListener);
        popShare = new PopShare(this, onClickListener);
    }


    /**
     * Null until the page request succeeds; onFail leaves it null, and both share choices check it
     * before calling share.
     */
    private PropagandisticPageModel propagandisticPageModel;

    @Override
    public void onReceiveBundle(Bundle bundle) {
        String appImageUrl = bundle.getString("appImageUrl");
        String shareUrl = bundle.getString("shareUrl");
        // This is the caller's title. onSuccess replaces it with the model's title for an enabled
        // page, and share reads whatever value it holds when the image arrives.
        title = bundle.getString("title");
        mToolbar.setTitle(title);
        // getLong returns 0 when the key is absent, so a missing id still sends a request for id
        // 0.
        long id = bundle.getLong("id");
        getData(id);
    }

    private void getData(long id) {
        GetPropagandisticPageService service = new GetPropagandisticPageService(listener);
        service.sendRequest(id);
    }

    private PopShare popShare;
    //分享
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case com.ixvoro.android.dianjia.R.id.share_linear:
                    if (popShare.isShowing()) {
                        popShare.dismiss();
                    } else {
                        // Opens the popup under the share row, 10 dp lower; a second tap on the
                        // row closes it.
                        popShare.showAsDropDown(shareLinear, 0, CommonTools.dpToPx(10));
                    }
                    break;
                case com.ixvoro.android.dianjia.R.id.layout_share_friend:
                    if (propagandisticPageModel == null) {
                        // There is no model yet, either because it is still loading or because the
                        // request failed, so there is no share URL.
                        CommonTools.showToast("加载失败，无法分享");
                    } else if (ShareUtil.isWeixinAvilible(FirstPagePropagandaActivity.this)) {
                        // Scene 0 is the WeChat SDK's chat-session target. The popup stays open on
                        // both toast paths and closes only once a share has started.
                        share(0, propagandisticPageModel.shareUrl);
                        popShare.dismiss();
                    } else {
                        CommonTools.showToast("抱歉,您未安装微信");
                    }
                    break;
                case com.ixvoro.android.dianjia.R.id.layout_share_group:
                    if (propagandisticPageModel == null) {
                        CommonTools.showToast("加载失败，无法分享");
                    } else if (ShareUtil.isWeixinAvilible(FirstPagePropagandaActivity.this)) {
                        // Scene 1 is the SDK's timeline target.
                        share(1, propagandisticPageModel.shareUrl);
                        popShare.dismiss();
                    } else {
                        CommonTools.showToast("抱歉,您未安装微信");
                    }
                    break;
            }
        }
    };


    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    @Override
    public void onBackPressed() {
        // Goes back through ActivityManager, the same call the toolbar's navigation icon makes,
        // without calling super.
        ActivityManager.getInstance().back();
    }

    private String title;

    /**
     * propagandisticPageModel must be non-null here, and both callers check this. With an empty
     * image URL nothing is sent; otherwise Glide loads the image asynchronously and
     * onResourceReady builds and sends the message, so title is read only when the bitmap arrives.
     */
    private void share(final int type, final String shareUrl) {
        if (!StringUtil.isEmpty(propagandisticPageModel.imageUrl)) {
            GlideApp.with(this)
                    .asBitmap()
                    .load(propagandisticPageModel.imageUrl)
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>(50, 50) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            WXWebpageObject webpageObject = new WXWebpageObject();
                            webpageObject.webpageUrl = shareUrl;
                            WXMediaMessage msg = new WXMediaMessage(webpageObject);
                            msg.title = title;
                            msg.description = "我在百世店加发现一个不错的活动，赶快来看看吧!";
                            byte[] thumaData = ShareUtil.bmpToByteArray(resource, false);
                            msg.thumbData = thumaData;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // 用类型加时间戳构造 transaction
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            // type selects the scene: 0 for a chat and 1 for the timeline, as
                            // passed in from the click listener.
                            req.scene = type;
                            api.sendReq(req);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // If the image fails to load, no message is sent at all.
                            CommonTools.showToast("加载失败，无法分享");
                        }
                    });
        } else {
            CommonTools.showToast("加载失败，无法分享");
        }
    }

    /**
     * Builds a request id that differs each millisecond: type "webpage" with a clock of 123456 ms
     * gives "webpage123456", and a null type gives just "123456".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    GetPropagandisticPageService.GetPropagandisticPageListener listener = new GetPropagandisticPageService.GetPropagandisticPageListener() {
        @Override
        public void onSuccess(PropagandisticPageModel propagandisticPageModel) {
            FirstPagePropagandaActivity.this.propagandisticPageModel = propagandisticPageModel;
            // The model is stored before this check, so it is kept even for a disabled page; that
            // branch hides the share row so the row cannot be tapped.
            if (propagandisticPageModel.enable) {
                scroll.setVisibility(View.VISIBLE);
                LayoutEmpty.setVisibility(View.GONE);
                ImageTools.display(imageView.getContext().getApplicationContext(), FirstPagePropagandaActivity.this.propagandisticPageModel.imageUrl, imageView);
                title = propagandisticPageModel.title;
                mToolbar.setTitle(title);
            } else {
                scroll.setVisibility(View.GONE);
                LayoutEmpty.setVisibility(View.VISIBLE);
                shareLinear.setVisibility(View.INVISIBLE);
            }
        }

        // The views stay as laid out and the model stays null, so the share choices show the
        // load-failure toast.
        @Override
        public void onFail(String msg) {
        }
    };

}
