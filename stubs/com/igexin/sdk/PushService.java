// Stand-in for the Getui push SDK (com.igexin.sdk.PushService): the service that keeps the push connection. The
// stand-in has no connection, so it does nothing and cannot be bound.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
