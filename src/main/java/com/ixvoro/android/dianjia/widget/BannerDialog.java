/*
 * Shows a dialog of banner images and routes a tap on a banner to a screen chosen by that banner's
 * link type. The caller passes in the list and a context through setBanners. onCreateView then
 * sizes the dialog from the list length, binds the views and attaches an adapter whose rows read
 * that same list and context. A tap starts the target screen through ActivityManager, reports the
 * click to BannerNumRecordService for most link types, dismisses the dialog and then sends an
 * analytics event through ZhugeSDK.
 */
package com.ixvoro.android.dianjia.widget;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.react.ReactActiveModel;
import com.ixvoro.android.dianjia.model.request.BannerRecordRequestModel;
import com.ixvoro.android.dianjia.model.response.BannerModel;
import com.ixvoro.android.dianjia.service.BannerNumRecordService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.first.CouponCenterActivity;
import com.ixvoro.android.dianjia.view.first.FirstPageBannerHActivity;
import com.ixvoro.android.dianjia.view.first.FirstPagePropagandaActivity;
import com.ixvoro.android.dianjia.view.first.NewSubjectActivity;
import com.ixvoro.android.dianjia.view.first.NewYearActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.view.product.list.ProductsGridActivity;
import com.ixvoro.android.dianjia.view.product.list.SameActiveProductsActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.view.react.ReactNativeActivity;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog listing several banners in a vertical list. setBanners must be called before it is shown;
 * recreated by the system without it, the dialog closes itself.
 */
public class BannerDialog extends DialogFragment {
    /**
     * These views are filled by ButterKnife.bind in onCreateView and stay null until then.
     */
    @Bind(R.id.rvBanners)
    RecyclerView rvBanners;
    @Bind(R.id.llDialog)
    LinearLayout llDialog;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    private BannerAdapter mAdapter;

    /**
     * The list the caller passed, held without a copy and read by position in the adapter, so it
     * should not change while the dialog is showing.
     */
    private List<BannerModel> mBanners;

    /**
     * Used to build the layout manager, inflate rows and load images. In link type 5 it is also
     * cast to Activity to request a permission, so it must be an Activity for that case.
     */
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, which calls no setter, the dialog has no list to show: it
        // closes, and stops acting as a dialog so the base class no longer sets up the closed one.
        if (mBanners == null) {
            setShowsDialog(false);
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_banner, container, true);
        // Removing the title bar has to happen before the dialog's content is set, and
        // DialogFragment sets it after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Binding must come before llDialog, rvBanners and tvTitle are used below, or they would
        // still be null.
        ButterKnife.bind(this, view);
        mAdapter = new BannerAdapter();

