/*
 * Performs one of several fixed firmware-update writes inside a Realm write transaction, picked by
 * a case number given with a device record. Some cases insert a new FirmwareUpdateTimeModel for
 * the device's mac. Most use findLatest to get the live copy of a stored record and change flags
 * on it. Some of those edit the DeviceInfoModel itself, and others edit the DeviceInfoManageModel
 * whose bleAddress equals the device's mac. The object keeps no state beyond its two constructor
 * values, so every run of one instance takes the same branch.
 */
package com.dradanor.orunningplus.function.firmware

import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.FirmwareUpdateInfoModel
import com.dradanor.db.model.FirmwareUpdateTimeModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.service.BleService
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils

/**
 * An instance does its work only when handed the MutableRealm of a running write transaction. Any
 * caseId not matched below falls to the else branch, which clears unfinishedUpdate.
 */
class DeviceInfoRealmWriter(private val deviceInfo:DeviceInfoModel, private val caseId: Int) :
    (io.realm.kotlin.MutableRealm) -> Any?{
    /**
     * Cases 0 and 2 return the record copyToRealm stored, and cases 3 and 15 return Unit. The rest return
     * Unit, or null when no object was found.
     */
    override fun invoke(p1: io.realm.kotlin.MutableRealm): Any? {
        // with(deviceInfo) makes the bare name mac in the cases below resolve to the device's mac,
        // since MutableRealm has no such property.
        return with(deviceInfo){
            when(caseId){
                0 -> {
                    FirmwareUpdateActivity.STATE_IDLE
                    // The new record gets the device's mac, the current time from DateUtils and
                    // updated set to true; it stays unmanaged until copyToRealm.
                    val firmwareTimeModel=FirmwareUpdateTimeModel().apply {
                        this.mac=deviceInfo.mac
                        DateFormats.dateFormat
                        firmwareTime=DateUtils.getCurrentTime()
                        updated=true
                    }
                    // This return leaves invoke itself rather than just the when, and hands back
                    // the managed copy that copyToRealm made, not the unmanaged model built above.
                    return p1.copyToRealm(firmwareTimeModel)
                }
                1 -> {
                    FirmwareUpdateActivity.STATE_IDLE
                    with(p1){
                        // findLatest gives the transaction's live version of the record, or null
                        // if it no longer exists; only that live version is changed, and the
                        // change is kept when the transaction commits.
                        findLatest(deviceInfo)?.run {
                            unfinishedUpdate = false
                        }
                    }
                }
                2 -> {
                    FirmwareUpdateActivity.STATE_IDLE
                    // Unlike case 0, no firmwareTime is set, so the stored record keeps the
                    // model's default for that field, and updated starts false.
                    val firmwareTimeModel= FirmwareUpdateTimeModel()
                    firmwareTimeModel.mac= mac
                    firmwareTimeModel.updated=false
                    return p1.copyToRealm(firmwareTimeModel)
                }
                3 -> {
                    com.jieli.component.utils.ComponentUtilsAliases.s(
                        p1,
                        FirmwareUpdateInfoModel::class,
                        "mac == $0",
                        *arrayOf<Any?>(mac)
                    )
                    // This case yields Unit whatever the call above returns.
                    Unit
                }
                4 -> {
                    // Takes the first DeviceInfoManageModel whose bleAddress equals the mac; if
                    // none matches, or its live version is gone, nothing changes and the case
                    // yields null. Cases 8, 9, 12 and 16 repeat this write.
                    with(p1){
                        (ChildTaskUtils.queryFirst(this, DeviceInfoManageModel::class, "bleAddress == $0", arrayOf<Any?>(mac)) as DeviceInfoManageModel?)
                            ?.let { found ->
                                findLatest(found)?.run {
                                    mustUpdate=true
                                }
                            }
                    }
                }
                // Same write as cases 1, 10, 11, 13, 14 and else: only unfinishedUpdate is cleared
                // on the live device record.
                5 -> {
                    with(p1){
                        findLatest(deviceInfo)?.run {
                            unfinishedUpdate=false
                        }
                    }
                }
                6 -> {
                    with(p1){
                        findLatest(deviceInfo)?.run {
                            checked=false
                            needUpdate=false
                        }
                    }
                }
                7 -> {
                    with(p1){
                        findLatest(deviceInfo)?.run {
                            // The version comes from CommonUtils.getLocaleTag applied to the mac;
                            // case 15 makes the same write but only when the mac is non-empty.
                            firmwareVersion=CommonUtils.getLocaleTag(deviceInfo.mac)
                        }
                    }
                }
                8 -> {
                    with(p1){
                        (ChildTaskUtils.queryFirst(this, DeviceInfoManageModel::class, "bleAddress == $0", arrayOf<Any?>(mac)) as DeviceInfoManageModel?)
                            ?.let { found ->
                                findLatest(found)?.run {
                                    mustUpdate=true
                                }
                            }
                    }
                }
                9 -> {
                    with(p1){
                        (ChildTaskUtils.queryFirst(this, DeviceInfoManageModel::class, "bleAddress == $0", arrayOf<Any?>(mac)) as DeviceInfoManageModel?)
                            ?.let { found ->
                                findLatest(found)?.run {
                                    mustUpdate=true
                                }
                            }
                    }
                }
                10 -> {
                    with(p1){
                        findLatest(deviceInfo)?.run {
                            unfinishedUpdate=false
                        }
                    }
                }
                11 -> {
                    with(p1){
                        findLatest(deviceInfo)?.run {
                            unfinishedUpdate=false
                        }
                    }
                }
                12 -> {
                    with(p1){
                        (ChildTaskUtils.queryFirst(this, DeviceInfoManageModel::class, "bleAddress == $0", arrayOf<Any?>(mac)) as DeviceInfoManageModel?)
                            ?.let { found ->
                                findLatest(found)?.run {
                                    mustUpdate=true
                                }
                            }
                    }
                }
                13 -> {
                    with(p1){
                        findLatest(deviceInfo)?.run {
                            unfinishedUpdate=false
                        }
                    }
                }
                14 -> {
                    with(p1){
                        findLatest(deviceInfo)?.run {
                            unfinishedUpdate=false
                        }
                    }
                }
                15 -> {
                    with(p1){
                        // apply would make this case yield the record itself, unlike run
                        // elsewhere, so the Unit that follows keeps the result Unit.
                        findLatest(deviceInfo)?.apply {
                            val deviceMac = deviceInfo.mac
                            if(deviceMac.isNotEmpty())
                                firmwareVersion=CommonUtils.getLocaleTag(deviceMac)
                        }
                    }
                    Unit
                }
                16 -> {
                    with(p1){
                        (ChildTaskUtils.queryFirst(this, DeviceInfoManageModel::class, "bleAddress == $0", arrayOf<Any?>(mac)) as DeviceInfoManageModel?)
                            ?.let { found ->
                                findLatest(found)?.run {
                                    mustUpdate=true
                                }
                            }
                    }
                }
                else -> {
                    BleService
                    with(p1){
                        findLatest(deviceInfo)?.run {
                            unfinishedUpdate=false
                        }
                    }
                }
            }
        }
    }
}
