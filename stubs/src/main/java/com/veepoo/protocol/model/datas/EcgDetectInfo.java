// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder EcgDetectInfo, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class EcgDetectInfo {
    private int frequency;
    private int drawFrequency;
    private int hr2;
    private int hrv;
    private int deviceState;
    private int wear;
    private int qtc;
    private int progress;
    private int dataType;
    private int rr1;

    public EcgDetectInfo() {}

    public EcgDetectInfo(int frequency, int drawFrequency) {
        this.frequency = frequency;
        this.drawFrequency = drawFrequency;
    }

    public int getFrequency() { return frequency; }
    public void setFrequency(int v) { this.frequency = v; }

    public int getDrawFrequency() { return drawFrequency; }
    public void setDrawFrequency(int v) { this.drawFrequency = v; }

    public int getHr2() { return hr2; }
    public void setHr2(int v) { this.hr2 = v; }

    public int getHrv() { return hrv; }
    public void setHrv(int v) { this.hrv = v; }

    public int getDeviceState() { return deviceState; }
    public void setDeviceState(int v) { this.deviceState = v; }

    public int getWear() { return wear; }
    public void setWear(int v) { this.wear = v; }

    public int getQtc() { return qtc; }
    public void setQtc(int v) { this.qtc = v; }

    public int getProgress() { return progress; }
    public void setProgress(int v) { this.progress = v; }

    public int getDataType() { return dataType; }
    public void setDataType(int v) { this.dataType = v; }

    public int getRr1() { return rr1; }
    public void setRr1(int v) { this.rr1 = v; }

    @Override public String toString() { return "EcgDetectInfo{" + "frequency=" + frequency + " " + "drawFrequency=" + drawFrequency + " " + "hr2=" + hr2 + " " + "hrv=" + hrv + " " + "deviceState=" + deviceState + " " + "wear=" + wear + " " + "qtc=" + qtc + " " + "progress=" + progress + " " + "}"; }
}