        // With more than three banners the box height is capped at 460dp and the list scrolls
        // inside it. Otherwise the height grows with the count.
        if (mBanners.size() > 3) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , CommonTools.dpToPx(460));
            layoutParams.leftMargin = CommonTools.dpToPx(14);
            layoutParams.rightMargin = CommonTools.dpToPx(14);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

            llDialog.setLayoutParams(layoutParams);
        } else {
            // Allows 60dp for the header plus 130dp per banner. For example, 2 banners give 60 +
            // 260 = 320dp and 3 give 450dp, just under the cap. An empty list gives 60dp and no
            // rows.
            int dp = 60 + 130 * mBanners.size();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , CommonTools.dpToPx(dp));
            layoutParams.leftMargin = CommonTools.dpToPx(14);
            layoutParams.rightMargin = CommonTools.dpToPx(14);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

            llDialog.setLayoutParams(layoutParams);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        rvBanners.setLayoutManager(linearLayoutManager);
        rvBanners.setAdapter(mAdapter);

        // The title shows the count followed by a fixed label, so 2 banners read "2个活动".
        tvTitle.setText(mBanners.size() + "个活动");
        return view;
    }

    @OnClick(R.id.ivClose)
    public void close() {
        dismiss();
    }


    /**
     * Must be called before the fragment's view is created; without it, onCreateView closes the
     * dialog.
     */
    public void setBanners(List<BannerModel> banners, Context context) {
        this.mBanners = banners;
        this.mContext = context;
    }

    /**
     * One view type only: each row is a BannerItemViewHolder that reads the outer dialog's
     * mBanners and mContext.
     */
    class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView attaches rows itself.
            return new BannerItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_banner, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof BannerItemViewHolder) {
                ((BannerItemViewHolder) holder).setInfo(mBanners.get(position), position);
                // The divider is hidden under the last banner and shown under every other one.
                // Both branches set it explicitly because recycled holders keep the visibility
                // from their previous position.
                if (position == mBanners.size() - 1) {
                    ((BannerItemViewHolder) holder).makeLastDivider(false);
                } else {
                    ((BannerItemViewHolder) holder).makeLastDivider(true);
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows here; onCreateView closes the dialog without one.
            return mBanners == null ? 0 : mBanners.size();
        }

        /**
         * Keeps the model and position from its latest bind so the click handler knows which
         * banner was tapped.
         */
        class BannerItemViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.ivBanner)
            ImageView ivBanner;
            @Bind(R.id.vDivider)
            View vDivider;

            private BannerModel model;
            private int position;

            public BannerItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void setInfo(BannerModel model, int position) {
                // A null entry returns early and keeps whatever model, position and image the
                // holder had from its previous bind.
                if (model == null) return;
                this.model = model;
                this.position = position;
                ImageTools.display(mContext, model.imageUrl, ivBanner);

            }

            public void makeLastDivider(boolean flag) {
                if (flag) {
                    vDivider.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so the hidden divider takes no space under the
                    // last row.
                    vDivider.setVisibility(View.GONE);
                }
            }

            /**
             * Fills a click record, then switches on linkType. Each matched case puts the extras
             * its target screen reads into a Bundle, opens that screen, and in most cases sends
             * the record and dismisses. A linkType with no case opens nothing and leaves the
             * dialog up, yet zhugeIo still runs.
             */
            @OnClick(R.id.ivBanner)
            public void goToActivities() {
                //点击首页大图埋点
                BannerRecordRequestModel brq = new BannerRecordRequestModel();
                brq.actionName = "Banner click";
                // The record uses 1-based positions: the first row, position 0, is reported as 1.
                brq.indexs = position + 1;
                brq.links = model.linkType;
                // The online times are copied only when positive, so zero or negative values leave
                // the request's own defaults.
                if (model.onlineBeginTime>0){
                    brq.onlineTimeBegin=model.onlineBeginTime;
                }
                if (model.onlineEndTime>0){
                    brq.onlineTimeEnd=model.onlineEndTime;
                }
                switch (model.linkType) {
                    // Link type -1 only sends the click record; it opens nothing and does not
                    // dismiss the dialog.
                    case -1:
                        brq.linksname = "不跳转";
                        BannerNumRecordService noJumpRecordService = new BannerNumRecordService();
                        noJumpRecordService.sendRequest(brq);
                        break;
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putString("title", model.title);
                        bundle.putString("url", model.hurl);
                        ActivityManager.getInstance().junmpTo(FirstPageBannerHActivity.class, false, bundle);
                        // The record names the H5 link by its URL, or by a fixed label when the
                        // URL is empty.
                        if (!StringUtil.isEmpty(model.hurl)) {
                            brq.linksname = model.hurl;
                        } else {
                            brq.linksname = "H5页面";
                        }
                        BannerNumRecordService h5RecordService = new BannerNumRecordService();
                        h5RecordService.sendRequest(brq);
                        dismiss();
                        break;
                    case 1:
                        Bundle ActiveBundle = new Bundle();
                        ActiveBundle.putLong("ActiveId", model.regulationId);
                        ActiveBundle.putString("ActiveName", model.title);
                        ActivityManager.getInstance().junmpTo(SameActiveProductsActivity.class, false, ActiveBundle);
                        brq.linksname = "活动";
                        BannerNumRecordService activeRecordService = new BannerNumRecordService();
                        activeRecordService.sendRequest(brq);
                        dismiss();
                        break;
                    case 2:
                        Bundle productBundle = new Bundle();
                        // The product request is built as JSON text by concatenation, so skuId 123
                        // becomes {"skuId":123}.
                        String productRequest = "{\"skuId\":" + model.skuId + "}";
                        productBundle.putString("ProductRequest", productRequest);
                        productBundle.putString("source", EnumBuriedPoint.HOME_BIG_BANNER.source);
                        ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, productBundle);
                        brq.linksname = "商品详情";
                        BannerNumRecordService productRecordService = new BannerNumRecordService();
                        productRecordService.sendRequest(brq);
                        dismiss();
                        break;
                    case 3:
                        Bundle proBundle = new Bundle();
                        proBundle.putString("promoteType", model.homePageRecommType);
                        proBundle.putString("title", model.title);
                        ActivityManager.getInstance().junmpTo(ProductsGridActivity.class, false, proBundle);
                        brq.linksname = model.title;
                        BannerNumRecordService promoteRecordService = new BannerNumRecordService();
                        promoteRecordService.sendRequest(brq);
                        dismiss();
                        break;

                    case 4:
                        Bundle keywordsBundle = new Bundle();
                        keywordsBundle.putString("keyWord", model.keywords);
                        keywordsBundle.putString("sourcePage", EnumBuriedPoint.HOME_BIG_BANNER.source);
                        ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, keywordsBundle);
                        brq.linksname=model.keywords;
                        BannerNumRecordService keywordsRecordService = new BannerNumRecordService();
                        keywordsRecordService.sendRequest(brq);
                        dismiss();
                        break;
                    case 5:
                        // On Android 6.0 and later without storage write permission, it requests
                        // it with code 1 and returns. Nothing is opened, recorded, dismissed or
                        // tracked, so the user has to tap again after granting.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int permissionStatus = ContextCompat.checkSelfPermission(mContext, android.Manifest
                                    .permission.WRITE_EXTERNAL_STORAGE);
                            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(((Activity) (mContext)), new String[]{Manifest.permission
                                        .WRITE_EXTERNAL_STORAGE}, 1);
                                return;
                            }
                        }
                        File reactFile = new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE);
                        // If the local script bundle is not there yet, a toast is shown and the
                        // handler returns before anything is recorded or tracked.
                        if (!reactFile.exists()) {
                            CommonTools.showToast("资源加载中，请稍后再试");
                            return;
                        }
                        ReactActiveModel activeModel = new ReactActiveModel();

                        // The token is sent only when a user is logged in; otherwise it is left
                        // unset.
                        if (Config.getInstance().getUserModel() != null) {
                            activeModel.token = Config.getInstance().getUserModel().token;
                        }
                        String shoppingCarAmount = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
                        // An empty or unparseable amount becomes an empty string; Double.valueOf
                        // throws on non-numeric text, which the catch handles. Otherwise,
                        // comparisons with 0, 100 and 9999 through compareMoney choose among:
                        // empty, the original text with a ¥ prefix, the floored whole number with
                        // a ¥ prefix, or the fixed ¥9999+.
                        if (StringUtil.isEmpty(shoppingCarAmount)) {
                            shoppingCarAmount = "";
                        } else {
                            try {
                                double temp = Double.valueOf(shoppingCarAmount);
                                if (CommonTools.compareMoney(0, temp) >= 0) {
                                    shoppingCarAmount = "";
                                } else if (CommonTools.compareMoney(0, temp) < 0 && CommonTools.compareMoney(100, temp) > 0) {
                                    shoppingCarAmount = "¥" + shoppingCarAmount;
                                } else if (CommonTools.compareMoney(9999, temp) >= 0) {
                                    // Math.floor and the int cast drop the fraction, so 256.8
                                    // shows as ¥256 in this branch.
                                    shoppingCarAmount = "¥" + (int) Math.floor(temp);
                                } else {
                                    shoppingCarAmount = "¥9999+";
                                }
                            } catch (Exception e) {
                                shoppingCarAmount = "";
                                e.printStackTrace();
                            }

                        }

                        activeModel.num = shoppingCarAmount;
                        activeModel.subjectActivityId = model.subjectActivityId;
                        Bundle reactBundle = new Bundle();
                        // The whole model is passed as one JSON string under "data".
                        reactBundle.putString("data", JsonUtil.toJson(activeModel));
                        ActivityManager.getInstance().junmpTo(ReactNativeActivity.class, false, reactBundle);
                        brq.activityID=Long.valueOf(model.subjectActivityId);
                        brq.linksname=model.subjectActivityName;
                        BannerNumRecordService reactRecordService = new BannerNumRecordService();
                        reactRecordService.sendRequest(brq);
                        dismiss();
                        break;
                    case 6:
                        Bundle propBundle = new Bundle();
                        propBundle.putString("title", model.title);
                        propBundle.putString("shareUrl", model.shareUrl);
                        propBundle.putString("appImageUrl", model.appImageUrl);
                        propBundle.putLong("id", model.propagandisticPageId);
                        ActivityManager.getInstance().junmpTo(FirstPagePropagandaActivity.class, false, propBundle);
                        brq.linksname=model.propagandisticTitle;
                        BannerNumRecordService propagandaRecordService = new BannerNumRecordService();
                        propagandaRecordService.sendRequest(brq);
                        dismiss();
                        break;
                    case 7:
                        Bundle couponBundle = new Bundle();
                        couponBundle.putString("sourcePage", EnumBuriedPoint.HOME_BIG_BANNER.source);
                        ActivityManager.getInstance().junmpTo(CouponCenterActivity.class, false, couponBundle);
                        brq.linksname="领券中心";
                        BannerNumRecordService couponRecordService = new BannerNumRecordService();
                        couponRecordService.sendRequest(brq);
                        dismiss();
                        break;
                    //新年活动
                    case 8:
                    case 9:
                        Bundle actBundle = new Bundle();
                        actBundle.putString("name", model.festivalActivityName);
                        actBundle.putString("url", model.festivalActivityUrl);
                        actBundle.putInt("activeType", model.linkType);
                        ActivityManager.getInstance().junmpTo(NewYearActivity.class, false, actBundle);
                        brq.linksname="新年活动";
                        BannerNumRecordService newYearRecordService = new BannerNumRecordService();
                        newYearRecordService.sendRequest(brq);
                        dismiss();
                        break;
                    //newSubject
                    case 10:
                        Bundle newSubjectBundle = new Bundle();
                        newSubjectBundle.putString("name", model.newSubjectActivityName);
                        newSubjectBundle.putString("url", model.newSubjectActivityUrl);
                        newSubjectBundle.putString("activityId", model.subjectActivityId + "");
                        if (model.onlineBeginTime > 0 && model.onlineEndTime > 0) {
                            String timeStr = TimeUtil.getTime(model.onlineBeginTime, TimeUtil.DATE_FORMAT_DATE) + "-" + TimeUtil.getTime(model.onlineEndTime, TimeUtil.DATE_FORMAT_DATE);
                            newSubjectBundle.putString("time", timeStr);
                        }
                        newSubjectBundle.putString("source", EnumBuriedPoint.HOME_BIG_BANNER.source);
                        // Passes the same 1-based position used in the record.
                        newSubjectBundle.putString("position", brq.indexs + "");
                        newSubjectBundle.putLong("onlineEndTime", model.onlineEndTime);
                        newSubjectBundle.putLong("onlineBeginTime", model.onlineBeginTime);
                        ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, newSubjectBundle);
                        dismiss();
                        break;
                }
                // Runs after every case that did not return early, including -1, which leaves the
                // dialog open.
                zhugeIo(model);
            }

            /**
             * Tracks only link types from -1 to 11, excluding 10. Each event carries the 1-based
             * position. Types 0, 4, -1, 11, 7 and 6 also add a jump type and a link name. Other
             * types in range (1, 2, 3, 5, 8, 9) send the position only.
             */
            private void zhugeIo(BannerModel model) {
                if(model.linkType>=-1&&model.linkType!=10&&model.linkType<=11){
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("位置", position+1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    switch (model.linkType) {
                        case 0:
                            try {
                                String linkName="";
                                if (StringUtil.isEmpty(model.hurl)){
                                    linkName="H5页面";
                                }else{
                                    linkName=model.hurl;
                                }
                                jsonObject.put("跳转链接", "url跳转");
                                jsonObject.put("链接名称", linkName);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 4:
                            try {
                                // Falls back to a fixed label when the banner has no keywords.
                                String linkName=StringUtil.isEmpty(model.keywords)?"关键字":model.keywords;
                                jsonObject.put("跳转链接", "关键字");
                                jsonObject.put("链接名称", linkName);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case -1:
                            try {
                                jsonObject.put("链接名称", "无跳转");
                                jsonObject.put("跳转链接", "无跳转");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 11:
                            try {
                                jsonObject.put("链接名称", "加盟示例店铺");
                                jsonObject.put("跳转链接", "加盟示例店铺");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 7:
                            try {
                                jsonObject.put("跳转链接", "领券中心");
                                jsonObject.put("链接名称", "领券中心");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 6:
                            try {
                                String linkName = "";
                                if (StringUtil.isEmpty(model.propagandisticTitle)) {
                                    linkName = "宣传页面";
                                } else {
                                    linkName = model.propagandisticTitle;
                                }
                                jsonObject.put("跳转链接", "宣传页面跳转");
                                jsonObject.put("链接名称", linkName);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    // Sent with the application context rather than mContext, under one fixed
                    // event name for every link type.
                    ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "首页大图", jsonObject);
                }
            }
        }
    }



}
