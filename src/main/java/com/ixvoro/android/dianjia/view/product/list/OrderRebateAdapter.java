/*
 * Drives a RecyclerView that mixes activity-rule title rows and product rows in one list of plain
 * objects; getItemViewType picks the holder by each entry's class and onBindViewHolder casts the
 * entry back. Product rows step a purchase quantity within minimum, multiple and maximum bounds,
 * open the detail screen, or add the item to the cart. Adding starts a loading animation, calls
 * ShoppingCarManagerService after a short delay, then in its callback clears the in-flight flags,
 * refreshes all rows and posts the result bundle to toastHandler, which turns limit, stock and
 * error results into dialogs or toasts.
 */
package com.ixvoro.android.dianjia.view.product.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.ActiveRegulation;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.ZhuGeIOModel;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CodeWheelViewUtil;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.anim.AnimTools;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderRebateAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Holds ProductModel and ActiveRegulation entries in display order; it stays null until the
     * first addDataList or setDataList call, and getItemCount reports 0 while it is null.
     */
    private List <Object> list = null;
    private LayoutInflater mLayoutInflater;
    /**
     * View-type codes returned by getItemViewType; any other kind of entry yields 0.
     */
    private final int ACTIVE_TITLE = 2;
    private final int ACTIVE_PRODUCT = 1;
    /**
     * When set, the cart callback shifts the tapped item's position by one before comparing it
     * with the visible range.
     */
    private boolean activeFlag;
    private LinearLayoutManager linearLayoutManager;//购物车添加动画

    public OrderRebateAdapter(Context context, LinearLayoutManager linearLayoutManager) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.linearLayoutManager = linearLayoutManager;//购物车添加动画
    }

    /**
     * 添加数据
     */
    public void addDataList(List <Object> list) {
        // A null argument is ignored with no refresh; otherwise entries are appended and the whole
        // list is redrawn.
        if (list != null) {
            if (this.list == null) {
                this.list = new LinkedList <Object>();
            }
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setDataList(List <Object> list) {
        // Replaces the contents in place, reusing the existing list; a null argument leaves it
        // empty but still notifies, so no rows are shown.
        if (this.list == null) {
            this.list = new LinkedList <Object>();
        } else {
            this.list.clear();
        }
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * @return 获取数据商品数量
     */
    public int getDataListSize() {
        // Counts only ProductModel entries, so title rows are excluded: one title and three
        // products gives 3.
        int size = 0;
        if (!CommonTools.isListEmpty(list)) {
            for (Object object : list) {
                if (object instanceof ProductModel) {
                    size++;
                }
            }
        }
        return size;
	}

    /**
     * 活动标记
     *
     * @param activeFlag
     */
    public void setActiveFlag(boolean activeFlag) {
        this.activeFlag = activeFlag;
    }


    class ActiveTitleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_hint)
        TextView tvHint;

        public ActiveTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null rule leaves the row's previous text in place; an empty label falls back to a
         * fixed default label.
         */
        public void setInfo(ActiveRegulation activeRegulation) {
            if (activeRegulation != null) {
                if (StringUtil.isEmpty(activeRegulation.lable)) {
                    tvType.setText("满返");
                } else {
                    tvType.setText(activeRegulation.lable);
                }
                tvHint.setText(activeRegulation.skuRegulationStr);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // The position is assumed to be within the list; an entry that is neither type yields 0.
        if (list != null && !list.isEmpty()) {
            Object obj = list.get(position);
            if (obj instanceof ProductModel) {
                viewType = ACTIVE_PRODUCT;
            } else if (obj instanceof ActiveRegulation) {
                viewType = ACTIVE_TITLE;
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ACTIVE_PRODUCT) {
            return new TextSearchListItemHolder(mLayoutInflater.inflate(R.layout.item_activity_text_search_result, parent, false));
        } else if (viewType == ACTIVE_TITLE) {
            return new ActiveTitleViewHolder(mLayoutInflater.inflate(R.layout.item_active_order_rebate_title, parent, false));
        }
		return null;
	}

	@Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type, and each setInfo casts
        // list.get(position), so the entry at that position must match what getItemViewType
        // reported.
        if (holder instanceof TextSearchListItemHolder) {
            ((TextSearchListItemHolder) holder).setInfo((ProductModel) list.get(position));
        } else if (holder instanceof ActiveTitleViewHolder) {
            ((ActiveTitleViewHolder) holder).setInfo((ActiveRegulation) list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

	/**
	 * Built with the no-argument Handler constructor, so messages run on the looper of the thread
	 * that creates the adapter; the cart callbacks post their bundles here. A bundle with showType
	 * selects a dialog, and without it only errorMsg is shown. A showType of 0 matches no case, so
	 * nothing is shown for it.
	 */
	@SuppressLint("HandlerLeak") private Handler toastHandler = new Handler() {

		@Override public void handleMessage(Message msg) {
			if (msg.obj != null) {
				Bundle bundle = (Bundle) msg.obj;
				if (bundle.containsKey("showType")) {
					switch (bundle.getInt("showType")) {
						case 1:// 限购特价
							// The limit dialog needs skuId, salesPrice and buyCount; a missing
							// purchaseMaximum or saleStock counts as 0.
							if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice") && bundle.containsKey("buyCount")) {
								int limit=0;
								if (bundle.containsKey("purchaseMaximum")) {
									limit = bundle.getInt("purchaseMaximum");
								}
								int stock=0;
								if (bundle.containsKey("saleStock")) {
									stock = bundle.getInt("saleStock");
								}
								String soldOut;
								// A positive limit below stock blames the purchase limit, anything
								// else blames stock. Example: limit 5 and stock 20 gives the limit
								// reason; limit 0, or limit 30 with stock 20, gives the stock
								// reason.
								if (limit > 0 && limit < stock) {
									soldOut = "由于商品限购，";
								} else {
									soldOut = "由于库存不足，";
								}
								AlertDialog alertDialog = new AlertDialog(mContext, soldOut + "以活动价最多可购买" + bundle.getInt("buyCount") + "件，是否以原价"
										+ bundle.getString("salesPrice") + "购买更多商品？", "取消", "原价购买更多", new AlertDialog.AlertDialogListener() {
									// Confirming opens the product detail screen for the same
									// skuId, sent as a JSON request string and tagged with the
									// current source.
									@Override public void onSure() {
										Bundle buBundle = new Bundle();
										String content = "{\"skuId\":" + bundle.getLong("skuId") + "}";
										buBundle.putString("ProductRequest", content);
										buBundle.putBoolean("normal",true);
										buBundle.putString("source", getSourceString());
										ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false , buBundle);
									}

									@Override public void onCancel() {

									}
								});
								alertDialog.show();
							}
							break;
						case 2://加购物库存,小于请求加的数量
							if (bundle.containsKey("buyCount")) {
								// A positive buyCount is shown as the remaining amount; 0 or less
								// shows the reached-maximum message instead, and case 3 does the
								// same for the purchase limit.
								if (bundle.getInt("buyCount") > 0) {
									CommonTools.showDlgTip(mContext, "不能超过可购买库存" + bundle.getInt("buyCount"));
								} else {
									CommonTools.showDlgTip(mContext, "已达到最大可购买库存");
								}
							}
							break;
						case 3://加购物限购
							if (bundle.containsKey("buyCount")) {
								if (bundle.getInt("buyCount") > 0) {
									CommonTools.showDlgTip(mContext, "不能超过最大限购数量" + bundle.getInt("buyCount"));
								} else {
									CommonTools.showDlgTip(mContext, "已达到最大限购数量");
								}
							}
							break;
					}
				} else {
					if (bundle.containsKey("errorMsg")) {
						CommonTools.showToast(bundle.getString("errorMsg"));
					}
				}
			}
		}
	};

	class TextSearchListItemHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.ll_cart) LinearLayout llCart; //购物车动画
		@Bind(R.id.cart_icon) ImageView cartImageView;
		@Bind(R.id.show_cart_waiting) ImageView cartWaiting;
		@Bind(R.id.tv_out_of_stock) TextView tvOutOfStock;
		@Bind(R.id.image) ImageView image;
		@Bind(R.id.iv_outOfStock) ImageView ivOutOfStock;
		@Bind(R.id.iv_direct_distribution) ImageView mIvDirectDistribution;
		@Bind(R.id.iv_add) ImageView ivAdd;
		@Bind(R.id.content) TextView content;
		@Bind(R.id.active_iv) ImageView activeIV;
		@Bind(R.id.operate_count_linear) LinearLayout operateCountLinear;
		@Bind(R.id.ll_parent) LinearLayout mLLParent;
		@Bind(R.id.iv_sub) ImageView ivSub;
		@Bind(R.id.tv_count) TextView tvCount;
		@Bind(R.id.rl_sub) RelativeLayout rlSub;
		@Bind(R.id.rl_add) RelativeLayout rlAdd;
		@Bind(R.id.tv_specifications) TextView tvSpecifications;
		@Bind(R.id.tv_date) TextView mTvDate;
		@Bind(R.id.market_price) TextView marketPrice;
		@Bind(R.id.sales_price) TextView salesPrice;
		@Bind(R.id.active_hint_ll) LinearLayout llActiveHint;
		@Bind(R.id.tv_active) TextView tvActive;
		@Bind(R.id.active_hint_right) ImageView mIvRigth;
		/**
		 * The model from the latest setInfo call; the click handlers and checkImageState read and
		 * change it directly, so buyNum changes persist in the adapter's list.
		 */
		private ProductModel productModel;

		TextSearchListItemHolder(View itemView) {
			super(itemView);

			// Binding must come before initView, which sets listeners on the bound views.
			ButterKnife.bind(this, itemView);
			initView(itemView);
		}

		/**
		 * Listeners and the strike-through style are set once per holder rather than on every
		 * bind; the cart icon's listener is instead set or cleared in setInfo according to stock.
		 */
		private void initView(View itemView) {
			itemView.setOnClickListener(onClickListener);
			rlSub.setOnClickListener(onClickListener);
			rlAdd.setOnClickListener(onClickListener);
			tvCount.setOnClickListener(onClickListener);
			marketPrice.setVisibility(View.GONE);
			marketPrice.getPaint().setFakeBoldText(true);
			marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			llActiveHint.setOnClickListener(onClickListener);
		}

		private View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override public void onClick(View v) {
				switch (v.getId()) {

					// Opens the detail screen for the guide sku rather than this row's own id.
					case R.id.active_hint_ll:
						Bundle buBundle = new Bundle();
						String productRequest = "{\"skuId\":" + productModel.guideSkuId + "}";
						buBundle.putString("ProductRequest", productRequest);
						buBundle.putBoolean("normal", true);
						buBundle.putString("source",EnumBuriedPoint.GOOD_GUIDE.source);
						ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, buBundle);
						break;
					case R.id.cart_icon:
						// isAddToCart belongs to the whole adapter, so while any add request is in
						// flight, taps on every row's cart icon are ignored.
						if (!isAddToCart && productModel != null) {
							// The position, x coordinate and image are saved now because the row
							// may scroll or be rebound before the callback runs.
							mCurrentItemPosition = productModel.position;
							int[] location = new int[2];
							cartImageView.getLocationInWindow(location);//获取该view在窗口中的位置
							mStartViewX = location[0];//该view在窗口中的X坐标
							imageUrl = productModel.image;
							isAddToCart = true;
							final ProductModel model = productModel;
							Animation animLoading = AnimationUtils.loadAnimation(mContext, R.anim.anim_center_loading);
							llCart.startAnimation(animLoading);
							Handler handler = new Handler();
							// The request starts 200 ms after the loading animation begins; the
							// per-product flag set here makes setInfo keep the waiting animation
							// running if the row is rebound in the meantime.
							handler.postDelayed(new Runnable() {
								@Override public void run() {
									model.isAddToCart = true;
									AnimTools.anim(cartWaiting);
									zhuGeIo(model);
									backStageMaiDian(model, EnumBuriedPoint.getIndext(EnumBuriedPoint.GO_TO_THE_LIST.source));

									ShoppingCarManagerService.getInstance().setContext(mContext);
									ShoppingCarManagerService.getInstance().addToShoppingCar(model, model.buyNum, new ShoppingCarManagerService.AddShopCarListener() {
										@Override public void onSuccess(int result, Bundle bundle) {
											// The flying-item animation runs only for showType 0;
											// every result is still forwarded to toastHandler
											// below.
											if (bundle.containsKey("showType") && bundle.getInt("showType") == 0) {
												int[] startLocation = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
												int[] endLocation = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
												int first = linearLayoutManager.findFirstVisibleItemPosition();
												int last = linearLayoutManager.findLastVisibleItemPosition();
												// With activeFlag set, a saved position of 4 becomes
												// 5 before the comparison below.
												if (activeFlag) {
													mCurrentItemPosition += 1;
												}
												// Chooses where the animation starts: above the
												// visible range it starts at the top edge, below it
												// at the bottom of the display, otherwise at the
												// icon's current position with non-positive values
												// replaced. Example: position 3 with first visible 5
												// starts at (saved x, 0).
												if (mCurrentItemPosition < first) {
													startLocation[0] = mStartViewX;
													startLocation[1] = 0;
												} else if (mCurrentItemPosition > last) {
													startLocation[0] = mStartViewX;
													startLocation[1] = mContext.getResources().getDisplayMetrics().heightPixels;
												} else {
													cartImageView.getLocationInWindow(startLocation);//获取该view在窗口中的位置
													if (startLocation[0] <= 0) {
														startLocation[0] = mStartViewX;
													}
													if (startLocation[1] <= 0) {
														startLocation[1] = 0;
													}
												}

												LinkedList <Activity> listActivity = ActivityManager.getInstance().getActivityStackSize();
												if (!CommonTools.isListEmpty(listActivity) && mContext != null) {
													// 当前页面在栈顶时才播放加购动画
													boolean isFlag = mContext.equals(listActivity.getLast());
													// The animation plays only when the top activity is
													// an OrderRebateActivity with a cart view; the other
													// cases under a non-empty stack show a plain added
													// toast instead.
													if (isFlag) {
														if (mContext instanceof OrderRebateActivity) {
															OrderRebateActivity activity = (OrderRebateActivity) mContext;
															View cartView = activity.getCartView();
															if (cartView != null) {
																cartView.getLocationInWindow(endLocation);//获取购物车view在窗口中的位置
																AnimTools.playAnimation(mContext, startLocation, endLocation, imageUrl, false);
															} else {
																CommonTools.showToast("已添加到购物车");
															}
														} else {
															CommonTools.showToast("已添加到购物车");
														}
													} else {
														CommonTools.showToast("已添加到购物车");
													}
												}
											}
											// Both flags are cleared and all rows rebound on
											// success as on failure, so the cart icon becomes
											// tappable again and the waiting animation stops.
											isAddToCart = false;
											model.isAddToCart = false;
											notifyDataSetChanged();
											Message msg = toastHandler.obtainMessage();
											msg.obj = bundle;
											toastHandler.sendMessage(msg);
										}

										// A failure is wrapped in a bundle holding only errorMsg,
										// which toastHandler shows as a toast.
										@Override public void onFail(String errorMsg) {
											isAddToCart = false;
											model.isAddToCart = false;
											notifyDataSetChanged();
											Message msg = toastHandler.obtainMessage();
											Bundle bundle = new Bundle();
											bundle.putString("errorMsg", errorMsg);
											msg.obj = bundle;
											toastHandler.sendMessage(msg);
										}
									});
								}
							}, 200);

						}
						break;
					case R.id.rl_add:
						zhuGeIO();
						// The upper bound is purchaseMaximum when positive, otherwise 199.
						// Example: buyNum 10, buyMultiple 5 and purchaseMaximum 12 give 15 > 12,
						// so the count stays at 10.
						int max = 199;
						if (productModel.purchaseMaximum > 0) {
							max = productModel.purchaseMaximum;
						}
						if (productModel.buyNum + productModel.buyMultiple > max) {
							CommonTools.showToast("已达到最大购买数");
						} else {
							productModel.buyNum = productModel.buyNum + productModel.buyMultiple;
							tvCount.setText(productModel.buyNum + "");
							checkImageState(productModel.buyNum);
						}
						break;
					case R.id.rl_sub:
						zhuGeIO();
						// The lower bound is purchaseMinimum when above 1, else buyMultiple when
						// positive, else 1. Example: purchaseMinimum 1, buyMultiple 3 and buyNum 6
						// step to 3; the next tap would give 0 < 3 and is refused.
						int min = 1;
						if (productModel.purchaseMinimum > 1) {
							min = productModel.purchaseMinimum;
						} else if (productModel.buyMultiple > 0) {
							min = productModel.buyMultiple;
						}
						if (productModel.buyNum - productModel.buyMultiple < min) {
							CommonTools.showToast("已达到最小购买数");
						} else {
							productModel.buyNum = productModel.buyNum - productModel.buyMultiple;
							tvCount.setText(productModel.buyNum + "");
							checkImageState(productModel.buyNum);
						}
						break;
					case R.id.tv_count:
						// Opens a wheel picker seeded with the shown count and bounded by
						// multiple, maximum and minimum; mContext must be an Activity whose layout
						// contains container_ll.
						CodeWheelViewUtil.codeSelect(tvCount.getText().toString(), mContext, new CodeWheelView.OnCodeWheelViewListener() {

							@Override public void onSelected(CodeModel model) {
								super.onSelected(model);
								tvCount.setText(model.value);
								// The picked text is parsed back into buyNum so later steps and
								// the cart request use it.
								productModel.buyNum = Integer.valueOf(tvCount.getText().toString());
								checkImageState(productModel.buyNum);
							}
						}, ((Activity) mContext).findViewById(R.id.container_ll), productModel.buyMultiple, productModel.purchaseMaximum, productModel.purchaseMinimum);
						break;
					// Reached by taps on the row itself; opens the detail screen for this
					// product's id.
					default:
						Bundle bundle = new Bundle();
						String request = "{\"skuId\":" + productModel.id + "}";
						bundle.putString("ProductRequest", request);
						bundle.putBoolean("normal", true);
						bundle.putString("source", getSourceString());
						ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
						break;
				}
			}
		};

		/**
		 * Uses the same bounds as the add and subtract cases, so an icon shows as disabled exactly
		 * when the matching tap would be refused.
		 */
		private void checkImageState(int buyNum) {
			int min = 1;
			if (productModel.purchaseMinimum > 1) {
				min = productModel.purchaseMinimum;
			} else if (productModel.buyMultiple > 0) {
				min = productModel.buyMultiple;
			}
			if (buyNum - productModel.buyMultiple < min) {
				ivSub.setBackgroundResource(R.drawable.quantity_sub_unable);
			} else {
				ivSub.setBackgroundResource(R.drawable.quantity_sub_enable);
			}
			int max = 199;
			if (productModel.purchaseMaximum > 0) {
				max = productModel.purchaseMaximum;
			}
			if (buyNum + productModel.buyMultiple > max) {
				ivAdd.setBackgroundResource(R.drawable.quantity_add_unable);
			} else {
				ivAdd.setBackgroundResource(R.drawable.quantity_add_enable);
			}
		}

		public void setInfo(ProductModel model) {
			productModel = model;
			ImageTools.display(image.getContext(), productModel.image, image);
			content.setText(productModel.skuName);
			salesPrice.setText("\u00A5" + productModel.salesPrice);
			marketPrice.setText("\u00A5" + productModel.originalPrice);
			tvSpecifications.setText("规格：" + productModel.specifications);
			// An unset count starts at the larger of buyMultiple and purchaseMinimum; for example,
			// multiple 6 and minimum 2 gives 6. The value is written into the model, so it
			// persists across rebinds.
			if (productModel.buyNum == 0) {
				productModel.buyNum = model.buyMultiple > model.purchaseMinimum ? model.buyMultiple : model.purchaseMinimum;
			}
			tvCount.setText(productModel.buyNum + "");

			// Sold-out rows lose the cart listener, and setClickable(false) keeps the stepper
			// areas and count from receiving taps.
			if (!model.isSaleOut) {
				cartImageView.setOnClickListener(onClickListener);
				rlSub.setClickable(true);
				rlAdd.setClickable(true);
				tvCount.setClickable(true);
				cartImageView.setVisibility(View.VISIBLE);
				tvOutOfStock.setVisibility(View.GONE);
				checkImageState(productModel.buyNum);
				salesPrice.setSelected(true);
				ivOutOfStock.setVisibility(View.GONE);
			} else {
				cartImageView.setOnClickListener(null);
				rlSub.setClickable(false);
				rlAdd.setClickable(false);
				tvCount.setClickable(false);
				cartImageView.setVisibility(View.GONE);
				tvOutOfStock.setVisibility(View.VISIBLE);
				ivSub.setBackgroundResource(R.drawable.quantity_sub_unable);
				ivAdd.setBackgroundResource(R.drawable.quantity_add_unable);
				salesPrice.setSelected(false);
				ivOutOfStock.setVisibility(View.VISIBLE);
			}

			// Each optional view is reset before it is shown, because holders are reused for other
			// products.
			mIvDirectDistribution.setVisibility(View.INVISIBLE);
			activeIV.setVisibility(View.GONE);
			if (model.cornerMarkImageUrls != null && !model.cornerMarkImageUrls.isEmpty()) {
				// Corner marks show either the direct-delivery icon or the first mark image, never
				// both.
				if (model.ifDirectDelivery == 1) {
					mIvDirectDistribution.setVisibility(View.VISIBLE);
				} else {
					activeIV.setVisibility(View.VISIBLE);
					ImageTools.display(activeIV.getContext(), model.cornerMarkImageUrls.get(0), activeIV);
				}
			}

			llActiveHint.setVisibility(ViewGroup.GONE);
			mIvRigth.setVisibility(ViewGroup.GONE);
			marketPrice.setVisibility(ViewGroup.GONE);
			// A guide sku replaces the original price with a tappable hint; otherwise
			// isShowOriginalPrice decides whether the struck-out price appears.
			if (model.guideSkuId > 0) {
				llActiveHint.setVisibility(ViewGroup.VISIBLE);
				tvActive.setText(model.guideComment);
				mIvRigth.setVisibility(ViewGroup.VISIBLE);
			} else {
				marketPrice.setVisibility(ViewGroup.VISIBLE);
				isShowOriginalPrice(productModel, marketPrice);
			}

			// 生产日期
			mLLParent.setVisibility(View.GONE);
			// Dates of four characters or fewer are treated as absent.
			if (!StringUtil.isEmpty(model.productionDate) && model.productionDate.length() > 4) {
				mLLParent.setVisibility(View.VISIBLE);
				mTvDate.setText(model.productionDate + "生产");
			}

			//购物车动画
			if (model.isAddToCart) {
				AnimTools.anim(cartWaiting);
			} else {
				AnimTools.stopAnim(cartWaiting);
			}
		}

        /**
         * Sends an analytics event to ZhugeSDK on each stepper tap; if building the properties
         * throws, the event is still sent with whatever was added before the failure.
         */
        private void zhuGeIO() {
            JSONObject source = new JSONObject();
            try {
                source.put("来源", getSourceString());
                source.put("位置", "商品详情外");
                source.put("商品名称", productModel.skuName);
                source.put("商品价格", productModel.salesPrice);
                source.put("商品编码", productModel.skuCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(mContext.getApplicationContext(), "加减器", source);
        }
    }

    /**
     * Shared by every product row: the cart tap stores the position, start x and image here, and
     * the callback reads them back.
     */
    private int mCurrentItemPosition;
    private int mStartViewX;
    private String imageUrl;
    private boolean isAddToCart = false;

    //售价低于原价时显示原价
    private void isShowOriginalPrice(ProductModel productModel, TextView tvTag) {
        // An unparseable price leaves its value at 0. The original price is shown only when
        // compareMoney returns a negative value: a sale price of 8.5 against 10 shows it, and
        // equal prices hide it.
        double salPrice = 0;
        try {
            salPrice = Double.parseDouble(productModel.salesPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        double minPrice = 0;
        try {
            minPrice = Double.parseDouble(productModel.originalPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (CommonTools.compareMoney(salPrice, minPrice) < 0) {
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }
    }

    /**
     * Activity 来源
     */
    private String getSourceString() {
        // Returns an empty string unless the application index is positive and the temp label is
        // 1, 2 or 3, each of which maps to one list source.
        String source = "";
        int index = BaseApplication.getInstance().getIndex();
        if (index > 0) {
            if (BaseApplication.getInstance().getTempLable() == 1) {
				source = EnumBuriedPoint.GO_TO_THE_LIST.source;
            } else if (BaseApplication.getInstance().getTempLable() == 2) {
				source = EnumBuriedPoint.RECTION_GO_TO_THE_LIST.source;
            } else if (BaseApplication.getInstance().getTempLable() == 3) {
				source = EnumBuriedPoint.COMMODITY_DETAILS_GO_TO_THE_LIST.source;
            }
        }
        return source;
    }

    /**
     * Builds the add-to-cart analytics record with fixed position and source text and hands it to
     * ShoppingCarManagerService.
     */
    private void zhuGeIo(ProductModel productModel) {
        ZhuGeIOModel mZhuGeIOModel = new ZhuGeIOModel();
        mZhuGeIOModel.skuName = productModel.skuName;
        mZhuGeIOModel.skuPrice = productModel.salesPrice;
        mZhuGeIOModel.source = "折扣" + EnumBuriedPoint.GO_TO_THE_LIST.source;
        mZhuGeIOModel.clickPosition = "详情页外";
        mZhuGeIOModel.skuCode = productModel.skuCode;
        mZhuGeIOModel.isProductDetais = "正常加购";
        mZhuGeIOModel.couDan = "是";
        ShoppingCarManagerService.getInstance().zhuGeIO(mZhuGeIOModel);
    }

    /**
     * isJointBuy    1
     * isGuide       2
     * 埋点入列表
     *
     * @param productModel
     * @param source
     */
    private void backStageMaiDian(ProductModel productModel, int source) {
        // The flags are fixed values for this list; the record passes through
        // getRecordShoppingCarModel before it is sent, and the returned object replaces the local
        // one.
        RecordShoppingCarModel recordShoppingCarModel = new RecordShoppingCarModel();
        recordShoppingCarModel.skuName = productModel.skuName;
        recordShoppingCarModel.skuCode = productModel.skuCode;
        recordShoppingCarModel.skuPrice = productModel.salesPrice;
        recordShoppingCarModel.uuid = productModel.uuid;
        recordShoppingCarModel.source = source;
        recordShoppingCarModel.isJointBuy = 1;
        recordShoppingCarModel.isGuide = 2;
        recordShoppingCarModel.clickPosition = 2;
        recordShoppingCarModel = ShoppingCarManagerService.getInstance().getRecordShoppingCarModel(recordShoppingCarModel);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(recordShoppingCarModel);
    }
}
