/*
 * Screen for editing a return order's reason, description and photos, built on an MVP base where
 * this activity is the view and ModifyReturnReasonPresenter does the network work. onCreate binds
 * the views and then calls the presenter's init, which calls back initView to wire up the toolbar,
 * the list adapter and the submit button. An incoming bundle carrying orderCode starts a review
 * fetch, and the result arrives in display. A message bundle carrying reason updates the selected
 * reason. The getters at the end let the presenter read the images and description held by the
 * adapter when it builds the submit request.
 */
package com.ixvoro.business_my.order.returns.modify;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ReturnOrderReviewResp;
import com.ixvoro.reslibrary.widget.SelectPictureDialog;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@Route(path = "/my/return/modify")
public class ModifyReturnReasonActivity extends AbstractView<ModifyReturnView, ModifyReturnReasonPresenter> implements ModifyReturnView {

    @BindView(BusinessMyViewIds.activity_modify_return_reason_rv)
    RecyclerView rv;
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_modify_return_reason_tv_submit)
    TextView tvSubmit;

    /**
     * Holds all editable state of the screen, including the rows, the description text and the
     * picture picker. It is created in initView, so every method that uses it needs initView to
     * have run first.
     */
    private ModifyReturnReasonAdapter mAdapter;

    @Override
    protected ModifyReturnReasonPresenter createPresenter() {
        return new ModifyReturnReasonPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_modify_return_reason);
        // Binding must come before init, because init calls initView, which uses toolbar, rv and
        // tvSubmit.
        ButterKnife.bind(this);
        mPresenter.init();
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });
        toolbar.setTitle("修改退货原因");
        mAdapter = new ModifyReturnReasonAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rv.setAdapter(mAdapter);
        // The picture picker's add button leads here and shows a dialog. Each choice in the dialog
        // goes through a permission-annotated method rather than opening a picker directly.
        mAdapter.setOnAdapterModifyListener(new ModifyReturnReasonAdapter.OnModifyListener() {
            @Override
            public void onPictureSelect() {
                new SelectPictureDialog(ModifyReturnReasonActivity.this,new SelectPictureDialog.PickerListener() {
                    @Override
                    public void onCamera() {
                        checkFilePermission();
                    }

                    @Override
                    public void onPicture() {
                        checkCameraPermission();
                    }
                }).show();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button acts only while it is selected. display selects it once the loaded
                // review has a non-empty reason text, so a tap before that does nothing.
                if(tvSubmit.isSelected()){
                    mPresenter.submit();
                }
            }
        });
    }

    /**
     * Annotated as needing write-storage permission. The body builds an AspectJ join point for
     * this method and passes it, wrapped in a closure with this activity, to
     * PermissionAspect.checkPermission.
     */
    @PermissionRequired(permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
            rationales = 1006,
            rejects = 1007)
    private void checkFilePermission() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        PermissionAspect.aspectOf().checkPermission(
                new FilePermissionClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static description of the checkFilePermission join point. It is created once when the class
     * loads and reused to build the join point on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        Factory factory = new Factory("ModifyReturnReasonActivity.java", ModifyReturnReasonActivity.class);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkFilePermission", "com.ixvoro.business_my.order.returns.modify.ModifyReturnReasonActivity", "", "", "",
                        "void"), 0);
    }

    /**
     * The work guarded by checkFilePermission, which opens the gallery through the adapter. It
     * needs the adapter's picture row to have been bound, because openGallery uses the holder
     * stored at bind time.
     */
    static final void checkFilePermission_aroundBody2(ModifyReturnReasonActivity activity, JoinPoint joinPoint) {
        activity.mAdapter.openGallery();
    }

    /**
     * Same pattern as checkFilePermission, but for camera permission and its own static join-point
     * part.
     */
    @PermissionRequired(permission = Manifest.permission.CAMERA,
            rationales = 1008,
            rejects = 1009)
    private void checkCameraPermission() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect.aspectOf().checkPermission(
                new CameraPermissionClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static description of the checkCameraPermission join point, built once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("ModifyReturnReasonActivity.java", ModifyReturnReasonActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkCameraPermission", "com.ixvoro.business_my.order.returns.modify.ModifyReturnReasonActivity", "", "", "",
                        "void"), 0);
    }

    /**
     * The work guarded by checkCameraPermission, which opens the camera through the adapter's
     * bound picture row.
     */
    static final void checkCameraPermission_aroundBody0(ModifyReturnReasonActivity activity, JoinPoint joinPoint) {
        activity.mAdapter.openCamera();
    }


    @Override
    public void display(ReturnOrderReviewResp  resp) {
        // Submit is enabled only when the review already names a reason. TextUtils.isEmpty treats
        // null and "" alike, so either one leaves the button inert.
        tvSubmit.setSelected(!TextUtils.isEmpty(resp.reasonStr));
        mAdapter.addReview(resp);
    }

    @Override
    public void updateReasonStr(String reason) {
        // The argument is the raw reason JSON. The adapter parses it itself and rewrites the
        // reason on its entries.
        mAdapter.updateReason(reason);
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A bundle without orderCode is ignored, so no review loads and the list stays empty.
        if(bundle == null) return;
        if(bundle.containsKey("orderCode")){
            mPresenter.getReview(bundle.getString("orderCode"));
        }
    }

    @Override
    protected void onMsgReceive(Bundle msg) {
        if(msg == null) return;
        // Only the reason key is handled. The presenter stores the parsed reason id in its request
        // and then passes the same JSON back through updateReasonStr.
        if(msg.containsKey("reason")){
            mPresenter.updateReason(msg.getString("reason"));
        }
    }

    /**
     * These three getters read straight from the adapter. The two image getters need the picture
     * row to be bound, and getReasonDesc is null until the description field's text watcher has
     * fired.
     */
    @Override
    public List<String> getLocalImgs() {
        return mAdapter.getLocalImgs();
    }

    @Override
    public List<String> getOnlineImgs() {
        return mAdapter.getOnlineImgs();
    }

    @Override
    public String getReasonDesc() {
        return mAdapter.getReasonDesc();
    }
}
