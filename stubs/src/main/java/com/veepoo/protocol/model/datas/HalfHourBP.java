// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder HalfHourBP, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class HalfHourBP {
    private TimeData time;
    private int highValue;
    private int lowValue;

    public HalfHourBP() {}

    public HalfHourBP(TimeData time, int highValue, int lowValue) {
        this.time = time;
        this.highValue = highValue;
        this.lowValue = lowValue;
    }

    public TimeData getTime() { return time; }
    public void setTime(TimeData v) { this.time = v; }

    public int getHighValue() { return highValue; }
    public void setHighValue(int v) { this.highValue = v; }

    public int getLowValue() { return lowValue; }
    public void setLowValue(int v) { this.lowValue = v; }

    @Override public String toString() { return "HalfHourBP{" + "time=" + time + " " + "highValue=" + highValue + " " + "lowValue=" + lowValue + " " + "}"; }
}
