/*
 * Kotlin function object that resumes or pauses a sport session on the HMS GPS sport screen: mode
 * 0 resumes and any other mode pauses. Before either action, a true device_ring preference forces
 * isTrackingEnabled on. The flag then decides whether the device side is involved, and each path
 * clears it again, so a later call sees it set only if the preference or other code sets it.
 * invoke always returns Unit.INSTANCE.
 */
package app.listeners;

import android.view.View;
import com.dradanor.orunningplus.databinding.ActivityGpsSportBinding;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceTimerTask;
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms;
import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;

import app.map.track.GpsMultiListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * @see Function1
 */
public final class HmsActionFunction implements Function1<Void, Unit> {

    public final int mode;
    public final GpsSportActivityHms activity;

    public HmsActionFunction(final GpsSportActivityHms activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(final Void unused) {
        final GpsSportActivityHms a = this.activity;
        final int mode = this.mode;
        switch (mode) {

            case 0:
                //开始
                AppLogger.logDebug("restart");
                if (SharedPrefsUtils.getBoolean("device_ring", false)) a.isTrackingEnabled = true;
                // With the flag set, sport state 3 is sent to the BLE device before resumeSport
                // runs; without it, only a log line and resumeSport run.
                if (!a.isTrackingEnabled) {
                    AppLogger.logError("投屏指令不可用 iv_restart");
                    a.isTrackingEnabled = false;
                    a.resumeSport();
                } else {
                    a.isTrackingEnabled = false;
                    BleDeviceManager.getInstance().sendSportState(3);
                    a.resumeSport();
                }
                break;

            default:
                //暂停
                AppLogger.logDebug("pause");
                if (SharedPrefsUtils.getBoolean("device_ring", false)) a.isTrackingEnabled = true;
                // Only the branch without tracking swaps the pause and end buttons for the resume
                // layout here; the tracking branch leaves the buttons as they are.
                if (!a.isTrackingEnabled) {
                    AppLogger.logError("投屏指令不可用 iv_pause");
                    ((ActivityGpsSportBinding) a.getMBind()).controlLayout.pauseButton.setVisibility(View.GONE);
                    ((ActivityGpsSportBinding) a.getMBind()).controlLayout.endButton.setVisibility(View.GONE);
                    ((ActivityGpsSportBinding) a.getMBind()).controlLayout.resumeLayout.setVisibility(View.VISIBLE);
                    a.isTrackingEnabled = false;
                    a.pauseSport();
                } else {
                    a.isTrackingEnabled = false;
                    a.pauseSport();
                    // Each pause creates a new Timer with its own background thread. The task runs
                    // once, 500 ms after the pause, and then the Timer is cancelled.
                    new ClockFaceTimerTask(new GpsMultiListener(9), 2).runOnceAfter(500);
                }
        }
        return Unit.INSTANCE;
    }
}
