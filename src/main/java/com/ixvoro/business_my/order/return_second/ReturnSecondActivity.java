/*
 * Drives the second step of a return request. It reads the source page, package, order and item
 * data from the launch bundle, asks the presenter to build the list rows, and shows the return
 * count, the amount and a tip that depends on whether a reason is chosen. A reason picked on
 * another page comes back through onMsgReceive, which updates mReasonId, the confirm button and
 * the presenter. Confirm passes mReasonId to the presenter, and a confirm in the dialog it may
 * show submits packageList. Picture choice runs through two permission-guarded methods routed via
 * PermissionAspect.
 */
package com.ixvoro.business_my.order.return_second;

import app.util.AppUtils;
import app.util.GsonUtils;

import android.Manifest;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ixvoro.reslibrary.req.ReturnSkuReq;
import com.ixvoro.reslibrary.resp.OrderDetailResp;
import com.ixvoro.reslibrary.resp.OrderDetailSkuResp;
import com.ixvoro.reslibrary.resp.ReturnReasonResp;
import com.ixvoro.reslibrary.resp.ReturnSecondResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.SelectPictureDialog;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@Route(path = "/my/order/return_second")
public class ReturnSecondActivity extends AbstractView<ReturnSecondView, ReturnSecondPresenter> implements ReturnSecondView {

    @BindView(BusinessMyViewIds.activity_return_second_tip_layout)
    LinearLayout mLayout;
    @BindView(BusinessMyViewIds.activity_return_second_tv_count)
    TextView mTvCount;
    @BindView(BusinessMyViewIds.activity_return_second_tv_confirm)
    TextView mTvConfirm;
    @BindView(BusinessMyViewIds.activity_return_second_tv_tips)
    TextView mTvTips;
    @BindView(BusinessMyViewIds.activity_return_second_recyclerview)
    RecyclerView recyclerView;
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;

    /**
     * Created in initView; initData dereferences it, so rows can only be built after initView has
     * run.
     */
    private ReturnSecondAdapter mAdapter;

    // 选中的退货原因id
    private int mReasonId = -1;
    /**
     * Text of the chosen reason; set to empty when a message brings back id -1, and handed to the
     * presenter with listData.
     */
    private String mReason;
    private String mReasonDetail;

    /**
     * Parsed from the "OrderDetailResp" bundle string and passed to both initData and onSure; it
     * stays null if parsing throws.
     */
    private OrderDetailResp orderDetailResp;

    // 退货商品列表
    private List<OrderDetailSkuResp> orderItemList;

    // 退货提交的请求信息
    private List<ReturnSkuReq> packageList;

    // 调起原因选择页的位置
    private int reasonPosition;
    // 来源页面
    private String fromWhere;

    // 商品列表
    private List<ReturnSecondResp> listData;

    // 退货数量
    private int returnCount;

