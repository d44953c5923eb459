/*
 * Renders one brand promotion slot of the home page in a RecyclerView cell and routes taps on it.
 * onBindViewHolder first hides every optional view, then lays the cell out by item.homeSite. Value
 * 1 gives a full-width 100dp banner. Any other value gives a 129dp tile whose margins and
 * background depend on its position code, with the brand name and benefit text shown. In both
 * layouts a placeholder container replaces the banner when the item has no banner image, no museum
 * and no area. onClick is registered on the banner image and the placeholder: a banner tap becomes
 * a LinkModel for LinkNavigator, and a placeholder tap navigates to the brand route.
 */
package app.home.cell;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.BrandActivityHomeResp;
import com.ixvoro.reslibrary.resp.LinkModel;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import analytics.event.PageName;
import app.drawable2.LayoutRes2;
import app.drawable2.LinkNavigator;
import app.drawable2.ResourceIds;
import app.util.AppUtils;

/**
 * The BrandActivityHomeResp passed to the superclass is read back as item both at bind time and in
 * onClick, so a tap acts on this cell's data, not on data looked up by position.
 */
public class BrandCell extends AbsRVAdapter<BrandActivityHomeResp> implements View.OnClickListener {

    public BrandCell(BrandActivityHomeResp brandActivityHomeResp) {
        super(brandActivityHomeResp);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.brand_cell_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {

        ImageView brandImageView = (ImageView) holder.getView(ResourceIds.brand_cell_item_iv_brand);
        LinearLayout linearLayout = (LinearLayout) holder.getView(ResourceIds.brand_cell_item_ll_parent);
        ImageView ivNoBrand = (ImageView) holder.getView(ResourceIds.brand_cell_item_iv_no_brand);
        View lineView = holder.getView(ResourceIds.brand_cell_item_line_view);
        TextView tvName = (TextView) holder.getView(ResourceIds.brand_cell_item_tv_name);
        TextView tvPrice = (TextView) holder.getView(ResourceIds.brand_cell_item_tv_discount);
        LinearLayout llNoParent = (LinearLayout) holder.getView(ResourceIds.brand_cell_item_ll_no_parent);

        // The cell itself listens to both clickable views, so onClick tells them apart by view id.
        brandImageView.setOnClickListener(this);
        llNoParent.setOnClickListener(this);

        // Padding is zeroed on each bind; the spacing around the content comes from the container
        // margins set below.
        holder.itemView.setPadding(0, 0, 0, 0);

        int bigH = AppUtils.dpToPx(100);
        // Everything optional starts hidden because a recycled holder may still show views from an
        // earlier layout; each branch below turns on only what it needs.
        tvPrice.setVisibility(View.GONE);
        tvName.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        llNoParent.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);

        // homeSite 1 is the single wide banner; every other value, including codes the switch
        // below does not list, takes the tile layout in the else branch.
        if (item.homeSite == 1) {
            // One params object serves both containers, so they always share height and
            // margins.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bigH);
            linearLayoutParams.leftMargin = AppUtils.dpToPx(16);
            linearLayoutParams.rightMargin = AppUtils.dpToPx(16);
            llNoParent.setLayoutParams(linearLayoutParams);
            linearLayout.setLayoutParams(linearLayoutParams);

            // The image width is the screen width minus the two 16dp side margins. For example, if
            // dpToPx(32) yields 96 px on a 1080 px wide screen, the banner is 984 px wide and
            // 100dp tall.
            int width = AppUtils.getScreenWidth() - AppUtils.dpToPx(32);
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(width, bigH);
            brandImageView.setLayoutParams(imageLayoutParams);
            // Both image views share one params object, so the banner and the placeholder image
            // always get the same size.
            ivNoBrand.setLayoutParams(imageLayoutParams);


            // The placeholder is chosen only when all three fields are unset: an empty banner URL,
            // and museumId and areaId both -1. If any one of them is set, the banner container is
            // shown and newAppBanner is loaded.
            if (TextUtils.isEmpty(item.newAppBanner) && item.museumId == -1 && item.areaId == -1) {
                llNoParent.setVisibility(View.VISIBLE);
                // In the wide layout the placeholder background is set here, because the
                // per-position colours are only applied in the tile branch.
                llNoParent.setBackgroundColor(Color.parseColor("#FEFAF6"));
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                // A new loader wrapper is built on every bind from the item view's context.
                BestImageLoader.create(new AutoCacheImageLoader(holder.itemView.getContext()))
                        .load(item.newAppBanner, brandImageView);
            }

        } else {
            //-------尺寸--------
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(129));
            // Tile defaults are a 5dp top gap and no side or bottom margins; the switch below
            // overrides the margins that depend on the tile's position.
            linearLayoutParams.topMargin = AppUtils.dpToPx(5);
            linearLayoutParams.leftMargin = AppUtils.dpToPx(0);
            linearLayoutParams.rightMargin = AppUtils.dpToPx(0);
            linearLayoutParams.bottomMargin = AppUtils.dpToPx(0);

            //-----------Logo设置---------
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(60), AppUtils.dpToPx(60));
            // In tiles the logo is a 60dp square placed 7dp below the top, instead of filling the
            // whole width as in the wide layout.
            imageLayoutParams.topMargin = AppUtils.dpToPx(7);
            brandImageView.setLayoutParams(imageLayoutParams);

