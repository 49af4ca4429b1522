// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder SportModelStateData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class SportModelStateData {
    private com.veepoo.protocol.model.enums.EOprateStauts oprateStauts;
    private com.veepoo.protocol.model.enums.ESportModelStateStauts deviceStauts;
    private int sportModeType;

    public SportModelStateData() {}

    public com.veepoo.protocol.model.enums.EOprateStauts getOprateStauts() { return oprateStauts; }
    public void setOprateStauts(com.veepoo.protocol.model.enums.EOprateStauts v) { this.oprateStauts = v; }

    public com.veepoo.protocol.model.enums.ESportModelStateStauts getDeviceStauts() { return deviceStauts; }
    public void setDeviceStauts(com.veepoo.protocol.model.enums.ESportModelStateStauts v) { this.deviceStauts = v; }

    public int getSportModeType() { return sportModeType; }
    public void setSportModeType(int v) { this.sportModeType = v; }

    @Override public String toString() { return "SportModelStateData{" + "oprateStauts=" + oprateStauts + " " + "deviceStauts=" + deviceStauts + " " + "sportModeType=" + sportModeType + " " + "}"; }
}
