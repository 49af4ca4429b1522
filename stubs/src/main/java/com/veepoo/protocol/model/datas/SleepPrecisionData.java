// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder SleepPrecisionData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class SleepPrecisionData extends SleepData {
    private String date;
    private int deepSleepTime;
    private int lowSleepTime;
    private int allSleepTime;
    private String sleepLine;
    private TimeData sleepDown;
    private TimeData sleepUp;
    private int sleepTag;

    public SleepPrecisionData() {}

    public String getDate() { return date; }
    public void setDate(String v) { this.date = v; }

    public int getDeepSleepTime() { return deepSleepTime; }
    public void setDeepSleepTime(int v) { this.deepSleepTime = v; }

    public int getLowSleepTime() { return lowSleepTime; }
    public void setLowSleepTime(int v) { this.lowSleepTime = v; }

    public int getAllSleepTime() { return allSleepTime; }
    public void setAllSleepTime(int v) { this.allSleepTime = v; }

    public String getSleepLine() { return sleepLine; }
    public void setSleepLine(String v) { this.sleepLine = v; }

    public TimeData getSleepDown() { return sleepDown; }
    public void setSleepDown(TimeData v) { this.sleepDown = v; }

    public TimeData getSleepUp() { return sleepUp; }
    public void setSleepUp(TimeData v) { this.sleepUp = v; }

    public int getSleepTag() { return sleepTag; }
    public void setSleepTag(int v) { this.sleepTag = v; }

    @Override public String toString() { return "SleepPrecisionData{" + "date=" + date + " " + "deepSleepTime=" + deepSleepTime + " " + "lowSleepTime=" + lowSleepTime + " " + "allSleepTime=" + allSleepTime + " " + "sleepLine=" + sleepLine + " " + "sleepDown=" + sleepDown + " " + "sleepUp=" + sleepUp + " " + "sleepTag=" + sleepTag + " " + "}"; }
}
