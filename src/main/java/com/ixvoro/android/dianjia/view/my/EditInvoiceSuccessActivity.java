/*
 * Shows the screen after an invoice edit, with three tappable texts: details opens
 * InvoiceInfoDetailsActivity, home opens MainActivity on its first tab, and the tips text starts a
 * phone call to customer service. The call path checks the CALL_PHONE permission on Android 6.0
 * and later, asks for it when missing, and shows a confirm dialog once it is granted; confirming
 * dials the number directly. System back is ignored, so the screen is left through the two
 * navigation texts.
 */
package com.ixvoro.android.dianjia.view.my;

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

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;

import java.util.HashMap;

/**
 * Description : 修改发票成功
 */

public class EditInvoiceSuccessActivity extends BaseActivity implements View.OnClickListener {
    
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    @Bind(R.id.tv_see_details)
    TextView mTvSeeDetails;
    @Bind(R.id.tv_main)
    TextView mTvMain;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_invoice_success);
        ButterKnife.bind(this);
        // initViews needs the fields that bind fills, so it runs after binding.
        initViews();
    }
    
    private void initViews() {
        mTvSeeDetails.setOnClickListener(this);
        mTvMain.setOnClickListener(this);
        // All three views share this activity as their listener, and onClick tells them apart by
        // view id.
        mTvTips.setOnClickListener(this);
    }
    
    @Override
    public void onReceiveBundle(Bundle bundle) {
    
    }
    
    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
    
    }
    
    /**
     * Left empty, so the system back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_see_details://查看详情
                ActivityManager.getInstance().junmpTo(InvoiceInfoDetailsActivity.class, true, null);
                break;
            case R.id.tv_main://返回首页
                Bundle bundle = new Bundle();
                // Key "SelectedTab" with value 0 asks MainActivity for its first tab.
                bundle.putInt("SelectedTab", 0);
                ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
                break;
            case R.id.tv_tips://客服提醒
                callPhone();
                break;
            default:
                break;
        }
    }
    
    /**
     * 打电话
     */
    public void callPhone() {
        // Runtime permission checks exist only from API 23; below that CALL_PHONE is granted at
        // install, so the dialog is shown at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checked = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (checked != PackageManager.PERMISSION_GRANTED) {
                // Request code 3 must match the code checked in onRequestPermissionsResult, or the
                // answer is ignored.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 3);
            } else {
                showPhoneDialog();
            }
        } else {
            showPhoneDialog();
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, and empty results such as a cancelled request, are
        // ignored.
        if (grantResults == null || requestCode != 3
                || grantResults.length < 1) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPhoneDialog();
        } else {
            // On denial a toast tells the user to change the call permission in app settings.
            CommonTools.showToast("请到应用管理修改百世店加的打电话权限!");
        }
    }
    
    private void showPhoneDialog() {
        // The dialog shows the number with a cancel and a call button; cancel simply closes it.
        AlertDialog dialog = new AlertDialog(this, "400-000-0000", "取消", "呼出", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {
                // ACTION_CALL dials without a further step, which is why CALL_PHONE must be
                // granted before this point.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            
            @Override
            public void onCancel() {
            
            }
        });
        dialog.show();
    }
}
