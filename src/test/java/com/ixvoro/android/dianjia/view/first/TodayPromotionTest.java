/*
 * Exercises two rows of the home tab's grid. One is the today's-promotions row, whose more button
 * opens a screen listing its goods. The other is the snap-up row, whose inner list shows the goods
 * of the running period. Each test opens home and scans FirstGridAdapter's object list for the
 * first item of the wanted model type to find that row's position. The last test builds its own
 * SnapUpModel with two overlapping periods and hands it to the row's PromotiveActionView through
 * setInfo. It then waits for the countdown to move the list to the second period.
 */
package com.ixvoro.android.dianjia.view.first;

import android.support.v7.widget.RecyclerView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.SnapUpModel;
import com.ixvoro.android.dianjia.model.response.SnapUpTimeModel;
import com.ixvoro.android.dianjia.model.response.TodayPromotionModel;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.widget.PromotiveActionView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * "More" on the home tab's today's promotions row opens today's promotions, listed from the
 * stand-in under a title row; the snap-up row lists the goods of its running period, and the next
 * period's once the running one ends.
 */
public class TodayPromotionTest extends OldScreens {

    @Test
    public void moreListsTodaysPromotions() throws Exception {
        RecyclerView home = openHome();
        List<Object> rows = ((FirstGridAdapter) home.getAdapter()).getObjectList();
        int position = 0;
        // If no row has that type, rows.get throws IndexOutOfBoundsException, so the test fails
        // instead of looping forever.
        while (!(rows.get(position) instanceof TodayPromotionModel)) {
            position++;
        }
        row(home, position).findViewById(R.id.ll_more).performClick();

        TodayPromotionActivity today = (TodayPromotionActivity) next();
        RecyclerView skus = today.findViewById(R.id.rv_skus);
        // Four adapter items against three expected names: the list holds a title row besides the
        // three goods rows whose names are compared.
        waitFor(() -> skus.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("金龙鱼花生油5L", "金龙鱼东北大米10kg", "奥利奥原味夹心饼干388g"), texts(skus, R.id.tv_name));
    }

    @Test
    public void theSnapUpRowListsItsRunningPeriodsGoods() throws Exception {
        RecyclerView home = openHome();
        List<Object> rows = ((FirstGridAdapter) home.getAdapter()).getObjectList();
        int position = 0;
        while (!(rows.get(position) instanceof SnapUpModel)) {
            position++;
        }
        RecyclerView goods = row(home, position).findViewById(R.id.rv_promotive_action_list);
        // the period's two goods and the "see more" picture after them
        assertEquals(3, goods.getAdapter().getItemCount());
        // The first goods item's price is expected as text with two decimals, 45.00.
        assertEquals("45.00", texts(goods, R.id.tv_price).get(0));
    }

    @Test
    @Config(qualifiers = "h2000dp") // the row stays on the screen, so its countdown runs
    public void theSnapUpRowListsTheNextPeriodsGoodsOnceAPeriodEndsInItsFirstSecond() throws Exception {
        RecyclerView home = openHome();
        List<Object> rows = ((FirstGridAdapter) home.getAdapter()).getObjectList();
        int position = 0;
        while (!(rows.get(position) instanceof SnapUpModel)) {
            position++;
        }
        // The shown model supplies the name, server time and first period's goods, so the built
        // sale matches what the row already displays.
        SnapUpModel shown = (SnapUpModel) rows.get(position);
        List<ProductModel> goods = shown.snapUpPeriodList.get(0).periodSkuMapperList4Display;
        FirstPageFragment page = null;
        // The last FirstPageFragment in the activity's fragment manager is kept for setInfo; page
        // stays null if there is none.
        for (android.app.Fragment fragment : ((android.app.Activity) home.getContext()).getFragmentManager().getFragments()) {
            if (fragment instanceof FirstPageFragment) {
                page = (FirstPageFragment) fragment;
            }
        }
        // both periods running; the first ends half a second after the row's first count
        SnapUpModel sale = new SnapUpModel();
        sale.homePageSnapUpName = shown.homePageSnapUpName;
        sale.currentServerTime = shown.currentServerTime;
        // With server time T, the first period runs from T-7,198,500 to T+1,500 ms and the second
        // from T-3,600,000 to T+3,600,000, so both are running at T. The second lists every goods
        // item except the first.
        sale.snapUpPeriodList = Arrays.asList(period(sale.currentServerTime + 1_500, goods),
                period(sale.currentServerTime + 3_600_000, goods.subList(1, goods.size())));
        PromotiveActionView view = find(row(home, position), PromotiveActionView.class);
        view.setInfo(sale, (FirstGridAdapter) home.getAdapter(), page);
        RecyclerView list = view.findViewById(R.id.rv_promotive_action_list);
        // A count of goods.size() - 1 matches the second period's list, so the row has moved on
        // from the first period.
        waitFor(() -> list.getAdapter().getItemCount() == goods.size() - 1);
    }

    private static SnapUpTimeModel period(long end, List<ProductModel> goods) {
        SnapUpTimeModel period = new SnapUpTimeModel();
        // Each period begins two hours (7,200,000 ms) before its end, and its switch point equals
        // its end.
        period.periodBeginTime = end - 7_200_000;
        period.periodEndTime = end;
        period.switchPointTime = end;
        period.periodSkuMapperList4Display = goods;
        return period;
    }
}
