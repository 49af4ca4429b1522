package com.dradanor.orunningplus.service

import com.dradanor.db.model.FirmwareUpdateTimeModel
import com.dradanor.db.model.GoogleDirveSynModel
import com.dradanor.orunningplus.function.main.clockface.ClockFaceTimerTask
import com.dradanor.orunningplus.manager.TaskDispatcher
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.log
import com.dradanor.orunningplus.utils.logError
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query

import java.util.Date
import java.util.Timer

/**
 * Realm write block chosen by selector. 0 and 2 store the current watch's row (keyed by its
 * bleAddress, as the firmware checks look it up) with an end time. 1 schedules the Google Drive sync
 * timer. Any other value stores the row with firmwareUpdateTime 0 (none).
 */
class BleRealmTransaction (private val bleService: BleService, private val selector: Int) : (MutableRealm) -> Any? {

	override fun invoke(r: MutableRealm): Any? = when (selector) {
		0 -> r.copyToRealm(FirmwareUpdateTimeModel().apply {
			bleAddress = bleService.deviceInfoModel.bleAddress
			endTime = DateUtils.getCurrentTime()
		})
		1 -> {
			// Only the first row is used. With no row, nothing is scheduled and the result is
			// null.
			val googleDriveSyn = r.query<GoogleDirveSynModel>("TRUEPREDICATE").first().find()

			log("googleDriveSync = googleDriveSyn  $googleDriveSyn")
			googleDriveSyn?.run {
				// Period in ms: 1 gives 7 h (25,200,000), 2 gives 30 h, any other value gives 3 h.
				val time: Long = when (googleDriveSyn.dataFrequency) {
					1 -> 7 * 3600000L
					2 -> 30 * 3600000L
					else -> 3 * 3600000L
				}
				if (googleDriveSyn.autoBackUpData) {
					val scheduleTime = Date(googleDriveSyn.autoBackUpTime).time
					// Example with a 3 h period: a backup 1 h ago gives a 2 h delay. A backup more
					// than 3 h ago gives a 1 ms delay, so it runs almost at once.
					var delay = System.currentTimeMillis() - scheduleTime
					delay = if (delay > time) {
						1
					} else {
						time - delay
					}
					logError("googleDriveSync: period = $time")
					logError("googleDriveSync: = delay = $delay")
					val dispatcher = TaskDispatcher(8)
					// The running schedule is cancelled and replaced by the new timer and its task
					// under the service's lock.
					synchronized(bleService) {
						bleService.syncTimer?.cancel()
						val timer = Timer()
						bleService.syncTimer = timer
						val timerTask = ClockFaceTimerTask(dispatcher, 3)
						timer.schedule(timerTask, delay, time)
					}
				}
				Unit
			}
		}
		2 -> r.copyToRealm(FirmwareUpdateTimeModel().apply {
			bleAddress = bleService.deviceInfoModel.bleAddress
			endTime = DateUtils.getCurrentTime()
		})
		else -> {
			r.copyToRealm(FirmwareUpdateTimeModel().apply {
				bleAddress = bleService.deviceInfoModel.bleAddress
				firmwareUpdateTime = 0
			})
	}
	}
}
