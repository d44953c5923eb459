package com.ixvoro.android.dianjia;

import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.reslibrary.resp.DownloadApkInfo;
import com.ixvoro.reslibrary.resp.UserResp;
import com.ixvoro.reslibrary.widget.UpdateVersionDialog;

import org.junit.Test;

import java.io.File;

import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;
import stubs.server.StandInServer;
import stubs.server.StartHandlers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check the main screen's first tab runs: a newer release reported by the stand-in is downloaded in
 * the background (storage permission granted, not on a mobile network) and then offered in the update dialog.
 */
public class VersionCheckTest extends StartScreens {

    /**
     * appVersion is the release reported; the own version counts as a forced update when it is at
     * or below coding.
     */
    private UpdateVersionDialog updateDialogFor(int appVersion, int coding) throws Exception {
        StartHandlers.Version version = StandInServer.state().start.version;
        version.appVersion = appVersion;
        version.coding = coding;
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserResp user = login("13800000001");
        StandInServer.state().home.termsAgreedBy.add(user.memberId);
        AppSettings.getInstance().setDateStr("");

        MainActivity main = openMain();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("updateDialog") != null);
        UpdateVersionDialog dialog = (UpdateVersionDialog) main.getSupportFragmentManager().findFragmentByTag("updateDialog");
        // The fragment can be found before its view exists; the texts are read only once the view
        // does.
        await(() -> dialog.getView() != null);
        assertEquals(version.upgradeTitle, ((TextView) dialog.getView().findViewById(R.id.fragment_new_update_dialog_tv_title)).getText().toString());
        assertEquals(version.upgradeContent, ((TextView) dialog.getView().findViewById(R.id.fragment_new_update_dialog_tv_content)).getText().toString());
        return dialog;
    }

    @Test
    public void newerVersionIsOfferedInTheUpdateDialog() throws Exception {
        int own = AppUtils.getInstance().getVersionCode();
        // An own code of 10 gives release 11 and coding 9; 10 is above coding, so the update is
        // optional and the close control stays visible.
        UpdateVersionDialog dialog = updateDialogFor(own + 1, own - 1);

        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.fragment_new_update_dialog_close_layout).getVisibility());
        DownloadApkInfo apk = GsonUtils.fromJson(AppSettings.getInstance().getNewestApk(), DownloadApkInfo.class);
        assertEquals(own + 1, apk.versionCode);
        assertEquals(StandInServer.state().files.get("files/dianjia_" + (own + 1) + ".apk").length, new File(apk.filePath).length());
    }

    @Test
    public void versionAtOrBelowCodingIsAForcedUpdate() throws Exception {
        int own = AppUtils.getInstance().getVersionCode();
        // Coding equal to the own code makes the update forced, so the close control is hidden.
        UpdateVersionDialog dialog = updateDialogFor(own + 1, own);

        assertEquals(View.INVISIBLE, dialog.getView().findViewById(R.id.fragment_new_update_dialog_close_layout).getVisibility());
    }
}
