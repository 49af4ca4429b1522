// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder SleepData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class SleepData {
    private String date;
    private int cali_flag;
    private int sleepQulity;
    private int wakeCount;
    private int deepSleepTime;
    private int lowSleepTime;
    private int allSleepTime;
    private String sleepLine;
    private TimeData sleepDown;
    private TimeData sleepUp;

    public SleepData() {}

    public String getDate() { return date; }
    public void setDate(String v) { this.date = v; }

    public int getCali_flag() { return cali_flag; }
    public void setCali_flag(int v) { this.cali_flag = v; }

    public int getSleepQulity() { return sleepQulity; }
    public void setSleepQulity(int v) { this.sleepQulity = v; }

    public int getWakeCount() { return wakeCount; }
    public void setWakeCount(int v) { this.wakeCount = v; }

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

    @Override public String toString() { return "SleepData{" + "date=" + date + " " + "cali_flag=" + cali_flag + " " + "sleepQulity=" + sleepQulity + " " + "wakeCount=" + wakeCount + " " + "deepSleepTime=" + deepSleepTime + " " + "lowSleepTime=" + lowSleepTime + " " + "allSleepTime=" + allSleepTime + " " + "sleepLine=" + sleepLine + " " + "}"; }
}
