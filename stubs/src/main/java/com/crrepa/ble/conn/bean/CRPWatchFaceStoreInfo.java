// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPWatchFaceStoreInfo {
    public CRPWatchFaceStoreInfo() {}
    public CRPWatchFaceStoreInfo(int total, List<WatchFaceBean> list) {
        this.total = total;
        this.list = list;
    }
    private int total;
    private List<WatchFaceBean> list;
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public List<WatchFaceBean> getList() { return list; }
    public void setList(List<WatchFaceBean> list) { this.list = list; }
    @Override public String toString() { return getClass().getSimpleName() + "{total=" + total + ", list=" + list + "}"; }

    /** One watch face offered by the store. */
    public static class WatchFaceBean {
        public WatchFaceBean() {}
        public WatchFaceBean(int id, String preview, String file) { this.id = id; this.preview = preview; this.file = file; }
        private int id;
        private String preview;
        private String file;
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getPreview() { return preview; }
        public void setPreview(String preview) { this.preview = preview; }
        public String getFile() { return file; }
        public void setFile(String file) { this.file = file; }
        @Override public String toString() { return getClass().getSimpleName() + "{id=" + id + ", preview=" + preview + ", file=" + file + "}"; }
    }
}
