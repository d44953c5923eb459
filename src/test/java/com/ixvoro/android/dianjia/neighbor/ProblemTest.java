package com.ixvoro.android.dianjia.neighbor;

import android.app.Dialog;
import android.support.v7.widget.Toolbar;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.neighbor.dialog.ProbleDeliveryDialog;
import com.ixvoro.android.dianjia.neighbor.view.ProblemDeliveryActivity;
import com.ixvoro.android.dianjia.neighbor.view.RecordActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NeighborHandlers;

import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Problem parcels: from the record screen, a parcel that cannot be recorded normally is recorded
 * with its problem under the issued code; a code the server no longer takes is replaced by a new
 * one for the clerk to mark.
 */
public class ProblemTest extends NeighborScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aDamagedParcelIsRecordedAsAProblemParcel() {
        NeighborHandlers.Task task = HomeTest.task(11, 2, 0, "330001");
        RecordActivity record = HomeTest.goOn(home(), "2(已录0件)");
        tap(record.findViewById(R.id.neighbor_record_error_good));
        ProblemDeliveryActivity problem = (ProblemDeliveryActivity) next();
        problem.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择问题件类型", toast());

        // one tap a frame, as the binder's click listener takes them
        idle();
        tap(problem.findViewById(R.id.damage_ll));
        idle();
        problem.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProbleDeliveryDialog);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("330001", ((android.widget.TextView) shown.findViewById(R.id.codeTv)).getText().toString());
        shown.findViewById(R.id.okTv).performClick();
        waitFor(problem::isFinishing);
        assertEquals("快件录入(2/2)", ((Toolbar) record.findViewById(R.id.fragment_life_toolbar)).getTitle().toString());
        assertEquals("完成录入", text(record, R.id.neighbor_record_continue));
        assertEquals(1, task.recordNum);
        NeighborHandlers.Parcel parcel = data().parcels.get(data().parcels.size() - 1);
        assertEquals("330001 2 2", parcel.expressOrderKey + " " + parcel.expressOrderType + " " + parcel.wrongType);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aCodeTheServerNoLongerTakesIsReplacedByANewOne() {
        // the code issued is held meanwhile by a parcel waiting at the station
        NeighborHandlers.Task task = HomeTest.task(11, 2, 0, "310001");
        RecordActivity record = HomeTest.goOn(home(), "2(已录0件)");
        RecordTest.enter(record, "55001234567803", "13900000079");
        waitFor(() -> record.findViewById(R.id.dialog_ok) != null);
        assertTrue(text(record, R.id.dialog_title).startsWith("录入异常，已生成新的取件码"));
        confirmDialog(record);
        assertEquals(task.expressOrderKey, text(record, R.id.neighbor_record_code_result));
        assertEquals(0, task.recordNum);
    }
}
