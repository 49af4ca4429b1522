// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPJieliWatchFaceInfo {
    public CRPJieliWatchFaceInfo() {}
    public CRPJieliWatchFaceInfo(int watchFaceId, byte apiVersion, int feature) {
        this.watchFaceId = watchFaceId;
        this.apiVersion = apiVersion;
        this.feature = feature;
    }
    private int watchFaceId;
    private byte apiVersion;
    private int feature;
    public int getWatchFaceId() { return watchFaceId; }
    public void setWatchFaceId(int watchFaceId) { this.watchFaceId = watchFaceId; }
    public byte getApiVersion() { return apiVersion; }
    public void setApiVersion(byte apiVersion) { this.apiVersion = apiVersion; }
    public int getFeature() { return feature; }
    public void setFeature(int feature) { this.feature = feature; }
    @Override public String toString() { return getClass().getSimpleName() + "{watchFaceId=" + watchFaceId + ", apiVersion=" + apiVersion + ", feature=" + feature + "}"; }
}
