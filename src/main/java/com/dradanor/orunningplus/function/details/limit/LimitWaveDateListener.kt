/*
 * Rebuilds a LimitWaveFragment's wave chart and summary labels whenever another day is picked.
 * OnChage reads the fragment's dataType and sessionKey and loads that day's records for the chosen
 * measure. It groups them into 24 hourly entries in the fragment's shared heartRateEntries or
 * tempEntries list and stores day summary strings back on the fragment. It then clears the detail
 * views, sets up waveChartView for the measure, hands it the matching list, installs a fresh
 * ChartListener and copies the summaries into three text views. Integer measures go through
 * heartRateEntries and setList, while temperature and glucose go through tempEntries and
 * setFloatList.
 */
package com.dradanor.orunningplus.function.details.limit

import app.dispatch.RealmWriteAction
import android.view.View
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.bean.ListTemp
import com.dradanor.orunningplus.bean.TempEntry
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView
import app.database.RealmDatabase
import kotlin.jvm.internal.Ref
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Date

/**
 * Keeps no state of its own; all inputs and outputs are fields and views of the fragment passed
 * in.
 */
internal class LimitWaveDateListener(private val fragment: LimitWaveFragment) :
    DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        ChildTaskUtils.logWithDate("时间改变  ", date)
        fragment.selectedDate = date
        // Summaries start as "-", so they stay "-" on a day with no positive readings or for a
        // dataType not handled below.
        fragment.latestValue = "-"
        fragment.maxValue = "-"
        fragment.minValue = "-"

        val dataType = fragment.dataType
        val heartRateEntries = fragment.heartRateEntries
        val tempEntries = fragment.tempEntries
        val sessionKey = fragment.sessionKey

        when (dataType) {
            // heart rate
            1 -> {
                val generator = HealthRecordQuery.getHeartRatesForDay(sessionKey, date, true)
                heartRateEntries.clear()
                // Always adds exactly 24 entries, one per hour 0-23, even for hours with no
                // records, and each pass scans the whole day's list again. Record time is in
                // seconds, so it is multiplied by 1000 before it goes into a Calendar.
                for (hour in 0 until 24) {
                    val heartRates = generator.filter {
                        DateUtils.getHourOfDay(Calendar.getInstance().apply { timeInMillis = 1000 * it.time }.time) == hour
                    }
                    // Zero and negative readings are left out of the hourly min and max but still
                    // appear in listHourData, so an hour holding only zeros gets min and max 0,
                    // the same as an empty hour.
                    val values = heartRates.mapNotNull { it.heartRate.takeIf { it > 0 } }
                    val maxHour = values.maxOrNull()
                    val minHour = values.minOrNull()
                    val listHourData = heartRates.map { ListHeartRate(hour, it.heartRate, it.heartRate) }
                    heartRateEntries.add(HeartRateEntry(hour, minHour ?: 0, maxHour ?: 0, ArrayDeque(listHourData)))
                }

                // The day summary counts positive readings only: maxValue gets the highest,
                // latestValue the lowest, and minValue the mean truncated toward zero, e.g. 60, 70
                // and 75 average 68.33 and give "68".
                val allHeartRates = generator.mapNotNull { it.heartRate.takeIf { it > 0 } }
                fragment.maxValue = allHeartRates.maxOrNull()?.toString() ?: "-"
                fragment.latestValue = allHeartRates.minOrNull()?.toString() ?: "-"
                fragment.minValue = if (allHeartRates.isNotEmpty()) allHeartRates.average().toInt().toString() else "-"
            }

            // body temperature
            3 -> {
                // This mutable holder is passed to TempQueryCallback, and its element is read
                // after writeBlocking returns; it stays the empty list set here if nothing
                // replaces it.
                val allTempEntries = Ref.ObjectRef<List<TempModel>>()
                allTempEntries.element = emptyList()
                tempEntries.clear()
                RealmDatabase.db.writeBlocking(TempQueryCallback(allTempEntries, date, 3))
                allTempEntries.element?.forEach { model ->
                    if (model.tempValue > 0) {
                        // Each positive value is rewritten in place on its model, so the hourly
                        // grouping and day summary below see the converted, truncated number. When
                        // the unit setting is 1, 36.5 becomes 36.5 * 1.8 + 32 = 97.7.
                        var temperature = model.tempValue
                        if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                            temperature = temperature * 1.8f + 32
                        }
                        // FLOOR with pattern #.# cuts to one decimal without rounding up, e.g.
                        // 36.58 gives "36.5". Forcing '.' as the separator lets toFloat parse the
                        // text in locales that use a comma.
                        model.tempValue = DecimalFormat("#.#").apply {
                            decimalFormatSymbols = DecimalFormatSymbols.getInstance().apply { decimalSeparator = '.' }
                            roundingMode = RoundingMode.FLOOR
                        }.format(temperature).toFloat()
                    }
                }


                for (hour in 0 until 24) {
                    val tempList = allTempEntries.element.filter {
                        DateUtils.getHourOfDay(Calendar.getInstance().apply { timeInMillis = it.time * 1000 }.time) == hour
                    }
                    val temps = tempList.mapNotNull { it.tempValue.takeIf { it > 0 } }
                    val maxTemp = temps.maxOrNull()
                    val minTemp = temps.minOrNull()
                    val listHourData = tempList.map { ListTemp(hour, it.tempValue, it.tempValue) }
                    tempEntries.add(TempEntry(hour, minTemp ?: 0f, maxTemp ?: 0f, listHourData))
                }

                // The day summary uses the already converted values, and minValue is the mean cut
                // to a whole number, so 36.5 and 37.1 give "36".
                val allTemps = allTempEntries.element.mapNotNull { it.tempValue.takeIf { it > 0 } }
                fragment.maxValue = allTemps.maxOrNull()?.toString() ?: "-"
                fragment.latestValue = allTemps.minOrNull()?.toString() ?: "-"
                fragment.minValue = if (allTemps.isNotEmpty()) allTemps.average().toInt().toString() else "-"
            }

            // blood oxygen
            4 -> {
                // Blood oxygen reuses the integer heartRateEntries list and HeartRateEntry type,
                // reading spO2 in place of heart rate.
                val heartRates = HealthRecordQuery.queryOxygenByDay(sessionKey, date, true)
                heartRateEntries.clear()
                for (hour in 0 until 24) {
                    val bloodOxygens = heartRates.filter {
                        DateUtils.getHourOfDay(Calendar.getInstance().apply { timeInMillis = it.time * 1000 }.time) == hour
                    }
                    val values = bloodOxygens.mapNotNull { it.spO2.takeIf { it > 0 } }
                    val maxHour = values.maxOrNull()
                    val minHour = values.minOrNull()
                    val listHourData = bloodOxygens.map { ListHeartRate(hour, it.spO2, it.spO2) }
                    heartRateEntries.add(HeartRateEntry(hour, minHour ?: 0, maxHour ?: 0, ArrayDeque(listHourData)))
                }

                val allHeartRates = heartRates.mapNotNull { it.spO2.takeIf { it > 0 } }
                fragment.maxValue = allHeartRates.maxOrNull()?.toString() ?: "-"
                fragment.latestValue = allHeartRates.minOrNull()?.toString() ?: "-"
                fragment.minValue = if (allHeartRates.isNotEmpty()) allHeartRates.average().toInt().toString() else "-"
            }

            // blood glucose
            10 -> {
                // This uses the same holder pattern as the temperature case, with the holder and
                // the fragment passed to RealmWriteAction.
                val allTempEntries = Ref.ObjectRef<List<BloodGlucoseModel>>()
                allTempEntries.element = emptyList()
                tempEntries.clear()
                RealmDatabase.db.writeBlocking(RealmWriteAction(11, allTempEntries, fragment))

                for (hour in 0 until 24) {
                    val tempList = allTempEntries.element.filter {
                        DateUtils.getHourOfDay(Calendar.getInstance().apply { timeInMillis = it.time * 1000 }.time) == hour
                    }
                    val temps = tempList.mapNotNull { it.bloodGlucose.takeIf { it > 0 } }

                    // Only the hourly min and max are cut to one decimal with FLOOR, e.g. 5.68
                    // gives 5.6. Swapping ',' for '.' keeps toFloat parsing in comma-decimal
                    // locales, while listHourData keeps the raw values.
                    val tempFormatList = temps.map {
                        DecimalFormat("#.#").apply {
                            roundingMode = RoundingMode.FLOOR
                        }.format(it.toBigDecimal()).replace(",", ".").toFloat()
                    }

                    val maxTemp = tempFormatList.maxOrNull()
                    val minTemp = tempFormatList.minOrNull()
                    val listHourData = tempList.map { ListTemp(hour, it.bloodGlucose, it.bloodGlucose) }
                    tempEntries.add(TempEntry(hour, minTemp ?: 0f, maxTemp ?: 0f, ArrayDeque(listHourData)))
                }

                // The day max and min are raw glucose values. The mean goes through #.# with
                // DecimalFormat's default HALF_EVEN rounding, e.g. 5.0, 6.0 and 6.5 average 5.833
                // and show "5.8".
                val allTemps = allTempEntries.element.mapNotNull { it.bloodGlucose.takeIf { it > 0 } }
                fragment.maxValue = allTemps.maxOrNull()?.toString() ?: "-"
                fragment.latestValue = allTemps.minOrNull()?.toString() ?: "-"
                fragment.minValue = if (allTemps.isNotEmpty()) DecimalFormat("#.#").format(allTemps.average()).replace(",", ".") else "-"
            }

            // HRV
            15 -> {
                // HRV follows the heart rate steps exactly, reading the hrv field.
                val generator = HealthRecordQuery.getHrvsForDay(sessionKey, date, true)
                heartRateEntries.clear()
                for (hour in 0 until 24) {
                    val hrvs = generator.filter {
                        DateUtils.getHourOfDay(Calendar.getInstance().apply { timeInMillis = it.time * 1000 }.time) == hour
                    }
                    val values = hrvs.mapNotNull { it.hrv.takeIf { it > 0 } }
                    val maxHour = values.maxOrNull()
                    val minHour = values.minOrNull()
                    val listHourData = hrvs.map { ListHeartRate(hour, it.hrv, it.hrv) }
                    heartRateEntries.add(HeartRateEntry(hour, minHour ?: 0, maxHour ?: 0, ArrayDeque(listHourData)))
                }

                val allHeartRates = generator.mapNotNull { it.hrv.takeIf { it > 0 } }
                fragment.maxValue = allHeartRates.maxOrNull()?.toString() ?: "-"
                fragment.latestValue = allHeartRates.minOrNull()?.toString() ?: "-"
                fragment.minValue = if (allHeartRates.isNotEmpty()) allHeartRates.average().toInt().toString() else "-"
            }

            // emotion breathing
            18 -> {
                // This uses the same hourly grouping and day summary as heart rate, over emoBreath
                // values.
                val generator: List<EmoBreathModel> = HealthRecordQuery.queryEmoBreathByDate(sessionKey, date, true)
                heartRateEntries.clear()
                for (hour in 0 until 24) {
                    val hrvs = generator.filter {
                        DateUtils.getHourOfDay(Calendar.getInstance().apply { timeInMillis = it.time * 1000 }.time) == hour
                    }
                    val values = hrvs.mapNotNull { it.emoBreath.takeIf { it > 0 } }
                    val maxHour = values.maxOrNull()
                    val minHour = values.minOrNull()
                    val listHourData = hrvs.map { ListHeartRate(hour, it.emoBreath, it.emoBreath) }
                    heartRateEntries.add(HeartRateEntry(hour, minHour ?: 0, maxHour ?: 0, ArrayDeque(listHourData)))
                }

                val allHeartRates = generator.mapNotNull { it.emoBreath.takeIf { it > 0 } }
                fragment.maxValue = allHeartRates.maxOrNull()?.toString() ?: "-"
                fragment.latestValue = allHeartRates.minOrNull()?.toString() ?: "-"
                fragment.minValue = if (allHeartRates.isNotEmpty()) allHeartRates.average().toInt().toString() else "-"
            }
        }

        // The detail container's child views are removed and the value and time labels reset to
        // "--", so nothing from the previous selection stays shown.
        val rlValueDetailsTitle = fragment.mBind.rlValueDetailsTitle2
        rlValueDetailsTitle.removeAllViews()
        var tvValueDetailsValue = fragment.mBind.tvValueDetailsValue
        tvValueDetailsValue.text = "--"
        // The same local is reused for the time label.
        tvValueDetailsValue = fragment.mBind.tvValueDetailsTime
        tvValueDetailsValue.text = "--"

        when (val chartType = fragment.dataType) {
            // Only 4 and 18 set the chart range here, so for 1 and 15 the chart keeps whatever
            // range it already had. Colors are refreshed before the list is handed over.
            1, 15, 18, 4 -> {
                if (chartType == 4) {
                    fragment.mBind.waveChartView.setCharViewValue(100, 100, 25)
                } else if (chartType == 18) {
                    fragment.mBind.waveChartView.setCharViewValue(40, 40, 10)
                }
                fragment.refreshWaveColors()
                fragment.mBind.waveChartView.setList(heartRateEntries, 0)
            }

            3 -> {
                // The range follows the same unit setting used for the conversion above, so the
                // converted values and the axis use the same unit.
                if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                    fragment.mBind.waveChartView.setCharViewValue(104, 104, 18, 32)
                } else {
                    fragment.mBind.waveChartView.setCharViewValue(40, 40, 10)
                }
                fragment.refreshWaveColors()
            fragment.mBind.waveChartView.setFloatList(tempEntries, 0)
            }
            10 -> {
                fragment.mBind.waveChartView.setCharViewValue(20, 20, 5)
                fragment.refreshWaveColors()
                fragment.mBind.waveChartView.setFloatList(tempEntries, 0)
            }
        }
        // A new empty holder is made on each date change and shared with the new ChartListener,
        // which replaces the one set before.
        val currentShowView = Ref.ObjectRef<View>()
        fragment.mBind.waveChartView.setListener(ChartListener(rlValueDetailsTitle, currentShowView, fragment))
        // These copy the summaries computed above. For an unhandled dataType they are the "-" set
        // at the start, and neither entry list nor the chart was changed.
        fragment.mBind.tvLatestValue.text = fragment.latestValue
        fragment.mBind.tvMaxValue.text = fragment.maxValue
        fragment.mBind.tvMinValue.text = fragment.minValue

    }
}
