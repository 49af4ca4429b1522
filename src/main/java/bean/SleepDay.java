package bean;

import java.util.List;

/** A day's naps as the watch reported them (command -48): the date and its segments. */
public class SleepDay {
    private int year;
    private int month;
    private int day;
    private List<SleepSegment> segments;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }

    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }

    public List<SleepSegment> getSegments() { return segments; }
    public void setSegments(List<SleepSegment> segments) { this.segments = segments; }
}
