// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder SportModelOriginHeadData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class SportModelOriginHeadData {
    private int averRate;
    private int sportTime;
    private TimeData startTime;
    private int sportType;
    private int stepCount;
    private double distance;
    private double kcals;
    private int peisu;

    public SportModelOriginHeadData() {}

    public int getAverRate() { return averRate; }
    public void setAverRate(int v) { this.averRate = v; }

    public int getSportTime() { return sportTime; }
    public void setSportTime(int v) { this.sportTime = v; }

    public TimeData getStartTime() { return startTime; }
    public void setStartTime(TimeData v) { this.startTime = v; }

    public int getSportType() { return sportType; }
    public void setSportType(int v) { this.sportType = v; }

    public int getStepCount() { return stepCount; }
    public void setStepCount(int v) { this.stepCount = v; }

    public double getDistance() { return distance; }
    public void setDistance(double v) { this.distance = v; }

    public double getKcals() { return kcals; }
    public void setKcals(double v) { this.kcals = v; }

    public int getPeisu() { return peisu; }
    public void setPeisu(int v) { this.peisu = v; }

    @Override public String toString() { return "SportModelOriginHeadData{" + "averRate=" + averRate + " " + "sportTime=" + sportTime + " " + "startTime=" + startTime + " " + "sportType=" + sportType + " " + "stepCount=" + stepCount + " " + "distance=" + distance + " " + "kcals=" + kcals + " " + "peisu=" + peisu + " " + "}"; }
}
