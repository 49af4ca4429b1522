/*
 * Fills the pace panel of the triathlon details screen: the average and fastest labels, a line
 * chart drawn from activity.paceEntries, and one bar row per distance segment. Segments come from
 * the step records when there are any, or else from consecutive GPS points when there are more
 * than two. activity.avgPaceText is shared state: it is written several times, shown as the
 * average, then reused for the fastest label. The minPace and maxPace values found while building
 * segments then size every bar and can replace the fastest label at the end.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.reminder.ViewHelper
import constants.PermissionConstants
import formatters.AxisValueFormatter
import app.helpers.SharedHelpers
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportStepModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.TriathlonInfo
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.progress.ProgressBar
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.LineData

internal suspend fun paceChartCoroutine(
    activity: SportLimitTriathlonDetailsActivity,
    triathlonInfo: TriathlonInfo,
    sportBean: SportModel,
    gpsList: List<GpsModel?>,
    sportStepList: List<SportStepModel?>
) {
    // The average pace is computed first, and the pace-model branch keeps it as is. The other two
    // branches overwrite it.
    activity.avgPaceText = DateUtils.formatAvgPace(activity.distanceKm,
        triathlonInfo.getSportTime())
    if (triathlonInfo.getModel() in PermissionConstants.paceModels) {
        ChildTaskUtils.setConcatText(activity.avgPaceText, "/",
            activity.mBind.tvPace)
        activity.mBind.tvPaceUnit.setText(DateUtils.getPaceUnit())
    } else if (triathlonInfo.getModel() == 4 || triathlonInfo.getModel() == 6) {
        activity.avgPaceText = DateUtils.formatAvgSpeed(triathlonInfo.getSportTime(),
            activity.distanceKm)
    } else {
        activity.avgPaceText = DateUtils.formatAvgPace(activity.distanceKm,
            triathlonInfo.getSportTime())
    }
    // Shows whichever average text the branch above left in avgPaceText.
    activity.mBind.layoutPaceChart.tvAvgPace.setText(activity.avgPaceText.toString())

    // When bestPace is null, avgPaceText still holds the average, so the fastest label below shows
    // the average value.
    val speed: Int? = sportBean.bestPace
    if (speed != null) {
        val paceSpeed: Float = speed.toFloat()
        if (triathlonInfo.getModel() == 4 || triathlonInfo.getModel() == 6) {
            // For speed models the best value is turned into a per-hour figure: 300 gives 3600 /
            // 300 = 12, shown as "12.00". In non-metric units it is multiplied by the km-to-mile
            // factor, giving about 7.46.
            val pace: Float = 3600 / paceSpeed
            activity.avgPaceText = (if (DateUtils.isMetric()
            ) CommonUtils.formatNumber(
                pace,
                "00.00"
            ) else CommonUtils.formatNumber(
                pace * 0.6213712f, "00.00"
            ))
        } else {
            activity.avgPaceText = DateUtils.formatPace(paceSpeed)
        }
    }

    val f = activity.mBind.layoutPaceChart.tvFastestPace
    // The fastest label is set here from avgPaceText. It may be replaced near the end of the
    // function by the smallest segment pace.
    com.veepoo.protocol.OneLineHelpers.u(
        activity.getString(R.string.sport_chart_pace_fast),
        " ",
        activity.avgPaceText,
        f
    )

    if (activity.paceEntries.isNotEmpty()) {
        val format = ("输出paceEntries=")
        com.jieli.component.utils.ComponentUtilsAliases.x(format, activity.paceEntries)
        val entries = activity.paceEntries
        if (entries != null && !entries.isEmpty()) {
            activity.mBind.layoutPaceChart.llPaceChart.setVisibility(View.VISIBLE)
            val lineColor: Int =
                activity.getColor(R.color.yellow_heart_color)
            val line = ChildTaskUtils.createChartData(
                entries, lineColor, lineColor, 1f
            )
            // Draws a smooth filled curve with no point markers, with the fill in the same color
            // as the line.
            line.setDrawCircles(false)
            line.setDrawFilled(true)
            line.setFillColor(lineColor)
            line.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER


            //x轴
            val x = activity.mBind.layoutPaceChart.lineChart.getXAxis()
            x.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
            //y轴
            val yAxisRight = activity.mBind.layoutPaceChart.lineChart.getAxisRight()
            yAxisRight.isEnabled = false


            //底部说明
            val legend = activity.mBind.layoutPaceChart.lineChart.getLegend()
            legend.isEnabled = false

            x.setDrawAxisLine(true)
            x.setDrawGridLines(false)
            // Setting the minimum at -0.5 leaves half a unit of space before the first entry, so
            // the curve does not touch the left edge.
            x.setAxisMinimum(-0.5f)
            x.setAxisMinimum(-0.5f)
            // Forces exactly six evenly spaced labels on the x axis.
            x.setLabelCount(6, true)

            // A blank theme color falls back to white. Any other value goes through
            // Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
            if (activity.themeColor?.globalTextColor != null) {
                x.textColor = if ("" == activity.themeColor?.globalTextColor || TextUtils.isEmpty(
                        activity.themeColor?.globalTextColor
                    )
                ) Color.WHITE else Color.parseColor(activity.themeColor?.globalTextColor)
                x.axisLineColor =
                    if ("" == activity.themeColor?.globalTextColor || TextUtils.isEmpty(activity.themeColor?.globalTextColor)) Color.WHITE else Color.parseColor(activity.themeColor?.globalTextColor)
            }

            x.valueFormatter = (AxisValueFormatter(16))

            //图表说明
            val description = activity.mBind.layoutPaceChart.lineChart.getDescription()
            description.isEnabled = false


            val leftAxis: YAxis =
                ViewHelper.configureLeftAxis(activity.mBind.layoutPaceChart.lineChart, "getAxisLeft(...)", 6, false)

            // The y range runs from the smallest to the largest entry y, for example 300..420 for
            // entries 300, 420 and 360. get() cannot fail here because entries was checked as
            // non-empty.
            leftAxis.setAxisMinimum((entries.stream().min { o1, o2 ->
                java.lang.Float.compare(
                    o1.y, o2.y
                )
            }).get().y)
            leftAxis.setAxisMaximum((entries.stream().max { o1, o2 ->
                java.lang.Float.compare(
                    o1.y, o2.y
                )
            }).get().y)
            if (activity.themeColor?.globalTextColor != null) {
                leftAxis.textColor = if ("" == activity.themeColor?.globalTextColor || TextUtils.isEmpty(
                        activity.themeColor?.globalTextColor
                    )
                ) Color.WHITE else Color.parseColor(activity.themeColor?.globalTextColor)
                leftAxis.gridColor =
                    if ("" == activity.themeColor?.globalTextColor || TextUtils.isEmpty(activity.themeColor?.globalTextColor)) Color.WHITE else Color.parseColor(activity.themeColor?.globalTextColor)
                leftAxis.axisLineColor =
                    if ("" == activity.themeColor?.globalTextColor || TextUtils.isEmpty(activity.themeColor?.globalTextColor)) Color.WHITE else Color.parseColor(activity.themeColor?.globalTextColor)
            }
            leftAxis.setDrawAxisLine(false)
            leftAxis.enableGridDashedLine(5f, 5f, 0f)
            leftAxis.valueFormatter = LimitAxisValueFormatter(activity, 1)
            line.fillFormatter = FillFormatters(leftAxis, 4)

            // notifyDataChanged recomputes the data bounds before the chart is given the data.
            // invalidate redraws it, and the x animation runs for 1000 ms.
            val data: LineData = LineData(line)
            data.notifyDataChanged()
            activity.mBind.layoutPaceChart.lineChart.setData(data)
            activity.mBind.layoutPaceChart.lineChart.invalidate()
            activity.mBind.layoutPaceChart.lineChart.animateX(1000)
        }
    }

    // Each map in paceLines holds one segment, read back below as Int values under "pace", "time"
    // and "maxPace".
    val paceLines = ArrayList<HashMap<String, Any>>()
    var totalTime = 0

    var maxPace = 0
    var minPace = 0

    var totalDistanceSum = 0f
    var totalSumTime = 0
    // Step records take priority. GPS points are used only when there are no steps and more than
    // two points.
    if (!sportStepList.isEmpty()) {
        val cout = sportStepList.size
        for (i in 0..<cout) {
            totalDistanceSum +=
                sportStepList[i]!!.distance.toFloat()
            // stepTime is the cumulative time up to and including this step. Because totalTime is
            // never reset in this branch, a segment's "time" is the elapsed time at its end.
            val stepTime = totalTime + sportStepList[i]!!.consumeTime
            totalTime += sportStepList[i]!!.consumeTime
            totalSumTime += sportStepList[i]!!.consumeTime

            // Per-step pace in seconds per km: 250 s over 1000 m gives 250. A zero-distance step
            // gives Infinity, which passes the 100000 check below and sets maxPace back to
            // minPace.
            val v: Float = sportStepList[i]!!.consumeTime /
                    (sportStepList[i]!!.distance / 1000f)
            if (maxPace < v) {
                maxPace = v.toInt()
            }
            if (v > 100000) {
                maxPace = minPace
            }
            ChildTaskUtils.logFloat(totalDistanceSum, "计算step距离：")
            // A segment closes once the summed distance passes 1000 or at the last step. For
            // example, steps of 600 m and 500 m taking 200 s and 180 s close with 380 / 1.1 ≈ 345.
            if (totalDistanceSum > 1000 || i == sportStepList.size - 1) {
                val pace: Float = totalSumTime / (totalDistanceSum / 1000f)
                // minPace keeps the smallest segment pace. A value of 0 counts as unset, so the
                // first segment always sets it.
                if (minPace == 0 || pace == 0f || minPace > pace) {
                    minPace = pace.toInt()
                }
                val map = HashMap<String, Any>()
                SharedHelpers.putTwoKeys(pace.toInt(), map, "pace",
                    stepTime, "time")
                map["maxPace"] = maxPace
                paceLines.add(map)
                GeoLogUtils.logDebug("计算step距离maxPace：" + pace + "  maxPace" + maxPace)
                // These per-segment totals restart for the next segment. totalTime keeps
                // accumulating.
                totalSumTime = 0
                totalDistanceSum = 0f
                maxPace = 0
            }
        }
    } else if (gpsList.size > 2) {
        // count is the number of consecutive point pairs. Each pair adds its distance to the open
        // segment.
        val count = gpsList.size - 1
        var totalDistance = 0f
        // time accumulated since the last completed segment
        var segmentTime = 0
        for (i in 0..<count) {
            totalDistance = totalDistance + DateUtils.getDistance(
                gpsList[i]!!.lon,
                gpsList[i]!!.lat,
                gpsList[i + 1]!!.lon,
                gpsList[i + 1]!!.lat
            )

            GeoLogUtils.logDebug("计算gps距离：" + totalDistance + " ++" + gpsList[i]!!.timeDifference)
            val timeDifference = gpsList[i]!!.timeDifference
            // A non-positive timeDifference reuses the previous pair's time. For differences 5, 0
            // and 6, the times added are 5, 5 and 6.
            if (timeDifference > 0) {
                totalTime = timeDifference
            }
            // totalSumTime is never reset in this branch, so the stored "time" is cumulative. The
            // pace itself uses segmentTime, which counts only this segment.
            totalSumTime += totalTime
            segmentTime += totalTime


            // Index size - 2 is the last pair, so the final partial segment is closed when it has
            // any distance.
            if (totalDistance > 1000 || (gpsList.size - 2 == i && totalDistance > 0f)) {
                val pace: Float = segmentTime / (totalDistance / 1000f)
                GeoLogUtils.logDebug("计算gps距离" + "total" + "Time=：" + totalSumTime + "  totalDistance" + totalDistance + " pace" + pace)
                // In GPS mode maxPace is not reset between segments, so after the loop it holds
                // the largest pace over all segments.
                if (maxPace < pace) {
                    maxPace = pace.toInt()
                }
                if (minPace == 0 || pace == 0f || minPace > pace) {
                    minPace = pace.toInt()
                }
                val map = HashMap<String, Any>()
                SharedHelpers.putTwoKeys(pace.toInt(), map, "pace", totalSumTime, "time")
                map["maxPace"] = maxPace
                paceLines.add(map)
                totalDistance = 0f
                segmentTime = 0
            }
        }
    }

    for (i in paceLines.indices) {
        val jsonObject: HashMap<String, Any> = paceLines.get(i)
        val paceSpeed = (jsonObject["pace"] as Int)
        val paceTime = (jsonObject["time"] as Int)

        // In step mode each row uses its own stored maxPace. In GPS mode every row uses the
        // overall maximum left by the loop.
        val mMaxPace: Int = if (!sportStepList.isEmpty()) {
            (jsonObject["maxPace"] as Int)
        } else {
            maxPace
        }
        var pace = paceSpeed.toFloat()

        // The bar fraction is minPace / pace, capped at 1, so the fastest segment fills its bar:
        // minPace 300 and pace 400 give 0.75. A pace of 0 gives Infinity, which is capped to 1.
        var rat: Float = minPace / pace
        if (rat > 1) {
            rat = 1f
        }
        GeoLogUtils.logDebug("配速进度：" + paceSpeed + "   /   " + mMaxPace + "  ")
        GeoLogUtils.logDebug("配速进度条：" + rat + "  ")
        val viewInfo = activity.mBind.layoutPaceChart.llPaceLineView
        val view: View = LayoutInflater.from(activity)
            .inflate(R.layout.layout_pace_line, null)
        val pace_1 = view.findViewById<ProgressBar>(R.id.pv_pace_1)
        val tv_pace_1 = view.findViewById<ThemeTextView>(R.id.tv_pace_1)


        // Models 4 and 6 show the segment as 3600 / pace with two decimals, so a pace of 300 shows
        // "12.00". This check reads activity.triathlonInfo rather than the parameter.
        var paceDeviceSource: String = DateUtils.formatPace(pace)
        if (activity.triathlonInfo != null && activity.triathlonInfo!!.getModel() == 4) {
            paceDeviceSource = CommonUtils.formatNumber(
                3600f / pace,
                "00.00"
            )
        } else if (activity.triathlonInfo != null && activity.triathlonInfo!!.getModel() == 6) {
            paceDeviceSource = CommonUtils.formatNumber(
                3600f / pace,
                "00.00"
            )
        }
        // The last row, which may cover less than 1000 m, gets a "< " prefix. Other rows get two
        // spaces so the numbers line up.
        if ((i + 1) == paceLines.size) {
            pace_1.setPercent(
                rat,
                "< " + (i + 1) + "   " + paceDeviceSource,
                if ("" == activity.themeColor?.globalTextColor || TextUtils.isEmpty(
                        activity.themeColor?.globalTextColor
                    )
                ) Color.WHITE else Color.parseColor(activity.themeColor?.globalTextColor)
            )
        } else {
            pace_1.setPercent(
                rat,
                "  " + (i + 1) + "   " + paceDeviceSource,
                if ("" == activity.themeColor?.globalTextColor || TextUtils.isEmpty(
                        activity.themeColor?.globalTextColor
                    )
                ) Color.WHITE else Color.parseColor(activity.themeColor?.globalTextColor)
            )
        }

        tv_pace_1.setText(DateUtils.formatTime(paceTime))
        if (activity.themeColor?.globalTextColor != null) {
            tv_pace_1.setTextColor(
                if ("" == activity.themeColor?.globalTextColor || TextUtils.isEmpty(
                        activity.themeColor?.globalTextColor
                    )
                ) Color.WHITE else Color.parseColor(activity.themeColor?.globalTextColor)
            )
        }
        val params = LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // Layout params are in pixels, so this gap is 10 px regardless of screen density.
        params.topMargin = 10
        if (activity.triathlonInfo != null) {
            // A row view is inflated for every segment, but it is attached to the layout only for
            // model 2.
            if (activity.triathlonInfo!!.getModel() == 2) {
                viewInfo.addView(view, params)
            }
        }
    }


    // Replaces the fastest text shown earlier with the smallest segment pace, but only if that
    // pace is positive and the model is not a speed model (4 or 6).
    if (minPace > 0 && triathlonInfo.getModel() != 4 && triathlonInfo.getModel() != 6) {
        GeoLogUtils.logDebug("输出maxPace2=" + minPace)
        val f = activity.mBind.layoutPaceChart.tvFastestPace
        com.veepoo.protocol.OneLineHelpers.u(
            activity.getString(R.string.sport_chart_pace_fast),
            " ",
            DateUtils.formatPace(minPace
                .toFloat()),
            f
        )
    }
    // The whole chart section is hidden for any model other than 2, even if it was made visible
    // above.
    if (triathlonInfo.getModel() != 2) {
        activity.mBind.layoutPaceChart.llPaceChart.setVisibility(View.GONE)
    }
}
