/*
 * Activity with one search field. The search button trims the text, refuses an empty value with a
 * toast, and otherwise opens the results screen with the text under "key". A bundle carrying "key"
 * puts that text back in the field.
 */
package com.ixvoro.android.dianjia.view.life.express;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

/**
 * Search of the parcels by waybill number, phone or name ("key"); the results open in
 * ExSearchResultActivity.
 */
public class ExOrderSearchActivity extends BaseActivity {

    private EditText etKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_order_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        etKey = (EditText) findViewById(R.id.et_ex_order_search_key);
        findViewById(R.id.tv_ex_order_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a value made only of spaces counts as empty.
                String key = etKey.getText().toString().trim();
                if (StringUtil.isEmpty(key)) {
                    CommonTools.showToast("请输入查询内容");
                    return;
                }
                Bundle bundle = new Bundle();
                // The results screen reads the search text from this key.
                bundle.putString("key", key);
                ActivityManager.getInstance().junmpTo(ExSearchResultActivity.class, true, bundle);
            }
        });
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Only a bundle that has "key" changes the field; any other bundle leaves the typed text
        // as it is.
        if (bundle != null && bundle.containsKey("key")) {
            etKey.setText(bundle.getString("key"));
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
