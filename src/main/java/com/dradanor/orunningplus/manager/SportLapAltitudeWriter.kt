/*
 * Writes one sport's laps or altitude samples into Realm as a write block, since it is a function
 * taking a MutableRealm. callerType 0 reads items as OneLapBean laps, and any other value reads
 * them as AltitudeBean samples. Each item becomes a new model tagged with the sport's index, the
 * MAC and the week, and is inserted with copyToRealm.
 */
package com.dradanor.orunningplus.manager

import bean.AltitudeBean
import bean.OneLapBean
import com.dradanor.db.model.SportAltitudeModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportOneLapModel
import com.dradanor.orunningplus.utils.GeoLogUtils

class SportLapAltitudeWriter(
    val items: List<Any>,
    val sportModel: SportModel,
    val mac: String,
    val week: Int,
    val callerType: Int
) : (io.realm.kotlin.MutableRealm) -> Unit {
    override fun invoke(db: io.realm.kotlin.MutableRealm) {
        // Every item must match the type chosen by callerType. A mismatched item throws
        // ClassCastException inside map, before any item of the batch is copied.
        when (callerType) {
            0 -> {
                if (items.isNotEmpty()) {
                    val lapItems = items.map { it as OneLapBean }
                    lapItems.forEach { lapItem ->
                        GeoLogUtils.logDebug("保存新运动圈数：$lapItem")
                        val lapLapModel = SportOneLapModel()
                        lapLapModel.index = sportModel.index
                        lapLapModel.mac = mac
                        lapLapModel.oneLapStep = lapItem.oneLapStep
                        lapLapModel.oneLapPack = lapItem.oneLapPack
                        lapLapModel.week = week
                        // The lap model widens consumeTime to Long. The altitude model takes
                        // consumeTime as is and converts time instead.
                        lapLapModel.consumeTime = lapItem.consumeTime.toLong()
                        // Each item is inserted as a new object. This block never looks up or
                        // updates rows already stored.
                        db.copyToRealm(lapLapModel)
                    }
                }
            }

            else -> {
                if (items.isNotEmpty()) {
                    val altitude = items.map { it as AltitudeBean }
                    altitude.forEach {
                        GeoLogUtils.logDebug("保存新运动海拔：$it")
                        val model = SportAltitudeModel()
                        model.index = sportModel.index
                        model.mac = mac
                        model.airPressure = it.airPressure
                        model.altitudeValue = it.altitudeValue
                        model.consumeTime = it.consumeTime
                        model.week = week
                        model.time = it.time.toLong()
                        db.copyToRealm(model)
                    }
                }
            }
        }
    }
}
