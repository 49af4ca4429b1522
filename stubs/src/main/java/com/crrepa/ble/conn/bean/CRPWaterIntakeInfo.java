// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPWaterIntakeInfo {
    public CRPWaterIntakeInfo() {}
    public CRPWaterIntakeInfo(WaterIntakeType type, int time) {
        this.type = type;
        this.time = time;
    }
    private WaterIntakeType type;
    private int time;
    public WaterIntakeType getType() { return type; }
    public void setType(WaterIntakeType type) { this.type = type; }
    public int getTime() { return time; }
    public void setTime(int time) { this.time = time; }
    @Override public String toString() { return getClass().getSimpleName() + "{type=" + type + ", time=" + time + "}"; }

    /** What the wearer drank. */
    public enum WaterIntakeType { WATER, COFFEE, TEA, MILK, JUICE, OTHER }
}
