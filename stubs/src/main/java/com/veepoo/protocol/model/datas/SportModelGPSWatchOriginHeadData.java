// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder SportModelGPSWatchOriginHeadData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class SportModelGPSWatchOriginHeadData {
    private TimeData startTime;
    private int sportType;

    public SportModelGPSWatchOriginHeadData() {}

    public TimeData getStartTime() { return startTime; }
    public void setStartTime(TimeData v) { this.startTime = v; }

    public int getSportType() { return sportType; }
    public void setSportType(int v) { this.sportType = v; }

    @Override public String toString() { return "SportModelGPSWatchOriginHeadData{" + "startTime=" + startTime + " " + "sportType=" + sportType + " " + "}"; }
}
