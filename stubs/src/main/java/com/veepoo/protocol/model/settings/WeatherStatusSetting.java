// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder WeatherStatusSetting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class WeatherStatusSetting {
    private int crc;
    private boolean isOpen;
    private com.veepoo.protocol.model.enums.EWeatherType weatherType;

    public WeatherStatusSetting() {}

    public WeatherStatusSetting(int crc, boolean isOpen, com.veepoo.protocol.model.enums.EWeatherType weatherType) {
        this.crc = crc;
        this.isOpen = isOpen;
        this.weatherType = weatherType;
    }

    public int getCrc() { return crc; }
    public void setCrc(int v) { this.crc = v; }

    public boolean isOpen() { return isOpen; }
    public void setOpen(boolean v) { this.isOpen = v; }

    public com.veepoo.protocol.model.enums.EWeatherType getWeatherType() { return weatherType; }
    public void setWeatherType(com.veepoo.protocol.model.enums.EWeatherType v) { this.weatherType = v; }

    @Override public String toString() { return "WeatherStatusSetting{" + "crc=" + crc + " " + "isOpen=" + isOpen + " " + "weatherType=" + weatherType + " " + "}"; }
}
