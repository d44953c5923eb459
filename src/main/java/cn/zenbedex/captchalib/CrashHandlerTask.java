package cn.zenbedex.captchalib;

import cn.zenbedex.captchalib.core.CrashHandler;

/**
 * Installs the SDK's crash handler in front of the current one, once its CaptchaBase runs.
 */
class CrashHandlerTask implements Runnable {

    final CaptchaBase owner;

    CrashHandlerTask(CaptchaBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(current));
        }
    }
}
