// Stand-in for Huawei location SDK internals (riemann gwivdr utils) that DispatchRunnable (kinds 28 and else) calls; no served package has them under this name.
package com.huawei.riemann.location.gwivdr.utils;

public class InputFreqCheckThread {
    public static void a(InputFreqCheckThread thread) {
        throw new UnsupportedOperationException("Huawei location SDK internals are not part of this build");
    }
}
