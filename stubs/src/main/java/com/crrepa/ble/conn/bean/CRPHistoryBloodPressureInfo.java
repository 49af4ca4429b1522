// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPHistoryBloodPressureInfo {
    public CRPHistoryBloodPressureInfo() {}
    public CRPHistoryBloodPressureInfo(Date date, int sbp, int dbp) {
        this.date = date;
        this.sbp = sbp;
        this.dbp = dbp;
    }
    private Date date;
    private int sbp;
    private int dbp;
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public int getSbp() { return sbp; }
    public void setSbp(int sbp) { this.sbp = sbp; }
    public int getDbp() { return dbp; }
    public void setDbp(int dbp) { this.dbp = dbp; }
    @Override public String toString() { return getClass().getSimpleName() + "{date=" + date + ", sbp=" + sbp + ", dbp=" + dbp + "}"; }
}
