/*
 * Registers the route table for the my group with ARouter: one loadInto call fills a map supplied
 * by the caller, so that each path string resolves to the Activity class it opens. The router
 * hands in its shared route map, and the method adds one RouteMeta per path. Later navigation by
 * path reads that map to find the class to launch. The class keeps no state of its own; all data
 * lives in the map passed in, so the call can be repeated and simply writes the same keys again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvoro.business_my.about.AboutActivity;
import com.ixvoro.business_my.about.DianjiaIntegrityActivity;
import com.ixvoro.business_my.about.ForceUpdateActivity;
import com.ixvoro.business_my.account.AccountInformationActivity;
import com.ixvoro.business_my.account.LogoffActivity;
import com.ixvoro.business_my.account.address.EditAddressActivity;
import com.ixvoro.business_my.account.invoice_edit.InvoiceEditActivity;
import com.ixvoro.business_my.account.invoice_info.InvoiceInfoActivity;
import com.ixvoro.business_my.account.member_center.MyMemberCenterActivity;
import com.ixvoro.business_my.account.modify_login.ModifyLoginPsdActivity;
import com.ixvoro.business_my.account.neighbor.NeighborJoinActivity;
import com.ixvoro.business_my.account.neighbor.enroll.NeighborEnrollActivity;
import com.ixvoro.business_my.account.neighbor.enroll_success.EnrollSuccessActivity;
import com.ixvoro.business_my.account.open_balance.OpenBalanceTradActivity;
import com.ixvoro.business_my.account.reactivation.ConfigAccountActivity;
import com.ixvoro.business_my.account.reactivation.ReactivationActivity;
import com.ixvoro.business_my.account.reactivation.success.SuccessfulWalletOpenActivity;
import com.ixvoro.business_my.account.replace_phone.ReplacePhoneActivity;
import com.ixvoro.business_my.account.replace_phone.second.ReplacePhoneSecondActivity;
import com.ixvoro.business_my.account.replace_phone.success.ReplacePhoneSuccessActivity;
import com.ixvoro.business_my.account.see_picture.SeePictureActivity;
import com.ixvoro.business_my.accumulat_points.MyAccumulatPointsActivity;
import com.ixvoro.business_my.coupon.MyCouponActivity;
import com.ixvoro.business_my.coupon.exchange.ExchangeCouponActivity;
import com.ixvoro.business_my.coupon.use_coupon.UseCouponActivity;
import com.ixvoro.business_my.exhibition.ExhibitionActivity;
import com.ixvoro.business_my.exhibition.detail.ExhibitionDetailActivity;
import com.ixvoro.business_my.exhibition.pic.ExhibitionPicViewerActivity;
import com.ixvoro.business_my.exhibition.record.ExhibitionRecordActivity;
import com.ixvoro.business_my.exhibition.sign.PicSignActivity;
import com.ixvoro.business_my.explain.ExplainActivity;
import com.ixvoro.business_my.feedback.FeedBackActivity;
import com.ixvoro.business_my.feedback.feedback_success.FeedBackSuccessActivity;
import com.ixvoro.business_my.invoice_detail.InvoiceDetailActivity;
import com.ixvoro.business_my.invoice_detail.relate_sku.InvoiceRelateSkuActivity;
import com.ixvoro.business_my.invoice_detail.success.EditInvoiceSuccessActivity;
import com.ixvoro.business_my.invoice_record.InvoiceRecordActivity;
import com.ixvoro.business_my.invoice_submit.first.InvoiceSubmitFirstActivity;
import com.ixvoro.business_my.invoice_submit.invoice_success.InvoiceSubmitSuccessActivity;
import com.ixvoro.business_my.invoice_submit.second.InvoiceSubmitSecondActivity;
import com.ixvoro.business_my.invoice_submit.third.InvoiceSubmitThirdActivity;
import com.ixvoro.business_my.order.MyOrderActivity;
import com.ixvoro.business_my.order.detail.OrderDetailsActivity;
import com.ixvoro.business_my.order.detail.express.OrderExpressActivity;
import com.ixvoro.business_my.order.evaluation.OrderEvaluationActivity;
import com.ixvoro.business_my.order.evaluation.detail.OrderEvaluationDetailActivity;
import com.ixvoro.business_my.order.evaluationsuccess.EvaluationSuccessActivity;
import com.ixvoro.business_my.order.receivesuccess.OrderReceiveSuccessActivity;
import com.ixvoro.business_my.order.return_first.ReturnFirstActivity;
import com.ixvoro.business_my.order.return_list.OrderReturnListActivity;
import com.ixvoro.business_my.order.return_second.ReturnSecondActivity;
import com.ixvoro.business_my.order.return_success.ReturnSuccessActivity;
import com.ixvoro.business_my.order.returns.ModifySuccessActivity;
import com.ixvoro.business_my.order.returns.detail.OrderReturnDetailActivity;
import com.ixvoro.business_my.order.returns.modify.ModifyReturnReasonActivity;
import com.ixvoro.business_my.order.returns.modify.ReturnReasonsActivity;
import com.ixvoro.business_my.order.statistics.OrderCompleteStatisticsActivity;
import com.ixvoro.business_my.protocol.ProtocolActivity;
import com.ixvoro.business_my.search.OrderSearchActivity;
import com.ixvoro.business_my.search.OrderSearchResultActivity;
import com.ixvoro.business_my.severcode.SeverCodeActivity;
import com.ixvoro.business_my.severcode.SeverCodeInstructionActivity;
import com.ixvoro.business_my.switch_area.SwitchAreaActivity;
import com.ixvoro.business_my.wallet.BalanceWalletActivity;
import com.ixvoro.business_my.wallet.change_record.ChangeRecordActivity;
import com.ixvoro.business_my.wallet.edit_bank.EditBankActivity;
import com.ixvoro.business_my.wallet.forget_psd.ForgetBusinessPsdActivity;
import com.ixvoro.business_my.wallet.forget_psd.success.ForgetPsdSuccessActivity;
import com.ixvoro.business_my.wallet.greenway.GreenWayActivity;
import com.ixvoro.business_my.wallet.modify_psd.ModifyBusinessPsdActivity;
import com.ixvoro.business_my.wallet.modify_psd.success.ModifyPsdSuccessActivity;
import com.ixvoro.business_my.wallet.recharge.BalanceRechargeActivity;
import com.ixvoro.business_my.wallet.recharge.active_rule.RechargeActiviRuleActivity;
import com.ixvoro.business_my.wallet.recharge.result.RechargeResultActivity;
import com.ixvoro.business_my.wallet.withdraw.WithdrawActivity;
import com.ixvoro.business_my.wallet.withdraw.success.WithDrawSuccessActivity;

import java.util.Map;

/**
 * Implements ARouter's IRouteGroup contract, whose only job is to fill a route map; the class has
 * no fields and no constructor logic, so every instance behaves the same.
 */
