/*
 * A three-column grid of exhibit picture slots whose click behaviour depends on the mode given to
 * setData. Mode 1 fills an empty slot from the camera or opens a filled one for deletion, mode 2
 * shows one picture full size, and mode 3 opens the whole list in a viewer. The camera and delete
 * flows start activities on the host activity, which must pass its results to onActivityResult
 * here. That method writes the outcome into the last clicked model or the shared list and
 * refreshes the adapter. setData must run before any click, since every flow uses the activity it
 * supplies.
 */
package com.ixvoro.android.dianjia.widget.pictureview;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.model.response.ExhibitImgModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.calendar.SignActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.exhibition.ExhibitionBigPicActivity;
import com.ixvoro.android.dianjia.view.my.exhibition.ExhibitionPicViewerActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class PicRecyclerView extends RecyclerView {
    ExhibitionPicAdapter mAdapter;
    private List<ExhibitImgModel> list;

    public PicRecyclerView(Context context) {
        super(context);
        init();
    }

    public PicRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PicRecyclerView(final Context context, @Nullable AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Three columns with vertical scrolling; the span lookup gives each item one column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        MySpanSizeLookup spanLookup = new MySpanSizeLookup();
        layoutManager.setSpanSizeLookup(spanLookup);
        mAdapter = new ExhibitionPicAdapter(getContext(), this);
        mAdapter.setSpanner(spanLookup);
        setLayoutManager(layoutManager);
        setAdapter(mAdapter);
        // A delete from the adapter first asks for confirmation, then passes the model as JSON to
        // SignActivity through the same DELETE_PIC result path that delPic uses; with any other
        // host activity a confirmed delete changes nothing here.
        mAdapter.setOnDeleteListener(new ExhibitionPicAdapter.OnDeleteListener() {
            @Override
            public void delete(final ExhibitImgModel model) {
                // The mark listener hears about the delete before the dialog appears, matching
                // what onClickItem does after each click.
                if (markListener != null)
                    markListener.markArea();
                AlertDialog alertDialog = new AlertDialog(PicRecyclerView.this.activity, "确定要删除此照片？", "取消", "删除", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", JsonUtil.toJson(model));
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        if (activity instanceof SignActivity) {
                            ((SignActivity) activity).ActivityResult(DELETE_PIC, Activity.RESULT_OK, intent);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * The host activity from setData, used for dialogs, permission requests and
     * startActivityForResult, so it has to be set before the user can click.
     */
    private Activity activity;
    /**
     * Click mode, 1 to 3; any other value only notifies the mark listener.
     */
    private int type;
    /**
     * The model from the most recent click; gallery and camera results are written into it, so
     * only one pick can be in flight at a time.
     */
    private ExhibitImgModel curr;

    /**
     * Returns this so it can be chained with setTime; the list is handed to the adapter as is and
     * later changed in place by DELETE_PIC results.
     */
    public PicRecyclerView setData(Activity activity, int type, List<ExhibitImgModel> list) {
        this.activity = activity;
        this.type = type;
        this.list = list;
        mAdapter.setData(list, type);
        return this;
    }

    /**
     * Date strings used as the watermark on camera photos.
     */
    private String year;
    private String month;
    private String day;

    /**
     * Zero means the current time. Month and day are zero-padded, so the third month on its
     * seventh day gives "03" and "07", while the year is not padded.
     */
    public PicRecyclerView setTime(long milliseconds) {
        Calendar cal = GregorianCalendar.getInstance();
        if (milliseconds != 0) {
            cal.setTimeInMillis(milliseconds);
        }
        year = String.valueOf(cal.get(Calendar.YEAR));
        month = new SimpleDateFormat("MM", Locale.CHINA).format(cal.getTime());
        day = new SimpleDateFormat("dd", Locale.CHINA).format(cal.getTime());

        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Records curr before dispatching so that a later activity result knows which slot to fill.
     */
    public void onClickItem(final ExhibitImgModel model) {
        Log.e("onClickItem", "type:" + type + " | " + model.toString());
        curr = model;
        switch (type) {
            case 1://设置上传图片
                // An empty picUrl marks a slot that has no picture yet.
                if (TextUtils.isEmpty(model.picUrl)) {
                    openCamera(model);
                } else {
                    delPic(model);
                }
                break;
            case 2://照片预览
                checkPic(model);
                break;
            case 3://完整样板图片
                checkList(list);
                break;
        }
        if (markListener != null)
            markListener.markArea();
    }

    private void checkPic(ExhibitImgModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("image", JsonUtil.toJson(model));
        ActivityManager.getInstance().junmpTo(ExhibitionBigPicActivity.class, true, bundle);
    }

    private void checkList(List<ExhibitImgModel> list) {
        Bundle bundle = new Bundle();
        bundle.putString("images", JsonUtil.toJson(list));
        ActivityManager.getInstance().junmpTo(ExhibitionPicViewerActivity.class, true, bundle);
    }

    private String mFilePath;

    /**
     * On API 23 and up, a missing permission triggers a request and a toast, then returns. Nothing
     * resumes the capture, so the user must tap again after granting. Camera is checked first, and
     * storage is only asked for once camera is granted.
     */
    private void openCamera(ExhibitImgModel model) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                        Manifest.permission.CAMERA
                }, SELECT_CAMERA);
                CommonTools.showToast("请给予打开相机权限后再进行操作");
                return;
            }
            int canWrite = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (canWrite != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        SELECT_PICTURE);
                CommonTools.showToast("请给予打开文件读写权限后再进行操作");
                return;
            }
        }
        // The name is the time to the second, fourteen digits, so two captures within one second
        // share a file.
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String fileName = sd.format(Calendar.getInstance().getTime());
        // Kept so that the SELECT_CAMERA result can find the photo; the camera writes to the
        // EXTRA_OUTPUT file and the result intent is not read for this case.
        mFilePath = CommonTools.getFileTempPath() + "/" + fileName;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CommonTools.getFileTempPath(), fileName)));
        getActivity().startActivityForResult(intent, SELECT_CAMERA);
    }

    /**
     * Opens the full-size screen with a delete flag; its answer returns through onActivityResult
     * as DELETE_PIC, carrying the image JSON.
     */
    private void delPic(ExhibitImgModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("image", JsonUtil.toJson(model));
        bundle.putBoolean("delete", true);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(BaseApplication.getInstance().getApplicationContext(), ExhibitionBigPicActivity.class);
        getActivity().startActivityForResult(intent, DELETE_PIC);
    }

    public List<ExhibitImgModel> getImgs() {
        return list;
    }

    /**
     * These codes serve both permission requests and activity results.
     */
    private final int SELECT_PICTURE = 1;//获取系统相册
    private final int SELECT_CAMERA = 2;//调用相机
    private final int DELETE_PIC = 3;//删除图片

    /**
     * The host activity must forward its results here. Results that are not RESULT_OK are ignored,
     * and so are request codes other than these three.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_PICTURE:
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            // Turns the content Uri into a file path through the MediaStore DATA
                            // column. Any exception, such as a null cursor, is swallowed and
                            // leaves curr unchanged.
                            ContentResolver resolver = activity.getContentResolver();
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = resolver.query(uri, proj, null, null, null);
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            String picturePath = cursor.getString(column_index);
                            cursor.close();
                            String path = CommonTools.compressImage(picturePath, false);
                            curr.picUrl = path;
                            mAdapter.notifyDataSetChanged();
                            curr.isLocal = true;
                        } catch (Exception e) {
                        }
                    }
                    break;
                case SELECT_CAMERA:
                    // An empty mFilePath means no capture was started from this view.
                    if (!StringUtil.isEmpty(mFilePath)) {
                        // When no watermark date has been set, the current date is used.
                        if (TextUtils.isEmpty(year) || TextUtils.isEmpty(year) || TextUtils.isEmpty(year)) {
                            setTime(0);
                        }
                        curr.picUrl = CommonTools.compressImageAndWaterMask(mFilePath, true, year, month, day);
                        curr.isLocal = true;
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case DELETE_PIC:
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("image")) {
                        try {
                            ExhibitImgModel img = JsonUtil.fromJson(bundle.getString("image"), ExhibitImgModel.class);
                            // Every item with the same sampleId is cleared, so duplicates all
                            // become empty slots again.
                            for (ExhibitImgModel item : list) {
                                if (item.sampleId == img.sampleId) {
                                    item.picUrl = "";
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    private class MySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public MySpanSizeLookup() {
        }

        @Override
        public int getSpanSize(int position) {
            // Each item takes one of the three columns; before any list is set, the size is 0.
            return list == null ? 0 : 1;
        }
    }

    /**
     * Notified on each item click and before the delete dialog.
     */
    public interface OnMarkSignAreaListener {
        void markArea();
    }

    private OnMarkSignAreaListener markListener;

    /**
     * Optional; with null, clicks and deletes skip the notification.
     */
    public void setMarkSignAreaListener(OnMarkSignAreaListener listener) {
        this.markListener = listener;
    }
}
