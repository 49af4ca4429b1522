// Stand-in for HMS Map Kit's MapsInitializer (HMS Core is not served): there is no map engine to set up, so
// initialising does nothing.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context, String routePolicy) {
    }
}
