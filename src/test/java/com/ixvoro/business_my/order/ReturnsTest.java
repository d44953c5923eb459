/*
 * Drives the return flow on a phone-sized screen, from the order list's return button through the
 * SKU step, the reason step and submit. It then checks what the server recorded, read through
 * track(order). returnOnePiece and submitReturn are shared steps, and each waits for a marker text
 * before acting because the screens load asynchronously. submitReturn reads the newest entry of
 * the order's returns, so repeated calls build up returns in order. chooseReason must follow a tap
 * on a reason selector, because it takes the next started activity as the reason list.
 */
package com.ixvoro.business_my.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.business_my.R;
import com.ixvoro.msgbus.business.picture.TakePictureView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubs.server.Order;
import stubs.server.OrderHandlers;

import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Returns: choosing SKUs and quantities with the refund preview, the reason and submit, the success page, the
 * return detail and list, changing the reason of a return under review; the reasons and returns are tapped as a
 * phone shows them.
 */
@Config(qualifiers = OnScreen.PHONE)
public class ReturnsTest extends OrderScreens {

    /** Steps one and two from My orders for one piece of the order's only SKU; answers step two. */
    static Activity returnOnePiece(Order order) {
        // The return button exists only after the order list has loaded, so it is polled for
        // instead of read at once.
        Activity orders = open("/my/order", null);
        waitFor(() -> orders.findViewById(R.id.order_cell_item_tv_return) != null);
        click(orders.findViewById(R.id.order_cell_item_tv_return));
        Activity first = next();
        // One tap on the add control puts one piece in the return. The refund note then shows the
        // preview is computed, and only after it is Next pressed.
        click(scrollTo(first, R.id.view_my_order_return_first_item_rl_add));
        waitForText(first, "按照商品的实际付款金额退款（已剔除优惠）");
        click(first.findViewById(R.id.activity_return_first_tv_next));

        // next() hands over the activity the previous click started. The reason prompt confirms
        // that step two finished its first load.
        Activity second = next();
        waitForText(second, "提交退货申请前请选择退货原因");
        return second;
    }

    /** Returns one piece of the order for the reason and submits it; gives the return the stand-in keeps. */
    private OrderHandlers.Return submitReturn(Order order, String reason) {
        Activity second = returnOnePiece(order);
        tap(scrollTo(second, R.id.return_second_reason_rl_select_layout));
        chooseReason(second, reason);
        click(second.findViewById(R.id.activity_return_second_tv_confirm));
        confirm(second, "确认提交");
        // Consumes the success screen's launch so that a later next() or open() is not handed it.
        startedIntent();
        // Each submit appends to the order's returns, so the last entry is this one; after two
        // calls it is index 1.
        return track(order).returns.get(track(order).returns.size() - 1);
    }

    /**
     * Takes the reason list the caller's tap started and taps the row that holds the reason's
     * label (the label's parent). It then waits until the calling screen shows the text, so the
     * choice has come back before the caller goes on.
     */
    static void chooseReason(Activity screen, String reason) {
        Activity reasons = next();
        tap((View) waitForText(reasons, reason).getParent());
        waitForText(screen, reason);
    }

    @Test
    public void returningOnePieceCreatesAReturnUnderReviewAndShowsItsDetail() {
        Order order = completed(1003, 3);
        Activity second = returnOnePiece(order);
        tap(scrollTo(second, R.id.return_second_reason_rl_select_layout));
        chooseReason(second, "商品破损");

        click(second.findViewById(R.id.activity_return_second_tv_confirm));
        confirm(second, "确认提交");

        Activity success = next();
        // The expectations read the server record directly: status 0 for a fresh submit, reason
        // code 4 for this reason, one piece, and its amount as the text 49.90.
        OrderHandlers.Return ret = track(order).returns.get(0);
        assertEquals(0, ret.status);
        assertEquals(4, ret.reason);
        assertEquals(1, ret.lines.get(0).returnNum);
        assertEquals("49.90", ret.lines.get(0).returnAmount);

        click(waitForText(success, "查看退货单"));
        Activity detail = next();
        waitForText(detail, "审核中");
        // scrollTo searches the scrolled detail for the return code and the reason; a null fails
        // the test.
        assertNotNull(scrollTo(detail, ret.returnCode));
        assertNotNull(scrollTo(detail, "商品破损"));
    }

