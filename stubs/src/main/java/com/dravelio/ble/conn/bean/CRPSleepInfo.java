// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a data bean the SDK passes to and from the app
package com.dravelio.ble.conn.bean;

import java.util.*;

public class CRPSleepInfo {
    public CRPSleepInfo() {}
    private int totalTime;
    private int deepTime;
    private int lightTime;
    private int remTime;
    private int awakeTime;
    private List<DetailBean> details;
    public int getTotalTime() { return totalTime; }
    public void setTotalTime(int totalTime) { this.totalTime = totalTime; }
    public int getDeepTime() { return deepTime; }
    public void setDeepTime(int deepTime) { this.deepTime = deepTime; }
    public int getLightTime() { return lightTime; }
    public void setLightTime(int lightTime) { this.lightTime = lightTime; }
    public int getRemTime() { return remTime; }
    public void setRemTime(int remTime) { this.remTime = remTime; }
    public int getAwakeTime() { return awakeTime; }
    public void setAwakeTime(int awakeTime) { this.awakeTime = awakeTime; }
    public List<DetailBean> getDetails() { return details; }
    public void setDetails(List<DetailBean> details) { this.details = details; }
    @Override public String toString() { return getClass().getSimpleName() + "{totalTime=" + totalTime + ", deepTime=" + deepTime + ", lightTime=" + lightTime + ", remTime=" + remTime + ", awakeTime=" + awakeTime + ", details=" + details + "}"; }

    /** One stretch of sleep; type 0 awake, 1 light, 2 deep, 3 REM; times in minutes of the day. */
    public static class DetailBean {
        public DetailBean() {}
        public DetailBean(int type, int startTime, int endTime) {
            this.type = type; this.startTime = startTime; this.endTime = endTime;
            this.totalTime = ((endTime - startTime) % 1440 + 1440) % 1440;
        }
        private int type;
        private int startTime;
        private int endTime;
        private int totalTime;
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public int getStartTime() { return startTime; }
        public void setStartTime(int startTime) { this.startTime = startTime; }
        public int getEndTime() { return endTime; }
        public void setEndTime(int endTime) { this.endTime = endTime; }
        public int getTotalTime() { return totalTime; }
        public void setTotalTime(int totalTime) { this.totalTime = totalTime; }
        @Override public String toString() { return getClass().getSimpleName() + "{type=" + type + ", startTime=" + startTime + ", endTime=" + endTime + ", totalTime=" + totalTime + "}"; }
    }
}
