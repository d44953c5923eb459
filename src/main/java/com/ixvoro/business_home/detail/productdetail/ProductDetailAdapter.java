/*
 * Drives the product detail list. setData stores a list of ProductDetailAdapterModel rows,
 * getItemViewType returns each row's type, onCreateViewHolder inflates the matching layout into
 * one of the inner holders, and onBindViewHolder hands the row's ProductResp to that holder's
 * bind. The holders share adapter state: the context for inflation and image loading, the listener
 * for cart, phone and promotion callbacks, and a single promotion CountDownTimer guarded by
 * shouldStartCountdown, which setData resets so that only the first SKU-info bind after new data
 * starts a timer. release() stops that timer, and when a promotion ends the holders post a
 * refreshProduct message to ProductDetailActivity.
 */
package com.ixvoro.business_home.detail.productdetail;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.AppUtils;
import app.util.BannerImageLoader;
import app.util.BaseBatchClickListener;
import app.util.DateUtils;
import app.util.GsonUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ActiveResp;
import com.ixvoro.reslibrary.resp.ProductDetailAdapterModel;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.SkuBrandResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductDetailAdapter extends RecyclerView.Adapter {
	
	/**
	 * Null until the first setData, and getItemCount treats null as zero rows. After a non-empty
	 * setData this field holds the caller's list object itself, not a copy.
	 */
	private List<ProductDetailAdapterModel> items;
	/**
	 * The whole adapter has at most one promotion timer, and any SkuInfoViewHolder bind may cancel
	 * or replace it.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * Turns false once the first SKU-info bind in the countdown window starts a timer, so
	 * rebinding that row while scrolling does not restart it; only setData sets it back to true.
	 */
	private boolean shouldStartCountdown = true;
	private Context context;
	
	public ProductDetailAdapter(Context context) {
		this.context = context;
	}
	
	
	@Override
	public int getItemCount() {
		List<ProductDetailAdapterModel> items = this.items;
		return items == null ? 0 : items.size();
	}
	
	@Override
	public int getItemViewType(int position) {
		// The model's type is used directly as the view type, so it picks the holder in
		// onCreateViewHolder.
		return items.get(position).type;
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Dispatch goes by holder class, not by view type, so types 4 and 7 both reach
		// SameBrandViewHolder.bind. GuessTitleViewHolder and DeleteDisplayViewHolder match no
		// branch and receive no data.
		if (holder instanceof ImagesViewHolder) {
			((ImagesViewHolder) holder).bind(items.get(position).productResp);
		} else if (holder instanceof SkuInfoViewHolder) {
			((SkuInfoViewHolder) holder).bind(items.get(position).productResp);
		} else if (holder instanceof SkuStandardViewHolder) {
			((SkuStandardViewHolder) holder).bind(items.get(position).productResp);
		} else if (holder instanceof SupplierViewHolder) {
			((SupplierViewHolder) holder).bind(items.get(position).productResp);
		} else if (holder instanceof SameBrandViewHolder) {
			((SameBrandViewHolder) holder).bind(items.get(position).productResp);
		} else if (holder instanceof SameBrandTitleViewHolder) {
			((SameBrandTitleViewHolder) holder).bind(items.get(position).productResp);
		}else if (holder instanceof SkuNdcInfoVh) {
			((SkuNdcInfoVh) holder).bind(items.get(position).productResp);
		}
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// View types map to holders as follows: 1 ImagesViewHolder, 2 SkuInfoViewHolder, 10
		// SkuNdcInfoVh, 3 SkuStandardViewHolder, 4 and 7 SameBrandViewHolder, 6
		// SupplierViewHolder, 8 GuessTitleViewHolder, 5 SameBrandTitleViewHolder, 9
		// DeleteDisplayViewHolder. Each layout is inflated with attachToRoot false, because
		// RecyclerView attaches item views itself.
		if (viewType == 1) {
			return new ImagesViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.view_product_detail_imgs_item, parent, false));
		} else if (viewType == 2) {
			return new SkuInfoViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.view_product_detail_sku_item, parent, false));
		}else if (viewType == 10) {
			return new SkuNdcInfoVh(LayoutInflater.from(context).inflate(LayoutRes2.view_product_detail_sku_ndc_layout, parent, false));
		} else if (viewType == 3) {
			return new SkuStandardViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.view_product_detail_standard_item, parent, false));
		} else if (viewType == 4) {
			SameBrandViewHolder holder = new SameBrandViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.view_cart_recommend_sku_item, parent, false));
			// Types 4 and 7 share both holder and layout; the stored source type only changes the
			// analytics source label sent when the cart icon is tapped.
			holder.setSourceType(4);
			return holder;
		} else if (viewType == 6) {
			return new SupplierViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.view_product_detail_supplier_item, parent, false));
		} else if (viewType == 7) {
			SameBrandViewHolder holder = new SameBrandViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.view_cart_recommend_sku_item, parent, false));
			holder.setSourceType(7);
			return holder;
		} else if (viewType == 8) {
			return new GuessTitleViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.view_product_detail_guess_title_item, parent, false));
		} else if (viewType == 5) {
			return new SameBrandTitleViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.view_product_detail_brand_title_item, parent, false));
		}else if (viewType == 9) {
			return new DeleteDisplayViewHolder(LayoutInflater.from(context).inflate(LayoutRes2.view_product_detail_detele_display_item, parent, false));
		}
		return null;
	}
	
	/**
	 * The listener is optional. Every holder checks it for null before calling it, so without one
	 * the cart, phone and promotion taps do nothing.
	 */
	private OnProductDetailAdapterListener listener;
	
	public void setOnProductDetailAdapterListener(OnProductDetailAdapterListener listener) {
		this.listener = listener;
	}
	
	public interface OnProductDetailAdapterListener {
		/**
		 * number is the quantity to add, which SameBrandViewHolder computes from the click count,
		 * the buy multiple and the purchase minimum.
		 */
		void onAddToCart(ProductResp products, int number);
		
		void onPhoneCall(String phone);
		
		void onActivesClick(List<ActiveResp> actives);
	}
	
	public void setData(List<ProductDetailAdapterModel> models) {
		// Reset before the new rows bind, so the SKU-info row of the new data can start a fresh
		// countdown.
		shouldStartCountdown = true;
		if (items == null) {
			items = new ArrayList<>();
		}
		// Non-empty input, as judged by AppUtils.isListEmpty, replaces the list reference.
		// Otherwise the current list is cleared in place, which also empties the list last passed
		// in, because the adapter holds that same object.
		if (!AppUtils.isListEmpty(models)) {
			items = models;
		} else {
			items.clear();
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Cancels the running countdown. The page calls this when it is destroyed.
	 */
	public void release() {
		if (countDownTimer != null) {
			// Nulling the field makes later calls do nothing.
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}
	
	
	class ImagesViewHolder extends RecyclerView.ViewHolder {
		@BindView(ResourceIds.view_product_detail_banner)
		Banner banner;
		@BindView(ResourceIds.view_product_detail_img_tv_date)
		TextView tvData;
		@BindView(ResourceIds.view_product_detail_ll_subness)
		LinearLayout llSubness;
		@BindView(ResourceIds.view_product_detail_tv_subness)
		TextView tvSub;
		
		public ImagesViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			banner.setImageLoader(new BannerImageLoader());
		}
		
		public void bind(ProductResp product) {
			if (product == null) {
				return;
			}
			// Only non-empty URL strings go to the banner, and a product with no image list still
			// yields an empty list, not null.
			List<String> myImageUrls = new ArrayList<>();
			if (!AppUtils.isListEmpty(product.imageUrls)) {
				for (String url : product.imageUrls) {
					if (!TextUtils.isEmpty(url)) {
						myImageUrls.add(url);
					}
				}
			}
			banner.setImages(myImageUrls);
			// The first corner-mark image is laid over the banner only when ifDirectDelivery is
			// not 1.
			if (!AppUtils.isListEmpty(product.cornerMarkImageUrls) && product.ifDirectDelivery != 1) {
				banner.setIvMarker(product.cornerMarkImageUrls.get(0));
			}
			banner.setIsOutOfStock(product.isSaleOut);
			banner.isAutoPlay(false);
			banner.isUnlimited(false);
			banner.setBannerStyle(1);
			banner.setIndicatorGravity(6);
			banner.start();
			// The date label shows unless the date is empty or the placeholder "--". Showing it
			// hides the discount badge, but the type 1 branch below may reverse that.
			if (!"--".equals(product.productionDate)&&!TextUtils.isEmpty(product.productionDate)){
				tvData.setText("生产日期:" + product.productionDate);
				tvData.setVisibility(View.VISIBLE);
				llSubness.setVisibility(View.GONE);
			}else {
				tvData.setVisibility(View.GONE);
			}
			// Only type 1 products can show the discount badge, which holds original price minus
			// sales price when that difference is positive. For example, originalPrice "10" and
			// salesPrice "8.5" give 1.5, which AppUtils.formatPrice formats after "¥", and the
			// badge then hides the date label. Null or unparsable prices throw inside
			// Double.valueOf, and the catch hides the badge.
			if (product.type == 1) {
				try {
					double saleP=Double.valueOf(product.salesPrice);
					double oriSaleP=Double.valueOf(product.originalPrice);
					if (AppUtils.compareDoubles(oriSaleP,saleP)>0){
						tvSub.setText("¥"+AppUtils.formatPrice(oriSaleP-saleP));
						llSubness.setVisibility(View.VISIBLE);
						tvData.setVisibility(View.GONE);
					}else {
						llSubness.setVisibility(View.GONE);
					}
				}catch (Exception e){
					llSubness.setVisibility(View.GONE);
				}
			}else {
				llSubness.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Shows the SKU's name, tags, limits and price. For a new active promotion it shows the
	 * promotion price with either an end date or a live countdown driven by the adapter-wide
	 * timer.
	 */
	class SkuInfoViewHolder extends RecyclerView.ViewHolder {
		@BindView(ResourceIds.view_product_detail_sku_iv_supplier)
		ImageView ivSupplier;
		@BindView(ResourceIds.view_product_detail_sku_tv_name)
		TextView tvName;
		@BindView(ResourceIds.view_product_detail_sku_tv_fir_tag)
		TextView tvFirTag;
		@BindView(ResourceIds.view_product_detail_sku_tv_sec_tag)
		TextView tvSecTag;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_standard)
		TextView tvStandard;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_price)
		TextView tvPrice;
		
		@BindView(ResourceIds.view_product_detail_sku_ll_limit)
		LinearLayout llLimit;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_original_price)
		TextView tvOriginalPrice;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_rmb)
		TextView tvRmb;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_special_price)
		TextView tvSpecialPrice;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_special_original_price)
		TextView tvSpecialOriginalPrice;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_hour)
		TextView tvHour;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_min)
		TextView tvMin;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_sec)
		TextView tvSec;
		
		@BindView(ResourceIds.view_product_detail_sku_layout_hms)
		LinearLayout llHms;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_mdhm)
		TextView tvMdhm;
		
		@BindView(ResourceIds.view_product_detail_sku_ll_special)
		LinearLayout llSpecial;
		
		@BindView(ResourceIds.view_product_detail_sku_ll_price)
		LinearLayout llPrice;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_unit)
		TextView tvUnit;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_unit_tips)
		TextView tvUnitTips;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_special_unit)
		TextView tvSpecialUnit;
		
		@BindView(ResourceIds.view_product_detail_sku_tv_ndc)
		TextView tvNdcTag;
		@BindView(ResourceIds.view_product_detail_sku_tv_self)
		TextView tvSelfTag;
		
		public SkuInfoViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
		
		public void bind(ProductResp product) {
			if (product == null) {
				return;
			}
			
			// isNewActiveSku 1 switches to the promotion block. Any other value uses the normal
			// price block and cancels any running timer without asking the page to refresh.
			if (product.isNewActiveSku == 1) {
				llPrice.setVisibility(View.GONE);
				llSpecial.setVisibility(View.VISIBLE);
				tvSpecialPrice.setText(product.promotionPrice);
				tvSpecialUnit.setText(product.unit);
				tvSpecialOriginalPrice.setText(product.originalPrice);
				// Times are in milliseconds, as the 48-hour constant and the 1000 ms tick assume,
				// and the time left decides between an end date and a countdown.
				if (product.promotionEndTime > product.currentTime) {
					long startTimeL = product.promotionEndTime - product.currentTime;
					// 48 * 60 * 60 * 1000 = 172,800,000 ms, which fits in an int. With more than
					// 48 hours left, the end date and time replace the hour, minute and second
					// group.
					if (startTimeL > 48 * 60 * 60 * 1000) {
						llHms.setVisibility(View.GONE);
						tvMdhm.setVisibility(View.VISIBLE);
						tvMdhm.setText(DateUtils.format(product.promotionEndTime, DateUtils.CHINESE_MONTH_DAY_TIME));
					} else {
						// Only the first qualifying bind after setData creates a timer; later
						// binds skip this block. The timer keeps writing to the views of the
						// holder that created it.
						if (shouldStartCountdown) {
							shouldStartCountdown = false;
							if (countDownTimer != null) {
								countDownTimer.cancel();
							}
							if (startTimeL > 0) {
								// Ticks every 1000 ms over the time left. onTick advances the
								// product's own currentTime by one second instead of reading
								// millisUntilFinished, so the displayed time follows that counter.
								countDownTimer = new CountDownTimer(startTimeL, 1000) {
									
									@Override
									public void onFinish() {
										// The null check skips the refresh when release() or
										// another bind has already cleared the timer.
										if (countDownTimer != null) {
											countDownTimer.cancel();
											Bundle bundle = new Bundle();
											bundle.putBoolean("refreshProduct", true);
											ActivityStack.getInstance().deliverMessageTo(ProductDetailActivity.class, bundle);
											countDownTimer = null;
										}
									}
									
									@Override
									public void onTick(long millisUntilFinished) {
										product.currentTime = product.currentTime + 1000;
										// For example, 5,025,000 ms left becomes 5025 s, so hours
										// = 5025 / 3600 = 1, leftSeconds = 1425, minutes = 23 and
										// seconds = 45. Hours are not wrapped at 24, and the
										// 48-hour branch above keeps them below 48.
										long time = product.promotionEndTime - product.currentTime;
										if (time > 0) {
											llHms.setVisibility(View.VISIBLE);
											tvMdhm.setVisibility(View.GONE);
											time = time / 1000;
											int leftSeconds = (int) (time % 3600);
											int hours = (int) (time / 3600);
											int minutes = leftSeconds / 60;
											int seconds = leftSeconds % 60;
											tvHour.setText(AppUtils.formatTwoDigits(hours));
											tvMin.setText(AppUtils.formatTwoDigits(minutes));
											tvSec.setText(AppUtils.formatTwoDigits(seconds));
										} else {
											// If the counter reaches the end before onFinish, the
											// whole list is rebound. Because currentTime on the
											// same product is now past the end, bind takes the
											// promotion-ended branch, which stops the timer and
											// requests a refresh.
											notifyDataSetChanged();
										}
									}
									
								}.start();
							}
						}
					}
				} else {
					// The promotion is over: a running timer is stopped, the page is asked to
					// refresh once, and then the normal price block is shown.
					if (countDownTimer != null) {
						countDownTimer.cancel();
						Bundle bundle = new Bundle();
						bundle.putBoolean("refreshProduct", true);
						ActivityStack.getInstance().deliverMessageTo(ProductDetailActivity.class, bundle);
						countDownTimer = null;
					}
					llPrice.setVisibility(View.VISIBLE);
					llSpecial.setVisibility(View.GONE);
				}
				
			} else {
				if (countDownTimer != null) {
					countDownTimer.cancel();
					countDownTimer = null;
				}
				llPrice.setVisibility(View.VISIBLE);
				llSpecial.setVisibility(View.GONE);
			}
			
			// Off-shelf (putaway 0) or sold-out products get #999999 on all four price views; all
			// others get #e94746.
			if (product.putaway == 0 || product.isSaleOut) {
				tvPrice.setTextColor(Color.parseColor("#999999"));
				tvRmb.setTextColor(Color.parseColor("#999999"));
				tvUnit.setTextColor(Color.parseColor("#999999"));
				tvUnitTips.setTextColor(Color.parseColor("#999999"));
			} else {
				tvPrice.setTextColor(Color.parseColor("#e94746"));
				tvRmb.setTextColor(Color.parseColor("#e94746"));
				tvUnit.setTextColor(Color.parseColor("#e94746"));
				tvUnitTips.setTextColor(Color.parseColor("#e94746"));
			}
			
			/**
			 * 若自营商品：name前面显示自营icon
			 * 若ndc商品：显示ndc仓名
			 *
			 */
			tvSelfTag.setVisibility(View.GONE);
			tvNdcTag.setVisibility(View.GONE);
			// Direct-delivery names get a fixed run of leading spaces. Otherwise, when both a
			// warehouse code and a warehouse name exist, the name gets 17 spaces plus 3 more for
			// each character beyond five; for example, a 7-character warehouse name gives 17 + 2 ×
			// 3 = 23 spaces. This padding keeps the name text after the icon or warehouse tag
			// shown in front of it.
			if (product.ifDirectDelivery==1){
				ivSupplier.setVisibility(View.VISIBLE);
				tvName.setText(String.format("%s%s", "              ", product.skuName));
			}else {
				ivSupplier.setVisibility(View.GONE);
				StringBuilder sb = new StringBuilder();
				// A warehouse code with an empty warehouse name hides the tag again and adds no
				// padding.
				if (!TextUtils.isEmpty(product.warehouseCode)){
					tvNdcTag.setVisibility(View.VISIBLE);
					tvNdcTag.setText(String.format("%s",product.warehouseName));
					if (!TextUtils.isEmpty(product.warehouseName)) {
						sb.append("                 ");
						if (product.warehouseName.length() > 5) {
							for (int i = 0; i < product.warehouseName.length() - 5; i++) {
								sb.append("   ");
							}
						}
					}else {
						tvNdcTag.setVisibility(View.GONE);
					}
				}
				tvName.setText(String.format("%s%s", sb.toString(), product.skuName));
			}
			
			if (!TextUtils.isEmpty(product.specifications)) {
				tvStandard.setText("商品规格：" + product.specifications);
			} else {
				tvStandard.setText("商品规格：");
			}
			// A purchase maximum fills the first tag, and the second tag shows the buy multiple,
			// or else the minimum. Without a maximum, a single tag shows the multiple, or else the
			// minimum, and with none of the three the whole group hides. For example, maximum 5,
			// multiple 1 and minimum 2 fill the first tag with the limit text and the second with
			// the minimum-order text.
			llLimit.setVisibility(View.VISIBLE);
			if (product.purchaseMaximum > 0) {
				tvFirTag.setVisibility(View.VISIBLE);
				tvFirTag.setText(String.format(Locale.CHINA, "限购%d%s", product.purchaseMaximum, product.unit));
				if (product.buyMultiple > 1) {
					tvSecTag.setVisibility(View.VISIBLE);
					tvSecTag.setText(String.format(Locale.CHINA, "%d倍抢购", product.buyMultiple));
				} else {
					if (product.purchaseMinimum > 1) {
						tvSecTag.setVisibility(View.VISIBLE);
						tvSecTag.setText(String.format(Locale.CHINA, "%d%s起订", product.purchaseMinimum, product.unit));
					} else {
						tvSecTag.setVisibility(View.GONE);
					}
				}
			} else {
				if (product.buyMultiple > 1 || product.purchaseMinimum > 1) {
					tvFirTag.setVisibility(View.VISIBLE);
					if (product.buyMultiple > 1) {
						tvFirTag.setText(String.format(Locale.CHINA, "%d倍抢购", product.buyMultiple));
					} else {
						tvFirTag.setText(String.format(Locale.CHINA, "%d%s起订", product.purchaseMinimum, product.unit));
					}
					tvSecTag.setVisibility(View.GONE);
				} else {
					llLimit.setVisibility(View.GONE);
				}
			}
			
			tvPrice.setText(product.salesPrice);
			// The original price shows only when AppUtils.compareNumericStrings finds it greater
			// than the sales price.
			if (AppUtils.compareNumericStrings(product.originalPrice, product.salesPrice) > 0) {
				tvOriginalPrice.setText(String.format("¥%s", product.originalPrice));
				tvOriginalPrice.setVisibility(View.VISIBLE);
			} else {
				tvOriginalPrice.setVisibility(View.GONE);
			}
			
			tvUnit.setText(product.unit);
		}
	}
	
	/**
	 * Warehouse row: shows the warehouse name and delivery threshold, and a tap opens the
	 * /home/rebate route for that warehouse.
	 */
	class SkuNdcInfoVh extends RecyclerView.ViewHolder{
		@BindView(ResourceIds.view_product_detail_sku_tv_ndc_name)
		TextView tvNdcName;
		@BindView(ResourceIds.view_product_detail_sku_tv_ndc_price)
		TextView tvNdcPrice;
		private  ProductResp product;
		public SkuNdcInfoVh(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle=new Bundle();
					bundle.putString("warehouseCode",product.warehouseCode);
					// The route receives the warehouse name under the supplierName key.
					bundle.putString("supplierName",product.warehouseName);
					ActivityStack.getInstance().navigate("/home/rebate",bundle);
				}
			});
		}
		
		public void bind(ProductResp product){
			if (product==null)
				return;
			this.product=product;
			tvNdcName.setText(product.warehouseName);
			tvNdcPrice.setText(String.format("该仓满 %s 起送 ",product.deliveryAmount));
		}
	}
	
	/**
	 * Shows the specification details and up to three promotion rows, plus an area of wrapped tags
	 * when there are more than three promotions.
	 */
	class SkuStandardViewHolder extends RecyclerView.ViewHolder {
		@BindView(ResourceIds.view_product_detail_promotion_ll_active)
		LinearLayout llActive;
		@BindView(ResourceIds.view_product_detail_promotion_ll_sec)
		LinearLayout llSec;
		@BindView(ResourceIds.view_product_detail_promotion_ll_fourth)
		RelativeLayout rvFourth;
		@BindView(ResourceIds.view_product_detail_promotion_tv_tag)
		TextView tvTag;
		@BindView(ResourceIds.view_product_detail_promotion_tv_content)
		TextView tvContent;
		@BindView(ResourceIds.view_product_detail_promotion_sec_tv_tag)
		TextView tvSecTag;
		@BindView(ResourceIds.view_product_detail_promotion_sec_tv_content)
		TextView tvSecContent;
		
		@BindView(ResourceIds.view_product_detail_standard_tv_standard)
		TextView tvStandard;
		
		@BindView(ResourceIds.view_product_detail_standard_tv_out_date)
		TextView tvOutDate;
		
		@BindView(ResourceIds.view_product_detail_standard_tv_data)
		TextView tvDate;
		
		@BindView(ResourceIds.view_product_detail_standard_tv_suggest_price)
		TextView tvMarketPrice;
		
		@BindView(ResourceIds.view_product_detail_promotion_ll_third)
		LinearLayout llThird;
		@BindView(ResourceIds.view_product_detail_promotion_third_tv_tag)
		TextView tvThirdTag;
		@BindView(ResourceIds.view_product_detail_promotion_third_tv_content)
		TextView tvThirdContent;
		
		@BindView(ResourceIds.view_product_detail_promotion_ll_more)
		LinearLayout llMore;
		@BindView(ResourceIds.view_product_detail_standard_tv_un_self_name)
		TextView tvUnSelfName;
		@BindView(ResourceIds.view_product_detail_standard_ll_un_self_name)
		LinearLayout llUnSelfName;
		
		/**
		 * Width limit in pixels for a row of wrapped tags, compared against the measured tag
		 * widths.
		 */
		private int maxRowWidth = 694;
		
		
		private ProductResp product;
		
		public SkuStandardViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			llMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (product == null) {
						return;
					}
					if (listener != null) {
						listener.onActivesClick(product.actives);
					}
				}
			});
		}
		
		public void bind(ProductResp product) {
			if (product == null) {
				return;
			}
			this.product = product;
			tvStandard.setText(product.specifications);
			
			tvOutDate.setText(product.shelfLife);
			tvMarketPrice.setText(String.format("%s",TextUtils.isEmpty(product.marketPrice)?"--":product.marketPrice));
			tvDate.setText(product.productionDate);
			
			tvUnSelfName.setText(String.format("%s",!TextUtils.isEmpty(product.supplierName)?product.supplierName:"--"));
			
			
			// Layout by promotion count: 1 shows the first row, 2 adds the second, 3 adds the
			// third, and 4 or more shows rows one and two and puts every promotion from index 2 on
			// as a tag in rvFourth, without its rule text.
			if (AppUtils.isListEmpty(product.actives)) {
				llActive.setVisibility(View.GONE);
			} else {
				llActive.setVisibility(View.VISIBLE);
				tvTag.setText(getActiveTag(product.actives.get(0)));
				tvContent.setText(AppUtils.toHalfWidth(product.actives.get(0).skuRegulationStr));
				if (product.actives.size() > 3) {
					rvFourth.setVisibility(View.VISIBLE);
					llSec.setVisibility(View.VISIBLE);
					tvSecTag.setText(getActiveTag(product.actives.get(1)));
					tvSecContent.setText(AppUtils.toHalfWidth(product.actives.get(1).skuRegulationStr));
					llThird.setVisibility(View.GONE);
					// Old tags are removed first, because the holder may be rebound with a
					// different promotion list.
					rvFourth.removeAllViews();
					// rowLeft and rowTop give the position of the next tag inside rvFourth,
					// carried across iterations so the tags flow left to right and wrap into new
					// rows.
					int rowLeft = 0;
					int rowTop = 0;
					for (int index = 2; index < product.actives.size(); index++) {
						// Each tag is inflated without a parent and added to the RelativeLayout
						// without rules, so every tag root sits at the top-left and only the
						// margins on its inner TextView place it.
						View view = View.inflate(context, LayoutRes2.view_product_detail_active_tag, null);
						TextView tvTag = view.findViewById(ResourceIds.view_product_detail_active_tv_tag);
						tvTag.setText(getActiveTag(product.actives.get(index)));
						// measure(0, 0) passes UNSPECIFIED specs, which gives the tag's natural
						// size before it is attached.
						tvTag.measure(0, 0);
						int measuredWidth = tvTag.getMeasuredWidth();
						int measuredHeight = tvTag.getMeasuredHeight();
						LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTag.getLayoutParams();
						layoutParams.leftMargin = rowLeft;
						layoutParams.topMargin = rowTop;
						int totalWidth = rowLeft + measuredWidth;
						// A tag that would pass maxRowWidth starts a new row at left 0, one tag
						// height plus 10 dp lower. For example, with three tags 300 px wide and 10
						// dp = 30 px, the first two go at 0 and 330; the third would end at 960 >
						// 694, so it moves to the next row and rowLeft becomes 330.
						if (totalWidth > maxRowWidth) {
							rowLeft = 0 + measuredWidth + AppUtils.dpToPx(10);
							rowTop = rowTop + measuredHeight + AppUtils.dpToPx(10);
							layoutParams.leftMargin = AppUtils.dpToPx(0);
							layoutParams.topMargin = rowTop;
							tvTag.setLayoutParams(layoutParams);
						} else {
							rowLeft = totalWidth + AppUtils.dpToPx(10);
							tvTag.setLayoutParams(layoutParams);
						}
						rvFourth.addView(view);
					}
					
				} else {
					if (product.actives.size() > 2) {
						rvFourth.setVisibility(View.GONE);
						llSec.setVisibility(View.VISIBLE);
						tvSecTag.setText(getActiveTag(product.actives.get(1)));
						tvSecContent.setText(AppUtils.toHalfWidth(product.actives.get(1).skuRegulationStr));
						llThird.setVisibility(View.VISIBLE);
						tvThirdTag.setText(getActiveTag(product.actives.get(2)));
						tvThirdContent.setText(AppUtils.toHalfWidth(product.actives.get(2).skuRegulationStr));
					} else {
						if (product.actives.size() > 1) {
							rvFourth.setVisibility(View.GONE);
							llSec.setVisibility(View.VISIBLE);
							tvSecTag.setText(getActiveTag(product.actives.get(1)));
							tvSecContent.setText(AppUtils.toHalfWidth(product.actives.get(1).skuRegulationStr));
							llThird.setVisibility(View.GONE);
						} else {
							rvFourth.setVisibility(View.GONE);
							llSec.setVisibility(View.GONE);
							llThird.setVisibility(View.GONE);
						}
					}
				}
			}
		}
		
		/**
		 * Maps ActiveResp.type codes to short tag labels. Types 5 and 6 choose their label by
		 * category4OverAll, and any type not listed yields two spaces.
		 */
		private String getActiveTag(ActiveResp active) {
			switch (active.type) {
				case "8":
					return "满返";
				case "1":
					return "满减";
				case "2":
					return "满赠";
				case "3":
				case "4":
					return "买赠";
				case "5":
				case "6":
					if (active.category4OverAll == 0) {
						return "全场";
					} else if (active.category4OverAll == 1) {
						return "5".equals(active.type) ? "满减" : "满送";
					}
				case "7":
					return "特惠";
				case "9":
					return "特价";
			}
			return "  ";
		}
	}
	
	/**
	 * Supplier row: shows the short name and phone. Tapping the certification text opens the
	 * business certification route, and tapping the phone passes the number to the listener.
	 */
	class SupplierViewHolder extends RecyclerView.ViewHolder {
		@BindView(ResourceIds.view_product_detail_supplier_tv_name)
		TextView tvName;
		@BindView(ResourceIds.view_product_detail_supplier_tv_certification)
		TextView mTvCertification;
		@BindView(ResourceIds.view_product_detail_supplier_tv_phone)
		TextView tvPhone;
		
		ProductResp product;
		
		public SupplierViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			mTvCertification.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (product == null) {
						return;
					}
					Bundle bundle = new Bundle();
					String     supplierCode = product.supplierCode;
					// supplierCode goes into the bundle only when it is non-empty, but the route
					// opens either way.
					if (supplierCode != null && !TextUtils.isEmpty(supplierCode)) {
						bundle.putString("supplierCode", product.supplierCode);
					}
					ActivityStack.getInstance().navigate("/home/detail/businesscertification", bundle);
					
				}
			});
			tvPhone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (product == null) {
						return;
					}
					if (listener != null) {
						listener.onPhoneCall(product.phoneNumber);
					}
				}
			});
		}
		
		public void bind(ProductResp product) {
			if (product == null) {
				return;
			}
			this.product = product;
			tvName.setText(product.supplierShortName);
			tvPhone.setText(product.phoneNumber);
		}
	}
	
	/**
	 * Fixed title row with no bound fields; onBindViewHolder has no branch for it.
	 */
	class GuessTitleViewHolder extends RecyclerView.ViewHolder {
		
		public GuessTitleViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
	
	/**
	 * Recommended-SKU card used for viewType 4 and 7: picture, name, price, unit, cart button,
	 * sold-out mark and corner mark. Tapping the card opens that SKU's own product detail page.
	 */
	class SameBrandViewHolder extends RecyclerView.ViewHolder {
		@BindView(ResourceIds.view_cart_recommend_sku_tv_name)
		TextView tvName;
		@BindView(ResourceIds.view_cart_recommend_sku_iv_pic)
		ImageView ivPic;
		@BindView(ResourceIds.view_cart_recommend_sku_tv_price)
		TextView tvPrice;
		@BindView(ResourceIds.view_cart_recommend_sku_iv_cart)
		ImageView ivCart;
		@BindView(ResourceIds.view_cart_recommend_sku_iv_corner)
		ImageView ivCorner;
		@BindView(ResourceIds.view_cart_recommend_sku_tv_rmb)
		TextView tvRmb;
		@BindView(ResourceIds.view_cart_recommend_sku_iv_out_of_stock)
		ImageView ivOutOfStock;
		
		@BindView(ResourceIds.view_cart_recommend_sku_layout)
		LinearLayout llBase;
		@BindView(ResourceIds.view_cart_recommend_sku_tv_unit)
		TextView tvUnit;
		
		/**
		 * Set to 4 or 7 by onCreateViewHolder right after construction; 7 selects the
		 * recommend-details analytics source, and any other value selects the brand source.
		 */
		private int sourceType;
		
		private ProductResp product;
		
		public SameBrandViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// onBatchComplete receives a click count that scales the quantity added, and
			// acceptsClick returning true accepts every click.
			ivCart.setOnClickListener(new BaseBatchClickListener(1) {
				@Override
				public void onBatchComplete(int clickCount) {
					if (listener != null) {
						
						ZhugeTracker tracker = ZhugeTracker.create(null);
						AddToCartEvent event = new AddToCartEvent(product);
						event.setSource(sourceType == 7 ? PageName.COMMODITY_RECOMMEND_DEATILS.label : PageName.COMMODITY_DETAILS_BRAND.label);
						event.setGuide("正常加购");
						event.setClickPosition("详情页内");
						tracker.setEventParams(event);
						tracker.track();
						
						// The quantity is the buy multiple times the click count, raised to at
						// least the purchase minimum. For example, multiple 6 with two clicks and
						// minimum 10 gives max(12, 10) = 12, and one click gives max(6, 10) = 10.
						int number = Math.max(product.buyMultiple * clickCount, product.purchaseMinimum);
						listener.onAddToCart(product, number);
					}
				}
				
				@Override
				public boolean acceptsClick(int clickCount) {
					return true;
				}
			});
			llBase.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (product == null) {
						return;
					}
					Bundle bundle = new Bundle();
					bundle.putLong("skuId", product.id);
					bundle.putBoolean("normal", true);
					bundle.putString("source", PageName.SHOPPING_CAR.label);
					ActivityStack.getInstance().navigate("/home/detail/productdetail", bundle);
				}
			});
		}
		
		public SameBrandViewHolder setSourceType(int sourceType) {
			this.sourceType = sourceType;
			return this;
		}
		
		public void bind(ProductResp product) {
			if (product == null) {
				return;
			}
			this.product = product;
			tvName.setText(product.skuName);
			tvUnit.setText(product.unit);
			BestImageLoader.create(new AutoCacheImageLoader(context)).load(product.image, ivPic);
			tvPrice.setText(product.salesPrice);
			// The cart button shows only when the product is not sold out and putaway is 1.
			// Otherwise the button becomes INVISIBLE, keeping its space, and the out-of-stock mark
			// shows.
			if (!product.isSaleOut && product.putaway == 1) {
				ivCart.setVisibility(View.VISIBLE);
				ivOutOfStock.setVisibility(View.GONE);
			} else {
				ivCart.setVisibility(View.INVISIBLE);
				ivOutOfStock.setVisibility(View.VISIBLE);
			}
			// Hidden first so a recycled card does not keep an earlier corner mark; it shows again
			// only for non-direct-delivery products that have corner images.
			ivCorner.setVisibility(View.GONE);
			if (!AppUtils.isListEmpty(product.cornerMarkImageUrls) && product.ifDirectDelivery != 1) {
				ivCorner.setVisibility(View.VISIBLE);
				BestImageLoader.create(new AutoCacheImageLoader(context)).load(product.cornerMarkImageUrls.get(0), ivCorner);
			}
		}
	}
	
	/**
	 * Brand header: shows the brand name and logo, and the "more" link opens the
	 * /category/search/result route for this product's brand.
	 */
	class SameBrandTitleViewHolder extends RecyclerView.ViewHolder {
		@BindView(ResourceIds.view_product_detail_brand_tv_name)
		TextView tvName;
		@BindView(ResourceIds.view_product_detail_brand_iv_icon)
		ImageView ivIcon;
		@BindView(ResourceIds.view_product_detail_brand_ll_icon)
		LinearLayout llIcon;
		@BindView(ResourceIds.view_product_detail_brand_ll_more)
		LinearLayout llMore;
		
		private ProductResp product;
		
		public SameBrandTitleViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			llMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (product == null) {
						return;
					}
					Bundle      bundle = new Bundle();
					SkuBrandResp brand = new SkuBrandResp();
					brand.id = product.brandId;
					brand.name = product.brandName;
					// The brand is passed as the JSON of a SkuBrandResp that holds only id and
					// name.
					bundle.putString("brandJson", GsonUtils.toJson(brand));
					bundle.putString("sourcePage", PageName.COMMODITY_DETAILS_BRAND.label);
					ActivityStack.getInstance().navigate("/category/search/result", bundle);
				}
			});
		}
		
		public void bind(ProductResp product) {
			if (product == null) {
				return;
			}
			this.product = product;
			tvName.setText(product.brandName);
			// Without a logo URL, the whole icon container hides.
			if (!TextUtils.isEmpty(product.brandLogo)) {
				BestImageLoader.create(new AutoCacheImageLoader(context)).load(product.brandLogo, ivIcon);
				llIcon.setVisibility(View.VISIBLE);
			} else {
				llIcon.setVisibility(View.GONE);
			}
		}
		
	}
	
	/**
	 * Fixed row for viewType 9 with no fields and no bind branch.
	 */
	class DeleteDisplayViewHolder extends RecyclerView.ViewHolder{
		public DeleteDisplayViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
