/*
 * Shows two toggle filters for a product search, one for in-stock items and one for direct
 * delivery. ButterKnife binds the two text views when the view is created and clears them when it
 * is destroyed. Each tap flips the tapped view's selected state and text colour, records an
 * analytics event, and sends a map with one filter flag to TextSearchActivity through
 * ActivityManager. The toggle state is kept only on the views themselves, so it is not saved
 * anywhere else.
 */
package com.ixvoro.android.dianjia.view.product.sort;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterFragment extends Fragment {
    @Bind(R.id.tv_show_have)
    TextView mTvShowHave;
    @Bind(R.id.tv_show_self)
    TextView mTvShowSelf;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View filterView = inflater.inflate(R.layout.fragment_filter, container, false);
        // Binding here fills mTvShowHave and mTvShowSelf and attaches the click handling, before
        // onViewCreated runs.
        ButterKnife.bind(this, filterView);
        return filterView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The generated binder nulls both view fields, so onClick must not run after this point.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_show_have, R.id.tv_show_self})
    public void onClick(View view) {
        // The matching case fills this map with one flag. An id that matches neither case sends an
        // empty map.
        HashMap<String, Object> parmes = new HashMap<>();
        switch (view.getId()) {
            case R.id.tv_show_have:
                // The in-stock flag is the inverse of selection: turning the view off sends
                // showSoldout 1, and turning it on sends 0.
                if (mTvShowHave.isSelected()) {
                    mTvShowHave.setTextColor(Color.parseColor("#333333"));
                    mTvShowHave.setSelected(false);
                    parmes.put("showSoldout", 1);
                } else {
                    parmes.put("showSoldout", 0);
                    mTvShowHave.setTextColor(Color.parseColor("#e94746"));
                    mTvShowHave.setSelected(true);
                }
                // The event records only which filter was tapped and carries the same property
                // whether the toggle went on or off.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("内容", "显示有货");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击筛选", jsonObject);

                break;
            case R.id.tv_show_self:
                // Here selection maps directly: turning the view on sends filterDirectDelivery 1,
                // and turning it off sends 0.
                if (mTvShowSelf.isSelected()) {
                    mTvShowSelf.setTextColor(Color.parseColor("#333333"));
                    mTvShowSelf.setSelected(false);
                    parmes.put("filterDirectDelivery", 0);
                } else {
                    mTvShowSelf.setTextColor(Color.parseColor("#e94746"));
                    mTvShowSelf.setSelected(true);
                    parmes.put("filterDirectDelivery", 1);

                }

                JSONObject trackProperties = new JSONObject();
                try {
                    trackProperties.put("内容", "显示自营");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击筛选", trackProperties);
                break;
        }
        // The map is sent once after the switch, so both filters share one dispatch path.
        ActivityManager.getInstance().sendMessage(TextSearchActivity.class, parmes);
    }
}
