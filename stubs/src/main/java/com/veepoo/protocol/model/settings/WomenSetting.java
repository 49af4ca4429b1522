// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder WomenSetting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class WomenSetting {
    private com.veepoo.protocol.model.enums.EWomenStatus womenStatus;
    private TimeData startTime;
    private TimeData endTime;
    private int duration;
    private int cycle;
    private TimeData pregnancy;

    public WomenSetting() {}

    public WomenSetting(com.veepoo.protocol.model.enums.EWomenStatus womenStatus, TimeData startTime, TimeData endTime) {
        this.womenStatus = womenStatus;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public WomenSetting(com.veepoo.protocol.model.enums.EWomenStatus womenStatus, int duration, int cycle, TimeData pregnancy) {
        this.womenStatus = womenStatus;
        this.duration = duration;
        this.cycle = cycle;
        this.pregnancy = pregnancy;
    }

    public com.veepoo.protocol.model.enums.EWomenStatus getWomenStatus() { return womenStatus; }
    public void setWomenStatus(com.veepoo.protocol.model.enums.EWomenStatus v) { this.womenStatus = v; }

    public TimeData getStartTime() { return startTime; }
    public void setStartTime(TimeData v) { this.startTime = v; }

    public TimeData getEndTime() { return endTime; }
    public void setEndTime(TimeData v) { this.endTime = v; }

    public int getDuration() { return duration; }
    public void setDuration(int v) { this.duration = v; }

    public int getCycle() { return cycle; }
    public void setCycle(int v) { this.cycle = v; }

    public TimeData getPregnancy() { return pregnancy; }
    public void setPregnancy(TimeData v) { this.pregnancy = v; }

    @Override public String toString() { return "WomenSetting{" + "womenStatus=" + womenStatus + " " + "startTime=" + startTime + " " + "endTime=" + endTime + " " + "duration=" + duration + " " + "cycle=" + cycle + " " + "pregnancy=" + pregnancy + " " + "}"; }
}
