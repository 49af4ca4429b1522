// Stand-in for the SiFli serial-transport service (vendor SDK, not served) that TaggedAdapter and WatchfaceCallbacks call: no watch is connected, so nothing is sent.
package com.sifli.serialtransport;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class serialTransService extends Service {
    /** Whether the service is bound. */
    public boolean c;
    /** The connection it is bound with. */
    public ServiceConnection k = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {}

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Sends a message on a channel; false when no watch is connected. */
    public static boolean d(Object channel, byte[] data, int length, int type, int flag) {
        return false;
    }
}