    @Test
    public void aPhotoChosenFromTheGalleryIsUploadedWithTheReturn() throws Exception {
        Order order = completed(1003, 1);
        Activity second = returnOnePiece(order);
        tap(scrollTo(second, R.id.return_second_reason_rl_select_layout));
        chooseReason(second, "商品破损");
        // Granting storage up front lets the picture dialog go on to the picker; the
        // permission-check activity is still started and is skipped with next().
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View pictures = scrollTo(second, R.id.return_second_picture_tpv);
        // lists collects the RecyclerViews inside the picture view; child 0 of the first is the
        // add tile while no photo exists.
        click(lists(pictures, new ArrayList<>()).get(0).getChildAt(0));
        click(root(second).findViewById(R.id.view_operation_dialog_tv_picture));

        next(); // the permission check
        Activity picker = next();
        // A five-byte file in the cache is handed back as the picker's result; receiveResult
        // routes it to the activity that started the picker.
        File photo = new File(app().getCacheDir(), "damage.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        shadowOf(picker).receiveResult(startedIntent(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(second.findViewById(R.id.activity_return_second_tv_confirm));
        confirm(second, "确认提交");

        assertStarted("com.ixvoro.business_my.order.return_success.ReturnSuccessActivity");
        String url = track(order).returns.get(0).reasonImage.get(0);
        // The upload's key is the part of the stored URL from "files/" on. A stored length of 5
        // shows that all the file's bytes arrived.
        assertEquals(5, state().files.get(url.substring(url.indexOf("files/"))).length);
    }

    @Test
    public void theReasonOfAReturnUnderReviewCanBeChanged() {
        Order order = completed(1003, 2);
        // The return is created through the screens first; its returnCode, added to the order's
        // bundle, then opens the modify screen directly.
        OrderHandlers.Return ret = submitReturn(order, "发错货");

        Bundle bundle = orderCode(order);
        bundle.putString("returnCode", ret.returnCode);
        Activity modify = open("/my/return/modify", bundle);
        waitForText(modify, "发错货");
        tap(scrollTo(modify, R.id.view_modify_tv_reason_item));
        chooseReason(modify, "不想要了");
        click(modify.findViewById(R.id.activity_modify_return_reason_tv_submit));

        Activity success = next();
        // ret is the live server record, so the modify submit shows up in it as reason code 5 and
        // version 2.
        assertEquals(5, ret.reason);
        assertEquals(2, ret.version);
        click(waitForText(success, "查看退货单"));
        assertNotNull(scrollTo(next(), "不想要了"));
    }

    @Test
    public void aDescriptionTypedBeforeChangingTheReasonIsSentWithIt() {
        Order order = completed(1003, 1);
        OrderHandlers.Return ret = submitReturn(order, "发错货");

        Bundle bundle = orderCode(order);
        bundle.putString("returnCode", ret.returnCode);
        Activity modify = open("/my/return/modify", bundle);
        waitForText(modify, "发错货");
        ((EditText) scrollTo(modify, R.id.view_modify_et_desc)).setText("外箱压坏");
        tap(scrollTo(modify, R.id.view_modify_tv_reason_item));
        chooseReason(modify, "不想要了");
        click(modify.findViewById(R.id.activity_modify_return_reason_tv_submit));

        // Only consumes the success screen; the check is on the record.
        next();
        assertEquals("外箱压坏", ret.reasonDesc);
    }

    @Test
    public void anOrderWithTwoReturnsListsBothAndOpensTheirDetail() {
        Order order = completed(1003, 2);
        // Two submits give returns at index 0 and 1, and the order cell's summary then counts 2.
        for (String reason : new String[]{"发错货", "商品破损"}) {
            submitReturn(order, reason);
        }
        Activity orders = open("/my/order", null);
        waitForText(orders, "订单关联了 2  条退货单信息");
        click(orders.findViewById(R.id.order_all_cell_item_ll_return_number));

        Activity list = next();
        // the return's block holds the line of its code
        tap((View) scrollTo(list, track(order).returns.get(1).returnCode).getParent().getParent());
        Activity detail = next();
        assertNotNull(scrollTo(detail, "商品破损"));
    }

    @Test
    public void theDetailOfARefusedReturnCallsCustomerService() {
        Order order = completed(1003, 1);
        OrderHandlers.Return ret = submitReturn(order, "发错货");
        // Set after submit and before the detail opens, so the detail's first load already sees
        // the refused status and shows the failed block.
        ret.status = 6; // the review refused it

        Bundle bundle = orderCode(order);
        bundle.putString("returnCode", ret.returnCode);
        // With CALL_PHONE granted, the tap on the failed block reaches the call path; the
        // permission-check activity is consumed by next().
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity detail = open("/my/order/returndetail", bundle);
        tap(scrollTo(detail, R.id.activity_my_return_order_detail_status_failed_layout));
        next(); // the permission check
        waitForText(detail, "400-000-0000");
    }

    @Test
    public void thePiecesAlreadyInAReturnCannotBeReturnedAgain() {
        Order order = completed(1003, 1);
        Activity second = returnOnePiece(order);
        tap(scrollTo(second, R.id.return_second_reason_rl_select_layout));
        chooseReason(second, "发错货");
        click(second.findViewById(R.id.activity_return_second_tv_confirm));
        confirm(second, "确认提交");
        startedIntent();

        Activity orders = open("/my/order", null);
        // The order cell lists the return code with its review status, and the return button is
        // hidden because the only piece is already in a return.
        waitForText(orders, "退货单：" + track(order).returns.get(0).returnCode + " 审核中");
        assertEquals(View.GONE, orders.findViewById(R.id.order_cell_item_tv_return).getVisibility());
    }

    /** Adds a photo chosen from the gallery through the pictures' add tile. */
    private static File choosePhoto(Activity second, RecyclerView strip, String name) throws Exception {
        click(tile(strip, strip.getAdapter().getItemCount() - 1));
        click(root(second).findViewById(R.id.view_operation_dialog_tv_picture));
        next(); // the permission check
        Activity picker = next();
        File photo = new File(app().getCacheDir(), name);
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        shadowOf(picker).receiveResult(startedIntent(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photo;
    }

    /** The strip's tile at the position, scrolled to; a photo fills the strip's width. */
    private static View tile(RecyclerView strip, int position) {
        strip.scrollToPosition(position);
        // the next frame lays the strip out
        waitFor(() -> strip.findViewHolderForAdapterPosition(position) != null);
        return strip.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void deletingAPhotoOfTheReturnRemovesThatPhotoAloneAndKeepsOneAddTile() throws Exception {
        Order order = completed(1003, 1);
        Activity second = returnOnePiece(order);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TakePictureView pictures = (TakePictureView) scrollTo(second, R.id.return_second_picture_tpv);
        RecyclerView strip = lists(pictures, new ArrayList<>()).get(0);
        choosePhoto(second, strip, "first.jpg");
        File kept = choosePhoto(second, strip, "second.jpg");
        // Deletes the first of two photos, so the count below is the second photo plus the add
        // tile.
        click(tile(strip, 0).findViewById(R.id.view_take_picture_tv_delete));
        confirm(second, "确定要删除此照片？");
        // one photo and one add tile
        assertEquals(2, strip.getAdapter().getItemCount());
        // The third photo lands at position 1, behind the kept one, so deleting tile 1 removes
        // only it.
        File added = choosePhoto(second, strip, "third.jpg");
        click(tile(strip, 1).findViewById(R.id.view_take_picture_tv_delete));
        confirm(second, "确定要删除此照片？");

        // getLocalPaths lists only the kept photo. The kept file stays on disk while the deleted
        // photo's file is gone, so each delete touched one photo alone.
        assertEquals(Collections.singletonList(kept.getPath()), pictures.getLocalPaths());
        assertTrue(kept.exists());
        assertFalse(added.exists());
    }
}
