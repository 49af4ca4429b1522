/*
 * Saves one health reading to Realm, with the kind chosen by the integer type code. Codes 1 to 5
 * and every other code first query for a history record with the same mac, value and time in
 * seconds. They insert a new record only when that query finds nothing, which makes repeated syncs
 * of the same history idempotent. Code 0 skips that check and always inserts a heart-rate record
 * marked as not history. Every record stores its time as epoch seconds together with the given
 * source.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.BOModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.HrvModel
import com.dradanor.db.model.PAIModel
import com.dradanor.db.model.RestingHrModel
import dbutils.resolveErrorType
import io.realm.kotlin.ext.query
import io.realm.kotlin.MutableRealm
import java.util.Date

// 心率 和 血氧 保存历史数据
class HealthRecordWriteAction(val value: Int, val mac: String, val source: Int, val time: Date, val type: Int) :
    Function1<MutableRealm, Any> {

    override fun invoke(realm: MutableRealm): Any {
        // The codes map as follows: 0 is live heart rate, 1 blood oxygen, 2 fatigue, 3 HRV, 4 PAI,
        // 5 historical heart rate, and any other value resting heart rate.
        return when (type) {
            // Only this branch returns the result of resolveErrorType. Every other branch returns
            // Unit.
            0 -> {
                val hrModel = HeartRateModel()
                hrModel.mac = mac
                hrModel.hrValue = value
                hrModel.time = (time.time / 1000)
                // A heart-rate record marked as not history is written on every call, so the same
                // reading sent twice is stored twice.
                hrModel.isHistory = false
                hrModel.source = source
                realm.resolveErrorType(hrModel)
            }

            1 -> {
                 // Duplicates are matched on truncated seconds. For example, oxygen 98 at 1,500 ms
                 // and again at 1,999 ms both give time 1, so the second call finds the first
                 // record and writes nothing.
                 if (realm.query<BOModel>("mac == $0 AND bloodOxygen == $1 AND time == $2 AND isHistory == true", mac,value,time.time / 1000)
                        .find().toList().isEmpty()
                ){
                    val oossModel = BOModel()
                    oossModel.mac = mac
                    oossModel.bloodOxygen = value
                    oossModel.time = (time.time / 1000)
                    oossModel.isHistory = true
                    oossModel.source = source
                    realm.resolveErrorType(oossModel)
                }
                Unit
            }

            2 -> {
                // This has the same duplicate rule as blood oxygen, keyed on the fatigue value.
                val result = realm.query<FatigueModel>("mac == $0 AND fatigue == $1 AND time == $2 AND isHistory == true", mac,value,time.time / 1000)
                    .find()
                val h = result.toList()
                if ( h.isEmpty()
                    ){
                    val fatigueModel = FatigueModel()
                    fatigueModel.mac = mac
                    fatigueModel.fatigue = value
                    fatigueModel.time = (time.time / 1000)
                    fatigueModel.isHistory = true
                    fatigueModel.source = source
                    realm.resolveErrorType(fatigueModel)
                }
                Unit
            }
            3 -> {
                // This has the same duplicate rule, keyed on the hrv value.
                val result = realm.query<HrvModel>("mac == $0 AND hrv == $1 AND time == $2 AND isHistory == true", mac,value,time.time / 1000)
                    .find()
                val toList = result.toList()
                if ( toList.isEmpty()
                ){
                    val hrvModel = HrvModel()
                    hrvModel.mac = mac
                    hrvModel.hrv =value
                    hrvModel.time = (time.time / 1000)
                    hrvModel.isHistory = true
                    hrvModel.source = source
                    realm.resolveErrorType(hrvModel)
                }
                Unit
            }
            4 ->{
                // This has the same duplicate rule, keyed on the pai value.
                val result = realm.query<PAIModel>("mac == $0 AND pai == $1 AND time == $2 AND isHistory == true", mac,value,time.time / 1000)
                    .find()

                val paiList = result.toList()
                if (paiList.isEmpty()){
                    val model = PAIModel()
                    model.mac = mac
                    model.pai = value
                    model.time = (time.time / 1000)
                    model.isHistory = true
                    model.source = source
                    realm.resolveErrorType(model)
                }
                Unit

            }
            5 -> {
                // Here isHistory is bound as the fourth parameter rather than written into the
                // query, but the match is the same as in the other branches. Only history
                // heart-rate rows are checked, so the records from code 0 never block this insert.
                val result = realm.query<HeartRateModel>(
                    "mac == $0 AND hrValue == $1 AND time == $2 AND isHistory == $3",
                    mac, value, time.time / 1000,true
                ).find().toList()

               if(result.isEmpty()){
                   val hrModel = HeartRateModel()
                   hrModel.mac = mac
                   hrModel.hrValue = value
                   hrModel.time = (time.time / 1000)
                   hrModel.isHistory = true
                   hrModel.source = source
                   realm.resolveErrorType(hrModel)
               }

                Unit
            }

            else -> {

                // Any unlisted code, including negative ones, lands here and is stored as resting
                // heart rate, deduplicated on the restingHr value.
                val result = realm.query<RestingHrModel>("mac == $0 AND restingHr == $1 AND time == $2 AND isHistory == true", mac,value,time.time / 1000)
                    .find()

                val paiList = result.toList()
                if (paiList.isEmpty()){
                    val model = RestingHrModel()
                    model.mac = mac
                    model.restingHr = value
                    model.time = (time.time / 1000)
                    model.isHistory = true
                    model.source = source
                    realm.resolveErrorType(model)
                }
                Unit
            }
        }
    }
}
