/*
 * Shows one period of an online product selection and walks the user through its items one at a
 * time. A selection id arrives in the bundle, the presenter loads the detail, and
 * showChooseGoodsView picks one of three screens from its status: not started, in progress, or
 * ended. While in progress, a sale answer reveals the want buttons, and a want answer uploads both
 * answers for the current item. The presenter's reply either marks the period finished or advances
 * chooseIndex. Once finished, the chosen items are fetched and listed. The screens share the
 * detail response, chooseIndex, isSell and isWant, and all of them need initView to have bound the
 * views first.
 */
package com.ixvoro.business_home.choosegoods;

import app.drawable2.Drawables;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.OnlineSelectedResponse;
import com.ixvoro.reslibrary.resp.OnlineSelectionDetailResponse;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.click.SingleClickListener;
import app.log.AppLogger;
import app.util.AppUtils;
import app.util.DefaultIconImageLoader;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/choose/goods")
public class ChooseGoodsActivity extends AbstractView<ChooseGoodsView, ChooseGoodsPresenter> implements ChooseGoodsView {
    private Toolbar toolbar;
    private LinearLayout llTitleImageContainer;
    private TextView tvStartTitleBig;
    private TextView tvStartTitleSmall;
    private TextView tvChooseGoodsName;
    private LinearLayout llChooseGoing;
    private LinearLayout llChooseEmpty;
    private Banner chooseBanner;
    private LinearLayout llChooseFinish;
    private TextView tvChooseFinishTitle;
    private LinearLayout llChooseFinishEmpty;
    private TextView tvChooseFinishTips;
    private RecyclerView rvChooseFinishList;
    private Button btnWantYes;
    private Button btnWantNo;
    private Button btnSaleYes;
    private Button btnSaleNo;
    private LinearLayout llChooseGoods;
    private ScrollView svChooseGoods;
    private FrameLayout llChooseButtonSale;
    private LinearLayout llChooseButtonWant;
    private LinearLayout llChooseButtonSaleText;
    private TextView tvPeopleWantTips;
    /**
     * Original layout backgrounds of the sale buttons, captured in initView so chooseGoing can
     * restore them after the not-started or ended screens swap in grey resources.
     */
    private Drawable saleYesBackground;
    private Drawable saleNoBackground;

    /**
     * Position in skuList of the item on screen. It is taken from the response when in range,
     * otherwise 0, and goes up by one on each upload reply of false.
     */
    private int chooseIndex = 0;
    /**
     * Set to 1 by the sale-yes button and 0 by sale-no. It is only sent later, together with the
     * want answer, because the want row appears only after a sale tap.
     */
    private int isSell = 0;
    private int isWant = 0;

    /**
     * Null until the first showChooseGoodsView; onBackPressed and showEmptyChooseGoodsView check
     * for that, other readers assume it is loaded.
     */
    private OnlineSelectionDetailResponse onlineSelectionDetailResponse;
    /**
     * Stays 0 when the bundle has no "onlineSelectionId" key, and that value is still used for
     * loading.
     */
    private long onlineSelectionId;

