/*
 * Rebuilds the week heart-rate view of ZenneVikWeekFragment after a new date is picked. It finds
 * the week start for the stored time_format_week setting and queries the readings up to a computed
 * end. It then reduces the readings per day into seven HeartRateEntry values and a count of days
 * in each threshold bucket. Week-wide min, max and average come from all positive readings. The
 * bucket counts become pie slices and percent texts. The PunctateChartView gets the entries, its
 * colors and a new WeekChartNumberListener that shares a popup ref with an emptied title layout.
 */
package app.weekchart

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.dradanor.orunningplus.utils.DateFormatUtils
import app.debug.BleLogHelper
import app.reminder.ViewHelper
import app.util2.PackageUtils

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.databinding.FragmentHeartDetailsWeekBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.heartDetails.week.ZenneVikWeekFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.dateView.DateSelectView

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref

import com.github.mikephil.charting.data.ChartData

class WeekDateChangeListener(val fragment: ZenneVikWeekFragment) : DateSelectView.onDateChageListener {

    override fun OnChage(selectedDate: Date) {

        ChildTaskUtils.logWithDate("时间改变  ", selectedDate)
        fragment.selectedDate = selectedDate
        // All three are set again below. A week without any positive reading ends with them at 0,
        // and the summary texts then show "-".
        fragment.maxValue=0
        fragment.minValue=0
        fragment.avgValue=0

        val address = com.jieli.component.utils.ComponentUtilsAliases.h()
        // The stored time_format_week value, default 1, picks which DateUtils helper gives the
        // week start. Any value other than 0 or 1 uses getWeekStartFormat2. assignDate is a var
        // because the day loop moves it forward.
        var assignDate = when (SharedPrefsUtils.getInt("time_format_week",1)){
            0->{
                DateUtils.getWeekStartFormat0(
                    fragment.selectedDate
                )
            }
            1->{
                DateUtils.getWeekStartFormat1(
                    fragment.selectedDate
                )
            }
            else->{
                DateUtils.getWeekStartFormat2(
                    fragment.selectedDate
                )
            }
        }


        // calendarEnd is built from this calendar through ViewHelper.buildDate. The readings
        // between assignDate and calendarEnd for the address become heartList.
        var calendar = ChildTaskUtils.createCalendar(assignDate, 5, 6, 11, 23)

        var calendarEnd = ViewHelper.buildDate(
            calendar,
            12, 59, 13, 59)
        var heartList = HealthRecordQuery.getHeartRateHistoryInRange(address, assignDate, calendarEnd)
        AppLogger.logDebug("heartList Week: $heartList")
        ViewHelper.logDateRange(
            "输出weekStart=",
            assignDate,
            "  calendar.time",
            calendar.time
        )
        // Stored before the loop advances assignDate, so weekStart keeps the first day.
        // WeekChartNumberListener turns entry ids back into dates from this value.
        fragment.weekStart=assignDate
        // Cleared so that the loop leaves exactly seven entries, one per day, in day order.
        fragment.heartRateEntries.clear()

        //颜色
        val colorslist: ArrayList<Int> = ArrayList()
        var entries: MutableList<PieEntry> = ArrayList<PieEntry>()
        // These count days, not readings. Their sum is the number of days with at least one
        // positive reading, from 0 to 7.
        var heartHigh = 0
        var heartUpper = 0
        var heartMedium = 0
        var heartLower = 0
        var heartLow = 0
        var heartOther = 0
        // Each pass handles the day held in assignDate and then moves it forward one day. So x 0
        // is the week start and x 6 is the last day.
        for (x in 0..6){
            // Every reading of heartList is scanned again for each of the seven days. Readings at
            // 0 or below are mapped to null and dropped.
            var temp = heartList.filter { heartchar ->
                val calendar = Calendar.getInstance()
                // timestamp is scaled by 1000 to the milliseconds Calendar expects. The day
                // match uses the default time zone.
                calendar.timeInMillis = (heartchar.timestamp * 1000)
                // Calendar months start at 0, hence the + 1 when comparing with
                // DateFormatUtils.getMonth.
                calendar[Calendar.YEAR] == DateFormatUtils.getYear(assignDate) && calendar[Calendar.MONTH] + 1 == DateFormatUtils.getMonth(
                    assignDate
                ) && calendar[Calendar.DAY_OF_MONTH] == DateFormatUtils.getDayOfMonth(
                    assignDate
                )
            }.map { heart ->
                if (heart.heartRate > 0) {
                    heart.heartRate
                } else {
                    null
                }
            }.filterNotNull()

            val min: Int? = temp.minOrNull()
            val max: Int? = temp.maxOrNull()
            var listHeartRate = ArrayList<ListHeartRate>()
            if (max != null && min != null) {

                //高顺序
                val sum: Double =temp.average()
                // The day's average is truncated, so 79.9 becomes 79, and that value alone picks
                // the day's bucket.
                val heartInt = sum.toInt()
                BleLogHelper.logIntString(heartInt, "heartIntheartInt=")
                // The thresholds act as ascending bounds. At or above index 4 is high, [3,4) is
                // upper, [2,3) is medium, [1,2) is lower and [0,1) is low. Anything else, such as
                // a value below thresholds[0], is other. With thresholds 50, 60, 70, 80, 90, a day
                // averaging 72 counts as medium.
                if (heartInt >= fragment.thresholds[4].toInt()) {
                    heartHigh++
                } else if (fragment.thresholds[3].toInt()
                        .toInt() <= heartInt && heartInt < fragment.thresholds[4].toInt()
                ) {
                    heartUpper++
                } else if (fragment.thresholds[2].toInt()
                        .toInt() <= heartInt && heartInt < fragment.thresholds[3].toInt()
                ) {
                    heartMedium++
                } else if (fragment.thresholds[1].toInt()
                        .toInt() <= heartInt && heartInt < fragment.thresholds[2].toInt()
                ) {
                    heartLower++
                } else if (fragment.thresholds[0].toInt()
                        .toInt() <= heartInt && heartInt < fragment.thresholds[1].toInt()
                ) {
                    heartLow++
                } else {
                    heartOther++
                }
                // The day's lowest and highest readings go into the entry, and listHeartRate stays
                // empty.
                fragment.heartRateEntries.add(HeartRateEntry(x, min, max, listHeartRate))
            } else {
                // A day without positive readings still gets an entry with 0 and 0. This keeps all
                // seven slots, and WeekChartNumberListener shows "--" for such a day.
                fragment.heartRateEntries.add(HeartRateEntry(x, 0, 0, listHeartRate))
            }

            assignDate = DateUtils.plusOneDay(assignDate)
        }

        // Week-wide figures use every positive reading in the range rather than the daily
        // averages. The average therefore weights each day by how many readings it holds.
        var list = heartList.map { heart ->

            if (heart.heartRate > 0) {
                heart.heartRate
            } else {
                null
            }

        }.filterNotNull()

        val min: Int? = list.minOrNull()
        if (min != null) {
            fragment.minValue=min
        }else{
            fragment.minValue=0
        }

        val max: Int? = list.maxOrNull()
        if (max != null) {
            fragment.maxValue=max
        }else{
            fragment.maxValue=0
        }

        if (list.isEmpty()) {
            fragment.avgValue=0
        }else{
            // toInt truncates, so an average of 71.8 is shown as 71.
            fragment.avgValue= list.average().toInt()
        }


        var sumValue = (heartHigh + heartUpper + heartMedium + heartLower + heartLow + heartOther);
        // When no day falls in any bucket, the pie gets one gray slice of 100 and every percent
        // text shows "-%".
        if (sumValue == 0) {
            entries.clear()
            entries.add(PieEntry(100f))
            colorslist.add(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.gray_heart_color));

            //设置为空
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvOtherPercent.setText( "-" + "%")
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvLowPercent.setText( "-" + "%")
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvLowerPercent.setText( "-" + "%")
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvMediumPercent.setText( "-" + "%")
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvUpperPercent.setText( "-" + "%")
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvHighPercent.setText( "-" + "%")
        } else {
            // Each bucket with days gets a slice of count * 100 / sumValue, truncated, plus its
            // color. An empty bucket adds no slice and shows 0%. Slices are added in the order
            // low, lower, medium, upper, high, other, and each color is added next to its slice.
            var lowPercent: Int
            if (heartLow != 0) {
                lowPercent = heartLow * 100 / sumValue
                entries.add(PieEntry(lowPercent.toFloat()))
                colorslist.add(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.gray_heart_color));
                PackageUtils.setPercentText(lowPercent, "%",
                    ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvLowPercent)
            } else {
                ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvLowPercent.setText( "0" + "%")
                lowPercent = 0
            }

