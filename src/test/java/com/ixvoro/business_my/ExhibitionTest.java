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

import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.business_my.exhibition.detail.ExhibitionDetailActivity;
import com.ixvoro.business_my.exhibition.pic.ExhibitionPicViewerActivity;
import com.ixvoro.business_my.exhibition.view.PicView;
import com.ixvoro.msgbus.business.picture.PictureDisplayActivity;
import com.ixvoro.msgbus.business.picture.TakePictureProxyActivity;
import com.ixvoro.msgbus.business.picture.TakePictureView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import com.ixvoro.toolbox.permission.PermissionProxyActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import stubs.server.MyHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

    /** Taps the sample's add tile and hands back a photo as the camera does; turned, the phone is turned while the camera is open. */
    static void takePhoto(TakePictureView pictures, boolean turned) throws Exception {
        RecyclerView strip = find(pictures, RecyclerView.class);
        // the next frame lays the strip out
        waitFor(() -> strip.getChildCount() > 0);
        click(strip.getChildAt(strip.getChildCount() - 1));
        nextOf(PermissionProxyActivity.class);
        ActivityController<TakePictureProxyActivity> relay =
                Robolectric.buildActivity(TakePictureProxyActivity.class, started(TakePictureProxyActivity.class)).setup();
        settle();
        ShadowActivity.IntentForResult camera = shadowOf(relay.get()).getNextStartedActivityForResult();
        if (turned) {
            while (shadowOf(relay.get()).getNextStartedActivityForResult() != null) {
                // started before the turn
            }
            relay.recreate();
            settle();
            // the camera that is open answers the recreated relay, which opens no other
            assertNull(shadowOf(relay.get()).getNextStartedActivityForResult());
        }
        TakePictureProxyActivity proxy = relay.get();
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
    @Config(qualifiers = OnScreen.PHONE)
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
        // on a phone it shows its own texts alone (the older screen's, in the same layout, stay empty)
        idleFor(100);
        assertEquals(Arrays.asList("冰柜正面", "1", "/1"), OnScreen.shownTexts(viewer.getWindow().getDecorView()));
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
    public void refreshThatFindsNoTaskClearsTheListedTasks() {
        Activity list = open("/my/exhibition", type(2));
        waitFor(() -> shows(list, "粮油堆头任务"));
        state().my.exhibitions.clear();
        find(list.getWindow().getDecorView(), SwipeToRefreshLayout.class).setRefreshing(true);
        settle();
        assertTrue(list.findViewById(BusinessMyViewIds.activity_my_exhibition_ll_empty).isShown());
        assertFalse(listed(list, "粮油堆头任务"));
    }

    @Test
    public void photosOfTodaySignTheTaskForReview() throws Exception {
        Activity sign = open("/my/exhibition/sign", task(31));
        waitFor(() -> shows(sign, "统计：已签到0次"));
        ViewGroup samples = sign.findViewById(BusinessMyViewIds.activity_pic_sign_ll_samples);
        assertEquals(2, samples.getChildCount());
        // nothing is sent while a sample has no photo
        click(sign.findViewById(BusinessMyViewIds.activity_pic_sign_tv_submit));
        assertTrue(ShadowToast.showedToast("请添加完照片后再进行提交"));
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < samples.getChildCount(); i++) {
            // photos are named by the wall-clock second they are taken in
            long second = Calendar.getInstance().getTimeInMillis() / 1000;
            await(() -> Calendar.getInstance().getTimeInMillis() / 1000 != second);
            // the second while the phone is turned
            takePhoto(find(samples.getChildAt(i), TakePictureView.class), i == 1);
        }
        // a photo of today opens in the viewer, which offers to delete it; a tap on the picture closes it
        RecyclerView strip = find(find(samples.getChildAt(0), TakePictureView.class), RecyclerView.class);
        waitFor(() -> strip.getChildCount() == 1 && strip.getChildAt(0).findViewById(BusinessMyViewIds.view_sign_picture_iv_display) != null);
        click(strip.getChildAt(0).findViewById(BusinessMyViewIds.view_sign_picture_iv_display));
        PictureDisplayActivity viewer = nextOf(PictureDisplayActivity.class);
        assertEquals(View.VISIBLE, viewer.findViewById(BusinessMyViewIds.activity_picture_display_tv_delete).getVisibility());
        click(viewer.findViewById(BusinessMyViewIds.activity_picture_display_iv_image));
        assertTrue(viewer.isFinishing());
        click(sign.findViewById(BusinessMyViewIds.activity_pic_sign_tv_submit));
        waitFor(() -> shows(sign, "统计：已签到1次"));
        MyHandlers.Join join = state().my.joins.stream().filter(j -> j.activeId == 31).findFirst().get();
        assertEquals(1, join.signs.size());
        assertEquals(2, join.signs.get(0).picList.size());
        assertTrue(shows(sign, "提示：照片上传成功，等待审核"));
    }

    /** A day of task 31 signed with one photo a sample, the given days before today (the stand-in's days start at midnight). */
    static MyHandlers.Sign signed(MyHandlers.Join join, int daysAgo, int status, String photo) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        MyHandlers.Sign sign = new MyHandlers.Sign();
        sign.signId = 2000 + daysAgo;
        sign.signDate = day.getTimeInMillis() - daysAgo * 24L * 3600 * 1000;
        sign.status = status;
        for (long sample = 1; sample <= 2; sample++) {
            JsonObject picture = new JsonObject();
            picture.addProperty("sampleId", sample);
            picture.addProperty("sampleName", sample == 1 ? "冰柜正面" : "货架侧面");
            picture.addProperty("picUrl", photo(photo + sample));
            sign.picList.add(picture);
        }
        join.signs.add(sign);
        return sign;
    }

    /** Where the stand-in keeps an uploaded photo. */
    static String photo(String name) {
        return StandInServer.baseUrl() + "files/sign_" + name + ".png";
    }

    /** The photos the sign-in page shows, sample by sample. */
    static List<String> photos(Activity sign) {
        ViewGroup samples = sign.findViewById(BusinessMyViewIds.activity_pic_sign_ll_samples);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < samples.getChildCount(); i++) {
            urls.addAll(find(samples.getChildAt(i), TakePictureView.class).getOnlineImageUrls());
        }
        return urls;
    }

    /** The calendar's shown cell of the day (the library's day cell is package-private: its date is read through its getter). */
    static View dayCell(View view, CalendarDay day) {
        try {
            if (view.isShown() && "DayView".equals(view.getClass().getSimpleName())) {
                Method date = view.getClass().getMethod("getDate");
                date.setAccessible(true);
                return day.equals(date.invoke(view)) ? view : null;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = dayCell(((ViewGroup) view).getChildAt(i), day);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void earlierDaysChosenOnTheCalendarShowTheirPhotosAndWhyTheyDidNotPass() {
        MyHandlers.Join join = new MyHandlers.Join();
        join.memberId = 10001;
        join.activeId = 31;
        join.joinId = 2;
        MyHandlers.Sign passed = signed(join, 2, 0, "passed");
        MyHandlers.Sign refused = signed(join, 1, 1, "refused");
        refused.outTypeStr = "照片模糊";
        refused.comment = "请拍全冰柜正面";
        state().my.joins.add(join);

        Activity sign = open("/my/exhibition/sign", task(31));
        MaterialCalendarView calendar = sign.findViewById(BusinessMyViewIds.activity_pic_sign_cv);
        // the page offers the latest day that did not pass
        waitFor(() -> showsPart(sign.getWindow().getDecorView(), "的签到照片未通过审核"));
        clickText(sign, "查看审核意见");
        waitFor(() -> shows(sign, "未通过原因：照片模糊"));
        assertTrue(shows(sign, "备注：请拍全冰柜正面"));
        assertEquals(CalendarDay.from(new Date(refused.signDate)), calendar.getSelectedDate());
        assertEquals(Arrays.asList(photo("refused1"), photo("refused2")), photos(sign));
        assertFalse(sign.findViewById(BusinessMyViewIds.activity_pic_sign_tv_submit).isShown());

        // the day before, tapped on the calendar (in the month before, the calendar turns to it)
        CalendarDay before = CalendarDay.from(new Date(passed.signDate));
        waitFor(() -> dayCell(calendar, before) != null);
        click(dayCell(calendar, before));
        waitFor(() -> photos(sign).contains(photo("passed1")));
        assertFalse(showsPart(sign.getWindow().getDecorView(), "未通过原因"));
        assertEquals(before, calendar.getSelectedDate());

        // its sample opens in the viewer
        ViewGroup samples = sign.findViewById(BusinessMyViewIds.activity_pic_sign_ll_samples);
        click(samples.getChildAt(1).findViewById(BusinessMyViewIds.view_picture_sign_sample_tv_sample));
        ExhibitionPicViewerActivity viewer = nextOf(ExhibitionPicViewerActivity.class);
        assertTrue(shows(viewer, "货架侧面"));
    }
}
