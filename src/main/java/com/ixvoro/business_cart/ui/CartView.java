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
     * 是否可编辑：编辑按钮和底栏的显示
     */
    void setEditEnabled(boolean isEdit);

    /**
     * 编辑状态的底栏
     */
    void showEditBottom();

    /**
     * 组品明细，按组品编码
     *
     */
    void setPackageItems(Map<String, List<Object>> map);

    /**
     * 购物车列表
     *
     * @param sku 列表行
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
     * 无数据视图
     * @param isAll 是否显示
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
     * 部分订单未满足起送价时，询问是否只结算满足的部分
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
     * 删除成功后清空选中
     */
    void onItemsRemoved();

    /**
     * 确认删除选中商品
     */
    void deleteSelected();

    /**
     * 合计金额
     */
    void setTotalAmount(String msg);

    /**
     * 正常状态的底栏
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
