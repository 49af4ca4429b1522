// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder OriginData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class OriginData {
    private String date;
    private TimeData mTime;
    private int rateValue;
    private int stepValue;
    private int sportValue;
    private double disValue;
    private double calValue;
    private int highValue;
    private int lowValue;
    private int wear;

    public OriginData() {}

    public String getDate() { return date; }
    public void setDate(String v) { this.date = v; }

    public TimeData getmTime() { return mTime; }
    public void setmTime(TimeData v) { this.mTime = v; }

    public int getRateValue() { return rateValue; }
    public void setRateValue(int v) { this.rateValue = v; }

    public int getStepValue() { return stepValue; }
    public void setStepValue(int v) { this.stepValue = v; }

    public int getSportValue() { return sportValue; }
    public void setSportValue(int v) { this.sportValue = v; }

    public double getDisValue() { return disValue; }
    public void setDisValue(double v) { this.disValue = v; }

    public double getCalValue() { return calValue; }
    public void setCalValue(double v) { this.calValue = v; }

    public int getHighValue() { return highValue; }
    public void setHighValue(int v) { this.highValue = v; }

    public int getLowValue() { return lowValue; }
    public void setLowValue(int v) { this.lowValue = v; }

    public int getWear() { return wear; }
    public void setWear(int v) { this.wear = v; }

    @Override public String toString() { return "OriginData{" + "date=" + date + " " + "mTime=" + mTime + " " + "rateValue=" + rateValue + " " + "stepValue=" + stepValue + " " + "sportValue=" + sportValue + " " + "disValue=" + disValue + " " + "calValue=" + calValue + " " + "highValue=" + highValue + " " + "}"; }
}
