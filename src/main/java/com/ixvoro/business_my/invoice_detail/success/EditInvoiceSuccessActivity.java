/*
 * Shows the result page after invoice details are submitted. The page has a success icon, a
 * pending-review title, a tip whose phone-number segment can be tapped, and two buttons that leave
 * the page. Tapping the number opens showPhoneDialog. Confirming there checks CALL_PHONE on API 23
 * and later, requests it with code 3 if it is missing, and otherwise dials straight away.
 * onRequestPermissionsResult closes that loop: it reopens the dialog when the permission is
 * granted and shows a toast when it is denied.
 */
package com.ixvoro.business_my.invoice_detail.success;

import app.util.AppUtils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.ColorRes;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.msgbus.business.BaseResultPageActivity;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.ResultTextView;

@Route(path = "/my/invoice_detail/success")
public class EditInvoiceSuccessActivity extends BaseResultPageActivity<Object, EditInvoiceSuccessPresenter> {
    @Override
    protected EditInvoiceSuccessPresenter createPresenter() {
        return new EditInvoiceSuccessPresenter();
    }

    @Override
    public int getIvResult() {
        return DrawableResources2.invoice_success_icon;
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showTvResult("等待审核");
        // The last argument is passed as a separate segment after the message. The listener
        // ignores which segment text it receives and always opens the call dialog.
        showTvResultTip(getResources().getColor(ColorRes.blue), new ResultTextView.SegmentClickListener() {
            @Override
            public void onSegmentClick(String segment) {
                showPhoneDialog();
            }
        }, "您的发票信息维护申请已提交成功，\n请耐心等待客服审核，联系客服请拨打", "400-555-0100");

        showBtnLeft("查看发票信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unwinds the activity stack to the invoice-info route, then navigates to that
                // same route; both calls pass true.
                ActivityStack.getInstance().popToRoute("/my/account/invoice_info", true);
                ActivityStack.getInstance().navigateToRoute("/my/account/invoice_info", null, true);
            }
        });

        showBtnRight("返回首页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // SelectedTab 0 is handed to the main route so it opens on its first tab.
                bundle.putInt("SelectedTab",0);
                ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
            }
        });

        setPreferAction(0);
    }

    /**
     * Request code for CALL_PHONE; InvoiceCell passes the same value, 3, as a literal when it
     * requests the permission.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 3;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ( grantResults == null )
        {
            return;
        }

        // Only results for this request code with at least one entry are handled. A grant reopens
        // the dialog so the user confirms the call again. A denial shows a toast asking the user
        // to change the call permission in app management.
        if ( requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && grantResults.length >= 1 ){
            if (grantResults.length > 0&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPhoneDialog();
            }else {
                AppUtils.showBottomToast("请到应用管理修改易铺的打电话权限!");
            }
        }
    }

    private void showPhoneDialog(){
        final AlertDialog alertDialog = new AlertDialog(this,
                "400-555-0100", "取消","呼出", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Runtime permission checks apply from API 23 (M); below that, the call is placed
                // directly. When the permission is missing, returning after the request means no
                // call is made now, and the outcome arrives later in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if ( ContextCompat.checkSelfPermission(EditInvoiceSuccessActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(EditInvoiceSuccessActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                        return;
                    }
                }
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-555-0100"));
                // FLAG_ACTIVITY_NEW_TASK starts the call activity in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        alertDialog.show();
    }

    @Override
    public String getToolbarTitle() {
        return "提交发票信息";
    }

    @Override
    public boolean hasBackIv() {
        // Returning false leaves the toolbar without a back icon, so the two buttons are the
        // page's ways forward.
        return false;
    }

}
