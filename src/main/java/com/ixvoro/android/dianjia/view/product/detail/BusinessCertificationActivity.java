/*
 * Shows a supplier's certificate images in a paging viewer together with its name, phone number
 * and a fixed notice, and lets the user call that number. onCreate binds views and prepares the
 * waiting indicator and listeners; onReceiveBundle starts a request keyed by supplierCode, and the
 * listener fills the pager and texts when the result arrives. Tapping the phone number checks the
 * call permission on Android 6.0 and above, then asks for confirmation in a dialog before dialing.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.SupplierCertificateModel;
import com.ixvoro.android.dianjia.service.SupplierCertificateService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.DJViewPager;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家认证页
 */

public class BusinessCertificationActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.vp_certification_images)
    DJViewPager vpCertificationImages;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_titleText)
    TextView tvTitleText;
    @Bind(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @Bind(R.id.tv_supplier_tel)
    TextView tvSupplierTel;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.ll_supplier_info)
    LinearLayout llSupplierInfo;
    /**
     * listUrl and listName are filled in step, so the name at index i labels the image at index i.
     */
    private List<String> listUrl;
    private List<String> listName;
    /**
     * Last non-null result; onClick reads its phone number, so until a response arrives tapping
     * the phone text opens no dialog.
     */
    private SupplierCertificateModel supplierCertificateModel;
    private WaitingView waitingView;
    /**
     * Copied from the model when the dialog is built, so the dial action uses the same number the
     * dialog message shows.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_certification);
        ButterKnife.bind(BusinessCertificationActivity.this);
        initView();
    }

    private void initView() {
        // The waiting view must exist before onReceiveBundle calls display on it, so that method
        // has to run after onCreate.
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // Whatever name the pager reports becomes the toolbar title text.
        vpCertificationImages.setNameListner(new DJViewPager.SettingNameListener() {
            @Override
            public void setSettingName(String name) {
                tvTitleText.setText(name);
            }
        });
        tvSupplierTel.setOnClickListener(this);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Without a bundle or a supplierCode key, no request is sent and the waiting view never
        // appears.
        if (bundle != null) {
            if (bundle.containsKey("supplierCode")) {
                String supplierCode = bundle.getString("supplierCode");
                SupplierCertificateService service = new SupplierCertificateService(mSupplierListener);
                service.sendRequest(supplierCode);
                // The waiting view stays shown until the listener's onSuccess or onFail hides it.
                waitingView.display();
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> object) {

    }

    SupplierCertificateService.SupplierCertificateListener mSupplierListener = new SupplierCertificateService.SupplierCertificateListener() {
        @Override
        public void onSuccess(SupplierCertificateModel model) {
            if(model != null){
                supplierCertificateModel = model;
                listUrl = new ArrayList<String>();
                listName = new ArrayList<String>();
                // Each non-empty certificate adds its url and its fixed label together, in the
                // order businessLicense, accountOpeningLicense, taxCertificate,
                // productionCertificate; a model with only businessLicense and taxCertificate
                // yields two pages with the first and third labels.
                if (!StringUtil.isEmpty(model.businessLicense)) {
                    listUrl.add(model.businessLicense);
                    listName.add("营业执照");
                }
                if (!StringUtil.isEmpty(model.accountOpeningLicense)) {
                    listUrl.add(model.accountOpeningLicense);
                    listName.add("开户许可证");
                }
                if (!StringUtil.isEmpty(model.taxCertificate)) {
                    listUrl.add(model.taxCertificate);
                    listName.add("税务登记证");
                }
                if (!StringUtil.isEmpty(model.productionCertificate)) {
                    listUrl.add(model.productionCertificate);
                    listName.add("生产许可证");
                }
                // When no certificate is present the pager is left untouched and no names are set.
                if (listUrl != null && !listUrl.isEmpty()) {
                    vpCertificationImages.setInfo(listUrl, "");
                    vpCertificationImages.setRedrawCircles(true);
                }

                if (listName != null && !listName.isEmpty()) {
                    vpCertificationImages.setListName(listName);
                }
                // Name and phone come straight from the model; the notice text is the same for
                // every supplier.
                tvSupplierName.setText(model.supplierName);
                tvSupplierTel.setText(model.phoneNumber);
                tvIntroduce.setText("直配商品不支持全场促销活动，不支持优惠券抵用,不支持余额支付；商品由第三方供应商直接配送，不支持在线售后服务，任何问题，可联系第三方供应商客服电话进行咨询。");
            }
            // Runs for both null and non-null models, so a null model ends the wait without
            // filling any view.
            waitingView.hide();
        }

        @Override
        public void onFail(String errMessage) {
            // On failure the lists and model keep their previous values, and the error message is
            // shown as a toast.
            waitingView.hide();
            CommonTools.showToast(errMessage);
        }
    };

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_supplier_tel:
                //手机6.0动态获取打电话权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
                    if (checkResult != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 3);
                        break;
                    }
                }
                // If no model or no phone number has arrived yet, no dialog is shown.
                if (supplierCertificateModel == null || StringUtil.isEmpty(supplierCertificateModel.phoneNumber)) {
                    break;
                }
                phoneNumber = supplierCertificateModel.phoneNumber;
                AlertDialog callShopPhoneDialog = new AlertDialog(BusinessCertificationActivity.this, "联系商家" + phoneNumber, "取消", "拨打", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        // ACTION_CALL dials without further user input and needs the CALL_PHONE
                        // permission checked above.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                callShopPhoneDialog.show();
                break;
            default:
                break;
        }
    }
}
