// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder WeatherEveryDay, with only the members the app uses.
package com.veepoo.protocol.model.datas.weather;

import com.veepoo.protocol.model.datas.*;

public class WeatherEveryDay {
    private TimeData timeBean;
    private int highTemperature;
    private int lowTemperature;
    private int weatherStateWhiteDay;
    private int weatherStateNight;

    public WeatherEveryDay() {}

    public TimeData getTimeBean() { return timeBean; }
    public void setTimeBean(TimeData v) { this.timeBean = v; }

    public int getHighTemperature() { return highTemperature; }
    public void setHighTemperature(int v) { this.highTemperature = v; }

    public int getLowTemperature() { return lowTemperature; }
    public void setLowTemperature(int v) { this.lowTemperature = v; }

    public int getWeatherStateWhiteDay() { return weatherStateWhiteDay; }
    public void setWeatherStateWhiteDay(int v) { this.weatherStateWhiteDay = v; }

    public int getWeatherStateNight() { return weatherStateNight; }
    public void setWeatherStateNight(int v) { this.weatherStateNight = v; }

    @Override public String toString() { return "WeatherEveryDay{" + "timeBean=" + timeBean + " " + "highTemperature=" + highTemperature + " " + "lowTemperature=" + lowTemperature + " " + "weatherStateWhiteDay=" + weatherStateWhiteDay + " " + "weatherStateNight=" + weatherStateNight + " " + "}"; }
}
