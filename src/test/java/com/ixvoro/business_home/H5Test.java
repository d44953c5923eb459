package com.ixvoro.business_home;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.business_home.h5.H5Activity;
import com.ixvoro.business_home.h5.LotteryRuleActivity;
import com.ixvoro.reslibrary.resp.H5PageBasicData;

import org.junit.Before;
import org.junit.Test;

import java.net.URLEncoder;

import app.util.GsonUtils;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The activity web page /home/h5 and the js:// commands H5Presenter handles: a coupon, the
 * lottery rule (/home/h5/lottery) and adding a SKU to the cart.
 */
public class H5Test extends HomeScreens {

    private H5Activity page;
    private WebView web;

    @Before
    public void openActivityPage() throws Exception {
        // The page data travels as JSON under the data extra, next to the source.
        H5PageBasicData data = new H5PageBasicData();
        data.title = "新品上市";
        data.url = StandInServer.baseUrl() + "files/h5_activity.html?newSubjectActivityCode=NS01";
        Bundle bundle = new Bundle();
        bundle.putString("data", GsonUtils.toJson(data));
        bundle.putString("source", "首页大图");
        page = open("/home/h5", bundle);
        web = page.findViewById(R.id.activity_h5_web_view);
        settle();
    }

    private void js(String command) {
        // Calls the client as the WebView would on a navigation, so the command runs without any
        // page script.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, command);
    }

    @Test
    public void activityPage_isLoaded_andItsCouponIsTaken() throws Exception {
        assertEquals(StandInServer.baseUrl() + "files/h5_activity.html?newSubjectActivityCode=NS01", shadowOf(web).getLastLoadedUrl());
        assertTrue(shows(page, "新品上市"));
        // URL-encoded because the model JSON holds quotes, braces and commas.
        String model = "{\"couponBlockCode\":\"B01\",\"newSubjectActivityCode\":\"NS01\",\"couponNum\":1,\"index\":0}";
        js("js://getCoupons?model=" + URLEncoder.encode(model, "UTF-8"));
        await(() -> home().activities.get(0).couponBlocks.get(0).takenBy.contains(MEMBER));
        // The page learns of the success through setCouponSuccess, called with the model's block
        // code, coupon count and index.
        await(() -> "javascript: setCouponSuccess('B01',1,0)".equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void lotteryRule_isFetchedAndShown() throws Exception {
        // Opens the lottery rule screen for widget W01, which must show the fetched rule text.
        js("js://seeDrawRule317?widgetId=1&widgetCode=W01");
        LotteryRuleActivity rule = (LotteryRuleActivity) next();
        assertTrue(shows(rule, "每人每天可抽奖3次"));
    }

    @Test
    public void addCar_addsThePagesSkuToTheCart() throws Exception {
        String sku = "{\"id\":1004,\"skuName\":\"可口可乐330ml*24罐\",\"buyMultiple\":2}";
        // buyNum=2 must become the cart line's num; the SKU's buyMultiple is also 2.
        js("js://addCar?sku=" + URLEncoder.encode(sku, "UTF-8") + "&buyNum=2");
        await(() -> cart().size() == 1);
        assertEquals(1004, cart().get(0).skuId);
        assertEquals(2, cart().get(0).num);
    }
}
