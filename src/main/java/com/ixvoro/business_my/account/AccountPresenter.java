/*
 * Drives the account page. loadAll starts up to five independent requests (cached address,
 * invoice, member, account status, member level), and their callbacks report to onLoadDone, which
 * hides the loading indicator once the shared completed count matches the expected count.
 * Successful responses are kept in fields that the navigation methods (replacePhone, openInvoice,
 * openReactivation) read later, and the address and user real name are written back to AppSettings
 * so other pages see fresh data. Logout runs as a chain: a tracking event, unbinding the client
 * id, the logout request, then exit, which clears the stored user and routes to the login page.
 * View updates are guarded by isViewBind so a response that arrives after the view is detached
 * does not touch it.
 */
package com.ixvoro.business_my.account;

import app.analytics.event.PlainTitleEvent;
import app.log.AppLogger;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.AccountInfoResp;
import com.ixvoro.reslibrary.resp.InvoiceInfoResp;
import com.ixvoro.reslibrary.resp.MemberInfoResp;
import com.ixvoro.reslibrary.resp.MemberLevelResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.UserAddressResp;
import com.ixvoro.reslibrary.resp.UserResp;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;

public class AccountPresenter extends BasePresenter<AccountView> {

    /**
     * Address parsed from AppSettings in loadAll; whether it is present decides if an address
     * request is made, and a successful address response replaces it.
     */
    private UserAddressResp userAddress;
    /**
     * How many onLoadDone calls loadAll waits for: 5 with a cached address, 4 without. It is set
     * before any request starts because every counted callback compares against it.
     */
    private int expectedLoads;
    /**
     * Reset to 0 by loadAll and incremented only by onLoadDone.
     */
    private int completedLoads;
    /**
     * Last member response, read by showMemberInfo and replacePhone; it is overwritten on every
     * member success, even with null.
     */
    private MemberInfoResp memberInfo;
    /**
     * Set only from a non-null response while the view is bound; openInvoice treats null as a
     * failed load.
     */
    private InvoiceInfoResp invoiceInfo;
    /**
     * Set only from a non-null response while the view is bound; openReactivation does nothing
     * while it is null.
     */
    private AccountInfoResp accountInfo;

    /**
     * Clears the stored user, unwinds the stack to the main route, then opens login with a
     * refreshPhone entry in its bundle. finishLogout calls this whether the server logout succeeds
     * or fails.
     */
    private void exit() {
        AppSettings.getInstance().clearUserInfo();
        ActivityStack.getInstance().popToRoute("/app/main", true);

        Bundle region = new Bundle();
        region.putString("refreshPhone", "");
        ActivityStack.getInstance().navigateToRoute("/login/login", region, true);
    }

