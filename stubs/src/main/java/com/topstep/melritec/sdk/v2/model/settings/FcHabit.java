// Stand-in for the Topstep (melritec) watch SDK (com.topstep.melritec.sdk.v2, vendor, not served): one
// habit reminder, with the SDK's field names (a: id, b: type, c: name, d: date, e..m: its times and
// options), filled by the app's parcel creator.
package com.topstep.melritec.sdk.v2.model.settings;

import java.util.Date;

public class FcHabit {
    public int a, b, e, f, g, h, i, j, k, l, m;
    public String c;
    public Date d;

    public FcHabit() {}

    @Override public String toString() {
        return "FcHabit{id=" + a + ", type=" + b + ", name=" + c + ", date=" + d + "}";
    }
}
