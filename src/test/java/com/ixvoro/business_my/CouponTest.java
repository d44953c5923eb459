package com.ixvoro.business_my;

import android.app.Activity;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.business_home.coupon.CouponCenterActivity;
import com.ixvoro.business_my.coupon.use_coupon.UseCouponActivity;

import org.junit.Test;

import stubs.server.MyHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My coupons with their three tabs, exchanging a code, and the SKUs a coupon applies to.
 */
public class CouponTest extends MyScreens {

    /**
     * Only member 10001's coupons are counted, so coupons seeded for other members do not move the
     * exchange totals.
     */
    static long coupons() {
        return state().my.coupons.stream().filter(c -> c.memberId == 10001).count();
    }

    @Test
    public void tabsShowUsableUsedAndExpiredCoupons() {
        Activity page = open("/my/coupon/mycoupon", null);
        waitFor(() -> shows(page, "满100元可用"));
        // the loaded list shows no error panel
        assertFalse(page.findViewById(BusinessMyViewIds.network_error_tv_load_again).isShown());
        clickText(page, "已使用");
        waitFor(() -> shows(page, "满50元可用"));
        clickText(page, "已过期");
        waitFor(() -> shows(page, "满30元可用"));
    }

    @Test
    public void memberWithoutCouponsSeesTheEmptyCellThatOpensTheCouponCentre() {
        // Removing the coupons before the screen opens makes the first load answer empty, which
        // the list shows as its single empty cell.
        state().my.coupons.removeIf(c -> c.memberId == 10001);
        Activity page = open("/my/coupon/mycoupon", null);
        waitFor(() -> showsEmptyCell(page.getWindow().getDecorView()));
        click(page.findViewById(BusinessMyViewIds.my_coupon_available_empty_cell_item_tv_coupon_center));
        started(CouponCenterActivity.class);
    }

    @Test
    public void exchangedCodeAddsACouponOnceAndAWrongCodeIsRefused() {
        Activity page = open("/my/coupon/exchange", null);
        type(page.findViewById(BusinessMyViewIds.activity_exchange_coupon_et_code), "NOPE");
        click(page.findViewById(BusinessMyViewIds.activity_exchange_coupon_tv_exchange));
        waitFor(() -> shows(page, "兑换码无效，请核对后重试"));
        clickText(page, "知道了");
        // A refused code leaves the count at the seeded 3.
        assertEquals(3, coupons());

        type(page.findViewById(BusinessMyViewIds.activity_exchange_coupon_et_code), "DJ2024");
        click(page.findViewById(BusinessMyViewIds.activity_exchange_coupon_tv_exchange));
        waitFor(() -> shows(page, "兑换成功，饼干满减券已放入您的账户"));
        assertEquals(4, coupons());
        clickText(page, "继续兑换");

        // No code is typed again, so this tap resends the field's text; the count staying at 4
        // shows a code adds its coupon only once.
        click(page.findViewById(BusinessMyViewIds.activity_exchange_coupon_tv_exchange));
        waitFor(() -> shows(page, "您已兑换过该优惠券"));
        assertEquals(4, coupons());

        Activity list = open("/my/coupon/mycoupon", null);
        // listed scrolls each list through its rows, so the new coupon is found even below the
        // first screenful.
        waitFor(() -> listed(list, "满60元可用"));
        // the new-coupon flag is cleared once the list has shown it
        waitFor(() -> state().my.coupons.stream().noneMatch(c -> c.isNew));
    }

    @Test
    public void usingACouponListsTheSkusItAppliesToAndAddsOneToTheCart() {
        Activity page = open("/my/coupon/mycoupon", null);
        waitFor(() -> shows(page, "满100元可用"));
        clickText(page, "满100元可用");
        // nextOf skips other started screens until the SKU page's intent appears, then builds that
        // page.
        UseCouponActivity skus = nextOf(UseCouponActivity.class);
        // C100 applies to 粮油调味: the oils and the rice that are on the shelf
        waitFor(() -> listed(skus, "金龙鱼花生油5L"));
        assertTrue(listed(skus, "金龙鱼东北大米10kg"));
        assertFalse(listed(skus, "可口可乐330ml*24罐"));

        // Listing the oil again scrolls it back into the laid-out rows, because rowOf only
        // searches rows that are laid out.
        assertTrue(listed(skus, "金龙鱼花生油5L"));
        click(rowOf(skus.getWindow().getDecorView(), "金龙鱼花生油5L").findViewById(R.id.view_sku_horizontal_rl_shopping));
        // taps are gathered for a moment before the cart request is sent
        idleFor(600);
        waitFor(() -> state().cart.carts.containsKey(10001L) && state().cart.carts.get(10001L).stream().anyMatch(l -> l.skuId == 1001));
        // the cart's amount shows on the page's cart button
        waitFor(() -> skus.findViewById(BusinessMyViewIds.activity_use_coupon_cart_num_text).isShown());
    }
}
