/*
 * Barcode-scanning screen that turns each recognised code into a product search and lets the user
 * add results to the cart. The scanner base class hands a decoded string to handleScanResult,
 * which passes it to ScanPresenter; the presenter receives this activity through attachView and is
 * answered through the ScanView callbacks, which show products in a SkuPopupWindow, a no-product
 * dialog, tips, the cart count or the flash state. Scanning resumes through restartPreview(0) when
 * the result popup closes, when the no-product dialog is confirmed, or when keepScan is called.
 * The activity joins ActivityStack on creation, leaves it on destroy, and closes itself through
 * finishTop.
 */
package com.ixvoro.business_home.scan;

import app.cart.dispatch.CartRequest;
import app.cart.dispatch.RequestCallback;
import app.cart.ui.CartFullDialog;
import app.log.AppLogger;
import app.util.AppUtils;
import app.drawable2.Drawables;
import app.drawable2.LayoutRes2;
import io.reactivex.disposables.Disposable;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.Drawable2;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.multimedia.scan.AbsScanActivity;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;
import com.ixvoro.android.dianjia.R;

/**
 * 扫码搜索商品
 */
@Route(path = "/home/scan")
public class ScanSearchActivity extends AbsScanActivity implements ScanView {

    @BindView(R.id.activity_scan_search_iv_back)
    ImageView ivBack;
    @BindView(R.id.activity_scan_search_iv_light)
    ImageView ivLight;
    @BindView(R.id.activity_scan_search_cl_cart)
    ConstraintLayout clCart;
    @BindView(R.id.activity_scan_search_tv_amount)
    TextView tvAmount;
    @BindView(R.id.activity_scan_search_rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.activity_scan_search_iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_code_preview)
    ImageView ivCodePreview;

    /**
     * Created in onCreate; every click listener and scan callback dereferences it.
     */
    private ScanPresenter mPresenter;

