/*
 * Applies one of several fixed changes to the live version of a stored FirmwareUpdateTimeModel
 * inside a Realm write transaction, picked by a case number. The changes are stamping the current
 * time with or without setting updated, or clearing updated. If findLatest finds no live record,
 * nothing changes and invoke returns null; otherwise it returns Unit.
 */
package com.dradanor.orunningplus.function.firmware

import com.dradanor.db.model.FirmwareUpdateTimeModel
import com.dradanor.orunningplus.service.BleService
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils
import io.realm.kotlin.MutableRealm

class FirmwareTimeRealmWriter(private val firmwareTime: FirmwareUpdateTimeModel, private val caseId:Int) :
    (io.realm.kotlin.MutableRealm) -> Any?{
    override fun invoke(realm: io.realm.kotlin.MutableRealm): Any? {
        return when(caseId){
            0 -> {
                FirmwareUpdateActivity.STATE_IDLE
                with(realm){
                    findLatest(firmwareTime)?.run {
                        DateFormats.dateFormat
                        // Inside run, firmwareTime names the live record's field, not this class's
                        // constructor property of the same name, because the run receiver is
                        // searched first.
                        firmwareTime=DateUtils.getCurrentTime()
                        updated = true
                    }
                }
            }
            1 -> {
                FirmwareUpdateActivity.STATE_IDLE
                with(realm){
                    findLatest(firmwareTime)?.run {
                        updated=false
                    }
                }
            }
            2 -> {
                BleService
                with(realm){
                    findLatest(firmwareTime)?.run {
                        DateFormats.dateFormat
                        firmwareTime=DateUtils.getCurrentTime()
                    }
                }
            }
            // Cases 2 and 3 make the same write: only the time is refreshed, and updated keeps its
            // stored value.
            3 -> {
                with(realm){
                    findLatest(firmwareTime)?.run {
                        DateFormats.dateFormat
                        firmwareTime=DateUtils.getCurrentTime()
                    }
                }
            }
            else ->{
                with(realm){
                    findLatest(firmwareTime)?.run {
                        updated=false
                    }
                }
            }
        }
    }
}
