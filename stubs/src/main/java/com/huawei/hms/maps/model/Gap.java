// Stand-in for HMS Map Kit's Gap pattern item (HMS Core is not served).
package com.huawei.hms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {
        super(length);
    }
}
