package com.ixvoro.business_home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.business_category.search.TextSearchResultActivity;
import com.ixvoro.business_home.choosegoods.ChooseGoodsActivity;
import com.ixvoro.reslibrary.widget.BargainTagView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home part's SKU list screens, opened by route with the extras their callers pass, each
 * showing the stand-in's SKUs for it; online selection records a vote.
 */
public class SkuListsTest extends HomeScreens {

    /**
     * Each name is awaited in turn, then settle lets the remaining requests finish. A returned
     * screen therefore already shows every given name.
     */
    private static Activity list(String route, Bundle bundle, String... names) throws Exception {
        Activity screen = open(route, bundle);
        for (String name : names) {
            await(() -> shows(screen, name));
        }
        settle();
        return screen;
    }

    @Test
    public void promotionLists_showTheirSkus() throws Exception {
        // One /home/rebate route serves three lists, chosen by the extras. ActiveId 601 with the
        // orderRebate marker gives the order rebate list, ActiveId 501 with sameProducts gives the
        // same-products promotion, and supplierCode gives a supplier's goods.
        Bundle rebate = new Bundle();
        rebate.putLong("ActiveId", 601);
        rebate.putInt("RangeType", 0);
        rebate.putString("ActiveName", "订单返利");
        rebate.putString("orderRebate", "orderRebate");
        Activity rebates = list("/home/rebate", rebate, "金龙鱼花生油5L", "奥利奥原味夹心饼干388g");
        // the product flies to the cart badge at the toolbar's end, and the badge shows the cart's amount
        addToCart(rebates, "金龙鱼花生油5L");
        assertEquals(1001, cart().get(0).skuId);
        // With SKU 1001 in the cart, the badge must start with ¥89.90, be visible, and sit right
        // of the screen's middle.
        await(() -> shown(rebates, R.id.activity_order_rebate_cart_num_text, "¥89.90"));

        Bundle same = new Bundle();
        same.putLong("ActiveId", 501);
        same.putString("ActiveName", "饮料满减");
        same.putString("sameProducts", "sameProducts");
        Activity sameList = list("/home/rebate", same, "雪碧330ml*24罐");
        // The same-products list must not show the rebate list's product.
        assertFalse(shows(sameList, "金龙鱼花生油5L"));

        Bundle supplier = new Bundle();
        supplier.putString("supplierCode", "S02");
        supplier.putString("supplierName", "饮品直供");
        list("/home/rebate", supplier, "雪碧330ml*24罐");
    }

    @Test
    public void todaySpecials_showTheDaysSkus() throws Exception {
        list("/home/today/special", null, "金龙鱼东北大米10kg");
    }

