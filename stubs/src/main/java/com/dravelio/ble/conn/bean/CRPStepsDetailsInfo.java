// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a data bean the SDK passes to and from the app
package com.dravelio.ble.conn.bean;

import java.util.*;

public class CRPStepsDetailsInfo {
    public CRPStepsDetailsInfo() {}
    public CRPStepsDetailsInfo(com.dravelio.ble.conn.type.CRPHistoryDay historyDay, int timeInterval, List<Integer> stepsList) {
        this.historyDay = historyDay;
        this.timeInterval = timeInterval;
        this.stepsList = stepsList;
    }
    private com.dravelio.ble.conn.type.CRPHistoryDay historyDay;
    private int timeInterval;
    private List<Integer> stepsList;
    public com.dravelio.ble.conn.type.CRPHistoryDay getHistoryDay() { return historyDay; }
    public void setHistoryDay(com.dravelio.ble.conn.type.CRPHistoryDay historyDay) { this.historyDay = historyDay; }
    public int getTimeInterval() { return timeInterval; }
    public void setTimeInterval(int timeInterval) { this.timeInterval = timeInterval; }
    public List<Integer> getStepsList() { return stepsList; }
    public void setStepsList(List<Integer> stepsList) { this.stepsList = stepsList; }
    @Override public String toString() { return getClass().getSimpleName() + "{historyDay=" + historyDay + ", timeInterval=" + timeInterval + ", stepsList=" + stepsList + "}"; }
}
