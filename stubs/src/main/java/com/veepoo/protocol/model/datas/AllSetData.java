// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder AllSetData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class AllSetData {
    private int oprate;
    private int isOpen;
    private int allSetType;

    public AllSetData() {}

    public int getOprate() { return oprate; }
    public void setOprate(int v) { this.oprate = v; }

    public int getIsOpen() { return isOpen; }
    public void setIsOpen(int v) { this.isOpen = v; }

    public int getAllSetType() { return allSetType; }
    public void setAllSetType(int v) { this.allSetType = v; }

    @Override public String toString() { return "AllSetData{" + "oprate=" + oprate + " " + "isOpen=" + isOpen + " " + "allSetType=" + allSetType + " " + "}"; }
}
