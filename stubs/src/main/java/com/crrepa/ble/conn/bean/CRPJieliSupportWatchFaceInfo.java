// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPJieliSupportWatchFaceInfo {
    public CRPJieliSupportWatchFaceInfo() {}
    public CRPJieliSupportWatchFaceInfo(List<Integer> supportTypeList) {
        this.supportTypeList = supportTypeList;
    }
    private List<Integer> supportTypeList;
    public List<Integer> getSupportTypeList() { return supportTypeList; }
    public void setSupportTypeList(List<Integer> supportTypeList) { this.supportTypeList = supportTypeList; }
    @Override public String toString() { return getClass().getSimpleName() + "{supportTypeList=" + supportTypeList + "}"; }
}
