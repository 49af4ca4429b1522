// Stand-in for the Realtek (Realsil) DFU SDK (com.realsil.sdk.dfu, vendor, not served): the transfer
// speed an update reports with its state (bytes sent and milliseconds taken).
package com.realsil.sdk.dfu.model;

public class Throughput {
    public long bytes;
    public long millis;

    public Throughput() {}

    public Throughput(long bytes, long millis) {
        this.bytes = bytes;
        this.millis = millis;
    }

    /** Bytes per second, 0 before any time has passed. */
    public long getSpeed() {
        return millis <= 0 ? 0 : bytes * 1000 / millis;
    }

    @Override
    public String toString() {
        return "Throughput{" + getSpeed() + " B/s}";
    }
}
