/*
 * Loads a package's detail and flattens it into a typed list of adapter rows for the view, adds
 * the package to the cart, and builds a phone-call intent. The two request methods show loading
 * first, and each of their callbacks hides it again. Those callbacks then check that the view is
 * still bound before using it, because the view can detach while a request is running. Specific
 * failure codes pick special view states (the pay prompt, the not-found list); other failures fall
 * back to a toast or loadFail.
 */
package com.ixvoro.business_home.detail.packagedetail;

import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.PackageDetailResp;
import com.ixvoro.reslibrary.resp.PackageModel;
import com.ixvoro.reslibrary.resp.ProductDetailAdapterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageDetailPresenter extends BasePresenter<PackageDetailView> {
    /**
     * 添加加购
     */
    public void addPackage(Map<String, Object> params) {
        // Returning before showLoading means an unbound view never enters the loading state.
        if (!isViewBind()) {
            return;
        }
        showLoading();
        CartRequest request = new CartRequest();
        request.type = 2;
        request.pageId = "/home/detail/packagedetail";
        request.packageParams = params;
        // Toasting is turned off on the request; failures are reported in onFailure below instead.
        request.showToast = false;
        CartRepository.getInstance().submit(request, new CartCallback() {
            @Override
            public void onFailure(NetworkFailure failure) {
                // Loading is hidden before the bound check, so it is cleared on every failure
                // path.
                hideLoading();
                if (!TextUtils.isEmpty(failure.type) && failure.type.equals("10131030")) {  //有未支付商品
                    if (!isViewBind()) {
                        return;
                    }
                    getView().toPay();
                } else {
                    // Any other code, including an empty type, toasts failure.detail without a
                    // bound check.
                    AppUtils.showBottomToast(failure.detail);
                }
            }

            @Override
            public void onSuccess(CartResponse data) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                //更新购物车总额
                if (data == null) {
                    return;
                }
                // The total text is read from the CartRepository singleton rather than from the
                // response.
                getView().setAmount(CartRepository.getInstance().getTotalAmountText());
                // A showType of 0 plays the animation; any other value opens the dialog only when
                // showTips is non-empty, so a nonzero type with empty tips shows nothing.
                if (data.showType == 0) {
                    getView().anim();
                } else {
                    //显示加购提示
                    if (!TextUtils.isEmpty(data.showTips)) {
                        getView().showDlgTip(data.showTips);
                    }
                }
            }
        });
    }
    /**
     * 打电话
     */
    public void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Android's ACTION_CALL places the call directly and needs the CALL_PHONE permission; the
        // NEW_TASK flag is set on the intent before the view starts it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getView().call(intent);
    }
    /**
     * 获取详情
     */
    public void getDetail(String packageAreaSkuCode) {
        if (!isViewBind()) {
            return;
        }
        showLoading();
        // The request body is a single-entry map keyed packageAreaSkuCode.
        Map<String, Object> params = new HashMap<>();
        params.put("packageAreaSkuCode", packageAreaSkuCode);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getPackageDetail(params))
                .subscribe(new NetworkSubscriber<PackageDetailResp, NetworkFailure>() {

                    @Override
                    public void onSuccess(PackageDetailResp data) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        if (data == null) {
                            return;
                        }
                        // Rows are added in display order: main (type 1), an empty spacer (type
                        // 2), one row per attached item (type 3), and a declaration row (type 4)
                        // when ifDirectDelivery is 1. For example, two attached items with direct
                        // delivery give five rows.
                        List<ProductDetailAdapterModel> packages = new ArrayList<>();
                        //设置主区信息
                        PackageModel main = data.mainAreaSku;
                        // The time range and buy limit are copied from the response root onto the
                        // main model, so its row can read them from the model.
                        main.activeTimeRange = data.activeTimeRange;
                        main.purchaseMaximum = data.buyCountLimit;
                        ProductDetailAdapterModel modelMain = new ProductDetailAdapterModel();
                        modelMain.packageModel = main;
                        // itemType on the model (1 main, 2 attached) is set separately from the
                        // adapter row type.
                        main.itemType = 1;
                        modelMain.type = 1;
                        packages.add(modelMain);
                        //追加一个空item
                        ProductDetailAdapterModel modelEmpty = new ProductDetailAdapterModel();
                        modelEmpty.type = 2;
                        packages.add(modelEmpty);
                        //设置附赠区信息
                        for (PackageModel p : data.attachedAreaSkuList) { //将需要的信息设置下
                            ProductDetailAdapterModel model = new ProductDetailAdapterModel();
                            model.type = 3;
                            model.packageModel = p;
                            p.itemType = 2;
                            // isClick is only ever cleared here, so an in-stock main leaves
                            // attached items with the value from the response.
                            if (main.isSaleOut) { //主区售罄附赠区选项禁用
                                p.isClick = false;
                            }
                            packages.add(model);
                        }
                        if (main.ifDirectDelivery == 1) {
                            //直配品展示声明
                            ProductDetailAdapterModel model = new ProductDetailAdapterModel();
                            model.type = 4;
                            // The declaration row shares the same main model object as the first
                            // row.
                            model.packageModel = main;
                            packages.add(model);
                        }
                        // The list is set before initData hands the view the raw response.
                        getView().setList(packages);
                        getView().initData(data);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        // Only this code produces a single type 5 row for setNoPackage; every
                        // other code calls loadFail.
                        if (!TextUtils.isEmpty(failure.type) && failure.type.equals("1050001")) { //套餐不存在
                            List<ProductDetailAdapterModel> packages = new ArrayList<>();
                            ProductDetailAdapterModel model = new ProductDetailAdapterModel();
                            model.type = 5;
                            packages.add(model);
                            getView().setNoPackage(packages);
                        } else {
                            getView().loadFail();
                        }
                        // Unlike addPackage, the detail toast is shown on both branches whenever
                        // it is non-empty.
                        if (!TextUtils.isEmpty(failure.detail)) {
                            AppUtils.showBottomToast(failure.detail);
                        }
                    }
                });
    }
}
