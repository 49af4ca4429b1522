/*
 * Loads stored reminders and the day's blood pressure, temperature and blood oxygen records, and
 * pushes them into whichever screen is attached as view. Each loader queries the database first,
 * then works out summary values such as highest, lowest and average, and only touches the screen
 * when view is non-null, casting it to the screen type that loader serves. Reminder changes are
 * written in a blocking write, then sent to the watch, and the list is reloaded. Temperatures
 * follow the stored unit preference through convertTemp for text and an inline
 * Celsius-to-Fahrenheit step for chart points. The companion also starts activities, optionally
 * only while a device is connected.
 */
package app.health.presenter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.just.agentweb.R
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.RemindTextModel
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.details.bpDeatails.BPDetailsActivity
import com.dradanor.orunningplus.function.details.sportDetails.AxisValueFormatter
import com.dradanor.orunningplus.function.details.tempDeatails.TempDetailsActivity
import com.dradanor.orunningplus.function.main.limitRemind.LimitRemindFragment
import com.dradanor.orunningplus.function.main.remind.RemindFragment
import com.dradanor.orunningplus.function.main.textRemind.TextRemindFragment
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthRecordChecker
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogHelper
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.osportplus.function.bloodoxygen.BloodOxygenActivity

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Date

import app.database.RealmDatabase
import app.util2.PackageUtils
import app.reminder.ViewHelper
import events.BleConnectChange
import mvp.LocationTarget
import mvp.Presenter

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * mode picks the reminder branch in loadReminders: 1 for RemindFragment, 4 for
 * LimitRemindFragment, any other value for TextRemindFragment; the attached view must be that
 * fragment or the cast throws. The health loaders ignore mode and cast view to their own activity
 * type.
 */
class HealthDetailPresenter(val mode: Int) : Presenter {
    /**
     * Set by the owning screen; every loader checks it for null, so after detachView the queries
     * still run but nothing is shown.
     */
    var view: LocationTarget? = null
    fun loadReminders() {
        when (mode) {
            1 -> {
                // The array fills $0 and $1 in order, so this list holds the reminders for the
                // ComponentUtilsAliases.h() address whose remind flag is 0.
                val list: MutableList<RemindModel> =
                    com.veepoo.protocol.OneLineHelpers.j(arrayOf<Any?>(com.jieli.component.utils.ComponentUtilsAliases.h(), 0), 2,
                        RealmDatabase.db,
                        RemindModel::class, "bleMac == $0 AND remind == $1")
                LogHelper.log("address " + com.jieli.component.utils.ComponentUtilsAliases.h() + "   queryRemind  " + list.size)
                if (view != null) {
                    val reminders = list.toMutableList().toMutableList()
                    (view as RemindFragment).reminderList = ArrayList(reminders)
                    // Exactly one state is visible: the empty placeholder, or the list together
                    // with its footer.
                    if (reminders.isEmpty()) {
                        (view as RemindFragment).mBind.emptyView.root.setVisibility(
                                View.VISIBLE)
                        (view as RemindFragment).mBind.listView.setVisibility(
                                View.GONE)
                        (view as RemindFragment).mBind.footerView.setVisibility(
                                View.GONE)
                    } else {
                        (view as RemindFragment).mBind.emptyView.root.setVisibility(
                                View.GONE)
                        (view as RemindFragment).mBind.listView.setVisibility(
                                View.VISIBLE)
                        (view as RemindFragment).mBind.footerView.setVisibility(
                                View.VISIBLE)
                    }
                    // The list is stored on the fragment before this check, so it is in place even
                    // when the adapter has not been created yet.
                    if ((view as RemindFragment).remindAdapter != null) {
                        (view as RemindFragment).remindAdapter.setNewData((view as RemindFragment).reminderList)
                    }
                }
            }

            // Same query as mode 1, shown in LimitRemindFragment, whose emptyView is used directly
            // rather than through root.
            4 -> {
                val list: MutableList<RemindModel> =
                    com.veepoo.protocol.OneLineHelpers.j(arrayOf<Any?>(com.jieli.component.utils.ComponentUtilsAliases.h(), 0), 2,
                        RealmDatabase.db,
                        RemindModel::class, "bleMac == $0 AND remind == $1")
                LogHelper.log("address " + com.jieli.component.utils.ComponentUtilsAliases.h() + "   queryRemind  " + list.size)
                if (view != null) {
                    val reminders = list.toMutableList().toMutableList()
                    (view as LimitRemindFragment).remindList = ArrayList(reminders)
                    if (reminders.isEmpty()) {
                        (view as LimitRemindFragment).mBind.emptyView.setVisibility(
                                View.VISIBLE)
                        (view as LimitRemindFragment).mBind.listView.setVisibility(
                                View.GONE)
                        (view as LimitRemindFragment).mBind.footerView.setVisibility(
                                View.GONE)
                    } else {
                        (view as LimitRemindFragment).mBind.emptyView.setVisibility(
                                View.GONE)
                        (view as LimitRemindFragment).mBind.listView.setVisibility(
                                View.VISIBLE)
                        (view as LimitRemindFragment).mBind.footerView.setVisibility(
                                View.VISIBLE)
                    }
                    if ((view as LimitRemindFragment).remindAdapter != null) {
                        (view as LimitRemindFragment).remindAdapter.setNewData((view as LimitRemindFragment).remindList)
                    }
                }
            }

            else -> {
                // Text reminders are filtered only by bleMac, with one argument and no remind
                // flag.
                val list: MutableList<RemindTextModel> =
                    com.veepoo.protocol.OneLineHelpers.j(arrayOf<Any?>(com.jieli.component.utils.ComponentUtilsAliases.h()), 1,
                        RealmDatabase.db,
                        RemindTextModel::class, "bleMac == $0")
                LogHelper.log("address " + com.jieli.component.utils.ComponentUtilsAliases.h() + "   queryRemind  " + list.size)
                if (view != null) {
                    (view as TextRemindFragment).reminders = ArrayList(list)
                    if (list.isEmpty()) {
                        (view as TextRemindFragment).mBind.emptyView.root.setVisibility(
                                View.VISIBLE)
                        (view as TextRemindFragment).mBind.listView.setVisibility(
                                View.GONE)
                        (view as TextRemindFragment).mBind.footerView.setVisibility(
                                View.GONE)
                    } else {
                        (view as TextRemindFragment).mBind.emptyView.root.setVisibility(
                                View.GONE)
                        (view as TextRemindFragment).mBind.listView.setVisibility(
                                View.VISIBLE)
                        (view as TextRemindFragment).mBind.footerView.setVisibility(
                                View.VISIBLE)
                    }
                    if ((view as TextRemindFragment).remindAdapter != null) {
                        (view as TextRemindFragment).remindAdapter.setNewData((view as TextRemindFragment).reminders)
                    }
                }
            }
        }
    }

