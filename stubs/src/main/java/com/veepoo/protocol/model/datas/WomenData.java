// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder WomenData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class WomenData {
    private com.veepoo.protocol.model.enums.EWomenStatus womenStatus;
    private com.veepoo.protocol.model.enums.EOprateStauts oprate;

    public WomenData() {}

    public com.veepoo.protocol.model.enums.EWomenStatus getWomenStatus() { return womenStatus; }
    public void setWomenStatus(com.veepoo.protocol.model.enums.EWomenStatus v) { this.womenStatus = v; }

    public com.veepoo.protocol.model.enums.EOprateStauts getOprate() { return oprate; }
    public void setOprate(com.veepoo.protocol.model.enums.EOprateStauts v) { this.oprate = v; }

    @Override public String toString() { return "WomenData{" + "womenStatus=" + womenStatus + " " + "oprate=" + oprate + " " + "}"; }
}
