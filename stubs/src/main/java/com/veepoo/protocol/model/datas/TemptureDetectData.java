// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder TemptureDetectData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class TemptureDetectData {
    private float tempture;
    private int progress;
    private int deviceState;

    public TemptureDetectData() {}

    public float getTempture() { return tempture; }
    public void setTempture(float v) { this.tempture = v; }

    public int getProgress() { return progress; }
    public void setProgress(int v) { this.progress = v; }

    public int getDeviceState() { return deviceState; }
    public void setDeviceState(int v) { this.deviceState = v; }

    @Override public String toString() { return "TemptureDetectData{" + "tempture=" + tempture + " " + "progress=" + progress + " " + "deviceState=" + deviceState + " " + "}"; }
}
