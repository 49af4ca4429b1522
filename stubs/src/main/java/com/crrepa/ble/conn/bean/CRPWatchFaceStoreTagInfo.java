// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPWatchFaceStoreTagInfo {
    public CRPWatchFaceStoreTagInfo() {}
    public CRPWatchFaceStoreTagInfo(int tagId, String tagName, List<CRPWatchFaceStoreInfo.WatchFaceBean> list) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.list = list;
    }
    private int tagId;
    private String tagName;
    private List<CRPWatchFaceStoreInfo.WatchFaceBean> list;
    public int getTagId() { return tagId; }
    public void setTagId(int tagId) { this.tagId = tagId; }
    public String getTagName() { return tagName; }
    public void setTagName(String tagName) { this.tagName = tagName; }
    public List<CRPWatchFaceStoreInfo.WatchFaceBean> getList() { return list; }
    public void setList(List<CRPWatchFaceStoreInfo.WatchFaceBean> list) { this.list = list; }
    @Override public String toString() { return getClass().getSimpleName() + "{tagId=" + tagId + ", tagName=" + tagName + ", list=" + list + "}"; }
}
