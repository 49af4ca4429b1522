// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPContactConfigInfo {
    public CRPContactConfigInfo() {}
    public CRPContactConfigInfo(boolean supported, int count) {
        this.supported = supported;
        this.count = count;
    }
    private boolean supported;
    private int count;
    public boolean isSupported() { return supported; }
    public void setSupported(boolean supported) { this.supported = supported; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    /** The contact avatar size the watch takes, in pixels (0 = no avatars). */
    private int width;
    private int height;
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    @Override public String toString() { return getClass().getSimpleName() + "{supported=" + supported + ", count=" + count + ", width=" + width + ", height=" + height + "}"; }
}
