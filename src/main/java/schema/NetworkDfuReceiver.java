/*
 * Handles two kinds of broadcast, chosen by the mode fixed in the constructor. In mode 0 it waits
 * for connectivity changes and, once the sync task it owns reports a connection, starts a
 * background sync, unregisters itself and drops the task, so it fires at most once per
 * registration. Every other mode reads firmware update broadcasts for one device address and
 * forwards each progress step or error to a global listener and to a per-address listener taken
 * from a map. The fields owner and context hold different types depending on the mode and are set
 * by outside code before use. registerConnectivityReceiver must run first in mode 0, because it
 * records the context that onReceive later unregisters from.
 */
package schema;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import app.parcel.write.ConverterImplB;

import com.obvelio.fundo.dfu.DfuProgressListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;

public final class NetworkDfuReceiver extends BroadcastReceiver {

    /**
     * Zero selects the connectivity path, and any other value selects the firmware update path.
     */
    public final int mode;

    /**
     * In mode 0 this is the BackgroundSyncTask, cleared after one sync is started; in other modes
     * it is the listener that gets events for every device, and it may be null.
     */
    public Object owner;

    /**
     * In mode 0 this is the Context the receiver was registered with, set by
     * registerConnectivityReceiver; in other modes it is a HashMap from device address to that
     * device's listener.
     */
    public Object context;

