// Stand-in for the Topstep wearkit SDK (vendor, not served): the bond-state receiver SdkHelper (kind 7) registers.
package com.topstep.wearkit.base.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hears bond and ACL broadcasts for its helper; the SDK's pairing steps are not part of this build. */
public class BondProfileHelper$receiver$1 extends BroadcastReceiver {
    public final Object helper;

    public BondProfileHelper$receiver$1(Object helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        throw new UnsupportedOperationException("Topstep wearkit SDK internals are not part of this build");
    }
}
