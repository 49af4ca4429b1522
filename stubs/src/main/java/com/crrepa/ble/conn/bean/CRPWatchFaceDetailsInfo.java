// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPWatchFaceDetailsInfo {
    public CRPWatchFaceDetailsInfo() {}
    public CRPWatchFaceDetailsInfo(int id, String file, String preview) {
        this.id = id;
        this.file = file;
        this.preview = preview;
    }
    private int id;
    private String file;
    private String preview;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFile() { return file; }
    public void setFile(String file) { this.file = file; }
    public String getPreview() { return preview; }
    public void setPreview(String preview) { this.preview = preview; }
    @Override public String toString() { return getClass().getSimpleName() + "{id=" + id + ", file=" + file + ", preview=" + preview + "}"; }
}
