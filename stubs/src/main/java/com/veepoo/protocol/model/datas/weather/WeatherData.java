// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder WeatherData, with only the members the app uses.
package com.veepoo.protocol.model.datas.weather;

import com.veepoo.protocol.model.datas.*;

public class WeatherData {
    private int crc;
    private String cityName;
    private int source;
    private TimeData timeBean;
    private java.util.List weatherEvery3HourList;
    private java.util.List weatherEveryDayList;

    public WeatherData() {}

    public WeatherData(int crc, String cityName, int source, TimeData timeBean, java.util.List weatherEvery3HourList, java.util.List weatherEveryDayList) {
        this.crc = crc;
        this.cityName = cityName;
        this.source = source;
        this.timeBean = timeBean;
        this.weatherEvery3HourList = weatherEvery3HourList;
        this.weatherEveryDayList = weatherEveryDayList;
    }

    public int getCrc() { return crc; }
    public void setCrc(int v) { this.crc = v; }

    public String getCityName() { return cityName; }
    public void setCityName(String v) { this.cityName = v; }

    public int getSource() { return source; }
    public void setSource(int v) { this.source = v; }

    public TimeData getTimeBean() { return timeBean; }
    public void setTimeBean(TimeData v) { this.timeBean = v; }

    public java.util.List getWeatherEvery3HourList() { return weatherEvery3HourList; }
    public void setWeatherEvery3HourList(java.util.List v) { this.weatherEvery3HourList = v; }

    public java.util.List getWeatherEveryDayList() { return weatherEveryDayList; }
    public void setWeatherEveryDayList(java.util.List v) { this.weatherEveryDayList = v; }

    @Override public String toString() { return "WeatherData{" + "crc=" + crc + " " + "cityName=" + cityName + " " + "source=" + source + " " + "timeBean=" + timeBean + " " + "weatherEvery3HourList=" + weatherEvery3HourList + " " + "weatherEveryDayList=" + weatherEveryDayList + " " + "}"; }
}
