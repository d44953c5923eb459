/*
 * Shows, edits and submits the exhibition photos for one activity id and join id. onReceiveBundle
 * stores the ids and the origin tag, then requests the preview model; getPreviewListener keeps it,
 * and initData sizes the picture grid and sets the tip and submit button from its status. Photo
 * picking returns through onActivityResult, which reloads picList from the picture view and
 * re-checks whether submit is allowed. Submitting first uploads any local pictures; uploadListener
 * writes the returned URLs back into picList and then sends the submit request. submitListener
 * then tells other screens to refresh and goes back. tvSubmit's selected state is the shared flag
 * for "every picture has a URL".
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.PicPreviewRequest;
import com.ixvoro.android.dianjia.model.response.ExhibitImgModel;
import com.ixvoro.android.dianjia.model.response.GetTaskDetailsModel;
import com.ixvoro.android.dianjia.model.response.PicPreviewModel;
import com.ixvoro.android.dianjia.model.response.UploadImageModel;
import com.ixvoro.android.dianjia.service.GetExhibitPreviewService;
import com.ixvoro.android.dianjia.service.SubmitPicPreviewService;
import com.ixvoro.android.dianjia.service.UpLoadImageService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.ixvoro.android.dianjia.widget.pictureview.PicRecyclerView;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;

public class PicPreviewActivity extends BaseActivity {
    /**
     * This is created in initView and shown while the preview, upload or submit requests are
     * running.
     */
    private WaitingView waitingView;

    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.rv_pictures)
    PicRecyclerView rvPictures;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_unPreview)
    TextView tvUnPreview;
    /**
     * This stays null until a preview request returns a non-null model. The submit click,
     * onActivityResult and both service callbacks read it.
     */
    private PicPreviewModel mModel;
    /**
     * -1 means the id was not received; it is sent as-is in requests when the bundle lacks the
     * key.
     */
    private long mActiveId = -1, mJoinId = -1;
    /**
     * "previewFail" makes back navigation reopen PicPreviewFailActivity. The value also decides
     * which screens get the refresh message after a successful submit.
     */
    private String mComeFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_preview);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);

        // The toolbar arrow repeats onBackPressed, including the return to the fail screen.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
                if ("previewFail".equals(mComeFrom)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("activeId", mActiveId);
                    bundle.putLong("joinId", mJoinId);
                    ActivityManager.getInstance().junmpTo(PicPreviewFailActivity.class, true, bundle);
                }
            }
        });
        // This clears the whole temp path on every creation, including the root folder itself.
        deleteTempFile(new File(CommonTools.getFileTempPath()));
    }

    /**
     * A null model leaves the current data and views unchanged; the waiting view is hidden in both
     * the success and the failure case.
     */
    GetExhibitPreviewService.GetExhibitPreviewListener getPreviewListener = new GetExhibitPreviewService.GetExhibitPreviewListener() {
        @Override
        public void onSuccess(PicPreviewModel model) {
            if (model != null) {
                mModel = model;
                initData();
            }
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    private void getNetData() {
        GetExhibitPreviewService getPreviewService = new GetExhibitPreviewService(getPreviewListener);
        getPreviewService.sendRequest(mActiveId, mJoinId);
        waitingView.display();
    }

    private void initData() {
        tvUnPreview.setVisibility(View.VISIBLE);
        // 图片区域大小
        int imgColums, span;
        // The grid is three pictures wide and each row is 145 dp. For 7 pictures, 7/3 = 2 and 2*3
        // = 6 < 7, so span is 3 and the height is dpToPx(435). For 6 pictures, span is 2 (290 dp).
        // An empty list gives height 0.
        imgColums = mModel.picList.size() / 3;
        span = imgColums * 3 < mModel.picList.size() ? imgColums + 1 : imgColums;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvPictures.getLayoutParams();
        params.height = CommonTools.dpToPx(145 * span);
        rvPictures.setLayoutParams(params);
        // 图片装载
        switch (mModel.status) {
            case 1:
                tvSubmit.setVisibility(View.VISIBLE);
                tvTip.setText("提示：请确认您已按照任务要求摆好商品并拍照上传，" +
                        "你还需要上传一张您店铺的门头照。我们会对您上传的照片进行审核。审核通过后，任务才可以正常进行");
                rvPictures.setData(this, 1, mModel.picList);
                break;
            case 2:
                tvSubmit.setVisibility(View.GONE);
                tvTip.setText("提示：照片上传成功，等待审核");
                rvPictures.setData(this, 1, mModel.picList);
                break;
            case 3:
                tvUnPreview.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                tvTip.setText("提示：照片已通过审核，任务开始后请拍照签到");
                rvPictures.setData(this, 2, mModel.picList);
                break;
            case 4:
                tvSubmit.setVisibility(View.VISIBLE);
                tvTip.setText("提示：请确认您已按照任务要求摆好商品并拍照上传，" +
                        "你还需要上传一张您店铺的门头照。我们会对您上传的照片进行审核。审核通过后，任务才可以正常进行");
                rvPictures.setData(this, 1, mModel.picList);
                break;
            case 5:
                tvSubmit.setVisibility(View.GONE);
                tvUnPreview.setVisibility(View.GONE);
                tvTip.setText("提示：" + mModel.approvalComment);
                rvPictures.setData(this, 2, mModel.picList);
                break;
        }
        // Submit is enabled only when no picture has an empty picUrl. An empty list leaves it
        // enabled.
        tvSubmit.setSelected(true);
        for (ExhibitImgModel item : mModel.picList) {
            if (StringUtil.isEmpty(item.picUrl)) {
                tvSubmit.setSelected(false);
                break;
            }
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle makes no request. A non-null bundle always triggers a fetch, even when
        // none of the keys are present.
        if (bundle != null) {
            if (bundle.containsKey("activeId")) mActiveId = bundle.getLong("activeId");
            if (bundle.containsKey("joinId")) mJoinId = bundle.getLong("joinId");
            if (bundle.containsKey("comeFrom")) mComeFrom = bundle.getString("comeFrom");
            getNetData();
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
        if ("previewFail".equals(mComeFrom)) {
            Bundle bundle = new Bundle();
            bundle.putLong("activeId", mActiveId);
            bundle.putLong("joinId", mJoinId);
            ActivityManager.getInstance().junmpTo(PicPreviewFailActivity.class, true, bundle);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                // While unselected, a tap on submit is silently ignored.
                if (tvSubmit.isSelected()) {
                    tvSubmit.setText("提交中...");
                    LinkedList<String> imgFiles = new LinkedList<>();
                    for (ExhibitImgModel item : mModel.picList) {
                        // For local pictures, picUrl holds the file path that is handed to the
                        // upload service.
                        if (item.isLocal) imgFiles.add(item.picUrl);
                    }
                    // With nothing local, the current list is submitted at once. Otherwise the
                    // submit is chained from uploadListener after the upload.
                    if (imgFiles.isEmpty()) {
                        PicPreviewRequest request = new PicPreviewRequest();
                        request.picList = mModel.picList;
                        request.inStoreVisualsActiveId = mActiveId;
                        request.joinId = mJoinId;
                        SubmitPicPreviewService submitService = new SubmitPicPreviewService(submitListener);
                        submitService.sendRequest(request);
                    } else {
                        UpLoadImageService uploadService = UpLoadImageService.getInstance(uploadListener);
                        uploadService.sendRequest(imgFiles);
                    }
                    waitingView.display();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picture view handles the result first, so getImgs already includes the newly picked
        // or removed photo.
        rvPictures.onActivityResult(requestCode, resultCode, data);
        mModel.picList = rvPictures.getImgs();
        // With no pictures left, submit is disabled but still visible, and the tip goes back to
        // the upload instructions.
        if (mModel.picList == null || mModel.picList.isEmpty()) {
            tvSubmit.setSelected(false);
            tvSubmit.setVisibility(View.VISIBLE);
            tvTip.setText("提示：请确认您已按照任务要求摆好商品并拍照上传，" +
                    "你还需要上传一张您店铺的门头照。我们会对您上传的照片进行审核。审核通过后，任务才可以正常进行");
            return;
        }
        for (ExhibitImgModel item : mModel.picList) {
            if (StringUtil.isEmpty(item.picUrl)) {
                tvSubmit.setSelected(false);
                tvSubmit.setVisibility(View.VISIBLE);
                tvTip.setText("提示：请确认您已按照任务要求摆好商品并拍照上传，" +
                        "你还需要上传一张您店铺的门头照。我们会对您上传的照片进行审核。审核通过后，任务才可以正常进行");
                return;
            }
        }

        // In status 2 the button stays hidden unless some picture was replaced by a local one,
        // which allows a resubmit while the photos await review.
        if (mModel.status == 2) {
            for (ExhibitImgModel item : mModel.picList) {
                if (item.isLocal) tvSubmit.setVisibility(View.VISIBLE);
            }
        }
        tvSubmit.setSelected(true);
    }

    /**
     * 上传图片服务回调
     */
    UpLoadImageService.UpLoadImageListener uploadListener = new UpLoadImageService.UpLoadImageListener() {

        @Override
        public void onSuccess(UploadImageModel model) {
            if (model != null) {
                PicPreviewRequest request = new PicPreviewRequest();
                // Each returned URL goes to the next picture still marked local, in list order,
                // which is the same order in which onClick collected the paths. For example,
                // [remote, local A, local B] with URLs [u1, u2] gives A=u1 and B=u2. If there are
                // fewer URLs, the remaining pictures stay local.
                for (String item : model.imageUrls) {
                    for (ExhibitImgModel img : mModel.picList) {
                        if (img.isLocal) {
                            img.picUrl = item;
                            img.isLocal = false;
                            break;
                        }
                    }
                }
                request.picList = mModel.picList;
                request.inStoreVisualsActiveId = mActiveId;
                request.joinId = mJoinId;
                SubmitPicPreviewService submitService = new SubmitPicPreviewService(submitListener);
                submitService.sendRequest(request);
            }
            // The waiting view is hidden here, and the submit callbacks hide it again when they
            // finish.
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            CommonTools.showToast(msg);
            // The button label changes back so the user can retry; the selected state was never
            // cleared.
            tvSubmit.setText("提交");
            waitingView.hide();
        }
    };

    /**
     * 提交图片服务回调
     */
    SubmitPicPreviewService.SubmitPicPreviewListener submitListener = new SubmitPicPreviewService.SubmitPicPreviewListener() {
        @Override
        public void onSuccess() {
            // The status is set to 2 locally, so the refresh message below carries the new status.
            mModel.status = 2;
            CommonTools.showImgToast("提交成功");
            GetTaskDetailsModel message = new GetTaskDetailsModel();
            message.inStoreVisualsActiveId = mModel.inStoreVisualsActiveId;
            message.joinId = mModel.joinId;
            message.status = mModel.status;
            message.enableStatus = mModel.enableStatus;

            HashMap<String, Object> params = new HashMap<>();
            // The receivers get the task summary as JSON under the "refresh" key.
            params.put("refresh", JsonUtil.toJson(message));
            // With no origin, or with "previewFail", all three screens are notified. A known
            // origin notifies only its own screen, and an unknown origin notifies none.
            if (StringUtil.isEmpty(mComeFrom) || "previewFail".equals(mComeFrom)) {
                ActivityManager.getInstance().sendMessage(DisplayAwardActivity.class, params);
                ActivityManager.getInstance().sendMessage(TaskDetailsActivity.class, params);
                ActivityManager.getInstance().sendMessage(MyExhibitionActivity.class, params);
            } else {
                if ("myExhibition".equals(mComeFrom))
                    ActivityManager.getInstance().sendMessage(MyExhibitionActivity.class, params);
                else if ("allExhibition".equals(mComeFrom))
                    ActivityManager.getInstance().sendMessage(DisplayAwardActivity.class, params);
                else if ("exhibitionDetail".equals(mComeFrom))
                    ActivityManager.getInstance().sendMessage(TaskDetailsActivity.class, params);
            }

            // back() runs after the messages are sent, so the earlier screens already have the
            // refresh when this one closes.
            ActivityManager.getInstance().back();
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            tvSubmit.setText("提交");
            // A submit failure shows a dialog instead of a toast, and the button label is reset
            // for a retry.
            CommonTools.showDlgTip(PicPreviewActivity.this, msg);

        }
    };

    /**
     * Deletes depth first: children are removed before their folder, because a directory has to be
     * empty before it can be deleted. A path that does not exist is ignored.
     */
    private void deleteTempFile(File file) {
        if (file.exists()) {//判断文件是否存在
            if (file.isFile()) {//判断是否是文件
                file.delete();//删除文件
            } else if (file.isDirectory()) {//否则如果它是一个目录
                File[] childFile = file.listFiles();//目录下所有的文件
                if (childFile == null || childFile.length == 0) {//如果目录为空，直接删掉
                    file.delete();
                    return;
                }
                for (File f : childFile) {//遍历目录下所有的文件
                    deleteTempFile(f);//把每个文件用这个方法进行递归删除
                }
                file.delete();//删除文件夹
            }
        }
    }
}
