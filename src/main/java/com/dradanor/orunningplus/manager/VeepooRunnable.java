/*
 * Runnable that calls one static VeepooManager step on the held manager: type 0 runs
 * checkDeviceAuth, 1 runs reportDeviceInfo, and any other value runs startDialAuth.
 */
package com.dradanor.orunningplus.manager;

public final class VeepooRunnable implements Runnable {
    public final int type;

    public final VeepooManager manager;

    public VeepooRunnable(VeepooManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                VeepooManager.checkDeviceAuth(manager);
                break;
            case 1:
                VeepooManager.reportDeviceInfo(manager);
                break;
            default:
                VeepooManager.startDialAuth(manager);
                break;
        }
    }
}
