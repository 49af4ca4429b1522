// Stand-in for HMS Map Kit's Dash pattern item (HMS Core is not served).
package com.huawei.hms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {
        super(length);
    }
}
