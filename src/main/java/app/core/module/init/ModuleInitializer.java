package app.core.module.init;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvoro.reslibrary.BaseApplication;

/**
 * Joins the modules: ARouter loads every module's route table, so ActivityStack can resolve and
 * open each path.
 */
public class ModuleInitializer {

    public static void init(Application application) {
        if (BaseApplication.getInstance().getAppConfig().isDebug()) {
            ARouter.openDebug();
        }
        ARouter.init(application);
    }
}
