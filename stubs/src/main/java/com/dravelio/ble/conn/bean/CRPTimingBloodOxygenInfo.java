// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a data bean the SDK passes to and from the app
package com.dravelio.ble.conn.bean;

import java.util.*;

public class CRPTimingBloodOxygenInfo {
    public CRPTimingBloodOxygenInfo() {}
    public CRPTimingBloodOxygenInfo(com.dravelio.ble.conn.type.CRPHistoryDay historyDay, List<Integer> list) {
        this.historyDay = historyDay;
        this.list = list;
    }
    private com.dravelio.ble.conn.type.CRPHistoryDay historyDay;
    private List<Integer> list;
    public com.dravelio.ble.conn.type.CRPHistoryDay getHistoryDay() { return historyDay; }
    public void setHistoryDay(com.dravelio.ble.conn.type.CRPHistoryDay historyDay) { this.historyDay = historyDay; }
    public List<Integer> getList() { return list; }
    public void setList(List<Integer> list) { this.list = list; }
    @Override public String toString() { return getClass().getSimpleName() + "{historyDay=" + historyDay + ", list=" + list + "}"; }
}
