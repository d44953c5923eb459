package com.ixvoro.android.dianjia.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): runs {@link StartScreen} in Robolectric's sandbox, which starts the stand-in
 * server and the app, from the launcher or from the activity or route named by -Dstart, with -Dextras.
 */
public final class StartProgram {
    private StartProgram() {
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
