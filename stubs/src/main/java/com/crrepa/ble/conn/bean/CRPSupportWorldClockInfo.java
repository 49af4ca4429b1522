// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPSupportWorldClockInfo {
    public CRPSupportWorldClockInfo() {}
    public CRPSupportWorldClockInfo(int maxCount) {
        this.maxCount = maxCount;
    }
    private int maxCount;
    public int getMaxCount() { return maxCount; }
    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }
    @Override public String toString() { return getClass().getSimpleName() + "{maxCount=" + maxCount + "}"; }
}