    /**
     * 不可选
     */
    private void chooseAlreadyEnd() {
        // Status 2 screen. If the user had not finished, the current item is shown read-only with
        // grey, disabled sale buttons; otherwise the chosen list is requested and its reply
        // replaces this panel.
        tvStartTitleBig.setText("本期选品已结束");
        llChooseGoing.setVisibility(View.VISIBLE);
        llChooseFinish.setVisibility(View.GONE);
        llChooseEmpty.setVisibility(View.GONE);
        if (onlineSelectionDetailResponse.getIsFinish() == 0){
            tvStartTitleSmall.setVisibility(View.GONE);
            // Needs a non-empty skuList, since chooseIndex is at least 0 here.
            tvChooseGoodsName.setText(onlineSelectionDetailResponse.getSkuList().get(chooseIndex).getSkuName());
            llChooseButtonSale.setVisibility(View.VISIBLE);
            llChooseButtonSaleText.setVisibility(View.VISIBLE);
            llChooseButtonWant.setVisibility(View.GONE);
            initBanner(onlineSelectionDetailResponse.getSkuList().get(chooseIndex).getImageUrlList());
            btnSaleYes.setBackgroundResource(Drawables.icon_choose_sale_yes_grey);
            btnSaleNo.setBackgroundResource(Drawables.icon_choose_sale_no_grey);
            btnSaleYes.setEnabled(false);
            btnSaleYes.setClickable(false);
            btnSaleNo.setEnabled(false);
            btnSaleNo.setClickable(false);
        }else {
            llChooseGoing.setVisibility(View.VISIBLE);
            llChooseFinish.setVisibility(View.GONE);
            llChooseEmpty.setVisibility(View.GONE);
            // Uses the response's own selection id; responseForChooseList then switches to the
            // finish panel.
            mPresenter.loadChooseList(onlineSelectionDetailResponse.getSelectionId());
        }
    }

    /**
     * 进行中
     */
    @SuppressLint("SetTextI18n")
    private void chooseGoing() {
        // isFinish 0 draws the current item with live sale buttons; isFinish 1 requests the chosen
        // list instead; any other value leaves the screen as it is.
        if (onlineSelectionDetailResponse.getIsFinish() == 0) {
            llChooseGoing.setVisibility(View.VISIBLE);
            llChooseFinish.setVisibility(View.GONE);
            llChooseEmpty.setVisibility(View.GONE);
            tvStartTitleBig.setVisibility(View.VISIBLE);
            tvStartTitleBig.setText("本期商品");
            tvStartTitleSmall.setVisibility(View.VISIBLE);
            // Counter is one-based: chooseIndex 2 in a list of 5 items shows "(3/5)".
            tvStartTitleSmall.setText("(" + (chooseIndex + 1) + "/" + onlineSelectionDetailResponse.getSkuList().size() + ")");
            tvChooseGoodsName.setText(onlineSelectionDetailResponse.getSkuList().get(chooseIndex).getSkuName());
            // Each redraw brings the sale row back and hides the want row, so every new item
            // starts with the sale question.
            llChooseButtonSale.setVisibility(View.VISIBLE);
            llChooseButtonWant.setVisibility(View.GONE);
            llChooseButtonSaleText.setVisibility(View.VISIBLE);
            // Restores the captured backgrounds, because chooseNotStart and chooseAlreadyEnd
            // replace them with grey resources.
            btnSaleYes.setBackground(saleYesBackground);
            btnSaleNo.setBackground(saleNoBackground);
            btnSaleYes.setEnabled(true);
            btnSaleYes.setClickable(true);
            btnSaleNo.setEnabled(true);
            btnSaleNo.setClickable(true);
            tvPeopleWantTips.setText("有"+onlineSelectionDetailResponse.getSkuList().get(chooseIndex).getWantNumber()+"个老板想要");
            initBanner(onlineSelectionDetailResponse.getSkuList().get(chooseIndex).getImageUrlList());
        } else if (onlineSelectionDetailResponse.getIsFinish() == 1) {
            mPresenter.loadChooseList(onlineSelectionId);
        }
    }

    /**
     * 未开始
     */
    private void chooseNotStart() {
        // Status 0 screen: the same read-only item view as an unfinished ended period, but without
        // checking isFinish.
        llChooseGoing.setVisibility(View.VISIBLE);
        llChooseFinish.setVisibility(View.GONE);
        llChooseEmpty.setVisibility(View.GONE);
        tvStartTitleBig.setText("本期选品未开始");
        tvStartTitleSmall.setVisibility(View.GONE);
        tvChooseGoodsName.setText(onlineSelectionDetailResponse.getSkuList().get(chooseIndex).getSkuName());
        llChooseButtonSale.setVisibility(View.VISIBLE);
        llChooseButtonSaleText.setVisibility(View.VISIBLE);
        llChooseButtonWant.setVisibility(View.GONE);
        initBanner(onlineSelectionDetailResponse.getSkuList().get(chooseIndex).getImageUrlList());
        btnSaleYes.setBackgroundResource(Drawables.icon_choose_sale_yes_grey);
        btnSaleNo.setBackgroundResource(Drawables.icon_choose_sale_no_grey);
        btnSaleYes.setEnabled(false);
        btnSaleYes.setClickable(false);
        btnSaleNo.setEnabled(false);
        btnSaleNo.setClickable(false);
    }

