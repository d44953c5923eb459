/*
 * Shows a supplier's certificate images in a banner with one caption per page, plus the supplier's
 * name, phone number and a fixed notice text. The supplier code arrives in the bundle. The
 * presenter fetches the certificate data and calls initData, which builds two parallel lists:
 * image URLs and captions. The page listener reads the caption list by the same index. Tapping the
 * phone number goes through the permission-guarded checkPermission, which shows a confirm dialog.
 * Confirming asks the presenter to build a call intent, which it hands back through call.
 */
package com.ixvoro.business_home.detail.businesscertification;

import app.util.BannerImageLoader;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.SupplierCertificateResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by this route path. The incoming bundle has to carry supplierCode for any data to load.
 */
@Route(
        path = "/home/detail/businesscertification"
)
public class BusinessCertificationActivity extends AbstractView<BusinessCertificationView, BusinessCertificationPresenter> implements BusinessCertificationView {
    @BindView(ResourceIds.activity_business_certification_toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_business_certification_images)
    Banner banner;
    @BindView(ResourceIds.activity_business_certification_title_text)
    TextView tvTitleText;
    @BindView(ResourceIds.activity_business_certification_tv_supplier_name)
    TextView tvSupplierName;
    @BindView(ResourceIds.activity_business_certification_tv_supplier_tel)
    TextView tvSupplierTel;
    @BindView(ResourceIds.activity_business_certification_tv_introduce)
    TextView tvIntroduce;
    @BindView(ResourceIds.activity_business_certification_ll_supplier_info)
    LinearLayout llSupplierInfo;
    /**
     * listUrl and listName are parallel: entry i of each describes the same certificate. Both are
     * rebuilt from scratch on every initData call.
     */
    private List<String> listUrl;
    private List<String> listName;
    /**
     * Read by the phone click to get phoneNumber. It is null until initData runs, so taps before
     * data arrives do nothing.
     */
    private SupplierCertificateResp supplierCertificateModel;

    @Override
    protected void onMsgReceive(Bundle msgData) {
    }

    /**
     * With no bundle, or no supplierCode key, no request is made.
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {
        } else {
            if (bundle.containsKey("supplierCode")) {
                String supplierCode = bundle.getString("supplierCode");
                this.mPresenter.getSupplierCertification(supplierCode);
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes2.activity_business_certification);
        ButterKnife.bind(this);
        // The image loader is set here, before initData supplies images and calls start.
        this.banner.setImageLoader(new BannerImageLoader());
        this.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected position indexes listName directly, which relies on listName lining
                // up one to one with the banner's images.
                BusinessCertificationActivity.this.tvTitleText.setText((CharSequence) BusinessCertificationActivity.this.listName.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });
        this.tvSupplierTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against taps before initData has stored the model.
                if (BusinessCertificationActivity.this.supplierCertificateModel != null) {
                    BusinessCertificationActivity.this.checkPermission(BusinessCertificationActivity.this.supplierCertificateModel.phoneNumber);
                }
            }
        });
    }

    @Override
    public void initData(SupplierCertificateResp supplierCertificateModel) {
        this.supplierCertificateModel = supplierCertificateModel;
        this.listUrl = new ArrayList<>();
        this.listName = new ArrayList<>();
        // Each non-empty certificate URL adds one image and its caption at the same index. For
        // example, if only the business license and tax certificate are present, listUrl has two
        // entries and listName holds the first and third captions in that order.
        if (!TextUtils.isEmpty(supplierCertificateModel.businessLicense)) {
            this.listUrl.add(supplierCertificateModel.businessLicense);
            this.listName.add("营业执照");
        }

        if (!TextUtils.isEmpty(supplierCertificateModel.accountOpeningLicense)) {
            this.listUrl.add(supplierCertificateModel.accountOpeningLicense);
            this.listName.add("开户许可证");
        }

        if (!TextUtils.isEmpty(supplierCertificateModel.taxCertificate)) {
            this.listUrl.add(supplierCertificateModel.taxCertificate);
            this.listName.add("税务登记证");
        }

        if (!TextUtils.isEmpty(supplierCertificateModel.productionCertificate)) {
            this.listUrl.add(supplierCertificateModel.productionCertificate);
            this.listName.add("生产许可证");
        }

        // setImages is skipped when no certificate URL was present, but start below still runs.
        if (this.listUrl != null && !this.listUrl.isEmpty()) {
            this.banner.setImages(this.listUrl);
        }

        if (this.listName != null && !this.listName.isEmpty()) {
            // The first caption is set directly; the page listener covers the selections that
            // follow.
            this.tvTitleText.setText((CharSequence) this.listName.get(0));
        }

        this.banner.start();
        this.tvSupplierName.setText(supplierCertificateModel.supplierName);
        this.tvSupplierTel.setText(supplierCertificateModel.phoneNumber);
        // The same notice text is shown for every supplier, whatever data came back.
        this.tvIntroduce.setText("直配商品不支持全场促销活动，不支持优惠券抵用,不支持余额支付；商品由第三方供应商直接配送，不支持在线售后服务，任何问题，可联系第三方供应商客服电话进行咨询。");
    }

    @Override
    protected BusinessCertificationPresenter createPresenter() {
        return new BusinessCertificationPresenter();
    }

    /**
     * Starts the call intent the presenter built; the presenter reaches this method through
     * BusinessCertificationView.
     */
    @Override
    public void call(Intent call) {
        this.startActivity(call);
    }

    // Woven by the permission aspect: the dialog is only shown once CALL_PHONE is granted
    @PermissionRequired(
            permission = {"android.permission.CALL_PHONE"},
            rationales = {1004},
            rejects = {1005}
    )
    private void checkPermission(String number) {
        // This method only builds the join point from ajc$tjp_0, this and the number, and passes
        // them in a closure to PermissionAspect. The dialog itself is built in
        // checkPermission_aroundBody0.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, number);
        PermissionAspect.aspectOf().checkPermission(
                new CheckPermissionClosure(new Object[]{this, number, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static description of the checkPermission join point, set once in the static initializer
     * below.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("BusinessCertificationActivity.java", BusinessCertificationActivity.class);
        // Describes checkPermission, taking a String and returning void, as a method-execution
        // join point, matching the annotated method above.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkPermission", "com.ixvoro.business_home.detail.businesscertification.BusinessCertificationActivity", "java.lang.String", "", "",
                        "void"), 0);
    }

    /**
     * Builds the confirm dialog with the number appended to its title text. Confirming goes to
     * CallConfirmListener, whose cancel handler does nothing.
     */
    static final void checkPermission_aroundBody0(BusinessCertificationActivity activity, String number, JoinPoint joinPoint) {
        AlertDialog alertDialog = new AlertDialog(activity, "联系商家" + number, "取消", "拨打", new CallConfirmListener(activity, number));
        alertDialog.show();
    }
}
