/*
 * Collects the rest of a return application for an order: it shows the receiver and address, the
 * items being returned with their count and refund, lets the user pick a reason, type a
 * description and attach photos, then submits. Data arrives through onReceiveBundle, which parses
 * the order and package JSON and then fills the screen. The chosen reason and photo deletions come
 * back from other screens through onReceiveMessage. Photo paths live in list, whose last entry is
 * an empty placeholder for the add tile, and the gallery adapter reports taps through handler.
 * After confirmation the return is sent directly when there are no photos; otherwise the images
 * are uploaded first and the upload listener sends the return with the returned URLs. On success
 * the temp images are deleted and the app moves on to the next step.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.CreateReturnRequestModel;
import com.ixvoro.android.dianjia.model.request.ReturnSkuReq;
import com.ixvoro.android.dianjia.model.response.OrderDetailModel;
import com.ixvoro.android.dianjia.model.response.OrderItemVOModel;
import com.ixvoro.android.dianjia.model.response.ReturnSkuVOModel;
import com.ixvoro.android.dianjia.model.response.UploadImageModel;
import com.ixvoro.android.dianjia.service.CreateReturnSecondService;
import com.ixvoro.android.dianjia.service.UpLoadImageService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.SelectPictureDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 退货申请-填写退货申请表
 */
