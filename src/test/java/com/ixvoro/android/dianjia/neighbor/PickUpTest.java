package com.ixvoro.android.dianjia.neighbor;

import android.widget.EditText;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.view.ConfirmPickUpActivity;
import com.ixvoro.android.dianjia.neighbor.view.LingLiActivity;
import com.ixvoro.android.dianjia.neighbor.view.PickUpCodeActivity;

import org.junit.Test;

import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Pick up: the home's pickup tile, a code typed into the code view; a wrong code is refused, the
 * parcel's code shows its details and confirming marks it taken.
 */
public class PickUpTest extends NeighborScreens {

    @Test
    public void aParcelIsTakenByItsCodeAndAWrongCodeIsRefused() {
        LingLiActivity home = home();
        home.findViewById(R.id.ll_pickup).performClick();
        PickUpCodeActivity pickUp = (PickUpCodeActivity) next();
        EditText code = pickUp.findViewById(R.id.passwordview);

        code.setText("999999");
        waitFor(() -> "取件码不存在或快件已取走".equals(toast()));
        assertEquals("999999", code.getText().toString());

        code.setText("310001");
        ConfirmPickUpActivity confirm = (ConfirmPickUpActivity) next();
        assertEquals("", code.getText().toString());
        assertEquals("取件码：310001", text(confirm, R.id.tv_pickup_code));
        assertEquals("13900000011", text(confirm, R.id.tv_phone));
        assertEquals("55000000000101", text(confirm, R.id.tv_code));
        assertEquals("正常件", text(confirm, R.id.tv_type));

        confirm.findViewById(R.id.btn_ok).performClick();
        waitFor(confirm::isFinishing);
        assertEquals(2, parcel(101).status);
        assertTrue(pickUp.isFinishing());
        assertFalse(home.isFinishing());

        // the code of a parcel taken is no longer one
        home.findViewById(R.id.ll_pickup).performClick();
        EditText again = ((PickUpCodeActivity) next()).findViewById(R.id.passwordview);
        AppUtils.toast = null;
        again.setText("310001");
        waitFor(() -> "取件码不存在或快件已取走".equals(toast()));
    }
}
