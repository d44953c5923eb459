/*
 * Opens the message centre and the notice list by route and checks that they render the seeded
 * messages from the server state. The first test waits for the latest order and notice texts, then
 * taps each category row in turn and builds the list it starts. It also checks that opening the
 * notices adds the member to the first message's readBy. The second test adds a notice after the
 * list has loaded and refreshes to see it appear.
 */
package com.ixvoro.business_home;

import com.ixvoro.business_home.message.MsgHomeActivity;
import com.ixvoro.business_home.message.benefit.MsgBenefitActivity;
import com.ixvoro.business_home.message.life.MsgLifeActivity;
import com.ixvoro.business_home.message.notice.MsgNoticeActivity;
import com.ixvoro.business_home.message.order.MsgOrderActivity;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

import stubs.server.HomeHandlers;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * Message centre (/home/message/home) with its unread counts; each category opens its list, and a
 * list marks its messages read.
 */
public class MessageTest extends HomeScreens {

    @Test
    public void messageCentre_showsTheCategories_andReadingAListMarksItRead() throws Exception {
        MsgHomeActivity centre = open("/home/message/home", null);
        await(() -> shows(centre, "订单DD0001已发货") && shows(centre, "国庆期间配送时间调整"));
        settle();
        // row() walks up from the matching text to its list row, so the click reaches the row's
        // own listener.
        click(row(centre, "店加公告"));
        MsgNoticeActivity notices = (MsgNoticeActivity) next();
        await(() -> shows(notices, "国庆期间配送时间调整"));
        // home().messages.get(0) is checked, so the seeded first message must be the notice this
        // list shows.
        assertTrue(home().messages.get(0).readBy.contains(MEMBER));

        // The centre stays open; each further tap starts another list from the same screen.
        click(row(centre, "订单消息"));
        MsgOrderActivity orders = (MsgOrderActivity) next();
        await(() -> shows(orders, "订单DD0001已发货"));

        click(row(centre, "优惠消息"));
        MsgBenefitActivity benefits = (MsgBenefitActivity) next();
        await(() -> shows(benefits, "您有一张满100减10优惠券到账"));

        click(row(centre, "生活服务"));
        MsgLifeActivity life = (MsgLifeActivity) next();
        await(() -> shows(life, "充值50元已到账"));
    }

    @Test
    public void pullingToRefresh_showsANoticeThatCameAfterTheListLoaded() throws Exception {
        MsgNoticeActivity notices = open("/home/message/notice", null);
        await(() -> shows(notices, "国庆期间配送时间调整"));
        settle();
        // A new id and the current time keep this notice apart from the seeded ones.
        HomeHandlers.Message notice = new HomeHandlers.Message();
        notice.id = 99;
        notice.title = "春节期间暂停配送";
        notice.content = "春节期间暂停配送";
        notice.time = System.currentTimeMillis();
        home().messages.add(notice);
        ((SwipeToRefreshLayout) notices.findViewById(R.id.swipe_to_load_layout)).setRefreshing(true);
        await(() -> shows(notices, "春节期间暂停配送"));
    }
}