public class MyOrderReturnSecondActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    @Bind(R.id.mRvReturnImages)
    RecyclerView mRvReturnImages;

    @Bind(R.id.tool_bar)
    Toolbar toolbar;

    @Bind(R.id.tv_name)
    TextView tvReceiver;

    @Bind(R.id.tv_tel)
    TextView tvPhone;

    @Bind(R.id.tv_address)
    TextView tvAddress;

    @Bind(R.id.tv_reason)
    TextView tvReason;

    @Bind(R.id.et_description)
    EditText etReasonDetail;

    @Bind(R.id.tv_tips)
    TextView tvTips;

    @Bind(R.id.ll_tips)
    LinearLayout tipLayout;

    @Bind(R.id.tv_goods_count)
    TextView tvCount;

    @Bind(R.id.fl_reason)
    RelativeLayout reasonSelectLayout;

    @Bind(R.id.tv_apply_return)
    TextView tvConfirm;

    @Bind(R.id.linear_balance)
    LinearLayout linearBalance;

    @Bind(R.id.iv_balance)
    ImageView ivBalance;

    @Bind(R.id.linear_zhifubao)
    LinearLayout linearAlipay;

    @Bind(R.id.iv_zhifubao)
    ImageView ivAlipay;

    @Bind(R.id.linear_bank)
    LinearLayout linearCard;

    @Bind(R.id.iv_bank)
    ImageView ivCard;

    @Bind(R.id.sv_info)
    ScrollView svInfo;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set only in onReceiveBundle; initData, refreshSkuList and both submit paths read it, so they
     * need the bundle to have been parsed first.
     */
    private OrderDetailModel orderDetailModel;
    private String reasonDesc;
    /**
     * Sum of returnNum over items whose returnNum is positive, shown both in the count line and in
     * the confirm dialog.
     */
    private int returnCount;
    private String reason;
    /**
     * -1 means no reason has been chosen yet; the submit click does nothing while it holds -1.
     */
    private int reasonId;

    private WaitingView waitingView;
    private MyOrderReturnPictureGalleryAdapter mAdapter;
    private final int SELECT_PICTURE = 1;
    private final int SELECT_CAMERA = 2;
    /**
     * Photo paths with the newest first and the empty add-tile placeholder kept at the end; the
     * gallery adapter reads this same list, so each change is followed by notifyDataSetChanged.
     */
    private LinkedList<String> list = new LinkedList<>();
    /**
     * The camera Intent is told to write here, and the returned Intent carries no path, so
     * onActivityResult reads the file back from this field.
     */
    private String mFilePath;
    private String deletePath;
    /**
     * Parsed from the packageItems extra and passed on unchanged in the request; it stays null
     * when the key is absent or parsing throws.
     */
    private List<ReturnSkuReq> packageList;
    /**
     * Taken verbatim from the orderAmount extra and shown as the refund amount; it is never parsed
     * as a number.
     */
    private String returnAmount;
    private NewMyOrderDetailAdapter detailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder_return_second);
        // Binding must come before initView, which uses the bound fields straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });

        waitingView = new WaitingView(this);

        // The placeholder is added before any photo so that photos inserted later at index 0
        // always keep it last.
        list.add("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvReturnImages.setLayoutManager(linearLayoutManager);
        // Gives every image except the first a 7 dp left gap (see SpaceItemDecoration).
        mRvReturnImages.addItemDecoration(new SpaceItemDecoration(CommonTools.dpToPx(7.0F)));
        // The adapter shares list and handler: it sends what 0 to add a photo, what 1 with a path
        // to view it, and what 2 to scroll the page down.
        mAdapter = new MyOrderReturnPictureGalleryAdapter(this, list, handler);
        mRvReturnImages.setAdapter(mAdapter);
        // Removes the temp image directory and everything in it, so compressed or captured files
        // left from an earlier run are gone before new ones are made.
        deleteTempFile(new File(CommonTools.getFileTempPath()));


        LinearLayoutManager manager = new LinearLayoutManager(this);

        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);

        detailAdapter = new NewMyOrderDetailAdapter(this);
        //退货类型
        detailAdapter.setFromType(2);
        recyclerView.setAdapter(detailAdapter);

        // The see-more tile shown in the collapsed list rebuilds it with every row expanded.
        detailAdapter.setClickSeeMoreListener(new NewMyOrderDetailAdapter.ClickSeeMoreListener() {
            @Override
            public void click() {
                refreshSkuList(false);
            }
        });

    }

    /**
     * Fills the address, count and tip views; it needs orderDetailModel and returnAmount to be
     * set, which onReceiveBundle does just before calling it.
     */
    private void initData() {
        tvReceiver.setText(orderDetailModel.receiver);
        tvPhone.setText(orderDetailModel.mobilePhone);
        String province = orderDetailModel.province;
        String city = orderDetailModel.city;
        String county = orderDetailModel.county;
        String township = orderDetailModel.township;
        String street = orderDetailModel.street;
        // The address parts are joined with no separator.
        tvAddress.setText(province + city + county + township + street);

        returnCount = 0;

        // The first fill uses the collapsed list, with at most three rows and a see-more tile.
        refreshSkuList(true);


        if (orderDetailModel.orderItem != null) {
            for (OrderItemVOModel item : orderDetailModel.orderItem) {
                // Only items with a positive returnNum count; for example items returning 2 and 3
                // pieces, with a third at 0, give returnCount 5.
                if (item.returnItem != null && item.returnItem.returnNum > 0) {
                    returnCount += item.returnItem.returnNum;
                }
            }
        }
        // Each new order starts with no reason chosen, so the tip asks for one until
        // onReceiveMessage brings a choice.
        reasonId = -1;
        reason = "";

        if (reasonId < 0) {
            tvTips.setText("提交退货申请前请选择退货原因");
        } else {
            tvTips.setText("退货单提交审核通过后，司机会在帮您配送下一个订单时收回退掉的商品");
        }

        // The count is highlighted in the sentence, for example 5 pieces with a refund of
        // returnAmount.
        tvCount.setText(makeCountText(returnCount, returnAmount));

    }

    /**
     * Builds two spannable parts and joins them, and each part keeps its own span offsets. For
     * count 3 and amount "12.50" the first span covers characters 3 to 4 (after a 3-character
     * prefix), and the second covers 3 to 8 of the refund part, that is the amount only, not its
     * currency suffix.
     */
    private CharSequence makeCountText(int count, String amount) {
        StringBuilder builder = new StringBuilder();
        builder.append("已选择");
        int startLen = builder.length();
        builder.append(String.valueOf(count));
        int endLen = builder.length();
        builder.append("件退货商品");

        StringBuilder builderAmount = new StringBuilder();
        builderAmount.append(",退款");
        int startLen2 = builderAmount.length();
        builderAmount.append(amount);
        int endLen2 = builderAmount.length();
        builderAmount.append("元");

        SpannableString spannableString = new SpannableString(builder);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#e94746"));
        spannableString.setSpan(span, startLen, endLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableString spannableString2 = new SpannableString(builderAmount);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#e94746"));
        spannableString2.setSpan(span2, startLen2, endLen2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(spannableString);
        spanBuilder.append(spannableString2);
        return spanBuilder;
    }

    /**
     * Colours only the middle warning sentence; its start offset depends on how many digits
     * returnCount has, so it is measured after appending instead of being fixed.
     */
    private CharSequence makeConfirmText() {
        StringBuilder builder = new StringBuilder();
        builder.append("共申请退货");
        builder.append(returnCount);
        builder.append("件商品，");
        int startLen = builder.length();
        builder.append("若退货原因未如实详细的填写，退货申请可能会被退回");
        int endLen = builder.length();
        builder.append("，是否确认提交退货申请？");

        SpannableString spannableString = new SpannableString(builder);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#e94746"));
        spannableString.setSpan(span, startLen, endLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("packageItems")) {
                String packageItems = bundle.getString("packageItems");
                try {
                    // A parse failure here is only logged, so packageList keeps its earlier value
                    // and the order is still loaded below.
                    packageList = JsonUtil.fromJson(packageItems, new TypeReference<List<ReturnSkuReq>>() {
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // If the order JSON fails to parse, the exception is swallowed and initData is
                // skipped, so the screen stays unfilled.
                orderDetailModel = JsonUtil.fromJson(bundle.getString("orderDetailModel"), OrderDetailModel.class);
                returnAmount = bundle.getString("orderAmount");
                initData();
            } catch (IOException e) {

            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        // Messages come from the reason picker (currentIndex, currentReason) and from the
        // big-picture viewer (deletePath); one message may carry either or both.
        if (params != null) {
            if (params.containsKey("currentIndex")) {
                reasonId = (Integer) params.get("currentIndex");
                reason = (String) params.get("currentReason");
                tvReason.setText(reason);
            }

            // This runs for every message, so a message carrying only deletePath just reapplies
            // the styling for the current reason.
            if (reasonId != -1) {
                tvReason.setTextColor(Color.parseColor("#333333"));
                // Selected state only changes how the submit view looks; the click handler checks
                // reasonId itself.
                tvConfirm.setSelected(true);
                tvTips.setText("退货单提交审核通过后，司机会在帮您配送下一个订单时收回退掉的商品");
            } else {
                tvReason.setTextColor(Color.parseColor("#cccccc"));
                tvReason.setText("请选择退货原因");
                tvConfirm.setSelected(false);
                tvTips.setText("提交退货申请前请选择退货原因");
            }
            if (params.containsKey("deletePath")) {
                deletePath = (String) params.get("deletePath");
                // The image is deleted from disk and its path taken out of list, so it is neither
                // uploaded nor shown again; remove drops the first matching entry.
                File file = new File(deletePath);
                if (file.exists()) {
                    file.delete();
                }
                if (list.contains(deletePath)) {
                    list.remove(deletePath);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Created as a field while the activity is constructed on the main thread, so adapter messages
     * are handled on that thread and can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //添加图片
                case 0:
                    SelectPictureDialog dialog = new SelectPictureDialog(MyOrderReturnSecondActivity.this, new SelectPictureDialog.SelectPictureDialogListener() {
                        @Override
                        public void picture() {
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, SELECT_PICTURE);
                        }

                        @Override
                        public void camera() {
                            // Names the capture after the current time to the second, with digits
                            // only.
                            SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                            String fileName = sd.format(Calendar.getInstance().getTime());
                            mFilePath = CommonTools.getFileTempPath() + "/" + fileName;
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // EXTRA_OUTPUT makes the camera write the full image to this file, so
                            // the result arrives as a file rather than as data in the returned
                            // Intent.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CommonTools.getFileTempPath(), fileName)));
                            startActivityForResult(intent, SELECT_CAMERA);
                        }
                    });
                    dialog.show();
                    break;
                //查看大图
                case 1:
                    String path = (String) msg.obj;
                    Bundle bundle = new Bundle();
                    bundle.putString("path", path);
                    // The viewer can delete the image; that comes back here as a deletePath
                    // message.
                    ActivityManager.getInstance().junmpTo(MyOrderReturnBigPictureActivity.class, false, bundle);
                    break;
                //滑动到底部
                case 2:
                    // Scrolls the whole page to its bottom.
                    svInfo.fullScroll(ScrollView.FOCUS_DOWN);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and captures change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PICTURE:
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            ContentResolver resolver = getContentResolver();
                            String[] projection = {MediaStore.Images.Media.DATA};
                            // Asks the media provider for the DATA column of the picked image,
                            // which holds its file path, so it can be compressed.
                            Cursor cursor = resolver.query(uri, projection, null, null, null);
                            String fileName;
                            try {
                                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                fileName = cursor.getString(column_index);
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            // 把图片进行压缩
                            fileName = CommonTools.compressImage(fileName, false);

                            // New photos go to index 0, which keeps the placeholder last.
                            list.add(0, fileName);
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case SELECT_CAMERA:
                    // mFilePath is empty only if no capture was started here, so there is no file
                    // to read.
                    if (!StringUtil.isEmpty(mFilePath)) {
                        //把图片进行压缩
                        String fileName = CommonTools.compressImage(mFilePath, true);
                        list.add(0, fileName);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.fl_reason, R.id.tv_apply_return, R.id.linear_balance, R.id.linear_zhifubao, R.id.linear_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_reason:
                Bundle bundle = new Bundle();
                // The picker gets the current index to preselect it, and its choice comes back
                // through onReceiveMessage.
                bundle.putInt("currentIndex", reasonId);
                ActivityManager.getInstance().junmpTo(MyReturnReasonActivity.class, false, bundle);
                break;

            case R.id.tv_apply_return:
                if (reasonId != -1) {
                    // Submission needs a chosen reason and then an explicit confirm in this
                    // dialog.
                    AlertDialog alertDialog = new AlertDialog(this, makeConfirmText(), "取消", "确认提交", new AlertDialog.AlertDialogListener() {
                        @Override
                        public void onSure() {


                            reasonDesc = etReasonDetail.getText().toString().trim();

                            // The description is checked before anything is sent; on a match only
                            // a tip is shown and the dialog's work ends.
                            if (CommonTools.containsEmoji(reasonDesc)) {
                                CommonTools.showDlgTip(MyOrderReturnSecondActivity.this, "详细描述不能包含特殊字符");
                            } else {
                                // A single empty entry means only the placeholder is present, so
                                // there are no photos and no upload is needed.
                                if (list.size() == 1 && StringUtil.isEmpty(list.get(0))) {
                                    CreateReturnRequestModel requestModel = new CreateReturnRequestModel();
                                    requestModel.orderCode = orderDetailModel.orderCode;
                                    requestModel.orderItem = new ArrayList<>();
                                    // Every order item is copied with its returnItem, including
                                    // those with no pieces to return.
                                    for (OrderItemVOModel model : orderDetailModel.orderItem) {
                                        ReturnSkuVOModel sku = new ReturnSkuVOModel();
                                        sku.id = model.id;
                                        sku.skuId = model.skuId;
                                        sku.returnItem = model.returnItem;
                                        requestModel.orderItem.add(sku);
                                    }

                                    requestModel.reason = reasonId;
                                    // Tabs and line breaks are stripped so the description is sent
                                    // as one line.
                                    requestModel.reasonDesc = replaceBlank(reasonDesc);

                                    //没有上传图片则传null
                                    requestModel.reasonImage = null;
                                    requestModel.packageItems = packageList;

                                    CreateReturnSecondService secondService = new CreateReturnSecondService(secondListener);
                                    secondService.sendRequest(requestModel);
                                    // The waiting view stays up until secondListener or the upload
                                    // listener reports back.
                                    waitingView.display();
                                } else {
                                    // With photos, uploading comes first; upLoadImageListener then
                                    // sends the return request.
                                    UpLoadImageService service = new UpLoadImageService(upLoadImageListener);
                                    service.sendRequest(list);
                                    waitingView.display();
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    alertDialog.show();
                }
                break;
        }
    }

    /**
     * 删除缓存的图片文件
     *
     * @param file 要删除的文件或文件夹
     */

    public void deleteTempFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] childFile = file.listFiles();
                // listFiles gives null when the directory cannot be read; the directory is then
                // deleted on its own.
                if (childFile == null || childFile.length == 0) {
                    file.delete();
                    return;
                }
                // Children are deleted first because a directory can only be deleted once it is
                // empty.
                for (File f : childFile) {
                    deleteTempFile(f);
                }
                file.delete();
            }
        }
    }

    /**
     * Second stage of a submission with photos: it builds the same request as the direct path but
     * fills reasonImage with the uploaded URLs. The waiting view is left up until secondListener
     * finishes, and an upload failure hides it and shows the message.
     */
    UpLoadImageService.UpLoadImageListener upLoadImageListener = new UpLoadImageService.UpLoadImageListener() {
        @Override
        public void onSuccess(UploadImageModel uploadImageModel) {
            CreateReturnRequestModel requestModel = new CreateReturnRequestModel();
            requestModel.orderCode = orderDetailModel.orderCode;
            requestModel.orderItem = new ArrayList<>();
            for (OrderItemVOModel model : orderDetailModel.orderItem) {
                ReturnSkuVOModel sku = new ReturnSkuVOModel();
                sku.id = model.id;
                sku.skuId = model.skuId;
                sku.returnItem = model.returnItem;
                requestModel.orderItem.add(sku);
            }
            requestModel.reason = reasonId;
            requestModel.reasonDesc = replaceBlank(reasonDesc);

            requestModel.reasonImage = uploadImageModel.imageUrls;
            requestModel.packageItems = packageList;

            CreateReturnSecondService secondService = new CreateReturnSecondService(secondListener);
            secondService.sendRequest(requestModel);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(MyOrderReturnSecondActivity.this, msg);
        }
    };


    /**
     * Handles the server's answer to the return request, whichever path sent it.
     */
    CreateReturnSecondService.CreateReturnSecondListener secondListener = new CreateReturnSecondService.CreateReturnSecondListener() {
        @Override
        public void onSuccess() {
            //提交成功之后把压缩的图片删除
            for (String temp : list) {
                File file = new File(temp);
                if (file.exists()) {
                    file.delete();
                }
            }
            waitingView.hide();

            // Returns to the main screen first, then opens the next step on top of it with the
            // order code.
            ActivityManager.getInstance().finishToActivity(MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderCode", MyOrderReturnSecondActivity.this.orderDetailModel.orderCode);
            ActivityManager.getInstance().junmpTo(MyOrderReturnThirdActivity.class, false, bundle);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(MyOrderReturnSecondActivity.this, msg);
        }
    };

    /**
     * Adds a left gap to every item except the one at position 0, so gaps appear only between
     * images and not before the first.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildPosition(view) != 0) {
                outRect.left = space;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result, such as from an interrupted request, is ignored.
        if (grantResults == null || grantResults.length == 0)
            return;
        // Request codes 1 and 2 cover storage and camera permission; when granted, the user is
        // only told to tap add again, because the pick or capture is not retried here.
        switch (requestCode) {
            case 1://相册
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("存储权限已成功打开,请重新点击添加.");
                } else {
                    CommonTools.showToast("请到应用管理修改百世店加的文件存储权限!");
                }
                break;
            case 2://相机
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("相机权限已成功打开,请重新点击添加.");
                } else {
                    CommonTools.showToast("请到应用管理修改百世店加的相机权限!");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Removes tabs, carriage returns and newlines but keeps spaces; for example "a\tb\r\nc" gives
     * "abc", and null gives an empty string.
     */
    public String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            Pattern pattern = Pattern.compile("\t|\r|\n");
            Matcher matcher = pattern.matcher(src);
            dest = matcher.replaceAll("");
        }
        return dest;
    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityManager, like the toolbar's navigation button, instead of the
        // default finish.
        ActivityManager.getInstance().back();
    }


    /**
     * 刷新skulist
     *
     * @param type false 展开
     */
    private void refreshSkuList(boolean type) {

        // With no order items the existing list and height are left as they were.
        if (CommonTools.isListEmpty(orderDetailModel.orderItem)) {
            return;
        }
        List<OrderItemVOModel> listData = new ArrayList<>();

        List<OrderItemVOModel> list = new ArrayList<>();


        for (int i = 0, size = orderDetailModel.orderItem.size(); i < size; i++) {

            OrderItemVOModel orderItemVOModel = orderDetailModel.orderItem.get(i);

            if (orderItemVOModel.returnItem != null && orderItemVOModel.returnItem.returnNum > 0) {

                // An item with isDonation 3 is added with itemType 2, followed by each of its
                // packageItems with itemType 3; other items get itemType 5.
                if (orderItemVOModel.isDonation == 3) {
                    orderItemVOModel.itemType = 2;
                    listData.add(orderItemVOModel);
                    for (OrderItemVOModel packageItem : orderItemVOModel.packageItems) {
                        packageItem.itemType = 3;
                        listData.add(packageItem);
                    }
                } else {
                    orderItemVOModel.itemType = 5;
                    listData.add(orderItemVOModel);
                }

            }
        }

        ViewGroup.LayoutParams layoutParams;

        // Collapses only when asked and when there are more than three flattened rows; package
        // children count as rows, so a package with two children fills all three.
        if (listData.size() > 3 && type) {

            for (int i = 0; i < 3; i++) {
                list.add(listData.get(i));
            }

            // A row with itemType 4 is added after the three rows as the see-more tile.
            OrderItemVOModel model = new OrderItemVOModel();

            model.itemType = 4;

            list.add(model);

            layoutParams = recyclerView.getLayoutParams();
            // The height is set from the row count: three rows at 100 dp plus 44 dp for the tile
            // gives 344 dp.
            layoutParams.height = CommonTools.dpToPx((list.size() - 1) * 100) + CommonTools.dpToPx(44.0F);
            recyclerView.setLayoutParams(layoutParams);

            detailAdapter.setList(list);

        } else {

            layoutParams = recyclerView.getLayoutParams();
            // Expanded, each row takes 100 dp, so five rows give 500 dp.
            layoutParams.height = CommonTools.dpToPx(listData.size() * 100);
            recyclerView.setLayoutParams(layoutParams);

            detailAdapter.setList(listData);

        }

        // Only the first, collapsed fill scrolls the page to the top; posting it lets the new
        // height be laid out first.
        if (type) {
            svInfo.post(new Runnable() {
                @Override
                public void run() {
                    svInfo.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }

    }
}
