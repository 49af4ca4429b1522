// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPHistoryBloodOxygenInfo {
    public CRPHistoryBloodOxygenInfo() {}
    public CRPHistoryBloodOxygenInfo(Date date, int bo) {
        this.date = date;
        this.bo = bo;
    }
    private Date date;
    private int bo;
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public int getBo() { return bo; }
    public void setBo(int bo) { this.bo = bo; }
    @Override public String toString() { return getClass().getSimpleName() + "{date=" + date + ", bo=" + bo + "}"; }
}
