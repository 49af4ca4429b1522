// Stand-in for the CRP ring SDK as the app bundles it (com.dravelio.ble, vendor, not served): a data bean the SDK passes to and from the app
package com.dravelio.ble.conn.bean;

import java.util.*;

public class CRPTrainingInfo {
    public CRPTrainingInfo() {}
    private int id;
    private long startTime;
    private long endTime;
    private int validTime;
    private int steps;
    private int distance;
    private int calories;
    private int type;
    private List<Integer> hrList;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public int getValidTime() { return validTime; }
    public void setValidTime(int validTime) { this.validTime = validTime; }
    public int getSteps() { return steps; }
    public void setSteps(int steps) { this.steps = steps; }
    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }
    public int getCalories() { return calories; }
    public void setCalories(int calories) { this.calories = calories; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List<Integer> getHrList() { return hrList; }
    public void setHrList(List<Integer> hrList) { this.hrList = hrList; }
    @Override public String toString() { return getClass().getSimpleName() + "{id=" + id + ", startTime=" + startTime + ", endTime=" + endTime + ", validTime=" + validTime + ", steps=" + steps + ", distance=" + distance + ", calories=" + calories + ", type=" + type + ", hrList=" + hrList + "}"; }
}
