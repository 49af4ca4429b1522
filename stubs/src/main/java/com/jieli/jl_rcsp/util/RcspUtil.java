// Stand-in for the JieLi RCSP watch library (com.jieli.jl_rcsp, vendor, not served): its state helpers.
package com.jieli.jl_rcsp.util;

public final class RcspUtil {
    private RcspUtil() {
    }

    /** The library's connection state for the app's (the simulated watch uses the same codes). */
    public static int changeConnectStatus(int status) {
        return status;
    }
}
