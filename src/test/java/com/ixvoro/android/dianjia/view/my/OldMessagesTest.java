package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.util.MessageManager;
import com.ixvoro.android.dianjia.neighbor.view.LingLiActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.message.BenefitMessageActivity;
import com.ixvoro.android.dianjia.view.my.message.DianjiaNoticeActivity;
import com.ixvoro.android.dianjia.view.my.message.LifeMessageActivity;
import com.ixvoro.android.dianjia.view.my.message.MyBenefitInfoActivity;
import com.ixvoro.android.dianjia.view.my.message.MyMessageActivity;
import com.ixvoro.android.dianjia.view.my.message.OrderMessageActivity;
import com.ixvoro.android.dianjia.view.my.wallet.BalanceChangeRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import stubs.server.HomeHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older message centre: each category with its newest message and unread count; the
 * platform notices open from it, and reading them marks them read on the stand-in; the benefit,
 * life-service and order messages open from it too, and their rows open what they tell of; the older
 * notice list marks the unread ones it shows read and takes the count left.
 */
public class OldMessagesTest extends OldScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void platformNoticesOpenFromTheCentreAndAreRead() throws Exception {
        login();
        MyMessageActivity centre = open(MyMessageActivity.class, null);
        View root = centre.getWindow().getDecorView();
        waitFor(() -> text(root, "国庆期间配送时间调整") != null);
        settle();
        View row = (View) text(root, "国庆期间配送时间调整").getParent();
        while (row.findViewById(R.id.rl_item) == null) {
            row = (View) row.getParent();
        }
        TextView count = row.findViewById(R.id.tv_new_count);
        assertTrue(count.getText().toString(), "1".equals(count.getText().toString()));

        OnScreen.tap(row.findViewById(R.id.rl_item));
        DianjiaNoticeActivity notices = (DianjiaNoticeActivity) next();
        waitFor(() -> text(notices.getWindow().getDecorView(), "国庆期间配送时间调整") != null);
        HomeHandlers.Message notice = StandInServer.state().home.messages.get(0);
        assertTrue(notice.readBy.contains(10001L));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void benefitLifeAndOrderMessagesOpenFromTheCentre() throws Exception {
        login();
        MyMessageActivity centre = open(MyMessageActivity.class, null);
        ListView rows = centre.findViewById(R.id.lv_message_items);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);
        settle();
        // the categories in the centre's order: notices, benefits, life services, orders
        String[] newest = {null, "优惠到账", "话费充值成功", "订单已发货"};
        for (int category = 1; category < 4; category++) {
            // the row as the phone lays it out
            OnScreen.tap(rows.getChildAt(category).findViewById(R.id.rl_item));
            android.app.Activity messages = next();
            ListView list = messages.findViewById(R.id.lv_message);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
            assertEquals(newest[category], ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_title)).getText().toString());
            settle();
            messages.finish();
            idle();
        }
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aBenefitMessageOpensTheMembersCoupons() throws Exception {
        login();
        BenefitMessageActivity messages = open(BenefitMessageActivity.class, null);
        OnScreen.tap(row(messages, 0).findViewById(R.id.view));
        MyBenefitInfoActivity benefits = (MyBenefitInfoActivity) next();
        waitFor(() -> OldCouponsTest.count(benefits) > 0);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void onlyANeighbourhoodLifeMessageOpensTheNeighbourStation() throws Exception {
        login();
        seedMessage(2, "您的包裹已到邻里驿站", 4);
        LifeMessageActivity messages = open(LifeMessageActivity.class, null);
        // newest first: the parcel, then the phone top-up, which opens nothing
        OnScreen.tap(row(messages, 1).findViewById(R.id.ll_root_view));
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        OnScreen.tap(row(messages, 0).findViewById(R.id.ll_root_view));
        assertTrue(next() instanceof LingLiActivity);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void anOrderMessageWithADetailOpensTheBalanceRecords() throws Exception {
        login();
        seedMessage(3, "订单已签收", 0);
        OrderMessageActivity messages = open(OrderMessageActivity.class, null);
        // newest first: the plain notice (no detail, opens nothing), then the shipped order, whose
        // type (any but 0) the older row takes to the balance records
        assertEquals(View.GONE, row(messages, 0).findViewById(R.id.rl).getVisibility());
        row(messages, 0).findViewById(R.id.order_message_adapter_on_click).performClick();
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(View.VISIBLE, row(messages, 1).findViewById(R.id.rl).getVisibility());
        OnScreen.tap(row(messages, 1).findViewById(R.id.order_message_adapter_on_click));
        BalanceChangeRecordActivity records = (BalanceChangeRecordActivity) next();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    /** Puts a message of the kind (2 life, 3 order) for member 10001 on the stand-in, as the server holds it. */
    private static void seedMessage(int type, String title, int noticeType) {
        HomeHandlers.Message message = new HomeHandlers.Message();
        message.type = type;
        message.memberId = 10001;
        message.title = title;
        message.time = System.currentTimeMillis();
        message.noticeType = noticeType;
        StandInServer.state().home.messages.add(message);
    }

    /** The row at the position of a message list once loaded, laid out as the window shows it. */
    static View row(android.app.Activity messages, int position) throws Exception {
        ListView list = messages.findViewById(R.id.lv_message);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(position);
    }

    @Test
    public void theOlderNoticeListMarksItsUnreadNoticesRead() throws Exception {
        login();
        MessageManager.setUnreadNumber(-1);
        MyMessageCenterActivity notices = open(MyMessageCenterActivity.class, null);
        ListView list = notices.findViewById(R.id.lv_message);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("平台公告", ((TextView) row.findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_message_unread).getVisibility());
        // the answer counts what is left unread: the member's three other messages
        Field unread = MessageManager.class.getDeclaredField("unreadNumber");
        unread.setAccessible(true);
        waitFor(() -> {
            try {
                return unread.getInt(null) == 3;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(StandInServer.state().home.messages.get(0).readBy.contains(10001L));
    }

    /** The shown TextView with this text under the root, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
