/*
 * Shows one return order: its progress steps, codes, dates, delivery address, reason text and
 * pictures, refund method, remark and returned items. onCreate inflates the layout, binds the
 * views and sets up the three lists. The order code arrives through onReceiveBundle, which starts
 * a GetReturnService request and shows a waiting view. On success the listener stores the model in
 * returnOrderModel, and initData fills every section from it, ending with refreshSkuList, which
 * builds the item rows and sizes the list. Clicking the failed-status panel offers a phone call
 * after a CALL_PHONE check, and messages posted to handler with a picture path open a full-size
 * picture screen.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.OrderItemVOModel;
import com.ixvoro.android.dianjia.model.response.OrderReturnVOModel;
import com.ixvoro.android.dianjia.service.GetReturnService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 退货订单详情页面
 */
public class MyReturnOrderDetailActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    //退货状态展示图片
    private int[] state_img = {R.mipmap.my_return_order_detail_activity_mipmap_011c, R.mipmap.my_return_order_detail_activity_mipmap_011a, R.mipmap.my_return_order_detail_activity_mipmap_011f, R.mipmap.my_return_order_detail_activity_mipmap_0115, R.mipmap.my_return_order_detail_activity_mipmap_0117};
    /**
     * Five entries, parallel to state_img and to the five labels in state, so index i belongs to
     * step i. initData passes the three arrays to the adapter together.
     */
    private int[] state_no_img = {R.mipmap.my_return_order_detail_activity_mipmap_011d, R.mipmap.my_return_order_detail_activity_mipmap_011b, R.mipmap.my_return_order_detail_activity_mipmap_0120, R.mipmap.my_return_order_detail_activity_mipmap_0116, R.mipmap.my_return_order_detail_activity_mipmap_0118};
    //退货状态说明
    private String[] state = new String[]{"审核中", "审核通过", "待入库", "退款中", "退货完成"};
    /**
     * Two entries, parallel to fail_state, used with state_fail_no_img when the status is above 5.
     * Both image arrays hold the same two resources.
     */
    private int[] state_fail_img = {R.mipmap.my_return_order_detail_activity_mipmap_011c, R.mipmap.my_return_order_detail_activity_mipmap_0119};
    private int[] state_fail_no_img = {R.mipmap.my_return_order_detail_activity_mipmap_011c, R.mipmap.my_return_order_detail_activity_mipmap_0119};
    //退货状态说明
    private String[] fail_state = new String[]{"审核中", "审核未通过"};

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.rvStatus)
    RecyclerView rvStatus;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @Bind(R.id.tvCreateTime)
    TextView tvCreateTime;
    @Bind(R.id.tvOriginal)
    TextView tvOriginal;
    @Bind(R.id.tvReason)
    TextView tvReason;
    @Bind(R.id.tvDetailMsg)
    TextView tvDetailMsg;
    @Bind(R.id.rvPictures)
    RecyclerView rvPictures;
    @Bind(R.id.tvReceiver)
    TextView tvReceiver;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvReturnItem)
    TextView tvReturnItem;
    @Bind(R.id.tvAmount)
    TextView tvAmount;
    @Bind(R.id.linearStatusDetail)
    LinearLayout linearStatusDetail;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.linearReasonDetail)
    LinearLayout linearReasonDetail;
    @Bind(R.id.linearAmount)
    LinearLayout linearAmount;
    @Bind(R.id.linearReasonPic)
    LinearLayout linearReasonPic;

    @Bind(R.id.linearStatus)
    LinearLayout linearStatus;
    @Bind(R.id.linearStatusClose)
    LinearLayout linearStatusClose;
    @Bind(R.id.linearStatusFailed)
    LinearLayout linearStatusFailed;
    @Bind(R.id.linearBank)
    LinearLayout linearBank;
    @Bind(R.id.tvBankType)
    TextView tvBankType;
    @Bind(R.id.tvBankName)
    TextView tvBankName;
    @Bind(R.id.tvBankNum)
    TextView tvBankNum;
    @Bind(R.id.tvBankReceiver)
    TextView tvBankReceiver;
    @Bind(R.id.linearAlipay)
    LinearLayout linearAlipay;
    @Bind(R.id.tvAlipayType)
    TextView tvAlipayType;
    @Bind(R.id.tvAlipayNum)
    TextView tvAlipayNum;
    @Bind(R.id.tvAlipayName)
    TextView tvAlipayName;
    @Bind(R.id.linearBalance)
    LinearLayout linearBalance;

    @Bind(R.id.tvRemark)
    TextView tvRemark;
    @Bind(R.id.linearRemark)
    LinearLayout linearRemark;

    @Bind(R.id.tvModifyReason)
    TextView tvModifyReason;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.mScrollView)
    ScrollView mScrollView;

    /**
     * mAdapter drives the five-step progress strip and mFailAdapter the two-step failed strip.
     * initData creates a fresh one on each call and sets only one of them on rvStatus.
     */
    private MyOrderDetailGalleryAdapter mAdapter;
    private MyOrderDetailGalleryAdapter mFailAdapter;
    private MyOrderReturnPictureGalleryAdapter mPicAdapter;
    private String mOrderCode;
    /**
     * Set only by returnListener.onSuccess. initData returns early while it is null, and
     * refreshSkuList reads it without a null check, so it must be set before either runs.
     */
    private OrderReturnVOModel returnOrderModel;
    private List<String> mPaths;
    private NewMyOrderDetailAdapter detailAdapter;
    /**
     * Sum of returnItem.returnNum over the top-level entries of orderItem. initData resets it to 0
     * so a reload does not add to an earlier total, and bottomBarDiaplay shows it in tvCount.
     */
    private int mReturnTotal;
    /**
     * Displayed by getNetData and hidden by returnListener on both success and failure.
     */
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_return_order_detail_activity_layout_0093);
        // Binding must come after setContentView so the required views exist, and initView uses
        // them immediately. No data is loaded here; loading waits for onReceiveBundle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        waitingView = new WaitingView(this);

        // 导航栏，返回上一级页面
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {  //设置返回键的监听事件
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        // 设置图片列表的数据加载风格
        LinearLayoutManager linearPicLayoutManager = new LinearLayoutManager(this);
        linearPicLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPictures.setLayoutManager(linearPicLayoutManager);
        // Adds 7 dp to the left of every thumbnail except the first, so gaps fall only between
        // pictures.
        rvPictures.addItemDecoration(new SpaceItemDecoration(CommonTools.dpToPx(7)));

        // 设置状态列表的数据加载风格
        LinearLayoutManager linearStatusLayoutManager = new LinearLayoutManager(this);
        linearStatusLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStatus.setLayoutManager(linearStatusLayoutManager);

        // 设置商品项列表的数据加载风格
        LinearLayoutManager manager = new LinearLayoutManager(MyReturnOrderDetailActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        detailAdapter = new NewMyOrderDetailAdapter(this);
        detailAdapter.setFromType(3);
        recyclerView.setAdapter(detailAdapter);

        // A tap on the adapter's see-more row rebuilds the item list without the three-row limit.
        detailAdapter.setClickSeeMoreListener(new NewMyOrderDetailAdapter.ClickSeeMoreListener() {
            @Override
            public void click() {
                refreshSkuList(false);
            }
        });
        // The item list stays hidden until refreshSkuList has rows and has set its height.
        recyclerView.setVisibility(View.GONE);

    }

    /**
     * Copies returnOrderModel into every section. Status 5 shows the closed panel in place of
     * linearStatus. Any status above 5 shows the two-step failed strip and the clickable failed
     * panel. Statuses 0 to 4 show the five-step strip with progress status + 1; for status 2,
     * progress 3 is passed to the adapter and the strip scrolls to index 2.
     */
    private void initData() {
        if (returnOrderModel == null) return;

        // Reset before the loop below sums, so repeated loads do not accumulate.
        mReturnTotal = 0;
        //  0:审核中，1：审核通过，2：待入库，3：退款中，4：退货完成，5：关闭，6:未通过
        if (returnOrderModel.status > 4) {
            if (returnOrderModel.status == 5) {
                linearStatusClose.setVisibility(View.VISIBLE);
                linearStatus.setVisibility(View.GONE);
            } else {
                mFailAdapter = new MyOrderDetailGalleryAdapter(this, fail_state, state_fail_img, state_fail_no_img, 0);
                mFailAdapter.setProgress(returnOrderModel.status + 1);
                rvStatus.scrollToPosition(returnOrderModel.status);
                rvStatus.setAdapter(mFailAdapter);
                mFailAdapter.notifyDataSetChanged();
                linearStatusFailed.setVisibility(View.VISIBLE);
            }
        } else {
            mAdapter = new MyOrderDetailGalleryAdapter(this, state, state_img, state_no_img, 0);
            mAdapter.setProgress(returnOrderModel.status + 1);
            rvStatus.scrollToPosition(returnOrderModel.status);
            rvStatus.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // Only status 1 makes linearStatusDetail visible. initData never hides it, so in other
            // cases it keeps its layout default.
            if (returnOrderModel.status == 1) {
                linearStatusDetail.setVisibility(View.VISIBLE);
            }
        }
        tvOrderNumber.setText(returnOrderModel.returnCode);
        tvCreateTime.setText(TimeUtil.getTime(returnOrderModel.createTime, TimeUtil.DEFAULT_DATE_FORMAT));
        tvOriginal.setText(returnOrderModel.orderCode);
        // orderVO must be non-null here. The five address parts are appended with no separator, so
        // they appear as one continuous run of text.
        tvReceiver.setText(returnOrderModel.orderVO.receiver);
        StringBuilder addr = new StringBuilder();
        addr.append(returnOrderModel.orderVO.province);
        addr.append(returnOrderModel.orderVO.city);
        addr.append(returnOrderModel.orderVO.county);
        addr.append(returnOrderModel.orderVO.township);
        addr.append(returnOrderModel.orderVO.street);
        tvAddress.setText(addr);
        tvPhone.setText(returnOrderModel.orderVO.mobilePhone);

        // Must run before bottomBarDiaplay, which writes mReturnTotal into tvCount. Only top-level
        // entries are counted, so parts inside a package add nothing, and each entry needs a
        // non-null returnItem.
        for (OrderItemVOModel itemVO : returnOrderModel.orderItem) {
            mReturnTotal += itemVO.returnItem.returnNum;
        }

        tvReason.setText(returnOrderModel.reason);
        if (StringUtil.isEmpty(returnOrderModel.reasonDesc)) {
            linearReasonDetail.setVisibility(View.GONE);
        } else {
            tvDetailMsg.setText(returnOrderModel.reasonDesc);
            linearReasonDetail.setVisibility(View.VISIBLE);
        }

        // The picture section appears only when reasonImage holds at least one path. The adapter
        // receives handler, which is how a picture choice returns to this screen.
        mPaths = returnOrderModel.reasonImage;
        if (mPaths != null && mPaths.size() != 0) {
            linearReasonPic.setVisibility(View.VISIBLE);
            mPicAdapter = new MyOrderReturnPictureGalleryAdapter(this, mPaths, handler);
            rvPictures.setAdapter(mPicAdapter);
            mPicAdapter.notifyDataSetChanged();
        } else {
            //隐藏linearReasonPic
            linearReasonPic.setVisibility(View.GONE);
        }

        // The amount bar follows orderVO.orderReturn.status, not the returnOrderModel.status used
        // for the progress strip.
        bottomBarDiaplay(returnOrderModel.orderVO.orderReturn.status);

        //根据不同的返款方式，显示不同的支付方式信息
        switch (returnOrderModel.returnPayMentType) {
            // Type 3 shows the Alipay panel with account and real name, 4 shows the balance panel,
            // and 5 shows the bank panel with bank name, account and real name. Any other value
            // leaves all three panels as they were.
            case 3:
                linearBank.setVisibility(View.GONE);
                linearAlipay.setVisibility(View.VISIBLE);
                linearBalance.setVisibility(View.GONE);
                tvAlipayNum.setText(returnOrderModel.returnPayMentAccount);
                tvAlipayName.setText(returnOrderModel.returnRealName);
                break;
            case 4:
                linearBank.setVisibility(View.GONE);
                linearAlipay.setVisibility(View.GONE);
                linearBalance.setVisibility(View.VISIBLE);
                break;
            case 5:
                linearBank.setVisibility(View.VISIBLE);
                linearAlipay.setVisibility(View.GONE);
                linearBalance.setVisibility(View.GONE);
                tvBankName.setText(returnOrderModel.bankName);
                tvBankNum.setText(returnOrderModel.returnPayMentAccount);
                tvBankReceiver.setText(returnOrderModel.returnRealName);
                break;
        }

        // A remark is shown only after the return has left status 0 and reMark4User is non-empty;
        // otherwise the section is hidden.
        if (returnOrderModel.status > 0) {
            if (StringUtil.isEmpty(returnOrderModel.reMark4User)) {
                linearRemark.setVisibility(View.GONE);
            } else {
                linearRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(returnOrderModel.reMark4User);
            }
        } else {
            linearRemark.setVisibility(View.GONE);
        }

        // true limits the first build of the item list to three rows plus a see-more row.
        refreshSkuList(true);
    }

    /**
     * Statuses 0 to 3 show the amount bar with the amount due, 4 shows the amount actually
     * refunded, and 5 and 6 hide the bar; other values leave it unchanged. The count is updated
     * for every status. Only status 6 shows the button that leads to ModifyReturnReasonActivity.
     */
    private void bottomBarDiaplay(int status) {
        switch (status) {
            case 0:
            case 1:
            case 2:
            case 3:
                linearAmount.setVisibility(View.VISIBLE);
                tvReturnItem.setText("应退金额");
                tvAmount.setText(returnOrderModel.shouldReturnAmountStr);
                break;
            case 4:
                linearAmount.setVisibility(View.VISIBLE);
                tvReturnItem.setText("实退金额");
                tvAmount.setText(returnOrderModel.actualReturnAmountStr);
                break;
            case 5:
            case 6:
                linearAmount.setVisibility(View.GONE);
                break;
        }
        tvCount.setText(String.valueOf(mReturnTotal));
        if (status == 6) {
            tvModifyReason.setVisibility(View.VISIBLE);
        } else {
            tvModifyReason.setVisibility(View.GONE);
        }
    }

    /**
     * Success replaces returnOrderModel and refills the whole page. Failure only shows the message
     * as a toast, leaving any earlier data on screen.
     */
    GetReturnService.GetReturnListener returnListener = new GetReturnService.GetReturnListener() {
        @Override
        public void onSuccess(OrderReturnVOModel model) {
            waitingView.hide();
            returnOrderModel = model;
            initData();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    private void getNetData() {
        // Each call builds a new GetReturnService bound to returnListener and requests the return
        // order for mOrderCode.
        GetReturnService returnService = new GetReturnService(returnListener);
        returnService.sendRequest(mOrderCode);
        waitingView.display();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Without a bundle nothing is loaded. With one, the "orderCode" entry becomes mOrderCode,
        // which is also forwarded when the reason is modified.
        if (bundle != null) {
            mOrderCode = bundle.getString("orderCode");
            getNetData();
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back through ActivityManager, the same path the toolbar's navigation icon uses.
        ActivityManager.getInstance().back();
    }

    @OnClick({R.id.tvModifyReason, R.id.linearStatusFailed})
    public void onClick(View view) {
        // Shared handler for the two views the binder wires up, dispatched on view id.
        switch (view.getId()) {
            case R.id.linearStatusFailed:
            // From API 23 the CALL_PHONE permission is checked at run time. If it is missing, it
            // is requested with request code 3 and this click ends without the dialog, so the user
            // must tap again after granting it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
                if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MyReturnOrderDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 3);
                    return;
                }
            }

            // Confirming starts ACTION_CALL on the same number the dialog shows; cancelling does
            // nothing.
            AlertDialog dialog = new AlertDialog(MyReturnOrderDetailActivity.this, "400-000-0000", "取消", "拨打", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    Intent intentTel = new Intent(Intent.ACTION_CALL,Uri.parse("tel:400-000-0000"));
                    intentTel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentTel);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
                break;
            case R.id.tvModifyReason:
                // The order code is passed under the same "orderCode" key this screen reads in
                // onReceiveBundle.
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", mOrderCode);
                ActivityManager.getInstance().junmpTo(ModifyReturnReasonActivity.class, false, bundle);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 3 matches the CALL_PHONE request in onClick. A denial shows a toast asking
        // the user to change the permission in app settings, and a grant triggers nothing further.
        // Other codes go to the superclass.
        if(grantResults != null){
            switch (requestCode) {
                case 3:
                    if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        CommonTools.showToast("请到应用管理修改百世店加的打电话权限!");
                    }
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        }
    }

    /**
     * Flattens orderItem into adapter rows and sets the list height to fit them. An item with
     * isDonation 3 becomes a type 2 row followed by one type 3 row per entry in packageItems;
     * every other item becomes one type 6 row. itemType is written onto the model objects
     * themselves. The method returns with no change when orderItem is empty.
     */
    private void refreshSkuList(boolean summarize) {
        if (CommonTools.isListEmpty(returnOrderModel.orderItem)) return;

        List<OrderItemVOModel> listData = new ArrayList<>();
        List<OrderItemVOModel> listPart = new ArrayList<>();
        int size = returnOrderModel.orderItem.size();
        for (int i = 0; i < size; i++) {
            OrderItemVOModel orderItemVOModel = returnOrderModel.orderItem.get(i);
            if (orderItemVOModel.isDonation == 3) {
                orderItemVOModel.itemType = 2;
                listData.add(orderItemVOModel);
                for (OrderItemVOModel itemModel : orderItemVOModel.packageItems) {
                    itemModel.itemType = 3;
                    listData.add(itemModel);
                }
            } else {
                orderItemVOModel.itemType = 6;
                listData.add(orderItemVOModel);
            }
        }
        // With summarize set and more than three rows, only the first three rows plus a new type 4
        // row are shown, at 100 dp per real row plus 44 dp for the extra row. Example: one package
        // with three parts plus one plain item gives five rows. The first build shows four rows at
        // 300 dp + 44 dp, and the see-more tap rebuilds with summarize false at 500 dp.
        if (listData.size() > 3 && summarize) {
            //可折叠
            for (int i = 0; i < 3; i++) {
                listPart.add(listData.get(i));
            }
            OrderItemVOModel itemVO = new OrderItemVOModel();
            itemVO.itemType = 4;
            listPart.add(itemVO);

            ViewGroup.LayoutParams para = recyclerView.getLayoutParams();
            para.height = CommonTools.dpToPx((listPart.size() - 1) * 100) + CommonTools.dpToPx(44);
            recyclerView.setLayoutParams(para);
            detailAdapter.setList(listPart);
        } else {
            //全部展开
            ViewGroup.LayoutParams para = recyclerView.getLayoutParams();
            // Each row gets 100 dp, so a list of three or fewer rows is always shown in full at n
            // × 100 dp.
            para.height = CommonTools.dpToPx(listData.size() * 100);
            recyclerView.setLayoutParams(para);
            detailAdapter.setList(listData);
        }

        // Reveals the list that initView hid.
        if (recyclerView.getVisibility() != View.VISIBLE) recyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Adds space pixels to the left of every item except the one at position 0, so in a horizontal
     * list the gap falls only between neighbouring items.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //第一项左侧不留间距
            if (parent.getChildPosition(view) != 0) {
                outRect.left = space;
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {

    }


    /**
     * Holds the views of one returned-item row and is bound through its own ViewBinder. The row
     * layout must contain all nine ids, or binding fails.
     */
    public class ReturnSkuDetailViewHolder {
        @Bind(R.id.ivItemImage)
        ImageView ivItemImage;
        @Bind(R.id.tvItemSkuName)
        TextView tvItemSkuName;
        @Bind(R.id.tvItemSpecifications)
        TextView tvItemSpecifications;
        @Bind(R.id.tvItemReturnCount) // 退货数量
        TextView tvItemReturnCount;
        @Bind(R.id.tvItemReturnPrice) // 退货价格
        TextView tvItemReturnPrice;
        @Bind(R.id.tvItemActualAmount)
        TextView tvItemActualAmount;
        @Bind(R.id.vItemLine)
        View vItemLine;
        @Bind(R.id.tvExchange)
        TextView tvExchange;
        @Bind(R.id.tvGift)
        TextView tvGift;

    }

    /**
     * initData hands this handler to the picture adapter. A message with what 1 carries a picture
     * path in obj and opens MyOrderReturnBigPictureActivity with that path and canDelete set to
     * false. Other message codes are ignored.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String path = (String) msg.obj;
                    Bundle bundle = new Bundle();
                    bundle.putString("path", path);
                    bundle.putBoolean("canDelete", false);
                    ActivityManager.getInstance().junmpTo(MyOrderReturnBigPictureActivity.class, false, bundle);
                    break;
            }
        }

    };

}
