// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a data bean the SDK passes to and from the app
package com.dravelio.ble.conn.bean;

import java.util.*;

public class CRPTimingHrvInfo {
    public CRPTimingHrvInfo() {}
    public CRPTimingHrvInfo(com.dravelio.ble.conn.type.CRPHistoryDay historyDay, List<Integer> hrvList) {
        this.historyDay = historyDay;
        this.hrvList = hrvList;
    }
    private com.dravelio.ble.conn.type.CRPHistoryDay historyDay;
    private List<Integer> hrvList;
    public com.dravelio.ble.conn.type.CRPHistoryDay getHistoryDay() { return historyDay; }
    public void setHistoryDay(com.dravelio.ble.conn.type.CRPHistoryDay historyDay) { this.historyDay = historyDay; }
    public List<Integer> getHrvList() { return hrvList; }
    public void setHrvList(List<Integer> hrvList) { this.hrvList = hrvList; }
    @Override public String toString() { return getClass().getSimpleName() + "{historyDay=" + historyDay + ", hrvList=" + hrvList + "}"; }
}
