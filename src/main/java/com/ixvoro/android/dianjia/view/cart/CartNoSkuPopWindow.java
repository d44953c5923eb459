/*
 * Builds a full-screen popup whose list mixes heading strings with the error model's items. The
 * constructor wires the list and the two buttons once, and each show call rebuilds the list from a
 * fresh SkuAffirmErrorModel before showing it. The modify button notifies the caller before it
 * closes, so whatever the listener does runs while the popup is still on screen.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.SkuAffirmErrorModel;

import java.util.LinkedList;
import java.util.List;

/**
 * Full-screen popup over the cart when settling fails for stock or purchase limits: lists the
 * goods short of stock and those over their limit, each group under its heading. "Modify" goes
 * back to the cart (the listener reloads it), "cancel" only closes.
 */
public class CartNoSkuPopWindow extends PopupWindow {

    public interface PopListener {
        void onModify();
    }

    /**
     * Created once in the constructor and refilled on every show, so the same popup instance can
     * be shown again with new errors.
     */
    private final CartNoSkuPromptAdapter adapter;

    public CartNoSkuPopWindow(Activity activity, final PopListener listener) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_cart_no_sku, null);
        // Focusable so the popup takes input itself, while outside touches are not set to close
        // it, leaving the two buttons as its way out.
        setFocusable(true);
        setOutsideTouchable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        setContentView(contentView);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.pop_cart_no_sku_rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CartNoSkuPromptAdapter(activity);
        recyclerView.setAdapter(adapter);

        TextView tvCancel = (TextView) contentView.findViewById(R.id.pop_cart_no_sku_tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvModify = (TextView) contentView.findViewById(R.id.pop_cart_no_sku_tv_modify);
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the popup still closes.
                if (listener != null) {
                    listener.onModify();
                }
                dismiss();
            }
        });
    }

    /**
     * Shows the two groups; the last item of each is marked as the group's end.
     */
    public void show(View parent, SkuAffirmErrorModel model) {
        // Each non-empty group adds its heading and then its items. For example, 2 short-stock
        // items and 1 over-limit item give 5 entries: heading, item, item (end), heading, item
        // (end). A group that is null or empty adds nothing, not even its heading.
        List<Object> items = new LinkedList<>();
        if (model.stockList != null && !model.stockList.isEmpty()) {
            items.add("\u5546\u54c1\u5e93\u5b58\u4e0d\u8db3\uff1a");
            // Sets isEnd on the model object itself, so the caller's SkuAffirmErrorModel is
            // changed as well.
            model.stockList.get(model.stockList.size() - 1).isEnd = true;
            items.addAll(model.stockList);
        }
        if (model.restrictList != null && !model.restrictList.isEmpty()) {
            items.add("\u5546\u54c1\u9650\u8d2d\uff1a");
            model.restrictList.get(model.restrictList.size() - 1).isEnd = true;
            items.addAll(model.restrictList);
        }
        adapter.setObjectList(items);
        // Shown even when both groups are empty, in which case the list is empty.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
