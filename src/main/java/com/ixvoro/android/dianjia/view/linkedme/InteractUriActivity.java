/*
 * Forwards to the app's launch activity, then finishes itself once it resumes with the
 * brought-to-front flag. Before finishing it enables immediate LinkedME handling, but only if a
 * user with a non-empty token is logged in. onResume tests the flag on this activity's current
 * intent, which onNewIntent keeps up to date.
 */
package com.ixvoro.android.dianjia.view.linkedme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.microquation.linkedme.android.LinkedME;

public class InteractUriActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact_uri);

        //跳转到应用的启动Activity
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // setFlags replaces any flags the package manager set on the launch intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bitwise test is nonzero only when that flag bit is set; without it the activity
        // stays open.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {

            //判断是否已登录，未登录不做立即初始化操作
            if (Config.getInstance().getUserModel() != null) {
                if (!TextUtils.isEmpty(Config.getInstance().getUserModel().token)) {
                    LinkedME.getInstance().setImmediate(true);
                }
            }
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first intent and onResume would
        // test its flags.
        setIntent(intent);
    }
}