    @Test
    public void usualBuy_showsTheMembersUsualSkus() throws Exception {
        Bundle usual = new Bundle();
        usual.putString("title", "常购清单");
        usual.putString("promoteType", "1");
        Activity usualBuy = list("/home/usual/buy", usual, "雪碧330ml*24罐");
        addToCart(usualBuy, "雪碧330ml*24罐");
        await(() -> shown(usualBuy, R.id.activity_usual_buy_float_cart_tv_amount, "¥43.00"));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void brandList_showsABannerPerBrand_andABrandOpensItsSearch() throws Exception {
        Bundle area = new Bundle();
        area.putLong("areaId", 1);
        Activity brands = open("/home/brand", area);
        RecyclerView rows = brands.findViewById(R.id.swipe_target);
        await(() -> rows.getAdapter().getItemCount() == 2);
        settle();
        onScreen(brands);
        OnScreen.tap(rows.getChildAt(1).findViewById(R.id.brand_list_item_ll_brand));
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent search = shadowOf(app()).getNextStartedActivity();
        assertEquals(TextSearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("可口可乐", search.getStringExtra("keyWord"));
    }

    @Test
    public void propaganda_showsItsPage() throws Exception {
        Bundle propaganda = new Bundle();
        propaganda.putLong("propagandaId", 1);
        list("/home/propaganda", propaganda, "店加开业季");
    }

    @Test
    public void bigImage_opensAtTheTappedImage() throws Exception {
        Bundle images = new Bundle();
        images.putStringArrayList("imgData", new ArrayList<>(Arrays.asList("files/a.png", "files/b.png")));
        // clickPosition is zero-based: position 1 of two images shows the counter 2/2.
        images.putInt("clickPosition", 1);
        Activity big = open("/home/big/image", images);
        await(() -> "2/2".equals(((TextView) big.findViewById(R.id.tv_num)).getText().toString()));
    }

    @Test
    public void lastAdded_showsTheSelectionsShelvedSkus() throws Exception {
        Bundle last = new Bundle();
        last.putLong("onlineSelectionId", 1);
        last.putString("title", "上期上架商品");
        Activity lastAdded = list("/home/last/added", last, "奥利奥原味夹心饼干388g", "清风抽纸3层120抽*24包");
        addToCart(lastAdded, "清风抽纸3层120抽*24包");
        // Only the ¥ prefix is required here, so any amount passes as long as the label shows on
        // the right half.
        await(() -> shown(lastAdded, R.id.tv_last_added_amount, "¥"));
        // once the cart has answered, the same row adds again
        int added = cart().get(0).num;
        click(row(find(onScreen(lastAdded), "清风抽纸3层120抽*24包")).findViewById(R.id.view_sku_horizontal_rl_shopping));
        idleFor(600);
        await(() -> cart().get(0).num > added);
    }

    @Test
    public void lastAdded_aRowBoundTwiceQuicklyShowsTheLaterLabelsAlone() throws Exception {
        Bundle last = new Bundle();
        last.putLong("onlineSelectionId", 1);
        last.putString("title", "上期上架商品");
        Activity lastAdded = list("/home/last/added", last, "清风抽纸3层120抽*24包");
        BargainTagView tags = view(row(lastAdded, "清风抽纸3层120抽*24包"), BargainTagView.class);
        // rebound for another SKU before the first SKU's labels were laid out
        tags.setTags(Arrays.asList("限购", "特价"));
        // Both calls happen before a layout pass. After 100 ms of idling only the second call's
        // labels may remain, so the first call's tags must not be drawn late.
        tags.setTags(Arrays.asList("新品"));
        idleFor(100);
        assertEquals(Arrays.asList("新品"), texts(tags));
    }

    /** Whether the screen, laid out on the phone, shows the label with the text, right of the screen's middle. */
    private static boolean shown(Activity activity, int id, String text) {
        TextView label = onScreen(activity).findViewById(id);
        // On a 1080-pixel-wide display, for example, the label's left edge in the window must be
        // past x = 540.
        int[] at = new int[2];
        label.getLocationInWindow(at);
        return label.isShown() && label.getText().toString().startsWith(text)
                && at[0] > activity.getResources().getDisplayMetrics().widthPixels / 2;
    }

    @Test
    public void onlineSelection_recordsTheMembersVote_andMovesOn() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putLong("onlineSelectionId", 1);
        bundle.putString("title", "本期选品");
        ChooseGoodsActivity choose = (ChooseGoodsActivity) list("/home/choose/goods", bundle, "新品果汁1L");
        click(choose.findViewById(R.id.btn_choose_sale_yes));
        click(choose.findViewById(R.id.btn_choose_want_yes));
        await(() -> home().selections.get(0).progress.getOrDefault(MEMBER, 0) == 1);
        assertEquals(4, home().selections.get(0).skus.get(0).wantNumber);
        assertEquals(1, home().selections.get(0).skus.get(0).sellNumber);
        await(() -> shows(choose, "新品薯片100g"));
        assertTrue(shows(choose, "新品薯片100g"));
        // the last vote finishes the choosing: the period's SKUs are listed
        settle();
        // No to both questions for the second SKU brings the member's progress to 2. The screen
        // then lists the period's chosen SKUs, with the count 2 in its heading.
        click(choose.findViewById(R.id.btn_choose_sale_no));
        click(choose.findViewById(R.id.btn_choose_want_no));
        await(() -> home().selections.get(0).progress.getOrDefault(MEMBER, 0) == 2);
        await(() -> shows(choose, "本期您选中的商品（2）"));
        RecyclerView chosen = choose.findViewById(R.id.rv_choose_finish_list);
        await(() -> find(laidOut(chosen), "新品果汁1L") != null && find(chosen, "新品薯片100g") != null);
    }
}