            //-----------无背景样式---------
            LinearLayout.LayoutParams imageLayoutParams2 = new LinearLayout.LayoutParams(AppUtils.dpToPx(60), AppUtils.dpToPx(60));
            ivNoBrand.setLayoutParams(imageLayoutParams2);

            // Codes 2–4 form the top row and 5–7 the bottom row. The outer columns get a 16dp
            // outer margin, and the middle column gets 6dp on both sides. Bottom-row tiles also
            // get a 14dp bottom margin. Any other code keeps the defaults and leaves both
            // container backgrounds as they were.
            switch (item.homeSite) {
                //-----------左上角---------
                case 2:
                    linearLayoutParams.leftMargin = AppUtils.dpToPx(16);
                    linearLayout.setBackgroundColor(Color.parseColor("#FEFAF6"));
                    llNoParent.setBackgroundColor(Color.parseColor("#FEFAF6"));
                    break;
                //-----------居中---------
                case 3:
                    linearLayoutParams.leftMargin = AppUtils.dpToPx(6);
                    linearLayoutParams.rightMargin = AppUtils.dpToPx(6);
                    linearLayout.setBackgroundColor(Color.parseColor("#FEF9FA"));
                    llNoParent.setBackgroundColor(Color.parseColor("#FEF9FA"));
                    break;
                //-----------右上角---------
                case 4:
                    linearLayoutParams.rightMargin = AppUtils.dpToPx(16);
                    linearLayout.setBackgroundColor(Color.parseColor("#FDF9FF"));
                    llNoParent.setBackgroundColor(Color.parseColor("#FDF9FF"));
                    break;
                //-----------左下角---------
                case 5:
                    linearLayoutParams.leftMargin = AppUtils.dpToPx(16);
                    linearLayoutParams.bottomMargin = AppUtils.dpToPx(14);
                    linearLayout.setBackgroundColor(Color.parseColor("#F1FDFB"));
                    llNoParent.setBackgroundColor(Color.parseColor("#F1FDFB"));
                    break;
                //-----------居中---------
                case 6:
                    linearLayoutParams.leftMargin = AppUtils.dpToPx(6);
                    linearLayoutParams.rightMargin = AppUtils.dpToPx(6);
                    linearLayoutParams.bottomMargin = AppUtils.dpToPx(14);
                    linearLayout.setBackgroundColor(Color.parseColor("#F8FCFF"));
                    llNoParent.setBackgroundColor(Color.parseColor("#F8FCFF"));
                    break;
                //-----------右下角---------
                case 7:
                    linearLayoutParams.rightMargin = AppUtils.dpToPx(16);
                    linearLayoutParams.bottomMargin = AppUtils.dpToPx(14);
                    linearLayout.setBackgroundColor(Color.parseColor("#FFFDED"));
                    llNoParent.setBackgroundColor(Color.parseColor("#FFFDED"));
                    break;
            }
            // The params are applied after the switch so that the per-position margins are
            // included; as in the wide layout, both containers share this one object.
            llNoParent.setLayoutParams(linearLayoutParams);
            linearLayout.setLayoutParams(linearLayoutParams);
            // This is the same placeholder test as in the wide layout, but here the backgrounds
            // were already set by the switch.
            if (TextUtils.isEmpty(item.newAppBanner) && item.museumId == -1 && item.areaId == -1) {
                llNoParent.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                BestImageLoader.create(new AutoCacheImageLoader(holder.itemView.getContext()))
                        .load(item.newAppBanner, brandImageView);
            }
            // The name and benefit text appear only in tiles, whether the tile shows the banner or
            // the placeholder.
            tvPrice.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(item.brandName);
            tvPrice.setText(item.benefitText);
        }
    }

    @Override
    public int getItemViewType() {
        // Fixed view type of this cell; the coupon, guide and flash-sale cells return 17, 5 and
        // 11.
        return 2;
    }

    @Override
    public void onClick(View view) {
        // On a banner tap the LinkModel's navigation fields are copied from item, with comeFrom 8
        // and homeSite as indexs, and the model is handed to LinkNavigator.
        if (view.getId() == ResourceIds.brand_cell_item_iv_brand) {
            if (item == null) {
                return;
            }
            LinkModel linkModel = new LinkModel();
            linkModel.actionName = "Home page brand banner";
            linkModel.comeFrom = 8;
            linkModel.linkType = item.linkType4App;
            linkModel.onlineTimeEnd = item.homeEndTime;
            linkModel.onlineTimeBegin = item.homeBeginTime;
            linkModel.h5url = item.url4App;
            linkModel.indexs = item.homeSite;
            linkModel.keywords = item.keywords;
            linkModel.newSubjectActivityName = item.newSubjectActivityName;
            linkModel.newSubjectActivityUrl = item.newSubjectActivityUrl;
            linkModel.newSubjectActivityCode = item.newSubjectActivityCode4App;
            linkModel.subjectActivityId = item.subjectActivityId4App;
            linkModel.propagandisticPageId = item.propagandisticPageId4App;
            linkModel.propagandTitle = "";
            linkModel.titleName = item.titleName;
            linkModel.sourcePage = PageName.HOME_BRAND.label;
            LinkNavigator.getInstance()
                    .handleLink(linkModel);
        } else if (view.getId() == ResourceIds.brand_cell_item_ll_no_parent) {
            // A placeholder tap opens the brand route with the item's areaId as a long extra.
            Bundle extras = new Bundle();
            extras.putLong("areaId", item.areaId);
            ActivityStack.getInstance()
                    .navigate("/home/brand", extras);
        }
    }


}
