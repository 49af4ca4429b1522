/*
 * Callback that, when run, asks the held JRingManager to connect its contact device. The kind
 * field picks a switch branch, but both branches make the same call, so any kind gives the same
 * result.
 */
package com.dradanor.orunningplus.manager;

import com.dradanor.orunningplus.utils.ActivityCallback;

public final class DelegatingTask implements ActivityCallback {
    public final int kind;
    public final JRingManager manager;

    public DelegatingTask(JRingManager jRingManager, int kind) {
        this.kind = kind;
        this.manager = jRingManager;
    }

    @Override // com.dradanor.orunningplus.utils.ActivityCallback
    public final void run() {
        switch (this.kind) {
            case 0:
                this.manager.connectContactDevice();
                return;
            default:
                this.manager.connectContactDevice();
                return;
        }
    }
}
