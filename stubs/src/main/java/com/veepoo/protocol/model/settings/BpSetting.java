// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder BpSetting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class BpSetting {
    private boolean open;
    private int high;
    private int low;
    private boolean isAngioAdjuste;

    public BpSetting() {}

    public BpSetting(boolean open, int high, int low) {
        this.open = open;
        this.high = high;
        this.low = low;
    }

    public boolean getOpen() { return open; }
    public void setOpen(boolean v) { this.open = v; }

    public int getHigh() { return high; }
    public void setHigh(int v) { this.high = v; }

    public int getLow() { return low; }
    public void setLow(int v) { this.low = v; }

    @Override public String toString() { return "BpSetting{" + "open=" + open + " " + "high=" + high + " " + "low=" + low + " " + "}"; }
    public boolean isAngioAdjuste() { return isAngioAdjuste; }
    public void setAngioAdjuste(boolean v) { this.isAngioAdjuste = v; }
}
