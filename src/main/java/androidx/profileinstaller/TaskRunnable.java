/*
 * Packs a target object, a count and a payload with a type code so that one of five unrelated
 * calls can run later, for example when posted to a Handler. run() casts the fields to the types
 * each case expects and passes them on. The default case tries to bond a Bluetooth device, logs
 * the result, and reposts itself with a smaller count until the count reaches zero.
 */
package androidx.profileinstaller;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import androidx.work.multiprocess.IWorkManagerImplCallback;
import androidx.work.multiprocess.ListenableWorkerImpl;

import com.jieli.bluetooth_connect.data.HistoryRecordDbHelper;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.dradanor.orunningplus.manager.JRingManager;
import com.dradanor.orunningplus.utils.LogTags;
import com.dradanor.orunningplus.utils.AppLogger;

import kotlinx.coroutines.c1_2;

import bond.BondChecker;

public final class TaskRunnable implements Runnable {
    public final int type;

    public final Object target;
    public final int retriesLeft;

    public final Object payload;

    public TaskRunnable(Object target, int retriesLeft, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.retriesLeft = retriesLeft;
        this.payload = payload;
    }

    /**
     * Stores the same fields as the other constructor; only the order of the count and payload
     * parameters differs, so callers must match the order they use.
     */
    public TaskRunnable(Object target, Object payload, int retriesLeft, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.retriesLeft = retriesLeft;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.payload;
        int i = this.retriesLeft;
        Object obj2 = this.target;
        // Each case casts target and payload itself, so a type code paired with fields of the
        // wrong types throws ClassCastException here.
        switch (this.type) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) obj2, i, obj);
                return;
            case 1:
                ListenableWorkerImpl.c((c1_2) obj2, i, (IWorkManagerImplCallback) obj);
                return;
            case 2:
                BluetoothDevice bluetoothDevice = (BluetoothDevice) obj;
                HistoryRecordDbHelper.e((HistoryRecordDbHelper) obj2, bluetoothDevice, i);
                return;
            case 3:
                byte[] bArr = (byte[]) obj;
                BluetoothOTAManager.e((IActionCallback) obj2, bArr, i);
                return;
            default:
                BluetoothDevice bluetoothDevice2 = (BluetoothDevice) obj2;
                boolean bonded = BondChecker.createBond(bluetoothDevice2);
                String tag = LogTags.TAG;
                AppLogger.logDebug("create bond device " + i + " : " + bonded);
                // Retry bonding after a short delay while attempts remain
                if (i > 0) {
                    // The retry happens whether or not bonding succeeded, and getClass() throws
                    // NullPointerException on a null payload. Starting from 2, attempts run with
                    // counts 2, 1 and 0, three in all, 100 ms apart.
                    JRingManager jRingManager = (JRingManager) obj;
                    jRingManager.getClass();
                    // The no-argument Handler binds to the current thread's Looper, so this path
                    // needs a thread that has one.
                    new Handler().postDelayed(new TaskRunnable(bluetoothDevice2, i - 1, jRingManager, 4), 100L);
                    return;
                }
                return;
        }
    }
}
