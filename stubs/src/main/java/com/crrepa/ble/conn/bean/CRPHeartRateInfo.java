// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPHeartRateInfo {
    public CRPHeartRateInfo() {}
    public CRPHeartRateInfo(long startTime, int timeInterval, List<Integer> heartRateList) {
        this.startTime = startTime;
        this.timeInterval = timeInterval;
        this.heartRateList = heartRateList;
    }
    private long startTime;
    private int timeInterval;
    private List<Integer> heartRateList;
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public int getTimeInterval() { return timeInterval; }
    public void setTimeInterval(int timeInterval) { this.timeInterval = timeInterval; }
    public List<Integer> getHeartRateList() { return heartRateList; }
    public void setHeartRateList(List<Integer> heartRateList) { this.heartRateList = heartRateList; }
    @Override public String toString() { return getClass().getSimpleName() + "{startTime=" + startTime + ", timeInterval=" + timeInterval + ", heartRateList=" + heartRateList + "}"; }
}
