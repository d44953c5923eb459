/*
 * Search screen for addresses within one city. Each edit of the search box sends the keyword and
 * city to the presenter, whose results come back through updateResults into the adapter. The city
 * starts from the bundle passed by the location page, falling back to a default. It can be changed
 * with a two-column province/city picker, which reruns the search. Clearing the box empties the
 * list, and tapping a result in the adapter returns it to the location page.
 */
package com.ixvoro.msgbus.business.locate_search;

import app.drawable3.LayoutRes2;
import app.drawable3.ResourceIds;
import address.picker.AddressPickerDialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.resp.LocationResp;

import java.util.List;

@Route(path = "/msgbus/business/location_search")
public class LocationSearchActivity extends AbstractView<LocationSearchView, LocationSearchPresenter> implements LocationSearchView {

    private String mKeyword;    //搜索词
    /**
     * City sent as the search region; it comes from the bundle, the default or the picker.
     */
    private String mCity;
    /**
     * Only passed to the picker as its starting province.
     */
    private String mProvince;
    private LocationSearchAdapter mAdapter;
    @BindView(ResourceIds.activity_location_search_tv_city)
    TextView mTvCity;
    @BindView(ResourceIds.activity_location_search_et_search)
    EditText mEtSearch;
    @BindView(ResourceIds.activity_location_search_iv_clear)
    ImageView mIvClear;
    @BindView(ResourceIds.activity_location_search_tv_cacel)
    TextView mTvCacel;
    @BindView(ResourceIds.activity_location_search_recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Drives the search on every edit of the search box.
     */
    private TextWatcher mSearchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mKeyword = s.toString();
            // Whitespace-only text counts as empty: the clear icon hides and the list is emptied
            // at once, while afterTextChanged still searches with the raw text.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                mIvClear.setVisibility(View.VISIBLE);
            } else {
                mIvClear.setVisibility(View.GONE);
                mAdapter.updateData(null, s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every change, including when the box is cleared, with the latest keyword and
            // city.
            mPresenter.searchAddress(mKeyword, mCity);
        }
    };

    /**
     * 显示城市选择器
     */
    private void showCityPicker() {
        AddressPickerDialog.Builder builder = new AddressPickerDialog.Builder(LocationSearchActivity.this);
        builder.setProvince(mProvince);
        builder.setCity(mCity);
        // Two columns show province and city only, so the district argument is ignored in the
        // callback.
        builder.setVisibleColumn(2);
        builder.setListener(new AddressPickerDialog.OnSelectedListener() {
            @Override
            public void onAddressSelected(String province, String city, String district) {
                mProvince = province;
                mCity = city;
                mTvCity.setText(city);
                // Repeats the current keyword in the newly chosen city.
                mPresenter.searchAddress(mKeyword, mCity);
            }
        });
        builder.show();
    }

    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mAdapter = new LocationSearchAdapter(this);
        mRecyclerview.setAdapter(mAdapter);
        // The adapter must exist before the watcher is attached, because clearing the text calls
        // mAdapter.updateData.
        mEtSearch.addTextChangedListener(mSearchWatcher);
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires the watcher, which empties the list and searches
                // with an empty keyword.
                mEtSearch.setText("");
                mIvClear.setVisibility(View.GONE);
                mAdapter.updateData(null, "");
            }
        });
        mTvCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goBack();
            }
        });
        mTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPicker();
            }
        });
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // All fields stay null when no bundle arrives, since the defaults below are applied only
        // inside this check.
        if (bundle != null) {
            if (bundle.containsKey("city")) {
                mCity = bundle.getString("city");
                mTvCity.setText(mCity);
            }
            if (bundle.containsKey("province")) {
                mProvince = bundle.getString("province");
            }
            // An empty or missing city falls back to 北京市 with province 北京, overriding any province
            // from the bundle.
            if (TextUtils.isEmpty(mCity)) {
                mTvCity.setText("北京市");
                mCity = "北京市";
                mProvince = "北京";
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_location_search);
        // Views must be bound before initViews uses them.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected LocationSearchPresenter createPresenter() {
        return new LocationSearchPresenter();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    @Override
    public void updateResults(List<LocationResp> addrList, String keyword) {
        mAdapter.updateData(addrList, keyword);
    }
}
