// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder LongSeatData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class LongSeatData {
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int threshold;
    private boolean open;

    public LongSeatData() {}

    public int getStartHour() { return startHour; }
    public void setStartHour(int v) { this.startHour = v; }

    public int getStartMinute() { return startMinute; }
    public void setStartMinute(int v) { this.startMinute = v; }

    public int getEndHour() { return endHour; }
    public void setEndHour(int v) { this.endHour = v; }

    public int getEndMinute() { return endMinute; }
    public void setEndMinute(int v) { this.endMinute = v; }

    public int getThreshold() { return threshold; }
    public void setThreshold(int v) { this.threshold = v; }

    public boolean getOpen() { return open; }
    public void setOpen(boolean v) { this.open = v; }

    @Override public String toString() { return "LongSeatData{" + "startHour=" + startHour + " " + "startMinute=" + startMinute + " " + "endHour=" + endHour + " " + "endMinute=" + endMinute + " " + "threshold=" + threshold + " " + "open=" + open + " " + "}"; }
}
