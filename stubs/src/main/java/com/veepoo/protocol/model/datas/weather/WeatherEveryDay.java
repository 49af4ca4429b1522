// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder WeatherEveryDay, with only the members the app uses.
package com.veepoo.protocol.model.datas.weather;

import com.veepoo.protocol.model.datas.*;

public class WeatherEveryDay {
    private TimeData timeBean;
    private int highTemperature;
    private int lowTemperature;
    private int weatherStateWhiteDay;
    private int weatherStateNight;

    private int highTemperatureF;
    private int lowTemperatureF;
    private int uvIndex;
    private String windLevel;
    private double visibility;

    public WeatherEveryDay() {}

    /** One day of forecast: its time, high and low in Fahrenheit then Celsius, UV index, day and night weather, wind level and visibility (km). */
    public WeatherEveryDay(TimeData timeBean, int highTemperatureF, int lowTemperatureF, int highTemperature, int lowTemperature, int uvIndex,
                           int weatherStateWhiteDay, int weatherStateNight, String windLevel, double visibility) {
        this.timeBean = timeBean;
        this.highTemperatureF = highTemperatureF;
        this.lowTemperatureF = lowTemperatureF;
        this.highTemperature = highTemperature;
        this.lowTemperature = lowTemperature;
        this.uvIndex = uvIndex;
        this.weatherStateWhiteDay = weatherStateWhiteDay;
        this.weatherStateNight = weatherStateNight;
        this.windLevel = windLevel;
        this.visibility = visibility;
    }

    public int getHighTemperatureF() { return highTemperatureF; }
    public int getLowTemperatureF() { return lowTemperatureF; }
    public int getUvIndex() { return uvIndex; }
    public String getWindLevel() { return windLevel; }
    public double getVisibility() { return visibility; }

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
