// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPStepsCategoryInfo {
    public CRPStepsCategoryInfo() {}
    public CRPStepsCategoryInfo(com.crrepa.ble.conn.type.CRPCategoryHistoryDay dateType, int timeInterval, List<Integer> stepsList) {
        this.dateType = dateType;
        this.timeInterval = timeInterval;
        this.stepsList = stepsList;
    }
    private com.crrepa.ble.conn.type.CRPCategoryHistoryDay dateType;
    private int timeInterval;
    private List<Integer> stepsList;
    public com.crrepa.ble.conn.type.CRPCategoryHistoryDay getDateType() { return dateType; }
    public void setDateType(com.crrepa.ble.conn.type.CRPCategoryHistoryDay dateType) { this.dateType = dateType; }
    public int getTimeInterval() { return timeInterval; }
    public void setTimeInterval(int timeInterval) { this.timeInterval = timeInterval; }
    public List<Integer> getStepsList() { return stepsList; }
    public void setStepsList(List<Integer> stepsList) { this.stepsList = stepsList; }
    @Override public String toString() { return getClass().getSimpleName() + "{dateType=" + dateType + ", timeInterval=" + timeInterval + ", stepsList=" + stepsList + "}"; }
}
