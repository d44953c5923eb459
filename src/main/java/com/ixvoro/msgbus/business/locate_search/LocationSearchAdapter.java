/*
 * Shows address search results as rows of name and detailed address, highlighting each occurrence
 * of the current keyword in the name. updateData replaces the list and keyword together and
 * redraws everything. Tapping a row hides the keyboard through an optional listener, sends the
 * row's location as JSON through ActivityStack and pops back to the location route.
 */
package com.ixvoro.msgbus.business.locate_search;

import app.drawable3.LayoutRes2;
import app.drawable3.ResourceIds;
import app.util.GsonUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.LocationResp;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchAdapter extends RecyclerView.Adapter {

    /**
     * Null until the first updateData; getItemCount treats that as zero rows.
     */
    private List<LocationResp> mItems;
    private Context mContext;
    private String mKeyword;
    /**
     * Optional; tapping a row works without it.
     */
    private LocationSearchAdapter.OnHideInputMethodListener mListener;

    public LocationSearchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LocationSearchAdapter.SearchHolder searchHolder = (LocationSearchAdapter.SearchHolder) holder;
        LocationResp location = mItems.get(position);
        // Rows without a name skip this block, so bind sets only the address line.
        if (location != null && location.name != null) {
            searchHolder.mTvAddressName.setText(location.name);
            // The empty check keeps findMatchIndexes from receiving an empty keyword.
            if (!TextUtils.isEmpty(mKeyword) && location.name.contains(mKeyword)) {
                String text = location.name;
                List<Integer> indexes = findMatchIndexes(text, mKeyword);
                SpannableString match = new SpannableString(text);
                for (int i = 0; i < indexes.size(); i++) {
                    // Each match is coloured #e94746 across the keyword's length; for example,
                    // name 北京西站北广场 with keyword 北 colours offsets 0 to 1 and 4 to 5.
                    match.setSpan(new ForegroundColorSpan(Color.parseColor("#e94746")), indexes.get(i), (indexes.get(i) + mKeyword.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    searchHolder.mTvAddressName.setText(match);
                }
            }
        }
        searchHolder.bind(location);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //item布局文件
        View view = LayoutInflater.from(mContext).inflate(LayoutRes2.location_search_item, parent, false);
        return new LocationSearchAdapter.SearchHolder(view);
    }

    public void setOnHideInputMethodListener(OnHideInputMethodListener listener) {
        mListener = listener;
    }

    public void updateData(List<LocationResp> data, String keyword) {
        // A null list becomes an empty one, which is how the activity clears results.
        if (data == null) {
            mItems = new ArrayList<>();
        } else {
            mItems = data;
        }
        mKeyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Returns the start offset of each non-overlapping occurrence of regex in target, matched as
     * plain text by contains and indexOf. It cuts target after each match and adds the consumed
     * length to start; for target abcab and regex ab, start becomes 2 then 5, giving offsets 0 and
     * 3. An empty regex would never leave the loop.
     */
    public List<Integer> findMatchIndexes(String target , String regex) {
        List<Integer> indexes = new ArrayList<>();
        int start = 0;
        while (target.contains(regex)) {
            start += target.substring(0 , target.indexOf(regex)+regex.length()).length();
            // 记录寻找到的字符所在的位置
            indexes.add(start - regex.length());
            target = target.substring(target.indexOf(regex) + regex.length());
        }
        return indexes;
    }

    public class SearchHolder extends RecyclerView.ViewHolder {
        @BindView(ResourceIds.location_search_item_tv_address_name)
        TextView mTvAddressName;
        @BindView(ResourceIds.location_search_item_tv_specific_address)
        TextView mTvSpecificAddress;
        @BindView(ResourceIds.location_search_item_ll_parent)
        LinearLayout mLlParent;
        private LocationResp mLocation;

        public SearchHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows bound to a null location ignore taps.
                    if (mLocation == null) {
                        return;
                    }
                    if (mListener != null) {
                        mListener.hideInputMethod();
                    }
                    Bundle bundle = new Bundle();
                    // The location is sent as JSON under this key through ActivityStack before the
                    // stack pops back to the location route.
                    bundle.putString("poiFromLocationActivity", GsonUtils.toJson(mLocation));
                    ActivityStack.getInstance().deliverMessage(bundle);
                    ActivityStack.getInstance().popToRoute("/msgbus/business/location", true);
                }
            });
        }

        /**
         * Clears both text views for a null location; otherwise it sets only the detailed address,
         * since onBindViewHolder sets the name.
         */
        public void bind(LocationResp location) {
            if (location == null) {
                mLocation = null;
                mTvAddressName.setText(null);
                mTvSpecificAddress.setText(null);
                return;
            }
            mLocation = location;
            mTvSpecificAddress.setText(location.getAddressDetails());
        }
    }
    /**
     * Callback run before a selected row is delivered, used to hide the input method.
     */
    public interface OnHideInputMethodListener {
        void hideInputMethod();
    }
}
