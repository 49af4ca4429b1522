package com.dradanor.orunningplus.function.trajectory

import android.content.Context
import android.content.Intent
import app.map.track.KeyFactory
import app.map.track.TrackMapPresenter
import bleutils.ByteHexUtils
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.service.LocationForegroundService
import com.dradanor.orunningplus.utils.AppLogger
import timer.TimeoutTimer
import com.huawei.hmf.tasks.OnSuccessListener
import command.CommandBuilder

/**
 * Success of a location task, picked by [kind]. 29: the HMS track presenter's ([target]) location
 * settings check passed: the five-minute GPS timeout starts, the watch is told GPS is on (A8 02
 * 01, the failure path sends 00) and, when a fused client exists, the location foreground service
 * starts in [context], which requests the updates.
 */
class TrajectoryTaskListener(private val kind: Int, private val target: Any?, private val context: Any?) :
    OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        when (kind) {
            29 -> {
                AppLogger.logDebug("GPS 服务连接成功 可以初始化客户端")
                val presenter = target as TrackMapPresenter
                val timer = TimeoutTimer(8, false)
                presenter.locationTimer = timer
                timer.o(5 * 60 * 1000L, KeyFactory(presenter, 0))
                ManagerHolder.getBleManager().sendCommand(
                    CommandBuilder.getInstance().buildCommand((-88).toByte(), 2.toByte(), ByteHexUtils.hexToBytes("01"))
                )
                if (presenter.fusedLocationClient != null) {
                    val ctx = context as Context
                    presenter.context = ctx
                    ctx.startForegroundService(Intent(ctx, LocationForegroundService::class.java))
                }
            }
            else -> throw IllegalArgumentException("TrajectoryTaskListener: no success listener for kind $kind")
        }
    }
}
