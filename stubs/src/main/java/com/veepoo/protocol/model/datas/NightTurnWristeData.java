// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder NightTurnWristeData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class NightTurnWristeData {
    private boolean nightTureWirsteStatusOpen;
    private int oprateStauts;

    public NightTurnWristeData() {}

    public boolean getNightTureWirsteStatusOpen() { return nightTureWirsteStatusOpen; }
    public void setNightTureWirsteStatusOpen(boolean v) { this.nightTureWirsteStatusOpen = v; }

    public int getOprateStauts() { return oprateStauts; }
    public void setOprateStauts(int v) { this.oprateStauts = v; }

    @Override public String toString() { return "NightTurnWristeData{" + "nightTureWirsteStatusOpen=" + nightTureWirsteStatusOpen + " " + "oprateStauts=" + oprateStauts + " " + "}"; }
}
