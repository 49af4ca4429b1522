// Stand-in for AGConnect Remote Configuration's ConfigValues (AGConnect is not served): a set of fetched values. The
// stand-in fetch never yields one, since AppGallery Connect is not reachable.
package com.huawei.agconnect.remoteconfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConfigValues {
    final Map<String, String> values;

    public ConfigValues(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
