// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder HalfHourRateData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class HalfHourRateData {
    private TimeData time;
    private int rateValue;
    private int ppgCount;
    private int ecgCount;

    public HalfHourRateData() {}

    public HalfHourRateData(TimeData time, int rateValue) {
        this.time = time;
        this.rateValue = rateValue;
    }

    public TimeData getTime() { return time; }
    public void setTime(TimeData v) { this.time = v; }

    public int getRateValue() { return rateValue; }
    public void setRateValue(int v) { this.rateValue = v; }

    public int getPpgCount() { return ppgCount; }
    public void setPpgCount(int v) { this.ppgCount = v; }

    public int getEcgCount() { return ecgCount; }
    public void setEcgCount(int v) { this.ecgCount = v; }

    @Override public String toString() { return "HalfHourRateData{" + "time=" + time + " " + "rateValue=" + rateValue + " " + "ppgCount=" + ppgCount + " " + "ecgCount=" + ecgCount + " " + "}"; }
}
