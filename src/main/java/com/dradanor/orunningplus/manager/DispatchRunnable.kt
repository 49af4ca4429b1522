/*
 * Wraps one of several deferred tasks as an RxJava Action, choosing the task by an integer kind
 * and casting the payload to the type that kind expects. Kinds 0 to 7 each have their own branch,
 * and any other kind treats the payload as a Bluetooth device and tries to remove its bond. A
 * payload of the wrong type for its kind makes run throw a ClassCastException.
 */
package com.dradanor.orunningplus.manager

import android.bluetooth.BluetoothDevice
import android.view.View
import com.dradanor.orunningplus.databinding.ActivityCameraBinding
import com.dradanor.orunningplus.databinding.ActivityGpsSportBinding
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.dradanor.orunningplus.function.ecg.EcgReplayActivity
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/** 一个简单的可运行，用于包装不同的分派工作.  */
class DispatchRunnable(val payload: Any?, val kind: Int) : io.reactivex.rxjava3.functions.Action {
    /**
     * 根据[kind]对[payload]执行对应的操作.
     */
    override fun run() {
        when (kind) {
            0 -> app.debug.BleLogHelper.logIntString((payload as kotlin.jvm.internal.Ref.IntRef).element, "通知发送  ")
            1 -> (payload as FirmwareUpdateManager).context.disconnect()
            // Clears b_3 while holding the payload's lock, so the check and the reset cannot
            // interleave with other code synchronized on the same object.
            2 -> (payload as hs.f).apply { synchronized(this) { if (b_3) b_3 = false } }
            3 -> (payload as io.reactivex.rxjava3.internal.operators.completable.b).let {
                n40.a_2.a.X("Fc#OtaManager===")
                ic.c_2.P()
                it.a()
            }
            4 -> (payload as CameraActivity).run {
                (mBind as ActivityCameraBinding).hintView.visibility = View.GONE
                takePhoto()
            }

            5 -> (payload as EcgReplayActivity).run {
                AppLogger.logDebug("心电播放完毕")
                currentIndex = 0
                updatePlayState(false)
            }

            // The timer is started only after the countdown is hidden and the data panel is shown.
            6 -> (payload as GpsSportActivity).run {
                app.debug.BleLogHelper.logBoolean("doOnComplete: 完成 ",
                    SharedPrefsUtils.getBoolean("device_ring", false))
                (mBind as ActivityGpsSportBinding).layoutCountdown.countdownView.visibility = View.GONE
                (mBind as ActivityGpsSportBinding).layoutSportData.dataContainer.visibility = View.VISIBLE
                // The device state view is hidden unless the sport uses a ring or bracelet, in
                // which case it is refreshed with the current connect state.
                if (!isRingOrBracelet)
                    (mBind as ActivityGpsSportBinding).layoutSportData.deviceStateView.visibility = View.GONE
                else
                    updateConnectionState(ManagerHolder.getUserManager().connectState)
                startTimer()
            }

            7 -> (payload as GpsSportActivityHms).run {
                AppLogger.logDebug("doOnComplete: 完成")
                (mBind as ActivityGpsSportBinding).layoutCountdown.countdownView.visibility = View.GONE
                (mBind as ActivityGpsSportBinding).layoutSportData.dataContainer.visibility = View.VISIBLE
                if (!isRingDevice)
                    (mBind as ActivityGpsSportBinding).layoutSportData.deviceStateView.visibility = View.GONE
                else
                    updateBluetoothState(ManagerHolder.getUserManager().connectState)
                startAnswerTimer()
            }

            else -> // 默认情况下，有效负载是BluetoothDevice.
                (payload as BluetoothDevice).let {
                    try {
                        // removeBond is a hidden BluetoothDevice method, so it is looked up by
                        // reflection, and its Boolean result is not used.
                        BluetoothDevice::class.java.getMethod("removeBond")
                            .invoke(it) as Boolean
                    } catch (e: Exception) {
                        // Any failure of the reflective call, including a missing method, falls
                        // back to passing the device address to ic.c_2.d0.
                        ic.c_2.d0(arrayOf<Any?>(it.address))
                    }
                }
        }
    }
}
