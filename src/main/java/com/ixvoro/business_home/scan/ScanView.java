/*
 * Callbacks the scan screen offers to ScanPresenter, which ScanSearchActivity implements and hands
 * over through attachView. They cover showing products or a no-product hint for a scanned code,
 * tips, loading state, the cart count, the flash and resuming the scan, plus storing a
 * subscription so it can be cancelled when the page is destroyed.
 */
package com.ixvoro.business_home.scan;

import android.app.Activity;
import android.text.SpannableString;

import io.reactivex.disposables.Disposable;

import com.ixvoro.reslibrary.resp.ProductResp;

import java.util.List;

public interface ScanView {

    /**
     * 获取上下文
     */
    Activity getContext();

    /**
     * 初始化view
     */
    void initView();

    /**
     * 保持扫码界面
     */
    void keepScan();

    /**
     * 没有sku弹窗提示
     */
    void popNoSkuHintDialog(String title, String msg);

    /**
     * 保存当前订阅，页面销毁时取消
     */
    void setDisposable(Disposable disposable);

    /**
     * 展示加载中
     */
    void setShowProcessing(boolean isShowProcessing);

    /**
     * 根据条码显示sku列表
     */
    void setSkuDatas(List<ProductResp> skuList);

    /**
     * 更新购物车数量
     */
    void showCartAmount(String amount);

    /**
     * 以弹窗形式显示tip
     */
    void showDlgTip(SpannableString spannableString);

    /**
     * 以弹窗形式显示tip
     */
    void showDlgTip(String tip);

    /**
     * 去结账
     */
    void toCart();

    /**
     * 关闭闪光灯
     */
    void turnOffTheLight();

    /**
     * 打开闪光灯
     */
    void turnOnTheLight();
}
