/*
 * Receives callbacks from the CRP wristband SDK and turns them into app state, stored health
 * records and EventBus messages. One instance handles bond state, heart-rate and sport results,
 * photo watch-face setup and firmware upgrade progress. All of these share flags on the
 * CrpDeviceManager it wraps, such as historyQueried, lastSyncTime, pendingText, pendingFlag,
 * pendingValueC and isUpdating. Heart-rate lists are spread over today's 5-minute slots and saved
 * through HealthRecordQuery. A photo path must be placed in manager.pendingText before the
 * watch-face config callback arrives, because that callback is what builds and sends the photo.
 */
package com.dradanor.orunningplus.manager

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.crrepa.ble.conn.bean.CRPHeartRateInfo
import com.crrepa.ble.conn.bean.CRPHisiliconWatchFaceLayoutInfo
import com.crrepa.ble.conn.bean.CRPJieliPhotoWatchFaceInfo
import com.crrepa.ble.conn.bean.CRPJieliWatchFaceConfigInfo
import com.crrepa.ble.conn.bean.CRPJieliWatchFaceLayoutInfo
import com.crrepa.ble.conn.bean.CRPMovementHeartRateInfo
import com.crrepa.ble.conn.bean.CRPPhotoWatchFaceInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceElementInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceInfo
import com.crrepa.ble.conn.callback.CRPDeviceBondStateCallback
import com.crrepa.ble.conn.listener.CRPBleFirmwareUpgradeListener
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener
import com.crrepa.ble.conn.listener.CRPPhotoWatchFaceChangeListener
import com.crrepa.ble.conn.type.CRPHistoryDynamicRateType
import com.crrepa.ble.conn.type.CRPPhotoWatchFaceDisplayMode
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.HeartRateModel
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import constants.IntentKeys
import com.dradanor.orunningplus.utils.DateFormatUtils
import event.EventMessage
import app.callbacks.EventBus
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.math.min

/**
 * A single instance serves as all four listener types, so every callback reads and writes the same
 * manager fields and bleConnection.
 */
