// Stand-in for HMS Map Kit's PatternItem (HMS Core is not served): one piece of a line pattern, a dash or a gap of
// a length in pixels.
package com.huawei.hms.maps.model;

public class PatternItem {
    public final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
