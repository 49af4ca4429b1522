// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder BpFunctionData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class BpFunctionData {
    private boolean support;
    private boolean open;

    public BpFunctionData() {}

    public boolean getSupport() { return support; }
    public void setSupport(boolean v) { this.support = v; }

    public boolean getOpen() { return open; }
    public void setOpen(boolean v) { this.open = v; }

    @Override public String toString() { return "BpFunctionData{" + "support=" + support + " " + "open=" + open + " " + "}"; }
}
