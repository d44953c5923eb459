/*
 * Shows the last screen of an order return and offers three actions: phoning the service line,
 * going to the main screen with tab 0, or opening the return's detail. The order code arrives
 * through onReceiveBundle and is passed on to the detail screen. On Android M and later, calling
 * needs the CALL_PHONE permission at runtime. When it is missing, the screen requests it with code
 * 3, and onRequestPermissionsResult answers a denial with a toast.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;

import java.util.HashMap;

public class MyOrderReturnThirdActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_make_call)
    TextView tvMakeCall;
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.btn_check_return)
    TextView btnCheckReturn;
    /**
     * Stays null until onReceiveBundle delivers a bundle. If the key is absent, Bundle.getString
     * also leaves it null, and the detail screen then receives null.
     */
    private String mOrderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return_third);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through ActivityManager, the same route onBackPressed takes.
                ActivityManager.getInstance().back();
            }
        });
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if(bundle == null){
            return;
        }
        mOrderCode = bundle.getString("orderCode");
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @OnClick({R.id.tv_make_call, R.id.btn_back, R.id.btn_check_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_make_call:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int callPhone = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
                    // Without the grant, the request is made and the tap ends, so the user must
                    // tap again once the permission is granted.
                    if (callPhone != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 3);
                        return;
                    }
                }
                // The dialog asks for confirmation first. Only onSure places the call, and
                // cancelling does nothing.
                AlertDialog callDialog = new AlertDialog(MyOrderReturnThirdActivity.this, "400-555-0100",
                        "取消", "拨打", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        // ACTION_CALL dials immediately instead of opening the dialer, which is
                        // why CALL_PHONE is checked before the dialog.
                        Intent intent = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + "400-555-0100"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                callDialog.show();
                break;
            case R.id.btn_back:
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedTab", 0);
                ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
                break;
            case R.id.btn_check_return:
                Bundle returnDetailExtras = new Bundle();
                returnDetailExtras.putString("orderCode", mOrderCode);
                // Called before the jump, so finishToActivity acts only on screens already open
                // and not on the new detail screen.
                ActivityManager.getInstance().finishToActivity(MainActivity.class);
                ActivityManager.getInstance().junmpTo(MyReturnOrderDetailActivity.class, false, returnDetailExtras);
                break;
            default:
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Guarded against null even though the parameter is annotated NonNull.
        if (grantResults == null) {
            return;
        }
        switch (requestCode) {
            // Code 3 matches the call request above. An empty result array, which Android delivers
            // when the request is interrupted, is ignored.
            case 3:
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        CommonTools.showToast("请到应用管理修改示例应用的打电话权限!");
                    }
                }
                break;
            default:
                // Other request codes are passed to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
