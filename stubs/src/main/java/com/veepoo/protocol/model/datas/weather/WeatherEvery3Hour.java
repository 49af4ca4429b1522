// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder WeatherEvery3Hour, with only the members the app uses.
package com.veepoo.protocol.model.datas.weather;

import com.veepoo.protocol.model.datas.*;

public class WeatherEvery3Hour {
    private TimeData timeBean;
    private int highTemperature;
    private int lowTemperature;
    private int weatherState;

    private int temperatureF;
    private int uvIndex;
    private String windLevel;
    private double visibility;

    public WeatherEvery3Hour() {}

    /** One hour of forecast: its time, the temperature in Fahrenheit and Celsius, UV index, weather, wind level and visibility (km). */
    public WeatherEvery3Hour(TimeData timeBean, int temperatureF, int temperatureC, int uvIndex, int weatherState, String windLevel, double visibility) {
        this.timeBean = timeBean;
        this.temperatureF = temperatureF;
        this.highTemperature = temperatureC;
        this.lowTemperature = temperatureC;
        this.uvIndex = uvIndex;
        this.weatherState = weatherState;
        this.windLevel = windLevel;
        this.visibility = visibility;
    }

    public int getTemperatureF() { return temperatureF; }
    public int getUvIndex() { return uvIndex; }
    public String getWindLevel() { return windLevel; }
    public double getVisibility() { return visibility; }

    public TimeData getTimeBean() { return timeBean; }
    public void setTimeBean(TimeData v) { this.timeBean = v; }

    public int getHighTemperature() { return highTemperature; }
    public void setHighTemperature(int v) { this.highTemperature = v; }

    public int getLowTemperature() { return lowTemperature; }
    public void setLowTemperature(int v) { this.lowTemperature = v; }

    public int getWeatherState() { return weatherState; }
    public void setWeatherState(int v) { this.weatherState = v; }

    @Override public String toString() { return "WeatherEvery3Hour{" + "timeBean=" + timeBean + " " + "highTemperature=" + highTemperature + " " + "lowTemperature=" + lowTemperature + " " + "weatherState=" + weatherState + " " + "}"; }
}
