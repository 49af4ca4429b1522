// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder TimeData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class TimeData {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public TimeData() {}

    // The phone's current date and time, as the watch takes them.
    public static int getSysYear() { return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR); }
    public static int getSysMonth() { return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1; }
    public static int getSysDay() { return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH); }
    public static int getSysHour() { return java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY); }
    public static int getSysMiute() { return java.util.Calendar.getInstance().get(java.util.Calendar.MINUTE); }

    public TimeData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public TimeData(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public TimeData(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getYear() { return year; }
    public void setYear(int v) { this.year = v; }

    public int getMonth() { return month; }
    public void setMonth(int v) { this.month = v; }

    public int getDay() { return day; }
    public void setDay(int v) { this.day = v; }

    public int getHour() { return hour; }
    public void setHour(int v) { this.hour = v; }

    public int getMinute() { return minute; }
    public void setMinute(int v) { this.minute = v; }

    public int getSecond() { return second; }
    public void setSecond(int v) { this.second = v; }

    /** "TimeData [yyyy-MM-dd HH:mm:ss]", the form the app parses the time back from. */
    @Override public String toString() {
        return String.format(java.util.Locale.US, "TimeData [%04d-%02d-%02d %02d:%02d:%02d]", year, month, day, hour, minute, second);
    }

    /** yyyy-MM-dd */
    public String getDateForDb() { return String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day); }
    /** yyyy-MM-dd HH:mm */
    public String getDateAndClockForDb() { return getDateForDb() + String.format(java.util.Locale.US, " %02d:%02d", hour, minute); }
    /** yyyy-MM-dd HH:mm:ss */
    public String getDateAndClockAndSecondForDb() { return getDateAndClockForDb() + String.format(java.util.Locale.US, ":%02d", second); }
    /** Sets the fields to the phone's current time. */
    public void setCurrentTime() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        year = c.get(java.util.Calendar.YEAR); month = c.get(java.util.Calendar.MONTH) + 1; day = c.get(java.util.Calendar.DAY_OF_MONTH);
        hour = c.get(java.util.Calendar.HOUR_OF_DAY); minute = c.get(java.util.Calendar.MINUTE); second = c.get(java.util.Calendar.SECOND);
    }
    /** True when this time lies after the phone's current time. */
    public boolean isLeadTime() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis() > System.currentTimeMillis();
    }
}
