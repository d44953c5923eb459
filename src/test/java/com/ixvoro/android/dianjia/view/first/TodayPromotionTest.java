package com.ixvoro.android.dianjia.view.first;

import android.support.v7.widget.RecyclerView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.SnapUpModel;
import com.ixvoro.android.dianjia.model.response.TodayPromotionModel;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * "More" on the home tab's today's promotions row opens today's promotions, listed from the
 * stand-in under a title row; the snap-up row lists the goods of its running period.
 */
public class TodayPromotionTest extends OldScreens {

    @Test
    public void moreListsTodaysPromotions() throws Exception {
        RecyclerView home = openHome();
        List<Object> rows = ((FirstGridAdapter) home.getAdapter()).getObjectList();
        int position = 0;
        while (!(rows.get(position) instanceof TodayPromotionModel)) {
            position++;
        }
        row(home, position).findViewById(R.id.ll_more).performClick();

        TodayPromotionActivity today = (TodayPromotionActivity) next();
        RecyclerView skus = today.findViewById(R.id.rv_skus);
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
        assertEquals("45.00", texts(goods, R.id.tv_price).get(0));
    }
}
