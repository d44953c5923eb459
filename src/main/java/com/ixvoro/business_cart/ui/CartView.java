package com.ixvoro.business_cart.ui;

import android.text.SpannableString;

import com.ixvoro.reslibrary.req.CartPayReq;
import com.ixvoro.reslibrary.resp.SkuAffirmErrorResp;
import com.ixvoro.reslibrary.widget.AlertDialog;

import java.util.List;
import java.util.Map;

/**
 * Screen contract for the cart. showNormalBottom pairs with showEditBottom, and setPackageItems
 * receives lists keyed by package code.
 */
public interface CartView {
    /**
     * 设置编辑模式
     */
    void setEditEnabled(boolean isEdit);

    /**
     * 刷新购物车
     */
    void showEditBottom();

    /**
     * 显示购物车
     *
     */
    void setPackageItems(Map<String, List<Object>> map);

    /**
     * 点击完成结算后检测出现异常sku
     *
     * @param sku 异常sku
     */
    void setCartItems(List<Object> sku);

    /**
     * 弹出选中错误sku  的对话框
     *
     * @param resp 包含重复的sku
     */
    void showAffirmError(SkuAffirmErrorResp resp);

    /**
     * 获取创建订单的req
     *
     * @return 结算req
     */
    CartPayReq getPayReq();

    /**
     * 设置是否全选
     * @param isAll 是否全选
     */
    void showNoDataView(boolean isAll);

    /**
     * 显示对话框
     * @param name 名称文本
     * @param listener 监听
     */
    void showDialog(String name, AlertDialog.ConfirmListener listener);

    /**
     * 清空购物车
     */
    void clearCart();

    /**
     * 启动支付
     *
     * @param req 支付req
     */
    void showPartialSettleDialog(CartPayReq req);

    /**
     * 初始化视图
     */
    void initView();

    void initData();

    /**
     * 显示loading
     */
    void onItemsRemoved();

    /**
     * 隐藏loading
     */
    void deleteSelected();

    /**
     * 显示错误信息
     */
    void setTotalAmount(String msg);

    /**
     * 显示网络错误视图
     */
    void showNormalBottom();

    /**
     * 隐藏网络错误视图
     */
    void hideNetErrorView();

    /**
     * 显示提示框
     */
    void showDlgTip(SpannableString span);

    /**
     * Toast App内部提示信息
     */
    void showToast(String msg);
}
