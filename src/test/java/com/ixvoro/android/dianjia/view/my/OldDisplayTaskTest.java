/*
 * Checks the older display-award flow against the seeded tasks of member 10001. The award screen's
 * task list comes from a pager fragment, so each test waits until OldBenefitTest.count on
 * rl_display_recyclerview reaches the expected size before reading rows by position. From there,
 * taps and clicks lead to RewardRecordActivity, PicPreviewFailActivity and
 * ExhibitionBigPicActivity, each taken with next(). One test destroys the award screen inside
 * OldBeansTest.beforeAnswers, while the task request is still pending, and then settles. The last
 * test opens TaskDetailsActivity for task 31 and follows a sample photo into the viewer.
 */
package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.exhibition.DisplayAwardActivity;
import com.ixvoro.android.dianjia.view.my.exhibition.ExhibitionBigPicActivity;
import com.ixvoro.android.dianjia.view.my.exhibition.ExhibitionPicViewerActivity;
import com.ixvoro.android.dianjia.view.my.exhibition.PicPreviewFailActivity;
import com.ixvoro.android.dianjia.view.my.exhibition.RewardRecordActivity;
import com.ixvoro.android.dianjia.view.my.exhibition.TaskDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The older display-award screen as the home grid opens it: the ended tasks with their award
 * state, the reward records it leads to, the photos a task was refused for, and a task's sample
 * photos in the viewer.
 */
public class OldDisplayTaskTest extends OldScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void endedTasksShowTheirAwardAndTheRecordsListIt() throws Exception {
        login();
        DisplayAwardActivity award = open(DisplayAwardActivity.class, null);
        // the list comes once the pager adds its fragment
        waitFor(() -> OldBenefitTest.count(award.findViewById(R.id.rl_display_recyclerview)) == 2);
        settle();
        RecyclerView tasks = award.findViewById(R.id.rl_display_recyclerview);
        View task = row(tasks, 0);
        assertEquals("粮油堆头任务", ((TextView) task.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("奖励已发放", ((TextView) task.findViewById(R.id.tv_describe)).getText().toString());

        OnScreen.tap(award.findViewById(R.id.rl_display_reward_record));
        RewardRecordActivity records = (RewardRecordActivity) next();
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        settle();
        View record = row(list, 0);
        assertEquals("粮油堆头任务", ((TextView) record.findViewById(R.id.tvName)).getText().toString());
        // The one record row is the awarded task from the list, with its award given as a coupon
        // count.
        assertEquals("1张券", ((TextView) record.findViewById(R.id.tvPrice)).getText().toString());
    }

    @Test
    public void aTaskTakenUpWithRefusedPhotosShowsWhyAndThePhotos() throws Exception {
        login();
        // the review refused the photos member 10001 took task 33 up with (seeded)
        DisplayAwardActivity award = open(DisplayAwardActivity.class, null);
        // the list comes once the pager adds its fragment
        waitFor(() -> OldBenefitTest.count(award.findViewById(R.id.rl_display_recyclerview)) == 2);
        settle();
        RecyclerView tasks = award.findViewById(R.id.rl_display_recyclerview);
        // Reads row 1, not row 0; row 0 is the awarded task checked in the first test.
        assertEquals("啤酒堆头任务", ((TextView) row(tasks, 1).findViewById(R.id.tv_name)).getText().toString());
        row(tasks, 1).findViewById(R.id.tv_btn).performClick();
        PicPreviewFailActivity fail = (PicPreviewFailActivity) next();
        TextView why = fail.findViewById(R.id.tvSuggestion);
        waitFor(() -> "照片模糊，看不清堆头".equals(why.getText().toString()));
        settle();
        assertEquals("提示：任务已开始，报名失败", ((TextView) fail.findViewById(R.id.tvTip)).getText().toString());
        assertFalse(fail.findViewById(R.id.tvSubmit).isSelected());

        // Clicking the first refused photo must carry that photo's name into the big-picture
        // screen.
        row(fail.findViewById(R.id.rvPictures), 0).findViewById(R.id.itemPic_iv).performClick();
        ExhibitionBigPicActivity big = (ExhibitionBigPicActivity) next();
        assertEquals("堆头正面", ((TextView) big.findViewById(R.id.tv_exhibition_big_pic_name)).getText().toString());
    }

    @Test
    public void leavingBeforeTheTasksCameClosesTheScreen() throws Exception {
        login();
        // the pager adds its fragment, which asks for the tasks; the user leaves before they come
        OldBeansTest.beforeAnswers(() -> {
            ActivityController<DisplayAwardActivity> award = Robolectric.buildActivity(DisplayAwardActivity.class).setup();
            idle();
            // Expects 0, not -1: the fragment's adapter already exists, but it holds no tasks
            // because the answer has not arrived yet.
            assertEquals(0, OldBenefitTest.count(award.get().findViewById(R.id.rl_display_recyclerview)));
            // Walks the lifecycle all the way down to destroy while the request is still
            // outstanding.
            award.pause().stop().destroy();
        });
        // Settling outside beforeAnswers lets the pending work finish after the screen is gone.
        // The test fails only if that work throws.
        settle();
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aTasksSampleOpensTheViewer() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putLong("inStoreVisualsActiveId", 31);
        TaskDetailsActivity details = open(TaskDetailsActivity.class, extras);
        ViewGroup samples = details.findViewById(R.id.llSamples);
        // Task 31 must yield two sample groups. The first picture of the first group is the one
        // clicked below.
        waitFor(() -> samples.getChildCount() == 2);
        settle();
        row(samples.getChildAt(0).findViewById(R.id.rvPic), 0).findViewById(R.id.itemPic_iv).performClick();
        ExhibitionPicViewerActivity viewer = (ExhibitionPicViewerActivity) next();
        assertEquals("冰柜正面", ((TextView) viewer.findViewById(R.id.tvName)).getText().toString());
        // There is a single picture, so the total reads "/1" and the index "1" sits in its own
        // view.
        assertEquals("/1", ((TextView) viewer.findViewById(R.id.tvCount)).getText().toString());
        // on a phone it shows its own texts alone (the newer screen's, in the same layout, stay empty)
        idleFor(100);
        // All three shown texts match these exactly, so no other text in the shared layout is
        // visible on a phone.
        assertEquals(Arrays.asList("冰柜正面", "1", "/1"), OnScreen.shownTexts(viewer.getWindow().getDecorView()));
    }
}
