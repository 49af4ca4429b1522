// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a data bean the SDK passes to and from the app
package com.dravelio.ble.conn.bean;

import java.util.*;

public class CRPHistoryHeartRateInfo {
    public CRPHistoryHeartRateInfo() {}
    public CRPHistoryHeartRateInfo(Date date, int hr) {
        this.date = date;
        this.hr = hr;
    }
    private Date date;
    private int hr;
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public int getHr() { return hr; }
    public void setHr(int hr) { this.hr = hr; }
    @Override public String toString() { return getClass().getSimpleName() + "{date=" + date + ", hr=" + hr + "}"; }
}