class BleEventCallbacks(val manager: CrpDeviceManager) :
    CRPDeviceBondStateCallback,
    CRPPhotoWatchFaceChangeListener,
    CRPHeartRateChangeListener,
    CRPBleFirmwareUpgradeListener {

    // ---- CRPDeviceBondStateCallback ----
    override fun onBondState(bondState: Int) {
        GeoLogUtils.logDebug("onBondState$bondState")
        // 0: bonding failed, 1: bonded, anything else: password pairing pending
        when (bondState) {
            // On a failed bond the connection is reported as failed, then dropped, and the pairing
            // prompt is told to close.
            0 -> {
                BleDeviceManager.getInstance().onConnectStatus("CONNECTION_FAILED")
                manager.disConnectBle()
                EventBus.getDefault().post(EventMessage("password_crp_pair", false))
            }
            1 -> {
                BleDeviceManager.getInstance().onConnectStatus("CONNECTION_SUCCESS")
                EventBus.getDefault().post(EventMessage("password_crp_pair", false))
            }
            else -> {
                EventBus.getDefault().post(EventMessage("password_crp_pair", true))
            }
        }
    }

    override fun onSavedWatchFace(list: List<CRPWatchFaceInfo>?) {
        GeoLogUtils.logDebug("输出1801onSavedWatchFace$list")
    }

    /**
     * History lists delivered here are ignored; stored daily heart rates come only from
     * on24HourMeasureResult and onMeasureComplete.
     */
    override fun onHistoryHeartRate(paramlist: MutableList<CRPHeartRateInfo>?) {}

    override fun on24HourMeasureResult(info: CRPHeartRateInfo) {
        val hrList = info.heartRateList
        GeoLogUtils.logDebug("on24HourMeasureResult $hrList")
        // historyQueried is cleared on every 24-hour result, even when the list is null.
        manager.historyQueried = false
        // The list index gives the slot, so index 3 maps to 15 minutes past midnight and index 287
        // maps to 23:55; readings of 0 or below are skipped.
        hrList?.forEachIndexed { index, hr ->
            if (hr > 0) {
                // each entry covers a 5-minute slot of today
                val timeStr = DateUtils.minutesToTime(index * 5)
                // The date part is always the current day, so every value is stamped with today's
                // date whenever the list was recorded.
                DateUtils.parseDate(
                    DateUtils.formatDate("yyyy-MM-dd", Date()) + " " + timeStr,
                    "yyyy-MM-dd HH:mm"
                )?.let { date ->
                    GeoLogUtils.logDebug("saveHistoryHeartRate $hr " +
                        DateUtils.formatDate("yyyy-MM-dd HH:mm", date) + " ")
                    HealthRecordQuery.saveDailyRecord(hr, date)
                }
            }
        }
    }

    override fun onMovementMeasureResult(list: MutableList<CRPMovementHeartRateInfo>) {
        // This account key limits the heart-rate query below to the current user's stored
        // readings.
        val accountKey = ComponentUtilsAliases.h()
        // Resetting lastSyncTime at the start of each batch means the duplicate check only
        // compares records within this list.
        manager.lastSyncTime = 0L
        list.forEach { r ->
            GeoLogUtils.logDebug(
                "同步CRP运动 ${r.startTime}  ${r.endTime}  ${r.validTime}  ${r.distance} ${r.type}"
            )
            // Skipping zero validTime also keeps the pace division below from dividing by zero.
            if (r.validTime == 0) {
                GeoLogUtils.logError("CRP无效运动数据")
                return@forEach
            }
            // Only a record whose start time equals the previously accepted record's start is
            // dropped as a repeat.
            if (manager.lastSyncTime == r.startTime) {
                GeoLogUtils.logError("CRP无效运动数据")
                return@forEach
            }
            manager.lastSyncTime = r.startTime
            val startDate = Date(r.startTime)
            val endDate = Date(r.endTime)
            DateFormatUtils.getWeekOfYear(startDate)
            DateFormatUtils.getMonth(startDate)
            DateFormatUtils.getYear(startDate)

            val heartRates = HealthRecordChecker.queryHeartRates(accountKey, startDate, endDate)
                .map { model: HeartRateModel -> model.heartRate }
            // Without positive readings, max and min fall back to -1, and the average of an empty
            // list is NaN, which toInt turns into 0.
            val maxHeartRate = heartRates.filter { it > 0 }.maxOrNull() ?: -1
            val minHeartRate = heartRates.filter { it > 0 }.minOrNull() ?: -1
            val avgHeartRate = heartRates.filter { it > 0 }.average().toInt()

            // pace in seconds per km from metres and seconds
            val vPace: Int = if (r.distance <= 0 && r.validTime > 0) {
                0
            } else {
                (3600.0 / (r.distance.toDouble() / r.validTime * 3.6)).toInt()
            }
            // For example, 5000 m in 1500 s is 12 km/h, which gives 300 s/km. 100 m in 1200 s
            // gives 12000 s/km, which is above 10000 and so is stored as 0.
            val tempPace = if (vPace > 10000) 0 else vPace
            GeoLogUtils.logDebug("保存平均配速 $tempPace  ${r.distance}  ${r.validTime}")
            // Distance is stored in kilometres, so 5000 m becomes 5.0, together with the
            // heart-rate range found for the activity's time span.
            HealthRecordQuery.saveSportRecord(
                startDate, r.type, r.validTime, r.steps, r.distance.toFloat() / 1000f,
                r.calories, maxHeartRate, minHeartRate, avgHeartRate, null, null, null, null, null, tempPace.toString().toInt(),
                "", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
            )
        }
    }

    override fun onDisplayMode(mode: CRPPhotoWatchFaceDisplayMode?) {
        GeoLogUtils.logDebug("输出1801CRPPhotoWatchFaceDisplayMode$mode")
    }

    override fun onWatchFaceLayout(layoutInfo: CRPHisiliconWatchFaceLayoutInfo?) {
        GeoLogUtils.logDebug("输出1801CRPHisiliconWatchFaceLayoutInfo$layoutInfo")
    }

    override fun onWatchFaceElementInfo(elementInfo: CRPWatchFaceElementInfo?) {
        GeoLogUtils.logDebug("输出1801onWatchFaceElementInfo$elementInfo")
    }

    override fun onJieliWatchFaceConfig(configInfo: CRPJieliWatchFaceConfigInfo?) {
        GeoLogUtils.logDebug("输出1801CRPJieliWatchFaceConfigInfo$configInfo")
        // Nothing happens unless a photo path was left in manager.pendingText beforehand and the
        // watch sent its config.
        val path = manager.pendingText ?: return
        if (configInfo == null) return

        val thumbWidth = configInfo.thumbWidth
        val thumbHeight = configInfo.thumbHeight
        val width = configInfo.width
        val height = configInfo.height

        // centre-crop the picked photo, scale it to the watch face and save it as JPEG
        val savedPath = try {
            val f = File(path)
            if (f.exists()) {
                val rawBmp = BitmapFactory.decodeFile(path)
                if (rawBmp != null) {
                    val corrected = DateUtils.correctOrientation(rawBmp, path)
                    val w = corrected.width
                    val h = corrected.height
                    // A 4000×3000 photo gives side 3000 and offsets (500, 0), which keeps the
                    // centre square before scaling to the face size.
                    val side = min(w, h)
                    val cropped = Bitmap.createBitmap(corrected, (w - side) / 2, (h - side) / 2, side, side)
                    val scaled = Bitmap.createScaledBitmap(cropped, width, height, true)

                    var picDir = File(IntentKeys.agpsDir.absolutePath + File.separator + Environment.DIRECTORY_PICTURES)
                    if (!picDir.exists()) picDir.mkdirs()
                    // The file is named after the current epoch second, so two photos saved within
                    // the same second share one file name.
                    val outFile = File(picDir, "${System.currentTimeMillis() / 1000}.jpg")
                    picDir = outFile
                    FileOutputStream(picDir).use { out ->
                        scaled.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    }
                    picDir.absolutePath
                } else null
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // A missing file, an undecodable image or any exception ends here, before pendingFlag is
        // set.
        if (savedPath == null) return
        val fullBitmap = BitmapFactory.decodeFile(savedPath)
        var transBitmap = fullBitmap
        // pendingFlag marks a transfer in progress and is cleared only by the send callback below.
        manager.pendingFlag = true
        var thumbBitmap: Bitmap? = null

        // Without positive thumbnail sizes, the saved bitmap goes out unscaled and no thumbnail is
        // attached.
        if (thumbHeight > 0 && thumbWidth > 0) {
            transBitmap = CommonUtils.scaleBitmap(fullBitmap, width, height)
            thumbBitmap = CommonUtils.scaleBitmap(transBitmap, thumbWidth, thumbHeight)
            if (thumbBitmap == null || transBitmap == null) {
                throw NullPointerException("Expression 'thumbBitmap' must not be null")
            }
            GeoLogUtils.logDebug("onTransProgressStartingthumHeight$thumbHeight  thumWidth$thumbWidth  height$height width$width")
            // Equal thumbnail sides are treated as a round face, so both images are clipped to
            // circles.
            if (thumbHeight == thumbWidth) {
                transBitmap = ShareUtils.toRoundBitmap(transBitmap)
                thumbBitmap = ShareUtils.toRoundBitmap(thumbBitmap)
            }
        }

        val photoInfo = CRPPhotoWatchFaceInfo().apply {
            // The thumbnail is re-oriented against the saved JPEG's path, and the photo itself is
            // sent as that file.
            thumbBitmap?.let { thumBitmap = DateUtils.correctOrientation(it, savedPath) }
            photoList = listOf(File(savedPath))
        }
        GeoLogUtils.logDebug("watchFaceInfo=$photoInfo  $thumbWidth $thumbHeight $savedPath")

        // If bleConnection is null, nothing is sent and pendingFlag stays true.
        manager.bleConnection?.sendJieliPhotoWatchFace(photoInfo) {
            // transfer callback: clears the sending flag and frees the bitmaps
            manager.pendingFlag = false
            transBitmap?.recycle()
            thumbBitmap?.recycle()
        }
    }

    override fun onJieliPhotoWatchFace(photoInfo: CRPJieliPhotoWatchFaceInfo?) {
        GeoLogUtils.logDebug("输出1801CRPJieliPhotoWatchFaceInfo$photoInfo")
    }

    override fun onJieliWatchFaceLayout(layoutInfo: CRPJieliWatchFaceLayoutInfo?) {
        GeoLogUtils.logDebug("输出1801CRPJieliWatchFaceLayoutInfo$layoutInfo")
    }

    override fun onMeasuring(heartRate: Int) {
        GeoLogUtils.logDebug("onMeasuring  $heartRate")
        // Only readings from 1 to 254 count; a live reading also updates pendingValueC for the
        // manager.
        if (heartRate in 1..254) {
            manager.pendingValueC = heartRate
            HealthRecordQuery.saveCurrentHeartRate(heartRate)
        }
    }

    override fun onAvailableSize(available: Int, total: Int) {
        GeoLogUtils.logDebug("输出1801onAvailableSize$available $total")
    }

    override fun onOnceMeasureComplete(heartRate: Int) {
        GeoLogUtils.logDebug("onOnceMeasureComplete  $heartRate")
        // A one-off result is saved like a live reading but leaves pendingValueC unchanged.
        if (heartRate in 1..254) {
            HealthRecordQuery.saveCurrentHeartRate(heartRate)
        }
    }

    /**
     * The history type is not used; the list is mapped to today's 5-minute slots in the same way
     * as the 24-hour result.
     */
    override fun onMeasureComplete(type: CRPHistoryDynamicRateType, info: CRPHeartRateInfo) {
        val hrList = info.heartRateList
        hrList?.let { list ->
            list.forEachIndexed { index, hr ->
                if (hr in 1..254) {
                    val timeStr = DateUtils.minutesToTime(index * 5)
                    val todayStr = DateUtils.formatDate("yyyy-MM-dd", Date())
                    // An empty date string would give an unparseable timestamp, so such slots are
                    // skipped.
                    if (todayStr.isNotEmpty()) {
                        DateUtils.parseDate(todayStr + " " + timeStr, "yyyy-MM-dd HH:mm")?.let { date ->
                            GeoLogUtils.logDebug("saveHistoryHeartRate $hr " +
                                DateUtils.formatDate("yyyy-MM-dd HH:mm", date) + " ")
                            HealthRecordQuery.saveDailyRecord(hr, date)
                        }
                    }
                }
            }
            // Training history is requested once per non-null list, even an empty one, after all
            // slots have been saved.
            manager.bleConnection?.queryHistoryTraining()
        }
    }

    // ---- CRPBleFirmwareUpgradeListener ----
    override fun onError(errorCode: Int, message: String?) {
        GeoLogUtils.logDebug("updateFirmware: 魔样升级出错 $errorCode $message ")
        // An error, an abort and a completion all clear isUpdating, so a new upgrade can start
        // after any of them.
        manager.isUpdating = false
        EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", false))
    }

    override fun onUpgradeProgressStarting(success: Boolean) {
        GeoLogUtils.logDebug("updateFirmware: onUpgradeProgressStarting")
    }

    override fun onUpgradeProgressChanged(type: Int, progress: Float) {
        GeoLogUtils.logDebug("updateFirmware: onUpgradeProgressChanged $type $progress:")
        EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_PROGRESS", type))
    }

    override fun onUpgradeAborted() {
        GeoLogUtils.logDebug("updateFirmware: onUpgradeAborted")
        manager.isUpdating = false
        EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", false))
    }

    override fun onUpgradeCompleted() {
        GeoLogUtils.logDebug("updateFirmware: onUpgradeCompleted")
        // The end event reports success here and failure in onError and onUpgradeAborted.
        EventBus.getDefault().post(EventMessage("FIRMWARE_UPDATE_END", true))
        manager.isUpdating = false
    }

    override fun onFirmwareDownloadStarting() {
        GeoLogUtils.logDebug("updateFirmware: onFirmwareDownloadStarting")
    }

    override fun onFirmwareDownloadComplete() {
        GeoLogUtils.logDebug("updateFirmware: onFirmwareDownloadComplete")
    }
}
