/*
 * Lets the user filter a server-supplied list of districts by name and switch the account to one
 * of them. onReceiveBundle supplies the current district id and label, creates the change service,
 * and creates both lists. onCreate binds the views, wires listeners and requests the area list.
 * mDistricts holds the full list, and mDuplication holds the filtered subset that the adapter
 * displays. Tapping the current district updates the user model and returns to MainActivity at
 * once. Tapping another district first sends a change request; on success the shopping cart info
 * is cleared, the user model is updated, and the same return with "switch_area" happens.
 */
package com.ixvoro.android.dianjia.view.my;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.SuperAccountAreaModel;
import com.ixvoro.android.dianjia.model.response.SuperAccountInfoModel;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.service.SuperAccountChangeAreaService;
import com.ixvoro.android.dianjia.service.SuperAccountGetAreaListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MySwitchedDistrictActivity extends BaseActivity {

    @Bind(R.id.et_search_tool)
    EditText etSearchTool;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_current_district)
    TextView tvCurrentDistrict;
    @Bind(R.id.lv_districts)
    ListView lvDistricts;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.ll_selected)
    LinearLayout llSelected;
    @Bind(R.id.v_divider)
    View vDivider;

    /**
     * The id of the district the account is in now, read from "districtId". It is compared against
     * item ids, not list positions.
     */
    private int mIndex;

    /**
     * Set on each list tap and read later by changeListener.onSuccess to update the user model.
     */
    private SuperAccountAreaModel mSelectedItem;
    private List<SuperAccountAreaModel> mDistricts;
    /**
     * This is the list the adapter shows (handed over through setList). It is therefore cleared
     * and refilled in place rather than replaced.
     */
    private List<SuperAccountAreaModel> mDuplication;
    private MySwitchedDistrictAdapter mAdapter;
    private SuperAccountChangeAreaService changeService;
    private WaitingView waitingView;
    private String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_switched_district);
        ButterKnife.bind(this);
        initView();
        // The request is sent after initView, because getNetData displays the waiting view that
        // initView creates.
        getNetData();
    }

    private void getNetData() {
        SuperAccountGetAreaListService getService = new SuperAccountGetAreaListService(getListener);
        getService.sendRequest();
        waitingView.display();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        etSearchTool.addTextChangedListener(textWatcher);
        etSearchTool.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only validates and hides the keyboard. Filtering has already been
                // done by the text watcher on every edit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    textSearchRequest();
                    return true;
                }
                return false;
            }
        });
        etSearchTool.setOnTouchListener(touchListener);
        lvDistricts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mDuplication, the filtered list backing the adapter, so the
                // tapped row maps to the right item even while a filter is active.
                mSelectedItem = mDuplication.get(position);
                // Choosing the district already in use skips the network call and applies the
                // switch locally.
                if (mIndex == mSelectedItem.id) {
                    Config.getInstance().getUserModel().areaId = mSelectedItem.id;
                    Config.getInstance().getUserModel().areaName = mSelectedItem.areaName;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("switch_area", true);
                    // Same finish-then-jump sequence as changeListener.onSuccess, carrying
                    // switch_area=true to MainActivity.
                    ActivityManager.getInstance().finishTo(MainActivity.class);
                    ActivityManager.getInstance().junmpTo(MainActivity.class, false, bundle);
                } else {
                    waitingView.display();
                    changeService.sendRequest(mSelectedItem.id);
                }
            }
        });
        lvDistricts.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger-driven scroll hides the keyboard; flings and the idle state are
                // ignored.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        hideInputMethod();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The adapter starts with no data; getListener hands it mDuplication and mIndex once the
        // list arrives.
        mAdapter = new MySwitchedDistrictAdapter(this);
        lvDistricts.setAdapter(mAdapter);
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
            }
        });
        llEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // The first non-empty text entered while the clear icon is hidden swaps the search icon
        // for the clear icon and hides the selected row. This happens only on that transition.
        // Every change then rebuilds mDuplication from mDistricts: all items for empty text,
        // otherwise those whose areaName contains the text (case-sensitive). For example, with
        // "East" and "West", "st" keeps both while "Ea" keeps only "East".
        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (text != null && text.length() > 0
                    && ivClear.getVisibility() == View.GONE) {
                etSearchTool.setCompoundDrawables(null, null, null, null);
                ivClear.setVisibility(View.VISIBLE);
                llSelected.setVisibility(View.GONE);
            }

            // Before the list arrives, mDistricts is the empty list from onReceiveBundle, so any
            // typing yields no matches and the empty view shows.
            mDuplication.clear();
            if (StringUtil.isEmpty(text)) {
                for (SuperAccountAreaModel item : mDistricts) {
                    mDuplication.add(item);
                }
            } else {
                for (SuperAccountAreaModel item : mDistricts) {
                    if (item.areaName.contains(text)) {
                        mDuplication.add(item);
                    }
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // Zero matches swap the content area for the empty view and hide the divider. Any
            // match restores the content area and shows the divider.
            if (mDuplication.size() == 0) {
                llContent.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                vDivider.setVisibility(View.GONE);
            } else {
                llContent.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                vDivider.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Returning true consumes the touch, so the field's own touch handling (such as cursor
     * placement) is skipped. Instead the cursor is shown and the keyboard is forced up.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            etSearchTool.setCursorVisible(true);
            showInputMethod();
            return true;
        }
    };

    /**
     * Resets the search UI to its idle look: cursor hidden, search icon back, clear icon hidden,
     * keyboard dismissed.
     */
    @OnClick(R.id.iv_clear)
    public void clearContent() {
        etSearchTool.setCursorVisible(false);
        etSearchTool.setText(null);
        Drawable drawable = getResources().getDrawable(
                R.drawable.search_white);
        // The intrinsic-bounds variant gives the icon its natural size. The watcher had removed it
        // with setCompoundDrawables(null, ...).
        etSearchTool.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                null, null);
        ivClear.setVisibility(View.GONE);
        hideInputMethod();
        // setText(null) already refilled the list through the text watcher
        mDuplication.clear();
        for (SuperAccountAreaModel item : mDistricts) {
            mDuplication.add(item);
        }
        mAdapter.notifyDataSetChanged();
        if (mDuplication.size() == 0) {
            llContent.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.VISIBLE);
            // Unlike the watcher, this restores the selected row whenever the full list is
            // non-empty.
            llSelected.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        // The divider is hidden here in both branches, whereas the watcher shows it when the list
        // is non-empty.
        vDivider.setVisibility(View.GONE);
    }

    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearchTool.getWindowToken(), 0);
    }

    public void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, as hideInputMethod
        // does.
        imm.showSoftInput(etSearchTool, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Only rejects an empty keyword with a toast. A non-empty keyword just closes the keyboard,
     * because the results are already shown.
     */
    private void textSearchRequest() {
        String keyWord = etSearchTool.getText().toString();
        if (StringUtil.isEmpty(keyWord)) {
            CommonTools.showToast("请输入关键词");
        } else {
            hideInputMethod();
        }
    }

    SuperAccountGetAreaListService.SuperAccountGetAreaListListener getListener = new SuperAccountGetAreaListService.SuperAccountGetAreaListListener() {
        @Override
        public void onSuccess(SuperAccountInfoModel model) {
            waitingView.hide();
            // A null model leaves the list untouched and shows the empty view.
            if (model == null) {
                llContent.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                // mDistricts now refers to the server's list object. Its items are appended to
                // mDuplication without clearing it first.
                mDistricts = model.list;
                for (SuperAccountAreaModel item : mDistricts) {
                    mDuplication.add(item);
                }
                // Passing mIndex lets the adapter relate rows to the current district.
                mAdapter.setList(mDuplication, mIndex);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    public void onBackPressed() {
        // super is not called, so back navigation is handled entirely by ActivityManager.
        ActivityManager.getInstance().back();
    }

    SuperAccountChangeAreaService.SuperAccountChangeAreaListener changeListener = new SuperAccountChangeAreaService.SuperAccountChangeAreaListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();
            // The cart info is reset before the area fields change and before navigation.
            ShoppingCarManagerService.getInstance().setShoppingCarInfoModel(null);
            // 更改默认区域信息
            Config.getInstance().getUserModel().areaId = mSelectedItem.id;
            Config.getInstance().getUserModel().areaName = mSelectedItem.areaName;
            ActivityManager.getInstance().finishTo(MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("switch_area", true);
            ActivityManager.getInstance().junmpTo(MainActivity.class, false, bundle);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };


    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle leaves mIndex at 0 and leaves changeService and both lists null.
        if (bundle != null) {
            // Bundle.getInt returns 0 when "districtId" is absent.
            mIndex = bundle.getInt("districtId");
            tvCurrentDistrict.setText(bundle.getString("districtName"));
            changeService = new SuperAccountChangeAreaService(changeListener);
            mDistricts = new ArrayList<>();
            mDuplication = new ArrayList<>();
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }
}
