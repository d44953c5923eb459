// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager). Push delivery is not rebuilt: there is no push
// server, so no client id or message ever arrives; initialize and stopService only record whether push is on.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean running;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        running = true;
    }

    public void stopService(Context context) {
        running = false;
    }

    /** Reports what the app did with a message; accepted while push is on. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return running;
    }
}
