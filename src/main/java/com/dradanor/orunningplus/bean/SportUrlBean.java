package com.dradanor.orunningplus.bean;

/** Where the sport resources of a watch are (parsed with Gson): the sport icons, sport dial files and sport names (OSD). */
public class SportUrlBean {
    private String getSportModeICON_url;
    private String getSportModeBIN_url;
    private String getSportModeOSD_url;

    public String getGetSportModeICON_url() { return getSportModeICON_url; }
    public void setGetSportModeICON_url(String url) { getSportModeICON_url = url; }
    public String getGetSportModeBIN_url() { return getSportModeBIN_url; }
    public void setGetSportModeBIN_url(String url) { getSportModeBIN_url = url; }
    public String getGetSportModeOSD_url() { return getSportModeOSD_url; }
    public void setGetSportModeOSD_url(String url) { getSportModeOSD_url = url; }
}
