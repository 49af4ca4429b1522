// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPWatchFaceInfo {
    public CRPWatchFaceInfo() {}
    public CRPWatchFaceInfo(java.io.File file, WacthFaceType type) {
        this.file = file;
        this.type = type;
    }
    private java.io.File file;
    private WacthFaceType type;
    public java.io.File getFile() { return file; }
    public void setFile(java.io.File file) { this.file = file; }
    public WacthFaceType getType() { return type; }
    public void setType(WacthFaceType type) { this.type = type; }
    @Override public String toString() { return getClass().getSimpleName() + "{file=" + file + ", type=" + type + "}"; }

    /** The chip family a watch-face file is built for. */
    public enum WacthFaceType { DEFAULT, SIFLI, JIELI }
}
