// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a data bean the SDK passes to and from the app
package com.dravelio.ble.conn.bean;

import java.util.*;

public class CRPHistoryStressInfo {
    public CRPHistoryStressInfo() {}
    public CRPHistoryStressInfo(Date date, int stress) {
        this.date = date;
        this.stress = stress;
    }
    private Date date;
    private int stress;
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public int getStress() { return stress; }
    public void setStress(int stress) { this.stress = stress; }
    @Override public String toString() { return getClass().getSimpleName() + "{date=" + date + ", stress=" + stress + "}"; }
}
