/*
 * Shows download progress for a forced update and blocks leaving until it ends. Whoever opens the
 * route supplies a pagePath in the bundle. Progress arrives later as messages carrying either a
 * progress percentage or a stopDownload text. Once progress reaches 100, the page waits briefly,
 * sends an installNow command to that pagePath and closes itself. A stop message shows its text
 * and closes at once.
 */
package com.ixvoro.business_my.about;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import app.util.AppUtils;

import java.util.Locale;

@Route(path = "/my/about/force/update")
public class ForceUpdateActivity extends BaseActivity {
    /**
     * Guards the install hand-off so that repeated messages at 100 or above schedule it only once.
     */
    private boolean installScheduled;
    @BindView(BusinessMyViewIds.activity_force_update_pb)
    ProgressBar pbProgress;
    @BindView(BusinessMyViewIds.activity_force_update_tv_progress)
    TextView tvProgress;
    /**
     * Route that receives the install command; stays null when the bundle has no pagePath key.
     */
    private String targetPath;

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("pagePath")) {
                targetPath = bundle.getString("pagePath");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_force_update);
        ButterKnife.bind(this);
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("progress")) {
                // Messages that arrive before binding or while the page is going away are dropped,
                // so no view is updated after teardown.
                if (tvProgress == null || isDestroyed() || isFinishing()) {
                    return;
                }
                int progress = bundle.getInt("progress");
                // A value of 42 shows as "42 %", and the same integer moves the progress bar.
                tvProgress.setText(String.format(Locale.CHINA, "%d %%", progress));
                pbProgress.setProgress(progress);

                // For example, with messages 98, 100, 100, the first 100 sets the flag and
                // schedules the hand-off, and the second only redraws.
                if (progress >= 100 && !installScheduled) {
                    installScheduled = true;
                    // The hand-off runs 300 ms after the update that reached 100.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            // The receiver must read the key "commend" with value installNow. The
                            // command goes to targetPath before finishTop closes the top page.
                            bundle.putString("commend", "installNow");
                            // 关闭自己，发送消息给targetPath
                            ActivityStack.getInstance().deliverMessageToRoute(targetPath, bundle);
                            ActivityStack.getInstance().finishTop();
                        }
                    }, 300);
                }
            } else if (bundle.containsKey("stopDownload")) {
                // The text is shown as a bottom toast, then the page closes without sending any
                // install command.
                String message = bundle.getString("stopDownload");
                AppUtils.showBottomToast(message);
                ActivityStack.getInstance().finishTop();
            }
        }
    }

    /**
     * Back presses are swallowed, so the user cannot leave until the download completes or stops.
     */
    @Override
    public void onBackPressed() {//强制下载，backPressed无效
    }
}
