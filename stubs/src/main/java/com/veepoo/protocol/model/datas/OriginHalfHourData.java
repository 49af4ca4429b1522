// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder OriginHalfHourData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class OriginHalfHourData {
    private String date;
    private java.util.List<HalfHourRateData> halfHourRateDatas;
    private java.util.List<HalfHourBP> halfHourBps;
    private java.util.List bloodOxygenList;
    private java.util.List hrvList;
    private int residuePressure;
    private int allStep;

    public OriginHalfHourData() {}

    public OriginHalfHourData(java.util.List<HalfHourRateData> halfHourRateDatas, java.util.List bloodOxygenList, java.util.List hrvList, int residuePressure) {
        this.halfHourRateDatas = halfHourRateDatas;
        this.bloodOxygenList = bloodOxygenList;
        this.hrvList = hrvList;
        this.residuePressure = residuePressure;
    }

    public String getDate() { return date; }
    public void setDate(String v) { this.date = v; }

    public java.util.List<HalfHourRateData> getHalfHourRateDatas() { return halfHourRateDatas; }
    public void setHalfHourRateDatas(java.util.List<HalfHourRateData> v) { this.halfHourRateDatas = v; }

    public java.util.List<HalfHourBP> getHalfHourBps() { return halfHourBps; }
    public void setHalfHourBps(java.util.List<HalfHourBP> v) { this.halfHourBps = v; }

    public java.util.List getBloodOxygenList() { return bloodOxygenList; }
    public void setBloodOxygenList(java.util.List v) { this.bloodOxygenList = v; }

    public java.util.List getHrvList() { return hrvList; }
    public void setHrvList(java.util.List v) { this.hrvList = v; }

    public int getResiduePressure() { return residuePressure; }
    public void setResiduePressure(int v) { this.residuePressure = v; }

    public int getAllStep() { return allStep; }
    public void setAllStep(int v) { this.allStep = v; }

    @Override public String toString() { return "OriginHalfHourData{" + "date=" + date + " " + "halfHourRateDatas=" + halfHourRateDatas + " " + "halfHourBps=" + halfHourBps + " " + "bloodOxygenList=" + bloodOxygenList + " " + "hrvList=" + hrvList + " " + "residuePressure=" + residuePressure + " " + "allStep=" + allStep + " " + "}"; }
}
