// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPHistoryTrainingInfo {
    public CRPHistoryTrainingInfo() {}
    public CRPHistoryTrainingInfo(int id, long startTime, int type) {
        this.id = id;
        this.startTime = startTime;
        this.type = type;
    }
    private int id;
    private long startTime;
    private int type;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    @Override public String toString() { return getClass().getSimpleName() + "{id=" + id + ", startTime=" + startTime + ", type=" + type + "}"; }
}
