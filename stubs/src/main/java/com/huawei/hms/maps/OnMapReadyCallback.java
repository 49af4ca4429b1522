// Stand-in for HMS Map Kit's map-ready callback (HMS Core is not served).
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
