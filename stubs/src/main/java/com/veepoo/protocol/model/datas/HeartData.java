// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder HeartData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class HeartData {
    private int data;
    private com.veepoo.protocol.model.enums.EHeartStatus heartStatus;

    public HeartData() {}

    public int getData() { return data; }
    public void setData(int v) { this.data = v; }

    public com.veepoo.protocol.model.enums.EHeartStatus getHeartStatus() { return heartStatus; }
    public void setHeartStatus(com.veepoo.protocol.model.enums.EHeartStatus v) { this.heartStatus = v; }

    @Override public String toString() { return "HeartData{" + "data=" + data + " " + "heartStatus=" + heartStatus + " " + "}"; }
}
