/*
 * Acts as a Realm write callback: it walks a list of sport samples and builds one database row per
 * item, of the kind chosen by type, passing each row with the MutableRealm to
 * SharedUtils.resolveErrorType. Every row gets its index from model.sportId, which ties the
 * samples to that sport. The caller must pair type with the matching element class, because each
 * branch casts the list unchecked.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.SportHrModel
import com.dradanor.db.model.SportKilometerModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportStepModel
import com.dradanor.db.model.SportSwimModel
import com.dradanor.orunningplus.utils.GeoLogUtils
import io.realm.kotlin.MutableRealm
import sportdata.HeartRateData
import sportdata.KilometerData
import sportdata.StepData
import sportdata.SwimData
import app.support4.SharedUtils

/**
 * [invoke]: 可以指定 [type]: 0: 步行, 1: 心率, 2: 公里牌, 其他: 游泳
 *
 * [items]: [type]中的数据 [ArrayList], 可以是 [StepData], [HeartRateData],
 * [KilometerData], [SwimData] 的列表
 */
class SportDataSaver (
    val items : ArrayList<*>,
    val model: SportModel,
    val type: Int
): Function1<MutableRealm, Unit> {
    override fun invoke(realm: MutableRealm) {
        when (type) {
            // Elements are cast as they are read, so a list whose items are not StepData fails
            // with ClassCastException on the first item. An empty list writes nothing for any
            // type.
            0 -> for (item in items as Iterable<StepData>) {
                SharedUtils.resolveErrorType(realm, SportStepModel().apply {
                    index = model.sportId
                    startTime = item.startTime
                    consumeTime = item.consumeTime
                    step = item.step
                    distance = item.distance
                })
            }
            1 -> for (item in items as Iterable<HeartRateData>) {
                // Heart rate items are logged before saving; step items are not.
                GeoLogUtils.d("保存新运动心率：$item")
                SharedUtils.resolveErrorType(realm, SportHrModel().apply {
                    index = model.sportId
                    startTime = item.startTime
                    consumeTime = item.consumeTime
                    value = item.value
                })
            }
            2 -> for (item in items as Iterable<KilometerData>) {
                GeoLogUtils.d("保存新运动公里牌：$item")
                SharedUtils.resolveErrorType(realm, SportKilometerModel().apply {
                    index = model.sportId
                    // Kilometer rows keep the item's time, coordinates and kmOfSteps, and, unlike
                    // step and heart rate rows, carry no consumeTime.
                    time = item.time
                    lon = item.lon
                    lat = item.lat
                    kmOfSteps = item.kmOfSteps
                })
            }
            else -> for (item in items as Iterable<SwimData>) {
                GeoLogUtils.d("保存新运动游泳：$item")
                SharedUtils.resolveErrorType(realm, SportSwimModel().apply {
                    index = model.sportId
                    time = item.time
                    backstrokeCount = item.backstrokeCount
                    breaststrokeCount = item.breaststrokeCount
                    butterflyCount = item.butterflyCount
                    freestyleCount = item.freestyleCount
                    // medleyCount is not taken from the item, so each swim row stores 0.
                    medleyCount = 0
                })
            }
        }
    }
}
