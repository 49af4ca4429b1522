// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPTimingStressInfo {
    public CRPTimingStressInfo() {}
    public CRPTimingStressInfo(com.crrepa.ble.conn.type.CRPStressDate date, List<Integer> list) {
        this.date = date;
        this.list = list;
    }
    private com.crrepa.ble.conn.type.CRPStressDate date;
    private List<Integer> list;
    public com.crrepa.ble.conn.type.CRPStressDate getDate() { return date; }
    public void setDate(com.crrepa.ble.conn.type.CRPStressDate date) { this.date = date; }
    public List<Integer> getList() { return list; }
    public void setList(List<Integer> list) { this.list = list; }
    @Override public String toString() { return getClass().getSimpleName() + "{date=" + date + ", list=" + list + "}"; }
}