    /** How many text reminders the watch takes (it reports the number when it connects; 10 until then). */
    val maxRemindCount: Int get() = SharedPrefsUtils.getInt("text_remind_supported_number", 10)

    /** Stores a text reminder's new on/off state and sends the text reminders to the watch again. */
    fun switchRemind(model: RemindTextModel, isOpen: Boolean) {
        // findLatest gives the object live inside this write and null if it is gone, so a deleted
        // reminder is skipped without error. The caller's object is then updated too, so its copy
        // matches the stored state.
        RealmDatabase.db.writeBlocking { findLatest(model)?.enabled = isOpen }
        model.enabled = isOpen
        // writeBlocking has returned by now, so the update sent to the watch includes the new
        // state.
        com.dradanor.orunningplus.manager.BleManagerProvider.getInstance().pushRemindTextUpdate()
    }

    /** Deletes a text reminder, sends the rest to the watch and shows the list again. */
    fun deleteRemind(model: RemindTextModel) {
        RealmDatabase.db.writeBlocking(remind.RemindInsertTask(model, 1))
        com.dradanor.orunningplus.manager.BleManagerProvider.getInstance().pushRemindTextUpdate()
        // Reloading fills the TextRemindFragment list only when mode is neither 1 nor 4.
        loadReminders()
    }

    /**
     * Drops the screen reference; later loads run their queries but skip all UI work.
     */
    override fun detachView() {
        view = null
    }

