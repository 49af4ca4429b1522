/*
 * Stores one body-composition reading as a Realm object, tied to a device by its MAC address. The
 * time is kept twice: once as a Date and once as separate year, month, week, day, hour, minute and
 * second integers, and the class does not derive one from the other. Each metric is a float that
 * defaults to 0, so an unset value reads as 0.
 */
package com.dradanor.orunningplus.bean

import io.realm.RealmObject

import java.util.Date

/**
 * Every parameter has a default, which gives Realm the no-argument constructor it needs.
 */
open class BodyCompositionBean(
    open var macAddress: String? = "",
    open var isHistory: Boolean = false,
    open var date: Date? = null,
    open var year: Int = 0,
    open var month: Int = 0,
    open var week: Int = 0,
    open var day: Int = 0,
    open var hour: Int = 0,
    open var minute: Int = 0,
    open var second: Int = 0,
    open var bmi: Float = 0f,
    open var bodyFatRate: Float = 0f,
    open var fatRate: Float = 0f,
    open var FFM: Float = 0f, //去脂体重
    open var muscleRate: Float = 0f,
    open var subcutaneousFat: Float = 0f,
    open var bodyWater: Float = 0f,
    open var waterContent: Float = 0f,
    open var skeletalMuscleRate: Float = 0f,
    open var boneMass: Float = 0f,
    open var proteinProportion: Float = 0f,
    open var proteinMass: Float = 0f,
    open var basalMetabolicRate: Float = 0f,
) : RealmObject() {
    /**
     * Omits isHistory, so that flag does not appear in this text.
     */
    override fun toString(): String {
        return "BodyCompositionBean(macAddress='$macAddress', date=$date, year=$year, month=$month, week=$week, day=$day, hour=$hour, minute=$minute, second=$second, bmi=$bmi, bodyFatRate=$bodyFatRate, fatRate=$fatRate, FFM=$FFM, muscleRate=$muscleRate, subcutaneousFat=$subcutaneousFat, bodyWater=$bodyWater, waterContent=$waterContent, skeletalMuscleRate=$skeletalMuscleRate, boneMass=$boneMass, proteinProportion=$proteinProportion, proteinMass=$proteinMass, basalMetabolicRate=$basalMetabolicRate)"
    }
}