    // 获取账户信息
    private void loadAccount() {
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                        .getDefaultService()
                        .getAccountInfo())
                .subscribe(new NetworkSubscriber<AccountInfoResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(AccountInfoResp response) {
                        // Counting happens before the view check so this request still counts
                        // toward hiding the loader after the page has detached.
                        onLoadDone();
                        if (!isViewBind()) {
                            return;
                        }
                        // Every branch below passes View.GONE; the response is stored for
                        // openReactivation before the branch is chosen.
                        if (response != null) {
                            accountInfo = response;
                            if (response.status == 0) {
                                getView().setAccountVisible(View.GONE);
                            } else {
                                if (response.qbAccountStatus == 0) {
                                    getView().setAccountVisible(View.GONE);
                                } else {
                                    getView().setAccountVisible(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        // Shows the server's failure detail, then counts the request as finished.
                        AppUtils.showBottomToast(failure.detail);
                        onLoadDone();
                    }
                });
    }

    // 获取发票信息
    private void loadInvoice() {
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                        .getDefaultService()
                        .getInvoiceInfo())
                .subscribe(new NetworkSubscriber<InvoiceInfoResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(InvoiceInfoResp response) {
                        onLoadDone();
                        if (!isViewBind()) {
                            return;
                        }
                        if (response != null) {
                            invoiceInfo = response;
                            // The colour is reset to grey first, so a title shown red for an
                            // earlier rejection does not stay red after a pending or approved
                            // response.
                            getView().setInvoiceColor(Color.parseColor("#999999"));
                            // Example: invoiceTitleId 7, status 1, invoiceType 1 shows the
                            // special-invoice label plus customerName. With status 1, an
                            // invoiceType other than 1 or 2 leaves the previous text. Any status
                            // other than 0 or 1 is treated as rejected and turns the text red.
                            if (response.invoiceTitleId != 0) {
                                // invoiceTitleId !== 0, 已填写发票信息
                                if (response.status == 0) {
                                    // 审核中
                                    getView().setInvoiceText("信息审核中...");
                                } else if (response.status == 1) {
                                    // 审核通过, 显示发票抬头
                                    if (response.invoiceType == 2) {
                                        getView().setInvoiceText("普通发票  " + response.customerName);
                                    } else if (response.invoiceType == 1) {
                                        getView().setInvoiceText("专用发票  " + response.customerName);
                                    }
                                } else {
                                    // 审核拒绝
                                    getView().setInvoiceText("未通过审核");
                                    getView().setInvoiceColor(Color.parseColor("#E94746"));
                                }
                            } else {
                                // invoiceTitleId 为 0 时，用户未填写发票信息
                                getView().setInvoiceText("点击填写");
                            }
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        if (!isViewBind()) {
                            return;
                        }
                        // Clears the invoice label so an earlier value is not left showing after a
                        // failed reload.
                        getView().setInvoiceText("");
                        AppUtils.showBottomToast(failure.detail);
                        onLoadDone();
                    }
                });
    }

    // 获取会员信息
    private void loadMember() {
        Map<String, Object> params = new HashMap<>();
        params.put("contactId", 1);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                        .getDefaultService()
                        .getMemberInfo(params))
                .subscribe(new NetworkSubscriber<MemberInfoResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(MemberInfoResp response) {
                        // Stored before counting and before the view check, so replacePhone can
                        // use it even if the page detached.
                        memberInfo = response;
                        onLoadDone();
                        if (!isViewBind()) {
                            return;
                        }

                        // Copies the real name into the user JSON kept in AppSettings, then
                        // redraws the member section; if the stored user JSON does not parse, the
                        // section is not redrawn.
                        if (response != null) {
                            // 用户实名信息同步更新
                            UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(),
                                    UserResp.class);
                            if (userResp != null) {
                                userResp.nameCN = response.nameCN;
                                AppSettings.getInstance().setUser(GsonUtils.toJson(userResp));
                                showMemberInfo();
                            }
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        AppUtils.showBottomToast(failure.detail);
                        onLoadDone();
                    }
                });
    }

    // 获取会员等级信息
    private void loadMemberLevel() {
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getMemberLevel())
                .subscribe(new NetworkSubscriber<MemberLevelResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(MemberLevelResp response) {
                        onLoadDone();
                        if (!isViewBind()) {
                            return;
                        }
                        if (response != null) {
                            // memberLevel 0 and a null response both show the regular label, and
                            // any other level shows the pioneer label. A failure leaves the label
                            // unchanged and shows no toast.
                            if (response.memberLevel == 0) {
                                getView().setMemberLevelText("普通会员");
                            } else {
                                getView().setMemberLevelText("先锋会员");
                            }
                        } else {
                            getView().setMemberLevelText("普通会员");
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        onLoadDone();
                    }
                });
    }

    // 显示会员信息
    private void showMemberInfo() {
        // memberName fills the phone slot, and replacePhone also passes it as the phone; with no
        // member data the section is hidden.
        if (memberInfo != null) {
            getView().setName(memberInfo.nameCN);
            getView().setPhone(memberInfo.memberName);
            getView().setMemberVisible(View.VISIBLE);
        } else {
            getView().setMemberVisible(View.GONE);
        }
    }

    // 退出登录操作
    private void finishLogout() {
        // Both outcomes hide the loader and call exit, so a failed server logout still signs the
        // user out locally.
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService()
                .logout())
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        hideLoading();
                        exit();
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        exit();
                    }
                });
    }

    // 所有请求结束后隐藏加载框
    private void onLoadDone() {
        // Equality rather than >= means the loader is hidden once, on the call that makes the
        // counts meet; with expectedLoads 4, the fourth completion hides it and a fifth would not.
        completedLoads++;
        if (expectedLoads == completedLoads) {
            hideLoading();
        }
    }

    public void goBack(){
        ActivityStack.getInstance().finishTop();
    }

    // 修改手机号
    public void replacePhone() {
        // Does nothing until a member response has been stored; memberName is sent under the phone
        // key.
        if (memberInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", memberInfo.memberName);
            ActivityStack.getInstance().navigate("/my/account/replace_phone", bundle);
        }
    }

    // 开放发票入口
    public void openInvoice() {
        // A null invoiceInfo gets a retry toast. A non-zero invoiceTitleId means a title was
        // filled in, so the info page opens; 0 opens the edit page.
        if (invoiceInfo == null) {
            AppUtils.showBottomToast("发票信息获取失败，请稍后重试！");
        } else {
            if (invoiceInfo.invoiceTitleId != 0) {
                ActivityStack.getInstance().navigate("/my/account/invoice_info", null);
            } else {
                ActivityStack.getInstance().navigate("/my/account/invoice_edit", null);
            }
        }
    }

    public void refreshPage() {
        getView().showRefreshing();
    }

    public void openMemberCenter() {
        ActivityStack.getInstance().navigate("/my/account/member_center", null);
    }

    // 开放修改登录入口
    public void openModifyLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("sourcePage", PageName.PERSONAL_CENTER.label);
        ActivityStack.getInstance().navigate("/my/account/modify_login", bundle);
    }

    // 重新激活入口
    public void openReactivation() {
        // Needs an account response stored during a bound load. qbAccountStatus 0 only logs an
        // operation error, 1 opens the reactivation config page, and any other value does nothing.
        if (accountInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (accountInfo.qbAccountStatus == 0) {
            AppLogger.logOperationError("accountInformation, 不再支持钱包引导开户");
        } else if (accountInfo.qbAccountStatus == 1) {
            // 跳转重新激活配置页
            ActivityStack.getInstance().navigate("/my/account/reactivation/config", null);
        }

    }

    public void loadAll() {
        // The loader is shown and the count reset before any request starts, so no callback of
        // this round can hide it early.
        showLoading();
        completedLoads = 0;

        userAddress = GsonUtils.fromJson(
                AppSettings.getInstance().getAddress(), UserAddressResp.class);
        // With a cached address, its id is refreshed from the server, making five requests;
        // otherwise four. expectedLoads is set before loadAddress so no callback compares against
        // an old target.
        if (userAddress != null) {
            expectedLoads = 5;
            loadAddress(userAddress.id);
        } else {
            expectedLoads = 4;
        }
        loadInvoice();
        loadMember();
        loadAccount();
        loadMemberLevel();
    }

    public void logout() {
        // 埋点(退出登录)
        ZhugeTracker tracker = ZhugeTracker.create(null);
        tracker.setEventParams(new PlainTitleEvent("退出登录"));
        tracker.track();

        String clientId = AppSettings.getInstance().getClientId();
        // Without a client id the method returns here: no loader, no server logout, and the stored
        // user is kept.
        if (clientId == null) {
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("cid", clientId);
        // finishLogout runs whether unbinding succeeds or fails, so an unbind error does not block
        // the logout request.
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService()
                .unbindClientId(params))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        finishLogout();
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        finishLogout();
                    }
                });
    }

    public void openAddress() {
        Bundle bundle = new Bundle();
        // EditAddressActivity.onBundleReceive reads sourcePage to send its tracking event.
        bundle.putString("sourcePage", PageName.PERSONAL_CENTER.label);
        ActivityStack.getInstance().navigate("/my/account/address", bundle);
    }

    private void loadAddress(long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("contactId", id);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService()
                .getUserAddress(params))
                .subscribe(new NetworkSubscriber<UserAddressResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(UserAddressResp response) {
                        // Counted before the view check, like the other loads.
                        onLoadDone();
                        if (!isViewBind()) {
                            return;
                        }
                        // A null response leaves the cached address and the label unchanged.
                        if (response == null) {
                            return;
                        }
                        userAddress = response;

                        // Writes the fresh address back to AppSettings, where the next loadAll and
                        // EditAddressActivity read it.
                        AppSettings.getInstance().setAddress(GsonUtils.toJson(response));

                        // The label is street followed directly by houseNumber with no separator:
                        // street "Elm Road" and houseNumber "12" give "Elm Road12". A null
                        // houseNumber adds nothing, while a null street formats as "null".
                        getView().setAddressText(String.format("%s", userAddress.street)
                                + (userAddress.houseNumber == null ? "" : userAddress.houseNumber));
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        onLoadDone();
                        AppUtils.showBottomToast(failure.detail);
                    }
                });
    }
}
