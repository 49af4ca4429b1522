// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder BpSettingData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class BpSettingData {
    private int highPressure;
    private int lowPressure;
    private boolean open;
    private int status;

    public BpSettingData() {}

    public int getHighPressure() { return highPressure; }
    public void setHighPressure(int v) { this.highPressure = v; }

    public int getLowPressure() { return lowPressure; }
    public void setLowPressure(int v) { this.lowPressure = v; }

    public boolean getOpen() { return open; }
    public void setOpen(boolean v) { this.open = v; }

    public int getStatus() { return status; }
    public void setStatus(int v) { this.status = v; }

    @Override public String toString() { return "BpSettingData{" + "highPressure=" + highPressure + " " + "lowPressure=" + lowPressure + " " + "open=" + open + " " + "status=" + status + " " + "}"; }
}
