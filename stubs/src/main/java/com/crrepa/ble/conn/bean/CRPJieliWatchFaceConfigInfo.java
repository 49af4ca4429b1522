// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPJieliWatchFaceConfigInfo {
    public CRPJieliWatchFaceConfigInfo() {}
    public CRPJieliWatchFaceConfigInfo(int width, int height, int thumbWidth, int thumbHeight) {
        this.width = width;
        this.height = height;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }
    private int width;
    private int height;
    private int thumbWidth;
    private int thumbHeight;
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getThumbWidth() { return thumbWidth; }
    public void setThumbWidth(int thumbWidth) { this.thumbWidth = thumbWidth; }
    public int getThumbHeight() { return thumbHeight; }
    public void setThumbHeight(int thumbHeight) { this.thumbHeight = thumbHeight; }
    @Override public String toString() { return getClass().getSimpleName() + "{width=" + width + ", height=" + height + ", thumbWidth=" + thumbWidth + ", thumbHeight=" + thumbHeight + "}"; }
}
