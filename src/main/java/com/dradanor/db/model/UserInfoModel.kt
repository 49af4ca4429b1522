package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm model; its fields are the ones its readers and writers use (queries, copies and updates).
 */
open class UserInfoModel : RealmObject {

    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var id: Long = 0
    var goalTime: Int = 0
    var accountKey: String = ""
    var value: Int = 0
    var userId: String = ""
    var headPortrait: String = ""
    var limitRange: String = ""
    var address: String = ""
    var version: String = ""
    var osdData: Int = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var ntd: Int = 0
    var name: String = ""
    /** Set once Google Fit access was granted (GoogleFitActivity). */
    var googleFitOpen: Boolean = false
    /** The ECG calibration values as the watch sent them, "par2/par1" (CalibrationActivity). */
    var ecgCalibration: String? = null
    var iconPath: String = ""
    var age: Int = 0
    var weight: Float = 0f
    /** Birthday in epoch seconds, as every reader multiplies it by 1000. */
    var birthday: Long = 0
    var height: Float = 0f
    var gender: Int = 0
    /** A new user's goals are the ones the onboarding goal pages offer (GoalFragment, GoalsStepFragment, GoalsCaloricesFragment, GoalsDistanceFragment). */
    var stepGoal: Int = 7000
    var calorieGoal: Int = 350
    var distanceGoal: Float = 5f
    var sex: Int = 0
    var timeOffset: Int = 0
    var goalSleep: Int = 0
    var bloodPressure: String = ""
    /** The ECG calibration the user last saved, as "step/mode". */
    var calibration: String = ""
    var heightUnit: Int = 0
    var weightUnit: Int = 0
    var stepLength: Int = 0
    var stepLengthFraction: Int = 0
    var walkLength: Int = 0
    var runLength: Int = 0
    var walkingStride: Float = 0f
    var runningStride: Float = 0f
    var accountId: String = ""
    var uid: String = ""
    var nickname: String = ""
    var avatar: String = ""
    var nickName: String = ""
    /** Welcome profile page: target and highest weight (kg). */
    var targetWeight: Float = 0f
    var maxWeight: Float = 0f
    /** Path of the user's photo, which the profile screen shows. */
    var profileImage: String = ""

    // Java-style reads of these fields, as the detail screens call them.
    @JvmName("userIdOf") fun getUserId(): String = userId
    @JvmName("nickNameOf") fun getNickName(): String = nickName
    @JvmName("avatarOf") fun getAvatar(): String = avatar
    @JvmName("genderOf") fun getGender(): Int = gender
    @JvmName("stepTargetOf") fun getStepTarget(): Int = stepTarget
    @JvmName("heightOf") fun getHeight(): Float = height
    fun getCaloriesGoal(): Float = calorieGoal.toFloat()
    /** The profile's unit choice (0 metric, 1 imperial), as the glucose and blood pressure pages read it. */
    fun getUnit(): Int = heightUnit
    fun getUnitType(): Int = getUnit()

    /** The strides ([walkingStride], [runningStride], cm) under the names the stride pickers, welcome pages and limit profile use. */
    var walkStride: Float
        get() = walkingStride
        set(value) {
            walkingStride = value
        }
    var runStride: Float
        get() = runningStride
        set(value) {
            runningStride = value
        }

    /** The sleep goal in minutes ([goalSleep]) under the name the goal screens and welcome pages use. */
    var sleepGoal: Int
        get() = goalSleep
        set(value) {
            goalSleep = value
        }

    /** [goalSleep] under the name the welcome sleep page and the limit profile use. */
    var targetSleep: Int
        get() = goalSleep
        set(value) {
            goalSleep = value
        }

    /** The step goal ([stepGoal]) under the names the goal screen, welcome pages, home styles and watch managers use. */
    var goalSteps: Int
        get() = stepGoal
        set(value) {
            stepGoal = value
        }
    var targetSteps: Int
        get() = stepGoal
        set(value) {
            stepGoal = value
        }
    var goalStep: Int
        get() = stepGoal
        set(value) {
            stepGoal = value
        }
    var stepTarget: Int
        get() = stepGoal
        set(value) {
            stepGoal = value
        }

    /** The distance goal in km ([distanceGoal]) as a whole number, under the names its other readers use. */
    var goalDistance: Int
        get() = distanceGoal.toInt()
        set(value) {
            distanceGoal = value.toFloat()
        }
    var targetDistance: Int
        get() = distanceGoal.toInt()
        set(value) {
            distanceGoal = value.toFloat()
        }

    /** The calorie goal ([calorieGoal]) under the names its other readers use. */
    var goalCalories: Int
        get() = calorieGoal
        set(value) {
            calorieGoal = value
        }
    var targetCalories: Int
        get() = calorieGoal
        set(value) {
            calorieGoal = value
        }

    /**
     * What the sleep day page calls before reading the day's goal. No first-commit code shows what
     * it derives; the goals here are stored values with nothing to recompute, so it does nothing.
     */
    fun recalculate() {}

    /** headPortrait (the user's photo address) under the name the sport limit screen reads it by. */
    val headIcon: String get() = headPortrait

    override fun toString(): String =
        "UserInfoModel(_id=$_id, id=$id, goalTime=$goalTime, accountKey=$accountKey, value=$value, userId=$userId, headPortrait=$headPortrait, walkStride=$walkStride, runStride=$runStride, limitRange=$limitRange, address=$address, version=$version, osdData=$osdData, latitude=$latitude, longitude=$longitude, ntd=$ntd, name=$name, iconPath=$iconPath, age=$age, weight=$weight, birthday=$birthday, height=$height, gender=$gender, stepGoal=$stepGoal, calorieGoal=$calorieGoal, distanceGoal=$distanceGoal, sex=$sex, timeOffset=$timeOffset, goalSteps=$goalSteps, goalDistance=$goalDistance, goalCalories=$goalCalories, goalSleep=$goalSleep, targetSteps=$targetSteps, targetSleep=$targetSleep, bloodPressure=$bloodPressure, heightUnit=$heightUnit, targetDistance=$targetDistance, targetCalories=$targetCalories, weightUnit=$weightUnit, goalStep=$goalStep, stepLength=$stepLength, walkLength=$walkLength, runLength=$runLength, stepTarget=$stepTarget, walkingStride=$walkingStride, runningStride=$runningStride, accountId=$accountId, uid=$uid, nickname=$nickname, avatar=$avatar, nickName=$nickName)"
}
