// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder TemptureData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class TemptureData {
    private TimeData time;
    private float tempture;
    private float baseTempture;

    public TemptureData() {}

    public TimeData getTime() { return time; }
    public void setTime(TimeData v) { this.time = v; }

    public float getTempture() { return tempture; }
    public void setTempture(float v) { this.tempture = v; }

    public float getBaseTempture() { return baseTempture; }
    public void setBaseTempture(float v) { this.baseTempture = v; }

    @Override public String toString() { return "TemptureData{" + "time=" + time + " " + "tempture=" + tempture + " " + "baseTempture=" + baseTempture + " " + "}"; }
}
