package com.ixvoro.business_home;

import com.ixvoro.business_home.message.MsgHomeActivity;
import com.ixvoro.business_home.message.notice.MsgNoticeActivity;
import com.ixvoro.business_home.message.order.MsgOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * Message centre (/home/message/home) with its unread counts; a category's list marks its
 * messages read.
 */
public class MessageTest extends HomeScreens {

    @Test
    public void messageCentre_showsTheCategories_andReadingAListMarksItRead() throws Exception {
        MsgHomeActivity centre = open("/home/message/home", null);
        await(() -> shows(centre, "订单DD0001已发货") && shows(centre, "国庆期间配送时间调整"));
        click(row(centre, "店加公告"));
        MsgNoticeActivity notices = (MsgNoticeActivity) next();
        await(() -> shows(notices, "国庆期间配送时间调整"));
        assertTrue(home().messages.get(0).readBy.contains(MEMBER));

        click(row(centre, "订单消息"));
        MsgOrderActivity orders = (MsgOrderActivity) next();
        await(() -> shows(orders, "订单DD0001已发货"));
    }
}
