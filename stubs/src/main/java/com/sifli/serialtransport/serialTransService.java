// Stand-in for the SiFli serial-transport service (vendor SDK, not served) that TaggedAdapter, WatchfaceCallbacks and
// app.message.MessageHandler (kind 12, its write handler) call: no watch is connected, so nothing is sent.
package com.sifli.serialtransport;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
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

    /** The GATT of the watch and its characteristic the data is written to (none while no watch is connected). */
    public BluetoothGatt d;
    public BluetoothGattCharacteristic e;
    /** Whether each message is logged. */
    public boolean g;
    /** Status of the last write (0 GATT_SUCCESS), and the lock a sender waits on for it. */
    public volatile int i;
    public final Object h = new Object();
    /** Set when the last write completed. */
    public volatile boolean writeDone;
    /** The handler the write timeout runs on, and the handler the messages to send are queued on. */
    public final Handler o = new Handler(Looper.getMainLooper());
    public Handler t = o;
    /** The write timeout: ends the sender's wait with GATT_FAILURE (no caller shows more). */
    public final Runnable B = () -> {
        synchronized (h) {
            i = BluetoothGatt.GATT_FAILURE;
            h.notifyAll();
        }
    };
    /** Hears of each send: c the payload size, b the write's status, a that the queue is empty. */
    public interface Listener {
        default void a() {}
        default void b(int status) {}
        default void c(int size) {}
    }
    public Listener u = new Listener() {};

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Sends a message on a channel; false when no watch is connected. */
    public static boolean d(Object channel, byte[] data, int length, int type, int flag) {
        return false;
    }
}
