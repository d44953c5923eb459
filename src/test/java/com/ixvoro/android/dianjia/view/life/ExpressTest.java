package com.ixvoro.android.dianjia.view.life;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.life.express.ExMyExpressActivity;
import com.ixvoro.android.dianjia.view.life.express.ExTakeExpressActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubs.server.OldRestHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The express hub's pick-up screen (opened by the host, as the hub opens it with no extras): a
 * phone number finds the shop's waiting parcels of that receiver, and confirming hands them over.
 */
public class ExpressTest extends OldScreens {

    @Test
    public void aPhoneFindsTheWaitingParcelsAndConfirmTakesThem() throws Exception {
        login();
        ExTakeExpressActivity take = open(ExTakeExpressActivity.class, null);
        take.findViewById(R.id.ex_take_express_activity_on_click_018f).performClick();
        idle();
        ((EditText) take.findViewById(R.id.et_phone)).setText("13900000201");
        take.findViewById(R.id.tv_search).performClick();
        ExMyExpressActivity mine = (ExMyExpressActivity) next();
        RecyclerView list = mine.findViewById(R.id.rvSearchResult);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("YT7700000001", "ZT7700000002"), texts(list, R.id.tvCode));
        assertEquals(Arrays.asList("待取件", "待取件"), texts(list, R.id.tvStatus));

        settle();
        mine.findViewById(R.id.tv_confirm).performClick();
        List<OldRestHandlers.Parcel> parcels = StandInServer.state().oldRest.parcels;
        waitFor(() -> parcels.get(0).goodsStatus == 2 && parcels.get(1).goodsStatus == 2 && mine.isFinishing());
        assertEquals(1, parcels.get(2).goodsStatus);
    }
}