    /**
     * Built in initView; stopCartAnim checks it for null, the other methods use it directly.
     */
    private SkuPopupWindow searchResultWindow;
    /**
     * Only the latest subscription from setDisposable is held; onDestroy disposes it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with removeActivity in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        // Fills the @BindView fields through ScanSearchActivity_ViewBinding; they are null before
        // this call.
        ButterKnife.bind(this);

        mPresenter = new ScanPresenter();
        // Attaching before initScanView means any callback made during initialisation already
        // reaches this activity.
        mPresenter.attachView(this);
        mPresenter.initScanView();

        AppLogger.logInfoWithTag("scan", "使用扫码功能");//$NON-NLS-1$
    }

    @Override
    public int getLayout() {
        return LayoutRes2.activity_scan_search;
    }

    @Override
    public String getDescription() {
        return "把商品条码放入框内,可自动搜索";//$NON-NLS-1$
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public RelativeLayout getRootView() {
        return rlRoot;
    }

    @Override
    public int getScanLaserDrawableId() {
        return Drawable2.qrcode_scan_line;
    }

    @Override
    public void handleScanResult(String resultText) {
        AppLogger.logInfoWithTag("scan", (Object) ("扫码识别的条码：" + resultText));//$NON-NLS-1$
        // The raw decoded text is passed on unchanged, with no trimming or empty check here.
        mPresenter.searchBarcode(resultText);
    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through ActivityStack, the same way onBackPressed does.
                ActivityStack.getInstance().finishTop();
            }
        });

        ivLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toggleLight();
            }
        });

        clCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cart page by route path, with null as the extras argument.
                ActivityStack.getInstance().navigateTo("/cart/framework/activity", null, true);
            }
        });

        searchResultWindow = new SkuPopupWindow(this, new RequestCallback() {
            @Override
            public void onRequestResult(CartRequest request) {
                // Every cart request built inside the popup is forwarded to the presenter.
                mPresenter.addToCart(request);
            }
        });
        searchResultWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Empties the popup's product list, then restarts the camera preview so the next
                // barcode can be read.
                searchResultWindow.clearSkus();
                restartPreview(0);
            }
        });

        // The flash icon starts as off; turnOnTheLight and turnOffTheLight switch it afterwards.
        ivLight.setImageResource(Drawables.icon_scan_light_off);
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLogger.logInfoWithTag("scan", "使用相册识别");//$NON-NLS-1$
                // Picking an image from the album goes through the storage permission check below.
                checkFilePermission();
            }
        });
    }

    @Override
    public void keepScan() {
        restartPreview(0);
    }

    @Override
    public void onBackPressed() {
        ActivityStack.getInstance().finishTop();
    }

    @Override
    public void popNoSkuHintDialog(String content1, String content2) {
        AlertDialog alertDialog = new AlertDialog(this, content1, "", "知道了", new AlertDialog.ConfirmListener() {//$NON-NLS-1$
            @Override
            public void onConfirm() {
                // Only the confirm path restarts the preview; onCancel does nothing.
                restartPreview(0);
            }

            @Override
            public void onCancel() {

            }
        });
        alertDialog.setOnDismissListener(new AlertDialog.AlertDialogDismissListener() {
            @Override
            public void onDismiss() {
                // On every dismissal, including after confirm, the dialog's getResult() value is
                // passed to the presenter.
                mPresenter.setNoSkuHintDismissed(alertDialog.getResult());
            }
        });
        // The title text argument is empty; content1 went into the constructor and content2
        // becomes the body.
        alertDialog.setTitleStyle("", "#E94746");//$NON-NLS-1$//$NON-NLS-2$
        alertDialog.setShowCancel(false);
        alertDialog.setContent(content2);
        alertDialog.show();
    }

    @Override
    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void setShowProcessing(boolean showProcessing) {
        setAbsShowProcessing(showProcessing);
    }

    @Override
    public void setSkuDatas(List<ProductResp> products) {
        // The popup is anchored to the root layout.
        searchResultWindow.showSkuPopup(rlRoot, products);
    }

    @Override
    public void showCartAmount(String content) {
        // TextUtils.isEmpty treats null and "" alike, so both hide the badge; "3" shows 3.
        if (TextUtils.isEmpty(content)) {
            tvAmount.setVisibility(View.GONE);
        } else {
            tvAmount.setText(content);
            tvAmount.setVisibility(View.VISIBLE);
        }
    }

    public void showCodePreview(Bitmap bm) {
        // A null bitmap leaves the previous preview image in place.
        if (bm != null) {
            ivCodePreview.setImageBitmap(bm);
        }
    }

    @Override
    public void showDlgTip(SpannableString ss) {
        AppUtils.showSpannableDialog(this, ss);
    }

    @Override
    public void showDlgTip(String content) {
        AppUtils.showAlertDialog(this, content);
    }

    public void stopCartAnim(ProductResp newSkuResp) {
        // Calls made before initView creates the popup are ignored.
        if (searchResultWindow == null) {
            return;
        }
        // Only appends newSkuResp to the popup's product list; no animation is started here.
        searchResultWindow.addSku(newSkuResp);
    }

    @Override
    public void surfaceRelease() {
        // Releasing the preview surface switches the flash off through the presenter.
        mPresenter.turnOffLight();
    }

    @Override
    public void toCart() {
        new CartFullDialog(this).show();
    }

    @Override
    public void turnOffTheLight() {
        // The icon is updated first, then the base class turnOff switches the torch.
        ivLight.setImageResource(Drawables.icon_scan_light_off);
        turnOff();
    }

    @Override
    public void turnOnTheLight() {
        ivLight.setImageResource(Drawables.icon_scan_light_on);
        turnOn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips a missing or already disposed subscription.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // The presenter drops the view only after the subscription is disposed.
        mPresenter.detachView();
        ActivityStack.getInstance().removeActivity(this);
    }

    // 从相册识别前先检查存储权限
    @PermissionRequired(
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
            rationales = 1006,
            rejects = 1007)
    private void checkFilePermission() {
        // Builds this call's join point from the static part prepared once in the static block,
        // with this activity as both this and target.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        // The aspect receives a closure holding the activity and the join point; the album pick in
        // checkFilePermission_aroundBody0 is reached only through it, so PermissionAspect decides
        // whether it runs.
        PermissionAspect.aspectOf().checkPermission(
                new CheckFilePermissionClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("ScanSearchActivity.java", ScanSearchActivity.class);
        // Describes checkFilePermission as a method execution with modifier flag 2 (private), no
        // parameters and a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkFilePermission", "com.ixvoro.business_home.scan.ScanSearchActivity", "", "", "",
                        "void"), 0);
    }

    /**
     * Holds the real work of checkFilePermission; being static, it takes the activity explicitly.
     */
    static final void checkFilePermission_aroundBody0(ScanSearchActivity activity, JoinPoint joinPoint) {
        activity.mPresenter.pickBarcodeFromPicture();
    }
}
