package battery;

import android.os.Handler;
import android.os.Looper;

/**
 * Follows whether the phone runs on battery (BleEventReceiver kind 1 hands it each BATTERY_CHANGED
 * broadcast through a BatteryTask on its handler).
 */
public class BatteryMonitor {
    public final Object handler = new Handler(Looper.getMainLooper());
    public volatile boolean unplugged;
}