public class ARouter$$Group$$my implements IRouteGroup {
  /**
   * Adds 76 entries to atlas and returns nothing. The map is neither cleared nor read, so entries
   * already present under other keys survive, and an existing entry under one of these keys is
   * replaced. A null atlas makes the first put throw NullPointerException before any route is
   * added.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each RouteMeta.build call takes, in order, the route type, the target class, the path, the
    // group name, a parameter-type map, a priority and an extra value. Every entry in this method
    // passes ACTIVITY, group my, a null parameter map, priority -1 and extra -2147483648
    // (Integer.MIN_VALUE), so entries differ only in path and class. The group string must stay
    // equal to the first path segment, my for /my/about, because ARouter picks the group to load
    // from that segment.
    atlas.put("/my/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/my/about", "my", null, -1, -2147483648));
    // Keys are flat strings, not a tree: /my/about/force/update is its own entry, and resolving it
    // does not involve /my/about, so removing a shorter entry leaves the longer paths reachable.
    atlas.put("/my/about/force/update", RouteMeta.build(RouteType.ACTIVITY, ForceUpdateActivity.class, "/my/about/force/update", "my", null, -1, -2147483648));
    // The path is written twice per entry, once as the map key and once as the path argument; when
    // renaming a route, change both together so the stored path matches the key that callers look
    // up.
    atlas.put("/my/about/integrity", RouteMeta.build(RouteType.ACTIVITY, DianjiaIntegrityActivity.class, "/my/about/integrity", "my", null, -1, -2147483648));
    // The class literal makes this file depend on each Activity at compile time, so deleting or
    // moving an Activity without updating its import and entry stops the build instead of failing
    // at navigation time.
    atlas.put("/my/account/address", RouteMeta.build(RouteType.ACTIVITY, EditAddressActivity.class, "/my/account/address", "my", null, -1, -2147483648));
    atlas.put("/my/account/enroll", RouteMeta.build(RouteType.ACTIVITY, NeighborEnrollActivity.class, "/my/account/enroll", "my", null, -1, -2147483648));
    atlas.put("/my/account/enroll_success", RouteMeta.build(RouteType.ACTIVITY, EnrollSuccessActivity.class, "/my/account/enroll_success", "my", null, -1, -2147483648));
    // Routes under /my/account share only a prefix; all of them still load as part of group my in
    // this same call, so requesting any account path loads every my route at once.
    atlas.put("/my/account/information", RouteMeta.build(RouteType.ACTIVITY, AccountInformationActivity.class, "/my/account/information", "my", null, -1, -2147483648));
    atlas.put("/my/account/invoice_edit", RouteMeta.build(RouteType.ACTIVITY, InvoiceEditActivity.class, "/my/account/invoice_edit", "my", null, -1, -2147483648));
    atlas.put("/my/account/invoice_info", RouteMeta.build(RouteType.ACTIVITY, InvoiceInfoActivity.class, "/my/account/invoice_info", "my", null, -1, -2147483648));
    atlas.put("/my/account/logoff", RouteMeta.build(RouteType.ACTIVITY, LogoffActivity.class, "/my/account/logoff", "my", null, -1, -2147483648));
    atlas.put("/my/account/member_center", RouteMeta.build(RouteType.ACTIVITY, MyMemberCenterActivity.class, "/my/account/member_center", "my", null, -1, -2147483648));
    atlas.put("/my/account/modify_login", RouteMeta.build(RouteType.ACTIVITY, ModifyLoginPsdActivity.class, "/my/account/modify_login", "my", null, -1, -2147483648));
    atlas.put("/my/account/neighbor", RouteMeta.build(RouteType.ACTIVITY, NeighborJoinActivity.class, "/my/account/neighbor", "my", null, -1, -2147483648));
    atlas.put("/my/account/open_balance", RouteMeta.build(RouteType.ACTIVITY, OpenBalanceTradActivity.class, "/my/account/open_balance", "my", null, -1, -2147483648));
    // The reactivation key and its /config and /success keys map to three separate classes; the
    // order of screens between them is set by whoever navigates, not by this table.
    atlas.put("/my/account/reactivation", RouteMeta.build(RouteType.ACTIVITY, ReactivationActivity.class, "/my/account/reactivation", "my", null, -1, -2147483648));
    atlas.put("/my/account/reactivation/config", RouteMeta.build(RouteType.ACTIVITY, ConfigAccountActivity.class, "/my/account/reactivation/config", "my", null, -1, -2147483648));
    atlas.put("/my/account/reactivation/success", RouteMeta.build(RouteType.ACTIVITY, SuccessfulWalletOpenActivity.class, "/my/account/reactivation/success", "my", null, -1, -2147483648));
    // Like the reactivation trio, the three replace_phone keys are independent entries, and their
    // shared prefix carries no meaning for lookup.
    atlas.put("/my/account/replace_phone", RouteMeta.build(RouteType.ACTIVITY, ReplacePhoneActivity.class, "/my/account/replace_phone", "my", null, -1, -2147483648));
    atlas.put("/my/account/replace_phone/second", RouteMeta.build(RouteType.ACTIVITY, ReplacePhoneSecondActivity.class, "/my/account/replace_phone/second", "my", null, -1, -2147483648));
    atlas.put("/my/account/replace_phone/success", RouteMeta.build(RouteType.ACTIVITY, ReplacePhoneSuccessActivity.class, "/my/account/replace_phone/success", "my", null, -1, -2147483648));
    atlas.put("/my/account/see_picture", RouteMeta.build(RouteType.ACTIVITY, SeePictureActivity.class, "/my/account/see_picture", "my", null, -1, -2147483648));
    // Path segments keep the spelling used here, such as accumulat_points; a caller must pass the
    // exact string, since map lookup compares whole keys with equals.
    atlas.put("/my/accumulat_points", RouteMeta.build(RouteType.ACTIVITY, MyAccumulatPointsActivity.class, "/my/accumulat_points", "my", null, -1, -2147483648));
    // The three coupon routes sit under /my/coupon, while their classes come from the coupon,
    // coupon.exchange and coupon.use_coupon packages; paths do not follow the package layout, so
    // moving a class to another package does not require a path change.
    atlas.put("/my/coupon/exchange", RouteMeta.build(RouteType.ACTIVITY, ExchangeCouponActivity.class, "/my/coupon/exchange", "my", null, -1, -2147483648));
    atlas.put("/my/coupon/mycoupon", RouteMeta.build(RouteType.ACTIVITY, MyCouponActivity.class, "/my/coupon/mycoupon", "my", null, -1, -2147483648));
    atlas.put("/my/coupon/usecoupon", RouteMeta.build(RouteType.ACTIVITY, UseCouponActivity.class, "/my/coupon/usecoupon", "my", null, -1, -2147483648));
    atlas.put("/my/exhibition", RouteMeta.build(RouteType.ACTIVITY, ExhibitionActivity.class, "/my/exhibition", "my", null, -1, -2147483648));
    atlas.put("/my/exhibition/detail", RouteMeta.build(RouteType.ACTIVITY, ExhibitionDetailActivity.class, "/my/exhibition/detail", "my", null, -1, -2147483648));
    // /my/exhibition/pic/viewer is three segments below my but is still one literal key, found
    // only by that exact string.
    atlas.put("/my/exhibition/pic/viewer", RouteMeta.build(RouteType.ACTIVITY, ExhibitionPicViewerActivity.class, "/my/exhibition/pic/viewer", "my", null, -1, -2147483648));
    atlas.put("/my/exhibition/record", RouteMeta.build(RouteType.ACTIVITY, ExhibitionRecordActivity.class, "/my/exhibition/record", "my", null, -1, -2147483648));
    atlas.put("/my/exhibition/sign", RouteMeta.build(RouteType.ACTIVITY, PicSignActivity.class, "/my/exhibition/sign", "my", null, -1, -2147483648));
    atlas.put("/my/explain", RouteMeta.build(RouteType.ACTIVITY, ExplainActivity.class, "/my/explain", "my", null, -1, -2147483648));
    // The feedback key repeats its segment as /my/feedback/feedback; no entry exists for
    // /my/feedback alone, so a request for that shorter path finds nothing in this group.
    atlas.put("/my/feedback/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/my/feedback/feedback", "my", null, -1, -2147483648));
    atlas.put("/my/feedback/feedback_success", RouteMeta.build(RouteType.ACTIVITY, FeedBackSuccessActivity.class, "/my/feedback/feedback_success", "my", null, -1, -2147483648));
    // Invoice routes are split across two prefixes: /my/account/invoice_edit and
    // /my/account/invoice_info above, and /my/invoice_detail, /my/invoice_record and
    // /my/invoice_submit here.
    atlas.put("/my/invoice_detail", RouteMeta.build(RouteType.ACTIVITY, InvoiceDetailActivity.class, "/my/invoice_detail", "my", null, -1, -2147483648));
    atlas.put("/my/invoice_detail/relate_sku", RouteMeta.build(RouteType.ACTIVITY, InvoiceRelateSkuActivity.class, "/my/invoice_detail/relate_sku", "my", null, -1, -2147483648));
    atlas.put("/my/invoice_detail/success", RouteMeta.build(RouteType.ACTIVITY, EditInvoiceSuccessActivity.class, "/my/invoice_detail/success", "my", null, -1, -2147483648));
    atlas.put("/my/invoice_record", RouteMeta.build(RouteType.ACTIVITY, InvoiceRecordActivity.class, "/my/invoice_record", "my", null, -1, -2147483648));
    // The invoice_submit keys appear as first, invoice_success, second, third because entries are
    // listed in plain string order of their keys; that order does not affect lookups, since no key
    // repeats.
    atlas.put("/my/invoice_submit/first", RouteMeta.build(RouteType.ACTIVITY, InvoiceSubmitFirstActivity.class, "/my/invoice_submit/first", "my", null, -1, -2147483648));
    atlas.put("/my/invoice_submit/invoice_success", RouteMeta.build(RouteType.ACTIVITY, InvoiceSubmitSuccessActivity.class, "/my/invoice_submit/invoice_success", "my", null, -1, -2147483648));
    atlas.put("/my/invoice_submit/second", RouteMeta.build(RouteType.ACTIVITY, InvoiceSubmitSecondActivity.class, "/my/invoice_submit/second", "my", null, -1, -2147483648));
    atlas.put("/my/invoice_submit/third", RouteMeta.build(RouteType.ACTIVITY, InvoiceSubmitThirdActivity.class, "/my/invoice_submit/third", "my", null, -1, -2147483648));
    // /my/order maps to MyOrderActivity and is not a fallback for longer /my/order paths that are
    // absent from the table.
    atlas.put("/my/order", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/my/order", "my", null, -1, -2147483648));
    atlas.put("/my/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailsActivity.class, "/my/order/detail", "my", null, -1, -2147483648));
    atlas.put("/my/order/detail/express", RouteMeta.build(RouteType.ACTIVITY, OrderExpressActivity.class, "/my/order/detail/express", "my", null, -1, -2147483648));
    atlas.put("/my/order/evaluation", RouteMeta.build(RouteType.ACTIVITY, OrderEvaluationActivity.class, "/my/order/evaluation", "my", null, -1, -2147483648));
    atlas.put("/my/order/evaluation/detail", RouteMeta.build(RouteType.ACTIVITY, OrderEvaluationDetailActivity.class, "/my/order/evaluation/detail", "my", null, -1, -2147483648));
    // evaluationsuccess and receivesuccess are single joined segments, unlike return_success
    // below, so underscore use varies between keys and each key has to be copied exactly.
    atlas.put("/my/order/evaluationsuccess", RouteMeta.build(RouteType.ACTIVITY, EvaluationSuccessActivity.class, "/my/order/evaluationsuccess", "my", null, -1, -2147483648));
    atlas.put("/my/order/receivesuccess", RouteMeta.build(RouteType.ACTIVITY, OrderReceiveSuccessActivity.class, "/my/order/receivesuccess", "my", null, -1, -2147483648));
    atlas.put("/my/order/returnList", RouteMeta.build(RouteType.ACTIVITY, OrderReturnListActivity.class, "/my/order/returnlist", "my", null, -1, -2147483648));
    atlas.put("/my/order/return_first", RouteMeta.build(RouteType.ACTIVITY, ReturnFirstActivity.class, "/my/order/return_first", "my", null, -1, -2147483648));
    atlas.put("/my/order/return_second", RouteMeta.build(RouteType.ACTIVITY, ReturnSecondActivity.class, "/my/order/return_second", "my", null, -1, -2147483648));
    atlas.put("/my/order/return_success", RouteMeta.build(RouteType.ACTIVITY, ReturnSuccessActivity.class, "/my/order/return_success", "my", null, -1, -2147483648));
    // returndetail maps to a class from the order.returns.detail package, while return_first,
    // return_second and return_success come from separate order.return_* packages; the key alone
    // does not show which package holds a class.
    atlas.put("/my/order/returndetail", RouteMeta.build(RouteType.ACTIVITY, OrderReturnDetailActivity.class, "/my/order/returndetail", "my", null, -1, -2147483648));
    atlas.put("/my/order/statistics", RouteMeta.build(RouteType.ACTIVITY, OrderCompleteStatisticsActivity.class, "/my/order/statistics", "my", null, -1, -2147483648));
    // /my/protocol is one of several routes one segment below my, such as about, explain, order
    // and search.
    atlas.put("/my/protocol", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/my/protocol", "my", null, -1, -2147483648));
    // The /my/return keys lead to classes in the order.returns packages, so these screens are
    // reached under /my/return rather than under /my/order.
    atlas.put("/my/return/modify", RouteMeta.build(RouteType.ACTIVITY, ModifyReturnReasonActivity.class, "/my/return/modify", "my", null, -1, -2147483648));
    atlas.put("/my/return/modify/reasonList", RouteMeta.build(RouteType.ACTIVITY, ReturnReasonsActivity.class, "/my/return/modify/reasonlist", "my", null, -1, -2147483648));
    atlas.put("/my/return/modifySuccess", RouteMeta.build(RouteType.ACTIVITY, ModifySuccessActivity.class, "/my/return/modifysuccess", "my", null, -1, -2147483648));
    // The search routes open OrderSearchActivity and OrderSearchResultActivity from the search
    // package; callers reach them through /my/search, not through any /my/order path.
    atlas.put("/my/search", RouteMeta.build(RouteType.ACTIVITY, OrderSearchActivity.class, "/my/search", "my", null, -1, -2147483648));
    atlas.put("/my/search/result", RouteMeta.build(RouteType.ACTIVITY, OrderSearchResultActivity.class, "/my/search/result", "my", null, -1, -2147483648));
    // The sever segment matches the severcode package name; changing the spelling of the key alone
    // would leave callers that pass /my/sever/code without a route.
    atlas.put("/my/sever/code", RouteMeta.build(RouteType.ACTIVITY, SeverCodeActivity.class, "/my/sever/code", "my", null, -1, -2147483648));
    atlas.put("/my/sever/code/instructions", RouteMeta.build(RouteType.ACTIVITY, SeverCodeInstructionActivity.class, "/my/sever/code/instructions", "my", null, -1, -2147483648));
    atlas.put("/my/switch_area", RouteMeta.build(RouteType.ACTIVITY, SwitchAreaActivity.class, "/my/switch_area", "my", null, -1, -2147483648));
    // Wallet routes form the largest block under one prefix, thirteen entries from
    // /my/wallet/balance to /my/wallet/withdraw/success; there is no plain /my/wallet key, so
    // navigation must target a specific entry.
    atlas.put("/my/wallet/balance", RouteMeta.build(RouteType.ACTIVITY, BalanceWalletActivity.class, "/my/wallet/balance", "my", null, -1, -2147483648));
    // greenway is nested under /my/wallet/balance, not directly under /my/wallet, so its full path
    // is needed to reach it.
    atlas.put("/my/wallet/balance/greenway", RouteMeta.build(RouteType.ACTIVITY, GreenWayActivity.class, "/my/wallet/balance/greenway", "my", null, -1, -2147483648));
    atlas.put("/my/wallet/change_record", RouteMeta.build(RouteType.ACTIVITY, ChangeRecordActivity.class, "/my/wallet/change_record", "my", null, -1, -2147483648));
    atlas.put("/my/wallet/edit_bank", RouteMeta.build(RouteType.ACTIVITY, EditBankActivity.class, "/my/wallet/edit_bank", "my", null, -1, -2147483648));
    // forget_psd and modify_psd each pair a starting key with a /success key; the two entries are
    // independent, and either can be opened directly by path.
    atlas.put("/my/wallet/forget_psd", RouteMeta.build(RouteType.ACTIVITY, ForgetBusinessPsdActivity.class, "/my/wallet/forget_psd", "my", null, -1, -2147483648));
    atlas.put("/my/wallet/forget_psd/success", RouteMeta.build(RouteType.ACTIVITY, ForgetPsdSuccessActivity.class, "/my/wallet/forget_psd/success", "my", null, -1, -2147483648));
    atlas.put("/my/wallet/modify_psd", RouteMeta.build(RouteType.ACTIVITY, ModifyBusinessPsdActivity.class, "/my/wallet/modify_psd", "my", null, -1, -2147483648));
    atlas.put("/my/wallet/modify_psd/success", RouteMeta.build(RouteType.ACTIVITY, ModifyPsdSuccessActivity.class, "/my/wallet/modify_psd/success", "my", null, -1, -2147483648));
    // The recharge routes have a root key plus active_rule and result keys; removing the root
    // leaves the other two reachable, because lookups never fall back to a prefix.
    atlas.put("/my/wallet/recharge", RouteMeta.build(RouteType.ACTIVITY, BalanceRechargeActivity.class, "/my/wallet/recharge", "my", null, -1, -2147483648));
    atlas.put("/my/wallet/recharge/active_rule", RouteMeta.build(RouteType.ACTIVITY, RechargeActiviRuleActivity.class, "/my/wallet/recharge/active_rule", "my", null, -1, -2147483648));
    atlas.put("/my/wallet/recharge/result", RouteMeta.build(RouteType.ACTIVITY, RechargeResultActivity.class, "/my/wallet/recharge/result", "my", null, -1, -2147483648));
    // A new my route needs another put in this method, keeping the /my/ prefix and group my so it
    // loads with the rest.
    atlas.put("/my/wallet/withdraw", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/my/wallet/withdraw", "my", null, -1, -2147483648));
    atlas.put("/my/wallet/withdraw/success", RouteMeta.build(RouteType.ACTIVITY, WithDrawSuccessActivity.class, "/my/wallet/withdraw/success", "my", null, -1, -2147483648));
  }
}
