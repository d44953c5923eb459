/*
 * Final registration screen with two actions: a phone text that places a call, and a finish text
 * that returns to LoginActivity. On Android M and later the call needs the CALL_PHONE runtime
 * permission. If that permission is not granted, the tap requests it under code 3 and stops there.
 * The permission callback only reports a denial, so after granting the user taps again to call.
 * Pressing back acts like finish.
 */
package com.ixvoro.android.dianjia.view.user.register;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.user.login.LoginActivity;

import java.util.HashMap;

public class RegisterThirdActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback{

    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.finish)
    TextView finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_page_third);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        // Passes an empty refreshPhone value on to LoginActivity, the same bundle that the finish
        // click builds.
        bundle.putString("refreshPhone", "");
        ActivityManager.getInstance().junmpTo(LoginActivity.class, true, bundle);
    }

    private void initView(){
        phone.setOnClickListener(onClickListener);
        finish.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.phone:
                    // Below M the permission is granted at install time, so the check is skipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        int permissionCheck = ContextCompat.checkSelfPermission(RegisterThirdActivity.this,
                                Manifest.permission.CALL_PHONE);
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(RegisterThirdActivity.this,
                                    new String[]{Manifest.permission.CALL_PHONE}, 3);
                            return;
                        }
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-555-0100"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case R.id.finish:
                    Bundle bundle = new Bundle();
                    bundle.putString("refreshPhone", "");
                    ActivityManager.getInstance().junmpTo(LoginActivity.class, true, bundle);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // With null results there is nothing to inspect, so the callback ends here.
        if (grantResults == null) {
            return;
        }
        switch (requestCode) {
            case 3:
                // An empty result array shows nothing; only an explicit denial shows the toast
                // that points to the app's settings.
                if (grantResults.length > 0
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("请到应用管理修改示例应用的打电话权限!");
                }
                break;
            default:
                // Codes other than 3 go to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }
    }

}
