/*
 * Full-screen popup listing cart items that failed the SKU check, grouped under a stock header and
 * a purchase-limit header. showErrors rebuilds the item list and marks the last entry of each
 * group as its end. It then hands the list to a new adapter and shows the popup at the bottom of
 * the given view. The toolbar navigation and the cancel button only close it; modify calls the
 * listener and then closes.
 */
package com.ixvoro.business_cart.ui.view;

import app.drawable.LayoutRes2;
import app.drawable2.ResourceIds;
import app.core.drawable.StyleRes;
import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_cart.ui.CartNoSkuAdapter;
import com.ixvoro.reslibrary.resp.SkuAffirmErrorResp;

import java.util.LinkedList;
import java.util.List;

/**
 * 校验sku弹窗
 * 购物车跳转售罄商品
 */
public class CartNoSkuPop extends PopupWindow {
    @BindView(ResourceIds.activity_no_sku_prompt_toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_my_order_return_first_tv_tips)
    TextView tvTips;
    @BindView(ResourceIds.activity_no_sku_prompt_rv_list)
    RecyclerView recyclerView;
    @BindView(ResourceIds.activity_no_sku_prompt_tv_cancel)
    TextView tvCancel;
    @BindView(ResourceIds.activity_no_sku_prompt_tv_modify)
    TextView tvModify;

    /**
     * Mixed list: a String header followed by the entries of each non-empty response list, in the
     * order the adapter receives them.
     */
    private List<Object> items = new LinkedList<>();

    private Activity activity;
    private View contentView;

    /**
     * 点击修改的回调
     */
    public interface ModifyListener {
        /**
         * 点击修改
         */
        void onModify();
    }


    @SuppressLint("InflateParams")
    public CartNoSkuPop(final Activity activity, final ModifyListener listener) {
        super(activity);
        this.activity = activity;
        // Inflated with no parent, hence the suppressed lint warning. ButterKnife then fills the
        // annotated fields from this view, so they are null before the bind call.
        this.contentView = LayoutInflater.from(activity).inflate(LayoutRes2.activity_no_sku_prompt, null);
        ButterKnife.bind(this, contentView);

        // Focusable lets the popup take key events such as back; with outside touch off, taps
        // outside do not dismiss it.
        setFocusable(true);
        setOutsideTouchable(false);// 设置外部是否可以点击
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置PopupWindow可视宽度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置PopupWindow可视高度
        //入场动画
        setAnimationStyle(StyleRes.AnimPayWaiting);
        setBackgroundDrawable(null);
        setContentView(contentView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);

        //关闭
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePop();
            }
        });

        //返回修改
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
            }
        });

        //回购物车修改
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the modify button does nothing, not even closing the popup.
                if (listener != null) {
                    listener.onModify();
                    closePop();
                }
            }
        });
    }

    /**
     * 显示错误信息
     */
    public synchronized void showErrors(View view, SkuAffirmErrorResp resp) {
        // Clearing first keeps repeated calls from stacking old entries, since the same list
        // object is reused across calls.
        items.clear();
        CartNoSkuAdapter adapter = new CartNoSkuAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Example: a stock list of three entries adds one header and three entries, with only the
        // third marked isEnd. A null or empty list adds nothing, so two empty lists show an empty
        // popup.
        if (!AppUtils.isListEmpty(resp.stockList)) {
            items.add("\u5546\u54c1\u5e93\u5b58\u4e0d\u8db3\uff1a");
            // This sets isEnd on the caller's response objects themselves.
            resp.stockList.get(resp.stockList.size() - 1).isEnd = true;
            items.addAll(resp.stockList);
        }
        if (!AppUtils.isListEmpty(resp.restrictList)) {
            items.add("\u5546\u54c1\u9650\u8d2d\uff1a");
            resp.restrictList.get(resp.restrictList.size() - 1).isEnd = true;
            items.addAll(resp.restrictList);
        }
        adapter.setItems(items);
        // The popup is shown even when both lists are empty.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭弹窗
     */
    public synchronized void closePop() {
        contentView.clearAnimation();
        dismiss();
    }
}
