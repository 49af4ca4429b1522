/*
 * Handles callbacks from a CRP watch connection and pushes the results into the shared
 * CrpDeviceManager, shared prefs, the Realm database and the app event bus. The main path is
 * onConnectionStateChange. On state 2 it bonds or reports success, then sends a batch of queries
 * whose answers come back through the other callbacks of this class (language, firmware version,
 * quick view, contact support). Those answers arrive on fresh instances built around the same
 * manager, so all state lives on the manager, not on a handler. It also turns phone-operation
 * codes from the watch into media and call actions, and as a Runnable it posts the deduplicated
 * pending watch-face list.
 */
package com.dradanor.orunningplus.manager

import android.view.KeyEvent
import bleutils.ByteHexUtils
import com.crrepa.ble.conn.bean.CRPContactConfigInfo
import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo
import com.crrepa.ble.conn.callback.CRPContactConfigCallback
import com.crrepa.ble.conn.callback.CRPDeviceFirmwareVersionCallback
import com.crrepa.ble.conn.callback.CRPDeviceLanguageCallback
import com.crrepa.ble.conn.callback.CRPDeviceQuickViewCallback
import com.crrepa.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback
import com.crrepa.ble.conn.listener.CRPBleConnectionStateListener
import com.crrepa.ble.conn.listener.CRPPhoneOperationListener
import com.crrepa.ble.conn.type.CRPEcgMeasureType
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.dialSelect.DialSyncCallback
import com.dradanor.orunningplus.function.googleDrive.RealmWriteAction
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.dispatch3.ContextHolder
import app.database.RealmDatabase
import app.debug.BleLogHelper
import event.EventMessage
import com.dradanor.orunningplus.utils.LocaleUtils
import java.util.Date

/*****************************
 *        回调处理类
 **********************/
