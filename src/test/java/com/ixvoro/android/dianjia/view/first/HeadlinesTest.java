package com.ixvoro.android.dianjia.view.first;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.model.response.HeadLinesVoModel;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.HomeHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's headline row opens the headlines; a headline's page stars it (the list shows the
 * new count) and leaves a comment from the comment screen.
 */
public class HeadlinesTest extends OldScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aHeadlineIsStarredAndCommentedFromItsPage() throws Exception {
        RecyclerView home = openHome();
        List<Object> rows = ((FirstGridAdapter) home.getAdapter()).getObjectList();
        int position = 0;
        // The scan stops at the first HeadLinesVoModel in the home rows, which is the headline
        // row's adapter position.
        while (!(rows.get(position) instanceof HeadLinesVoModel)) {
            position++;
        }
        home.scrollToPosition(position);
        idle();
        OnScreen.tap(home.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_parent));

        HeadLineActivity headlines = (HeadLineActivity) next();
        RecyclerView list = headlines.findViewById(R.id.mRecyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        settle();
        idle();
        OnScreen.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_parent));
        NewSubjectActivity page = (NewSubjectActivity) next();
        WebView web = page.findViewById(R.id.web_view);
        WebViewClient bridge = shadowOf(web).getWebViewClient();
        settle();

        bridge.shouldOverrideUrlLoading(web, "js://giveStar?headlineId=1");
        HomeHandlers.Headline first = StandInServer.state().home.headlines.get(0);
        waitFor(() -> first.starredBy.contains(10001L));
        // Starring headline 1 adds member 10001 to it, and the list's first row shows the star
        // count rising to 2.
        waitFor(() -> "2".equals(((TextView) row(list, 0).findViewById(R.id.tv_item_image_star)).getText().toString()));

        bridge.shouldOverrideUrlLoading(web, "js://headLineComment");
        HeadLineCommentActivity comment = (HeadLineCommentActivity) next();
        ((EditText) comment.findViewById(R.id.et_comment)).setText("备货很有用");
        comment.findViewById(R.id.tv_submit).performClick();
        waitFor(comment::isFinishing);
        assertEquals(1, first.comments.size());
        assertEquals("备货很有用", first.comments.get(0).content);
        assertEquals(10001L, first.comments.get(0).memberId);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aFailedRefreshDoesNotBringTheSecondPageTwice() throws Exception {
        login();
        List<HomeHandlers.Headline> all = StandInServer.state().home.headlines;
        // Headlines 3 to 25 add 23 to the two already there, 25 in all: a first page of 20, then 5
        // more on pull-up.
        for (int id = 3; id <= 25; id++) {
            HomeHandlers.Headline more = new HomeHandlers.Headline();
            more.id = id;
            more.title = "头条" + id;
            all.add(more);
        }
        HeadLineActivity headlines = open(HeadLineActivity.class, null);
        RecyclerView list = headlines.findViewById(R.id.mRecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        settle();
        pullUp(list);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        settle();

        // the server fails on a pull-down refresh; the rows shown stay
        StandInServer.state().home.headlines = null;
        list.scrollToPosition(0);
        idle();
        // Dragging down by half the list's height is the pull-down refresh.
        OnScreen.drag(list, list.getHeight() / 2);
        settle();
        StandInServer.state().home.headlines = all;
        pullUp(list);
        settle();
        // Still 25 rows: the second page wasn't appended again after the failed refresh.
        assertEquals(25, list.getAdapter().getItemCount());
    }

    private static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // A negative drag of half the height pulls the list up from its last row, which asks for
        // the next page.
        OnScreen.drag(list, -list.getHeight() / 2);
    }
}
