/*
 * Rx Action that ends scan and connect work on a BleDeviceManager when a scan stream completes or
 * finishes, with the type code choosing how much to tear down. Types 0 to 2 only stop the search,
 * and type 0 also posts a SCAN_STOP EventMessage on the app EventBus. Type 3 disposes the scan and
 * clears scanDisposable. Types 4 and up, and any negative value, also dispose connectTimer when
 * one is set.
 */
package com.dradanor.orunningplus.manager;

import com.dradanor.orunningplus.utils.AppLogger;

import event.EventMessage;
import com.dradanor.orunningplus.utils.AppLogger;

public final class ScanLifecycleAction implements io.reactivex.rxjava3.functions.Action {
    public final int type;

    public final BleDeviceManager manager;
    public ScanLifecycleAction(BleDeviceManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public void run() {
        // Types 1 and 2 run identical steps, as do 4, 5 and the default; within each group the
        // codes differ at most in their log text.
        switch (type) {
            case 0:
                AppLogger.logDebug("scanAllDevice: doOnComplete  stopScanDevice");
                this.manager.stopSearch();
                app.callbacks.EventBus eventBus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                message.type = "SCAN_STOP";
                // The event is posted only after stopSearch has returned.
                eventBus.post(message);
                break;
            case 1:
                AppLogger.logValue("connectPairedDevice: doOnComplete scanTimerDisposable thread : ", Thread.currentThread().getName());
                this.manager.stopSearch();
                break;
            case 2:
                AppLogger.logValue("connectPairedDevice: doOnComplete scanTimerDisposable thread : ", Thread.currentThread().getName());
                this.manager.stopSearch();
                break;
            case 3:
                AppLogger.logDebug("scanDevice doFinally ");
                this.manager.disposeScan();
                // Clearing the field after disposeScan leaves the manager with no reference to the
                // ended scan.
                this.manager.scanDisposable = null;
                break;
            case 4:
                AppLogger.logValue("reScanDevice: doFinally scanDisposable thread : ", Thread.currentThread().getName());
                this.manager.disposeScan();
                this.manager.scanDisposable = null;
                // Reading the field into a local once means the null check and dispose act on the
                // same object. The field itself still points at the disposed timer afterwards.
                io.reactivex.rxjava3.disposables.Disposable currTimer = this.manager.connectTimer;
                if (currTimer != null) {
                    currTimer.dispose();
                    break;
                }
                break;
            case 5:
                AppLogger.logValue("connectPairedDevice: doFinally scanDisposable thread : ", Thread.currentThread().getName());
                this.manager.disposeScan();
                this.manager.scanDisposable = null;
                io.reactivex.rxjava3.disposables.Disposable currTimer2 = this.manager.connectTimer;
                if (currTimer2 != null) {
                    currTimer2.dispose();
                    break;
                }
                break;
            default:
                AppLogger.logValue("connectPairedDevice: doFinally scanDisposable thread : ", Thread.currentThread().getName());
                this.manager.disposeScan();
                this.manager.scanDisposable = null;
                io.reactivex.rxjava3.disposables.Disposable currTimer3 = this.manager.connectTimer;
                if (currTimer3 != null) {
                    currTimer3.dispose();
                    break;
                }
                break;

        }

    }
}