    /**
     * Shows the highest and lowest reading for the connected device's mac on the given day and
     * replaces the activity's list with all of that day's records.
     */
    fun loadBloodPressure(date: Date) {
        val records: List<BPModel> =
            HealthRecordChecker.queryDistinctBloodPressureByDay(
                    AccountManager.getInstance().getDeviceInfo().mac, date)
        // The maximum is picked by systolic value and the minimum by diastolic value, so they can
        // be different records; both Optionals are present exactly when records is non-empty.
        val maxBP = records.stream().max(Comparator.comparing { obj: BPModel -> obj.sbp })
        val minBP = records.stream().min(Comparator.comparing { obj: BPModel -> obj.dbp })
        if (maxBP.isPresent && minBP.isPresent) {
            val max = maxBP.get()
            val min = minBP.get()
            if (view != null) {
                // A record with sbp 128 and dbp 82 is shown as "128/82".
                val maxVal = max.sbp.toString() + "/" + max.dbp
                var maxTime = ""
                // time is in seconds, so it is multiplied by 1000 for Date; the result is a
                // 24-hour "HH:mm" time.
                maxTime = DateUtils.formatDate("HH:mm", Date(max.time * 1000))
                val minVal = min.sbp.toString() + "/" + min.dbp
                var minTime = ""
                minTime = DateUtils.formatDate("HH:mm", Date(min.time * 1000))
                (view as BPDetailsActivity).showBloodPressure(
                        maxVal,
                        maxTime,
                        minVal,
                        minTime)
            }
        } else {
            // With no records, dash placeholders are shown in place of values and times.
            if (view != null) {
                (view as BPDetailsActivity).showBloodPressure(
                        "--/--", "-- : --", "--/--", "-- : --")
            }
        }
        // dataList is cleared and refilled in place, so the adapter keeps the same list object
        // across reloads.
        if (view != null) {
            (view as BPDetailsActivity).dataList.clear()
            (view as BPDetailsActivity).dataList.addAll(records)
            (view as BPDetailsActivity).adapter?.setNewData((view as BPDetailsActivity).dataList)
        }
    }

