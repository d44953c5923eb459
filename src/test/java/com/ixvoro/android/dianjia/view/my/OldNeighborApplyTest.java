package com.ixvoro.android.dianjia.view.my;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.neighbor.NeighborApplyActivity;
import com.ixvoro.android.dianjia.view.my.neighbor.NeighborPropagateActivity;
import com.ixvoro.business_my.account.neighbor.enroll_success.EnrollSuccessActivity;

import org.junit.Test;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older neighbour application: from the promotion to the form; a missing field is named
 * before anything is sent, a complete form is stored and the success page opens.
 */
public class OldNeighborApplyTest extends OldScreens {

    @Test
    public void completeApplicationIsStoredAndTheResultOpens() throws Exception {
        // Logging in first is what gives the stored application member 10001, checked at the end.
        login();
        NeighborPropagateActivity promotion = open(NeighborPropagateActivity.class, null);
        settle();
        promotion.findViewById(R.id.apply).performClick();
        NeighborApplyActivity apply = (NeighborApplyActivity) next();
        settle();

        ((EditText) apply.findViewById(R.id.et_phone)).setText("13800000001");
        // With only the phone set, the owner's name is the field the form names.
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入店主姓名", OldAccountTest.toast());
        assertTrue(StandInServer.state().my.neighbourApplications.isEmpty());
        idle();

        ((EditText) apply.findViewById(R.id.et_name)).setText("张三");
        ((EditText) apply.findViewById(R.id.et_shop_name)).setText("示例便利店");
        ((EditText) apply.findViewById(R.id.et_space)).setText("80");
        // as the address picker leaves it
        ((TextView) apply.findViewById(R.id.tv_area)).setText("北京市-北京市-朝阳区");
        ((EditText) apply.findViewById(R.id.et_address)).setText("建国门外大街1号");
        apply.findViewById(R.id.tv_submit).performClick();
        // The success page opening shows the complete form was accepted.
        assertEquals(EnrollSuccessActivity.class.getName(), startedIntent().getComponent().getClassName());
        JsonObject stored = StandInServer.state().my.neighbourApplications.get(0);
        assertEquals("示例便利店", stored.get("storeName").getAsString());
        // From the area "北京市-北京市-朝阳区", the stored township is its last part, 朝阳区.
        assertEquals("朝阳区", stored.get("township").getAsString());
        assertEquals(10001, stored.get("memberId").getAsLong());
    }
}
