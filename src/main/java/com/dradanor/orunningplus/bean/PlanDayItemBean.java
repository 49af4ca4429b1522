/*
 * Holds one day of a plan week as plain values that the constructor sets and the setters can
 * change. The date is kept as three separate ints rather than a date object, and nothing checks
 * that they form a real day.
 */
package com.dradanor.orunningplus.bean;

/** One day of a running plan's week: its position, date, whether it is a training day and the distance (km) to run. */
public class PlanDayItemBean {
    private int index;
    private int year;
    private int month;
    private int day;
    /**
     * Its accessors follow boolean bean naming, isTrain() and setTrain(), so Kotlin callers see
     * the property as isTrain.
     */
    private boolean isTrain;
    /**
     * Being an int, it holds whole kilometres only.
     */
    private int sportDistance;

    public PlanDayItemBean(int index, int year, int month, int day, boolean isTrain, int sportDistance) {
        this.index = index;
        this.year = year;
        this.month = month;
        this.day = day;
        this.isTrain = isTrain;
        this.sportDistance = sportDistance;
    }

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public boolean isTrain() { return isTrain; }
    public void setTrain(boolean train) { isTrain = train; }
    public int getSportDistance() { return sportDistance; }
    public void setSportDistance(int sportDistance) { this.sportDistance = sportDistance; }
}