    /**
     * Fills the temperature summary, list and line chart for one day, converting to Fahrenheit
     * when the unit preference is 1.
     */
    fun loadTemperature(date: Date) {
        val list: MutableList<TempModel> = HealthRecordChecker.queryTempsByDay(date, true)
        // Both are null only when the list is empty, which selects the placeholder branch below.
        val max = list.maxByOrNull { it.temperature }
        val mim = list.minByOrNull { it.temperature }
        var avg = 0.0
        for (entity in list) {
            avg += entity.temperature.toDouble()
        }
        // For an empty list this is 0.0 / 0, giving NaN, but that average is only shown in the
        // non-empty branch.
        avg /= list.size
        var unit = OSportApplication.getContextHolder().getString(com.dradanor.orunningplus.R.string.temp_unit)
        // Stored value 1 switches the unit label to Fahrenheit; any other value keeps the default
        // unit string.
        if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
            unit = OSportApplication.getContextHolder().getString(com.dradanor.orunningplus.R.string.temp_fahrenheit_unit)
        }
        if (max != null && mim != null) {
            convertTemp(max.temperature)
            if (view != null) {
                (view as TempDetailsActivity).showTempSummary(
                        convertTemp(max.temperature).toString() + " " + unit,
                        DateUtils.formatDate("HH:mm", Date(max.time * 1000)),
                        convertTemp(mim.temperature).toString() + " " + unit,
                        DateUtils.formatDate("HH:mm", Date(mim.time * 1000)),
                        convertTemp(avg.toFloat()).toString() + "  " + unit)
            }
        } else {
            // Placeholders keep the unit label so the layout looks the same with and without data.
            if (view != null) {
                (view as TempDetailsActivity).showTempSummary(
                        "00.0 $unit",
                        "-- : --",
                        "00.0 $unit",
                        "-- : --",
                        "00.0 $unit")
            }
        }
        if (view != null) {
            com.jieli.component.utils.ComponentUtilsAliases.y("showtempdate ", list)
            (view as TempDetailsActivity).adapter?.setNewData(list)
            // pendingList belongs to the activity and is cleared before filling, so repeated loads
            // never stack points.
            val entries: MutableList<Entry> = (view as TempDetailsActivity).pendingList
            entries.clear()
            if (list.isNotEmpty()) {
                for (model in list) {
                    // x value: minutes since midnight divided by 10
                    val i = 60 * DateUtils.getHour(Date(model.time * 1000)) +
                        DateUtils.getMinute(
                                Date(model.time * 1000))
                    // The x value is minutes since midnight divided by 10. A reading at 14:35
                    // gives 875 minutes and x 87.5. y stays in Celsius here and is converted later
                    // if needed.
                    val entry = Entry(i / 10f, model.temperature)
                    entries.add(entry)
                }
            }
            val yAxis = ViewHelper.configureLeftAxis((view as TempDetailsActivity)
                .mBind.lineChart, "getAxisLeft(...)", 10, false)
            yAxis.setDrawAxisLine(false)
            yAxis.enableGridDashedLine(5.0f, 5.0f, 0f)
            if ((view as TempDetailsActivity).themeColor?.globalTextColor != null) {
                val color = (view as TempDetailsActivity).themeColor?.globalTextColor
                // An empty theme color falls back to the white color resource; otherwise the
                // string is parsed with Color.parseColor.
                yAxis.textColor = if (color == "" || TextUtils.isEmpty(color))
                    (view as TempDetailsActivity).getColor(R.color.white) else
                    Color.parseColor(color)
                yAxis.gridColor = if (color == "" || TextUtils.isEmpty(color))
                    (view as TempDetailsActivity).getColor(R.color.white) else
                    Color.parseColor(color)
                yAxis.axisLineColor = if (color == "" || TextUtils.isEmpty(color))
                    (view as TempDetailsActivity).getColor(R.color.white) else
                    Color.parseColor(color)
            }
            // Points are converted after they are built, using the same 1.8 × C + 32 rule as
            // convertTemp but without rounding. The Fahrenheit bounds match the Celsius ones: 35.5
            // → 95.9 and 40 → 104.
            if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                for (i in entries.indices) {
                    val entry1 = entries[i]
                    val y = entry1.y
                    entry1.y = y * 1.8f + 32
                }
                yAxis.setAxisMinimum(95.9f)
                yAxis.setAxisMaximum(104f)
            } else {
                yAxis.setAxisMinimum(35.5f)
                yAxis.setAxisMaximum(40f)
            }
            val chartSeries = LineDataSet(entries)
            chartSeries.setColor(ColorUtils.parseColorOrDefault("#ff5500"))
            chartSeries.setCircleColor(ColorUtils.parseColorOrDefault("#ff5500"))
            chartSeries.setLineWidth(1f)
            chartSeries.setDrawCircles(true)
            chartSeries.setDrawCircleHole(true)
            // Cubic Bezier mode smooths the line between readings.
            chartSeries.mode = LineDataSet.Mode.CUBIC_BEZIER
            val xAxis = (view as TempDetailsActivity).mBind.lineChart.getXAxis()
            xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
            (view as TempDetailsActivity).mBind.lineChart.getAxisRight().isEnabled = false
            (view as TempDetailsActivity).mBind.lineChart.getLegend().isEnabled = false
            xAxis.setDrawAxisLine(true)
            xAxis.setDrawGridLines(false)
            // Starting just below 0 leaves room for a point at 00:00 so it is not clipped at the
            // edge.
            xAxis.setAxisMinimum(-0.5f)
            if ((view as TempDetailsActivity).themeColor?.globalTextColor != null) {
                xAxis.textColor = ColorUtils.parseColorOrDefault((view as TempDetailsActivity).themeColor?.globalTextColor)
                xAxis.axisLineColor = ColorUtils.parseColorOrDefault((view as TempDetailsActivity).themeColor?.globalTextColor)
            }
            (view as TempDetailsActivity).mBind.lineChart.getDescription().isEnabled = false
            val data = LineData(chartSeries)
            data.notifyDataChanged()
            (view as TempDetailsActivity).mBind.lineChart.setData(data)
            (view as TempDetailsActivity).mBind.lineChart.invalidate()
            (view as TempDetailsActivity).mBind.lineChart.animateX(500)
            // 144 is 24 hours of ten-minute steps, just above the largest x a record can get
            // (23:59 gives 143.9).
            xAxis.setAxisMaximum(144f)
            xAxis.setLabelCount(5)
            xAxis.valueFormatter = AxisValueFormatter(12)
        }
    }

    /**
     * Shows the day's highest and lowest oxygen value and draws one downward bar per reading,
     * colored by level.
     */
    fun loadBloodOxygen(date: Date) {
        val records: List<BOModel> =
            HealthRecordChecker.queryOxygenByDay(
                    AccountManager.getInstance().getDeviceInfo().mac, date, true)
        val maxBOOptional = records.stream().max(Comparator.comparing { obj: BOModel -> obj.bloodOxygen })
        val minBOOptional = records.stream().min(Comparator.comparing { obj: BOModel -> obj.bloodOxygen })
        if (maxBOOptional.isPresent && minBOOptional.isPresent) {
            val max = maxBOOptional.get()
            val min = minBOOptional.get()
            if (view != null) {
                (view as BloodOxygenActivity).showOxygenValues(max.bloodOxygen, min.bloodOxygen)
            }
        } else {
            // With no records, 0 is shown for both maximum and minimum.
            if (view != null) {
                (view as BloodOxygenActivity).showOxygenValues(0, 0)
            }
        }
        if (view != null) {
            val entries: MutableList<BarEntry> = ArrayList()
            val colors: MutableList<Int> = ArrayList()
            for (model in records) {
                LogHelper.log("Bo  $model")
                // minutes since midnight
                val findIndex = DateUtils.getHour(Date(model.time * 1000)) * 60f + DateUtils.getMinute(Date(model.time * 1000))
                val others = (100 - model.bloodOxygen).toFloat()
                // A reading at exactly 00:00 gives 0 and is left out of the chart, though it still
                // counts for the max and min above.
                if (findIndex > 0) {
                    // bars point downwards by the missing percentage
                    val entry = BarEntry(findIndex / 10, -others)
                    entries.add(entry)
                    // colors is filled in step with entries, one color per bar: 90 and above uses
                    // the green resource, lower values the yellow one.
                    if (model.bloodOxygen >= 90) {
                        colors.add((view as BloodOxygenActivity).getColor(com.dradanor.orunningplus.R.color.distance_deep_green))
                    } else {
                        colors.add((view as BloodOxygenActivity).getColor(com.dradanor.orunningplus.R.color.colorLyellow))
                    }
                }
            }
            val barChart: BarChart? = (view as BloodOxygenActivity).mBind.barChart
            if (barChart != null) {
                // When chart data already exists, the set at index 0 is reused and only its
                // entries and colors are replaced.
                if (barChart.getData() != null && barChart.getData().dataSetCount > 0) {
                    // Reusing the existing set keeps the chart's current data object; only its
                    // values and colors change, and both notify calls make the chart recompute.
                    val set = (barChart.getData().getDataSetByIndex(0) as BarDataSet)
                    set.setValues(entries)
                    set.setColors(colors)
                    barChart.getData().notifyDataChanged()
                    barChart.notifyDataSetChanged()
                } else {
                    val set = BarDataSet(entries)
                    set.setColors(colors)
                    val dataSets: MutableList<IBarDataSet> = ArrayList()
                    dataSets.add(set)
                    val data = PackageUtils.createBarData(dataSets)
                    // A bar width of 0.5 x units equals 5 minutes, half of one ten-minute step.
                    data.barWidth = 0.5f
                    barChart.setData(data)
                }
                // Highlighting is turned off on every set after either branch, so tapping a bar
                // never marks it.
                for (set in barChart.getData().dataSets) {
                    (set as IBarDataSet).isHighlightEnabled = false
                }
                barChart.setFitBars(true)
                barChart.invalidate()
            }
        }
    }

    companion object {
        /**
         * Converts to Fahrenheit when the unit preference is 1, then keeps one decimal, rounding
         * down. 36.87 °C gives 36.8; in Fahrenheit 36.87 × 1.8 + 32 = 98.366 gives 98.3.
         */
        fun convertTemp(unitTemp: Float): Float {
            val value: Float
            value = if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                unitTemp * 1.8f + 32
            } else {
                unitTemp
            }
            val decimalFormat = DecimalFormat("#.#")
            val decimalPoint = DecimalFormatSymbols.getInstance()
            // The decimal separator is forced to '.', so toFloat can parse the result whatever the
            // device locale is.
            decimalPoint.decimalSeparator = '.'
            decimalFormat.decimalFormatSymbols = decimalPoint
            // FLOOR rounds toward negative infinity, so a value is never shown higher than
            // measured.
            decimalFormat.roundingMode = RoundingMode.FLOOR
            return decimalFormat.format(value).toFloat()
        }

        /**
         * With isCheckBle set, the activity starts only while a device is connected. Otherwise a
         * BleConnectChange with action "BLUETOOTH_NOT_CONNECT" is passed to EventBus.post, and
         * nothing is launched.
         */
        fun launch(context: Context, cls: Class<*>?, isCheckBle: Boolean) {
            if (isCheckBle) {
                if (BleDeviceManager.getInstance().isConnected()) {
                    context.startActivity(Intent(context, cls))
                } else {
                    val event = BleConnectChange()
                    event.action = "BLUETOOTH_NOT_CONNECT"
                    app.callbacks.EventBus.getDefault().post(event)
                }
            } else {
                // Without the check, the activity starts whatever the connection state is.
                context.startActivity(Intent(context, cls))
            }
        }
    }
}
