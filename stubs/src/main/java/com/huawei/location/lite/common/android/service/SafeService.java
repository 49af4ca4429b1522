// Stand-in for Huawei location-lite SDK internals (vendor, not served) that MessageHandler (the HMS kinds) uses.
package com.huawei.location.lite.common.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;

/** A service that works on its own thread (a); a() handles the pending work. */
public class SafeService extends Service {
    public HandlerThread a;

    public void a() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
