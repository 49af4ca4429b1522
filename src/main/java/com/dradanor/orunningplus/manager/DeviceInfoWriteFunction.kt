/*
 * A Realm write block that either updates a DeviceInfoModel from a BandBaseInfo passed in
 * resultRef or reads back the device's name. Mode 0 stores the battery level, and mode 1 stores
 * the device number and firmware version. The remaining modes write into resultRef the deviceName
 * of the DeviceInfoManageModel that has the same bleAddress. For modes 0 and 1 resultRef is an
 * input, and for the others it is an output.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.bean.BandBaseInfo
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.main.icMiraRio.DeviceInfomationActivity
import io.realm.kotlin.MutableRealm
import kotlin.jvm.internal.Ref

class DeviceInfoWriteFunction(
    private val deviceModel: DeviceInfoModel,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val mode: Int
) : Function1<MutableRealm, Any?> {
    /**
     * Modes 0 and 1 write onto the live row; every other mode only reads the device name into
     * resultRef.
     */
    override fun invoke(realm: MutableRealm): Any? = when (mode) {
        // findLatest returns null if the row is gone, and then nothing is written. A missing
        // battery value is stored as 0. resultRef must hold a BandBaseInfo here.
        0 -> { realm.findLatest(deviceModel)?.let {   it.battery = (resultRef.element as BandBaseInfo).getData()?.getDeviceBatteryValue()?.toInt()?:0 } }
        1 -> { realm.findLatest(deviceModel)?.let { it.deviceNo = (resultRef.element as BandBaseInfo).getCode().toString()
            // A missing version is stored as "".
            it.version = (resultRef.element as BandBaseInfo).getData()?.getDeviceVersion()?:"" } }
        2 -> { val defaultIndex = DeviceInfomationActivity.DEFAULT_INDEX
            // If no row matches or the name is null, the result is "".
            resultRef.element = ((ChildTaskUtils.queryFirst(realm,DeviceInfoManageModel::class,"bleAddress == $0", arrayOf(deviceModel.bleAddress)) as DeviceInfoManageModel?)?.deviceName?:""); Unit }
        // Modes 2, 3 and all other values run the same lookup.
        3 -> { resultRef.element = ((ChildTaskUtils.queryFirst(realm,DeviceInfoManageModel::class,"bleAddress == $0", arrayOf(deviceModel.bleAddress)) as DeviceInfoManageModel?)?.deviceName?:""); Unit }
        else -> { resultRef.element = ((ChildTaskUtils.queryFirst(realm,DeviceInfoManageModel::class,"bleAddress == $0", arrayOf(deviceModel.bleAddress)) as DeviceInfoManageModel?)?.deviceName?:""); Unit } }
}
