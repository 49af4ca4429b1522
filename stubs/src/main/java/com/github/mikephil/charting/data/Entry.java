// Stand-in for MPAndroidChart's Entry (the library is not served): one chart point, x and y, with optional attached data.
// Written from its callers.
package com.github.mikephil.charting.data;

public class Entry implements android.os.Parcelable {
    private float x;
    private float y;
    private Object data;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }

    // Parcelable, so screens can pass a series in an Intent: x and y only (the attached data stays behind).
    protected Entry(android.os.Parcel in) {
        this(in.readFloat(), in.readFloat());
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    public static final android.os.Parcelable.Creator<Entry> CREATOR = new android.os.Parcelable.Creator<Entry>() {
        @Override
        public Entry createFromParcel(android.os.Parcel in) { return new Entry(in); }

        @Override
        public Entry[] newArray(int size) { return new Entry[size]; }
    };

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
