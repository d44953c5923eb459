/*
 * Loads one laundry order by the id received in a bundle, renders it, and lets the user open the
 * scanner to bind or edit seal codes. Control runs from onReceiveBundle to getNetData to
 * getDetailListener.onSuccess, which stores detailModel and calls initData to fill the views. A
 * HashMap event carrying a "ylxDetail" list is sent to the server through EditYlxBindCodeService,
 * and bindListener posts the outcome back on EventBus. A "ylxRefresh" event reloads the order.
 * detailModel is the shared state: onClick reads it and expects a load to have finished, and the
 * event handler copies the order's identifying fields from it.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.EditYlxBindCodeRequestModel;
import com.ixvoro.android.dianjia.model.response.ClothDetailModel;
import com.ixvoro.android.dianjia.model.response.EditYlxBindCodeModel;
import com.ixvoro.android.dianjia.model.response.YlxOrderDetailModel;
import com.ixvoro.android.dianjia.service.EditYlxBindCodeService;
import com.ixvoro.android.dianjia.service.YlxGetOrderDetailService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.google.zxing.client.android.CaptureYlxActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 洗衣订单详情
 * 展示订单信息、衣物列表和已绑定的封签码,并可扫码绑定或修改封签码
 */
public class YlxOrderDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_bind_layout)
    LinearLayout mLlBindLayout; //带编辑的绑定标签信息区域
    @Bind(R.id.ll_bind_codes)
    LinearLayout mLlBindCodes; //已绑定的标签信息区域
    @Bind(R.id.tv_bind_code)
    TextView mTvBindCode;
    @Bind(R.id.tv_edit_code)
    TextView mTvEditCode;
    @Bind(R.id.tv_cloth_status)
    TextView mTvClothStatus;
    @Bind(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_pay_way)
    TextView mTvPayWay;
    @Bind(R.id.tv_order_time)
    TextView mTvOrderTime;
    @Bind(R.id.tv_pay_amount)
    TextView mTvPayAmount;
    @Bind(R.id.tv_order_code)
    TextView mTvOrderCode;
    @Bind(R.id.iv_bind_help)
    ImageView mIvBindHelp;
    @Bind(R.id.cloth_list_layout)
    LinearLayout mClothListLayout;
    @Bind(R.id.tv_reward_amount)
    TextView mTvRewardAmount;

    @Bind(R.id.tv_cloth_num)
    TextView mTvClothNum;
    @Bind(R.id.v_code_no_divider)
    View mVCodeNoDivider;

    /**
     * Null until the first successful load, and replaced on every later one.
     */
    private YlxOrderDetailModel detailModel;

    /**
     * Stays 0 until a bundle arrives.
     */
    private int orderId;

    /**
     * Shown when a detail request is sent and hidden in both detail listener paths.
     */
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ylx_order_detail_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Registered here, from onCreate, and unregistered only in onDestroy, so events reach this
        // screen for its whole lifetime, including while it is in the background.
        EventBus.getDefault().register(this);
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    /**
     * Each call builds a new service bound to getDetailListener. A "ylxRefresh" event calls this
     * again, which redraws the screen through initData.
     */
    private void getNetData() {
        YlxGetOrderDetailService getDetailService = new YlxGetOrderDetailService(getDetailListener);
        getDetailService.sendRequest(orderId);
        waitingView.display();
    }

    /**
     * Requires detailModel to be non-null; only onSuccess calls this, and it does so after the
     * null check.
     */
    private void initData() {
        mTvOrderCode.setText(String.valueOf(detailModel.guid));
        // When a name is present it is joined to the amount with no separator, so a name "A" and
        // an amount "10" show as "A10".
        if (StringUtil.isEmpty(detailModel.giveStatusName)) {
            mTvRewardAmount.setText(detailModel.amount); //赠送红包名称和金额
        } else {
            mTvRewardAmount.setText(detailModel.giveStatusName + detailModel.amount);
        }

        if (detailModel.giveStatus == 2) { //红包状态为2时红色显示
            mTvRewardAmount.setTextColor(Color.parseColor("#e94746"));
        } else {
            mTvRewardAmount.setTextColor(Color.parseColor("#333333"));
        }
        mTvClothStatus.setText(detailModel.orderStatusName); //订单状态
        // Empty names and phone numbers are shown as blank text instead of being passed through.
        if (StringUtil.isEmpty(detailModel.memberName)) {
            mTvName.setText("");
        } else
            mTvName.setText(detailModel.memberName);
        if (StringUtil.isEmpty(detailModel.memberMobile)) {
            mTvPhone.setText("");
        } else
            mTvPhone.setText(detailModel.memberMobile);
        mTvPayWay.setText(detailModel.payMethodName);
        mTvOrderStatus.setText(detailModel.payStatusName);
        // Both the payment status and the amount switch color together, based only on whether
        // payStatus is 0.
        if (detailModel.payStatus == 0) { //付款状态字体颜色不同
            mTvOrderStatus.setTextColor(Color.parseColor("#e94746"));
            mTvPayAmount.setTextColor(Color.parseColor("#e94746"));
        } else {
            mTvOrderStatus.setTextColor(Color.parseColor("#333333"));
            mTvPayAmount.setTextColor(Color.parseColor("#333333"));
        }

        // Both timestamps are formatted with the date-only pattern and compared as strings. An
        // order from the current date gets "今天 " plus the time-only pattern; any other date gets
        // the full default pattern.
        String today = TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE);
        String time = TimeUtil.getTime(detailModel.orderTime, TimeUtil.DATE_FORMAT_DATE);
        if (today.equals(time)) {
            mTvOrderTime.setText("今天 " + TimeUtil.getTime(detailModel.orderTime,
                    TimeUtil.DATE_FORMAT_TIME)); //同一天只显示时分
        } else {
            mTvOrderTime.setText(TimeUtil.getTime(detailModel.orderTime,
                    TimeUtil.DEFAULT_DATE_FORMAT));
        }
        mTvPayAmount.setText(detailModel.payPrice);
        // Stays 0 when clothingDetail is null, so the count then shows "0".
        int totalSize = 0;
        if (detailModel.clothingDetail != null) {
            // Old rows are cleared so that a reload does not append a second copy of the list.
            mClothListLayout.removeAllViews();
            int index = 0;
            for (ClothDetailModel item : detailModel.clothingDetail) {
                YlxOrderDetailActivity.ClothViewHolder holder = new YlxOrderDetailActivity.ClothViewHolder();
                holder.setInfo(item);
                // Only the last row hides its divider. With three items whose counts are 2, 1 and
                // 4, rows 0 and 1 show dividers, row 2 does not, and totalSize ends at 7.
                if (detailModel.clothingDetail.size() - 1 == index) {
                    holder.setBottomView(false);
                } else {
                    holder.setBottomView(true);
                }
                mClothListLayout.addView(holder.view);
                index++;
                totalSize = totalSize + item.goodsCount;
            }
        }
        mTvClothNum.setText(String.valueOf(totalSize));
        // In these two statuses both code areas are hidden even if expressBillList has entries.
        if (detailModel.orderStatus == 10
                || detailModel.orderStatus == 15) { //状态10和15显示绑定按钮
            mTvBindCode.setVisibility(View.VISIBLE);
            mLlBindLayout.setVisibility(View.GONE);
            mVCodeNoDivider.setVisibility(View.VISIBLE);
            mLlBindCodes.setVisibility(View.GONE);
        } else {
            mTvBindCode.setVisibility(View.GONE);
            // A null list and an empty list are handled the same way.
            if (detailModel.expressBillList == null || detailModel.expressBillList.isEmpty()) {
                //无标签信息隐藏布局
                mLlBindLayout.setVisibility(View.GONE);
                mVCodeNoDivider.setVisibility(View.VISIBLE);
                mLlBindCodes.setVisibility(View.GONE);
            } else {
                mLlBindLayout.setVisibility(View.VISIBLE);
                mVCodeNoDivider.setVisibility(View.GONE);
                // This cast requires mTvEditCode's parent to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                        mTvEditCode.getLayoutParams();
                if (detailModel.orderStatus == 20) {
                    //状态20可修改封签码,不展示帮助按钮
                    mIvBindHelp.setVisibility(View.GONE);
                    mTvEditCode.setTextColor(Color.parseColor("#0088cc"));
                    // The edit text gets a 16dp right margin when the help icon is gone, and no
                    // margin when the icon sits beside it.
                    params.rightMargin = CommonTools.dpToPx(16);
                } else { //其他状态展示帮助按钮
                    mIvBindHelp.setVisibility(View.VISIBLE);
                    mTvEditCode.setTextColor(Color.parseColor("#333333"));
                    params.rightMargin = CommonTools.dpToPx(0);
                }
                // Setting the params again is what applies the changed margin; editing the params
                // object alone does not trigger a new layout.
                mTvEditCode.setLayoutParams(params);
                if (detailModel.expressBillList != null) {
                    // The code rows are cleared first so that a reload does not duplicate them.
                    mLlBindCodes.removeAllViews();
                    for (String code : detailModel.expressBillList) {
                        BindCodeViewHolder holder = new BindCodeViewHolder();
                        holder.setInfo(code);
                        mLlBindCodes.addView(holder.view);
                    }
                }
                mLlBindCodes.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle sends no request. A bundle without "guid" yields 0 from getInt, and a
        // request is still sent with 0.
        if (bundle != null) {
            orderId = bundle.getInt("guid");
            getNetData();
        }

    }

    /**
     * Message maps are ignored by this screen.
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    /**
     * Handles the three ids that the binder forwards; any other id falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.tv_edit_code, R.id.tv_bind_code, R.id.iv_bind_help})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bind_help:
                CommonTools.showDlgTip(this, "订单状态为“已绑定”时才能修改封签码");
                break;
            case R.id.tv_bind_code:
                // On API 23 and later, a missing camera permission triggers a request with code 2
                // and returns without opening the scanner. Because the result handler only shows a
                // toast on denial, the user must tap again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionCheck = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA);
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {//没有相机权限
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA}, 2);
                        return;
                    }
                }
                // bind=true marks a fresh bind. "code" carries the order guid as a string, and
                // "name" carries the member name.
                Intent captureIntent = new Intent();
                Bundle captureExtras = new Bundle();
                captureExtras.putBoolean("isFromDetail", true);
                captureExtras.putBoolean("bind", true);
                captureExtras.putString("code", String.valueOf(detailModel.guid));
                captureExtras.putString("name", detailModel.memberName);
                captureIntent.putExtras(captureExtras);
                captureIntent.setClass(this, CaptureYlxActivity.class);
                startActivity(captureIntent);
                break;
            case R.id.tv_edit_code:
                // In any other status the tap does nothing; initData shows the help icon in those
                // states instead.
                if (detailModel.orderStatus == 20) { //只有状态20才能修改封签码
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int permissionCheck = ContextCompat.checkSelfPermission(this,
                                Manifest.permission.CAMERA);
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {//没有相机权限
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.CAMERA}, 2);
                            return;
                        }
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromDetail", true);
                    // bind=false marks an edit, and only this path also passes the current codes.
                    bundle.putBoolean("bind", false);
                    bundle.putString("code", String.valueOf(detailModel.guid));
                    bundle.putString("name", detailModel.memberName);
                    // The current code list is serialized to JSON under "bindCodes".
                    bundle.putString("bindCodes", JsonUtil.toJson(detailModel.expressBillList));
                    intent.putExtras(bundle);
                    intent.setClass(this, CaptureYlxActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * This field is initialized with the activity instance, before onCreate, so it already exists
     * when getNetData first runs.
     */
    YlxGetOrderDetailService.YlxGetOrderDetailListener getDetailListener = new
            YlxGetOrderDetailService.YlxGetOrderDetailListener() {
                @Override
                public void onSuccess(YlxOrderDetailModel data) {
                    waitingView.hide();
                    // Null data hides the waiting view but leaves the previous detailModel and the
                    // screen unchanged.
                    if (data != null) {
                        detailModel = data;
                        initData();
                    }
                }

                @Override
                public void onFail(String msg) {
                    // On failure the previous detailModel and views are kept, and only the message
                    // is shown.
                    waitingView.hide();
                    CommonTools.showToast(msg);
                }
            };

    /**
     * Under the EventBus naming convention, this method receives posted HashMap events on the main
     * thread. The two keys are checked independently, so one event can both send a bind request
     * and trigger a reload. The result maps that bindListener posts also arrive here, because they
     * are HashMaps too, but they carry neither key and are ignored.
     */
    public void onEventMainThread(HashMap<String, Object> event) {
        if (event.containsKey("ylxDetail")) {  //绑定解绑标签信息列表
            // The value under "ylxDetail" must be a LinkedList of strings, or this cast fails.
            LinkedList<String> list = (LinkedList<String>)
                    event.get("ylxDetail");
            EditYlxBindCodeRequestModel requestModel = new EditYlxBindCodeRequestModel();
            requestModel.expressBillList = list;
            // With no order loaded, guid, status, transDate and version keep the request model's
            // defaults.
            if (detailModel != null) {
                requestModel.guid = detailModel.guid;
                requestModel.orderStatus = detailModel.orderStatus;
                requestModel.transDate = detailModel.transDate;
                requestModel.version = detailModel.version;
            }
            EditYlxBindCodeService bindService = new EditYlxBindCodeService(bindListener);
            bindService.sendRequest(requestModel);
        }
        if (event.containsKey("ylxRefresh")) { //更新详情
            getNetData();
        }
    }

    /**
     * Reports results only as events and does not reload the order itself; a reload happens only
     * on a "ylxRefresh" event.
     */
    EditYlxBindCodeService.EditYlxBindCodeListener bindListener = new
            EditYlxBindCodeService.EditYlxBindCodeListener() {
                @Override
                public void onSuccess(EditYlxBindCodeModel data) {
                    HashMap<String, String> resultParmes = new HashMap<String, String>();
                    // When data is null, nothing is posted at all.
                    if (data != null) {
                        if (data.status == 200) { // 200表示成功
                            resultParmes.put("ylxResult", "success");
                        } else { //失败时带上返回的订单号和封签码
                            resultParmes.put("ylxResult", "fail");
                            resultParmes.put("orderCode", data.orderGuid);
                            resultParmes.put("expressBill", data.expressBill);
                        }
                        EventBus.getDefault().post(resultParmes); //发送绑定结果
                    }
                }

                @Override
                public void onFail(String msg) {
                    // A transport failure posts "fail" with the message, but without the orderCode
                    // and expressBill keys that a server-side rejection includes.
                    HashMap<String, String> parmes = new HashMap<String, String>();
                    parmes.put("ylxResult", "fail");
                    parmes.put("failMsg", msg);
                    EventBus.getDefault().post(parmes); //发送绑定结果
                }
            };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        // Code 2 matches the camera requests made in onClick. A denial shows a toast, a grant does
        // nothing further, and empty arrays from a cancelled request are ignored.
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] !=
                        PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("请到应用管理修改星河便利的相机权限!");
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through ActivityManager, the same as the toolbar's navigation
        // button, instead of the default finish.
        ActivityManager.getInstance().back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it, EventBus would keep delivering events
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A non-static inner class, so the constructor can use YlxOrderDetailActivity.this as the
     * inflation context. Each holder owns one freshly inflated row.
     */
    public class ClothViewHolder {
        public View view;
        @Bind(R.id.tv_cloth_name)
        TextView mTvClothName;
        @Bind(R.id.tv_cloth_count)
        TextView mTvClothCount;
        @Bind(R.id.v_divider)
        View mVdivider;

        /**
         * Inflating without a parent drops the row root's layout attributes; addView then gives
         * the row the container's default params.
         */
        ClothViewHolder() {
            view = View.inflate(YlxOrderDetailActivity.this,
                    R.layout.help_ylx_cloth_detail_item, null);
            ButterKnife.bind(this, view);
        }

        /**
         * A null item leaves the row's texts as they were inflated.
         */
        public void setInfo(ClothDetailModel item) {
            if (item != null) {
                mTvClothName.setText(item.goodsName); //衣物名称
                mTvClothCount.setText(String.valueOf(item.goodsCount)); //衣物数量
            }
        }

        /**
         * GONE rather than INVISIBLE, so a hidden divider takes up no space.
         */
        public void setBottomView(boolean flag) {
            if (flag) {
                mVdivider.setVisibility(View.VISIBLE);
            } else {
                mVdivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One holder per seal code; initData adds its view to mLlBindCodes.
     */
    public class BindCodeViewHolder {
        public View view;
        @Bind(R.id.tv_code)
        TextView tvCode;

        BindCodeViewHolder() {
            view = View.inflate(YlxOrderDetailActivity.this,
                    R.layout.ylx_bind_code_item, null);
            ButterKnife.bind(this, view);
        }

        /**
         * An empty code leaves tvCode with the layout's own text.
         */
        public void setInfo(String item) {
            if (!StringUtil.isEmpty(item)) {
                tvCode.setText(item); //绑定的封签码
            }

        }

    }
}
