// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPWatchFaceDetailsRequestInfo {
    public CRPWatchFaceDetailsRequestInfo() {}
    public CRPWatchFaceDetailsRequestInfo(com.crrepa.ble.conn.type.CRPWatchFaceStoreType storeType, int id) {
        this.storeType = storeType;
        this.id = id;
    }
    private com.crrepa.ble.conn.type.CRPWatchFaceStoreType storeType;
    private int id;
    private String firmwareVersion;
    private int maxSize;
    private int apiVersion;
    private int feature;
    public com.crrepa.ble.conn.type.CRPWatchFaceStoreType getStoreType() { return storeType; }
    public void setStoreType(com.crrepa.ble.conn.type.CRPWatchFaceStoreType storeType) { this.storeType = storeType; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFirmwareVersion() { return firmwareVersion; }
    public void setFirmwareVersion(String firmwareVersion) { this.firmwareVersion = firmwareVersion; }
    public int getMaxSize() { return maxSize; }
    public void setMaxSize(int maxSize) { this.maxSize = maxSize; }
    public int getApiVersion() { return apiVersion; }
    public void setApiVersion(int apiVersion) { this.apiVersion = apiVersion; }
    public int getFeature() { return feature; }
    public void setFeature(int feature) { this.feature = feature; }
    @Override public String toString() { return getClass().getSimpleName() + "{storeType=" + storeType + ", id=" + id + ", firmwareVersion=" + firmwareVersion + ", maxSize=" + maxSize + ", apiVersion=" + apiVersion + ", feature=" + feature + "}"; }
}
