// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder HRVOriginData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class HRVOriginData {
    private String date;
    private TimeData mTime;
    private int tempOne;
    private int hrvValue;
    private int[] rate;
    private int currentPackNumber;
    private int allCurrentPackNumber;
    private int hrvType;

    public HRVOriginData() {}

    public String getDate() { return date; }
    public void setDate(String v) { this.date = v; }

    public TimeData getmTime() { return mTime; }
    public void setmTime(TimeData v) { this.mTime = v; }

    public int getTempOne() { return tempOne; }
    public void setTempOne(int v) { this.tempOne = v; }

    public int getHrvValue() { return hrvValue; }
    public void setHrvValue(int v) { this.hrvValue = v; }

    public int[] getRate() { return rate; }
    public void setRate(int[] v) { this.rate = v; }

    public int getCurrentPackNumber() { return currentPackNumber; }
    public void setCurrentPackNumber(int v) { this.currentPackNumber = v; }

    public int getAllCurrentPackNumber() { return allCurrentPackNumber; }
    public void setAllCurrentPackNumber(int v) { this.allCurrentPackNumber = v; }

    public int getHrvType() { return hrvType; }
    public void setHrvType(int v) { this.hrvType = v; }

    @Override public String toString() { return "HRVOriginData{" + "date=" + date + " " + "mTime=" + mTime + " " + "tempOne=" + tempOne + " " + "hrvValue=" + hrvValue + " " + "rate=" + rate + " " + "currentPackNumber=" + currentPackNumber + " " + "allCurrentPackNumber=" + allCurrentPackNumber + " " + "hrvType=" + hrvType + " " + "}"; }
}
