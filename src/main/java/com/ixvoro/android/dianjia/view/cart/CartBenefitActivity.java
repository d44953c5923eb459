/*
 * Shows a coupon list passed in a bundle as JSON. onCreate inflates the layout, binds the toolbar
 * and list, and prepares the adapter and layout manager. onReceiveBundle later stores the member
 * coupon code, parses the coupons and calls initData, which attaches the adapter only when at
 * least one coupon was parsed and then passes it the code. Back navigation from both the toolbar
 * and the system key goes through ActivityManager. The nested ListViewAdapter is a BaseAdapter
 * over member coupons whose rows show name, expiry and deduction, and it marks the row at index
 * current.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CouponDetailModel;
import com.ixvoro.android.dianjia.model.response.CouponMemberModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 优惠券列表
 */
public class CartBenefitActivity extends BaseActivity {

    @Bind(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;

    /**
     * Code handed to the adapter in initData; it stays null while no bundle has carried it.
     */
    private String memberCouponCode = null;
    /**
     * Remains null if no bundle had a coupons key or the first parse failed, which makes initData
     * return early.
     */
    private List<CouponDetailModel> mlist = null;
    private CartBenefitAdapter adapter;

    private int currentPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_benefit);
        // Binding must follow setContentView so the ids resolve, and must precede initView, which
        // uses both bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle.containsKey("memberCouponCode")) {
            memberCouponCode = bundle.getString("memberCouponCode");
        }

        // Only a coupons entry triggers a redraw; a bundle carrying just memberCouponCode updates
        // the field without touching the list.
        if (bundle.containsKey("coupons")) {
            try {
                mlist = JsonUtil.fromJson(bundle.getString("coupons"), new TypeReference<List<CouponDetailModel>>() {
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
            initData();
        }
    }


    @Override
    public void onBackPressed() {
        // Back is routed through ActivityManager instead of the default handling, the same call
        // the toolbar navigation click makes.
        ActivityManager.getInstance().back();
    }

    private void initView() {
        idToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        rvCoupons.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter is created here but attached to the RecyclerView only in initData, so it is
        // not attached while no coupons have been parsed.
        adapter = new CartBenefitAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCoupons.setLayoutManager(mLayoutManager);
    }

    /**
     * Uses the adapter from initView, so initView must have run first; the list is set before
     * attaching and the current code after, so the adapter already holds the list when the code is
     * applied.
     */
    private void initData() {
        if (mlist == null || mlist.isEmpty()) return;
        adapter.setList(mlist);
        rvCoupons.setAdapter(adapter);
        adapter.setCurrent(memberCouponCode);
    }

    /**
     * getCount returns 0 while list is null, and getItemId returns 0 for every row, so ids carry
     * no meaning.
     */
    public class ListViewAdapter extends BaseAdapter {

        private LayoutInflater mLayoutInflater;
        private List<CouponMemberModel> list;
        private int current;

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated with its holder stored as the tag; a recycled row gets its
            // holder back from that tag.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.item_cart_benefit, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setInfo(list.get(position), position);
            return convertView;
        }

        class ViewHolder {
            ViewHolder(View convertView) {
                ButterKnife.bind(this, convertView);
            }

            @Bind(R.id.text)
            TextView text;
            @Bind(R.id.image)
            ImageView image;

            @Bind(R.id.tv_time)
            TextView tvTime;

            public void setInfo(CouponMemberModel info, int position) {
                // A null item returns before any view is set, so a recycled row keeps the text it
                // last showed.
                if (info == null) return;
                text.setText(info.couponName);
                // The text is a fixed prefix, endTime formatted as a date by TimeUtil, a space and
                // couponDeductAmount.
                tvTime.setText("有效期至" + TimeUtil.getTime(info.endTime, TimeUtil.DATE_FORMAT_DATE)
                        + " " + info.couponDeductAmount);
                // Only the row whose index equals current shows the image, and INVISIBLE keeps its
                // space so rows don't shift. With current 2, rows 0, 1 and 3 hide it and row 2
                // shows it.
                if (current != position) {
                    image.setVisibility(View.INVISIBLE);
                } else {
                    image.setVisibility(View.VISIBLE);
                }
            }
        }
    }


}
