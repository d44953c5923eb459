/*
 * Drives an order-confirmation screen, from the settlement result through submitting orders to
 * payment. initData stores a CartPayResp in mSettleResult and fetches the wallet account; the
 * fetch's callbacks build one mixed row list for the view: contact, a payment header, the wallet
 * entry, other payment methods, then orders with optional discount summary rows. The selected
 * payment mode lives in mCurrentPayMode, which defaultPayWayInit, the two orderWarning overloads
 * and activePayMethod keep in step with the rows' flags. confirm() turns the settlement into a
 * SubmitOrdersReq and then routes by mode to the result page, an Alipay or WeChat PayController,
 * or the wallet flow. Most methods read mSettleResult without a null check, so initData must run
 * first.
 */
package com.ixvoro.business_cart.ui.confirm;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.FailureReasonEvent;
import app.analytics.event.OrderSubmitEvent;
import app.analytics.event.PlainTitleEvent;
import app.cart.dispatch.CartRepository;
import app.log.AppLogger;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ixvoro.msgbus.business.pay.AlipayProcess;
import com.ixvoro.msgbus.business.pay.Navigator;
import com.ixvoro.msgbus.business.pay.PageView;
import com.ixvoro.msgbus.business.pay.PayConfig;
import com.ixvoro.msgbus.business.pay.PayController;
import com.ixvoro.msgbus.business.pay.RequestCallback;
import com.ixvoro.msgbus.business.pay.WalletPayProcess;
import com.ixvoro.msgbus.business.pay.WeChatPayProcess;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.CalculateAmountWithPointsReq;
import com.ixvoro.reslibrary.req.CartPayOrderReq;
import com.ixvoro.reslibrary.req.CouponActiveInfoReq;
import com.ixvoro.reslibrary.req.SubmitOrderReqModel;
import com.ixvoro.reslibrary.req.SubmitOrdersReq;
import com.ixvoro.reslibrary.resp.AccountAmountInfoModel;
import com.ixvoro.reslibrary.resp.AffirmOrderResp;
import com.ixvoro.reslibrary.resp.CalculateAmountWithPointsChildModel;
import com.ixvoro.reslibrary.resp.CalculateAmountWithPointsResp;
import com.ixvoro.reslibrary.resp.CartPayDiscountResp;
import com.ixvoro.reslibrary.resp.CartPayResp;
import com.ixvoro.reslibrary.resp.CouponActiveModel;
import com.ixvoro.reslibrary.resp.CouponDetailResp;
import com.ixvoro.reslibrary.resp.DianjiaPay;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.OrderSendTimeModel;
import com.ixvoro.reslibrary.resp.PayMethodResp;
import com.ixvoro.reslibrary.resp.SubmitOrderModel;
import com.ixvoro.reslibrary.resp.SubmitOrderResp;
import com.ixvoro.reslibrary.resp.UserAddressResp;
import com.ixvoro.reslibrary.widget.AlertDialog;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter bound to a ConfirmOrderView through BasePresenter. Every network callback checks
 * isViewBind() before touching the view, because responses can arrive after the screen is gone.
 */
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderView> {

    /**
     * Settlement data shared by every method and changed in place. Payment flags, coupon lists,
     * points and amounts are rewritten here by wallet handling, benefit recalculation and
     * confirm(), so the view's rows and this object show the same state.
     */
    private CartPayResp                 mSettleResult;//确认订单信息
    /**
     * Order codes returned by the last successful submit, in response order. The list is created
     * on first use and cleared before each refill. The whole list goes to the Alipay and WeChat
     * processes and as JSON to result pages; the wallet payment uses only its first element.
     */
    private LinkedList<String>          mOrderCodes;//已提交订单的番号
    /**
     * Delivery time picked by the user through storeSelfOrderBookingTime. When it is null,
     * confirm() falls back to each order's first offered send time.
     */
    private OrderSendTimeModel          mBookingTime;//配送时间
    /**
     * Payment mode key sent with the submit and used to route after it. Values handled here are
     * "dianjiaPay", "alipay", "wxpay", "pos", "accountPeriod" and the combined key
     * "aliDianjiaPay". When it is null or empty, confirm() stops and asks the user to choose a
     * payment method.
     */
    private String                      mCurrentPayMode;//当前选择的支付方式
    /**
     * Account info from the latest getDianjiaWalletStatus call, or null if that call failed. Only
     * getDianjiaWalletStatus assigns it. Its accountAmount is the wallet share in combined payment
     * and in the result-page split.
     */
    private AccountAmountInfoModel      dianjiaWallet;//钱包信息
    /**
     * Result bundle kept from the submit callback so the wallet-payment callbacks can forward
     * coupon details and payment fields to the result page.
     */
    private Bundle                      dianjiaPayBundle;//钱包支付入参
    /**
     * Amount handed to WalletPayProcess: the wallet balance for combined payment, otherwise the
     * whole sumActualAmount.
     */
    private String                      dianjiaPayAmount;//钱包支付的金额
    /**
     * Set true right after the wallet payment is launched. Each PageView callback from that
     * payment sets it back to false.
     */
    private boolean                     isPayingByDianjia;//是否正在钱包支付中
    /**
     * Tells the submit-failure dialog's confirm button what to do: 1 opens address editing, 0
     * closes the screen. It is a field because the listener reads it when the user clicks, not
     * when the dialog is built.
     */
    private int                         errorType;//提交失败类型

    /**
     * Kept after the WeChat payment starts so queryWxStatus can ask for the result and clear() can
     * reset it.
     */
    private PayController               payByWechat;//微信支付
    /**
     * Kept after the Alipay payment starts so queryPayStatus can query it and clear() can reset
     * it.
     */
    private PayController               payByAliPay;//支付宝支付

    /**
     * 汇总信息初始化设置
     */
    public void initData(final CartPayResp cartPayResp) {
        // Nothing is stored when the view is gone or the input is null. Later calls then find
        // mSettleResult null, and confirm() handles that by closing the screen.
        if (!isViewBind() || cartPayResp == null) return;
        //支付方式提示信息
        if (cartPayResp.availablePayments != null && !TextUtils.isEmpty(cartPayResp.availablePayments.errorMsg)) {
            if (isViewBind()) getView().showDlgTip(cartPayResp.availablePayments.errorMsg);
        }
        //总金额
        if (isViewBind()) {
            // Total to pay is shown straight from the server value. The count is the number of
            // pre-orders, for example "3" for three entries, and "0" when the list is empty.
            getView().setOrderAmount(cartPayResp.sumActualAmount);
            getView().setOrderCount(AppUtils.isListEmpty(cartPayResp.preOrderList) ? "0" : String.valueOf(cartPayResp.preOrderList.size()));
        }
        //检查,完善支付方式
        if (cartPayResp.availablePayments != null && !AppUtils.isListEmpty(cartPayResp.availablePayments.frontPagePaymentConfigVOS)) {
            // localEnable is the working copy of the server's enable flag. Wallet handling may
            // switch it off for other methods, so it is reset here from enable before any of that
            // runs.
            for (PayMethodResp payMethod : cartPayResp.availablePayments.frontPagePaymentConfigVOS) {
                payMethod.localEnable = payMethod.enable;
            }
        }
        //填充数据源
        this.mSettleResult = cartPayResp;
        //获取钱包信息，以展示钱包状态
        getDianjiaWalletStatus();
    }

    /**
     * 获取钱包信息
     */
    private void getDianjiaWalletStatus() {
        // Hidden again in both callbacks, just before the list is handed to the view.
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService().getAccountAmountInfo())
                .subscribe(new NetworkSubscriber<AccountAmountInfoModel, NetworkFailure>() {
                    @Override
                    public void onSuccess(AccountAmountInfoModel accountInfo) {
                        // Builds the full row list. Row order is contact, then the "选择支付方式" header
                        // string, then the wallet entry, then the other payment methods, then
                        // orders. updateWalletInfo and orderWarning(DianjiaPay) rely on this order
                        // when they insert payment rows.
                        dianjiaWallet = accountInfo;
                        List<Object> adapterList = new ArrayList<>();
                        //先是收货人信息
                        if (mSettleResult.contact == null) mSettleResult.contact = new UserAddressResp();
                        adapterList.add(mSettleResult.contact);
                        //支付方式入口
                        if (mSettleResult.availablePayments != null && !AppUtils.isListEmpty(mSettleResult.availablePayments.frontPagePaymentConfigVOS)) {
                            adapterList.add("选择支付方式");
                            List<PayMethodResp> payWays = new ArrayList<>();
                            DianjiaPay dianjiaPay = null;
                            for (PayMethodResp payMethod : mSettleResult.availablePayments.frontPagePaymentConfigVOS) {
                                //钱包处理
                                if ("dianjiaPay".equals(payMethod.paymentMode)) {
                                    dianjiaPay = defaultPayWayInit(accountInfo, payMethod);
                                    adapterList.add(dianjiaPay);
                                    continue;
                                }
                                //在线支付提示付款时限
                                if ("alipay".equals(payMethod.paymentMode) || "wxpay".equals(payMethod.paymentMode)) {
                                    // Online methods get the pay-within-one-hour note. The next
                                    // line overrides it for any method whose localEnable is false.
                                    payMethod.description = "请在提交订单后1小时内付款";
                                }
                                //针对存在不可用的支付方式设定下提示
                                if (!payMethod.localEnable) payMethod.description = "当前支付方式不可用，请选择其他支付方式";
                                //添加
                                payWays.add(payMethod);
                            }
                            if (dianjiaPay != null) {
                                //钱包额度不足并且选中，则除支付宝外的第三方都设置为不可用状态
                                if (dianjiaPay.isAlipayAssist && dianjiaPay.payWay.isSelected) {
                                    for (PayMethodResp curpay : mSettleResult.availablePayments.frontPagePaymentConfigVOS) {
                                        if (!"dianjiaPay".equals(curpay.paymentMode)
                                                && !"alipay".equals(curpay.paymentMode)) {
                                            curpay.localEnable = false;
                                        }
                                    }
                                    adapterList.addAll(payWays);
                                }
                                //钱包额度足够并且选中，则隐藏其他的支付方式
                                else if (dianjiaPay.isEnough && dianjiaPay.payWay.isSelected) {
                                    //不展示
                                }
                                //其他默认展示
                                else {
                                    adapterList.addAll(payWays);
                                }
                            } else {
                                adapterList.addAll(payWays);
                            }
                        }
                        //提货和配送信息
                        if (!AppUtils.isListEmpty(mSettleResult.preOrderList)) {
                            //套利商品混合购物车展示优惠汇总信息
                            if (mSettleResult.isCombineSelfNdc) {
                                // Combined cart: after each run of non-direct orders, one summary
                                // row is added. Example: orders A(0), B(0), C(1), where 1 marks
                                // direct delivery. A is followed by B, which is non-direct, so
                                // nothing is added after A. B is followed by C, which is direct,
                                // so a summary follows B. C itself is direct, so it gets none. The
                                // rows read A, B, summary, C.
                                for (AffirmOrderResp order : mSettleResult.preOrderList) {
                                    adapterList.add(order);
                                    //1、非直发商品
                                    //2、非直发商品下，混合购物车，是下一个订单商品是否是直发订单判断
                                    if (order.ifDirectDelivery != 1) {
                                        int nextIndex = mSettleResult.preOrderList.indexOf(order) + 1;
                                        if (nextIndex >= mSettleResult.preOrderList.size() ||
                                                mSettleResult.preOrderList.get(nextIndex).ifDirectDelivery == 1) {
                                            //添加汇总信息
                                            CartPayDiscountResp cartPayDiscount = new CartPayDiscountResp();
                                            // The summary row copies settlement-level totals. The
                                            // coupon list fields point at the same list objects as
                                            // mSettleResult.
                                            cartPayDiscount.actualAmount = mSettleResult.actualAmount;
                                            cartPayDiscount.totalPoints = mSettleResult.totalPoints;
                                            cartPayDiscount.useablePoints = mSettleResult.useablePoints;
                                            cartPayDiscount.couponGroupList = mSettleResult.couponGroupList;
                                            cartPayDiscount.couponDeductList = mSettleResult.couponDeductList;
                                            cartPayDiscount.pointDeductAmount = mSettleResult.pointDeductAmount;
                                            adapterList.add(cartPayDiscount);
                                        }
                                    }
                                }
                            } else {
                                // Without a combined cart, orders are listed as they are and their
                                // discounts stay on each order.
                                adapterList.addAll(mSettleResult.preOrderList);
                            }
                        }
                        hideLoading();
                        // Loading is hidden before the bind check, so the indicator is cleared
                        // even when the screen is gone.
                        if (!isViewBind()) return;
                        getView().setListData(adapterList);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        // Builds the same rows as onSuccess, but with no account data.
                        // defaultPayWayInit then marks an enabled wallet with the abnormal-status
                        // text and leaves isEnough and isAlipayAssist false, so every other method
                        // is listed.
                        AppUtils.showBottomToast(failure.title);
                        dianjiaWallet = null;
                        List<Object> adapterList = new ArrayList<>();
                        //先是收货人信息
                        if (mSettleResult.contact == null) mSettleResult.contact = new UserAddressResp();
                        adapterList.add(mSettleResult.contact);
                        //支付方式入口
                        if (mSettleResult.availablePayments != null && !AppUtils.isListEmpty(mSettleResult.availablePayments.frontPagePaymentConfigVOS)) {
                            adapterList.add("选择支付方式");
                            List<PayMethodResp> payWays = new ArrayList<>();
                            DianjiaPay dianjiaPay = null;
                            for (PayMethodResp payMethod : mSettleResult.availablePayments.frontPagePaymentConfigVOS) {
                                //钱包处理
                                if ("dianjiaPay".equals(payMethod.paymentMode)) {
                                    dianjiaPay = defaultPayWayInit(null, payMethod);
                                    adapterList.add(dianjiaPay);
                                    continue;
                                }
                                //在线支付提示付款时限
                                if ("alipay".equals(payMethod.paymentMode) || "wxpay".equals(payMethod.paymentMode)) {
                                    payMethod.description = "请在提交订单后1小时内付款";
                                }
                                //针对存在不可用的支付方式设定下提示
                                if (!payMethod.localEnable) payMethod.description = "当前支付方式不可用，请选择其他支付方式";
                                //添加
                                payWays.add(payMethod);
                            }
                            if (dianjiaPay != null) {
                                //钱包额度不足并且选中，则除支付宝外的第三方都设置为不可用状态
                                if (dianjiaPay.isAlipayAssist && dianjiaPay.payWay.isSelected) {
                                    for (PayMethodResp curpay : mSettleResult.availablePayments.frontPagePaymentConfigVOS) {
                                        if (!"dianjiaPay".equals(curpay.paymentMode)
                                                && !"alipay".equals(curpay.paymentMode)) {
                                            curpay.localEnable = false;
                                        }
                                    }
                                    adapterList.addAll(payWays);
                                }
                                //钱包额度足够并且选中，则隐藏其他的支付方式
                                else if (dianjiaPay.isEnough && dianjiaPay.payWay.isSelected) {
                                    //不展示
                                }
                                //其他默认展示
                                else {
                                    adapterList.addAll(payWays);
                                }
                            } else {
                                adapterList.addAll(payWays);
                            }
                        }
                        //提货和配送信息
                        if (!AppUtils.isListEmpty(mSettleResult.preOrderList)) {
                            //套利商品混合购物车展示优惠汇总信息
                            if (mSettleResult.isCombineSelfNdc) {
                                for (AffirmOrderResp order : mSettleResult.preOrderList) {
                                    adapterList.add(order);
                                    //1、非直发商品
                                    //2、非直发商品下，混合购物车，是下一个订单商品是否是直发订单判断
                                    if (order.ifDirectDelivery != 1) {
                                        int nextIndex = mSettleResult.preOrderList.indexOf(order) + 1;
                                        if (nextIndex >= mSettleResult.preOrderList.size() ||
                                                mSettleResult.preOrderList.get(nextIndex).ifDirectDelivery == 1) {
                                            //添加汇总信息
                                            CartPayDiscountResp cartPayDiscount = new CartPayDiscountResp();
                                            cartPayDiscount.actualAmount = mSettleResult.actualAmount;
                                            cartPayDiscount.totalPoints = mSettleResult.totalPoints;
                                            cartPayDiscount.useablePoints = mSettleResult.useablePoints;
                                            cartPayDiscount.couponGroupList = mSettleResult.couponGroupList;
                                            cartPayDiscount.couponDeductList = mSettleResult.couponDeductList;
                                            cartPayDiscount.pointDeductAmount = mSettleResult.pointDeductAmount;
                                            adapterList.add(cartPayDiscount);
                                        }
                                    }
                                }
                            } else {
                                adapterList.addAll(mSettleResult.preOrderList);
                            }
                        }
                        hideLoading();
                        if (!isViewBind()) return;
                        getView().setListData(adapterList);
                    }
                });
    }

    //默认支付方式初始化
    private DianjiaPay defaultPayWayInit(AccountAmountInfoModel accountInfo, PayMethodResp curPayWay) {
        // Works out how the wallet row looks and sets the wallet's selection and description. It
        // can also set mCurrentPayMode, select Alipay, and show a warning on the view. isEnough
        // and isAlipayAssist start false and are set only by the balance branches below.
        DianjiaPay dianjiaPay = new DianjiaPay();
        dianjiaPay.dianjiaAccount = accountInfo;
        dianjiaPay.isAlipayAssist = false;
        dianjiaPay.isEnough = false;
        // Returns with payWay left unset when there is no config entry.
        if (curPayWay == null) return dianjiaPay;
        // The branches depend on localEnable first, then on the account being present, then on
        // status, then on qbAccountStatus. The default text is kept whenever status or
        // qbAccountStatus is 0.
        if (curPayWay.localEnable) {
            String dianjiaPayDesc = "开启交易功能后可使用钱包余额支付";
            if (accountInfo != null) {
                if (accountInfo.status != 0) {
                    if (accountInfo.qbAccountStatus != 0) {
                        // qbAccountStatus 1 gets the activation text and leaves the wallet
                        // unselected. Any other non-zero value goes on to compare the balance with
                        // the total.
                        if (accountInfo.qbAccountStatus == 1) {
                            dianjiaPayDesc = "激活后可使用钱包余额支付，可前往配置支付密码激活账户";
                            curPayWay.isSelected = false;
                            curPayWay.description = dianjiaPayDesc;
                        } else {
                            //钱包余额充足
                            if (AppUtils.compareNumericStrings(accountInfo.accountAmount,
                                    mSettleResult.sumActualAmount) >= 0) {
                                curPayWay.isSelected = true;
                                dianjiaPay.isEnough = true;
                                curPayWay.description = "关闭开关，可切换为其他付款方式";
                                //当前选择的支付方式
                                mCurrentPayMode = curPayWay.paymentMode;
                                if (isViewBind()) getView().displayBottomWarning(null);
                            }
                            //钱包不足：支付宝协助支付
                            else {
                                //如果钱包有零头，进行支付宝协助
                                if (AppUtils.compareNumericStrings(accountInfo.accountAmount, "0.00") > 0) {
                                    //根据后台是否配置可用，判断是否可以进行钱包协助支付
                                    if (isPayAvailable("alipay")) {
                                        curPayWay.isSelected = true;
                                        dianjiaPay.isAlipayAssist = true;
                                        mCurrentPayMode = "aliDianjiaPay";
                                        dianjiaPayDesc = "请使用支付宝支付剩余金额 " +
                                                AppUtils.formatPrice(Double.parseDouble(mSettleResult.sumActualAmount)
                                                        - Double.parseDouble(accountInfo.accountAmount));
                                        curPayWay.description = dianjiaPayDesc;
                                        //同时激活支付宝支付方式
                                        activePayMethod("alipay");
                                        if (isViewBind()) getView().displayBottomWarning(dianjiaPayDesc);
                                    } else {
                                        dianjiaPayDesc = "充值后可使用钱包余额支付";
                                        curPayWay.isSelected = false;
                                        curPayWay.description = dianjiaPayDesc;
                                        // Without Alipay, a partial balance can't pay. An earlier
                                        // plain wallet choice is dropped, and other modes stay as
                                        // they are.
                                        if ("dianjiaPay".equals(mCurrentPayMode)) mCurrentPayMode = null;
                                    }
                                } else {
                                    // A balance of zero or below leaves the wallet unselected,
                                    // with the top-up text.
                                    dianjiaPayDesc = "充值后可使用钱包余额支付";
                                    curPayWay.isSelected = false;
                                    curPayWay.description = dianjiaPayDesc;
                                }

                            }
                        }
                    } else {
                        curPayWay.isSelected = false;
                        curPayWay.description = dianjiaPayDesc;
                    }
                } else {
                    curPayWay.isSelected = false;
                    curPayWay.description = dianjiaPayDesc;
                }
            } else {
                // No account data, for example after the wallet request failed. The selection flag
                // is left as it was.
                curPayWay.description = "当前支付状态异常，请返回重试";
            }
        } else {
            curPayWay.description = "当前支付方式不可用，请选择其他支付方式";
        }
        // The config entry is shared with mSettleResult, so the flags set above are also seen by
        // isPayAvailable and confirm().
        dianjiaPay.payWay = curPayWay;
        return dianjiaPay;
    }

    //激活当前支付方式
    private void activePayMethod(String activePayMode) {
        // Changes only the first entry whose paymentMode matches. Entries with localEnable false
        // are unselected and get the unavailable text. Nothing happens when the mode is not in the
        // list.
        if (mSettleResult.availablePayments != null && !AppUtils.isListEmpty(mSettleResult.availablePayments.frontPagePaymentConfigVOS)) {
            for (PayMethodResp payMethod : mSettleResult.availablePayments.frontPagePaymentConfigVOS) {
                if (activePayMode.equals(payMethod.paymentMode)) {
                    if (payMethod.localEnable) {
                        payMethod.isSelected = true;
                        payMethod.description = "请在提交订单后1小时内付款";
                    } else {
                        payMethod.isSelected = false;
                        payMethod.description = "当前支付方式不可用，请选择其他支付方式";
                    }
                    break;
                }
            }
        }
    }

    /**
     * 订单商品配送等警告展示条
     *
     * @param payWay 支付方式
     */
    public void orderWarning(PayMethodResp payWay) {
        // Called when the user picks a non-wallet method. That method's paymentMode becomes the
        // mode to submit.
        if (!isViewBind() || payWay == null) return;
        mCurrentPayMode = payWay.paymentMode;
        // A willDrinkSplit value of 1 shows the split-order notice. Any other value clears the
        // bottom bar.
        if (mSettleResult != null && mSettleResult.willDrinkSplit == 1) {
            getView().displayBottomWarning("为了更快速配送，您的订单可能会被拆分");
        } else {
            getView().displayBottomWarning(null);
        }
    }

    /**
     * 订单商品配送等警告展示条
     *
     * @param payWay 支付方式
     */
    public void orderWarning(DianjiaPay payWay) {
        // Called after the wallet toggle changes. The mode is cleared first, so a wallet that ends
        // up neither enough nor assisted leaves no mode, and confirm() will ask for a method.
        if (!isViewBind() || payWay == null || payWay.payWay == null) return;
        mCurrentPayMode = null;
        if (payWay.payWay.isSelected && payWay.isAlipayAssist) {
            // Remaining amount for Alipay is the total minus the balance, for example 100.00 -
            // 80.00 = 20.00. This reads dianjiaAccount, which defaultPayWayInit filled from the
            // account passed to it.
            double lingtou = Double.parseDouble(mSettleResult.sumActualAmount)
                    - Double.parseDouble(payWay.dianjiaAccount.accountAmount);
            payWay.payWay.description = "请使用支付宝支付剩余金额 " + AppUtils.formatPrice(lingtou);
            getView().displayBottomWarning(payWay.payWay.description);
            mCurrentPayMode = "aliDianjiaPay";
        } else if (payWay.payWay.isSelected && payWay.isEnough) {
            payWay.payWay.description = "关闭开关，可切换为其他付款方式";
            getView().displayBottomWarning(null);
            mCurrentPayMode = payWay.payWay.paymentMode;
        } else if (!payWay.payWay.isSelected) {
            //钱包方式恢复成未选中后，需要刷新其他的支付方式
            if (payWay.isEnough) {
                // This is the view's own row list, changed in place.
                List<Object> adapters = getView().getAdapterData();
                if (mSettleResult.availablePayments != null && !AppUtils.isListEmpty(mSettleResult.availablePayments.frontPagePaymentConfigVOS)) {
                    List<PayMethodResp> payMethods = new ArrayList<>();
                    for (PayMethodResp payMethod : mSettleResult.availablePayments.frontPagePaymentConfigVOS) {
                        if (!"dianjiaPay".equals(payMethod.paymentMode)) {
                            payMethod.localEnable = payMethod.enable;
                            //在线支付提示付款时限
                            if ("alipay".equals(payMethod.paymentMode) || "wxpay".equals(payMethod.paymentMode)) {
                                payMethod.description = "请在提交订单后1小时内付款";
                            }
                            //针对存在不可用的支付方式设定下提示
                            if (!payMethod.localEnable) payMethod.description = "当前支付方式不可用，请选择其他支付方式";
                            payMethod.isSelected = false;
                            payMethods.add(payMethod);
                        }
                    }
                    // Index 3 comes right after the contact, header and wallet rows at 0, 1 and 2.
                    // This depends on the row order built in getDianjiaWalletStatus.
                    adapters.addAll(3, payMethods);
                }
            }
            // No method is chosen now, so the bar asks the user to pick one.
            getView().displayBottomWarning("提交订单前请先选择付款方式");
        }
    }

    /**
     * 支付方式是否可用（后台基础配置）
     *
     * @param payMode 支付方式
     * @return true:可以选择支付方式，false;后台未配置支付方式
     */
    private boolean isPayAvailable(String payMode) {
        // Returns localEnable of the first entry with this mode. It returns false when there is no
        // config list or no such entry, so a method switched off locally counts as not available.
        boolean isPayAvailable = false;
        if (mSettleResult.availablePayments != null && !AppUtils.isListEmpty(mSettleResult.availablePayments.frontPagePaymentConfigVOS)) {
            for (PayMethodResp payMethod : mSettleResult.availablePayments.frontPagePaymentConfigVOS) {
                if (payMode.equals(payMethod.paymentMode)) {
                    isPayAvailable = payMethod.localEnable;
                    break;
                }
            }
        }
        return isPayAvailable;
    }

    /**
     * 确认订单提交，提交订单,支付
     */
    public void confirm() {
        // Checks run in order: settlement present, mode chosen, then the needed payment app
        // installed. Each check returns with a toast before anything is sent.
        if (!isViewBind()) return;
        if (mSettleResult == null) {
            AppUtils.showBottomToast("订单提交异常，请重试");
            // Without settlement data the top screen is closed, because there is nothing to
            // submit.
            ActivityStack.getInstance().finishTop();
            return;
        }
        if (TextUtils.isEmpty(mCurrentPayMode)) {
            AppUtils.showBottomToast("请选择支付方式");
            return;
        }
        if ("wxpay".equals(mCurrentPayMode) && !AppUtils.isWxInstalled(getView().getContext())) {
            AppUtils.showBottomToast("请您先安装微信客户端");
            return;
        }
        // Combined payment also ends in Alipay, so it needs the Alipay app as well.
        if (("alipay".equals(mCurrentPayMode) || "aliDianjiaPay".equals(mCurrentPayMode)) &&
                !AppUtils.isAlipayInstalled((Context) getView().getContext())) {
            AppUtils.showBottomToast("请先安装支付宝客户端");
            return;
        }
        //1、先是提交订单
        SubmitOrdersReq submitParams = new SubmitOrdersReq();
        // One request entry is built per pre-order, in list order, and all share the chosen mode.
        submitParams.contactId = mSettleResult.contact.id;
        submitParams.paymentMode = mCurrentPayMode;
        submitParams.submitOrderList = new ArrayList<>();
        for (AffirmOrderResp orderInfo : mSettleResult.preOrderList) {
            SubmitOrderReqModel submitOrderReqModel = new SubmitOrderReqModel();
            submitOrderReqModel.ifDirectDelivery = orderInfo.ifDirectDelivery;
            submitOrderReqModel.floor = orderInfo.floor;
            submitOrderReqModel.supplierCode = orderInfo.supplierCode;
            submitOrderReqModel.supplierName = orderInfo.supplierName;
            submitOrderReqModel.warehouseName = orderInfo.warehouseName;
            submitOrderReqModel.warehouseCode = orderInfo.warehouseCode;
            submitOrderReqModel.donateItem = orderInfo.donateItem;
            // Rebates are looked up by a key of direct flag, warehouse code and supplier code.
            // Example: 0, "W1", "S9" gives "0-W1-S9". A null code is formatted as "null".
            submitOrderReqModel.orderRebateCouponList = CartRepository.getInstance().getRebates(String.format(Locale.CHINA,
                    "%d-%s-%s", orderInfo.ifDirectDelivery, orderInfo.warehouseCode, orderInfo.supplierCode));
            submitOrderReqModel.remark = orderInfo.remark;
            // Delivery time and carry-upstairs apply only to non-direct orders without a warehouse
            // code. Every other order sends -1 as its send time.
            if (orderInfo.ifDirectDelivery != 1 && TextUtils.isEmpty(orderInfo.warehouseCode)) {
                //选择的配送时间
                if (mBookingTime != null) {
                    submitOrderReqModel.sendTime = mBookingTime.sendTime;
                } else {
                    // With no user choice, the first offered time is used. sendTime is left unset
                    // when no times are offered.
                    if (!AppUtils.isListEmpty(orderInfo.sendTimePairList))
                        submitOrderReqModel.sendTime = orderInfo.sendTimePairList.get(0).sendTime;
                }
                //是否需要上楼，1表示需要上楼，0表示不上楼
                submitOrderReqModel.needDeliverGoodsToFloor = orderInfo.needFloor ? 1 : 0;
            } else {
                submitOrderReqModel.sendTime = -1;
            }
            submitOrderReqModel.paymentMode = mCurrentPayMode;
            //订单金额，优惠券优惠券后的，实际付款金额
            submitOrderReqModel.actualAmount = orderInfo.actualAmount;
            //商品SKU集合
            if (CartRepository.getInstance().getPayReq() != null) {
                // The SKUs and packages come from the cart request entry with the same key. The
                // first match wins; an order with no match keeps them unset.
                for (CartPayOrderReq modelReq : CartRepository.getInstance().getPayReq().affirmList) {
                    //组装入参, 唯一判断：仓库，直发，供应商
                    if (String.format(Locale.CHINA, "%d-%s-%s", orderInfo.ifDirectDelivery,
                            orderInfo.warehouseCode, orderInfo.supplierCode).equals(
                            String.format(Locale.CHINA, "%d-%s-%s", modelReq.ifDirectDelivery,
                                    modelReq.warehouseCode, modelReq.supplierCode))) {
                        submitOrderReqModel.selectedSkus = modelReq.selectedSkus;
                        submitOrderReqModel.selectedPackages = modelReq.selectedPackages;
                        break;
                    }
                }
            }
            //计算参数是否要添加
            if (orderInfo.ifDirectDelivery != 1) {
                //套利商品混合购物车，使用总小计的显示数据
                if (mSettleResult.isCombineSelfNdc) {
                    orderInfo.isVantageSelect = mSettleResult.isVantageSelect;
                    orderInfo.useablePoints = mSettleResult.useablePoints;
                    orderInfo.isBenefitSelect = mSettleResult.isBenefitSelect;
                    orderInfo.couponGroupList = mSettleResult.couponGroupList;
                    orderInfo.couponDeductList = mSettleResult.couponDeductList;
                }
                //绑定积分是否使用的选中状态
                submitOrderReqModel.enablePointDeduct = orderInfo.isVantageSelect;
                //使用的积分
                submitOrderReqModel.usedPointDeduct = orderInfo.useablePoints;
                //具体可使用优惠券集合
                if (orderInfo.isBenefitSelect) {
                    submitOrderReqModel.selectCouponList = new ArrayList<>();
                    if (!AppUtils.isListEmpty(orderInfo.couponGroupList)) {
                        for (CouponActiveModel couponActive : orderInfo.couponGroupList) {
                            for (CouponDetailResp coupon : couponActive.couponList) {
                                if (coupon.defaultSelect == 1) {
                                    CouponActiveInfoReq couponReq = new CouponActiveInfoReq();
                                    couponReq.limitActiveId = coupon.activeId;
                                    couponReq.memberCouponCode = coupon.memberCouponCode;
                                    submitOrderReqModel.selectCouponList.add(couponReq);
                                }
                            }
                        }
                    }
                }
            }
            //组合支付时传入钱包余额
            if ("aliDianjiaPay".equals(mCurrentPayMode)) {
                if (dianjiaWallet != null) submitOrderReqModel.accountAmount = dianjiaWallet.accountAmount;
            }
            //核心入参
            submitParams.submitOrderList.add(submitOrderReqModel);
        }
        //记录提交开始时间
        AppLogger.logInfoWithTag(ConfirmOrderPresenter.class.getSimpleName(), "开始提交订单："
                + System.currentTimeMillis());
        //提交
        submitParams.checkSupplierCode = true;
        // The request is asynchronous. The waiting view is shown only after subscribing, at the
        // end of this method, and each result branch dismisses it.
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService()
                .submitOrders(submitParams))
                .subscribe(new NetworkSubscriber<SubmitOrderResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(SubmitOrderResp submitOrderResp) {
                        if (!isViewBind()) return;
                        //2、提交成功，支付
                        if (submitOrderResp != null && !AppUtils.isListEmpty(submitOrderResp.resultList)) {
                            // The list is reused. Codes from an earlier submit are cleared before
                            // new ones are added.
                            if (mOrderCodes == null) mOrderCodes = new LinkedList<>();
                            else mOrderCodes.clear();
                            String payStatus = "paying";
                            final Bundle resultBundle = new Bundle();
                            for (SubmitOrderModel orderResult : submitOrderResp.resultList) {
                                // payStatus becomes "paid" if any one order reports paid, and then
                                // the whole batch goes to the result page.
                                if ("paid".equals(orderResult.payStatus)) payStatus = orderResult.payStatus;
                                // Each order is tracked as one submit event together with the
                                // chosen mode.
                                ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                                tracker.setEventParams(new OrderSubmitEvent(orderResult, mCurrentPayMode));
                                tracker.track();
                                mOrderCodes.add(orderResult.orderCode);
                                //暂存优惠券信息
                                if (orderResult.ifDirectDelivery != 1) {
                                    resultBundle.putString("couponReminder", orderResult.couponReminder);
                                    resultBundle.putInt("couponNumber", orderResult.couponNumber);
                                    resultBundle.putString("couponDetail", orderResult.couponDetail);
                                    resultBundle.putString("couponAmount", orderResult.couponAmount);
                                }
                            }
                            //存在已支付订单，跳入支付结果页
                            if ("paid".equals(payStatus)) {
                                getView().getWaitingLongView().dismiss();
                                resultBundle.putString("paymentMode", mCurrentPayMode);
                                jumpToCartPay(mOrderCodes, 1, AppUtils.trimDecimalPart(mSettleResult.sumActualAmount), resultBundle);
                            } else if ("pos".equals(mCurrentPayMode) || "accountPeriod".equals(mCurrentPayMode)) {
                                getView().getWaitingLongView().dismiss();
                                resultBundle.putString("paymentMode", mCurrentPayMode);
                                jumpToCartPay(mOrderCodes, 5, AppUtils.trimDecimalPart(mSettleResult.sumActualAmount), resultBundle);
                            } else if ("alipay".equals(mCurrentPayMode)) {
                                //支付宝支付
                                resultBundle.putString("paymentMode", "alipay");
                                // The Alipay process reports through Navigator. navigate gives
                                // payState 1 only for the paid status and 2 for anything else,
                                // then replaces this screen with the result page.
                                payByAliPay = new PayController(new AlipayProcess(getView().getContext(), mOrderCodes, new Navigator() {
                                    @Override
                                    public void navigate(Bundle bundle) {
                                        String status = bundle != null ? bundle.getString("status") : "";
                                        resultBundle.putString("orderCode", GsonUtils.toJson(mOrderCodes));
                                        if ("已付款".equals(status)) {
                                            resultBundle.putInt("payState", 1);
                                            ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                                            tracker.setEventParams(new PlainTitleEvent("付款成功"));
                                            tracker.track();
                                        } else {
                                            resultBundle.putInt("payState", 2);
                                        }
                                        if (!isViewBind()) return;
                                        getView().getWaitingLongView().dismiss();
                                        ActivityStack.getInstance().finishTop();
                                        ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result",
                                                resultBundle, true);
                                    }

                                    @Override
                                    public void onError(int errCode, String reason) {
                                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                                        tracker.setEventParams(new FailureReasonEvent(reason, "付款失败"));
                                        tracker.track();
                                        if (!isViewBind()) return;
                                        getView().getWaitingLongView().dismiss();
                                        // Errors 1, 2 and 3 show the reason and open the result
                                        // page with state 2. Error 4 opens it with state 3. Any
                                        // other code only dismisses the waiting view, and the
                                        // screen stays.
                                        if (2 == errCode || 3 == errCode
                                                || 1 == errCode) {
                                            AppUtils.showBottomToast(reason);
                                            jumpToCartPay(mOrderCodes, 2, "", resultBundle);
                                        } else if (4 == errCode) {
                                            jumpToCartPay(mOrderCodes, 3, "", resultBundle);
                                        }
                                    }
                                }));
                                payByAliPay.startPayment();
                            } else if ("wxpay".equals(mCurrentPayMode)) {
                                //微信支付
                                resultBundle.putString("paymentMode", "wxpay");
                                // WeChat reports through RequestCallback. start() records the
                                // source page in PayConfig.sourcePage and dismisses the waiting
                                // view before the WeChat app takes over.
                                payByWechat = new PayController(new WeChatPayProcess(getView().getContext(),
                                        mOrderCodes, new RequestCallback() {
                                    @Override
                                    public void start() {
                                        PayConfig.sourcePage = "CartConfirm";
                                        if (!isViewBind()) return;
                                        getView().getWaitingLongView().dismiss();
                                    }

                                    @Override
                                    public void onSuccess(String payStatus) {
                                        // Hides the loading that queryWxStatus shows, before the
                                        // result is handled.
                                        ConfirmOrderPresenter.this.hideLoading();
                                        resultBundle.putString("orderCode", GsonUtils.toJson(mOrderCodes));
                                        if ("已付款".equals(payStatus)) {
                                            resultBundle.putInt("payState", 1); //1表示完成付款
                                            ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                                            tracker.setEventParams(new PlainTitleEvent("付款成功"));
                                            tracker.track();
                                        } else {
                                            resultBundle.putInt("payState", 2); //对于失败也同样跳入订单结果页
                                        }
                                        if (!isViewBind()) return;
                                        ActivityStack.getInstance().finishTop();
                                        ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result",
                                                resultBundle, true);
                                    }

                                    @Override
                                    public void onError(int errCode, String reason) {
                                        ConfirmOrderPresenter.this.hideLoading();
                                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                                        tracker.setEventParams(new FailureReasonEvent(reason, "付款失败"));
                                        tracker.track();
                                        if (!isViewBind()) return;
                                        getView().getWaitingLongView().dismiss();
                                        // Error codes map the same way as in the Alipay branch.
                                        // The toast is shown only when a reason is given.
                                        if (1 == errCode || 3 == errCode || 2 == errCode) {
                                            if (!TextUtils.isEmpty(reason)) AppUtils.showBottomToast(reason);
                                            jumpToCartPay(mOrderCodes, 2, "", resultBundle);
                                        } else if (4 == errCode) {
                                            jumpToCartPay(mOrderCodes, 3, "", resultBundle);
                                        }
                                    }
                                }));
                                payByWechat.startPayment();
                            } else if ("aliDianjiaPay".equals(mCurrentPayMode) || "dianjiaPay".equals(mCurrentPayMode)) {
                                //钱包支付或者组合支付
                                AppLogger.logInfoWithTag("确认订单提交", "钱包，组合支付 " + mCurrentPayMode);
                                //组合支付信息记录
                                if ("aliDianjiaPay".equals(mCurrentPayMode) && dianjiaWallet != null)
                                    dianjiaPayAmount = dianjiaWallet.accountAmount;
                                else
                                    dianjiaPayAmount = mSettleResult.sumActualAmount;
                                // The bundle is stored for the wallet callbacks before
                                // launchDianjiaPay reads mOrderCodes and dianjiaPayAmount.
                                dianjiaPayBundle = resultBundle;
                                launchDianjiaPay(mCurrentPayMode);
                                isPayingByDianjia = true;
                                if (!isViewBind()) return;
                                getView().getWaitingLongView().dismiss();
                            } else {
                                // A mode not matched above leaves the orders submitted but unpaid.
                                // The user is sent back with a dialog.
                                AppLogger.logError("确认订单提交，提交订单成功，支付异常 " + mCurrentPayMode);
                                if (!isViewBind()) return;
                                getView().showBackDlg("订单提交成功，但支付异常，请前往订单详情确认");
                            }
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                        tracker.setEventParams(new FailureReasonEvent(failure.detail, "订单提交失败"));
                        tracker.track();
                        if (!isViewBind()) return;
                        //提交失败提示
                        errorType = 0;
                        String negativeButtonText = "";
                        String positiveButtonText = "知道了";
                        String title = "";
                        // This one failure type asks the user to edit the address, with cancel and
                        // edit buttons. Every other failure shows its title, or the detail when
                        // the title is empty, with a single button.
                        if ("10131008".equals(failure.type)) {
                            //编辑订单地址
                            errorType = 1;
                            negativeButtonText = "取消";
                            positiveButtonText = "去编辑";
                            title = "系统无法识别您的收货地址，请先去编辑！";
                        } else {
                            title = !TextUtils.isEmpty(failure.title) ? failure.title : failure.detail;
                        }
                        AlertDialog dialog = new AlertDialog(getView().getContext(), title, negativeButtonText,
                                positiveButtonText, new AlertDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Edit opens the address page and keeps this screen. Any other
                                // error closes this screen.
                                if (errorType == 1) {
                                    //去编辑
                                    Bundle bundle = new Bundle();
                                    bundle.putString("sourcePage", PageName.SUBMIT_ORDER_PAGE.label);
                                    ActivityStack.getInstance().navigate("/my/account/address", bundle);
                                } else {
                                    //知道了
                                    ActivityStack.getInstance().finishTop();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        // setCancel gets false for the address case and true for all other errors.
                        if (errorType == 1) {
                            dialog.setCancel(false);
                        } else {
                            dialog.setCancel(true);
                        }
                        dialog.show();
                        getView().getWaitingLongView().dismiss();
                    }
                });
        //提交订单，菊花展示
        getView().getWaitingLongView().hideText();
        getView().getWaitingLongView().show();
        //5s后更新等待状态
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isViewBind()) return;
                getView().getWaitingLongView().showText();
            }
        }, 5000);
    }

    /**
     * 微信支付失败，跳转支付结果页
     */
    public void wechatPayFail() {
        // payState 2 is used with "wxpay" as the mode, for the orders from the last submit.
        if (!isViewBind()) return;
        Bundle bundle = new Bundle();
        bundle.putString("paymentMode", "wxpay");
        jumpToCartPay(mOrderCodes, 2, "", bundle);
    }

    /**
     * 支付宝支付状态查询
     */
    public void queryPayStatus() {
        if (!isViewBind()) return;
        // Lets the Alipay controller check the payment when the user comes back. Nothing happens
        // if no Alipay payment was started.
        if (payByAliPay != null) payByAliPay.onBackPressed();
    }

    /**
     * 微信支付状态查询
     */
    public void queryWxStatus() {
        if (!isViewBind()) return;
        // Loading is shown here and hidden by the WeChat callback's onSuccess or onError.
        if (payByWechat != null) {
            showLoading();
            payByWechat.onBackPressed();
        }
    }

    /**
     * 钱包支付
     */
    private void launchDianjiaPay(final String curPayMode) {
        // Maps the wallet process's PageView callbacks onto this presenter. setRefreshing drives
        // the presenter's loading indicator. The callback named showLoading only clears
        // isPayingByDianjia.
        PageView payCallback = new PageView() {
            @Override
            public void setRefreshing(boolean isRefreshing) {
                if (isRefreshing) ConfirmOrderPresenter.this.showLoading();
                else ConfirmOrderPresenter.this.hideLoading();
            }

            @Override
            public void showLoading() {
                isPayingByDianjia = false;
            }

            @Override
            public void onError(int errCode, String reason) {
                isPayingByDianjia = false;
                ConfirmOrderPresenter.this.hideLoading();
                if (!isViewBind()) return;
                Bundle resultBundle = new Bundle();
                resultBundle.putString("paymentMode", curPayMode);
                resultBundle.putString("orderCode", GsonUtils.toJson(mOrderCodes));
                // A wallet failure opens the result page with state 4 and the failure reason, and
                // does not close this screen first.
                resultBundle.putInt("payState", 4);
                resultBundle.putString("failMsg", reason);
                ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", resultBundle, true);
            }

            @Override
            public void onSuccess(String orderCode) {
                isPayingByDianjia = false;
                ConfirmOrderPresenter.this.hideLoading();
                if (!isViewBind()) return;
                //组合支付
                if ("aliDianjiaPay".equals(curPayMode)) {
                    Bundle resultBundle = new Bundle();
                    if (dianjiaWallet != null) {
                        double lingtou = Double.parseDouble(mSettleResult.sumActualAmount)
                                - Double.parseDouble(dianjiaWallet.accountAmount);
                        resultBundle.putString("DianjiaPrice", dianjiaWallet.accountAmount);
                        resultBundle.putString("AlipayPrice", AppUtils.formatPrice(lingtou));
                    }
                    if (dianjiaPayBundle != null)
                        resultBundle.putBundle("couponBundle", dianjiaPayBundle);
                    if (mSettleResult != null)
                        resultBundle.putString("sumActualAmount", mSettleResult.sumActualAmount);
                    resultBundle.putString("mOrderCodes", GsonUtils.toJson(mOrderCodes));
                    ActivityStack.getInstance().finishTop();
                    ActivityStack.getInstance().navigate("/cart/confirm/payresult/mixresult", resultBundle);
                }
                //钱包支付
                else {
                    // Plain wallet payment adds the paid fields to the stored submit bundle and
                    // sends that bundle on.
                    if (dianjiaPayBundle != null) {
                        dianjiaPayBundle.putString("paymentMode", "dianjiaPay");
                        dianjiaPayBundle.putString("orderCode", GsonUtils.toJson(mOrderCodes));
                        dianjiaPayBundle.putInt("payState", 1); //1表示完成付款
                    }
                    ActivityStack.getInstance().finishTop();
                    ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", dianjiaPayBundle, true);
                }
            }
        };
        // Only called after a submit with a non-empty result list, so getFirst() always has an
        // element. The wallet pays with the user's phone, the first order code and
        // dianjiaPayAmount.
        new PayController(new WalletPayProcess(getView().getContext(), AppSettings.getInstance().getUserPhone(),
                mOrderCodes.getFirst(), dianjiaPayAmount, payCallback)).startPayment();
    }

    /**
     * 根据传入的优惠券集合计算优惠
     *
     * @param selectCouponList 选中的优惠券集合
     */
    public void calculateBenefit(List<CouponActiveInfoReq> selectCouponList) {
        // Loading is hidden in requestCalculateBenefit's callbacks, or in updateWalletInfo when
        // the wallet is refreshed.
        showLoading();
        // In a combined cart the toggles live on the first summary row, so they are copied into
        // the settlement before the request is built.
        if (mSettleResult.isCombineSelfNdc && isViewBind()) {
            for (Object obj : getView().getAdapterData()) {
                if (obj instanceof CartPayDiscountResp) {
                    mSettleResult.isBenefitSelect = ((CartPayDiscountResp) obj).isBenefitSelect;
                    mSettleResult.isVantageSelect = ((CartPayDiscountResp) obj).isVantageSelect;
                    break;
                }
            }
        }
        CalculateAmountWithPointsReq submitParams = new CalculateAmountWithPointsReq();
        //针对积分优惠券接口入参的处理
        if (!mSettleResult.isCombineSelfNdc) {
            for (AffirmOrderResp affirmOrderResp : mSettleResult.preOrderList) {
                //非直发积分使用的标识
                if (affirmOrderResp.ifDirectDelivery != 1) {
                    //积分优惠中是否使用积分
                    submitParams.enablePointDeduct = affirmOrderResp.isVantageSelect;
                    //使用的积分
                    submitParams.usedPointDeduct = affirmOrderResp.useablePoints;
                    //选中的商品和套餐集合
                    submitParams.selectedSkus = new ArrayList<>();
                    submitParams.selectedPackages = new ArrayList<>();
                    //选中的优惠券集合
                    submitParams.selectCouponList = new ArrayList<>();
                    // The caller's coupon list is sent only when that order's coupon toggle is on.
                    // Otherwise an empty list is sent.
                    if (affirmOrderResp.isBenefitSelect) submitParams.selectCouponList = selectCouponList;
                    break;
                }
            }
            //组装商品入参（直发独立购买套餐和商品参数）
            for (CartPayOrderReq order : CartRepository.getInstance().getPayReq().affirmList) {
                if (order.ifDirectDelivery != 1) {
                    submitParams.selectedSkus.addAll(order.selectedSkus);
                    submitParams.selectedPackages.addAll(order.selectedPackages);
                } else {
                    if (submitParams.selectedDirectSku == null) submitParams.selectedDirectSku = new ArrayList<>();
                    CalculateAmountWithPointsChildModel selectedDirectSku = new CalculateAmountWithPointsChildModel();
                    selectedDirectSku.selectedSkus = order.selectedSkus;
                    selectedDirectSku.selectedPackages = order.selectedPackages;
                    selectedDirectSku.supplierCode = order.supplierCode;
                    submitParams.selectedDirectSku.add(selectedDirectSku);
                }
            }
        } else {
            //积分优惠中是否使用积分
            submitParams.enablePointDeduct = mSettleResult.isVantageSelect;
            //使用的积分
            submitParams.usedPointDeduct = mSettleResult.useablePoints;
            //选中的商品和套餐集合
            submitParams.selectedSkus = new ArrayList<>();
            submitParams.selectedPackages = new ArrayList<>();
            //选中的优惠券集合
            submitParams.selectCouponList = new ArrayList<>();
            //组装商品入参（直发独立购买套餐和商品参数）
            for (CartPayOrderReq order : CartRepository.getInstance().getPayReq().affirmList) {
                if (order.ifDirectDelivery != 1) {
                    submitParams.selectedSkus.addAll(order.selectedSkus);
                    submitParams.selectedPackages.addAll(order.selectedPackages);
                } else {
                    if (submitParams.selectedDirectSku == null) submitParams.selectedDirectSku = new ArrayList<>();
                    CalculateAmountWithPointsChildModel selectedDirectSku = new CalculateAmountWithPointsChildModel();
                    selectedDirectSku.selectedSkus = order.selectedSkus;
                    selectedDirectSku.selectedPackages = order.selectedPackages;
                    selectedDirectSku.supplierCode = order.supplierCode;
                    submitParams.selectedDirectSku.add(selectedDirectSku);
                }
            }
            //选中的优惠券集合
            if (mSettleResult.isBenefitSelect) submitParams.selectCouponList = selectCouponList;
        }
        //计算优惠
        requestCalculateBenefit(submitParams);
    }

    /**
     * 根据当前选中的优惠券计算优惠
     */
    public void calculateBenefit() {
        // Same as the overload above, except the coupons come from defaultSelect 1 entries already
        // stored in the coupon groups, not from a list passed in.
        showLoading();
        if (mSettleResult.isCombineSelfNdc && isViewBind()) {
            for (Object obj : getView().getAdapterData()) {
                if (obj instanceof CartPayDiscountResp) {
                    mSettleResult.isBenefitSelect = ((CartPayDiscountResp) obj).isBenefitSelect;
                    mSettleResult.isVantageSelect = ((CartPayDiscountResp) obj).isVantageSelect;
                    break;
                }
            }
        }
        CalculateAmountWithPointsReq submitParams = new CalculateAmountWithPointsReq();
        //针对积分优惠券接口入参的处理
        if (!mSettleResult.isCombineSelfNdc) {
            for (AffirmOrderResp affirmOrderResp : mSettleResult.preOrderList) {
                //非直发积分使用的标识
                if (affirmOrderResp.ifDirectDelivery != 1) {
                    //积分优惠中是否使用积分
                    submitParams.enablePointDeduct = affirmOrderResp.isVantageSelect;
                    //使用的积分
                    submitParams.usedPointDeduct = affirmOrderResp.useablePoints;
                    //选中的商品和套餐集合
                    submitParams.selectedSkus = new ArrayList<>();
                    submitParams.selectedPackages = new ArrayList<>();
                    //选中的优惠券集合
                    submitParams.selectCouponList = new ArrayList<>();
                    // Builds the coupon list the same way confirm() does, from the first
                    // non-direct order's groups.
                    if (affirmOrderResp.isBenefitSelect) {
                        for (CouponActiveModel couponActive : affirmOrderResp.couponGroupList) {
                            for (CouponDetailResp coupon : couponActive.couponList) {
                                if (coupon.defaultSelect == 1) {
                                    CouponActiveInfoReq couponReq = new CouponActiveInfoReq();
                                    couponReq.limitActiveId = coupon.activeId;
                                    couponReq.memberCouponCode = coupon.memberCouponCode;
                                    submitParams.selectCouponList.add(couponReq);
                                }
                            }
                        }
                    }
                    break;
                }
            }
            //组装商品入参（直发独立购买套餐和商品参数）
            for (CartPayOrderReq order : CartRepository.getInstance().getPayReq().affirmList) {
                if (order.ifDirectDelivery != 1) {
                    submitParams.selectedSkus.addAll(order.selectedSkus);
                    submitParams.selectedPackages.addAll(order.selectedPackages);
                } else {
                    if (submitParams.selectedDirectSku == null) submitParams.selectedDirectSku = new ArrayList<>();
                    CalculateAmountWithPointsChildModel selectedDirectSku = new CalculateAmountWithPointsChildModel();
                    selectedDirectSku.selectedSkus = order.selectedSkus;
                    selectedDirectSku.selectedPackages = order.selectedPackages;
                    selectedDirectSku.supplierCode = order.supplierCode;
                    submitParams.selectedDirectSku.add(selectedDirectSku);
                }
            }
        } else {
            //积分优惠中是否使用积分
            submitParams.enablePointDeduct = mSettleResult.isVantageSelect;
            //使用的积分
            submitParams.usedPointDeduct = mSettleResult.useablePoints;
            //选中的商品和套餐集合
            submitParams.selectedSkus = new ArrayList<>();
            submitParams.selectedPackages = new ArrayList<>();
            //选中的优惠券集合
            submitParams.selectCouponList = new ArrayList<>();
            //组装商品入参（直发独立购买套餐和商品参数）
            for (CartPayOrderReq order : CartRepository.getInstance().getPayReq().affirmList) {
                if (order.ifDirectDelivery != 1) {
                    submitParams.selectedSkus.addAll(order.selectedSkus);
                    submitParams.selectedPackages.addAll(order.selectedPackages);
                } else {
                    if (submitParams.selectedDirectSku == null) submitParams.selectedDirectSku = new ArrayList<>();
                    CalculateAmountWithPointsChildModel selectedDirectSku = new CalculateAmountWithPointsChildModel();
                    selectedDirectSku.selectedSkus = order.selectedSkus;
                    selectedDirectSku.selectedPackages = order.selectedPackages;
                    selectedDirectSku.supplierCode = order.supplierCode;
                    submitParams.selectedDirectSku.add(selectedDirectSku);
                }
            }
            //选中的优惠券集合
            if (mSettleResult.isBenefitSelect) {
                for (CouponActiveModel couponActive : mSettleResult.couponGroupList) {
                    for (CouponDetailResp coupon : couponActive.couponList) {
                        if (coupon.defaultSelect == 1) {
                            CouponActiveInfoReq couponReq = new CouponActiveInfoReq();
                            couponReq.limitActiveId = coupon.activeId;
                            couponReq.memberCouponCode = coupon.memberCouponCode;
                            submitParams.selectCouponList.add(couponReq);
                        }
                    }
                }
            }
        }
        //计算优惠
        requestCalculateBenefit(submitParams);
    }

    //计算优惠网络请求
    private void requestCalculateBenefit(CalculateAmountWithPointsReq submitParams) {
        // Writes the recalculated discounts back into mSettleResult or its orders, then refreshes
        // the view. If the wallet is enabled it also refreshes the wallet, because the balance
        // check depends on the new total.
        RxRequest.subscribeIoMain(ServiceManager
                .getDefaultInstance()
                .getDefaultService()
                .calculateAmountWithPoints(submitParams))
                .subscribe(new NetworkSubscriber<CalculateAmountWithPointsResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(CalculateAmountWithPointsResp calculateResult) {
                        //更新优惠信息，且是套利商品混合购物车汇总显示，将汇总数据分配至每个订单上使用
                        if (mSettleResult.isCombineSelfNdc) {
                            mSettleResult.actualAmount = calculateResult.actualAmount;
                            if (mSettleResult.isBenefitSelect) {
                                mSettleResult.couponDeductList = calculateResult.couponDeductList;
                                // Each coupon gets its group's limitActiveId as activeId. Later
                                // defaultSelect scans build their requests from coupon.activeId.
                                // Coupon data changes only while the coupon toggle is on.
                                for (CouponActiveModel activeCoupon : calculateResult.couponGroupList) {
                                    for (CouponDetailResp coupon : activeCoupon.couponList) {
                                        coupon.activeId = activeCoupon.limitActiveId;
                                    }
                                }
                                mSettleResult.couponGroupList = calculateResult.couponGroupList;
                            }
                            mSettleResult.totalPoints = calculateResult.totalPoints;
                            mSettleResult.useablePoints = calculateResult.useablePoints;
                            mSettleResult.pointDeductAmount = calculateResult.pointDeductAmount;
                        } else {
                            // Without a combined cart, one response is applied to every non-direct
                            // order alike. Direct orders keep their amounts.
                            for (AffirmOrderResp affirmOrderResp : mSettleResult.preOrderList) {
                                //非直发的
                                if (affirmOrderResp.ifDirectDelivery != 1) {
                                    affirmOrderResp.actualAmount = calculateResult.actualAmount;
                                    if (affirmOrderResp.isBenefitSelect) {
                                        affirmOrderResp.couponDeductList = calculateResult.couponDeductList;
                                        for (CouponActiveModel activeCoupon : calculateResult.couponGroupList) {
                                            for (CouponDetailResp coupon : activeCoupon.couponList) {
                                                coupon.activeId = activeCoupon.limitActiveId;
                                            }
                                        }
                                        affirmOrderResp.couponGroupList = calculateResult.couponGroupList;
                                    }
                                    affirmOrderResp.totalPoints = calculateResult.totalPoints;
                                    affirmOrderResp.useablePoints = calculateResult.useablePoints;
                                    affirmOrderResp.pointDeductAmount = calculateResult.pointDeductAmount;
                                }
                            }
                        }
                        //总金额
                        mSettleResult.sumActualAmount = calculateResult.sumActualAmount;
                        //更新界面的优惠信息
                        if (isViewBind()) {
                            getView().updateDiscountModule(mSettleResult);
                            getView().setOrderAmount(mSettleResult.sumActualAmount);
                        }
                        //刷新用户钱包
                        if (isPayAvailable("dianjiaPay")) updateWalletInfo();
                        else hideLoading();
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        //请求错误，提示下消息
                        if (String.valueOf(HttpURLConnection.HTTP_BAD_REQUEST).equals(failure.status) ||
                                String.valueOf(HttpURLConnection.HTTP_NOT_FOUND).equals(failure.status)) {
                            AppUtils.showBottomToast(failure.title);
                        } else {
                            if (!isViewBind()) return;
                            getView().showBackDlg(failure.title);
                        }
                    }
                });
    }

    /**
     * 打开支付结果页
     *
     * @param orderCodes  订单番号
     * @param paymentMode 支付状态
     * @param error       附加信息（未使用）
     * @param bundle      传递参数
     */
    private void jumpToCartPay(LinkedList<String> orderCodes, int paymentMode, String error, Bundle bundle) {
        // Closes this screen, then opens the result page. The payState is given by the int
        // parameter, and the current mode is sent as "type". Order codes are added only when there
        // are any.
        ActivityStack.getInstance().finishTop();
        if (bundle == null) bundle = new Bundle();
        if (!AppUtils.isListEmpty(orderCodes)) bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
        bundle.putInt("payState", paymentMode);
        bundle.putString("type", mCurrentPayMode);
        ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
    }

    /**
     * 刷新钱包信息并更新支付方式列表
     */
    public void updateWalletInfo() {
        // Rebuilds only the payment rows in the view's existing list, in place. The contact,
        // header and order rows stay as they are. It does not change dianjiaWallet.
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService().getAccountAmountInfo())
                .subscribe(new NetworkSubscriber<AccountAmountInfoModel, NetworkFailure>() {
                    @Override
                    public void onSuccess(AccountAmountInfoModel accountInfo) {
                        hideLoading();
                        if (!isViewBind()) return;
                        List<Object> adapterList = getView().getAdapterData();
                        //先移除之前的支付方式
                        int headerLastIndex = 0;
                        Iterator iterator = adapterList.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (item instanceof DianjiaPay || item instanceof PayMethodResp) {
                                // indexOf runs before that item is removed, so it gives the row's
                                // current position.
                                if (headerLastIndex == 0) headerLastIndex = adapterList.indexOf(item);
                                iterator.remove();
                            }
                        }
                        //支付方式入口
                        if (mSettleResult.availablePayments != null && !AppUtils.isListEmpty(mSettleResult.availablePayments.frontPagePaymentConfigVOS)) {
                            for (PayMethodResp payMethod : mSettleResult.availablePayments.frontPagePaymentConfigVOS) {
                                // Undoes any earlier disabling by assist mode before
                                // defaultPayWayInit decides again.
                                payMethod.localEnable = payMethod.enable;
                            }
                            List<PayMethodResp> payWays = new ArrayList<>();
                            DianjiaPay dianjiaPay = null;
                            for (PayMethodResp payMethod : mSettleResult.availablePayments.frontPagePaymentConfigVOS) {
                                //钱包处理
                                if ("dianjiaPay".equals(payMethod.paymentMode)) {
                                    dianjiaPay = defaultPayWayInit(accountInfo, payMethod);
                                    // The wallet row goes at the remembered spot, and the index
                                    // moves past it so the other methods follow it.
                                    adapterList.add(headerLastIndex, dianjiaPay);
                                    headerLastIndex++;
                                    continue;
                                }
                                //在线支付提示付款时限
                                if ("alipay".equals(payMethod.paymentMode) || "wxpay".equals(payMethod.paymentMode)) {
                                    payMethod.description = "请在提交订单后1小时内付款";
                                }
                                //针对存在不可用的支付方式设定下提示
                                if (!payMethod.localEnable) payMethod.description = "当前支付方式不可用，请选择其他支付方式";
                                //添加
                                payWays.add(payMethod);
                            }
                            if (dianjiaPay != null) {
                                //钱包额度不足并且选中，则除支付宝外的第三方都设置为不可用状态
                                if (dianjiaPay.isAlipayAssist && dianjiaPay.payWay.isSelected) {
                                    for (PayMethodResp curpay : mSettleResult.availablePayments.frontPagePaymentConfigVOS) {
                                        if (!"dianjiaPay".equals(curpay.paymentMode)
                                                && !"alipay".equals(curpay.paymentMode)) {
                                            curpay.localEnable = false;
                                        }
                                    }
                                    adapterList.addAll(headerLastIndex, payWays);
                                }
                                //钱包额度足够并且选中，则隐藏其他的支付方式
                                else if (dianjiaPay.isEnough && dianjiaPay.payWay.isSelected) {
                                    //不展示
                                }
                                //其他默认展示
                                else {
                                    adapterList.addAll(headerLastIndex, payWays);
                                }
                            }
                        }
                        // The same list object, now changed, is handed back so the view redraws
                        // it.
                        getView().setListData(adapterList);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        AppUtils.showBottomToast(failure.title);
                    }
                });
    }

    /**
     * 设置配送时间数据
     */
    public void storeSelfOrderBookingTime(OrderSendTimeModel sendTime) {
        // Stored only. confirm() reads it for every non-direct order without a warehouse code.
        this.mBookingTime = sendTime;
    }

    /**
     * 释放支付控制器
     */
    public void clear() {
        // Each controller is reset and dropped. Later queryPayStatus or queryWxStatus calls then
        // do nothing until a new payment starts.
        if (payByAliPay != null) {
            payByAliPay.reset();
            payByAliPay = null;
        }
        if (payByWechat != null) {
            payByWechat.reset();
            payByWechat = null;
        }
    }
}