    private void initBanner(List<String> iconUrlList) {
        final List<String>images =new ArrayList<>();
        // A null or empty URL list becomes a single empty string, so the banner still gets one
        // page to hand to the image loader.
        if (iconUrlList != null && iconUrlList.size() != 0){
            images.addAll(iconUrlList);
        }else {
            images.add("");
        }
        // The loader, images and click listener are set again on each call, because the method
        // runs once per item shown.
        chooseBanner.setImageLoader(new DefaultIconImageLoader());
        //设置时间间隔
        chooseBanner.setDelayTime(3000);
        //设置图片集合
        chooseBanner.setImages(images);
        chooseBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                // The raw cast works because images was created as an ArrayList. The full list
                // plus the tapped page index go to the big image route.
                bundle.putStringArrayList("imgData", (ArrayList) images);
                bundle.putInt("clickPosition", position);
                ActivityStack.getInstance().navigateToRoute("/home/big/image",bundle,false);
            }
        });
        //开始自动轮播
        chooseBanner.start();
    }

    private void initListener() {
        toolbar.setNavigationOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onBackPressed();
            }
        });
        // Both want buttons upload the current item's relation id and sort index with isWant and
        // the isSell value from the earlier sale tap. The presenter answers through
        // responseForUploadChoose.
        btnWantYes.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                isWant = 1;
                mPresenter.uploadChoose(onlineSelectionId,
                        onlineSelectionDetailResponse.getSkuList().get(chooseIndex).getSelectSkuRelationId(),
                        onlineSelectionDetailResponse.getSkuList().get(chooseIndex).getSortIndex(),
                        isWant, isSell);
            }
        });
        btnWantNo.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                isWant = 0;
                mPresenter.uploadChoose(onlineSelectionId,
                        onlineSelectionDetailResponse.getSkuList().get(chooseIndex).getSelectSkuRelationId(),
                        onlineSelectionDetailResponse.getSkuList().get(chooseIndex).getSortIndex(),
                        isWant, isSell);
            }
        });
        // Sale buttons send nothing. They only record isSell and swap the sale row for the want
        // row, so each item takes two taps before an upload.
        btnSaleNo.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                isSell = 0;
                llChooseButtonSale.setVisibility(View.GONE);
                llChooseButtonWant.setVisibility(View.VISIBLE);
                llChooseButtonSaleText.setVisibility(View.GONE);
            }
        });
        btnSaleYes.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                isSell = 1;
                llChooseButtonSale.setVisibility(View.GONE);
                llChooseButtonWant.setVisibility(View.VISIBLE);
                llChooseButtonSaleText.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        toolbar = findViewById(ResourceIds.toolbar);
        llTitleImageContainer = findViewById(ResourceIds.ll_title_image_container);
        tvStartTitleBig = findViewById(ResourceIds.tv_start_title_big);
        tvStartTitleSmall = findViewById(ResourceIds.tv_start_title_small);
        tvChooseGoodsName = findViewById(ResourceIds.tv_choose_goods_name);
        llChooseGoing = findViewById(ResourceIds.ll_choose_going);
        llChooseEmpty = findViewById(ResourceIds.ll_choose_empty);
        chooseBanner = findViewById(ResourceIds.choose_banner);
        llChooseFinish = findViewById(ResourceIds.ll_choose_finish);
        tvChooseFinishTitle = findViewById(ResourceIds.tv_choose_finish_title);
        llChooseFinishEmpty = findViewById(ResourceIds.ll_choose_finish_empty);
        tvChooseFinishTips = findViewById(ResourceIds.tv_choose_finish_tips);
        rvChooseFinishList = findViewById(ResourceIds.rv_choose_finish_list);
        btnWantYes = findViewById(ResourceIds.btn_choose_want_yes);
        btnWantNo = findViewById(ResourceIds.btn_choose_want_no);
        btnSaleYes = findViewById(ResourceIds.btn_choose_sale_yes);
        btnSaleNo = findViewById(ResourceIds.btn_choose_sale_no);
        // Read straight after the lookup, before any screen method can swap in the grey
        // backgrounds.
        saleYesBackground = btnSaleYes.getBackground();
        saleNoBackground = btnSaleNo.getBackground();
        llChooseGoods = findViewById(ResourceIds.ll_choose_goods);
        svChooseGoods = findViewById(ResourceIds.sv_choose_goods);
        llChooseButtonSale = findViewById(ResourceIds.ll_choose_button_one);
        llChooseButtonWant = findViewById(ResourceIds.ll_choose_button_two);
        llChooseButtonSaleText = findViewById(ResourceIds.ll_choose_button_text_one);
        tvPeopleWantTips = findViewById(ResourceIds.tv_want_people_tips);
    }

    @Override
    public void initByPresenter() {
        // Sends a tracking event carrying the page title when the presenter initialises.
        ZhugeTracker tracker = ZhugeTracker.create(this);
        tracker.setEventParams(new PlainTitleEvent("线上选品"));
        tracker.track();
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation only while the period is in progress (status 1) and the user has
        // not finished. In every other case, including before the detail has loaded, it closes the
        // top activity at once.
        if (onlineSelectionDetailResponse != null && onlineSelectionDetailResponse.getIsFinish() == 0
            && onlineSelectionDetailResponse.getStatus() == 1){
            AlertDialog alertDialog = new AlertDialog(this, "当前选品未完成，确定要退出？", "取消", "退出", new AlertDialog.ConfirmListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // Only confirming closes the page; onCancel leaves it open.
                    ActivityStack.getInstance().finishTop();
                }
            });
            alertDialog.setCancel(false);
            alertDialog.show();
        }else {
            ActivityStack.getInstance().finishTop();
        }
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A null bundle returns before any load, so nothing is requested.
        if (bundle == null) return;
        if (bundle.containsKey("title")){
            // Writes to toolbar, so this relies on initView having run.
            toolbar.setTitle(bundle.getString("title"));
        }
        if (bundle.containsKey("onlineSelectionId")) {
            onlineSelectionId = bundle.getLong("onlineSelectionId");
        }
        // Runs even when the id key is missing, using whatever onlineSelectionId holds, 0 by
        // default.
        mPresenter.loadSelectionDetail(onlineSelectionId);
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before initView looks up views, and initListener
        // uses the fields that initView fills in.
        setContentView(LayoutRes2.activity_choose_goods);
        initView();
        initListener();
        mPresenter.initPage();
        AppLogger.logTypeInfo("ChooseGoods","进入选品会");
    }

    @Override
    protected ChooseGoodsPresenter createPresenter() {
        return new ChooseGoodsPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void responseForChooseList(final List<OnlineSelectedResponse> response) {
        // The finish panel is shown whether or not the list is empty; only its contents differ.
        llChooseFinish.setVisibility(View.VISIBLE);
        llChooseEmpty.setVisibility(View.GONE);
        llChooseGoing.setVisibility(View.GONE);
        if (response != null && response.size() != 0){
            llChooseFinishEmpty.setVisibility(View.GONE);
            rvChooseFinishList.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are set on every reply, replacing any earlier list.
            SkuSelectedAdapter adapter = new SkuSelectedAdapter(response);
            rvChooseFinishList.setAdapter(adapter);
            rvChooseFinishList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
            // For example, three chosen items give the title "本期您选中的商品（3）".
            tvChooseFinishTitle.setText("本期您选中的商品（"+response.size()+"）");
        }else {
            llChooseFinishEmpty.setVisibility(View.VISIBLE);
            rvChooseFinishList.setVisibility(View.GONE);
            tvChooseFinishTitle.setText("本期您选中的商品（0）");
        }
        // Reads the stored detail, so a detail response must have arrived before this reply.
        tvChooseFinishTips.setText(onlineSelectionDetailResponse.getNextNotice());
    }

    @Override
    public void responseForUploadChoose(boolean response) {
        // true means the presenter reports every item done. isFinish is set to 1 so chooseGoing
        // takes its list-loading branch, and the back press no longer asks for confirmation.
        if (response){
            onlineSelectionDetailResponse.setIsFinish(1);
            AppUtils.showBottomToast("已完成所有选品");
            chooseGoing();
        }else {
            // false moves to the next item. For example, index 1 becomes 2 and chooseGoing shows
            // "(3/n)" with the sale row reset.
            chooseIndex++;
            chooseGoing();
        }
    }

    @Override
    public void retryRequestForChooseList() {
        // Cancelling closes the page. Retrying asks again with the response's selection id.
        AlertDialog alertDialog = new AlertDialog(this, "获取选中列表错误，是否要重试？", "取消", "重试", new AlertDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                ActivityStack.getInstance().finishTop();
            }

            @Override
            public void onConfirm() {
                mPresenter.loadChooseList(onlineSelectionDetailResponse.getSelectionId());
            }
        });
        alertDialog.setCancel(false);
        alertDialog.show();
    }

    @Override
    public void showChooseGoodsView(OnlineSelectionDetailResponse response) {
        // Scrolls back to the top so each newly loaded detail starts at the top of the page.
        svChooseGoods.scrollTo(0, 0);
        onlineSelectionDetailResponse=response;
        // A saved index is kept only if it lies inside skuList. With 4 items, an index of 4 or -1
        // falls back to 0.
        if (response.getSkuList().size() > response.getChooseIndex() && response.getChooseIndex() >= 0){
            chooseIndex = response.getChooseIndex();
        }else {
            chooseIndex = 0;
        }
        // Status values other than 0, 1 and 2 leave every panel unchanged.
        switch (response.getStatus()) {
            //未开始
            case 0:
                chooseNotStart();
                break;
            case 1:
                //进行中
                chooseGoing();
                break;
            case 2:
                //不可选
                chooseAlreadyEnd();
                break;
            default:
        }
    }

    public void showDlgTip(String tips) {
        AppUtils.showAlertDialog(this, tips);
    }

    @Override
    public void showEmptyChooseGoodsView() {
        llChooseGoing.setVisibility(View.GONE);
        llChooseFinish.setVisibility(View.GONE);
        llChooseEmpty.setVisibility(View.VISIBLE);
        // Marking the stored detail finished keeps onBackPressed from showing its confirmation
        // dialog for an empty period.
        if (onlineSelectionDetailResponse != null){
            onlineSelectionDetailResponse.setIsFinish(1);
        }
    }

    @Override
    public void showEmptyTips() {
        // The two load-state methods toggle llChooseGoods and the scroll view in opposite
        // directions.
        llChooseGoods.setVisibility(View.VISIBLE);
        svChooseGoods.setVisibility(View.GONE);
    }

    @Override
    public void showLoadTips() {
        llChooseGoods.setVisibility(View.GONE);
        svChooseGoods.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefreshDialog(String message) {
        // The cancel label is empty and onCancel does nothing; confirming reloads the detail with
        // the stored id.
        AlertDialog alertDialog = new AlertDialog(this, message, "", "刷新页面", new AlertDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }
            @Override
            public void onConfirm() {
                mPresenter.loadSelectionDetail(onlineSelectionId);
            }
        });
        alertDialog.setCancel(false);
        alertDialog.show();
    }

    @Override
    public void showTitleImage(final List<OnlineSelectionDetailResponse.ImageGroup> imageSelectionGroupList) {
        // Clears old rows first, so calling this again does not stack duplicate rows.
        llTitleImageContainer.removeAllViews();
        for (int i = 0; i < imageSelectionGroupList.size(); i++) {
            // Each group with at least one image becomes one horizontal row; groups with a null or
            // empty image list are skipped.
            if (imageSelectionGroupList.get(i).getImageList() != null && imageSelectionGroupList.get(i).getImageList().size() != 0){
                final LinearLayout ll = new LinearLayout(this);
                ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setGravity(Gravity.CENTER_VERTICAL);
                int height = 0;
                for (int j = 0; j < imageSelectionGroupList.get(i).getImageList().size(); j++) {
                    OnlineSelectionDetailResponse.ImageGroup.ImageSelection item = imageSelectionGroupList.get(i).getImageList().get(j);
                    if (item.getHeight() > height){
                        height = item.getHeight();
                    }
                }
                // Each image gets an equal share of the screen width. For example, 1080 px across
                // 3 images gives 360.
                int size = AppUtils.getScreenWidth() / imageSelectionGroupList.get(i).getImageList().size();
                for (int j = 0; j < imageSelectionGroupList.get(i).getImageList().size(); j++){
                    final OnlineSelectionDetailResponse.ImageGroup.ImageSelection item = imageSelectionGroupList.get(i).getImageList().get(j);
                    // Width 0 with weight 1 splits the row evenly. Height keeps the item's aspect
                    // ratio with integer math: 360 * 200 / 300 = 240.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size * item.getHeight() / item.getWidth(), 1);
                    ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    BestImageLoader.create(new AutoCacheImageLoader(imageView.getContext())).load(item.getImageUrl(), imageView);
                    ll.addView(imageView);
                    imageView.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            Bundle bundle = new Bundle();
                            // linkType -1 does nothing, 1 opens the last-period page, 0 opens the
                            // propaganda page, and any other value shows the item's message as a
                            // toast.
                            final int linkType = item.getLinkType();
                            switch (linkType){
                                case -1:
                                    //无反应
                                    break;
                                case 1:
                                    //前往上期上架
                                    if (item.getActiveId() != null){
                                        // If the id does not parse, the error is logged and
                                        // navigation still goes ahead with -1.
                                        long activeId = -1L;
                                        try {
                                            activeId = Long.valueOf(item.getActiveId());
                                        }catch (NumberFormatException e){
                                            e.printStackTrace();
                                            AppLogger.logError("跳转上期上架商品获取id异常");
                                        }
                                        bundle.putLong("onlineSelectionId", activeId);
                                        bundle.putString("title", "上期上架商品");
                                        //跳转到上期上架界面
                                        ActivityStack.getInstance().navigateToRoute("/home/last/added", bundle, false);
                                    }else {
                                        AppLogger.logError("跳转上期上架页面的ActiveId为空");
                                    }
                                    break;
                                case 0:
                                    //跳转宣传页面
                                    if (item.getActiveId() != null){
                                        // Same parsing as the case above: a bad id is logged and
                                        // -1 is passed on as "propagandaId".
                                        long activeId = -1L;
                                        try {
                                            activeId = Long.valueOf(item.getActiveId());
                                        }catch (NumberFormatException e){
                                            e.printStackTrace();
                                            AppLogger.logError("跳转宣传页面获取活动id异常");
                                        }
                                        bundle.putLong("propagandaId", activeId);
                                        ActivityStack.getInstance().navigate("/home/propaganda", bundle);
                                    }else {
                                        AppLogger.logError("跳转宣传页面的ActiveId为空");
                                    }
                                    break;
                                default:
                                    AppUtils.showBottomToast(item.getMessage());
                                    break;
                            }
                        }
                    });
                }
                // The row is added only after all its images, so each group appears as one
                // complete row.
                llTitleImageContainer.addView(ll);
            }
        }
    }
}
