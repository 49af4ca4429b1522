/*
 * Runs one deferred action, chosen by an integer kind, that applies a stored target and payload
 * together with a boolean flag. Kind 0 configures the notification delegate for a Context and then
 * completes a TaskCompletionSource. Kinds 1 to 3 pass the payload and flag straight to a method on
 * the target. Any other kind, including 4, reconnects a BLE device. The two typed constructors fix
 * kind at 0 and 4, while the general one accepts any kind, so target and payload must have the
 * types that kind's case casts to.
 */
package schema;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import androidx.work.impl.Processor;

import com.google.android.gms.internal.measurement.a4_2;
import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_rcsp.watch.rcsp.RcspWatch;
import com.dradanor.db.model.DeviceInfoModel;
import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class DispatchTask implements Runnable {
    /**
     * Values 0 to 3 have their own cases, and every other value falls through to the device
     * reconnect branch.
     */
    public final int kind;
    public final Object payload;
    public final Object target;
    public final boolean flag;

    /**
     * The argument order is kind, target, payload and flag, which differs from the field order;
     * callers must pass the target before the payload.
     */
    public DispatchTask(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.flag = flag;
    }

    public DispatchTask(Context context, boolean flag, TaskCompletionSource completion) {
        this.kind = 0;
        this.target = context;
        this.flag = flag;
        this.payload = completion;
    }

    public DispatchTask(boolean flag, BleDeviceManager bleDeviceManager, DeviceInfoModel deviceInfoModel) {
        this.kind = 4;
        this.flag = flag;
        this.target = bleDeviceManager;
        this.payload = deviceInfoModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean flag = this.flag;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Context context = (Context) target;
                TaskCompletionSource completion = (TaskCompletionSource) payload;
                try {
                    // Continues only when the calling uid equals the app's own uid; on a mismatch
                    // it logs and returns, and the finally block still completes the task.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                        return;
                    }
                    // Marks the setup as done in preferences before the delegate is changed, so
                    // the marker is written even if the later calls throw.
                    SharedPreferences.Editor edit = a4_2.h(context).edit();
                    edit.putBoolean("proxy_notification_initialized", true);
                    edit.apply();
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    // When flag is true, the Google Play services package becomes the delegate.
                    // When false, the delegate is cleared only if that package currently holds it,
                    // so a delegate set by anything else is left alone.
                    if (flag) {
                        notificationManager.setNotificationDelegate("com.google.android.gms");
                    } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                        notificationManager.setNotificationDelegate(null);
                    }
                    return;
                } finally {
                    completion.setResult(null);
                }
            case 1:
                ((Processor) target).onExecuted((String) payload, flag);
                return;
            case 2:
                ((FileBrowseManager) target).a((List) payload, flag);
                return;
            case 3:
                ((RcspWatch) target).a((String) payload, flag);
                return;
            // Kind 4 and any unrecognised kind both land here, so both casts assume the types from
            // the reconnect constructor.
            default:
                DeviceInfoModel deviceInfoModel = (DeviceInfoModel) payload;
                BleDeviceManager bleDeviceManager = (BleDeviceManager) target;
                // flag true reconnects by scanning for the MAC address. False hands the stored
                // model to reScanDevice, whose current manager connects it by MAC (else it scans).
                if (flag) {
                    String tag = LogTags.TAG;
                    AppLogger.log("checkConnState 检查连接 蓝牙重启扫描重连");
                    bleDeviceManager.detectAOldHardwareMac(deviceInfoModel.getMacAddress());
                    return;
                }
                String tag2 = LogTags.TAG;
                AppLogger.log("checkConnState 检查连接 重连直接连接");
                bleDeviceManager.reScanDevice(deviceInfoModel);
                return;
        }
    }
}
