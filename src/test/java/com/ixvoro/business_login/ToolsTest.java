/*
 * Checks two tools: the net monitor's list and detail screens over the request the login screen
 * makes to app/login/loginPattern, and BDecoder reading a QR code. The first test counts the
 * matching records in NetMonitorDatabase and expects the list screen's total to equal that count
 * before opening the first row; the second draws a ZXing BitMatrix into a bitmap pixel by pixel
 * and decodes it.
 */
package com.ixvoro.business_login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvoro.android.bscan.core.decoder.BDecoder;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.netmonitor.view.NetMonitorDetailActivity;
import com.ixvoro.android.netmonitor.view.NetMonitorListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.net.db.NetMonitorDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The net monitor over what the app's requests recorded, and the barcode decoder.
 */
public class ToolsTest extends LoginScreens {

    @Test
    public void netMonitorListsTheRecordedCallsAndShowsOne() {
        // the login screen asks for the login ways; the monitor records that call
        open("/login/login", null);
        // The url extra filters the list to the login call; the same URL is the third filter given
        // to queryRecords below.
        Intent list = new Intent(app(), NetMonitorListActivity.class).putExtra("url", "app/login/loginPattern");
        waitFor(() -> !NetMonitorDatabase.getInstance().queryRecords("", "", "app/login/loginPattern", "", "").isEmpty());
        // The count is taken only after a record exists; one recorded call gives the label the
        // prefix followed by 1.
        int recorded = NetMonitorDatabase.getInstance().queryRecords("", "", "app/login/loginPattern", "", "").size();
        Activity monitor = Robolectric.buildActivity(NetMonitorListActivity.class, list).setup().get();
        TextView size = monitor.findViewById(R.id.tv_size);
        waitFor(() -> ("总条数：" + recorded).equals(size.getText().toString()));
        RecyclerView records = monitor.findViewById(R.id.lv_record_url);
        waitFor(() -> records.getChildCount() > 0);
        // The first row reports HTTP status 200 for the recorded call.
        assertEquals("200", ((TextView) records.getChildAt(0).findViewById(R.id.tv_code_network)).getText().toString());
        click(records.getChildAt(0));

        Activity detail = next();
        assertTrue(detail instanceof NetMonitorDetailActivity);
        String text = ((TextView) detail.findViewById(R.id.tv_netmonitor_detail)).getText().toString();
        // The detail text must name both the URL and GET; the text itself is the failure message.
        assertTrue(text, text.contains("app/login/loginPattern") && text.contains("GET"));
    }

    @Test
    public void decoderReadsAQrCode() throws Exception {
        // The 200 by 200 matrix has the bitmap's size, so each cell maps to exactly one pixel.
        BitMatrix matrix = new QRCodeWriter().encode("DJ-20240001", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Set cells become black and clear cells white, giving the decoder a two-colour
                // image.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        assertEquals("DJ-20240001", new BDecoder().decode(bitmap).getText());
    }
}