class CrpDeviceEventHandler(val manager: CrpDeviceManager) :
    CRPDeviceFirmwareVersionCallback,
    CRPDeviceQuickViewCallback, Runnable,
    CRPBleConnectionStateListener, CRPPhoneOperationListener,
    CRPDeviceLanguageCallback,
    CRPDeviceWatchFaceLayoutCallback,
    CRPContactConfigCallback {

    /**
     * Compares the watch's current language code with one derived from the phone locale, and sends
     * the derived code only when the two differ, so a watch that already matches gets no write.
     */
    override fun onDeviceLanguage(language: Int, languageIds: IntArray?) {
        val systemLanguage = LocaleUtils.getLocale(ContextHolder.context).language
        // 语言_国家，例如 zh_CN
        val locale = (if (systemLanguage == "us") "en" else systemLanguage) + "_" +
                LocaleUtils.getLocale(ContextHolder.context).country
        // Checks run in order on the joined string, so the first match wins: zh_TW and zh_HK hit
        // the TW/HK branch and give 9 before the zh branch is reached, while zh_CN gives 1. A
        // locale that matches none of the listed substrings falls back to 0, the same value as en.
        val language2 = when {
            locale.contains("TW", false) || locale.contains("HK", false) -> 9
            locale.contains("zh", false) -> 1
            locale.contains("en", false) -> 0
            locale.contains("ja", false) -> 2
            locale.contains("ko", false) -> 3
            locale.contains("de", false) -> 4
            locale.contains("fr", false) -> 5
            locale.contains("es", false) -> 6
            locale.contains("ar", false) -> 7
            locale.contains("ru", false) -> 8
            locale.contains("pl", false) -> 14
            locale.contains("uk", false) -> 10
            locale.contains("it", false) -> 11
            locale.contains("nl", false) -> 13
            locale.contains("hu", false) -> 19
            locale.contains("sv", false) -> 15
            locale.contains("fi", false) -> 16
            locale.contains("da", false) -> 17
            locale.contains("no", false) -> 18
            locale.contains("cs", false) || locale.contains("cz", false) -> 20
            locale.contains("bg", false) -> 21
            locale.contains("ro", false) -> 22
            locale.contains("sk", false) -> 23
            locale.contains("lv", false) -> 24
            else -> 0
        }
        if (language != language2) {
            manager.bleConnection?.sendDeviceLanguage(language2.toByte())
        }
    }

    /**
     * Copies the screen size and thumbnail size reported by the watch onto the manager; nothing is
     * persisted here, so the values last only as long as that manager object.
     */
    override fun onWatchFaceLayoutChange(watchFaceLayoutInfo: CRPWatchFaceLayoutInfo) {
        manager.screenWidth = watchFaceLayoutInfo.width
        manager.screenHeight = watchFaceLayoutInfo.height
        manager.maxIconWidth = watchFaceLayoutInfo.thumWidth
        manager.maxIconHeight = watchFaceLayoutInfo.thumHeight
    }

    /**
     * 保存设备是否支持快速联系人、联系人的个数
     */
    override fun onContactConfig(contactConfigInfo: CRPContactConfigInfo) {
        manager.contactConfig = contactConfigInfo
        SharedPrefsUtils.putValue(contactConfigInfo.count, "device_support_contact_number")
        SharedPrefsUtils.putValue(contactConfigInfo.isSupported, "device_support_contact")
        GeoLogUtils.logDebug("showConnectsTip isSupported " + contactConfigInfo.isSupported + "+" + contactConfigInfo)
        // The count and support flag are saved in every case, but the contacts_device_support
        // event is posted only when the watch reports support.
        if (contactConfigInfo.isSupported) {
            app.callbacks.EventBus.getDefault().post(EventMessage().apply {
                type = "contacts_device_support"
            })
        }
    }

    override fun onDeviceFirmwareVersion(firmwareVersion: String?) {
        GeoLogUtils.logDebug("syncFirmData  " + firmwareVersion + " ")
        // The version is stored on the manager before the null check, so a null reply leaves an
        // empty string there instead of the previous value.
        manager.firmwareVersion = firmwareVersion ?: ""
        if (firmwareVersion == null) return
        // A null version stops here. The string is split on "-", and DeviceVersionUpdater reads
        // elements 1 and 2, so it needs at least three parts. For example, "A-B-C" gives
        // ["A","B","C"].
        val versionValues = firmwareVersion.split("-")
        val model = AccountManager.getSettingsManager().getDeviceInfoModel()
        // Mode 0 of DeviceVersionUpdater writes the platform code and version into the latest copy
        // of the stored device model, and writeBlocking holds this thread until the Realm write
        // finishes.
        RealmDatabase.db.writeBlocking(DeviceVersionUpdater(model, versionValues, 0))
        val contains1 = firmwareVersion.contains("MOY-7ZD4", false)
        val contains2 = firmwareVersion.contains("MOY-W3N2", false)
        // Firmware containing either marker gets a different oplayer_device_function_long value
        // and has support_fit_bp set to false. Any other firmware sets support_fit_bp back to
        // true, so the flag is rewritten on every non-null version reply.
        if (contains1 || contains2) {
            //不支持血压
            SharedPrefsUtils.putValue(15316L, "oplayer_device_function_long")
            SharedPrefsUtils.putValue(false, "support_fit_bp")
        } else {
            SharedPrefsUtils.putValue(true, "support_fit_bp")
        }
        GeoLogUtils.logDebug(
            "syncFirmData  " + firmwareVersion.contains(
                "MOY-7ZD4",
                false
            ) + " "
        )
        // Only firmware containing this marker sets crp_device_pair and writes a RealmWriteAction
        // with mode 2; for any other firmware the flag is left as it was.
        if (firmwareVersion.contains("MOY-7NG2", false)) {//是否需要配对
            SharedPrefsUtils.putValue(true, "crp_device_pair")
            RealmDatabase.db.writeBlocking(RealmWriteAction(firmwareVersion, 2))
        }
    }

    /**
     * Maps a phone-operation code from the watch to a local media or call action. The Int is
     * narrowed to a Byte first, so only its low eight bits count: 262 becomes 6 and triggers play.
     * Codes that are not listed, such as 8, are ignored.
     */
    override fun onOperationChange(operation: Int) {
        BleLogHelper.logIntString(operation, "PhoneOperation ")
        val op = operation.toByte()
        // Only play and pause (6 and 7) report the new player state back to the watch, as 1 or 0;
        // the toggle, skip, volume and call codes send nothing back.
        if (op == 6.toByte()) {
            val instance = GeoLogUtils.getInstance()
            GeoLogUtils.sendMediaKey(instance.audioManager, KeyEvent.KEYCODE_MEDIA_PLAY)
            instance.logMusicState()
            GeoLogUtils.logDebug("音乐控制 isMusicActive1")
            manager.bleConnection?.setMusicPlayerState(1)
        } else if (op == 7.toByte()) {
            GeoLogUtils.getInstance().pause()
            manager.bleConnection?.setMusicPlayerState(0)
        } else if (op == 0.toByte()) {
            GeoLogUtils.getInstance().togglePlayPause()
        } else if (op == 1.toByte()) {
            GeoLogUtils.getInstance().skipToPrevious()
        } else if (op == 2.toByte()) {
            GeoLogUtils.getInstance().skipToNext()
        } else if (op == 4.toByte()) {
            GeoLogUtils.getInstance().volumeUp()
        } else if (op == 5.toByte()) {
            GeoLogUtils.getInstance().volumeDown()
        } else if (op == 3.toByte()) {
            CommonUtils.endIncomingCall()
        }
    }

    /**
     * Stores the quick-view flag under IS_WRIST, then sends the all-day window whether the flag is
     * true or false.
     */
    override fun onQuickView(canQuickView: Boolean) {
        BleLogHelper.logBoolean("抬手亮屏 ", canQuickView)
        SharedPrefsUtils.putValue(canQuickView, "IS_WRIST")
        val crpPeriodTimeInfo = CRPPeriodTimeInfo().apply {
            startHour = 0
            startMinute = 0
            endHour = 23
            endMinute = 59
        }
        //同步快速查看时间：开始时间0:00, 结束时间23:59
        manager.bleConnection?.sendQuickViewTime(crpPeriodTimeInfo)
    }

    /**
     * State 2 means connected, 1 connecting and 0 disconnected. The disconnected state is stored
     * on the manager as 3, not 0, and any other code is only logged.
     */
    override fun onConnectionStateChange(state: Int) {
        when (state) {
            2 -> {
                GeoLogUtils.logError(
                    "setConnectionStateListener: 连接成功 "
                            + manager.isPaired
                )
                manager.connectionState = 2
                // While manager.isUpdating is true, the connected state is still recorded, but
                // bonding, every query and all listener setup are skipped.
                if (!manager.isUpdating) {
                    if (manager.isPaired) {
                        //设备生成的key
                        var deviceCrpId =
                            SharedPrefsUtils.getInt("device_crp_id", 0)
                        // A random six-digit value (100000 to 999998, since until excludes the
                        // end) is drawn on every connection but used only when no id was saved
                        // yet. The id is then written back, so later connections reuse the same
                        // key.
                        val random = (100000 until 999999).random()
                        if (deviceCrpId == 0) { //未配对
                            deviceCrpId = random
                        }
                        SharedPrefsUtils.putValue(deviceCrpId, "device_crp_id")
                        val isBond = manager.isPaired
                        ChildTaskUtils.projectUtilsLog2(
                            StringBuilder("deviceCrpId=").append(deviceCrpId).append("  isBind")
                                .append(isBond).append(" "), ByteHexUtils.toHex(
                                CrpDeviceManager.intToBytes(deviceCrpId)
                            )
                        )
                        // The id reaches createBond both as bytes from CrpDeviceManager.intToBytes
                        // and as the plain int, with a new BleEventCallbacks as the callback. The
                        // unpaired branch instead reports CONNECTION_SUCCESS right away.
                        manager.bleConnection?.createBond(
                            CrpDeviceManager.intToBytes(
                                deviceCrpId
                            ), false, deviceCrpId, BleEventCallbacks(manager)
                        )
                    } else {
                        AccountManager.getUserManager().sendStatus("CONNECTION_SUCCESS")
                    }
                    manager.queryPower()
                    manager.bleConnection?.syncTime()
                    // Each query gets a new CrpDeviceEventHandler around the same manager, so the
                    // reply lands in onDeviceLanguage, onDeviceFirmwareVersion, onQuickView or
                    // onContactConfig and writes to the shared manager state.
                    manager.bleConnection?.queryDeviceLanguage(
                        CrpDeviceEventHandler(manager)
                    )
                    SharedPrefsUtils.putValue(
                        true,
                        "device_support_hr"
                    )

                    SharedPrefsUtils.putValue(
                        15317L,
                        "oplayer_device_function_long"
                    )
                    // The firmware query is sent after the defaults above are written, so a
                    // matching firmware reply can overwrite oplayer_device_function_long instead
                    // of being overwritten by it.
                    manager.bleConnection?.queryFrimwareVersion(CrpDeviceEventHandler(manager))
                    val alarmListener = CrpAlarmStateListener(manager)
                    manager.bleConnection?.queryAllAlarm(alarmListener)
                    val accountKey = com.jieli.component.utils.ComponentUtilsAliases.h()
                    //久坐提醒
                    manager.bleConnection?.querySedentaryReminder(
                        androidx.constraintlayout.core.state.CrpReminderCallback(accountKey, 8)
                    )
                    manager.bleConnection?.querySedentaryReminderPeriod(
                        DialSyncCallback(
                            3
                        )
                    )
                    manager.bleConnection?.queryDrinkWaterReminderPeriod()
                    //勿扰
                    manager.bleConnection?.queryDoNotDistrubTime(
                        androidx.constraintlayout.core.state.CrpReminderCallback(accountKey, 9)
                    )
                    manager.bleConnection?.queryTimingMeasureHeartRate(
                        androidx.constraintlayout.core.state.CrpReminderCallback(accountKey, 10)
                    )
                    // These listeners are fields held on the manager, so they outlive this handler
                    // and are registered again on each connect.
                    manager.bleConnection?.setSleepChangeListener(manager.upgradeCallback)
                    manager.bleConnection?.setStepChangeListener(manager.stateCallback)
                    manager.bleConnection?.setHeartRateChangeListener(manager.upgradeListener)
                    manager.bleConnection?.setBloodPressureChangeListener(
                        manager.queryCallback
                    )
                    manager.bleConnection?.setBloodOxygenChangeListener(manager.scheduleA)
                    manager.bleConnection?.setWorldClockListener(manager.scheduleH)
                    manager.bleConnection?.setStressListener(manager.scheduleG) //压力
                    manager.bleConnection?.setFindPhoneListener(manager.scheduleD)
                    manager.bleConnection?.setECGChangeListener(
                        manager.scheduleB,
                        CRPEcgMeasureType.TYHX
                    )
                    manager.bleConnection?.setStepsCategoryListener(
                        manager.dialSelectHelper
                    )
                    manager.bleConnection?.setCameraOperationListener(manager.scanCallback)
                    manager.bleConnection?.setPhoneOperationListener(
                        manager.languageCallback
                    )
                    manager.bleConnection?.setDeviceBatteryListener(manager.watchFaceCallback)
                    manager.bleConnection?.setWeatherChangeListener(manager.scheduleC)
                    manager.bleConnection?.setDrinkWaterListener(manager.weatherHelper)
                    manager.bleConnection?.setTrainingListener(manager.removeBondCallback)
                    manager.bleConnection?.setMovementStateListener(manager.weatherCallback)
                    manager.bleConnection?.setBatterySavingListener(
                        manager.scheduleE
                    )
                    manager.bleConnection?.queryMaxHeartRate(manager.scheduleF)
                    manager.bleConnection?.setPhotoWatchFaceListener(manager.dfuListener)
                    manager.bleConnection?.queryQuickViewTime(DialSyncCallback(5))
                    manager.bleConnection?.queryQuickView(
                        CrpDeviceEventHandler(manager)
                    )
                    manager.todayQuery(Date())
                    //支持快速联系人
                    manager.bleConnection?.checkSupportQuickContact(
                        CrpDeviceEventHandler(manager)
                    )
                }
            }
            1 -> {
                manager.connectionState = 1
                AccountManager.getUserManager().sendStatus("CONNECTIONNTING")
            }
            0 -> {
                // A disconnect during an update skips the CONNECTION_FAILED report, but the
                // connection is closed either way.
                manager.connectionState = 3
                GeoLogUtils.logError("setConnectionStateListener: 断开连接")
                if (manager.isUpdating) {
                    GeoLogUtils.logDebug("魔样设备OTA 不处理断链设备")
                } else {
                    AccountManager.getUserManager().sendStatus("CONNECTION_FAILED")
                }
                manager.bleConnection?.close()
            }
            else -> {
                BleLogHelper.logIntString(
                    state,
                    "未知连接状态 "
                )
            }
        }
    }

    /**
     * Deduplicates the pending watch faces by id, keeping the first entry for each id, replaces
     * the manager's list with the result and posts it as DIAL_CRP_LIST. With ids 1, 2, 1 the
     * posted list holds 1, 2. An empty list posts nothing.
     */
    override fun run() {
        if (manager.pendingItems.isNotEmpty()) {
            //表盘去重
            manager.pendingItems = ArrayList(manager.pendingItems.distinctBy { it.id })
            app.callbacks.EventBus.getDefault().post(
                EventMessage(
                    "DIAL_CRP_LIST",
                    manager.pendingItems
                )
            )
        }
    }
}