            var lowerPercent: Int
            if (heartLower != 0) {
                lowerPercent = heartLower * 100 / sumValue
                entries.add(PieEntry(lowerPercent.toFloat()))
                colorslist.add(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.scale_nomal));
                PackageUtils.setPercentText(lowerPercent, "%",
                    ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvLowerPercent)
            } else {
                ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvLowerPercent.setText( "0" + "%")
                lowerPercent = 0
            }

            var mediumPercent: Int
            if (heartMedium != 0) {
                mediumPercent = heartMedium * 100 / sumValue
                entries.add(PieEntry(mediumPercent.toFloat()))
                colorslist.add(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.dial_design_gree));
                PackageUtils.setPercentText(mediumPercent, "%",
                    ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvMediumPercent)
            } else {
                ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvMediumPercent.setText( "0" + "%")
                mediumPercent = 0
            }

            var upperPercent: Int
            if (heartUpper != 0) {
                upperPercent = heartUpper * 100 / sumValue
                entries.add(PieEntry(upperPercent.toFloat()))
                colorslist.add(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.scale_medium));
                PackageUtils.setPercentText(upperPercent, "%",
                    ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvUpperPercent)
            } else {
                ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvUpperPercent.setText( "0" + "%")
                upperPercent = 0
            }

            var highPercent: Int
            if (heartHigh != 0) {
                highPercent = heartHigh * 100 / sumValue
                entries.add(PieEntry(highPercent.toFloat()))
                colorslist.add(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.scale_high));
                PackageUtils.setPercentText(highPercent, "%",
                    ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvHighPercent)
            } else {
                ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvHighPercent.setText( "0" + "%")
                highPercent = 0
            }

            // 其余部分补足到 100%
            if (heartOther != 0) {
                // Other takes whatever the five truncated percents leave of 100, so their rounding
                // loss lands here. Example: 3 low, 2 medium and 2 other days out of 7 give low 42,
                // medium 28 and other 100 - 70 = 30.
                val otherPercent = 100 - (highPercent + upperPercent + mediumPercent + lowerPercent + lowPercent)
                entries.add(PieEntry(otherPercent.toFloat()))
                colorslist.add(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.colorLgray));
                PackageUtils.setPercentText(otherPercent, "%",
                    ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvOtherPercent)
            } else {
                colorslist.add(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.colorLgray));
                ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvOtherPercent.setText( "0" + "%")
            }
        }

        val pieChart: PieChart = ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).pieChart
        // 设置颜色
        val colors = colorslist

        val dataSet = com.github.mikephil.charting.data.PieDataSet(entries, "Label")
        dataSet.setColors(colors)


        // 设置数据
        val data: PieData = com.github.mikephil.charting.data.PieData(dataSet)
        val description = com.github.mikephil.charting.components.Description()
        description.isEnabled = false
        pieChart.setDescription(description)
        // The hole takes 70 percent of the radius, has a transparent fill and has no transparent
        // circle around it, so the pie draws as a ring starting at -15 degrees.
        pieChart.setTransparentCircleRadius(0f)

        pieChart.setRotationAngle(-15f)
        pieChart.setHoleRadius(70F)
        pieChart.setHoleColor(Color.TRANSPARENT)

        dataSet.setValueLinePart1OffsetPercentage(80f)


        dataSet.setValueLineColor(Color.TRANSPARENT)

        // Values are drawn outside the slices, with transparent value lines and gaps of 3 between
        // slices. PercentFormatter formats them below, in white at size 11.
        dataSet.setYValuePosition(com.github.mikephil.charting.data.PieDataSet.ValuePosition.OUTSIDE_SLICE)

        dataSet.setSliceSpace(3f)

        //去掉下方标记
        val legend = pieChart.getLegend()
        legend.isEnabled = false
        // animateY reveals the chart over 1400 ms. Rotation, tap highlight, entry labels and
        // center text are all turned off.
        pieChart.animateY(1400)
        // 禁用旋转
        pieChart.setRotationEnabled(false)
        // 禁用点击高亮
        pieChart.setHighlightPerTapEnabled(false)
        // 不显示数据的标签
        pieChart.setDrawEntryLabels(false)
        // 不显示饼中央文字
        pieChart.setDrawCenterText(false)




        // The data is refreshed and given to the chart. postInvalidate then requests a redraw.
        data.notifyDataChanged()
        data.setValueFormatter(com.github.mikephil.charting.formatter.PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(android.graphics.Color.WHITE)

        pieChart.setData(data)

        pieChart.postInvalidate()

        // An empty getglobalTextColor1 keeps the red line color. Otherwise the string goes through
        // Color.parseColor for the bottom-right, selected-left and line colors. A string that
        // parseColor can't read throws IllegalArgumentException.
        if(fragment.getglobalTextColor1() ==""){
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).punctateChartView.setLineColor(
                fragment.getResources().getColor(ColorRes.red_heart_color))
        }else{

            val textColor1Int = fragment . getglobalTextColor1 ()


            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).punctateChartView.setRightColorBottom(
                (if (textColor1Int != "" && !TextUtils.isEmpty(textColor1Int)){
                    Color.parseColor(textColor1Int)
                } else{
                    Color.WHITE
                })
            )

            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).punctateChartView.setSelectLeftColor(
                (if (textColor1Int != "" && !TextUtils.isEmpty(textColor1Int)){
                    Color.parseColor(textColor1Int)
                } else{
                    Color.WHITE
                })
            )

            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).punctateChartView.setLineColor(
                (if (textColor1Int != "" && !TextUtils.isEmpty(textColor1Int)){
                    Color.parseColor(textColor1Int)
                } else{
                    Color.WHITE
                })
            )

        }

        ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).punctateChartView.setSelectRightColor(
            fragment.getResources().getColor(ColorRes.red_heart_color))

        // The fresh ref and the emptied titleLayout drop the popup of the previous week, and the
        // selected texts return to "--". The ref is then shared with the new
        // WeekChartNumberListener so that each pick can remove the last popup.
        var viewRef = Ref.ObjectRef<View?>()
        var titleLayout = ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).rlHrDetailsTitle2
        titleLayout.removeAllViews()

        ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvSelectedHeart.setText("--")
        ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvSelectedDate.setText("--")


        ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).punctateChartView.setList(
            fragment.heartRateEntries,
            fragment.chartType
        )
        ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).punctateChartView.setListener(
            WeekChartNumberListener(titleLayout,viewRef,fragment)
        )
        ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).punctateChartView.setDate(selectedDate)

        // maxValue stays 0 only when the whole range has no positive reading. In that case all
        // three summary texts show "-".
        if (fragment.maxValue==0){
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvMaxHeart.setText("-")
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvMinHeart.setText("-")
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvAvgHeart.setText("-")

        }else{
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvMaxHeart.setText(fragment.maxValue.toString())
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvMinHeart.setText(fragment.minValue.toString())
            ((fragment.getMBind()) as FragmentHeartDetailsWeekBinding).tvAvgHeart.setText(fragment.avgValue.toString())
        }

    }
}
