/*
 * Sends a received byte pair to every registered ActivityTaskHolder, logging the pair in hex and
 * setting a flag on the holder's activity when the second byte is 5 or 7. The single shared
 * instance comes from a lazy delegate built by ScreenFactory case 0, which also creates the empty
 * listener list.
 */
package app.ui.factory;

import app.debug.BleLogHelper;
import app.listeners.ActivityTaskHolder;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms;
import com.dradanor.orunningplus.utils.LogTags;

import lazyinit.LazyFactory;

import java.util.ArrayList;

import concurrency.LazyMode;

import bleutils.ByteHexUtils;

// 将收到的两个字节分发给各监听者，第二个字节为 5 或 7 时标记对应的运动页面
public final class BleReceiveDispatcher {
    /**
     * This field must stay above instance, because static fields initialize in order and instance
     * reads this delegate's value at class load.
     */
    public static final Object instance$delegate = LazyFactory.create(LazyMode.SYNCHRONIZED, new ScreenFactory(0));
    /** The shared dispatcher, made on first use of this class. */
    public static final BleReceiveDispatcher instance = (BleReceiveDispatcher) ((kotlin.Lazy) instance$delegate).getValue();
    public ArrayList listeners;

    public final void dispatchReceive( byte b1,  byte b2) {
        ArrayList<ActivityTaskHolder> arrayList = this.listeners;
        if (arrayList.isEmpty()) {
            return;
        }
        for (ActivityTaskHolder activityTaskHolder : arrayList) {
            // Mode 0 expects a GpsSportActivity and any other mode a GpsSportActivityHms; the cast
            // fails for any other activity.
            switch (activityTaskHolder.mode) {
                case 0:
                    String tag = LogTags.TAG;
                    BleLogHelper.logTwoStrings("onReceive: ", ByteHexUtils.toHex(new byte[]{b1, b2}));
                    // For example, bytes 01 05 set isWearing, while 01 06 leave it unchanged,
                    // since nothing here clears it.
                    if (b2 == 7 || b2 == 5) {
                        ((GpsSportActivity) activityTaskHolder.activity).isWearing = true;
                    }
                    break;
                default:
                    String hmsTag = LogTags.TAG;
                    BleLogHelper.logTwoStrings("onReceive: ", ByteHexUtils.toHex(new byte[]{b1, b2}));
                    if (b2 == 7 || b2 == 5) {
                        ((GpsSportActivityHms) activityTaskHolder.activity).isTrackingEnabled = true;
                    }
                    break;
            }
        }
    }
}
