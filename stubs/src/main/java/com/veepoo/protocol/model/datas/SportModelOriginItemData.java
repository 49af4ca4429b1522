// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder SportModelOriginItemData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class SportModelOriginItemData {
    private TimeData time;
    private int rate;
    private int step;
    private double distance;
    private double kcal;

    public SportModelOriginItemData() {}

    public TimeData getTime() { return time; }
    public void setTime(TimeData v) { this.time = v; }

    public int getRate() { return rate; }
    public void setRate(int v) { this.rate = v; }

    public int getStep() { return step; }
    public void setStep(int v) { this.step = v; }

    public double getDistance() { return distance; }
    public void setDistance(double v) { this.distance = v; }

    public double getKcal() { return kcal; }
    public void setKcal(double v) { this.kcal = v; }

    @Override public String toString() { return "SportModelOriginItemData{" + "time=" + time + " " + "rate=" + rate + " " + "step=" + step + " " + "distance=" + distance + " " + "kcal=" + kcal + " " + "}"; }
}
