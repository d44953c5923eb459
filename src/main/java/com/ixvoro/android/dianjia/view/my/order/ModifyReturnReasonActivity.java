/*
 * Lets the user edit an existing return request, meaning its reason, free-text detail and
 * pictures, and then resubmit it. An order code arriving in the bundle triggers a fetch of the
 * current request, whose reason, description and image URLs fill the views. Pictures live in list,
 * which is shared with the gallery adapter; new local files are also tracked in pathList, and the
 * adapter is given handler for picking or viewing pictures. On submit, new files are uploaded
 * first and the upload callback then sends the modify request; with no new files the request is
 * sent directly.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.business_my.order.returns.ModifySuccessActivity;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.ReturnReasonRequestModel;
import com.ixvoro.android.dianjia.model.response.ReturnSuggestionModel;
import com.ixvoro.android.dianjia.model.response.UploadImageModel;
import com.ixvoro.android.dianjia.service.GetReturnSuggestionService;
import com.ixvoro.android.dianjia.service.ModifyReturnReasonService;
import com.ixvoro.android.dianjia.service.UpLoadImageService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.SelectPictureDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

/**
 * 修改退货申请
 */
public class ModifyReturnReasonActivity extends BaseActivity {

    //region 变量区

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_adjustion)
    TextView mTvAdjustion;

    @Bind(R.id.tv_reason)
    TextView mTvReason;

    @Bind(R.id.et_reason_detail)
    EditText mEtReasonDetail;

    @Bind(R.id.rv_pictures)
    RecyclerView mRvPictures;

    @Bind(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Set only from the incoming bundle; sent with every modify request and passed on to the
     * success screen.
     */
    private String mOrderCode;
    /**
     * -1 means no reason chosen and submit refuses while it holds; replaced by the fetched model's
     * reason or by the picker's currentIndex message.
     */
    private int reasonId;
    private String reason, detail;
    /**
     * Null until the fetch succeeds; submit refuses while null, which lets the upload callback
     * read orderReturnId and version without a check.
     */
    private ReturnSuggestionModel mModel;
    private MyOrderReturnPictureGalleryAdapter mAdapter;
    /**
     * Request codes that onActivityResult uses to tell a gallery result from a camera result.
     */
    private final int SELECT_PICTURE = 0x01;
    private final int SELECT_CAMERA = 0x02;
    /**
     * Set just before the camera is launched and read back when its result arrives.
     */
    private String mFilePath;
    private String deletePath;
    /**
     * Adapter data: server image URLs and local paths of new images, with one empty placeholder
     * kept last because new entries are always inserted at index 0.
     */
    private LinkedList<String> list = new LinkedList<>();
    /**
     * Every entry here is also in list, and deletion removes it from both, so it holds exactly the
     * images still needing upload.
     */
    private LinkedList<String> pathList = new LinkedList<>(); // 存储新添加图片路径集合
    private WaitingView waitingView;
    //endregion

    //region 生命周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_reason);
        // Binding must come before initView and initData, which both touch bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Besides setting up the toolbar and gallery, clears the temp directory so camera files left
     * from earlier visits are removed.
     */
    private void initView() {
        // ToolBar 相关处理
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        waitingView = new WaitingView(this);
        // RecyclerView 相关初始化处理
        list.add("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPictures.setLayoutManager(linearLayoutManager);
        // Puts a 7 dp gap between neighbouring pictures.
        mRvPictures.addItemDecoration(new SpaceItemDecoration(CommonTools.dpToPx(7)));
        // The adapter gets list itself, so every change to list below is followed by
        // notifyDataSetChanged.
        mAdapter = new MyOrderReturnPictureGalleryAdapter(this, list, handler);
        mRvPictures.setAdapter(mAdapter);

        // 退货原因监听
        mTvReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the selected look of submit follows the text; clicks are still allowed, and
                // onClick's reasonId check is what actually blocks them.
                if (StringUtil.isEmpty(mTvReason.getText().toString().trim())) {
                    mTvSubmit.setSelected(false);
                } else {
                    mTvSubmit.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 删除在相机拍好还没加载到界面的图片
        deleteTempFile(new File(CommonTools.getFileTempPath()));

    }

    private void initData() {
        reasonId = -1; // 用来判断是否真正选择了退货原因
        reason = "";
        mTvReason.setText(reason);
    }

    /**
     * 拿到服务器数据后进行加载数据
     *
     * @param model
     */
    private void loadData(ReturnSuggestionModel model) {
        // Storing the model is what makes submission possible.
        mModel = model;
        mTvAdjustion.setText(model.reMark4User);
        reason = model.reasonStr;
        reasonId = model.reason;
        mTvReason.setText(reason);
        mEtReasonDetail.setText(model.reasonDesc);

        // Each URL goes to index 0, so server order is reversed ahead of the placeholder: [a, b]
        // gives [b, a, ""].
        if (model.reasonImage != null && !model.reasonImage.isEmpty()) {
            for (String url : model.reasonImage) {
                list.add(0, url);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
    //endregion

    //region 请求结果

    /**
     * 获取退货信息后的回调
     */
    GetReturnSuggestionService.GetReturnSuggestionListener getSuggestionListener = new GetReturnSuggestionService.GetReturnSuggestionListener() {
        @Override
        public void onSuccess(ReturnSuggestionModel model) {
            waitingView.hide();
            if (model != null) {
                loadData(model);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * 修改退货申请后的回调
     */
    ModifyReturnReasonService.ModifyReturnReasonListener modifyListener = new ModifyReturnReasonService.ModifyReturnReasonListener() {
        // On success the success screen opens with the same order code.
        @Override
        public void onSuccess() {
            waitingView.hide();
            Bundle bundle = new Bundle();
            bundle.putString("orderCode", mOrderCode);
            ActivityManager.getInstance().junmpTo(ModifySuccessActivity.class, false, bundle);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * 获取图片地址集合后进行修改退货申请的请求
     */
    UpLoadImageService.UpLoadImageListener upLoadImageListener = new UpLoadImageService.UpLoadImageListener() {
        @Override
        public void onSuccess(UploadImageModel model) {
            // The waiting view shown in onClick stays up until the modify callback hides it.
            ReturnReasonRequestModel requestModel = new ReturnReasonRequestModel();
            requestModel.orderCode = mOrderCode;
            requestModel.orderReturnId = mModel.orderReturnId;
            requestModel.reason = reasonId; // 退货原因id，具体查看实体类和接口文档
            requestModel.reasonDesc = detail;
            requestModel.version = mModel.version;

            if (list.size() == 1 && StringUtil.isEmpty(list.get(0))) {  // 列表中只剩占位项时直接使用上传后的图片地址
                requestModel.reasonImage = model.imageUrls;
            } else {
                // Example: list [local2, local1, urlA, ""] with pathList [local2, local1] filters
                // to [local2, local1, urlA], drops the locals to [urlA], then appends uploaded
                // [u1, u2] to give [urlA, u1, u2].
                LinkedList<String> imgs = new LinkedList<>();
                for (String url : list) {
                    if (!url.equals("")) {
                        imgs.add(url);
                    }
                }

                /**
                 * 新添加的本地图片不作为原有图片回传给服务器，由上传后的地址代替
                 */
                for (String path : pathList) {
                    for (String url : list) {
                        if (url.equals(path)) {
                            // LinkedList.remove(Object) drops the first equal element, which is
                            // enough because each local path appears once.
                            imgs.remove(path);
                            break;
                        }
                    }
                }

                imgs.addAll(model.imageUrls);
                requestModel.reasonImage = imgs;
            }

            ModifyReturnReasonService modifyService = new ModifyReturnReasonService(modifyListener);
            modifyService.sendRequest(requestModel);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showDlgTip(ModifyReturnReasonActivity.this, msg);
        }
    };

    //endregion

    /**
     * 点击事件处理
     *
     * @param view
     */
    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_back://选择退货原因
                bundle = new Bundle();
                // The picker receives the current reason id and answers through onReceiveMessage
                // with currentIndex and currentReason.
                bundle.putInt("currentIndex", reasonId);
                ActivityManager.getInstance().junmpTo(MyReturnReasonActivity.class, false, bundle);
                break;
            case R.id.tv_submit://提交
                if (reasonId == -1) {
                    CommonTools.showToast("请选择退货原因");
                    return;
                }
                if (mModel == null) {
                    CommonTools.showToast("获取退货信息失败");
                    return;
                }

                detail = mEtReasonDetail.getText().toString().trim();
                // break here has the same effect as return, so nothing is sent when emoji are
                // found.
                if (!StringUtil.isEmpty(detail) && CommonTools.containsEmoji(detail)) {
                    CommonTools.showDlgTip(this, "详细描述不能包含特殊字符");
                    break;
                }

                // 用来判断用户是否添加了图片，新添加的图片会加入到该集合中
                if (!pathList.isEmpty()) {
                    // The upload callback builds and sends the modify request afterwards.
                    UpLoadImageService imageService = new UpLoadImageService(upLoadImageListener);
                    imageService.sendRequest(pathList);
                    waitingView.display();
                    return;
                } else {
                    ReturnReasonRequestModel requestModel = new ReturnReasonRequestModel();
                    requestModel.orderCode = mOrderCode;
                    requestModel.orderReturnId = mModel.orderReturnId;
                    requestModel.reason = reasonId; // 退货原因id，具体查看实体类和接口文档
                    requestModel.reasonDesc = detail;
                    requestModel.version = mModel.version;

                    if (list.size() == 1 && StringUtil.isEmpty(list.get(0))) {
                        // 原图片也没有了，添加的图也删除了
                        requestModel.reasonImage = null;
                    } else {
                        // Only the placeholder is filtered out; with no new files every entry is
                        // an existing server URL.
                        LinkedList<String> imgs = new LinkedList<>();
                        for (String url : list) {
                            if (!url.equals("")) {
                                imgs.add(url);
                            }
                        }
                        requestModel.reasonImage = imgs;
                    }

                    ModifyReturnReasonService modifyService = new ModifyReturnReasonService(modifyListener);
                    modifyService.sendRequest(requestModel);
                    waitingView.display();
                }
                break;
        }
    }


    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Only a bundle carrying orderCode starts the fetch; without it mModel stays null and
        // submit is refused.
        if (bundle != null) {
            if (bundle.containsKey("orderCode")) {
                mOrderCode = bundle.getString("orderCode");
                // 获取退货信息的service
                GetReturnSuggestionService getSuggestionService = new GetReturnSuggestionService(getSuggestionListener);
                getSuggestionService.sendRequest(mOrderCode);
                waitingView.display();
            }
        }
    }

    /**
     * Message 0 opens the source chooser and message 1 opens the large-picture screen for the path
     * in obj.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://选择图片
                    final SelectPictureDialog dialog = new SelectPictureDialog(ModifyReturnReasonActivity.this, new SelectPictureDialog.SelectPictureDialogListener() {
                        @Override
                        public void picture() {
                            Intent intent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, SELECT_PICTURE);
                        }

                        @Override
                        public void camera() {
                            // The 14-digit second-resolution stamp is used both for mFilePath and
                            // for the EXTRA_OUTPUT file, so the camera writes exactly where
                            // onActivityResult will read.
                            SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                            String fileName = sd.format(Calendar.getInstance().getTime());
                            mFilePath = CommonTools.getFileTempPath() + "/" + fileName;

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CommonTools.getFileTempPath(), fileName)));
                            startActivityForResult(intent, SELECT_CAMERA);
                        }
                    });
                    dialog.show();
                    break;
                case 1://查看大图
                    String path = (String) msg.obj;
                    Bundle bundle = new Bundle();
                    bundle.putString("path", path);
                    // tag 3 tells the large-picture screen which caller opened it, and that screen
                    // returns deletions through deletePath.
                    bundle.putInt("tag", 3);
                    ActivityManager.getInstance().junmpTo(MyOrderReturnBigPictureActivity.class, false, bundle);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String fileName;
        // Cancelled or failed results are ignored, leaving both lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_PICTURE://相册
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            ContentResolver cr = getContentResolver();
                            String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA};
                            // The DATA column holds the file path of the picked image; a null
                            // cursor or any other exception is caught below and no image is added.
                            Cursor cursor = cr.query(uri, projection, null, null, null);
                            try {
                                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                                cursor.moveToFirst();
                                fileName = cursor.getString(column_index);
                            } finally {
                                cursor.close();
                            }
                            // The compressed file's path, not the original's, goes into both lists
                            // at index 0, keeping the placeholder last.
                            fileName = CommonTools.compressImage(fileName, false);
                            list.add(0, fileName);
                            mAdapter.notifyDataSetChanged();
                            pathList.add(0, fileName);
                        } catch (Exception e) {

                        }
                    }
                    break;
                case SELECT_CAMERA://相机
                    // mFilePath is empty only if the camera was never launched from this screen.
                    if (!StringUtil.isEmpty(mFilePath)) {
                        fileName = CommonTools.compressImage(mFilePath, true);
                        list.add(0, fileName);
                        mAdapter.notifyDataSetChanged();
                        pathList.add(0, fileName);
                    }
                    break;
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        if (params != null) {
            if (params.containsKey("currentIndex")) {
                // Requires currentReason to accompany currentIndex, since the text view shows it
                // directly.
                reasonId = (int) params.get("currentIndex");
                reason = (String) params.get("currentReason");
                mTvReason.setText(reason);
            }
            // Recomputed on every message, even one carrying only deletePath.
            if (reasonId != -1) {
                mTvSubmit.setSelected(true);
            } else {
                mTvSubmit.setSelected(false);
            }

            // 拿到在大图里面删除了的图片路径然后判断
            if (params.containsKey("deletePath")) {
                deletePath = (String) params.get("deletePath");
                // 删掉文件
                File file = new File(deletePath);
                if (file.exists()) {
                    file.delete();
                }

                // Removes the first occurrence; pathList is updated too so a deleted new image is
                // not uploaded.
                if (list.contains(deletePath)) {
                    list.remove(deletePath);
                }

                if (pathList.contains(deletePath)) {
                    pathList.remove(deletePath);
                }

                mAdapter.notifyDataSetChanged();
            }

        }
    }

    // 删除缓存文件
    public void deleteTempFile(File file) {
        // Recursive depth-first removal: a directory's contents go before the directory itself,
        // because only an empty directory can be deleted. For temp/a.jpg the file goes first and
        // then temp; the top directory is removed as well.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files == null || files.length == 0) {
                    file.delete();
                    return;
                } else {
                    for (File f : files) {
                        deleteTempFile(f);
                    }
                    file.delete();
                }
            }
        }
    }

    // 物理返回键处理
    @Override
    public void onBackPressed() {
        // Routes back through ActivityManager instead of the default finish.
        ActivityManager.getInstance().back();
    }

    /**
     * Adds a fixed left gap to the RecyclerView items.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        /**
         * Every item except adapter position 0 gets a left offset, so the gaps fall only between
         * items and not before the first.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //这里getpostion并不是item的位置 而是item在适配器的位置
            if (parent.getChildPosition(view) != 0)
                outRect.left = space;
        }
    }

}
