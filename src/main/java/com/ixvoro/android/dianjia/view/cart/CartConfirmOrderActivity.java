/*
 * Drives the order confirmation screen. It takes a pre-order model and its request model as JSON
 * from the incoming bundle. The self-operated order (ifDirectDelivery 0) is shown in the list
 * header and footer, and each direct-delivery supplier order (ifDirectDelivery 1) gets its own
 * inflated row. The user picks coupons, points, floor delivery, a send time and one paymentMode
 * string. onReceiveBundle feeds loadData and then the balance request, whose answer goes through
 * initPaymentState to set isCheckDianJia and possibly preselect the wallet; each coupon or points
 * recalculation rewrites the amounts in mSelfAffirm and mAffirm and reruns initPaymentState with
 * the cached balance. confirm sends one request for all orders, and submitOrderListener stores the
 * returned codes in mOrderCodes (self order first), then branches to cash/POS, Alipay, WeChat or
 * the wallet password popup, whose callback chain ends in a pay-by-balance request.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.request.AffirmOrderRequestModel;
import com.ixvoro.android.dianjia.model.request.CalculateAmountWithPointsChildModel;
import com.ixvoro.android.dianjia.model.request.CalculateAmountWithPointsRequestModel;
import com.ixvoro.android.dianjia.model.request.CarAffirmOrderRequestModel;
import com.ixvoro.android.dianjia.model.request.CouponActiveInfoRequestModel;
import com.ixvoro.android.dianjia.model.request.SubmitOrderRequestModel;
import com.ixvoro.android.dianjia.model.request.SubmitOrdersRequestModel;
import com.ixvoro.android.dianjia.model.response.AccountAmountInfoModel;
import com.ixvoro.android.dianjia.model.response.AddressModel;
import com.ixvoro.android.dianjia.model.response.AffirmOrderModel;
import com.ixvoro.android.dianjia.model.response.CalculateAmountWithBenefitModel;
import com.ixvoro.android.dianjia.model.response.CarAffirmOrderModel;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.model.response.CouponActiveModel;
import com.ixvoro.android.dianjia.model.response.CouponDetailModel;
import com.ixvoro.android.dianjia.model.response.CouponInfoModel;
import com.ixvoro.android.dianjia.model.response.OrderSendTimeModel;
import com.ixvoro.android.dianjia.model.response.PreOrderItemVOModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCartOrderRebate;
import com.ixvoro.android.dianjia.model.response.ShoppingCartPromptVOModel;
import com.ixvoro.android.dianjia.model.response.SimpleAccountInfoModel;
import com.ixvoro.android.dianjia.model.response.SubmitOrderModel;
import com.ixvoro.android.dianjia.model.response.SubmitOrderResultModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.CalculateAmountWithBenefitService;
import com.ixvoro.android.dianjia.service.CalculateAmountWithPointsService;
import com.ixvoro.android.dianjia.service.CheckPayPasswordService;
import com.ixvoro.android.dianjia.service.GetAccountAmountInfoService;
import com.ixvoro.android.dianjia.service.GetDianjiaPaySignService;
import com.ixvoro.android.dianjia.service.GetFormIdService;
import com.ixvoro.android.dianjia.service.GetOrderPayStatusByCodeService;
import com.ixvoro.android.dianjia.service.GetSimpleAccountInfoService;
import com.ixvoro.android.dianjia.service.PayByAccountAmountService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.service.SubmitOrderService;
import com.ixvoro.android.dianjia.util.CodeWheelViewUtil;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.PayManager;
import com.ixvoro.android.dianjia.util.ShareUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.util.WXPayUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.MyAddressActivity;
import com.ixvoro.android.dianjia.view.my.wallet.ForgetTradePsdStepTwoActivity;
import com.ixvoro.android.dianjia.view.my.wallet.PopBalanceTransaction;
import com.ixvoro.android.dianjia.view.my.wallet.PopShowPaying;
import com.ixvoro.android.dianjia.view.my.wallet.ReactivationActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepOneActivity;
import com.ixvoro.android.dianjia.view.product.detail.BusinessCertificationActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.ixvoro.android.dianjia.widget.WaitingLongView;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.ixvoro.android.dianjia.wxapi.WXPayEntryActivity;
import com.fasterxml.jackson.core.type.TypeReference;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单 页面
 */
