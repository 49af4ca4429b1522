// Stand-in for Huawei location-lite SDK internals (vendor, not served) that MessageHandler (the HMS kinds) uses.
package com.huawei.location.lite.common.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;

/** A receiver that works on its own thread (a); a(intent) handles one intent, c() is its idle time in ms. */
public class SafeBroadcastReceiver extends BroadcastReceiver {
    public HandlerThread a;

    public void a(Intent intent) {
    }

    public long c() {
        return 0L;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        a(intent);
    }
}
