// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPWatchFaceStoreRequestInfo {
    public CRPWatchFaceStoreRequestInfo() {}
    public CRPWatchFaceStoreRequestInfo(com.crrepa.ble.conn.type.CRPWatchFaceStoreType storeType, List<Integer> supportList, String firmwareVersion, int pageSize, int pageIndex, int maxSize) {
        this.storeType = storeType;
        this.supportList = supportList;
        this.firmwareVersion = firmwareVersion;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.maxSize = maxSize;
    }
    private com.crrepa.ble.conn.type.CRPWatchFaceStoreType storeType;
    private List<Integer> supportList;
    private String firmwareVersion;
    private int pageSize;
    private int pageIndex;
    private int maxSize;
    private int feature;
    private int apiVersion;
    public com.crrepa.ble.conn.type.CRPWatchFaceStoreType getStoreType() { return storeType; }
    public void setStoreType(com.crrepa.ble.conn.type.CRPWatchFaceStoreType storeType) { this.storeType = storeType; }
    public List<Integer> getSupportList() { return supportList; }
    public void setSupportList(List<Integer> supportList) { this.supportList = supportList; }
    public String getFirmwareVersion() { return firmwareVersion; }
    public void setFirmwareVersion(String firmwareVersion) { this.firmwareVersion = firmwareVersion; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public int getPageIndex() { return pageIndex; }
    public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
    public int getMaxSize() { return maxSize; }
    public void setMaxSize(int maxSize) { this.maxSize = maxSize; }
    public int getFeature() { return feature; }
    public void setFeature(int feature) { this.feature = feature; }
    public int getApiVersion() { return apiVersion; }
    public void setApiVersion(int apiVersion) { this.apiVersion = apiVersion; }
    @Override public String toString() { return getClass().getSimpleName() + "{storeType=" + storeType + ", supportList=" + supportList + ", firmwareVersion=" + firmwareVersion + ", pageSize=" + pageSize + ", pageIndex=" + pageIndex + ", maxSize=" + maxSize + ", feature=" + feature + ", apiVersion=" + apiVersion + "}"; }
}