public class CartConfirmOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Payment rows are shown or hidden by initView, onClick and initPaymentState. Cash and POS
     * stay hidden behind mLlSeeMore until it is tapped, except for organizationType 3 users, who
     * see only those two rows.
     */
    private LinearLayout personInforLayout, laySku, laySecond, layThird, linearBalance, linearAlipay, linearCash, linearPos, linearWX, llSelfOrderHead, llSelfOrderFoot, llChooseTime;
    private TextView tvAlipayTip, tvWXTip, tvWXpayTag, mTvCashHint, mTvPosHint;
    private View currentBenefitLine, floorView, mViewLine, viewRemark;
    private TextView tvReceiver, tvPhone, tvCount, tvDianjiaTitle, tvDianjiaBalance, tvNotSufficient, tvMore, tvSelfTotalAmount, tvSelfActualAmount, tvFloor, tvCurrentVantage, tvUseVantage, tvTime;
    private ImageView ivFirst, ivSecond, ivThird, imageDianjia, imageUnOpened, imageAlipay, imageCash, imagePos, imageWX, ivUseVantage, ivUseBenefit, ivFloor;

    private EditText etRemark;
    private TextView tvOrderCount, tvActualAmount, tvConfirm, tvPrompt;
    private Toolbar mToolbar;
    private WaitingView waitingView;
    private WaitingLongView waitingLongView;
    private ListView mListView;
    private View vPromotDivider;
    private LinearLayout mLlSeeMore;
    /**
     * Cleared by the ll_see_more tap and never set back, so every later visibility pass (wallet
     * toggle, initPaymentState) keeps the cash and POS rows visible once the user has expanded
     * them.
     */
    private boolean isFirstClickSeeMore = true;


    /**
     * Read from Config in onResume; loadData first stores mAffirm.contact there, so the header
     * shows the order's own contact until something else puts another address into Config.
     */
    private AddressModel addressModel;
    private AffirmOrderModel mSelfAffirm;                                       //自营生成的订单信息
    private CarAffirmOrderModel mAffirm;                                        //生成订单信息
    private CarAffirmOrderRequestModel mAffirmRequest;                          //发给服务端的订单信息
    private AffirmOrderRequestModel mSelfAffirmRequest;                         //自己需要的订单信息
    /**
     * Adapter data for the promotion list: only the self order's promotions whose activeType is
     * "1" or "5", filled by loadData.
     */
    private List<Object> mlist = new ArrayList<>();
    private CartConfirmOrderAdapter cartConfirmOrderAdapter;
    /**
     * A separate copy of the chosen send time, created in loadData only when sendTimePairList is
     * non-empty; rl_choose_time checks the same condition before writing into it, so the wheel
     * callback never sees null.
     */
    private OrderSendTimeModel mChosenTime;
    /**
     * Coupon reminder fields of the self order taken from the submit result; the paid paths copy
     * them into the result screen's bundle and fall back to empty strings and 0 while this is
     * null.
     */
    private Bundle couponBundle;
    private String couponReminder;

    /**
     * Values set in this class: "alipay", "cash", "pos", "wxpay", "dianjiaPay" (wallet only),
     * "aliDianjiaPay" (wallet plus Alipay for the remainder), or null when nothing is chosen;
     * confirm refuses to submit while it is null.
     */
    private String paymentMode = null;                                          //支付类型（支付宝支付等）
    /**
     * Copies ivUseVantage after each successful points recalculation and is sent with the self
     * order in confirm.
     */
    private boolean enablePointDeduct = false;                                  //是否使用了积分

    /**
     * Maps a supplier code, or the key "selfBusiness" for the self order, to a JSON string that
     * confirm parses into a List of ShoppingCartOrderRebate.
     */
    private HashMap<String, String> mOrderRebateParams;
    /**
     * Guards onForget against repeated taps: set when the account-info request starts, cleared by
     * that request's failure or by a "continue" message.
     */
    private boolean blockRepate = false;
    /**
     * Form id returned by GetFormIdService; sent together with the pay sign to
     * PayByAccountAmountService.
     */
    private String formid;

    private PopShowPaying popShowPaying;
    private PopBalanceTransaction popBalance;
    /**
     * Set in the submit onError handler so the dialog callback knows whether to open the address
     * screen (1) or call ActivityManager.back() (0).
     */
    private int errorType;
    /**
     * Reset to 0 at the start of each initPaymentState call and read by the lay_dianjia_pay branch
     * of onClick.
     */
    private int isCheckDianJia;//0为不处理 1为不可使用 2为 可使用 3 余额不足 4 余额为0 5账户待开通 6账户已激活未开启支付密码 7 启用账户待开通
    /**
     * Payment type of the last direct-delivery order seen by loadData. With supplier orders
     * present, 1 allows Alipay and WeChat and blocks cash and POS, while any other value allows
     * only cash and POS.
     */
    private int supplierPayType;
    /**
     * Set by loadData when any pre-order has ifDirectDelivery 1. While true, the wallet row is
     * refused and the other methods are limited by supplierPayType.
     */
    private boolean hasSupplier;
    /**
     * One holder per supplier order, in preOrderList order; confirm reads each holder's remark by
     * matching its supplierCode.
     */
    private List<supplierOrderViewHolder> supplierHolders;
    /**
     * Clones of the self order's coupon groups taken once in loadData and sent to the coupon
     * chooser next to the current groups; later recalculations replace couponGroupList but not
     * this copy.
     */
    private List<CouponActiveModel> mCopyList;

    /**
     * Order codes from the last successful submit, with the self order placed at the head when
     * there is one; getFirst() is the order paid from the wallet and polled after WeChat pay. Once
     * it is non-empty, confirm no longer submits.
     */
    private LinkedList<String> mOrderCodes;
    /**
     * Latest balance info, cached so the recalculation listeners can rerun initPaymentState, and
     * read for the wallet share of a combined payment.
     */
    private AccountAmountInfoModel mBalanceModel;

    /**
     * Lays out the screen and wires the views; order data arrives later through onReceiveBundle,
     * so nothing here reads mAffirm.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_comfirm_order);
        initView();
    }

    /**
     * Builds the list with its header and footer, the two payment popups and the first visibility
     * of the payment rows. headView must run before the organizationType check below, because
     * mLlSeeMore, linearBalance and the other rows it touches are assigned there.
     */
    private void initView() {
        waitingView = new WaitingView(this);                                       //等待数据进度view
        waitingLongView = new WaitingLongView(this);                               //等待数据进度view
        mToolbar = (Toolbar) findViewById(R.id.main_toolbar);
        mListView = (ListView) findViewById(R.id.lv_cart);
        tvConfirm = (TextView) findViewById(R.id.tv_submit_order);                  // 提交订单
        tvConfirm.setBackgroundResource(R.drawable.selector_submit_order_no);
        tvActualAmount = (TextView) findViewById(R.id.tv_total_price);              //总金额
        tvPrompt = (TextView) findViewById(R.id.tv_sub_price_count);
        cartConfirmOrderAdapter = new CartConfirmOrderAdapter(CartConfirmOrderActivity.this, mlist);
        // Header and footer are added before setAdapter, which ListView requires on older platform
        // versions.
        mListView.addHeaderView(headView());
        mListView.addFooterView(footView());
        mListView.setAdapter(cartConfirmOrderAdapter);
        tvConfirm.setOnClickListener(this);
        tvOrderCount = (TextView) findViewById(R.id.tv_order_count);                //订单数量
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        popShowPaying = new PopShowPaying(CartConfirmOrderActivity.this);
        // Password popup for wallet payment. Its onSubmit starts the chain of password check, form
        // id, pay sign and pay by balance, whose listeners are fields further down.
        popBalance = new PopBalanceTransaction(CartConfirmOrderActivity.this, new PopBalanceTransaction.PopListener() {
            @Override
            public void onClose() {
                // Closing the popup asks for confirmation: continuing reshows the popup, while
                // giving up sends the first order code with payState 2 to CartBalancePayActivity
                // after calling back().
                AlertDialog dialog = new AlertDialog(CartConfirmOrderActivity.this, "确定要放弃付款吗？\r\n放弃付款后，可在一小时内，在\"我的订单\"页面，选择这笔订单继续付款。",
                        "放弃付款", "继续付款", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        popBalance.show(findViewById(R.id.scrol_root));
                    }

                    @Override
                    public void onCancel() {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderCode", mOrderCodes.getFirst());
                        bundle.putInt("payState", 2);
                        ActivityManager.getInstance().back();
                        ActivityManager.getInstance().junmpTo(CartBalancePayActivity.class, false, bundle);
                    }
                });
                dialog.setCancel(false);
                dialog.show();
            }

            @Override
            public void onSubmit() {
                // CommonTools encodes the typed password together with the login phone before it
                // is sent. The spinner stays up through the password, form id and sign steps until
                // the sign succeeds or a step fails.
                CheckPayPasswordService checkPayPasswordService = new CheckPayPasswordService(checkPayPasswordListener);
                String username = Config.getInstance().getUserLoginPhone();
                String encodepsd = CommonTools.encodeDianJiaPassword(username, popBalance.getBalance());
                checkPayPasswordService.sendRequest(encodepsd);
                waitingView.display();
            }

            @Override
            public void onForget() {
                // blockRepate stops a second account-info request while the first is pending; on
                // success the listener opens ForgetTradePsdStepTwoActivity.
                if (!blockRepate) {
                    blockRepate = true;
                    GetSimpleAccountInfoService getInfoService = new GetSimpleAccountInfoService(getInfoListener);
                    getInfoService.sendRequest();
                    waitingView.display();
                }
            }
        });

        // organizationType 3 users can pay only by cash or POS; initPaymentState applies the same
        // split again because it resets all rows first.
        UserModel user = Config.getInstance().getUserModel();
        if (user != null) {
            if (user.organizationType == 3) {
                mLlSeeMore.setVisibility(View.GONE);
                linearBalance.setVisibility(View.GONE);
                linearAlipay.setVisibility(View.GONE);
                linearWX.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                linearPos.setVisibility(View.VISIBLE);
                linearCash.setVisibility(View.VISIBLE);
            } else {
                mLlSeeMore.setVisibility(View.VISIBLE);
                linearAlipay.setVisibility(View.VISIBLE);
                linearWX.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
                linearPos.setVisibility(View.GONE);
                linearCash.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the list header: the address block, the self order's thumbnails and count, and
     * every payment row with its selection icon. The views are stored in fields used throughout
     * the class, so it must run before any data binding.
     */
    private View headView() {
        View view = LayoutInflater.from(this).inflate(R.layout.order_submit_head, null, false);
        personInforLayout = (LinearLayout) view.findViewById(R.id.lay_info);
        tvReceiver = (TextView) view.findViewById(R.id.tv_receiver);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone_number);
        tvAddress = (TextView) view.findViewById(R.id.tv_pick_order_address);
        tvCount = (TextView) view.findViewById(R.id.tv_commidity_count);

        tvDianjiaTitle = (TextView) view.findViewById(R.id.tv_alipay_title);
        tvDianjiaBalance = (TextView) view.findViewById(R.id.tv_dianjia_balance);
        tvNotSufficient = (TextView) view.findViewById(R.id.tv_pay_type_image_button_prompt);
        // Container of the wallet hint; shown together with tvNotSufficient whenever a wallet
        // message is displayed.
        tempView = view.findViewById(R.id.id_dianjia_balance);

        linearBalance = (LinearLayout) view.findViewById(R.id.lay_dianjia_pay);

        linearAlipay = (LinearLayout) view.findViewById(R.id.lay_alipay);
        linearCash = (LinearLayout) view.findViewById(R.id.lay_cash_on_delivery);
        linearPos = (LinearLayout) view.findViewById(R.id.lay_cash_on_pos);
        linearWX = (LinearLayout) view.findViewById(R.id.lay_wx);

        ivFirst = (ImageView) view.findViewById(R.id.iv_first);
        ivSecond = (ImageView) view.findViewById(R.id.iv_second);
        ivThird = (ImageView) view.findViewById(R.id.iv_third);
        tvMore = (TextView) view.findViewById(R.id.tv_more);
        laySku = (LinearLayout) view.findViewById(R.id.lay_sku);
        laySecond = (LinearLayout) view.findViewById(R.id.lay_second);
        layThird = (LinearLayout) view.findViewById(R.id.lay_third);

        imageDianjia = (ImageView) view.findViewById(R.id.image_dianjia_pay_select);
        imageUnOpened = (ImageView) view.findViewById(R.id.image_dianjia_account_un_opened);
        imageAlipay = (ImageView) view.findViewById(R.id.image_alipay_pay_select);
        imageCash = (ImageView) view.findViewById(R.id.image_cash_on_delivery_pay_select);
        imagePos = (ImageView) view.findViewById(R.id.image_cash_on_pos_pay_select);
        imageWX = (ImageView) view.findViewById(R.id.image_wx_pay_select);

        tvSelfTotalAmount = (TextView) view.findViewById(R.id.tv_self_sum_amount);
        llSelfOrderHead = (LinearLayout) view.findViewById(R.id.lay_self_head);
        vPromotDivider = view.findViewById(R.id.v_promot_divider);
        tvAlipayTip = (TextView) view.findViewById(R.id.tv_alipay_pay_type_image_button_prompt);
        tvWXTip = (TextView) view.findViewById(R.id.tv_wx_pay_type_image_button_prompt);
        tvWXpayTag = (TextView) view.findViewById(R.id.tv_wxpay_tag);
        mViewLine = view.findViewById(R.id.id_view_temp2);
        mTvCashHint = (TextView) view.findViewById(R.id.tv_cash_on_delivery_pay_prompt);
        mTvPosHint = (TextView) view.findViewById(R.id.tv_cash_on_pos_pay_prompt);
        mLlSeeMore = (LinearLayout) view.findViewById(R.id.ll_see_more);
        // All taps in the header go to onClick, which dispatches by view id.
        personInforLayout.setOnClickListener(this);
        linearBalance.setOnClickListener(this);
        linearAlipay.setOnClickListener(this);
        linearCash.setOnClickListener(this);
        linearPos.setOnClickListener(this);
        laySku.setOnClickListener(this);
        linearWX.setOnClickListener(this);
        mLlSeeMore.setOnClickListener(this);

        return view;
    }

    private View tempView;

    /**
     * Inflates the list footer, which holds the self order's coupon, points, floor delivery, send
     * time and remark controls plus the container for supplier rows.
     */
    private View footView() {
        View view = LayoutInflater.from(this).inflate(R.layout.order_submit_foot, null, false);
        llUseVantage = (LinearLayout) view.findViewById(R.id.ll_use_vantage);
        llUseBenefit = (LinearLayout) view.findViewById(R.id.ll_use_benefit);
        tvCurrentVantage = (TextView) view.findViewById(R.id.tv_current_vantage);
        tvUseVantage = (TextView) view.findViewById(R.id.tv_use_vantage);
        ivUseVantage = (ImageView) view.findViewById(R.id.iv_use_vantage);
        ivUseBenefit = (ImageView) view.findViewById(R.id.id_use_benefit);
        etRemark = (EditText) view.findViewById(R.id.et_self_mark);
        viewRemark = view.findViewById(R.id.id_view_remark);
        currentBenefitLine = view.findViewById(R.id.current_benefit);
        llBenefitList = (LinearLayout) view.findViewById(R.id.ll_benefit_list);
        rlBenefitSelector = (RelativeLayout) view.findViewById(R.id.rl_benefit_choose);
        llBenefitShow = (LinearLayout) view.findViewById(R.id.ll_use_yes);
        rlFloorSelector = (RelativeLayout) view.findViewById(R.id.rl_floor_selector);
        tvFloor = (TextView) view.findViewById(R.id.tv_floor);
        ivFloor = (ImageView) view.findViewById(R.id.iv_floor);
        floorView = view.findViewById(R.id.current_floor);
        tvSelfActualAmount = (TextView) view.findViewById(R.id.tv_self_actual_amount);
        llSupplierOrders = (LinearLayout) view.findViewById(R.id.ll_affirm_spuplier);
        llSelfOrderFoot = (LinearLayout) view.findViewById(R.id.ll_self_order_foot);
        rlChooseTime = (RelativeLayout) view.findViewById(R.id.rl_choose_time);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        llChooseTime = (LinearLayout) view.findViewById(R.id.ll_order_time);

        // Initial toggle states: points off, coupons on (loadData turns coupons off when there are
        // no deductions), floor delivery off. The coupon and points icons flip again only after a
        // server recalculation succeeds.
        ivUseVantage.setSelected(false);
        ivUseBenefit.setSelected(true);
        ivFloor.setSelected(false);
        ivUseVantage.setOnClickListener(this);
        ivUseBenefit.setOnClickListener(this);
        rlBenefitSelector.setOnClickListener(this);
        ivFloor.setOnClickListener(this);
        rlChooseTime.setOnClickListener(this);


        return view;
    }

    /**
     * Parses the three JSON extras. A parse error is only logged and leaves that field null.
     * loadData and the balance request still run whenever params is non-null.
     */
    @Override
    public void onReceiveBundle(Bundle params) {
        if (params != null) {
            if (params.containsKey("affirmOrderModel")) {
                try {
                    mAffirm = JsonUtil.fromJson(params.getString("affirmOrderModel"), CarAffirmOrderModel.class);
                    // The first pre-order with ifDirectDelivery 0 becomes the self order; without
                    // one, mSelfAffirm stays null and loadData hides the self sections.
                    for (AffirmOrderModel model : mAffirm.preOrderList) {
                        if (model.ifDirectDelivery == 0) {
                            mSelfAffirm = model;
                            break;
                        }
                    }
                    // wxActiveType 1 shows a tag on the WeChat row; any other value hides it.
                    if (mAffirm.wxActiveType == 1) {
                        tvWXpayTag.setVisibility(View.VISIBLE);
                        tvWXpayTag.setText("随机立减");
                    } else {
                        tvWXpayTag.setVisibility(View.GONE);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (params.containsKey("affirmOrderRequestModel")) {
                try {
                    // Request model matching mAffirm. Its self entry supplies the selected SKUs
                    // and packages for recalculations and submit, and its direct-delivery entries
                    // are matched by supplierCode.
                    mAffirmRequest = JsonUtil.fromJson(params.getString("affirmOrderRequestModel"), CarAffirmOrderRequestModel.class);
                    for (AffirmOrderRequestModel model : mAffirmRequest.affirmList) {
                        if (model.ifDirectDelivery == 0) {
                            mSelfAffirmRequest = model;
                            break;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (params.containsKey("orderRebates")) {
                try {
                    mOrderRebateParams = JsonUtil.fromJson(params.getString("orderRebates"), HashMap.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The views are filled before the balance request because initPaymentState relies on
            // hasSupplier and mSelfAffirm, which loadData sets.
            loadData();
            getAccountAmountInfo();
        }

    }

    /**
     * Binds mAffirm to the views: totals and order count, then the self order's coupons, points,
     * thumbnails, promotions, floor and send time, then one holder per supplier order.
     */
    private void loadData() {
        if (mAffirm != null) {
            // Stored in Config so that onResume shows this contact unless another address is put
            // there.
            Config.getInstance().setAddressModel(mAffirm.contact);
            tvActualAmount.setText(mAffirm.sumActualAmount);
            tvOrderCount.setText(String.valueOf(mAffirm.preOrderList.size()));
            if (mSelfAffirm != null) {
                llSelfOrderHead.setVisibility(View.VISIBLE);
                llSelfOrderFoot.setVisibility(View.VISIBLE);
                // Clone failures are only logged, so mCopyList can hold fewer groups than
                // couponGroupList.
                mCopyList = new ArrayList<>();
                CouponActiveModel tempCopy;
                for (CouponActiveModel item : mSelfAffirm.couponGroupList) {
                    try {
                        tempCopy = item.clone();
                        mCopyList.add(tempCopy);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }


                }
                if (mSelfAffirm.couponDeductList != null && mSelfAffirm.couponDeductList.size() > 0) {
                    llUseBenefit.setVisibility(View.VISIBLE);
                    llBenefitList.removeAllViews();
                    int index = 0;
                    for (CouponInfoModel item : mSelfAffirm.couponDeductList) {
                        benefitHolder holder = new benefitHolder();
                        holder.setInfo(item);
                        // Every row except the last gets a bottom divider; with three deductions,
                        // indexes 0 and 1 show it and index 2 does not.
                        if (index == mSelfAffirm.couponDeductList.size() - 1) {
                            holder.showBottomView(false);
                        } else {
                            holder.showBottomView(true);
                        }
                        index++;
                        llBenefitList.addView(holder.view);
                    }
                } else {
                    // With no deductions, the coupon section is hidden and the toggle that
                    // footView preselected is cleared, so confirm sends no coupon list.
                    llUseBenefit.setVisibility(View.GONE);
                    ivUseBenefit.setSelected(false);
                }
                // The points row appears only when some points can be used; it shows the total
                // points and how many points deduct which amount.
                if (mSelfAffirm.useablePoints > 0) {
                    tvCurrentVantage.setText("当前积分总数" + mSelfAffirm.totalPoints);
                    tvUseVantage.setText("使用" + mSelfAffirm.useablePoints + "积分抵扣"
                            + (mSelfAffirm.pointDeductAmount) + "元");
                    llUseVantage.setVisibility(View.VISIBLE);
                } else {
                    llUseVantage.setVisibility(View.GONE);
                }
                tvSelfTotalAmount.setText(mSelfAffirm.totalAmount);
                tvSelfActualAmount.setText(mSelfAffirm.actualAmount);
                // Gifts are counted with the SKUs: skuCount 5 and donationCount 1 show 共6件.
                tvCount.setText("共" + (mSelfAffirm.skuCount + mSelfAffirm.donationCount) + "件");

                // Up to three thumbnails are shown. tvMore appears when there are more than three
                // items, and positions 3 and above are skipped. Every item must carry at least one
                // image URL, because get(0) is called on each one.
                if (mSelfAffirm.orderItems != null && mSelfAffirm.orderItems.size() > 0) {
                    if (mSelfAffirm.orderItems.size() > 3) {
                        tvMore.setVisibility(View.VISIBLE);
                    } else {
                        tvMore.setVisibility(View.GONE);
                    }
                    int position = 0;
                    for (PreOrderItemVOModel temp : mSelfAffirm.orderItems) {
                        String url = temp.imageUrls.get(0);
                        switch (position) {
                            case 0:
                                ImageTools.display(CartConfirmOrderActivity.this, url, ivFirst);
                                // INVISIBLE keeps the slot spacing; slots two and three are
                                // revealed only when items exist for them, so a single item shows
                                // only the first image.
                                laySecond.setVisibility(View.INVISIBLE);
                                layThird.setVisibility(View.INVISIBLE);
                                break;
                            case 1:
                                ImageTools.display(CartConfirmOrderActivity.this, url, ivSecond);
                                laySecond.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                ImageTools.display(CartConfirmOrderActivity.this, url, ivThird);
                                layThird.setVisibility(View.VISIBLE);
                                break;
                        }
                        position++;
                    }
                }
                // Only promotions with activeType "1" or "5" are listed, and their warning text
                // gets a leading minus sign before being added.
                mlist.clear();
                for (ShoppingCartPromptVOModel promot : mSelfAffirm.matchPromot) {
                    if ("1".equals(promot.activeType) || "5".equals(promot.activeType)) {
                        promot.warning = "-" + promot.warning;
                        mlist.add(promot);
                    }
                }
                if (mlist.isEmpty()) {
                    vPromotDivider.setVisibility(View.GONE);
                } else {
                    vPromotDivider.setVisibility(View.VISIBLE);
                }
                cartConfirmOrderAdapter.notifyDataSetChanged();
                // Floor delivery is offered only when floor is greater than 1.
                if (mSelfAffirm.floor > 1) {
                    rlFloorSelector.setVisibility(View.VISIBLE);
                } else {
                    rlFloorSelector.setVisibility(View.GONE);
                }
                // The send time defaults to the first pair offered.
                if (!CommonTools.isListEmpty(mSelfAffirm.sendTimePairList)) {
                    llChooseTime.setVisibility(View.VISIBLE);
                    mChosenTime = new OrderSendTimeModel();
                    mChosenTime.sendTime = mSelfAffirm.sendTimePairList.get(0).sendTime;
                    mChosenTime.sendTimeStr = mSelfAffirm.sendTimePairList.get(0).sendTimeStr;
                    tvTime.setText(mChosenTime.sendTimeStr);
                } else {
                    llChooseTime.setVisibility(View.GONE);
                }
            } else {
                llSelfOrderHead.setVisibility(View.GONE);
                llSelfOrderFoot.setVisibility(View.GONE);
            }

            // Supplier rows are rebuilt from scratch. hasSupplier and supplierPayType come from
            // this loop, so supplierPayType ends up as the last supplier's value.
            llSupplierOrders.removeAllViews();
            supplierHolders = new ArrayList<>();
            supplierOrderViewHolder holder;
            for (AffirmOrderModel item : mAffirm.preOrderList) {
                if (item.ifDirectDelivery == 1) {
                    hasSupplier = true;
                    supplierPayType = item.supplierPaymentType;
                    holder = new supplierOrderViewHolder();
                    holder.setInfo(item);
                    llSupplierOrders.addView(holder.view);
                    supplierHolders.add(holder);
                }
            }
        }
    }

    /**
     * Requests balance info; the listener hands the result to initPaymentState, or handles the
     * supplier case on failure.
     */
    private void getAccountAmountInfo() {
        GetAccountAmountInfoService getAccountAmountInfoService = new GetAccountAmountInfoService(GetAccountAmountInfoListener);
        getAccountAmountInfoService.sendRequest();
    }


    /**
     * Refreshes the address header on every resume, so an address put into Config elsewhere
     * appears on return. The mobile number is preferred, falling back to telephone when it is
     * empty, and a null township is left out of the address line.
     */
    @Override
    public void onResume() {
        super.onResume();
        addressModel = Config.getInstance().getAddressModel();
        if (addressModel != null) {
            tvReceiver.setText(addressModel.receiver);
            tvPhone.setText(StringUtil.isEmpty(addressModel.mobilePhone) ? addressModel.telephone : addressModel.mobilePhone);//联系手机
            String s = addressModel.township != null ? addressModel.township : "";
            tvAddress.setText("送至:" + addressModel.province + addressModel.city + addressModel.county + s + addressModel.street);//地址
        }
        PayManager.getInstance().queryOrderStatus();
    }

    /**
     * Handles message maps by key. Several keys can arrive in one map, and each present key is
     * handled in turn.
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        if (params != null) {
            // The "continue" key reopens the wallet password popup for the existing orders and
            // zeros the cart counters. The popup shows the whole balance for a combined wallet
            // plus Alipay payment, and the self order's actual amount otherwise.
            if (params.containsKey("continue")) {
                blockRepate = false;
                popBalance.show(findViewById(R.id.scrol_root));
                if (paymentMode != null && mBalanceModel != null && "aliDianjiaPay".equals(paymentMode)) {
                    popBalance.setActualAmount(mBalanceModel.accountAmount);
                } else {
                    popBalance.setActualAmount(mSelfAffirm.actualAmount);
                }
                waitingLongView.hide();
                // Sends skuCount 0 and actualAmount "0.00" through ActivityManager.setMessage and
                // zeros the selected count of the shared cart model.
                HashMap<String, Object> p = new HashMap<>();
                p.put("skuCount", 0);
                p.put("actualAmount", "0.00");
                ActivityManager.getInstance().setMessage(p);
                ShoppingCarManagerService.getInstance().getShoppingCarInfoModel().totalSelectSkuCount = 0;
            }
            // A JSON list of selected coupons; it is recalculated with flag false, so the benefit
            // listener forces coupons on.
            if (params.containsKey("memberCouponList")) {
                calculateAmountWithBenefit(false, (String) params.get("memberCouponList"));
            }
            // Only WeChat results tagged "CartConfirm" are handled, which is the value this class
            // writes into WXPayEntryActivity.sSource when WeChat pay starts.
            if (params.containsKey("wxpay") && "CartConfirm".equals(params.get("wxpay"))) {
                if (params.containsKey("payResult")) {
                    String resp = (String) params.get("payResult");
                    if ("success".equals(resp)) {
                        waitingView.display();
                        // On success, the screen does not go straight to the result page: after
                        // 5000 ms, handler message 0 asks the server for the pay status of
                        // mOrderCodes.getFirst().
                        handler.sendEmptyMessageDelayed(0, 5000);


                        ZhugeSDK.getInstance().track(getApplicationContext(), "付款成功");
                    } else if ("fail".equals(resp) || "cancel".equals(resp)) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("具体原因", "fail".equals(resp) ? "微信支付失败" : "用户取消支付");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(getApplicationContext(), "付款失败", object);


                        // Failure and cancel both open the result screen with payState 2; any
                        // other payResult value does nothing.
                        jumpToCartPay(mOrderCodes, 2, "", null);
                    }
                }
            }
            // Refetches balance info, which reruns initPaymentState on success.
            if (params.containsKey("isOpenBalance")) {
                getAccountAmountInfo();
            }
        }
    }

    /**
     * Single click handler for the header, footer and submit views, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_info:          //收货地址
                Bundle bundles = new Bundle();
                // Opens the address screen with the submit-order page as sourcePage.
                bundles.putString("sourcePage", EnumBuriedPoint.SUBMIT_ORDER_PAGE.source);
                ActivityManager.getInstance().junmpTo(MyAddressActivity.class, true, bundles);
                break;
            case R.id.rl_benefit_choose:   //选择优惠券
                Bundle benefitBundle = new Bundle();
                // Passes both the current coupon groups and the copies taken in loadData; a
                // memberCouponList message later triggers the recalculation in onReceiveMessage.
                benefitBundle.putString("GroupCoupons", JsonUtil.toJson(mSelfAffirm.couponGroupList));
                benefitBundle.putString("CroupCouponsCopy", JsonUtil.toJson(mCopyList));
                ActivityManager.getInstance().junmpTo(CartBenefitChooseActivity.class, false, benefitBundle);
                break;
            case R.id.lay_alipay:         //支付宝支付
                // Alipay is selectable when there are no supplier orders, or when supplierPayType
                // is 1. A tap is ignored while the wallet switch is on, because
                // in that state Alipay only covers the remainder.
                if (!hasSupplier || supplierPayType == 1) {
                    if (!imageDianjia.isSelected()) {
                        hideInputMethod(etRemark);
                        etRemark.clearFocus();
                        tvPrompt.setVisibility(View.GONE);
                        imageDianjia.setSelected(false);
                        imageAlipay.setSelected(true);
                        imageCash.setSelected(false);
                        imagePos.setSelected(false);
                        imageWX.setSelected(false);
                        paymentMode = "alipay";
                        tvConfirm.setBackgroundResource(R.drawable.selector_submit_order_yes);


                        JSONObject object = new JSONObject();
                        try {
                            object.put("付款方式", "支付宝");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(getApplicationContext(), "选择付款方式",object);


                    }
                }
                break;
            case R.id.lay_cash_on_delivery: //货到付款
                // Cash on delivery is ignored while the wallet switch is on, and whenever
                // supplierPayType is 1.
                if (!imageDianjia.isSelected()) {
                    if (supplierPayType != 1) {
                        hideInputMethod(etRemark);
                        etRemark.clearFocus();
                        tvPrompt.setVisibility(View.GONE);
                        // willDrinkSplit 1 adds a hint that the order may be split.
                        if (mAffirm != null && mAffirm.willDrinkSplit == 1) {
                            tvPrompt.setVisibility(View.VISIBLE);
                            tvPrompt.setText("为了更快速配送，您的订单可能会被拆分");
                        }
                        imageDianjia.setSelected(false);
                        imageAlipay.setSelected(false);
                        imageCash.setSelected(true);
                        imagePos.setSelected(false);
                        imageWX.setSelected(false);
                        paymentMode = "cash";
                        tvConfirm.setBackgroundResource(R.drawable.selector_submit_order_yes);



                        JSONObject object = new JSONObject();
                        try {
                            object.put("付款方式", "货到付款现金");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(getApplicationContext(), "选择付款方式",object);


                    }
                }
                break;
            case R.id.lay_cash_on_pos:      //POS机
                // Same rules and effects as cash on delivery, except that paymentMode becomes
                // "pos".
                if (!imageDianjia.isSelected()) {
                    if (supplierPayType != 1) {
                        hideInputMethod(etRemark);
                        etRemark.clearFocus();
                        tvPrompt.setVisibility(View.GONE);
                        if (mAffirm != null && mAffirm.willDrinkSplit == 1) {
                            tvPrompt.setVisibility(View.VISIBLE);
                            tvPrompt.setText("为了更快速配送，您的订单可能会被拆分");
                        }
                        imageDianjia.setSelected(false);
                        imageAlipay.setSelected(false);
                        imageCash.setSelected(false);
                        imagePos.setSelected(true);
                        imageWX.setSelected(false);
                        paymentMode = "pos";
                        tvConfirm.setBackgroundResource(R.drawable.selector_submit_order_yes);

                        JSONObject object = new JSONObject();
                        try {
                            object.put("付款方式","货到付款刷卡");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(getApplicationContext(), "选择付款方式",object);

                    }
                }
                break;
            case R.id.lay_dianjia_pay:          //点加钱包余额
                // Refused whenever any supplier order exists; otherwise the behaviour depends on
                // isCheckDianJia, as set by initPaymentState.
                if (hasSupplier) {
                    CommonTools.showDlgTip(this, "暂不支持商家直配商品");
                } else {
                    Bundle mbundle = new Bundle();
                    // States 5 and 7 open the trade activation flow with jumpType 1 and 2; state 6
                    // opens the reactivation screen with isBack 1.
                    if (isCheckDianJia == 5) {
                        mbundle.putInt("fromType", 1);
                        mbundle.putInt("jumpType", 1);
                        ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, mbundle);
                    } else if (isCheckDianJia == 6) {
                        mbundle.putInt("isBack", 1);
                        ActivityManager.getInstance().junmpTo(ReactivationActivity.class, false, mbundle);
                    } else if (isCheckDianJia == 7) {
                        mbundle.putInt("fromType", 1);
                        mbundle.putInt("jumpType", 2);
                        ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, mbundle);
                    } else if (isCheckDianJia == 1) {
                        CommonTools.showDlgTip(CartConfirmOrderActivity.this, "出于安全考虑，您的账户已冻结，如有问题，请联系店加客服。");
                    } else if (isCheckDianJia == 4) {
                        CommonTools.showDlgTip(CartConfirmOrderActivity.this, " 账户暂无余额，请先充值再使用店加余额支付");
                    } else {
                        // States 2 and 3 toggle the switch below; state 0 only resets the prompt
                        // text and hides the keyboard.
                        tvPrompt.setText("提交订单前请先选择付款方式");
                        // State 2 (balance covers the order): while the switch is on, the wallet
                        // is the only method.
                        if (isCheckDianJia == 2) {
                            linearAlipay.setVisibility(View.VISIBLE);
                            linearCash.setVisibility(View.VISIBLE);
                            linearPos.setVisibility(View.VISIBLE);
                            linearWX.setVisibility(View.VISIBLE);
                            // Turning off clears every selection and paymentMode, so the user must
                            // choose again. Cash and POS are hidden again unless see-more was
                            // tapped earlier.
                            if (imageDianjia.isSelected()) {
                                imageDianjia.setSelected(false);
                                imageAlipay.setSelected(false);
                                imageCash.setSelected(false);
                                imagePos.setSelected(false);
                                imageWX.setSelected(false);
                                tvPrompt.setVisibility(View.VISIBLE);
                                tvNotSufficient.setVisibility(View.GONE);
                                tempView.setVisibility(View.GONE);
                                if (isFirstClickSeeMore) {
                                    linearCash.setVisibility(View.GONE);
                                    linearPos.setVisibility(View.GONE);
                                    mLlSeeMore.setVisibility(View.VISIBLE);
                                } else {
                                    mLlSeeMore.setVisibility(View.GONE);
                                }
                                mViewLine.setVisibility(View.VISIBLE);
                                paymentMode = null;
                                tvConfirm.setBackgroundResource(R.drawable.selector_submit_order_no);
                            } else {
                                // Turning on selects the wallet alone and hides every other row
                                // and the see-more link.
                                imageDianjia.setSelected(true);
                                imageAlipay.setSelected(false);
                                imageCash.setSelected(false);
                                imagePos.setSelected(false);
                                imageWX.setSelected(false);
                                linearAlipay.setVisibility(View.GONE);
                                linearCash.setVisibility(View.GONE);
                                linearPos.setVisibility(View.GONE);
                                linearWX.setVisibility(View.GONE);
                                tvPrompt.setVisibility(View.GONE);
                                tvNotSufficient.setVisibility(View.VISIBLE);
                                tempView.setVisibility(View.VISIBLE);
                                mLlSeeMore.setVisibility(View.GONE);
                                mViewLine.setVisibility(View.GONE);
                                paymentMode = "dianjiaPay";
                                tvConfirm.setBackgroundResource(R.drawable.selector_submit_order_yes);
                            }
                        }
                        // State 3 (balance below the order amount): the wallet is combined with
                        // Alipay for the rest, so switching on selects both icons and sets
                        // aliDianjiaPay.
                        if (isCheckDianJia == 3) {
                            linearAlipay.setVisibility(View.VISIBLE);
                            if (isFirstClickSeeMore) {
                                linearCash.setVisibility(View.GONE);
                                linearPos.setVisibility(View.GONE);
                            } else {
                                linearCash.setVisibility(View.VISIBLE);
                                linearPos.setVisibility(View.VISIBLE);
                            }

                            linearWX.setVisibility(View.VISIBLE);
                            tvPrompt.setVisibility(View.VISIBLE);
                            // Turning off restores the normal icons on cash, POS and WeChat and
                            // clears paymentMode.
                            if (imageDianjia.isSelected()) {
                                imageDianjia.setSelected(false);
                                imageAlipay.setSelected(false);
                                imagePos.setSelected(false);
                                imageCash.setSelected(false);
                                imageWX.setSelected(false);
                                paymentMode = null;
                                tvNotSufficient.setVisibility(View.GONE);
                                tempView.setVisibility(View.GONE);
                                imagePos.setImageResource(R.drawable.selector_pay_type_image_button_no);
                                imageCash.setImageResource(R.drawable.selector_pay_type_image_button_no);
                                imageWX.setImageResource(R.drawable.selector_pay_type_image_button_no);
                                tvConfirm.setBackgroundResource(R.drawable.selector_submit_order_no);
                            } else {
                                imageDianjia.setSelected(true);
                                imageAlipay.setSelected(true);
                                imagePos.setSelected(false);
                                imageCash.setSelected(false);
                                imageWX.setSelected(false);
                                // While the switch is on, cash, POS and WeChat get the
                                // ic_pay_select icon; those rows ignore taps because the wallet
                                // switch is selected.
                                imageCash.setImageResource(R.mipmap.ic_pay_select);
                                imagePos.setImageResource(R.mipmap.ic_pay_select);
                                imageWX.setImageResource(R.mipmap.ic_pay_select);
                                paymentMode = "aliDianjiaPay";
                                tvNotSufficient.setVisibility(View.VISIBLE);
                                tempView.setVisibility(View.VISIBLE);
                                // The bottom prompt repeats the remainder hint shown under the
                                // wallet row.
                                tvPrompt.setText(tvNotSufficient.getText().toString().trim());
                                tvConfirm.setBackgroundResource(R.drawable.selector_submit_order_yes);
                            }
                        }
                        hideInputMethod(etRemark);
                        etRemark.clearFocus();
                    }
                }
                break;
            case R.id.lay_sku:   //sku布局
                Bundle bundle = new Bundle();
                // Shows the self order's items, with mSelfAffirm passed as a Serializable.
                bundle.putSerializable("affirmOrderModel", mSelfAffirm);
                ActivityManager.getInstance().junmpTo(CartConfirmOrderSkuActivity.class, false, bundle);
                break;
            case R.id.tv_submit_order:   //提交订单
                confirm();
                break;
            // The icon is not flipped here. The coupons with defaultSelect 1 are sent with flag
            // true; calculateAmountWithBenefit empties the list when coupons are currently on, and
            // the listener flips the icon only on success.
            case R.id.id_use_benefit:       //优惠券使用
                JSONObject useBenefitObject = new JSONObject();
                try {
                    if (ivUseBenefit.isSelected()) {
                        useBenefitObject.put("内容", "不使用");
                    } else {
                        useBenefitObject.put("内容", "使用");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(getApplicationContext(), "使用优惠",useBenefitObject);

                List<CouponActiveInfoRequestModel> list = new ArrayList<>();
                for (CouponActiveModel item : mSelfAffirm.couponGroupList) {
                    for (CouponDetailModel coupon : item.couponList) {
                        if (coupon.defaultSelect == 1) {
                            CouponActiveInfoRequestModel selectedCoupon = new CouponActiveInfoRequestModel();
                            selectedCoupon.limitActiveId = coupon.activeId;
                            selectedCoupon.memberCouponCode = coupon.memberCouponCode;
                            list.add(selectedCoupon);
                        }
                    }
                }
                String strList = JsonUtil.toJson(list);
                calculateAmountWithBenefit(true, strList);
                break;
            // calculateAmountWithPoints asks for the opposite of the current state, and the
            // listener flips the icon only when the server answers with success.
            case R.id.iv_use_vantage:
                JSONObject useVantageObject = new JSONObject();
                try {
                    if (ivUseVantage.isSelected()) {
                        useVantageObject.put("内容", "不使用");
                    } else {
                        useVantageObject.put("内容", "使用");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(getApplicationContext(), "使用积分",useVantageObject);

                calculateAmountWithPoints();
                break;
            // Floor delivery is a local toggle only; confirm turns it into needDeliverGoodsToFloor
            // 1 or 0.
            case R.id.iv_floor:
                ivFloor.setSelected(!ivFloor.isSelected());
                break;
            case R.id.rl_choose_time:
                // Offers the self order's send times in a wheel. Each entry's value holds sendTime
                // as a string and its name holds the label, and the current choice is preselected
                // by label.
                if (!CommonTools.isListEmpty(mSelfAffirm.sendTimePairList)) {
                    List<CodeModel> codes = new ArrayList<>();
                    CodeModel code;
                    for (OrderSendTimeModel item : mSelfAffirm.sendTimePairList) {
                        code = new CodeModel();
                        code.value = String.valueOf(item.sendTime);
                        code.name = item.sendTimeStr;
                        codes.add(code);
                    }
                    String selected = "";
                    if (mChosenTime != null) {
                        selected = mChosenTime.sendTimeStr;
                    }
                    CodeWheelViewUtil.codeSelect(codes, selected, this, new CodeWheelView.OnCodeWheelViewListener() {
                        @Override
                        public void onSelected(CodeModel item) {
                            // mChosenTime is non-null here, because loadData creates it whenever
                            // sendTimePairList is non-empty, which is the same check that guards
                            // this branch. The string value is parsed back into a long.
                            mChosenTime.sendTime = Long.valueOf(item.value);
                            mChosenTime.sendTimeStr = item.name;
                            tvTime.setText(mChosenTime.sendTimeStr);

                            JSONObject eventObject = new JSONObject();
                            try {
                                eventObject.put("时间", mChosenTime.sendTimeStr);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ZhugeSDK.getInstance().track(getApplicationContext(), "预约送货时间", eventObject);



                        }
                    }, findViewById(R.id.scrol_root));
                }
                break;
            case R.id.lay_wx:
                if (!imageDianjia.isSelected()) {
                    // WeChat follows the same rules as Alipay: blocked while the wallet switch is
                    // on, and allowed with supplier orders only when supplierPayType is 1.
                    if (!hasSupplier || supplierPayType == 1) {
                        hideInputMethod(etRemark);
                        etRemark.clearFocus();
                        tvPrompt.setVisibility(View.GONE);
                        imageDianjia.setSelected(false);
                        imageAlipay.setSelected(false);
                        imageCash.setSelected(false);
                        imagePos.setSelected(false);
                        imageWX.setSelected(true);
                        paymentMode = "wxpay";
                        tvConfirm.setBackgroundResource(R.drawable.selector_submit_order_yes);

                        JSONObject wechatObj = new JSONObject();
                        try {
                            wechatObj.put("付款方式", "微信支付");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(getApplicationContext(), "选择付款方式",wechatObj);

                    }
                }
                break;
            // Reveals cash and POS for good; isFirstClickSeeMore false keeps them visible in later
            // visibility passes.
            case R.id.ll_see_more:
                isFirstClickSeeMore = false;
                mLlSeeMore.setVisibility(View.GONE);
                linearCash.setVisibility(View.VISIBLE);
                linearPos.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 切换积分抵扣后重新计算金额
     */
    private void calculateAmountWithPoints() {
        // Builds the request from the self order's selection. The points state sent is the
        // opposite of ivUseVantage, because the icon flips only after the server accepts the
        // change.
        CalculateAmountWithPointsService service = new CalculateAmountWithPointsService(calculateAmountWithPointsListener);
        CalculateAmountWithPointsRequestModel requestModel = new CalculateAmountWithPointsRequestModel();
        requestModel.selectedSkus = mSelfAffirmRequest.selectedSkus;
        requestModel.selectedPackages = mSelfAffirmRequest.selectedPackages;
        // usedPointDeduct is always the server-given useablePoints; the boolean decides whether
        // they apply.
        requestModel.usedPointDeduct = mSelfAffirm.useablePoints;
        requestModel.enablePointDeduct = !ivUseVantage.isSelected();
        // While the coupon switch is on, coupons with defaultSelect 1 are carried along; otherwise
        // an empty list is sent.
        if (ivUseBenefit.isSelected()) {
            List<CouponActiveInfoRequestModel> couponList = new ArrayList<>();
            for (CouponActiveModel group : mSelfAffirm.couponGroupList) {
                for (CouponDetailModel coupon : group.couponList) {
                    if (coupon.defaultSelect == 1) {
                        CouponActiveInfoRequestModel selectedCoupon = new CouponActiveInfoRequestModel();
                        selectedCoupon.limitActiveId = coupon.activeId;
                        selectedCoupon.memberCouponCode = coupon.memberCouponCode;
                        couponList.add(selectedCoupon);
                    }
                }
            }
            requestModel.selectCouponList = couponList;
        } else {
            requestModel.selectCouponList = new ArrayList<>();
        }
        // Direct-delivery selections go along as child models with their supplierCode; the
        // response carries the new sumActualAmount that the listener shows.
        List<CalculateAmountWithPointsChildModel> directSkuList = new ArrayList<>();
        for (AffirmOrderRequestModel affirmRequest : mAffirmRequest.affirmList) {
            if (affirmRequest.ifDirectDelivery == 1) {
                CalculateAmountWithPointsChildModel child = new CalculateAmountWithPointsChildModel();
                child.selectedSkus = affirmRequest.selectedSkus;
                child.selectedPackages = affirmRequest.selectedPackages;
                child.supplierCode = affirmRequest.supplierCode;
                directSkuList.add(child);
            }
        }
        requestModel.selectedDirectSku = directSkuList;
        service.sendRequest(requestModel);
        waitingView.display();
    }

    /**
     * 切换或选择优惠券后重新计算金额
     *
     * @param flag 是否由优惠券开关触发
     * @param list 选中的优惠券（json）
     */
    private void calculateAmountWithBenefit(boolean flag, String list) {
        // Unlike calculateAmountWithPoints, this keeps points in their current state. flag true
        // means the coupon switch was tapped.
        CalculateAmountWithBenefitService service = new CalculateAmountWithBenefitService(calculateAmountWithBenefitListener);
        CalculateAmountWithPointsRequestModel requestModel = new CalculateAmountWithPointsRequestModel();
        requestModel.selectedSkus = mSelfAffirmRequest.selectedSkus;
        requestModel.selectedPackages = mSelfAffirmRequest.selectedPackages;
        requestModel.usedPointDeduct = mSelfAffirm.useablePoints;
        requestModel.enablePointDeduct = ivUseVantage.isSelected();
        List<CalculateAmountWithPointsChildModel> directSkuList = new ArrayList<>();
        for (AffirmOrderRequestModel affirmRequest : mAffirmRequest.affirmList) {
            if (affirmRequest.ifDirectDelivery == 1) {
                CalculateAmountWithPointsChildModel child = new CalculateAmountWithPointsChildModel();
                child.selectedSkus = affirmRequest.selectedSkus;
                child.selectedPackages = affirmRequest.selectedPackages;
                child.supplierCode = affirmRequest.supplierCode;
                directSkuList.add(child);
            }
        }
        requestModel.selectedDirectSku = directSkuList;
        // Tapping the switch while coupons are on sends an empty list, which turns them off;
        // otherwise the JSON list is parsed, and a parse error only gets logged, leaving
        // selectCouponList unset.
        if (flag && ivUseBenefit.isSelected()) {
            requestModel.selectCouponList = new ArrayList<>();
        } else {
            try {
                requestModel.selectCouponList = JsonUtil.fromJson(list, new TypeReference<List<CouponActiveInfoRequestModel>>() {
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The flag is set on the service before sending; the listener's isClick branch handles the
        // switch-tap case.
        service.setFlag(flag);
        service.sendRequest(requestModel);
        waitingView.display();
    }

    /**
     * View holder for one direct-delivery order row: name, amount, count, up to three thumbnails
     * and a remark box, with taps leading to the supplier page or to that order's item list.
     */
    class supplierOrderViewHolder {
        AffirmOrderModel affirmOrder;
        /**
         * Field initializers run before the constructor body, so the view is already inflated when
         * ButterKnife binds the annotated fields to it.
         */
        View view = View.inflate(CartConfirmOrderActivity.this, R.layout.item_affirm_supplier, null);
        @Bind(R.id.et_seller_mark)
        EditText etMark;
        @Bind(R.id.iv_first)
        ImageView ivFirst;
        @Bind(R.id.iv_second)
        ImageView ivSecond;
        @Bind(R.id.iv_third)
        ImageView ivThird;
        @Bind(R.id.ll_second)
        LinearLayout llSecond;
        @Bind(R.id.ll_third)
        LinearLayout llThird;
        @Bind(R.id.tv_more)
        TextView tvMore;
        @Bind(R.id.tv_sku_count)
        TextView tvCount;
        @Bind(R.id.tv_supplier_actual_amount)
        TextView tvActualAmount;
        @Bind(R.id.tv_supplier_name)
        TextView tvName;

        public supplierOrderViewHolder() {
            ButterKnife.bind(this, view);
        }

        /**
         * Same thumbnail rules as the self header: up to three images, tvMore above three items,
         * and each item needs at least one image URL. The count here leaves out donations.
         */
        public void setInfo(AffirmOrderModel model) {
            affirmOrder = model;
            tvName.setText(model.supplierShortName);
            tvActualAmount.setText(model.actualAmount);
            tvCount.setText("共" + model.skuCount + "件");
            if (model.orderItems != null && model.orderItems.size() > 0) {
                if (model.orderItems.size() > 3) {
                    tvMore.setVisibility(View.VISIBLE);
                } else {
                    tvMore.setVisibility(View.GONE);
                }
                int position = 0;
                for (PreOrderItemVOModel temp : model.orderItems) {
                    String url = temp.imageUrls.get(0);
                    switch (position) {
                        case 0:
                            ImageTools.display(CartConfirmOrderActivity.this, url, ivFirst);
                            llSecond.setVisibility(View.INVISIBLE);
                            llThird.setVisibility(View.INVISIBLE);
                            break;
                        case 1:
                            ImageTools.display(CartConfirmOrderActivity.this, url, ivSecond);
                            llSecond.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            ImageTools.display(CartConfirmOrderActivity.this, url, ivThird);
                            llThird.setVisibility(View.VISIBLE);
                            break;
                    }
                    position++;
                }
            }
        }

        /**
         * Opens the supplier's certification page, keyed by the supplier code of this row's order.
         */
        @OnClick({R.id.rl_supplier_go_to})
        public void goToSupplier() {
            Bundle bundle = new Bundle();
            bundle.putString("supplierCode", affirmOrder.supplierCode);
            ActivityManager.getInstance().junmpTo(BusinessCertificationActivity.class, false, bundle);
        }

        @OnClick({R.id.ll_supplier_product})
        public void goToSkus() {
            Bundle bundle = new Bundle();
            bundle.putSerializable("affirmOrderModel", affirmOrder);
            ActivityManager.getInstance().junmpTo(CartConfirmOrderSkuActivity.class, false, bundle);
        }
    }

    /**
     * Result of the points toggle.
     */
    private CalculateAmountWithPointsService.CalculateAmountWithPointsListener calculateAmountWithPointsListener = new CalculateAmountWithPointsService.CalculateAmountWithPointsListener() {
        @Override
        public void onSuccess(CalculateAmountWithBenefitModel calculateAmountWithPointsModel, boolean flag) {
            // The toggle flips only now; enablePointDeduct then copies it for confirm.
            ivUseVantage.setSelected(!ivUseVantage.isSelected());
            mSelfAffirm.actualAmount = calculateAmountWithPointsModel.actualAmount;
            tvSelfActualAmount.setText(calculateAmountWithPointsModel.actualAmount);
            enablePointDeduct = ivUseVantage.isSelected();
            mAffirm.sumActualAmount = calculateAmountWithPointsModel.sumActualAmount;
            tvActualAmount.setText("" + calculateAmountWithPointsModel.sumActualAmount);
            // Reruns the payment state with the cached balance, because the self amount changed.
            // For example, a balance of 100.00 against 120.00 (state 3) becomes state 2 if points
            // bring the amount down to 95.00.
            if (mBalanceModel != null) {
                initPaymentState(mBalanceModel);
            }
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            CommonTools.showToast(msg);
            waitingView.hide();
        }

        // Error dialog whose confirm button calls ActivityManager.back().
        @Override
        public void onError(String msg) {
            waitingView.hide();
            AlertDialog dialog = new AlertDialog(CartConfirmOrderActivity.this, msg, "", "知道了", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    ActivityManager.getInstance().back();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        }
    };
    /**
     * Result of a coupon recalculation; isClick is true for a switch tap and false for a chooser
     * result.
     */
    private CalculateAmountWithBenefitService.CalculateAmountWithBenefitListener calculateAmountWithBenefitListener = new CalculateAmountWithBenefitService.CalculateAmountWithBenefitListener() {
        @Override
        public void onSuccess(CalculateAmountWithBenefitModel calculateAmountWithBenefitModel, boolean isClick) {

            // On a switch tap, the icon flips and the coupon block is shown or hidden. Coupon data
            // is replaced only when switching on; switching off keeps the previous lists.
            if (isClick) {
                ivUseBenefit.setSelected(!ivUseBenefit.isSelected());
                if (ivUseBenefit.isSelected()) {
                    llBenefitShow.setVisibility(View.VISIBLE);
                } else {
                    llBenefitShow.setVisibility(View.GONE);
                }
                if (ivUseBenefit.isSelected()) {
                    mSelfAffirm.couponDeductList = calculateAmountWithBenefitModel.couponDeductList;
                    // Each coupon inherits its group's limitActiveId as activeId, which later
                    // requests send back as limitActiveId.
                    for (CouponActiveModel item : calculateAmountWithBenefitModel.couponGroupList) {
                        for (CouponDetailModel detail : item.couponList) {
                            detail.activeId = item.limitActiveId;
                        }
                    }
                    mSelfAffirm.couponGroupList = calculateAmountWithBenefitModel.couponGroupList;

                    if (!CommonTools.isListEmpty(mSelfAffirm.couponDeductList)) {
                        llBenefitList.removeAllViews();
                        int index = 0;
                        for (CouponInfoModel item : mSelfAffirm.couponDeductList) {
                            benefitHolder holder = new benefitHolder();
                            holder.setInfo(item);
                            if (index == mSelfAffirm.couponDeductList.size() - 1) {
                                holder.showBottomView(false);
                            } else {
                                holder.showBottomView(true);
                            }
                            index++;
                            llBenefitList.addView(holder.view);
                        }
                    }
                }

            } else {
                // A chooser result forces coupons on and shows the block; with no deductions, only
                // the list itself is hidden.
                llBenefitShow.setVisibility(View.VISIBLE);
                llBenefitList.setVisibility(View.VISIBLE);
                ivUseBenefit.setSelected(true);
                mSelfAffirm.couponDeductList = calculateAmountWithBenefitModel.couponDeductList;
                for (CouponActiveModel item : calculateAmountWithBenefitModel.couponGroupList) {
                    for (CouponDetailModel detail : item.couponList) {
                        detail.activeId = item.limitActiveId;
                    }
                }
                mSelfAffirm.couponGroupList = calculateAmountWithBenefitModel.couponGroupList;
                if (mSelfAffirm.couponDeductList != null && mSelfAffirm.couponDeductList.size() > 0) {
                    llBenefitList.removeAllViews();
                    int index = 0;
                    for (CouponInfoModel item : mSelfAffirm.couponDeductList) {
                        benefitHolder holder = new benefitHolder();
                        holder.setInfo(item);
                        if (index == mSelfAffirm.couponDeductList.size() - 1) {
                            holder.showBottomView(false);
                        } else {
                            holder.showBottomView(true);
                        }
                        index++;
                        llBenefitList.addView(holder.view);
                    }
                } else {
                    llBenefitShow.setVisibility(View.VISIBLE);
                    llBenefitList.setVisibility(View.GONE);
                }

            }

            // Both paths then copy the new amounts. The response also carries points figures,
            // which replace the self order's points figures before the points row is redrawn and
            // initPaymentState runs again.
            mSelfAffirm.actualAmount = calculateAmountWithBenefitModel.actualAmount;
            tvSelfActualAmount.setText(calculateAmountWithBenefitModel.actualAmount);
            mAffirm.sumActualAmount = calculateAmountWithBenefitModel.sumActualAmount;
            tvActualAmount.setText("" + calculateAmountWithBenefitModel.sumActualAmount);
            mSelfAffirm.useablePoints = calculateAmountWithBenefitModel.useablePoints;
            mSelfAffirm.totalPoints = calculateAmountWithBenefitModel.totalPoints;
            mSelfAffirm.pointDeductAmount = calculateAmountWithBenefitModel.pointDeductAmount;
            if (mSelfAffirm.useablePoints > 0) {
                tvCurrentVantage.setText("当前积分总数" + mSelfAffirm.totalPoints);
                tvUseVantage.setText("使用" + mSelfAffirm.useablePoints + "积分抵扣 "
                        + (mSelfAffirm.pointDeductAmount));
                llUseVantage.setVisibility(View.VISIBLE);
            } else {
                llUseVantage.setVisibility(View.GONE);
            }
            if (mBalanceModel != null) {
                initPaymentState(mBalanceModel);
            }
            waitingView.hide();
        }


        // A failure leaves the switch and the amounts unchanged.
        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(CartConfirmOrderActivity.this, msg);
        }

        @Override
        public void onError(String msg) {
            waitingView.hide();
            AlertDialog dialog = new AlertDialog(CartConfirmOrderActivity.this, msg, "", "知道了", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    ActivityManager.getInstance().back();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        }
    };
    /**
     * Result of the pay-status poll. "已付款" gives payState 1 with coupon info and the member points
     * for sumActualAmount; any other status gives payState 3.
     */
    private GetOrderPayStatusByCodeService.GetOrderPayStatusByCodeListener getOrderPayStatusByCodeListener = new GetOrderPayStatusByCodeService.GetOrderPayStatusByCodeListener() {
        @Override
        public void onSuccess(String payStatus) {
            Bundle mbundle = new Bundle();
            mbundle.putString("orderCode", JsonUtil.toJson(mOrderCodes));
            if ("已付款".equals(payStatus)) {
                if (couponBundle == null) {
                    mbundle.putString("couponReminder", "");
                    mbundle.putInt("couponNumber", 0);
                    mbundle.putString("couponDetail", "");
                    mbundle.putString("couponAmount", "");
                } else {
                    mbundle.putString("couponReminder", couponBundle.getString("couponReminder"));
                    mbundle.putInt("couponNumber", couponBundle.getInt("couponNumber"));
                    mbundle.putString("couponDetail", couponBundle.getString("couponDetail"));
                    mbundle.putString("couponAmount", couponBundle.getString("couponAmount"));
                }
                mbundle.putInt("payState", 1);
                mbundle.putString("point", CommonTools.getMemberPoints(mAffirm.sumActualAmount));
            } else {
                mbundle.putInt("payState", 3);
            }
            mbundle.putString("type", paymentMode);
            ActivityManager.getInstance().junmpTo(CartPayActivity.class, true, mbundle);
            waitingView.hide();
        }

        // A failed query also gives payState 3.
        @Override
        public void onFail(String msg) {
            waitingView.hide();
            jumpToCartPay(mOrderCodes, 3, "", null);
        }
    };

    /**
     * Message 0 polls the first order's pay status and is sent 5000 ms after a WeChat success.
     * Message 1 switches the long waiting view to long mode and is sent 5000 ms after submit.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    GetOrderPayStatusByCodeService service = new GetOrderPayStatusByCodeService(getOrderPayStatusByCodeListener);
                    service.sendRequest(mOrderCodes.getFirst());
                    break;
                case 1:
                    waitingLongView.setLong();
                    break;
            }

        }
    };
    /**
     * Records the order codes, routes to the chosen payment, clears the cart counters and tracks
     * one event per created order. Nothing happens when the model or its resultList is null.
     */
    private SubmitOrderService.SubmitOrderListener submitOrderListener = new SubmitOrderService.SubmitOrderListener() {
        @Override
        public void onSuccess(SubmitOrderResultModel model) {
            if (model != null && model.resultList != null) {
                // Reused across submits, so it is cleared rather than appended to.
                if (mOrderCodes == null) {
                    mOrderCodes = new LinkedList<>();
                } else {
                    mOrderCodes.clear();
                }
                Bundle bundle = new Bundle();
                for (SubmitOrderModel item : model.resultList) {
                    // The self order goes first and supplier orders follow in result order;
                    // results [A, S, B] with S as the self order become [S, A, B]. Coupon details
                    // come only from the self order.
                    if (item.ifDirectDelivery == 0) {
                        mOrderCodes.addFirst(item.orderCode);
                        couponReminder = item.couponReminder;
                        bundle.putString("couponReminder", item.couponReminder);
                        bundle.putInt("couponNumber", item.couponNumber);
                        bundle.putString("couponDetail", item.couponDetail);
                        bundle.putString("couponAmount", item.couponAmount);
                        couponBundle = bundle;
                    } else {
                        mOrderCodes.addLast(item.orderCode);
                    }
                }
                // Only the first result's payStatus is checked; "paid" skips online payment
                // entirely.
                if ("paid".equals(model.resultList.get(0).payStatus)) {
                    jumpToCartPay(mOrderCodes, 1, CommonTools.getMemberPoints(mAffirm.sumActualAmount), bundle);
                    waitingLongView.hide();
                } else {
                    // Cash and POS need no online payment, so the result screen opens at once with
                    // payState 1.
                    if ("pos".equals(paymentMode) || "cash".equals(paymentMode)) {
                        jumpToCartPay(mOrderCodes, 1, CommonTools.getMemberPoints(mAffirm.sumActualAmount), bundle);
                        waitingLongView.hide();
                    } else if ("alipay".equals(paymentMode)) {
                        // Pays all codes in mOrderCodes through Alipay. A payStatus of "已付款" in
                        // the result bundle gives payState 1 with coupon info; anything else gives
                        // 2.
                        PayManager.getInstance().payByAlipay(CartConfirmOrderActivity.this, mOrderCodes, new PayManager.OnPayResultListener() {
                            @Override
                            public void onSuccess(Bundle bundle) {
                                String payStatus = null;
                                if (bundle != null) {
                                    payStatus = bundle.getString("payStatus");
                                }
                                waitingLongView.hide();
                                Bundle mbundle = new Bundle();
                                mbundle.putString("orderCode", JsonUtil.toJson(mOrderCodes));
                                if ("已付款".equals(payStatus)) {

                                    ZhugeSDK.getInstance().track(getApplicationContext(), "付款成功");


                                    if (couponBundle == null) {
                                        mbundle.putString("couponReminder", "");
                                        mbundle.putInt("couponNumber", 0);
                                        mbundle.putString("couponDetail", "");
                                        mbundle.putString("couponAmount", "");
                                    } else {
                                        mbundle.putString("couponReminder", couponBundle.getString("couponReminder"));
                                        mbundle.putInt("couponNumber", couponBundle.getInt("couponNumber"));
                                        mbundle.putString("couponDetail", couponBundle.getString("couponDetail"));
                                        mbundle.putString("couponAmount", couponBundle.getString("couponAmount"));
                                    }
                                    mbundle.putInt("payState", 1);
                                    mbundle.putString("point", CommonTools.getMemberPoints(mAffirm.sumActualAmount));
                                } else {
                                    mbundle.putInt("payState", 2);
                                }
                                mbundle.putString("type", paymentMode);
                                ActivityManager.getInstance().junmpTo(CartPayActivity.class, true, mbundle);
                            }

                            @Override
                            public void onFail(int type, String msg) {
                                waitingLongView.hide();


                                JSONObject object = new JSONObject();
                                try {
                                    object.put("具体原因", "支付失败");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ZhugeSDK.getInstance().track(CartConfirmOrderActivity.this,"付款失败",object);


                                // Failure types 1, 2 and 4 show the message and open payState 2,
                                // type 3 opens payState 3, and other types only hide the spinner.
                                if (2 == type || 4 == type || 1 == type) {

                                    CommonTools.showToast(msg);
                                    jumpToCartPay(mOrderCodes, 2, "", null);
                                } else if (3 == type) {
                                    jumpToCartPay(mOrderCodes, 3, "", null);
                                }
                            }
                        });
                    } else if ("wxpay".equals(paymentMode)) {
                        // WeChat success only marks the source as "CartConfirm" and hides the
                        // spinner; the final result is handled as a wxpay message in
                        // onReceiveMessage.
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(CartConfirmOrderActivity.this, null);
                        WXPayUtil.startWXpay(CartConfirmOrderActivity.this, mOrderCodes, iwxapi, new WXPayUtil.WXpayCallback() {
                            @Override
                            public void onSuccess() {
                                WXPayEntryActivity.sSource = "CartConfirm";
                                waitingLongView.hide();
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                waitingLongView.hide();
                                // Codes 1, 2 and 3 open payState 2, showing the message only when
                                // it is non-empty.
                                if (1 == code || 3 == code || 2 == code) {
                                    if (!StringUtil.isEmpty(msg)) {
                                        CommonTools.showToast(msg);
                                    }
                                    jumpToCartPay(mOrderCodes, 2, "", null);
                                }
                            }
                        });
                    } else {
                        // The remaining modes are the wallet ones. The password popup opens
                        // showing the whole balance for aliDianjiaPay, and the self amount
                        // otherwise.
                        popBalance.show(findViewById(R.id.scrol_root));
                        if ("aliDianjiaPay".equals(paymentMode) && mBalanceModel != null) {
                            popBalance.setActualAmount(mBalanceModel.accountAmount);
                        } else {
                            popBalance.setActualAmount(mSelfAffirm.actualAmount);
                        }
                        waitingLongView.hide();
                    }
                }
                // Runs for every payment mode once orders exist: the cart counters and list are
                // reset, and the shared cart model is checked for null first.
                HashMap<String, Object> params = new HashMap<>();
                params.put("skuCount", 0);
                params.put("actualAmount", "0.00");
                ActivityManager.getInstance().setMessage(params);
                if (ShoppingCarManagerService.getInstance().getShoppingCarInfoModel() != null) {
                    ShoppingCarManagerService.getInstance().getShoppingCarInfoModel().totalSelectSkuCount = 0;
                    ShoppingCarManagerService.getInstance().getShoppingCarInfoModel().sumActualAmount = "0.00";
                    ShoppingCarManagerService.getInstance().getShoppingCarInfoModel().isShoppingCartSelectAll = false;
                    ShoppingCarManagerService.getInstance().getShoppingCarInfoModel().shoppingCarts.clear();
                }


                JSONObject eventObject = new JSONObject();

                // Tracking label for paymentMode; it stays empty when paymentMode is null.
                String pay = "";
                if (paymentMode != null) {
                    if ("aliDianjiaPay".equals(paymentMode)) {
                        pay = "组合支付";

                    } else if ("alipay".equals(paymentMode)) {
                        pay = "支付宝";

                    } else if ("cash".equals(paymentMode)) {
                        pay = "货到付款现金";

                    } else if ("pos".equals(paymentMode)) {
                        pay = "货到付款刷卡";

                    } else if ("dianjiaPay".equals(paymentMode)) {
                        pay = "余额钱包";

                    } else if ("wxpay".equals(paymentMode)) {
                        pay = "微信支付";

                    } else {
                        pay = "其他支付";

                    }
                }

                // The same JSON object is reused, so each event carries the current order's code
                // and amount.
                for (SubmitOrderModel submitOrderModel:model.resultList){
                    try {
                        eventObject.put("订单编号",submitOrderModel.orderCode);
                        eventObject.put("金额",submitOrderModel.payAmount);
                        eventObject.put("付款方式",pay);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ZhugeSDK.getInstance().track(getApplicationContext(),"订单提交成功",eventObject);

                }


            }
        }

        // Shows a toast and sends a tracking event; mOrderCodes is untouched, so confirm can
        // submit again.
        @Override
        public void onFail(String msg) {
            CommonTools.showToast(msg);
            waitingLongView.hide();


            JSONObject eventObject = new JSONObject();
            try {
                eventObject.put("失败原因",msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(getApplicationContext(),"订单提交失败",eventObject);



        }

        // Error code "10131008" gets a fixed message about the unrecognised address and an edit
        // button that opens the address screen. Any other message is shown as is, with a 知道了
        // button that calls back().
        @Override
        public void onError(String msg) {
            waitingLongView.hide();
            String cancel = "";
            String confirm = "";
            String errorMsg = msg;
            errorType = 0;
            if ("10131008".equals(msg)) {
                errorType = 1;
                cancel = "取消";
                confirm = "去编辑";
                errorMsg = "系统无法识别您的收货地址，请先去编辑！";
            } else {
                confirm = "知道了";
            }
            AlertDialog dialog = new AlertDialog(CartConfirmOrderActivity.this, errorMsg, cancel, confirm, new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    if (errorType == 1) {

                        Bundle bundles = new Bundle();
                        bundles.putString("sourcePage", EnumBuriedPoint.SUBMIT_ORDER_PAGE.source);
                        ActivityManager.getInstance().junmpTo(MyAddressActivity.class, true, bundles);

                    } else {
                        ActivityManager.getInstance().back();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            if (errorType == 1) {
                dialog.setCancel(false);
            } else {
                dialog.setCancel(true);
            }

            dialog.show();


            JSONObject eventObject = new JSONObject();
            try {
                eventObject.put("失败原因",msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(getApplicationContext(),"订单提交失败",eventObject);




        }
    };
    /**
     * Final step of wallet payment. For aliDianjiaPay, it splits the amount: with actualAmount
     * 120.00 and balance 100.00, DianjiaPrice is "100.00" and AlipayPrice is
     * getAccuracyDouble(20.0). Then it calls back() and opens NewBalanceSuccessActivity.
     */
    PayByAccountAmountService.PayByAccountAmountListener payByAccountAmountListener = new PayByAccountAmountService.PayByAccountAmountListener() {
        @Override
        public void onSuccess() {
            if (paymentMode != null && "aliDianjiaPay".equals(paymentMode)) {
                Bundle bundle = new Bundle();
                if (mBalanceModel != null && mSelfAffirm != null) {
                    double dPrice = Double.valueOf(mSelfAffirm.actualAmount) - Double.valueOf(mBalanceModel.accountAmount);
                    bundle.putString("DianjiaPrice", mBalanceModel.accountAmount);
                    bundle.putString("AlipayPrice", CommonTools.getAccuracyDouble(dPrice));
                }
                bundle.putBundle("couponBundle", couponBundle);
                if (mAffirm != null) {
                    bundle.putString("sumActualAmount", mAffirm.sumActualAmount);
                }
                bundle.putString("mOrderCodes", JsonUtil.toJson(mOrderCodes));
                ActivityManager.getInstance().back();
                ActivityManager.getInstance().junmpTo(NewBalanceSuccessActivity.class, false, bundle);
                popShowPaying.dismissLoading();
            } else {
                // Wallet-only payment opens CartBalancePayActivity for the first order code with
                // payState 1 and the coupon info, using empty values when none was returned.
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", mOrderCodes.getFirst());
                if (couponBundle == null) {
                    bundle.putString("couponReminder", "");
                    bundle.putInt("couponNumber", 0);
                    bundle.putString("couponDetail", "");
                    bundle.putString("couponAmount", "");
                } else {
                    bundle.putString("couponReminder", couponBundle.getString("couponReminder"));
                    bundle.putInt("couponNumber", couponBundle.getInt("couponNumber"));
                    bundle.putString("couponDetail", couponBundle.getString("couponDetail"));
                    bundle.putString("couponAmount", couponBundle.getString("couponAmount"));
                }
                bundle.putInt("payState", 1);
                ActivityManager.getInstance().junmpTo(CartBalancePayActivity.class, false, bundle);
                ActivityManager.getInstance().back();
                popShowPaying.dismissLoading();
            }
        }

        // Failure opens CartBalancePayActivity with payState 2 and the server message.
        @Override
        public void onFail(String msg) {
            Bundle mbundle = new Bundle();
            mbundle.putString("orderCode", mOrderCodes.getFirst());
            mbundle.putInt("payState", 2);
            mbundle.putString("failMsg", msg);
            ActivityManager.getInstance().junmpTo(CartBalancePayActivity.class, false, mbundle);
            popShowPaying.dismissLoading();
        }
    };

    /**
     * Third step, a sign for the first order code. On success, the paying loader is shown and the
     * payment is sent with the sign and the stored formid.
     */
    GetDianjiaPaySignService.GetDianjiaPaySignListener getDianjiaPaySignListener = new GetDianjiaPaySignService.GetDianjiaPaySignListener() {
        @Override
        public void onFail(String msg) {
            waitingView.hide();
            Bundle mbundle = new Bundle();
            mbundle.putString("orderCode", mOrderCodes.getFirst());
            mbundle.putInt("payState", 2);
            mbundle.putString("failMsg", msg);
            ActivityManager.getInstance().junmpTo(CartBalancePayActivity.class, false, mbundle);
        }

        @Override
        public void onSuccess(String sign) {
            popShowPaying.showLoading(findViewById(R.id.scrol_root));
            PayByAccountAmountService service = new PayByAccountAmountService(payByAccountAmountListener);
            service.sendRequest(sign, formid);
            waitingView.hide();
        }
    };

    /**
     * Second step: stores the form id, then requests the pay sign.
     */
    GetFormIdService.GetFormIdListener formIdListener = new GetFormIdService.GetFormIdListener() {
        @Override
        public void onSuccess(String id) {
            formid = id;
            GetDianjiaPaySignService service = new GetDianjiaPaySignService(getDianjiaPaySignListener);
            String username = Config.getInstance().getUserLoginPhone();
            // The password is encoded again from the popup, so popBalance must still hold the
            // typed value at this point.
            String encodepsd = CommonTools.encodeDianJiaPassword(username, popBalance.getBalance());
            service.sendRequest(mOrderCodes.getFirst(), encodepsd);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            Bundle mbundle = new Bundle();
            mbundle.putString("orderCode", mOrderCodes.getFirst());
            mbundle.putInt("payState", 2);
            mbundle.putString("failMsg", msg);
            ActivityManager.getInstance().junmpTo(CartBalancePayActivity.class, false, mbundle);
        }
    };

    /**
     * Result of the first step. A wrong password offers a retry, which reshows the popup, or
     * forgot password, which fetches account info for the reset screen.
     */
    CheckPayPasswordService.CheckPayPasswordListener checkPayPasswordListener = new CheckPayPasswordService.CheckPayPasswordListener() {
        @Override
        public void onSuccess() {
            GetFormIdService formIdService = new GetFormIdService(formIdListener);
            formIdService.sendRequest();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            AlertDialog dialog = new AlertDialog(CartConfirmOrderActivity.this, msg, "重新输入", "忘记密码", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    GetSimpleAccountInfoService getInfoService = new GetSimpleAccountInfoService(getInfoListener);
                    getInfoService.sendRequest();
                    waitingView.display();
                }

                @Override
                public void onCancel() {
                    popBalance.show(findViewById(R.id.scrol_root));
                }
            });
            dialog.show();
        }
    };

    /**
     * Account info for the forgot-password flow; success opens the reset screen with the account's
     * phone number.
     */
    GetSimpleAccountInfoService.GetSimpleAccountInfoListener getInfoListener = new GetSimpleAccountInfoService.GetSimpleAccountInfoListener() {
        @Override
        public void onSuccess(SimpleAccountInfoModel model) {
            waitingView.hide();
            if (model != null) {
                Bundle forgetBundle = new Bundle();
                forgetBundle.putString("phoneNumber", model.phoneNumber);
                ActivityManager.getInstance().junmpTo(ForgetTradePsdStepTwoActivity.class, false, forgetBundle);
            }
        }

        // Failure releases blockRepate and reopens the password popup if it is not already
        // showing.
        @Override
        public void onFail(String msg) {
            blockRepate = false;
            waitingView.hide();
            CommonTools.showToast(msg);
            if (!popBalance.isShowing()) {
                popBalance.show(findViewById(R.id.scrol_root));
            }
        }
    };

    /**
     * Balance info result; success goes straight to initPaymentState.
     */
    GetAccountAmountInfoService.GetAccountAmountInfoListener GetAccountAmountInfoListener = new GetAccountAmountInfoService.GetAccountAmountInfoListener() {
        @Override
        public void onSuccess(AccountAmountInfoModel model) {
            initPaymentState(model);
        }

        // Without balance info, only the supplier case is handled. It mirrors initPaymentState's
        // supplier branch but hides the balance text, and isCheckDianJia keeps its previous value.
        @Override
        public void onFail(String msg) {
            mTvCashHint.setVisibility(View.GONE);
            mTvPosHint.setVisibility(View.GONE);
            if (hasSupplier) {
                tvNotSufficient.setVisibility(View.VISIBLE);
                tempView.setVisibility(View.VISIBLE);
                tvNotSufficient.setText("不支持商家直配商品");
                tvDianjiaBalance.setVisibility(View.GONE);
                imageDianjia.setSelected(false);
                if (supplierPayType == 1) {
                    mTvCashHint.setVisibility(View.VISIBLE);
                    mTvPosHint.setVisibility(View.VISIBLE);
                    tvAlipayTip.setText("请在提交订单后1小时内付款");
                    tvWXTip.setText("请在提交订单后1小时内付款");
                    imageAlipay.setImageResource(R.drawable.selector_pay_type_image_button_no);
                    imageWX.setImageResource(R.drawable.selector_pay_type_image_button_no);
                    imageCash.setImageResource(R.mipmap.ic_pay_select);
                    imagePos.setImageResource(R.mipmap.ic_pay_select);
                } else if (supplierPayType == 2) {
                    tvAlipayTip.setText("不支持商家直配商品");
                    tvWXTip.setText("不支持商家直配商品");
                    imageAlipay.setImageResource(R.mipmap.ic_pay_select);
                    imageWX.setImageResource(R.mipmap.ic_pay_select);
                    imagePos.setImageResource(R.drawable.selector_pay_type_image_button_no);
                    imageCash.setImageResource(R.drawable.selector_pay_type_image_button_no);
                } else {
                    tvAlipayTip.setText("不支持商家直配商品");
                    tvWXTip.setText("不支持商家直配商品");
                    imageAlipay.setImageResource(R.mipmap.ic_pay_select);
                    imageWX.setImageResource(R.mipmap.ic_pay_select);
                    imagePos.setImageResource(R.drawable.selector_pay_type_image_button_no);
                    imageCash.setImageResource(R.drawable.selector_pay_type_image_button_no);
                }
            }
        }
    };

    /**
     * 账户余额支付之前的判断
     *
     * @param model 支付所需信息
     */
    private void initPaymentState(AccountAmountInfoModel model) {
        /**
         * 使用账户余额支付 判断
         */
        isCheckDianJia = 0;
        // Every payment row returns to its default visibility before the branches below hide some
        // again, so repeated calls after recalculations start from the same base.
        linearBalance.setVisibility(View.VISIBLE);
        if (isFirstClickSeeMore) {
            linearCash.setVisibility(View.GONE);
            linearPos.setVisibility(View.GONE);
        } else {
            linearCash.setVisibility(View.VISIBLE);
            linearPos.setVisibility(View.VISIBLE);
        }
        linearAlipay.setVisibility(View.VISIBLE);
        linearWX.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);
        mTvCashHint.setVisibility(View.GONE);
        mTvPosHint.setVisibility(View.GONE);
        tvPrompt.setText("提交订单前请先选择付款方式");
        // A null model keeps the previously cached balance, and the wallet branch then sets state
        // 5.
        if (model != null) {
            mBalanceModel = model;
            tvDianjiaBalance.setText("¥" + model.accountAmount);
        }
        // organizationType 3 overrides everything else and allows cash and POS only, as in
        // initView.
        UserModel user = Config.getInstance().getUserModel();
        if (user != null && user.organizationType == 3) {
            mLlSeeMore.setVisibility(View.GONE);
            linearBalance.setVisibility(View.GONE);
            linearAlipay.setVisibility(View.GONE);
            linearWX.setVisibility(View.GONE);
            linearCash.setVisibility(View.VISIBLE);
            linearPos.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.GONE);
        } else if (hasSupplier) {
            // With supplier orders, the wallet is never selected. The icons follow the rows that
            // onClick refuses: ic_pay_select goes to cash and POS when supplierPayType is 1, and
            // to Alipay and WeChat otherwise.
            tvNotSufficient.setVisibility(View.VISIBLE);
            tempView.setVisibility(View.VISIBLE);
            tvNotSufficient.setText("不支持商家直配商品");
            tvDianjiaBalance.setVisibility(View.VISIBLE);
            imageDianjia.setSelected(false);
            if (supplierPayType == 1) {
                mTvCashHint.setVisibility(View.VISIBLE);
                mTvPosHint.setVisibility(View.VISIBLE);
                tvAlipayTip.setText("请在提交订单后1小时内付款");
                tvWXTip.setText("请在提交订单后1小时内付款");
                imageAlipay.setImageResource(R.drawable.selector_pay_type_image_button_no);
                imageWX.setImageResource(R.drawable.selector_pay_type_image_button_no);
                imageCash.setImageResource(R.mipmap.ic_pay_select);
                imagePos.setImageResource(R.mipmap.ic_pay_select);
            } else if (supplierPayType == 2) {
                tvAlipayTip.setText("不支持商家直配商品");
                tvWXTip.setText("不支持商家直配商品");
                imageAlipay.setImageResource(R.mipmap.ic_pay_select);
                imageWX.setImageResource(R.mipmap.ic_pay_select);
                imagePos.setImageResource(R.drawable.selector_pay_type_image_button_no);
                imageCash.setImageResource(R.drawable.selector_pay_type_image_button_no);
            } else {
                tvAlipayTip.setText("不支持商家直配商品");
                tvWXTip.setText("不支持商家直配商品");
                imageAlipay.setImageResource(R.mipmap.ic_pay_select);
                imageWX.setImageResource(R.mipmap.ic_pay_select);
                imagePos.setImageResource(R.drawable.selector_pay_type_image_button_no);
                imageCash.setImageResource(R.drawable.selector_pay_type_image_button_no);
            }
        } else {
            // The wallet branch runs only with a self order, because its comparisons need
            // mSelfAffirm.actualAmount.
            if (mSelfAffirm != null) {
                tvDianjiaBalance.setVisibility(View.VISIBLE);
                imageDianjia.setVisibility(View.VISIBLE);
                imageUnOpened.setVisibility(View.GONE);
                if (model == null)
                    isCheckDianJia = 5;
                else {
                    // Account flags map to states: isAccountOpen 0 with qbAccountStatus 0 gives 5,
                    // 1 with 0 gives 6, and 0 with 1 gives 7. 1 with 1 keeps 0 and continues to
                    // the status checks.
                    if (model.isAccountOpen == 0 && model.qbAccountStatus == 0) {
                        isCheckDianJia = 5;
                    }
                    if (model.isAccountOpen == 1 && model.qbAccountStatus == 0) {
                        isCheckDianJia = 6;
                    }
                    if (model.isAccountOpen == 0 && model.qbAccountStatus == 1) {
                        isCheckDianJia = 7;
                    }
                }

                // Checked first, so model.status is never read when model is null (state 5).
                if (isCheckDianJia == 5 || isCheckDianJia == 6 || isCheckDianJia == 7) {
                    imageDianjia.setVisibility(View.GONE);
                    imageUnOpened.setVisibility(View.VISIBLE);
                    tvNotSufficient.setVisibility(View.VISIBLE);
                    tempView.setVisibility(View.VISIBLE);
                    tvNotSufficient.setText("开启交易功能后可使用钱包余额支付");
                } else if (model.status == 0) {
                    tvNotSufficient.setVisibility(View.VISIBLE);
                    tempView.setVisibility(View.VISIBLE);
                    tvNotSufficient.setText("账户已被冻结");
                    imageDianjia.setSelected(false);
                    isCheckDianJia = 1;
                } else {
                    // Both amounts are decimal strings parsed with Double.valueOf. A balance of
                    // 150.00 against an actual amount of 120.00 gives state 2; 100.00 against
                    // 120.00 gives state 3.
                    if (CommonTools.compareMoney(Double.valueOf(model.accountAmount), 0.0) > 0) {
                        // State 2 selects the wallet automatically and hides the other rows; this
                        // replaces any method chosen earlier each time the method runs.
                        if (CommonTools.compareMoney(Double.valueOf(model.accountAmount), Double.valueOf(mSelfAffirm.actualAmount)) >= 0) {
                            tempView.setVisibility(View.VISIBLE);
                            tvNotSufficient.setVisibility(View.VISIBLE);
                            tvNotSufficient.setText("关闭开关，可切换为其他付款方式");
                            imageDianjia.setSelected(true);
                            linearCash.setVisibility(View.GONE);
                            linearPos.setVisibility(View.GONE);
                            linearAlipay.setVisibility(View.GONE);
                            linearWX.setVisibility(View.GONE);
                            tvPrompt.setVisibility(View.GONE);
                            mLlSeeMore.setVisibility(View.GONE);
                            mViewLine.setVisibility(View.GONE);
                            paymentMode = "dianjiaPay";
                            tvConfirm.setBackgroundResource(R.drawable.selector_submit_order_yes);
                            isCheckDianJia = 2;
                        } else {
                            // State 3 preselects wallet plus Alipay, and the hint shows the
                            // remainder, for example 120.00 − 100.00 = 20.0 passed through
                            // getAccuracyDouble.
                            imageDianjia.setSelected(true);
                            imageAlipay.setSelected(true);
                            imageCash.setImageResource(R.mipmap.ic_pay_select);
                            imagePos.setImageResource(R.mipmap.ic_pay_select);
                            imageWX.setImageResource(R.mipmap.ic_pay_select);
                            paymentMode = "aliDianjiaPay";
                            tvConfirm.setBackgroundResource(R.drawable.selector_submit_order_yes);
                            tempView.setVisibility(View.VISIBLE);
                            tvNotSufficient.setVisibility(View.VISIBLE);
                            double dPrice = Double.valueOf(mSelfAffirm.actualAmount) - Double.valueOf(model.accountAmount);
                            tvNotSufficient.setText("请使用支付宝支付剩余金额 " + CommonTools.getAccuracyDouble(dPrice));
                            tvPrompt.setVisibility(View.VISIBLE);
                            tvPrompt.setText(tvNotSufficient.getText().toString().trim());
                            isCheckDianJia = 3;
                        }
                    } else {
                        // A balance that is not positive (state 4) drops any wallet mode but keeps
                        // a non-wallet choice; the prompt is shown only when no mode remains.
                        if ("dianjiaPay".equals(paymentMode) || "aliDianjiaPay".equals(paymentMode)) {
                            paymentMode = null;
                        }
                        imageDianjia.setSelected(false);
                        imageAlipay.setImageResource(R.drawable.selector_pay_type_image_button_no);
                        imagePos.setImageResource(R.drawable.selector_pay_type_image_button_no);
                        imageCash.setImageResource(R.drawable.selector_pay_type_image_button_no);
                        imageWX.setImageResource(R.drawable.selector_pay_type_image_button_no);
                        tempView.setVisibility(View.VISIBLE);
                        tvNotSufficient.setVisibility(View.VISIBLE);
                        tvNotSufficient.setText("充值后可使用店加账户余额支付");
                        tvPrompt.setVisibility(paymentMode == null ? View.VISIBLE : View.GONE);
                        isCheckDianJia = 4;
                    }
                }
            }
        }

    }

    /**
     * confirm submit order
     */
    private void confirm() {
        // Validates the choice, then builds and sends one request for all pre-orders. Submission
        // happens only while mOrderCodes is empty, so once orders exist a second tap sends
        // nothing.
        if (mAffirm == null) {
            CommonTools.showToast("订单提交异常，请重试");
            ActivityManager.getInstance().back();
            return;
        }
        // The installed-app checks run before the request is built, so no order is created for a
        // method whose app is missing on the device.
        if (paymentMode != null) {
            if ("wxpay".equals(paymentMode) && !ShareUtil.isWeixinAvilible(CartConfirmOrderActivity.this)) {
                CommonTools.showToast("该设备未安装微信，无法支付订单");
                return;
            }
            // Combined wallet payment also requires the Alipay app.
            if ("alipay".equals(paymentMode) || "aliDianjiaPay".equals(paymentMode)) {
                if (!ShareUtil.checkAliPayInstalled(CartConfirmOrderActivity.this)) {
                    CommonTools.showToast("请先安装支付宝客户端");
                    return;
                }
            }


            if (CommonTools.isListEmpty(mOrderCodes)) {
                SubmitOrderService service = new SubmitOrderService(submitOrderListener);
                SubmitOrdersRequestModel requestModel = new SubmitOrdersRequestModel();
                // All orders share the pre-order's contact id and the chosen paymentMode.
                requestModel.contactId = mAffirm.contact.id;
                requestModel.paymentMode = paymentMode;
                requestModel.submitOrderList = new ArrayList<>();
                SubmitOrderRequestModel model;
                for (AffirmOrderModel item : mAffirm.preOrderList) {
                    model = new SubmitOrderRequestModel();
                    // For a direct-delivery order, SKUs, packages and amount come from the request
                    // entry with the same supplierCode; for aliDianjiaPay, the cached balance is
                    // attached as accountAmount.
                    if (item.ifDirectDelivery == 1) {
                        model.floor = item.floor;
                        model.ifDirectDelivery = 1;
                        model.supplierCode = item.supplierCode;
                        model.supplierName = item.supplierName;
                        for (AffirmOrderRequestModel affirmRequest : mAffirmRequest.affirmList) {
                            if (!StringUtil.isEmpty(affirmRequest.supplierCode) && affirmRequest.supplierCode.equals(item.supplierCode)) {
                                model.selectedSkus = affirmRequest.selectedSkus;
                                model.selectedPackages = affirmRequest.selectedPackages;
                                model.actualAmount = affirmRequest.actualAmount;
                                if ("aliDianjiaPay".equals(paymentMode)) {
                                    if (mBalanceModel != null) {
                                        model.accountAmount = mBalanceModel.accountAmount;
                                    }
                                }
                            }
                        }
                        // Remark from the matching holder, with tabs and line breaks removed.
                        for (supplierOrderViewHolder holder : supplierHolders) {
                            if (holder.affirmOrder.supplierCode.equals(item.supplierCode)) {
                                model.remark = replaceBlank(holder.etMark.getText().toString().trim());
                            }
                        }
                        // Rebate coupons for this supplier, if any were passed in; a parse error
                        // leaves them unset.
                        if (mOrderRebateParams != null && mOrderRebateParams.containsKey(item.supplierCode)) {
                            try {
                                model.orderRebateCouponList = JsonUtil.fromJson(mOrderRebateParams.get(item.supplierCode), new TypeReference<List<ShoppingCartOrderRebate>>() {
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Direct-delivery orders send sendTime -1; only the self order uses the
                        // chosen time.
                        model.sendTime = -1;
                        model.paymentMode = paymentMode;
                    } else {
                        // For the self order: selections come from mSelfAffirmRequest, along with
                        // the points state, the remark and the actual amount after any
                        // recalculation.
                        model.ifDirectDelivery = 0;
                        model.supplierCode = mSelfAffirm.supplierCode;
                        model.supplierName = mSelfAffirm.supplierName;
                        model.selectedSkus = mSelfAffirmRequest.selectedSkus;
                        model.selectedPackages = mSelfAffirmRequest.selectedPackages;
                        model.enablePointDeduct = enablePointDeduct;
                        String remark = etRemark.getText().toString().trim();
                        model.remark = replaceBlank(remark);
                        model.usedPointDeduct = mSelfAffirm.useablePoints;
                        model.actualAmount = mSelfAffirm.actualAmount;
                        if ("aliDianjiaPay".equals(paymentMode)) {
                            if (mBalanceModel != null) {
                                model.accountAmount = mBalanceModel.accountAmount;
                            }
                        }
                        model.paymentMode = paymentMode;

                        // Tracking label taken from the selected icon. In the combined wallet
                        // state, imageAlipay is also selected, so that case is labelled as Alipay.
                        String pay = "";
                        if (imageAlipay.isSelected()) {
                            pay = "支付宝";
                        } else if (imageCash.isSelected()) {
                            pay = "货到付款现金";
                        } else if (imagePos.isSelected()) {
                            pay = "货到付款刷卡";
                        } else if (imageWX.isSelected()) {
                            pay = "微信支付";
                        } else {
                            pay = "其他支付";
                        }

                        JSONObject eventObject = new JSONObject();
                        try {
                            eventObject.put("应付金额", mSelfAffirm.actualAmount);
                            eventObject.put("付款方式", pay);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(getApplicationContext(), "提交订单",eventObject);


                        // Coupons with defaultSelect 1 are sent only while the switch is on; with
                        // the switch off, null is sent.
                        if (ivUseBenefit.isSelected()) {
                            List<CouponActiveInfoRequestModel> list = new ArrayList<>();
                            for (CouponActiveModel group : mSelfAffirm.couponGroupList) {
                                for (CouponDetailModel coupon : group.couponList) {
                                    if (coupon.defaultSelect == 1) {
                                        CouponActiveInfoRequestModel selectedCoupon = new CouponActiveInfoRequestModel();
                                        selectedCoupon.limitActiveId = coupon.activeId;
                                        selectedCoupon.memberCouponCode = coupon.memberCouponCode;
                                        list.add(selectedCoupon);
                                    }
                                }
                            }
                            model.selectCouponList = list;
                        } else {
                            model.selectCouponList = null;

                        }
                        // Sends the floor and the floor-delivery flag, plus the chosen send time
                        // when one exists.
                        model.floor = mSelfAffirm.floor;
                        if (ivFloor.isSelected()) {
                            model.needDeliverGoodsToFloor = 1;
                        } else {
                            model.needDeliverGoodsToFloor = 0;
                        }
                        if (mChosenTime != null) {
                            model.sendTime = mChosenTime.sendTime;
                        }
                        // Self-order rebates are stored under the "selfBusiness" key.
                        if (mOrderRebateParams != null && mOrderRebateParams.containsKey("selfBusiness")) {
                            try {
                                model.orderRebateCouponList = JsonUtil.fromJson(mOrderRebateParams.get("selfBusiness"), new TypeReference<List<ShoppingCartOrderRebate>>() {
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    // Gift items are copied for every order type.
                    model.donateItem = item.donateItem;
                    requestModel.submitOrderList.add(model);
                }
                service.sendRequest(requestModel);
                // setHideLong is called now, and handler message 1 calls setLong after 5000 ms;
                // onDestroy removes that pending message.
                waitingLongView.display();
                waitingLongView.setHideLong();
                handler.sendEmptyMessageDelayed(1, 5000);
            }
        } else {
            // Without a payment mode, only a toast is shown.
            CommonTools.showToast("请选择支付方式");
        }


    }

    /**
     * 前往支付Activity
     */
    private void jumpToCartPay(LinkedList<String> orderCodess, int status, String point, Bundle bundle) {
        // Calls ActivityManager.back(), then opens CartPayActivity with the order codes as a JSON
        // list, the pay state, the points and paymentMode. Without a bundle, the coupon keys
        // default to empty strings and 0; with one, only the keys it holds are copied.
        ActivityManager.getInstance().back();
        Bundle mbundle = new Bundle();
        mbundle.putString("orderCode", JsonUtil.toJson(orderCodess));
        mbundle.putInt("payState", status);
        mbundle.putString("point", point);
        mbundle.putString("type", paymentMode);
        if (bundle == null) {
            mbundle.putString("couponReminder", "");
            mbundle.putInt("couponNumber", 0);
            mbundle.putString("couponDetail", "");
            mbundle.putString("couponAmount", "");
        } else {
            if (bundle.containsKey("couponReminder")) {
                mbundle.putString("couponReminder", bundle.getString("couponReminder"));
            }
            if (bundle.containsKey("couponNumber")) {
                mbundle.putInt("couponNumber", bundle.getInt("couponNumber"));
            }
            if (bundle.containsKey("couponDetail")) {
                mbundle.putString("couponDetail", bundle.getString("couponDetail"));
            }
            if (bundle.containsKey("couponAmount")) {
                mbundle.putString("couponAmount", bundle.getString("couponAmount"));
            }
        }
        ActivityManager.getInstance().junmpTo(CartPayActivity.class, true, mbundle);
    }

    /**
     * Hides the soft keyboard attached to the given field's window.
     */
    private void hideInputMethod(EditText edit) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * Removes the pending long-mode message, calls PayManager.cleanConnect and dismisses any
     * payment popup still showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        PayManager.getInstance().cleanConnect();
        if (popShowPaying != null && popShowPaying.isShowing()) {
            popShowPaying.dismissLoading();
        }
        if (popBalance != null && popBalance.isShowing()) {
            popBalance.dismiss();
        }
    }

    /**
     * Back goes through ActivityManager.back() instead of the default behaviour, since super is
     * not called.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    /**
     * 去除制表符和换行符
     */
    public String replaceBlank(String src) {
        // For example, "a\tb\r\nc" becomes "abc", while spaces are kept; null gives an empty
        // string.
        String dest = "";
        if (src != null) {
            Pattern pattern = Pattern.compile("\t|\r|\n");
            Matcher matcher = pattern.matcher(src);
            dest = matcher.replaceAll("");
        }
        return dest;
    }

    /**
     * Row for one applied coupon deduction; an empty field leaves the layout's default text in
     * place.
     */
    public class benefitHolder {
        public View view = View.inflate(CartConfirmOrderActivity.this, R.layout.item_benefit_currrent, null);
        @Bind(R.id.tv_benefit_name)
        TextView mTvCurrentBenefit;
        @Bind(R.id.tv_amount_deduct)
        TextView mTvDeductAmount;
        @Bind(R.id.tv_end_time)
        TextView mTvEndTime;
        @Bind(R.id.v_divider)
        View mVdivider;

        public benefitHolder() {
            ButterKnife.bind(this, view);
        }

        public void setInfo(CouponInfoModel model) {
            if (!StringUtil.isEmpty(model.couponName)) {
                mTvCurrentBenefit.setText(model.couponName);
            }
            if (!StringUtil.isEmpty(model.couponDeductAmount)) {
                mTvDeductAmount.setText("-" + model.couponDeductAmount);
            }
            // endTime is formatted as a date; the row keeps its default text when formatting
            // yields an empty string.
            if (!StringUtil.isEmpty(TimeUtil.getTime(model.endTime, TimeUtil.DATE_FORMAT_DATE))) {
                mTvEndTime.setText(TimeUtil.getTime(model.endTime, TimeUtil.DATE_FORMAT_DATE));
            }

        }

        /**
         * Shows the divider below the row; loadData and the coupon listener hide it on the last
         * row.
         */
        public void showBottomView(boolean flag) {
            if (flag) {
                mVdivider.setVisibility(View.VISIBLE);
            } else {
                mVdivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Assigned in headView and footView like the view fields at the top of the class.
     */
    private TextView tvAddress;
    private LinearLayout llUseVantage, llUseBenefit, llBenefitList, llBenefitShow, llSupplierOrders;
    private RelativeLayout rlBenefitSelector, rlFloorSelector, rlChooseTime;
}
