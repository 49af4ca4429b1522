/*
 * Handles a firmware version-check reply for the connected device: records the check time in
 * preferences and in a per-MAC Realm row, announces over the event bus whether a new version
 * exists, stores that answer and a forced-update flag in preferences, and records version details
 * in Realm. Each Realm write picks a create or update action depending on whether the time row
 * existed when first looked up. Used as an RxJava success consumer, with
 * FirmwareCheckErrorConsumer handling the failure side.
 */
package com.dradanor.orunningplus.service

import app.callbacks.EventBus
import io.reactivex.rxjava3.functions.Consumer
import app.database.RealmDatabase
import event.EventMessage
import com.dradanor.db.model.FirmwareUpdateInfoModel
import com.dradanor.db.model.FirmwareUpdateTimeModel
import com.dradanor.orunningplus.bean.FirmVersionBean
import com.dradanor.orunningplus.function.connect.WeatherBindTask
import com.dradanor.orunningplus.function.firmware.FirmwareTimeRealmWriter
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/**
 * 蓝牙服务 固件版本检查 消费者
 */
class FirmwareCheckConsumer(val service: BleService) : Consumer<Any> {
    /**
     * Handles one version-check reply. Any exception ends the remaining steps and is logged, not
     * rethrown.
     */
    override fun accept(o: Any) {
        // The cast sits outside the try, so a reply of another type throws ClassCastException to
        // the caller instead of being logged.
        val firmVersionBean = o as FirmVersionBean
        try {
            AppLogger.logDebug("版本请求返回  $firmVersionBean")

            //记录检查时间
            val currentTime = DateUtils.currentTimeMillis()
            // Saved before anything in the reply is read, so the check time is kept even if a
            // later step fails.
            SharedPrefsUtils.putValue(currentTime , "FIRM_CHECK_TIME")
            
            //数据库操作，记录时间
            val firmwareUpdateTimeModel = RealmDatabase.getRealm().query(
                FirmwareUpdateTimeModel::class,
                "bleAddress == $0",
                BleService.getDeviceInfoModel().mac
            ).find().firstOrNull()
            // The row is looked up once by device MAC; after a create here the variable stays
            // null, so the later write in either branch also takes its create path.
            if (firmwareUpdateTimeModel == null) {
                //创建
                RealmDatabase.getRealm()
                    .writeBlocking(BleRealmTransaction(service, 2))
            } else {
                //更新
                RealmDatabase.getRealm()
                    .writeBlocking(FirmwareTimeRealmWriter(firmwareUpdateTimeModel, 3))
            }
            
            //有新版本
            if  (firmVersionBean.data?.needUpdate.equals("true")) {
                // Only a needUpdate equal to the string "true" reaches this branch; null data or
                // any other value goes to the no-new-version branch.
                EventBus.getDefault()
                    .post(EventMessage("FIRMWARE_NEW_VERSION_AVAILABLE", firmVersionBean))
                
                SharedPrefsUtils.putValue(true, "firm_check_new_version")
                
                //数据库操作，记录检测到的版本
                if (firmwareUpdateTimeModel == null) {
                    //创建
                    RealmDatabase.getRealm()
                        .writeBlocking(DbWriteAction(18, service , firmVersionBean))
                } else {
                    //更新
                    RealmDatabase.getRealm()
                        .writeBlocking(DbWriteAction(19, firmwareUpdateTimeModel, firmVersionBean))
                }
                
                // Tests only that forcedUpdate is present, not its value; the info row may be null
                // and is passed to the write as it is.
                if (firmVersionBean.data?.forcedUpdate != null) {
                    //数据库操作，记录固件更新信息
                    val deviceInfoModel = BleService.getDeviceInfoModel()
                    val firmwareUpdateInfoModel = RealmDatabase.getRealm().query(
                        FirmwareUpdateInfoModel::class,
                        "mac == $0",
                        deviceInfoModel.mac)
                        .find().firstOrNull()
                    
                    RealmDatabase.getRealm()
                        .writeBlocking(WeatherBindTask(
                            firmwareUpdateInfoModel,
                            deviceInfoModel,
                            12 , firmVersionBean))
                }
            } else {
                // Listeners get the same event type here as from a failed check, so they cannot
                // tell the two apart.
                val eventMessage = EventMessage()
                eventMessage.type = "FIRMWARE_NO_NEW_VERSION"
                EventBus.getDefault().post(eventMessage)
                
                SharedPrefsUtils.putValue(false, "firm_check_new_version")
                
                //数据库操作，记录检测到的版本
                if (firmwareUpdateTimeModel == null) {
                    //创建
                    RealmDatabase.getRealm()
                        .writeBlocking(BleRealmTransaction(service, 3))
                } else {
                    //更新
                    RealmDatabase.getRealm()
                        .writeBlocking(FirmwareTimeRealmWriter(firmwareUpdateTimeModel, 4))
                }
            }
            
            //记录是否需要强制升级
            val firmwareForcedUpdateFlag = "firm_forced_update_flag" + BleService.getDeviceInfoModel().mac
            // The key includes the MAC, so each device keeps its own flag; any non-null
            // forcedUpdate stores true, even in the no-new-version case.
            if (firmVersionBean.data?.forcedUpdate != null) {
                //需要强制升级
                AppLogger.logDebug("需要强制升级")
                SharedPrefsUtils.putValue(true, firmwareForcedUpdateFlag)
            } else {
                //不需要强制升级
                SharedPrefsUtils.putValue(false, firmwareForcedUpdateFlag)
                AppLogger.logDebug("不需要强制升级")
            }
        } catch (e: Exception) {
            // Steps already completed stay in effect; preference and Realm writes made before the
            // exception are not undone.
            AppLogger.logDebug("Firmware version reply handling failed: $e")

        }
    }
}
