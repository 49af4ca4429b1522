/*
 * Turns live health readings from the watch SDK into step records, app events and shared latest
 * values. onRealData dispatches on a type code and stores each measurement in the Ref holders
 * given to the constructor. onDataEnd reads those same holders when a measurement-finished message
 * arrives and posts the stored value as an end event. An end event can only carry a value that
 * onRealData stored first.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import app.database.RealmDatabase
import event.EventMessage
import health.AuxCallback
import health.HealthDataCallback
import java.util.Date
import java.util.HashMap
import kotlin.jvm.internal.Ref
import app.debug.BleLogHelper
import text.ConcatHelper

/**
 * The caller owns the four Ref holders, and they are changed in place, so the caller always sees
 * the latest reading. Heart rate, oxygen and temperature end events stay silent while the held
 * value is 0 or less.
 */
class RealTimeDataListener(val heartRate: Ref.IntRef,val bloodPressure:Ref.ObjectRef<String>,val bloodOxygen:Ref.IntRef,val temperature:Ref.IntRef) : HealthDataCallback, AuxCallback {


    /**
     * 实时数据
     */
    override fun onRealData(map: HashMap<String, Any>?, type: Int) {
        // A null map is ignored entirely: there is no log line and no event.
        if(map != null){
            GeoLogUtils.logDebug("输出appRegisterRealDataCallBack$type $map ￥${map["datas"]}")
            when(type){
                1536 -> {//步数数据
                    // Each value is read with a hard cast to Int, so a missing key or a value of
                    // another type throws instead of being skipped; every case below reads its
                    // values the same way.
                    val step: Int = map.get("sportStep") as Int
                    val distance: Int = map.get("sportDistance") as Int
                    val calorie: Int = map.get("sportCalorie") as Int
                    BleLogHelper.appendIntAndLog(calorie, ConcatHelper.newBuilderMixed("输出实时步数￥"," 距离",step,distance," 卡路里"))
                    // A reading with zero steps is only logged; nothing is written or posted.
                    if (step > 0) {
                        val curent = Date()
                        // Distance is divided by 1000 as a float, so 2500 becomes 2.5. Calorie is
                        // widened to float before both go into the step record.
                        val distance = distance.toFloat()/1000
                        val calorie = calorie.toFloat()
                        val mac = StoredSettings.mac
                        val username = com.jieli.component.utils.ComponentUtilsAliases.h()
                        // With an empty user name there is no owner for the record, so both the
                        // write and the step event are skipped.
                        if(username.isNotEmpty()) {
                            val realm = RealmDatabase.db
                            realm.writeBlocking(StepRecordWriter(username,curent, step, distance, calorie))
                            app.callbacks.EventBus.getDefault().post(EventMessage("UPDATE_TYPE_STEP", curent))
                        }
                    }
                }
                1537 -> {//心率数据
                    val heartRate1 = map["heartValue"] as Int
                    app.callbacks.EventBus.getDefault().post(EventMessage("update_type_hr_detect", heartRate1))
                    // The latest heart rate kept here is what onDataEnd posts when the heart-rate
                    // measurement ends.
                    heartRate.element = heartRate1
                    BleLogHelper.logIntString(heartRate1, "输出实时心率￥")
                }
                1538 -> {//血氧
                    val bloodOxygen1 = map["bloodOxygenValue"] as Int
                    GeoLogUtils.logDebug("输出实时血氧￥$map")
                    app.callbacks.EventBus.getDefault().post(EventMessage("update_type_spo2_detect", bloodOxygen1))
                    bloodOxygen.element = bloodOxygen1
                }
                1539 -> {//血压
                    val bloodDBP =
                        map["bloodDBP"] as Int
                    val bloodSBP =
                        map["bloodSBP"] as Int
                    val tempInteger =
                        map["tempInteger"] as Int
                    GeoLogUtils.logDebug("输出实时血压￥$map")
                    // bloodDBP comes first, so 80 and 120 give "80/120". This is the same text
                    // posted just above, and onDataEnd posts it again later.
                    val bp = "$bloodDBP/$bloodSBP"
                    app.callbacks.EventBus.getDefault().post(EventMessage("update_type_bp_detect", bloodDBP.toString() + "/" + bloodSBP))
                    this.bloodPressure.element = bp
                }
                1546 -> {//体温
                    val tempInteger =
                        map["tempInteger"] as Int
                    GeoLogUtils.logDebug("输出实时体温￥$tempInteger")
                    // Temperature is posted as a Float but stored as the Int, so onDataEnd
                    // converts it again at the end.
                    app.callbacks.EventBus.getDefault().post(EventMessage("update_type_temp_detect", tempInteger.toFloat()))
                    this.temperature.element = tempInteger
                }
            }
        }
    }

    /**
     * Acts only when the map, its dataType and a datas array of at least two bytes are all
     * present, because datas[1] is read for the log line.
     */
    override fun onDataEnd(map: java.util.HashMap<String, Any>?, type: Int) {
        if(map != null){
            val dataType = map["dataType"]
            val datas = map["datas"] as ByteArray?

            if(dataType != null && datas != null && datas.size > 1){
                GeoLogUtils.logDebug("输出appRegisterRealDataCallBack==$dataType $map ${datas[0].toInt()}￥${datas[1].toInt()}")
                // Only dataType 1038 counts as a measurement end, and datas[0] then picks which
                // measurement finished.
                if(dataType == 1038){
                    //测量结束，datas[0] 表示测量类型
                    if(datas[0] == "0".toByte()){
                        // A held value of 0 or less means no live reading was stored, so no end
                        // event is posted.
                        if(heartRate.element>0){
                            app.callbacks.EventBus.getDefault().post(EventMessage("end_type_hr_detect", heartRate.element))
                        }
                        GeoLogUtils.logDebug("输出实时心率结束￥$")
                    }else if(datas[0] == "1".toByte()){
                        GeoLogUtils.logDebug("输出实时血压结束￥$map")
                        if(bloodPressure.element != null){
                            bloodPressure.element?.let {
                                app.callbacks.EventBus.getDefault().post(EventMessage("end_type_bp_detect", it))
                            }
                        }
                    }else if(datas[0] == "2".toByte()){
                        GeoLogUtils.logDebug("输出实时血氧结束￥$map")
                        if(bloodOxygen.element>0){
                            app.callbacks.EventBus.getDefault().post(EventMessage("end_type_spo2_detect", bloodOxygen.element))
                        }
                    }else if(datas[0] == "4".toByte()){
                        GeoLogUtils.logDebug("输出实时体温结束￥$map")
                        if(temperature.element>0){
                            app.callbacks.EventBus.getDefault().post(EventMessage("end_type_temp_detect", temperature.element.toFloat()))
                        }
                    }

                    when(dataType){
                        1537 -> {//心率数据

                        }
                        1538 -> {//血氧
                            val bloodOxygenValue = map["bloodOxygenValue"] as Int
                            GeoLogUtils.logDebug("输出实时血氧￥$map")
                            app.callbacks.EventBus.getDefault().post(EventMessage("UPDATE_TYPE_BO", bloodOxygenValue))
                        }
                        1539 -> {//血压
                            val bloodDBP =
                                map["bloodDBP"] as Int
                            val bloodSBP =
                                map["bloodSBP"] as Int
                            val tempInteger =
                                map["tempInteger"] as Int
                            GeoLogUtils.logDebug("输出实时血压￥$map")
                            if(tempInteger != 0){
                                app.callbacks.EventBus.getDefault().post(EventMessage("update_type_bp_detect", bloodDBP.toString() + "/" + bloodSBP))
                            }
                        }
                    }
                }
            }
        }

    }
}
