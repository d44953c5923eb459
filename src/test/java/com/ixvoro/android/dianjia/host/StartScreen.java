/*
 * show turns -Dstart into an intent, adds the extras parsed from -Dextras, and hands it to start,
 * which sets the activity up and runs the main looper on. Each screen the last step started is
 * then started the same way. The last screen that was not finishing has its view tree printed by
 * print. It is also written as a PNG, with any showing dialog drawn centred over it.
 */
package com.ixvoro.android.dianjia.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import stubs.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test of its own (StartProgram runs it; on AppTest, so that among the tests it leaves nothing behind):
 * starts the app's screen named by -Dstart ("launcher", a route such as /app/main, or an activity class name) with
 * the extras of -Dextras (key=value;key:int=1;key:boolean=true), follows the screens it starts (at most -Dhops,
 * default 5), prints the last one's view tree and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen extends AppTest {

    @BeforeClass
    public static void server() throws Exception {
        System.out.println("stand-in server: " + StandInServer.start());
    }

    @Test
    public void show() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = intentFor(app, System.getProperty("start", "launcher"));
        String extras = System.getProperty("extras", "");
        // Pairs without '=' are skipped, among them the one empty string an unset -Dextras splits
        // into. The key ends at the first '=', so a value may hold more of them. "n:int=7" drops
        // the four characters of :int and puts n as 7; a value Integer.parseInt can't read fails
        // the run.
        for (String pair : extras.split(";")) {
            if (!pair.contains("=")) {
                continue;
            }
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":boolean")) {
                // :boolean is eight characters; any value but true, in any case, gives false.
                intent.putExtra(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        Activity activity = start(intent);
        // Each hop takes the next intent the shadow application recorded. None left, or one
        // without a component, ends the walk early; at most -Dhops screens (5 by default) are
        // followed.
        for (int hop = Integer.getInteger("hops", 5); hop > 0; hop--) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            // An intent carrying a permissions extra is taken as the proxy screen's request; its
            // permissions are granted before that screen is built.
            if (next.hasExtra("permissions")) {
                // The permission request of the app's proxy screen: the user grants it.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(next.getStringArrayExtra("permissions"));
            }
            Activity started = start(next);
            // A screen already finishing after its setup and idle is not kept as the one to print;
            // the previous one stays.
            if (!started.isFinishing()) {
                activity = started;
            }
        }
        System.out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView(), "");
        }
        // createBitmap rejects a zero width or height, so a root never laid out still gets a 1×1
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // A 1080×2400 root and a 900×600 dialog window shift the canvas by 90 and 900.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative to the working directory; without a target folder FileOutputStream
        // throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * For launcher, the first MAIN/LAUNCHER activity of the app's package is used, and get(0)
     * throws when there is none. A path beginning with / is completed by ARouter's
     * LogisticsCenter, which fills in the destination class from its route tables. Anything else
     * is taken as a class name.
     */
    private static Intent intentFor(Context app, String start) throws Exception {
        if ("launcher".equals(start)) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            return main.setClassName(app, found.get(0).activityInfo.name);
        }
        if (start.startsWith("/")) {
            Postcard postcard = ARouter.getInstance().build(start);
            LogisticsCenter.completion(postcard);
            return new Intent(app, postcard.getDestination());
        }
        return new Intent(app, Class.forName(start));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("idle", 3)));
        return controller.get();
    }

    /**
     * Prints one line per view, depth-first, indented two spaces per level. Each line has the
     * class, the resource entry name (or the bare id when the lookup throws), the visibility when
     * not visible, and any text in quotes.
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