    public NetworkDfuReceiver(int i) {
        super();
        this.mode = i;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
         switch (mode) {
            case 0:
                BackgroundSyncTask syncTask = (BackgroundSyncTask) this.owner;
                // A null owner means a sync was already started and the receiver dropped, so a
                // late broadcast does nothing; an offline task keeps the receiver waiting for the
                // next change.
                if (syncTask != null && syncTask.isConnected()) {
                    // Level 3 is the debug level, so the message is built only when debug logging
                    // is enabled for this tag.
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    BackgroundSyncTask pendingTask = (BackgroundSyncTask) this.owner;
                    pendingTask.messaging.getClass();
                    // A delay of 0 asks for the sync to start at once.
                    FirebaseMessaging.b(pendingTask, 0L);
                    Context registeredContext = (Context) this.context;
                    // Unregistering from the same context it was registered with stops further
                    // broadcasts; if the receiver was never registered through
                    // registerConnectivityReceiver, this step is skipped.
                    if (registeredContext != null) {
                        registeredContext.unregisterReceiver(this);
                    }
                    this.owner = null;
                    return;
                }
                return;
            default:
                // Broadcasts without a device address are ignored, because the address is needed
                // both for the map lookup and for every listener call.
                String deviceAddress = intent.getStringExtra("com.obvelio.fundo.dfu.extra.EXTRA_DEVICE_ADDRESS");
                if (deviceAddress == null) {
                    return;
                }
                DfuProgressListener listener = (DfuProgressListener) this.owner;
                DfuProgressListener deviceListener = (DfuProgressListener) ((HashMap) this.context).get(deviceAddress);
                // When neither listener exists the broadcast is dropped, as it is for any action
                // other than progress or error.
                if (listener != null || deviceListener != null) {
                    String action = intent.getAction();
                    if ("com.obvelio.fundo.dfu.broadcast.BROADCAST_PROGRESS".equals(action)) {
                        int progress = intent.getIntExtra("com.obvelio.fundo.dfu.extra.EXTRA_DATA", 0);
                        float speed = intent.getFloatExtra("com.obvelio.fundo.dfu.extra.EXTRA_SPEED_B_PER_MS", 0.0F);
                        float avgSpeed = intent.getFloatExtra("com.obvelio.fundo.dfu.extra.EXTRA_AVG_SPEED_B_PER_MS", 0.0F);
                        int currentPart = intent.getIntExtra("com.obvelio.fundo.dfu.extra.EXTRA_PART_CURRENT", 0);
                        int totalParts = intent.getIntExtra("com.obvelio.fundo.dfu.extra.EXTRA_PARTS_TOTAL", 0);
                        String dfuModeAddress = intent.getStringExtra("com.obvelio.fundo.dfu.extra.EXTRA_DFU_MODE_ADDRESS");
                        // If the broadcast has no timeout, 240000 is used, and only the rebooting
                        // callback reads it.
                        long rebootTimeout = intent.getLongExtra("com.obvelio.fundo.dfu.extra.EXTRA_REBOOT_FOR_INSTALL_MAX_TIMEOUT", 240000L);
                        // Negative values from -9 to -1 stand for state changes rather than
                        // percentages; any other value, including 0, goes to the default branch.
                        // In every branch the global listener is called before the per-address
                        // one.
                        switch (progress) {
                            case -9:
                                if (listener != null) {
                                    listener.onRebooting(deviceAddress, rebootTimeout);
                                }
                                if (deviceListener != null) {
                                    deviceListener.onRebooting(deviceAddress, rebootTimeout);
                                    return;
                                }
                                return;
                            case -8:
                                // Without a DFU mode address this state is dropped and neither
                                // listener is told.
                                if (dfuModeAddress != null) {
                                    if (listener != null) {
                                        listener.onDfuModeAddress(deviceAddress, dfuModeAddress);
                                    }
                                    if (deviceListener != null) {
                                        deviceListener.onDfuModeAddress(deviceAddress, dfuModeAddress);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case -7:
                                if (listener != null) {
                                    listener.onDeviceDisconnected(deviceAddress);
                                    // For -7 the device is reported as disconnected before the
                                    // abort, and for -6 as disconnected before completion, so
                                    // listeners always see the disconnect first.
                                    listener.onDfuAborted(deviceAddress);
                                }
                                if (deviceListener != null) {
                                    deviceListener.onDeviceDisconnected(deviceAddress);
                                    deviceListener.onDfuAborted(deviceAddress);
                                    return;
                                }
                                return;
                            case -6:
                                if (listener != null) {
                                    listener.onDeviceDisconnected(deviceAddress);
                                    listener.onDfuCompleted(deviceAddress);
                                }
                                if (deviceListener != null) {
                                    deviceListener.onDeviceDisconnected(deviceAddress);
                                    deviceListener.onDfuCompleted(deviceAddress);
                                    return;
                                }
                                return;
                            case -5:
                                if (listener != null) {
                                    listener.onDeviceDisconnecting(deviceAddress);
                                }
                                if (deviceListener != null) {
                                    deviceListener.onDeviceDisconnecting(deviceAddress);
                                    return;
                                }
                                return;
                            case -4:
                                if (listener != null) {
                                    listener.onFirmwareValidating(deviceAddress);
                                }
                                if (deviceListener != null) {
                                    deviceListener.onFirmwareValidating(deviceAddress);
                                    return;
                                }
                                return;
                            case -3:
                                if (listener != null) {
                                    listener.onEnablingDfuMode(deviceAddress);
                                }
                                if (deviceListener != null) {
                                    deviceListener.onEnablingDfuMode(deviceAddress);
                                    return;
                                }
                                return;
                            case -2:
                                if (listener != null) {
                                    listener.onDeviceConnected(deviceAddress);
                                    listener.onDfuProcessStarting(deviceAddress);
                                }
                                if (deviceListener != null) {
                                    deviceListener.onDeviceConnected(deviceAddress);
                                    deviceListener.onDfuProcessStarting(deviceAddress);
                                    return;
                                }
                                return;
                            case -1:
                                if (listener != null) {
                                    listener.onDeviceConnecting(deviceAddress);
                                }
                                if (deviceListener != null) {
                                    deviceListener.onDeviceConnecting(deviceAddress);
                                    return;
                                }
                                return;
                            default:
                                // A value of 0 triggers onDfuProcessStarted and then also
                                // onProgressChanged with 0 further down; for example 0 gives
                                // started followed by progress 0, while 57 gives only progress 57.
                                // Values below -9 also take this path.
                                if (progress == 0) {
                                    if (listener != null) {
                                        listener.onDfuProcessStarted(deviceAddress);
                                    }
                                    if (deviceListener != null) {
                                        deviceListener.onDfuProcessStarted(deviceAddress);
                                    }
                                }
                                if (listener != null) {
                                    listener.onProgressChanged(deviceAddress, progress, speed, avgSpeed, currentPart, totalParts);
                                }
                                if (deviceListener != null) {
                                    deviceListener.onProgressChanged(deviceAddress, progress, speed, avgSpeed, currentPart, totalParts);
                                    return;
                                }
                                return;
                        }
                    } else if ("com.obvelio.fundo.dfu.broadcast.BROADCAST_ERROR".equals(action)) {
                        int errorCode = intent.getIntExtra("com.obvelio.fundo.dfu.extra.EXTRA_DATA", 0);
                        int errorType = intent.getIntExtra("com.obvelio.fundo.dfu.extra.EXTRA_ERROR_TYPE", 0);
                        if (listener != null) {
                            listener.onDeviceDisconnected(deviceAddress);
                        }
                        if (deviceListener != null) {
                            deviceListener.onDeviceDisconnected(deviceAddress);
                        }
                        // The error type chooses which text lookup describes the code: 1 and 3
                        // each have their own, and every other type, including 0 when the extra is
                        // missing, uses the general one.
                        if (errorType == 1) {
                            if (listener != null) {
                                listener.onError(deviceAddress, errorCode, errorType, ConverterImplB.describeTypeOneError(errorCode));
                            }
                            if (deviceListener != null) {
                                deviceListener.onError(deviceAddress, errorCode, errorType, ConverterImplB.describeTypeOneError(errorCode));
                                return;
                            }
                            return;
                        } else if (errorType == 3) {
                            if (listener != null) {
                                listener.onError(deviceAddress, errorCode, errorType, ConverterImplB.describeTypeThreeError(errorCode));
                            }
                            if (deviceListener != null) {
                                deviceListener.onError(deviceAddress, errorCode, errorType, ConverterImplB.describeTypeThreeError(errorCode));
                                return;
                            }
                            return;
                        } else {
                            if (listener != null) {
                                listener.onError(deviceAddress, errorCode, errorType, ConverterImplB.describeError(errorCode));
                            }
                            if (deviceListener != null) {
                                deviceListener.onError(deviceAddress, errorCode, errorType, ConverterImplB.describeError(errorCode));
                                return;
                            }
                            return;
                        }
                    }
                }
                return;
        }
    }

    /**
     * Registers for connectivity broadcasts only when a sync task is already set; with no owner
     * nothing is registered and context stays unset.
     */
    public final void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        BackgroundSyncTask syncTask = (BackgroundSyncTask) this.owner;
        if (syncTask != null) {
            // The context is kept here so that onReceive can unregister from the same context
            // later.
            Context context = syncTask.messaging.b;
            this.context = context;
            context.registerReceiver(this, intentFilter);
        }
    }
}
