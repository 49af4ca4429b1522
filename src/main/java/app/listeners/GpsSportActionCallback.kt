/*
 * Carries out one sport action on GpsSportActivity, and can be called either as a Runnable or as a
 * function whose argument is ignored. Pause and resume both read isWearing, which the
 * "device_ring" preference can force to true. Both clear it before calling pauseSport or
 * resumeSport, so each action uses up the flag.
 */
package app.listeners

import android.os.Looper
import android.view.View
import com.dradanor.orunningplus.function.main.clockface.ClockFaceTimerTask
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.map.track.GpsMultiListener

/**
 * The type picks the action: 0 pauses, 1 resumes, and any other value starts location updates.
 * The sport screen posts it as a Runnable when the watch disconnects (0) or connects again (1).
 */
class GpsSportActionCallback(activity: GpsSportActivity, type: Int) : Function1<Any?, Unit>, Runnable {

    private val activity : GpsSportActivity
    private val type : Int

    init {
        this.activity = activity
        this.type = type
    }

    /**
     * Posting this object as a Runnable and calling it as a function run the same code, because
     * run passes null and invoke never reads its argument.
     */
    override fun run() = invoke(null)

    override fun invoke(p1: Any?) {
        when(type) {
            0 -> {
                GeoLogUtils.log("pause")
                // With "device_ring" set, the wearing path is always taken, whatever isWearing
                // held before.
                if (SharedPrefsUtils.getBoolean("device_ring", false)) {
                    activity.isWearing = true
                }
                // The flag is cleared on both paths, so a later pause without the preference goes
                // to the else branch unless something sets isWearing again.
                if (activity.isWearing) {
                    activity.isWearing = false
                    activity.pauseSport()
                    // A new Timer per pause runs the task once, 500 ms later, then stops its thread.
                    ClockFaceTimerTask(GpsMultiListener(8), 2).runOnceAfter(500)
                } else {
                    GeoLogUtils.logError("投屏指令不可用 iv_pause")
                    // When not wearing, the pause and lock controls are hidden and the end control
                    // is shown, so the user can only finish the sport.
                    activity.mBind.includeSport.run {
                        ivPause.visibility = View.GONE
                        llLockContain.visibility = View.GONE
                        llEnd.visibility = View.VISIBLE
                    }
                    activity.isWearing = false
                    activity.pauseSport()
                }
            }
            1 -> {
                GeoLogUtils.log("restart")
                if (SharedPrefsUtils.getBoolean("device_ring", false)) {
                    activity.isWearing = true
                }
                if (activity.isWearing) {
                    activity.isWearing = false
                    // The device is told of the resume (state 3) only on the wearing path; the
                    // else path resumes the phone side alone.
                    BleDeviceManager.userManager.sendSportState(3)
                    activity.resumeSport()

                } else {
                    GeoLogUtils.logError("投屏指令不可用 iv_restart")
                    activity.isWearing = false
                    activity.resumeSport()

                }
            }
            else -> {
                GeoLogUtils.log("服务连接成功 可以初始化客户端")
                // Location updates go to activity.locationCallback on the main thread; if
                // fusedLocationClient is null, no request is made.
                activity.fusedLocationClient?.requestLocationUpdates(
                    activity.locationRequest,
                    activity.locationCallback,
                    Looper.getMainLooper()
                )
            }
        }
    }
}
