// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPSupportWatchFaceInfo {
    public CRPSupportWatchFaceInfo() {}
    public CRPSupportWatchFaceInfo(List<Integer> supportWatchFaceList) {
        this.supportWatchFaceList = supportWatchFaceList;
    }
    private List<Integer> supportWatchFaceList;
    public List<Integer> getSupportWatchFaceList() { return supportWatchFaceList; }
    public void setSupportWatchFaceList(List<Integer> supportWatchFaceList) { this.supportWatchFaceList = supportWatchFaceList; }
    @Override public String toString() { return getClass().getSimpleName() + "{supportWatchFaceList=" + supportWatchFaceList + "}"; }
}
