// Stand-in for the Topstep (melritec) watch SDK (com.topstep.melritec.sdk.v2, vendor, not served): one
// alarm as the app fills it, with the SDK's field names (a: number, b: year, c: month, d: day,
// e: hour, f: minute, g: repeat bits Sunday..Saturday, h: id, i: label, j: enabled).
package com.topstep.melritec.sdk.v2.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

public class FcAlarm implements Parcelable {
    public int a, b, c, d, g, h;
    public long e, f;
    public String i;
    public boolean j = true;

    public FcAlarm(int number) {
        this.a = number;
    }

    public FcAlarm(Parcel in) {
        a = in.readInt(); b = in.readInt(); c = in.readInt(); d = in.readInt();
        e = in.readLong(); f = in.readLong(); g = in.readInt(); h = in.readInt();
        i = in.readString(); j = in.readByte() != 0;
    }

    /** Whether the alarm is on. */
    public boolean e() {
        return j;
    }

    /** Whether the alarm has a date of its own (a one-off alarm) rather than repeating weekly. */
    public boolean b() {
        return g == 0 && b > 0;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a); out.writeInt(b); out.writeInt(c); out.writeInt(d);
        out.writeLong(e); out.writeLong(f); out.writeInt(g); out.writeInt(h);
        out.writeString(i); out.writeByte((byte) (j ? 1 : 0));
    }

    @Override public String toString() {
        return "FcAlarm{number=" + a + ", date=" + b + "-" + c + "-" + d + ", time=" + e + ":" + f + ", repeat=" + g + ", id=" + h + ", label=" + i + ", on=" + j + "}";
    }
}
