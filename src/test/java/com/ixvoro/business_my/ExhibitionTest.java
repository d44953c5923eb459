package com.ixvoro.business_my;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.business_my.exhibition.detail.ExhibitionDetailActivity;
import com.ixvoro.business_my.exhibition.pic.ExhibitionPicViewerActivity;
import com.ixvoro.business_my.exhibition.view.PicView;
import com.ixvoro.msgbus.business.picture.TakePictureProxyActivity;
import com.ixvoro.msgbus.business.picture.TakePictureView;
import com.ixvoro.toolbox.permission.PermissionProxyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.util.Calendar;

import stubs.server.MyHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-store display tasks: the running and ended lists, a task's detail, the daily photo sign-in and the awards.
 */
public class ExhibitionTest extends MyScreens {

    static Bundle task(long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("inStoreVisualsActiveId", id);
        return bundle;
    }

    static Bundle type(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return bundle;
    }

    /** Taps the sample's add tile and hands back a photo as the camera does. */
    static void takePhoto(TakePictureView pictures) throws Exception {
        RecyclerView strip = find(pictures, RecyclerView.class);
        // the next frame lays the strip out
        waitFor(() -> strip.getChildCount() > 0);
        click(strip.getChildAt(strip.getChildCount() - 1));
        nextOf(PermissionProxyActivity.class);
        TakePictureProxyActivity proxy = nextOf(TakePictureProxyActivity.class);
        ShadowActivity.IntentForResult camera = shadowOf(proxy).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        OutputStream out = app().getContentResolver().openOutputStream(output);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.flush();
        try {
            out.close();
        } catch (RuntimeException e) {
            // the photo is written; closing a provider's descriptor reflects into java.io, which this JVM keeps closed
        }
        shadowOf(proxy).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
    }

    @Test
    public void runningTaskIsListedAndItsDetailShowsSkusAndSamplesInTheViewer() {
        Activity list = open("/my/exhibition", type(1));
        waitFor(() -> shows(list, "饮料陈列任务"));
        assertTrue(shows(list, "20元"));
        clickText(list, "点击查看");
        ExhibitionDetailActivity detail = nextOf(ExhibitionDetailActivity.class);
        waitFor(() -> listed(detail, "冰柜正面"));
        assertTrue(listed(detail, "可口可乐330ml*24罐"));

        assertTrue(listed(detail, "冰柜正面"));
        View sample = rowOf(detail.getWindow().getDecorView(), "冰柜正面");
        click(find(sample, PicView.class).findViewById(BusinessMyViewIds.view_picture_iv_image));
        ExhibitionPicViewerActivity viewer = nextOf(ExhibitionPicViewerActivity.class);
        assertTrue(shows(viewer, "冰柜正面"));
        assertTrue(shows(viewer, "/1"));
    }

    @Test
    public void endedTaskShowsItsAwardAndTheAwardRecords() {
        Activity list = open("/my/exhibition", type(2));
        waitFor(() -> shows(list, "粮油堆头任务"));
        assertTrue(shows(list, "奖励已发放"));
        Activity records = open("/my/exhibition/record", null);
        waitFor(() -> shows(records, "粮油堆头任务"));
    }

    @Test
    public void photosOfTodaySignTheTaskForReview() throws Exception {
        Activity sign = open("/my/exhibition/sign", task(31));
        waitFor(() -> shows(sign, "统计：已签到0次"));
        ViewGroup samples = sign.findViewById(BusinessMyViewIds.activity_pic_sign_ll_samples);
        assertEquals(2, samples.getChildCount());
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < samples.getChildCount(); i++) {
            // photos are named by the wall-clock second they are taken in
            long second = Calendar.getInstance().getTimeInMillis() / 1000;
            await(() -> Calendar.getInstance().getTimeInMillis() / 1000 != second);
            takePhoto(find(samples.getChildAt(i), TakePictureView.class));
        }
        click(sign.findViewById(BusinessMyViewIds.activity_pic_sign_tv_submit));
        waitFor(() -> shows(sign, "统计：已签到1次"));
        MyHandlers.Join join = state().my.joins.stream().filter(j -> j.activeId == 31).findFirst().get();
        assertEquals(1, join.signs.size());
        assertEquals(2, join.signs.get(0).picList.size());
        assertTrue(shows(sign, "提示：照片上传成功，等待审核"));
    }
}
