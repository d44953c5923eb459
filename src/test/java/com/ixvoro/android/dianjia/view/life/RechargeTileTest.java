package com.ixvoro.android.dianjia.view.life;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.business_service.RechargeServiceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A recharge tile of the older life tab asks for its provider's page and opens it titled. */
public class RechargeTileTest extends OldScreens {

    @Test
    public void aRechargeTileOpensItsProvidersPage() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putInt("SelectedTab", 0);
        MainActivity main = open(MainActivity.class, extras);
        settle();
        main.findViewById(R.id.activity_life_fragment_tab).performClick();
        waitFor(() -> {
            RecyclerView services = main.findViewById(R.id.rv_life_services);
            return services != null && services.getAdapter() != null && services.getAdapter().getItemCount() > 0;
        });
        settle();
        RecyclerView services = main.findViewById(R.id.rv_life_services);
        int phone = 0;
        while (!"手机充值".equals(((TextView) row(services, phone).findViewById(R.id.tv_life_name)).getText().toString())) {
            phone++;
        }
        row(services, phone).findViewById(R.id.item_adapter).performClick();

        Intent page = startedIntent();
        assertEquals(RechargeServiceActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("手机充值", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("ofpay/recharge/1?member=10001"));
    }
}
