/*
 * Defines a Realm-persisted record for one body-composition reading tied to a device MAC and a
 * timestamp. Every metric defaults to zero, so an unset field cannot be told apart from a measured
 * zero. Each new instance gets its own fresh object-id key.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

import org.mongodb.kbson.BsonObjectId

/**
 * The empty primary constructor lets Realm create instances itself when it reads stored objects.
 */
open class BodyCompositionModel() : RealmObject {

    /**
     * Each construction generates a new object id, so two records only share a key if one is
     * assigned explicitly.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    /**设备mac*/
    var mac: String = ""

    var isHistory = false
    /**时间戳*/
    var time = 0L
    var week = 0
    var bmi = 0f//身体指数
    /**
     * The property already compiles to a JVM getTime(), so this function needs a different JVM
     * name to avoid a signature clash. Kotlin callers still write getTime().
     */
    @JvmName("timeOf") fun getTime(): Long = time
    @JvmName("bmiOf") fun getBmi(): Float = bmi
    var bodyFatRate = 0f//身体脂肪率
    var fatRate = 0f//脂肪率
    var FFM = 0f
    //肌肉率
    var muscleRate = 0f

    //皮下脂肪
    var subcutaneousFat = 0f

    //体水份
    var bodyWater = 0f

    //含水量
    var waterContent = 0f

    //骨骼肌率
    var skeletalMuscleRate = 0f

    //骨量
    var boneMass = 0f

    //蛋白质比例
    var proteinProportion = 0f

    //蛋白质质量
    var proteinMass = 0f

    //基础代谢率
    var basalMetabolicRate = 0f

    // The scale readings a body-composition history record also keeps (weight in kg, body age in
    // years, BMR in kcal).
    var weight = 0f
    var fatFreeWeight = 0f
    var skeletalMuscle = 0f
    var bodyAge = 0f
    var bodyFat = 0f
    var bmr = 0f
    var visceralFat = 0f
    var physicalFitness = 0f

    /**
     * Fields are listed by hand, so a newly added property will not appear here until it is added
     * to this string.
     */
    override fun toString(): String {
        return "BodyCompositionModel(_id=$_id, mac='$mac', isHistory=$isHistory, time=$time, week=$week, bmi=$bmi, bodyFatRate=$bodyFatRate, fatRate=$fatRate, FFM=$FFM, muscleRate=$muscleRate, subcutaneousFat=$subcutaneousFat, bodyWater=$bodyWater, waterContent=$waterContent, skeletalMuscleRate=$skeletalMuscleRate, boneMass=$boneMass, proteinProportion=$proteinProportion, proteinMass=$proteinMass, basalMetabolicRate=$basalMetabolicRate, weight=$weight, fatFreeWeight=$fatFreeWeight, skeletalMuscle=$skeletalMuscle, bodyAge=$bodyAge, bodyFat=$bodyFat, bmr=$bmr, visceralFat=$visceralFat, physicalFitness=$physicalFitness)"
    }
}
