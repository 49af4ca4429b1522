package bean;

/** One nap segment the watch reported (command -48): its sleep mode and its length in minutes. */
public class SleepSegment {
    private int mode;
    private int value;

    public void setMode(int mode) { this.mode = mode; }

    public void setValue(int value) { this.value = value; }

    /** The segment's length in minutes. */
    public int getDuration() { return value; }
}
