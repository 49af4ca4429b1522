package com.dradanor.orunningplus.function.googleDrive

import com.google.gson.JsonArray
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.bean.SleepBean
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.vicpin.krealmextensions.save
import com.dradanor.orunningplus.utils.DateFormatUtils
import io.realm.kotlin.MutableRealm
import realmutil.resolveErrorType
import java.util.Date

/**
 * Writes restored step records (kind 0) or sleep records (any other kind) into the database,
 * skipping mac/day pairs that are already stored locally.
 */
class HealthDataWriter(
    val jsonArray: JsonArray,
    val existingKeys: ArrayList<String>,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val writeScope = obj as MutableRealm
                for (heartRateModel: HeartRateModel in ComponentUtilsAliases.p(
                    writeScope,
                    HeartRateModel::class,
                    "TRUEPREDICATE",
                    *arrayOf<Any?>()
                ) as List<HeartRateModel>) {
                    val timeMillis = heartRateModel.time * 1000
                    val formatDate: String = DateUtils.formatDate("yyyy-MM-dd", Date(timeMillis))
                    val combinedId = "${heartRateModel.mac}_$formatDate"
                    existingKeys.add(combinedId)
                }
                for (jsonArrayItem in jsonArray) {
                    val data = jsonArrayItem.asJsonObject
                    val jsonDate = data["date"].asString
                    val dateLong = jsonDate.toLong() * 1000
                    val currentDate = Date(dateLong)
                    val macString = data["macString"].asString
                    val formatDate: String = DateUtils.formatDate("yyyy-MM-dd", currentDate)
                    // 数据存在
                    if (existingKeys.contains("${macString}_${formatDate}")) {
                        continue
                    }

                    val steps = data["steps"].asString
                    val distance = data["distance"].asString
                    val calories = data["calories"].asString
                    val subStepsLists = data["subStepsLists"].asJsonArray

                    DateUtils.getWeekOfYear(currentDate)
                    DateFormatUtils.getYear(currentDate)
                    DateFormatUtils.getMonth(currentDate)
                    DateFormatUtils.getDay(currentDate)

                    val todayModel = StepModel()
                    todayModel.mac = macString
                    todayModel.time = currentDate.time / 1000
                    todayModel.step = steps.toInt()
                    todayModel.distance = distance.toFloat()
                    todayModel.calorie = calories.toFloat()
                    todayModel.isHistory = false
                    writeScope.resolveErrorType(todayModel)
                    for (minute in subStepsLists) {
                        val step = minute.asInt
                        val distance1 = CommonUtils.getDistanceByStep(step)
                        val calories1 = CommonUtils.getCalorieByStep(step)

                        val minuteModel = StepModel()
                        minuteModel.mac = macString
                        minuteModel.time = currentDate.time / 1000
                        minuteModel.step = step
                        minuteModel.distance = distance1
                        minuteModel.calorie = calories1
                        minuteModel.isHistory = true
                        writeScope.resolveErrorType(minuteModel)
                    }
                }
            }

            else -> {
                val writeScope = obj as MutableRealm
                for (sleepModel: SleepModel in ComponentUtilsAliases.p(
                    writeScope,
                    SleepModel::class,
                    "TRUEPREDICATE",
                    *arrayOf<Any?>()
                ) as List<SleepModel>) {
                    val timeMillis = sleepModel.startTime * 1000
                    val formatDate: String = DateUtils.formatDate("yyyy-MM-dd", Date(timeMillis))
                    val combinedId = "${sleepModel.mac}_$formatDate"
                    existingKeys.add(combinedId)
                }

                for (jsonArrayItem in jsonArray) {
                    val data = jsonArrayItem.asJsonArray
                    // 循环遍历每一个睡眠列表
                    for ((index, sleepInfo) in data.withIndex()) {
                        val sleepInfo1 = sleepInfo.asJsonObject
                        val macString = sleepInfo1["macString"].asString
                        val sleepStartTime = sleepInfo1["sleepStartTime"].asString
                        val startTime = sleepStartTime.toLong() * 1000
                        if (index == 0) {
                            val formatDate: String = DateUtils.formatDate("yyyy-MM-dd", Date(startTime))
                            val combinedId = "${macString}_$formatDate"
                            // 数据存在
                            if (existingKeys.contains(combinedId)) break
                        }

                        val sleepEndTime = sleepInfo1["sleepEndTime"].asString
                        val sleepType = sleepInfo1["sleepType"].asString
                        val endTime = sleepEndTime.toLong() * 1000

                        // A start time later than the end time belongs to the previous day
                        val exactTime = if (startTime > endTime) {
                            startTime - 24 * 60 * 60 * 1000
                        } else {
                            startTime
                        }
                        val sleepTime = (endTime - exactTime) / 60000
                        val exactStartTime = Date(exactTime)

                        val year = DateUtils.getYear(exactStartTime)
                        val month = DateUtils.getMonth(exactStartTime)
                        val day = DateUtils.getDay(exactStartTime)
                        val week = DateUtils.getDayOfWeek(exactStartTime)
                        val quarter = DateUtils.getQuarter(exactStartTime)

                        val startTimes = DateUtils.getWeekOfYear(exactStartTime)
                        // 睡眠
                        SleepBean(
                            macString,
                            exactStartTime,
                            true,
                            year,
                            month,
                            startTimes,
                            day,
                            week,
                            quarter,
                            sleepType.toInt(),
                            0,
                            0,
                            0,
                            sleepTime.toInt()
                        ).save()

                        val sleepModel = SleepModel()
                        sleepModel.mac = macString
                        sleepModel.startTime = exactStartTime.time / 1000
                        sleepModel.source = startTimes

                        sleepModel.deepSleepTime = 0
                        sleepModel.lightSleepTime = 0
                        sleepModel.awakeTime = 0
                        sleepModel.sleepTime = sleepTime.toInt()
                        sleepModel.isHistory = true
                        sleepModel.sleepType = sleepType.toInt()
                        writeScope.resolveErrorType(sleepModel)
                    }
                }
            }
        }
    }
}
