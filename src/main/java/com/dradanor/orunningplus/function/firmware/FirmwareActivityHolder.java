/*
 * Holds one FirmwareUpdateActivity reference, set once at construction and never replaced.
 */
package com.dradanor.orunningplus.function.firmware;

public final class FirmwareActivityHolder {
    public final FirmwareUpdateActivity activity;

    public FirmwareActivityHolder(FirmwareUpdateActivity activity) {
        this.activity = activity;
    }
}