    // 退货金额
    private String returnAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which uses toolbar, mTvConfirm and recyclerView right
        // away.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_return_second);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected ReturnSecondPresenter createPresenter() {
        return new ReturnSecondPresenter();
    }

    /**
     * 读取页面参数：来源页面、退货包裹、订单详情、子订单列表和退货金额，并初始化列表数据
     */
    @Override
    protected void onBundleReceive(Bundle data) {
        // A null bundle leaves every field at its default, so no rows are built.
        if (data == null) {
            return;
        }
        if (data.containsKey("fromWhere")) {
            fromWhere = data.getString("fromWhere");
        }
        //解析退货提交的包裹信息
        if (data.containsKey("packageItems")) {
            String packageItems = data.getString("packageItems");
            // A parse failure is swallowed, leaving packageList null for the later onSure call.
            try {
                packageList = GsonUtils.parseList(packageItems, ReturnSkuReq.class);
            } catch (Exception e) {

            }
        }

        // All five steps share one try, so if any of them throws, including initData, the
        // remaining steps are skipped without notice.
        try {
            String jsonOrderModel = data.getString("OrderDetailResp");
            orderDetailResp = GsonUtils.fromJson(jsonOrderModel, OrderDetailResp.class);
            String jsonOrderItems = data.getString("orderItemList");
            orderItemList = GsonUtils.parseList(jsonOrderItems, OrderDetailSkuResp.class);
            returnAmount = data.getString("orderAmount");
            //构建列表数据
            initData(true);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onMsgReceive(@NonNull Bundle data) {
        // Messages without a "reason" key are ignored.
        if (data.containsKey("reason")) {
            ReturnReasonResp reason = GsonUtils.fromJson(data.getString("reason"), ReturnReasonResp.class);
            // A null parse keeps the earlier id and text, so the branch below reflects the
            // previous choice.
            if (reason != null) {
                mReasonId = reason.reason;
                mReason = reason.reasonStr;
            }
            // -1 is the initial "no reason" value. Example: a returned id of 3 selects the confirm
            // button and shows the pickup tip, while -1 clears mReason and deselects it.
            if (mReasonId != -1) {
                mTvConfirm.setSelected(true);
                mTvTips.setText("提交审核通过后，会有司机上门取货，请耐心等待");
            } else {
                mReason = "";
                mTvConfirm.setSelected(false);
                mTvTips.setText("提交退货申请前请选择退货原因");
            }
            // Runs whether or not parsing succeeded, so the presenter always gets the current rows
            // and reason text.
            mPresenter.onModifyReturnReason(listData, mReason);
        }
    }



    /**
     * 根据订单数据构建列表，并刷新提示文案和退货数量
     */
    private void initData(boolean isFirst) {
        // isFirst is true only from onBundleReceive and false from the see-more click. listData is
        // replaced as a whole, and the tip then follows mReasonId as in onMsgReceive.
        listData = mPresenter.initData(isFirst, orderDetailResp, orderItemList);
        mAdapter.setItems(listData);
        if (mReasonId < 0) {
            mTvTips.setText("提交退货申请前请选择退货原因");
        } else {
            mTvTips.setText("提交审核通过后，会有司机上门取货，请耐心等待");
        }
        // The count comes from orderItemList. The amount is the bundle string as given and is not
        // recomputed.
        returnCount = mPresenter.calculateReturnCount(orderItemList);
        mTvCount.setText(mPresenter.makeCountText(returnCount, returnAmount));
    }

    @Override
    public void showDlgTip(String msg) {
        AppUtils.showAlertDialog(this, msg);
    }

    @Override
    public void showDialog(
            @NonNull SpannableString orderNo,
            @NonNull String orderTotalAmount,
            @NonNull String content) {
        // Cancel does nothing; only confirm submits.
        new AlertDialog(this, orderNo, orderTotalAmount, content, new AlertDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // orderDetailResp and packageList may be null here if their bundle parsing failed.
                mPresenter.onSure(orderDetailResp, packageList, fromWhere);
            }
        }).show();
    }

    public void initView() {
        toolbar.setTitle("提交退货申请");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the page is left to the presenter instead of finishing here.
                mPresenter.onDestroyPage();
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current id, which is -1 while no reason is chosen; the presenter
                // decides what follows.
                mPresenter.onConfirm(mReasonId);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ReturnSecondAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // The see-more click rebuilds every row with isFirst false.
        mAdapter.setSeeMoreListener(new ReturnSecondAdapter.SeeMoreListener() {
            @Override
            public void onSeeMoreClick() {
                initData(false);
            }
        });

        mAdapter.setReasonInputListener(new ReturnSecondAdapter.ReasonInputListener() {
            @Override
            public void onReasonTextChanged(String text) {
                // Only the latest text is kept. getReasonDetail returns null until the field
                // first changes.
                mReasonDetail = text;
            }
        });

        mAdapter.setReasonSelectListener(new ReturnSecondAdapter.ReasonSelectListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Kept so that notifyDataSetChanged later redraws this row.
                reasonPosition = position;
                // 跳转到退货原因选择页面
                Bundle bundle = new Bundle();
                // The current id is passed so the reason page can mark it; it is -1 when none is
                // chosen.
                bundle.putInt("selectedIndex", mReasonId);
                ActivityStack.getInstance().navigateToRoute("/my/return/modify/reasonList", bundle, false);
            }
        });

        mAdapter.setOnAdapterChooseImgListener(new ReturnSecondAdapter.ChooseImgListener() {
            @Override
            public void onChooseImgClick() {
                // Neither picker option touches the adapter directly; each goes through one of the
                // permission-guarded methods below.
                SelectPictureDialog dialog = new SelectPictureDialog(ReturnSecondActivity.this, new SelectPictureDialog.PickerListener() {
                    @Override
                    public void onCamera() {
                        checkFilePermission();
                    }

                    @Override
                    public void onPicture() {
                        checkCameraPermission();
                    }
                });
                dialog.show();
            }
        });
    }

    //处理权限
    @PermissionRequired(
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
            rationales = 1006,
            rejects = 1007
    )
    private void checkFilePermission() {
        // Builds a join point for this call and hands it, wrapped in an invoker, to
        // PermissionAspect.checkPermission. The real work sits in checkFilePermission_aroundBody0,
        // which runs only if the aspect lets the call proceed.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect.aspectOf().checkPermission(
                new CheckFilePermissionInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static description of checkFilePermission, built once in the static block below and reused
     * by every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("ReturnSecondActivity.java", ReturnSecondActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkFilePermission", "com.ixvoro.business_my.order.return_second.ReturnSecondActivity", "", "", "",
                        "void"), 0);
    }

    /**
     * Body guarded by the storage permission: it resets the adapter's pictures.
     */
    static final void checkFilePermission_aroundBody0(ReturnSecondActivity activity, JoinPoint joinPoint) {
        activity.mAdapter.resetPictures();
    }

    @PermissionRequired(
            permission = Manifest.permission.CAMERA,
            rationales = 1008,
            rejects = 1009
    )
    private void checkCameraPermission() {
        // Same pattern as checkFilePermission, with the camera permission and ajc$tjp_1.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        PermissionAspect.aspectOf().checkPermission(
                new CheckCameraPermissionInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        Factory factory = new Factory("ReturnSecondActivity.java", ReturnSecondActivity.class);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkCameraPermission", "com.ixvoro.business_my.order.return_second.ReturnSecondActivity", "", "", "",
                        "void"), 0);
    }

    /**
     * Body guarded by the camera permission: it asks the adapter to load pictures.
     */
    static final void checkCameraPermission_aroundBody2(ReturnSecondActivity activity, JoinPoint joinPoint) {
        activity.mAdapter.loadPictures();
    }

    /**
     * 映射mAdapter上面的输入信息
     */
    @Override
    public List<String> getOnlineImgs() {
        // Returns null while the adapter has not been created yet.
        return mAdapter != null ? mAdapter.getOnlineImageUrls() : null;
    }

    @Override
    public List<String> getLocalImgs() {
        return mAdapter != null ? mAdapter.getLocalImageUrls() : null;
    }

    @Override
    public String getReasonDetail() {
        return mReasonDetail;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only the row at reasonPosition is redrawn, not the whole list. It stays 0 until a reason
        // row is clicked.
        mAdapter.notifyItemChanged(reasonPosition);
    }
}
