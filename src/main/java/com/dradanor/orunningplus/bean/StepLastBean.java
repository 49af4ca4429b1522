package com.dradanor.orunningplus.bean;

/** One bar of the last-days step (or sleep) list: its label (e.g. "03/05"), the row kind and the percent of the goal reached. */
public class StepLastBean {
    private String str;
    private int type;
    private int pressure;

    public StepLastBean() {
    }

    public StepLastBean(String str, int type, int pressure) {
        this.str = str;
        this.type = type;
        this.pressure = pressure;
    }

    public String getStr() { return str; }
    public void setStr(String str) { this.str = str; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getPressure() { return pressure; }
    public void setPressure(int pressure) { this.pressure = pressure; }
}
