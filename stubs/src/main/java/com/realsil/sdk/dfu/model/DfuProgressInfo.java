// Stand-in for the Realtek (Realsil) DFU SDK (com.realsil.sdk.dfu, vendor, not served): the progress of
// an update (a: image index, b: image count, c: percent done, d: bytes sent, e: total bytes).
package com.realsil.sdk.dfu.model;

public class DfuProgressInfo {
    public int a, b, c, d, e;

    public DfuProgressInfo() {}

    public DfuProgressInfo(int percent, int bytesSent, int totalBytes) {
        this.c = percent;
        this.d = bytesSent;
        this.e = totalBytes;
    }

    @Override
    public String toString() {
        return "DfuProgressInfo{progress=" + c + "%, " + d + "/" + e + "}";
    }
}
