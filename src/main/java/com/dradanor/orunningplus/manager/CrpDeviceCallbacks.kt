/*
 * Handles battery and watch-face replies from the CRP BLE connection and keeps the results on one
 * shared CrpDeviceManager. Battery reports are saved through a Realm write and posted as a sticky
 * event, and then the subscription is renewed. When the Jieli support list arrives, it is stored
 * and a sticky DIAL_CRP_SUPPORT event is posted. Follow-up queries are then issued, and their
 * listeners are built around the same manager. onWatchFaceInfo fills apiVersion and featureFlags
 * on that manager, and the store request reads them from there.
 */
package com.dradanor.orunningplus.manager

import com.crrepa.ble.conn.bean.CRPHisiliconWatchFaceInfo
import com.crrepa.ble.conn.bean.CRPJieliSupportWatchFaceInfo
import com.crrepa.ble.conn.bean.CRPJieliWatchFaceInfo
import com.crrepa.ble.conn.bean.CRPSifliSupportWatchFaceInfo
import com.crrepa.ble.conn.bean.CRPSupportWatchFaceInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceStoreRequestInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceStoreTagInfo
import com.crrepa.ble.conn.callback.CRPDeviceSupportWatchFaceCallback
import com.crrepa.ble.conn.callback.CRPJieliWatchFaceCallback
import com.crrepa.ble.conn.listener.CRPDeviceBatteryListener
import com.crrepa.ble.conn.type.CRPWatchFaceStoreType
import com.dradanor.db.model.DeviceInfoModel
import event.EventMessage
import app.database.RealmDatabase
import app.debug.BleLogHelper
import com.dradanor.orunningplus.utils.GeoLogUtils
import kotlin.jvm.internal.Ref

class CrpDeviceCallbacks(
    val dialManager: CrpDeviceManager
) : CRPDeviceBatteryListener,
    CRPJieliWatchFaceCallback,
    CRPDeviceSupportWatchFaceCallback {

    override fun onSubscribe(subscribe: Boolean) {
        BleLogHelper.logBoolean("CRP onSubscribe ", subscribe)
    }

    override fun onDeviceBattery(battery: Int) {
        BleLogHelper.logIntString(battery,"CRP onDeviceBattery== ")
        // Only readings of 100 or below are saved and posted. A reading of 101 or more is dropped,
        // but the subscription below is still renewed.
        if (battery<101){
            val model: DeviceInfoModel = AccountManager.getDeviceInfoManager().getDeviceInfo()
            RealmDatabase.db.writeBlocking(DeviceInfoUpdater(model, battery, 0))
            app.callbacks.EventBus.getDefault().postSticky(EventMessage("UPDATE_TYPE_BATTERY", battery))
        }
        // Re-subscribes after every report, whether it was accepted or not.
        dialManager.bleConnection?.subscribeDeviceBattery()
    }

    override fun onHisiliconSupportWatchFace(info: CRPHisiliconWatchFaceInfo?) {
        GeoLogUtils.logWithTag("", "输出onHisiliconSupportWatchFace: $info")
    }

    override fun onJieliDownloadWatchFaceList(list: MutableList<out CRPWatchFaceStoreTagInfo>?) {
        GeoLogUtils.logWithTag("", "输出onSupportWatchFace: $list")
    }

    override fun onJieliSupportWatchFace(p0: CRPJieliSupportWatchFaceInfo?) {
        GeoLogUtils.logWithTag("", "输出CRPJieliSupportWatchFaceInfo: $p0")
        // Returns early when p0 or its supportTypeList is null.
        val dialList = p0?.supportTypeList ?: return
        // The list is stored before the check below, so an empty list or one starting with 0 still
        // replaces the previous one.
        dialManager.supportList =dialList
        // A first entry above zero marks dial support. An empty list means no support.
        if (dialList.isNotEmpty() && dialList[0] > 0){
            app.callbacks.EventBus.getDefault().postSticky(EventMessage().apply { type = "DIAL_CRP_SUPPORT" })
            GeoLogUtils.e( "getDialList: versionNumber ${dialManager.firmwareVersion}")
            GeoLogUtils.e( "getDialList: maxPageIndex ${dialManager.initialState}")
            GeoLogUtils.e( "getDialList: pageNumber ${1}")
            if (dialManager.supportList.isNotEmpty() || dialManager.firmwareVersion.isNotEmpty()){
                // A fresh CrpDeviceCallbacks receives the reply, so its onWatchFaceInfo updates
                // this same dialManager.
                dialManager.bleConnection?.queryJieliWatchFaceInfo(CrpDeviceCallbacks(dialManager))
                dialManager.bleConnection?.queryAvailableStorage(CrpAlarmStateListener(dialManager))
                dialManager.bleConnection?.queryWatchFaceLayout(CrpDeviceEventHandler(dialManager))
                GeoLogUtils.d("输出dialList￥${dialManager.supportList} versionNumber=${dialManager.firmwareVersion} availableSize=${dialManager.maxFileSize}apiVersion= ${dialManager.apiVersion} feature=${dialManager.featureFlags} bytes2IntBig")
                val mCRPWatchFaceStoreRequestInfo = CRPWatchFaceStoreRequestInfo(
                    CRPWatchFaceStoreType.JIELI, dialManager.supportList, dialManager.firmwareVersion, 80, 1, dialManager.maxFileSize
                )
                // feature and apiVersion are read from dialManager as last written, for example by
                // onWatchFaceInfo.
                mCRPWatchFaceStoreRequestInfo.setFeature(dialManager.featureFlags)
                mCRPWatchFaceStoreRequestInfo.setApiVersion(dialManager.apiVersion)
                GeoLogUtils.d("输出dialList￥mCRPWatchFaceStoreRequestInfo=$mCRPWatchFaceStoreRequestInfo")
                // Both counters start at 0. They are shared with the WatchFaceListCallback, which
                // also receives the request info.
                val total = Ref.IntRef()
                val index = Ref.IntRef()
                dialManager.bleConnection?.queryWatchFaceStoreTagList(mCRPWatchFaceStoreRequestInfo, WatchFaceListCallback(total, index, dialManager, mCRPWatchFaceStoreRequestInfo))
            }
        }
    }

    override fun onSifliSupportWatchFace(info: CRPSifliSupportWatchFaceInfo) {
        GeoLogUtils.logWithTag("", "CRPSifliSupportWatchFaceInfo: $info")
    }

    /**
     * Uses the same first-entry rule as the Jieli path, but issues no follow-up queries. The list
     * is stored even when it is empty.
     */
    override fun onSupportWatchFace(info: CRPSupportWatchFaceInfo) {
        GeoLogUtils.logWithTag("", "输出CRPSupportWatchFaceInfo=: $info")
        val dialList = info.supportWatchFaceList
        dialManager.supportList =dialList
        if (dialList.isNotEmpty() && dialList[0] > 0){
            app.callbacks.EventBus.getDefault().postSticky(EventMessage().apply { type = "DIAL_CRP_SUPPORT" })
        }
    }

    override fun onWatchFaceInfo(p0: CRPJieliWatchFaceInfo?) {
        GeoLogUtils.e( "getDialList: CRPJieliWatchFaceInfo $p0")
        val apiVersion: Byte? = p0?.apiVersion
        // p0 and its apiVersion must be non-null here, or the !! assertions throw. The signed Byte
        // widens to Int, so a byte of -1 stays -1 rather than becoming 255.
        dialManager.apiVersion = apiVersion!!.toInt()
        dialManager.featureFlags = p0!!.feature
    }

}
