// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPWatchFaceLayoutInfo {
    public CRPWatchFaceLayoutInfo() {}
    public CRPWatchFaceLayoutInfo(int width, int height, int thumWidth, int thumHeight) {
        this.width = width;
        this.height = height;
        this.thumWidth = thumWidth;
        this.thumHeight = thumHeight;
    }
    private int width;
    private int height;
    private int thumWidth;
    private int thumHeight;
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getThumWidth() { return thumWidth; }
    public void setThumWidth(int thumWidth) { this.thumWidth = thumWidth; }
    public int getThumHeight() { return thumHeight; }
    public void setThumHeight(int thumHeight) { this.thumHeight = thumHeight; }
    @Override public String toString() { return getClass().getSimpleName() + "{width=" + width + ", height=" + height + ", thumWidth=" + thumWidth + ", thumHeight=" + thumHeight + "}"; }
}
