/*
 * Fills the pace section of a sport-details screen from the activity's chart entries, from
 * per-step records or a GPS track, and from the stored sport record. update() first draws the pace
 * line chart when activity.paceEntries has points. It then cuts the steps, or else consecutive GPS
 * points, into splits of about one kilometre and inflates one progress row per split into
 * llPaceLineView. Next it writes the average and max labels from the device record. Last, it
 * overwrites those labels with values computed from the chart entries when the device values are
 * zero or fall outside the measured range plus a margin.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportStepModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.ixbeBexDetails.LimitAxisValueFormatter
import com.dradanor.orunningplus.function.details.ixbeBexDetails.LimitFillFormatter
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.progress.ProgressBar
import com.dradanor.orunningplus.view.them.ThemeTextView
import formatter.AxisValueFormatter
import kotlin.math.abs

/**
 * The inputs are fixed at construction and read only by update(); every result goes straight into
 * the activity's binding and fields. Each call appends new rows with addView, so calling update()
 * twice shows every split twice.
 */
class PaceChartUpdater(
    private val activity: SportDetailsActivity,
    private val gpsList: List<GpsModel>,
    private val sportStepList: List<SportStepModel>,
    private val sportBean: SportModel
) {

    /**
     * The order of the steps matters. The chart, the split rows and the device-value labels come
     * first, and the correction pass at the end may overwrite labels written earlier in the same
     * call.
     */
    fun update() {
        val sport = sportBean
        if (activity.paceEntries.isNotEmpty()) {
            val entries = activity.paceEntries
            GeoLogUtils.logDebug("输出paceEntries=" + entries)
            if (entries != null && entries.isNotEmpty()) {
                activity.showChartSection(2)
                activity.mBind.layoutPaceChart.visibility = View.VISIBLE
                activity.mBind.includePace.llChart.visibility = View.VISIBLE
                val paceColor = activity.getColor(R.color.yellow_heart_color)
                // Line and fill get the same theme colour. Value labels are turned off, each point
                // draws a circle, and horizontal bezier smoothing curves the line between points.
                val dataSet = ChildTaskUtils.createChartData(entries, paceColor, paceColor, 1f).apply {
                    setDrawValues(false)
                    setDrawCircles(true)
                    setCircleColor(paceColor)
                    mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                }
                activity.mBind.includePace.lineChart.let {
                    val xAxis = it.xAxis
                    xAxis.position = XAxis.XAxisPosition.BOTTOM
                    it.axisRight.isEnabled = false
                    it.legend.isEnabled = false
                    xAxis.setDrawGridLines(true)
                    xAxis.setDrawLabels(false)
                    // Starting the axis half a unit before zero keeps the first point off the
                    // chart edge. The forced six labels give six evenly spaced vertical grid lines
                    // even though the labels themselves are hidden.
                    xAxis.axisMinimum = -0.5f
                    xAxis.setLabelCount(6, true)
                    // Theme colours apply only when globalTextColor is non-null, and an empty
                    // value falls back to white. Any non-empty value must be a string that
                    // Color.parseColor accepts, or it throws IllegalArgumentException.
                    if (activity.themeColor?.globalTextColor != null) {
                        xAxis.textColor =
                            if (activity.themeColor?.globalTextColor != "" && !TextUtils.isEmpty(
                                    activity.themeColor?.globalTextColor
                                )
                            ) Color.parseColor(activity.themeColor?.globalTextColor) else Color.WHITE
                        xAxis.axisLineColor =
                            if (activity.themeColor?.globalTextColor != "" && !TextUtils.isEmpty(
                                    activity.themeColor?.globalTextColor
                                )
                            ) Color.parseColor(activity.themeColor?.globalTextColor) else Color.WHITE
                    }
                    xAxis.valueFormatter = AxisValueFormatter(24)
                    // The padding unit is 1 for sport types 4 and 6, whose values the code below
                    // handles as speed, and 60 for everything else. For example, a pace series
                    // from 300 to 420 gets a y-axis from 60 to 660, and a speed series from 8 to
                    // 12 gets 4 to 16.
                    val granularity = if ((activity.sportModel?.sportType == 4) || (activity.sportModel?.sportType == 6)) 1 else 60
                    it.description.isEnabled = false
                    val leftAxis = it.axisLeft
                    leftAxis.setLabelCount(4, true)
                    val maxEntry = entries.maxByOrNull { entry -> entry.y }
                    val minEntry = entries.minByOrNull { entry -> entry.y }
                    // The !! cannot fail here because entries was checked to be non-empty.
                    val minYValue = minEntry!!.y
                    // A negative minimum may pad further below zero. A non-negative one is clamped
                    // at 0, so a minimum of 200 with a unit of 60 gives 200 − 240 = −40, which
                    // becomes 0.
                    if (minYValue < 0) {
                        leftAxis.axisMinimum = minYValue - granularity * 4
                    } else {
                        leftAxis.axisMinimum = (minYValue - granularity * 4).coerceAtLeast(0f)
                    }
                    val maxYValue = maxEntry!!.y
                    // When every value is zero or negative, the top is padded by three units but
                    // capped at −1, so the axis stays below zero. For example, a maximum of −30
                    // with a unit of 60 gives 150, which is capped to −1.
                    if (maxYValue <= 0) {
                        leftAxis.axisMaximum = (maxYValue + granularity * 3).coerceAtMost(-1f)
                    } else {
                        leftAxis.axisMaximum = maxYValue + granularity * 4
                    }

                    if (activity.themeColor?.globalTextColor != null) {
                        leftAxis.textColor =
                            if (activity.themeColor?.globalTextColor != "" && !TextUtils.isEmpty(
                                    activity.themeColor?.globalTextColor
                                )
                            ) Color.parseColor(activity.themeColor?.globalTextColor) else Color.WHITE
                        leftAxis.gridColor =
                            if (activity.themeColor?.globalTextColor != "" && !TextUtils.isEmpty(
                                    activity.themeColor?.globalTextColor
                                )
                            ) Color.parseColor(activity.themeColor?.globalTextColor) else Color.WHITE
                        leftAxis.axisLineColor =
                            if (activity.themeColor?.globalTextColor != "" && !TextUtils.isEmpty(
                                    activity.themeColor?.globalTextColor
                                )
                            ) Color.parseColor(activity.themeColor?.globalTextColor) else Color.WHITE
                    }
                    leftAxis.setDrawGridLines(false)
                    leftAxis.setLabelOffsets(5f, 5f)
                    leftAxis.valueFormatter = LimitAxisValueFormatter(
                        activity, 5
                    )
                    dataSet.fillFormatter = LimitFillFormatter(
                        leftAxis, 11
                    )
                    // notifyDataChanged recomputes the data bounds before the data is attached.
                    // invalidate then redraws, and animateX reveals the line over 1000 ms.
                    val lineData = LineData(dataSet).apply {
                        notifyDataChanged()
                    }
                    it.data = lineData
                    it.invalidate()
                    it.animateX(1000)
                }

            }

        }

        // Each row holds the split's time per kilometre under "pace", the running total time under
        // "time", and the split's largest step pace under "maxPace".
        val paceList = ArrayList<HashMap<String, Int>>()

        // totalDistance and avgPace are reset at every split, while dayLong and totalTime keep
        // growing over the whole sport. maxPace2 ends up holding the smallest split pace seen.
        var totalDistance = 0f
        var maxPace = 0
        var maxPace2 = 0
        var totalTime = 0
        var avgPace = 0
        var dayLong = 0f
        if (sportStepList.isNotEmpty() && !activity.paceHidden) {
            for (index in sportStepList.indices) {
                totalDistance += sportStepList[index].distance.toFloat()
                dayLong += sportStepList[index].distance.toFloat()
                totalTime += sportStepList[index].consumeTime
                avgPace += sportStepList[index].consumeTime

                // This is time per kilometre for a single step: for example, 120 over 400 m gives
                // 300. A step with zero distance produces Float infinity.
                val pace = sportStepList[index].consumeTime / (sportStepList[index].distance / 1000f)

                if (maxPace < pace) {
                    maxPace = pace.toInt()
                }

                // A step pace above 100000 replaces the running maxPace with the smallest split
                // pace found so far.
                if (pace > 100000) {
                    maxPace = maxPace2
                }

                ChildTaskUtils.logFloat(totalDistance, "计算step距离：")
                // A split closes once its distance passes 1000 or at the last step, and the
                // overshoot is not carried into the next split. For example, steps of 600 m/180
                // and 500 m/160 close at 1100 m with 340 / 1.1 ≈ 309.
                if (totalDistance > 1000 || index == sportStepList.size - 1) {
                    val avg = avgPace / (totalDistance / 1000f)

                    // A zero average, or any smaller one, replaces maxPace2, so maxPace2 keeps the
                    // lowest split pace.
                    if (maxPace2 == 0 || avg == 0f || maxPace2 > avg) {
                        maxPace2 = avg.toInt()
                    }

                    val pace1 = HashMap<String, Int>()
                    pace1.put("pace", avg.toInt())
                    pace1.put("time", totalTime)
                    pace1.put("maxPace", maxPace)
                    paceList.add(pace1)

                    GeoLogUtils.logDebug("计算step距离maxPace：" + avg + "  maxPace" + maxPace)

                    avgPace = 0
                    maxPace = 0
                    totalDistance = 0f
                }
            }
        } else if (gpsList.size > 2) {

            // This is the fallback time per GPS point, the record's total time spread evenly over
            // the points. For example, 1200 over 400 points gives 3, which is used wherever
            // timeDifference is zero or negative.
            val step = (sport.totalTime / gpsList.size).toInt()
            for (i in 0 until gpsList.size - 1) {
                val startLon = gpsList[i].lon
                val startLat = gpsList[i].lat
                val endLon = gpsList[i + 1].lon
                val endLat = gpsList[i + 1].lat
                // The distance is compared against 1000 below, the same threshold as step
                // distances in metres.
                val distance = DateUtils.calculateDistance(startLon, startLat, endLon, endLat)

                totalDistance += distance
                dayLong += distance
                GeoLogUtils.logDebug("计算gps距离：" + totalDistance + " ++" + gpsList[i].timeDifference)
                val time = if (gpsList[i].timeDifference <= 0) step else gpsList[i].timeDifference
                totalTime += time
                avgPace += time
                // The last pair, at index size - 2, closes the remaining partial split so the tail
                // distance still gets a row when it has any distance.
                if (totalDistance > 1000f || (gpsList.size - 2 == i && totalDistance > 0f)) {

                    // This is split time divided by split kilometres. Unlike the step branch,
                    // maxPace is not reset here, so it holds the largest split pace seen so far.
                    val pace = avgPace / (totalDistance / 1000f)

                    GeoLogUtils.logDebug("计算gps距离totalTime=：" + totalTime + "  totalDistance" + totalDistance + " pace" + pace)

                    if (maxPace < pace) {
                        maxPace = pace.toInt()
                    }

                    if (maxPace2 == 0 || pace == 0f || maxPace2 > pace) {
                        maxPace2 = pace.toInt()
                    }
                    val pace1 = HashMap<String, Int>()
                    pace1.put("pace", pace.toInt())
                    pace1.put("time", totalTime)
                    pace1.put("maxPace", maxPace)
                    paceList.add(pace1)
                    totalDistance = 0f
                    avgPace = 0

                }
            }
        }
        // Each split's bar fill is the smallest split pace divided by its own pace, capped at 1.
        // The fastest split therefore fills the bar, and with a smallest pace of 300, a pace of
        // 400 gives 0.75.
        for ((j, items) in paceList.withIndex()) {
            val pace = items["pace"]!!
            val time = items["time"]!!
            // For GPS data this is the final maxPace across all splits, and it is used only in the
            // log line.
            val maxPaceValue = if (sportStepList.isNotEmpty()) items["maxPace"]!! else maxPace

            var progress = maxPace2 / pace.toFloat()
            if (progress > 1) {
                progress = 1f
            }
            GeoLogUtils.logDebug("配速进度：$pace   /   $maxPaceValue  ")
            GeoLogUtils.logDebug("配速进度条：$progress  ")
            val layoutContainer = activity.mBind.includePace.llPaceLineView
            val inflater: LayoutInflater = LayoutInflater.from(activity)
            val layout: View = inflater.inflate(R.layout.layout_pace_line, null)
            val progressBar = layout.findViewById<ProgressBar>(R.id.pv_pace_1)
            val tv = layout.findViewById<ThemeTextView>(R.id.tv_pace_1)
            val mindStr1 = DateUtils.formatFloat(pace.toFloat())
            // For types 4 and 6 the per-kilometre time is turned into distance per hour, so a pace
            // of 240 shows as 15.00.
            val paceStr = if ((activity.sportModel?.sportType == 4) || (activity.sportModel?.sportType == 6)) {
                CommonUtils.formatNumber(3600.0F / pace.toFloat(), "00.00")
            } else {
                mindStr1
            }

            // This is the fractional kilometre beyond the last whole one, so a total of 5320 m
            // shows 0.32. When no distance was summed it shows "1".
            val mindStr = if (dayLong > 0) {
                CommonUtils.formatNumber(dayLong % 1000 / 1000f, "0.00").toString()
            } else {
                "1"
            }
            // The last row is labelled with "<" and the remainder, and the other rows with their
            // 1-based split number.
            val text = if (j == paceList.size - 1) {
                "< $mindStr" + "   " + paceStr
            } else {
                (j + 1).toString() + "  " + "   " + paceStr
            }
            progressBar.setPercent(
                progress,
                text,
                if (activity.themeColor?.globalTextColor != "" && !TextUtils.isEmpty(
                        activity.themeColor?.globalTextColor
                    )
                ) Color.parseColor(activity.themeColor?.globalTextColor) else Color.WHITE
            )
            // time is the running total at the end of the split, not the split's own duration,
            // because totalTime is never reset.
            tv.text = DateUtils.formatTime(time)
            if (activity.themeColor?.globalTextColor != null) {
                tv.setTextColor(
                    if (activity.themeColor?.globalTextColor != "" && !TextUtils.isEmpty(
                            activity.themeColor?.globalTextColor
                        )
                    ) Color.parseColor(activity.themeColor?.globalTextColor) else Color.WHITE
                )
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // LayoutParams margins are in pixels, so this gap does not scale with screen density.
            layoutParams.topMargin = 10
            layoutContainer.addView(layout, layoutParams)

        }


        // For types 4 and 6 on devices other than DEVICE_FUNDO, the stored values are divided by
        // 10 for display, so a speedValue of 125 shows "12.5".
        if (sport.sportType == 4 || sport.sportType == 6) {
            if (activity.deviceInfo.type != "DEVICE_FUNDO") {
                if (sport.speedValue > 0) {
                    activity.mBind.tvPaceValue.text = (sport.speedValue / 10f).toString()
                    activity.mBind.includePace.tvAvgPace.text = (sport.speedValue / 10f).toString()
                }

                if (sport.speedBound > 0) activity.mBind.includePace.tvMaxPace.text =
                    (sport.speedBound / 10f).toString()

            } else {
                if (maxPace2 > 0) {
                    GeoLogUtils.logDebug("输出maxPace2=" + maxPace2)

                    // maxPaceRaw is preferred over the computed maxPace2. The paceValue check
                    // below writes tvMaxPace again, so a positive paceValue replaces what was
                    // written here.
                    val avgPace = sport.maxPaceRaw
                    if (avgPace != null) {
                        activity.avgPaceText = DateUtils.formatFloat(avgPace.toFloat())
                        activity.mBind.includePace.tvMaxPace.text = activity.avgPaceText.toString()
                    } else {
                        activity.mBind.includePace.tvMaxPace.text = DateUtils.formatFloat(maxPace2.toFloat()).toString()
                    }


                }
                // This also stores the text in avgPaceText for use elsewhere on the activity.
                if (sport.paceValue > 0) {
                    activity.avgPaceText = DateUtils.formatFloat(sport.paceValue.toFloat())
                    activity.mBind.includePace.tvMaxPace.text = activity.avgPaceText
                }

            }


        } else {
            if (maxPace2 > 0) {
                GeoLogUtils.logDebug("输出maxPace2=" + maxPace2)

                val avgPace = sport.maxPaceRaw
                if (avgPace != null) {
                    activity.avgPaceText = DateUtils.formatFloat(avgPace.toFloat())
                    activity.mBind.includePace.tvMaxPace.text = activity.avgPaceText.toString()
                } else {
                    activity.mBind.includePace.tvMaxPace.text = DateUtils.formatFloat(maxPace2.toFloat()).toString()
                }


            }
            if (sport.paceValue > 0) {
                activity.avgPaceText = DateUtils.formatFloat(sport.paceValue.toFloat())
                activity.mBind.includePace.tvMaxPace.text = activity.avgPaceText
            }
        }

        val paceEntries2 = activity.paceEntries
        if (paceEntries2.isNotEmpty()) {
            // Zero entries are skipped so the minimum is the smallest real value, and absolute
            // values are used because y may be negative. When every y is zero, minPace falls
            // back to 0.
            val minPace = paceEntries2.filter { it.y != 0f }.minOfOrNull { abs(it.y) } ?: 0f
            // maxPace is the largest absolute chart value. Together with minPace it sets the
            // window that decides whether device values are trusted.
            val maxPace = paceEntries2.maxOf { abs(it.y) }
            // Both averages come from the record's total distance and time, not from the chart.
            val avgPace = DateUtils.calculateAvgPace(sport.distance, sport.totalTime)
            val avgSpeed = DateUtils.calculateAvgSpeed(sport.totalTime, sport.distance)

            GeoLogUtils.logDebug("setPaceText avgPace: $avgPace, avgSpeed: $avgSpeed min: $minPace max: $maxPace")

            // Device values that are missing or outside the measured range are replaced by the calculated ones
            if (sport.sportType == 4 || sport.sportType == 6) {
                val avgSpeedStr = CommonUtils.formatNumber(avgSpeed.toFloat(), "0.00").toString()
                val maxPaceStr = CommonUtils.formatNumber(maxPace, "0.00").toString()
                GeoLogUtils.logDebug("setPaceText 11 sport.model " + sport.sportType + " paceStr: " + avgSpeedStr + " maxPaceStr: " + maxPaceStr)
                // The device speed is replaced when it is zero or lies outside the chart range
                // widened by 10, and only if the computed average itself lies inside that window.
                // For example, with a chart range of 8–14, a speedValue of 200 is rejected and a
                // computed 11 is shown instead.
                if ((sport.speedValue > 0 && sport.speedValue.toFloat() !in (minPace - 10f)..(maxPace + 10f)) || sport.speedValue == 0) {
                    if (avgSpeed <= maxPace + 10f && minPace - 10f <= avgSpeed) {
                        activity.mBind.tvPaceValue.text = avgSpeedStr
                        activity.mBind.includePace.tvAvgPace.text = avgSpeedStr
                        GeoLogUtils.logDebug("setPaceText 111 " + avgSpeedStr + "       " + sport.speedValue)
                    }
                }
                // A rejected or zero speedBound is replaced by the largest chart value formatted
                // to two decimals.
                if ((sport.speedBound > 0 && sport.speedBound.toFloat() !in (minPace - 10f)..(maxPace + 10f)) || sport.speedBound == 0f) {
                    activity.mBind.includePace.tvMaxPace.text = maxPaceStr
                    GeoLogUtils.logDebug("setPaceText 222 " + maxPaceStr + "       " + sport.speedBound)
                }
            } else {
                val avgPaceStr = DateUtils.formatFloat(avgPace.toFloat()).toString()
                // For pace sports the best pace is the smallest absolute entry, so the max label
                // is taken from minPace.
                val maxPaceStr = DateUtils.formatFloat(minPace).toString()
                GeoLogUtils.logDebug("setPaceText 22 sport.model " + sport.sportType + " paceStr: " + avgPaceStr + " maxPaceStr: " + maxPaceStr)
                // The average pace labels are corrected only when paceBound is present. It must be
                // zero or outside the chart range widened by 1000, and the computed average must
                // lie inside that window.
                if (sport.paceBound != null) {
                    if (((sport.paceBound ?: 0) > 0 && (sport.paceBound ?: 0).toFloat() !in (minPace - 1000f)..(maxPace + 1000f)) || sport.paceBound == 0
                    ) {
                        if (avgPace <= maxPace + 1000f && minPace - 1000f <= avgPace) {
                            activity.mBind.tvPaceValue.text = "$avgPaceStr/"
                            activity.mBind.includePace.tvAvgPace.text = "$avgPaceStr"
                            GeoLogUtils.logDebug("setPaceText 333 " + avgPaceStr + "       " + sport.paceBound)
                        }
                    }
                }
                // With chart paces of 280–420 the window is −720 to 1420. A paceValue of 1500, or
                // one of zero, lets the fastest chart pace replace the max label.
                if ((sport.paceValue > 0 && sport.paceValue.toFloat() !in (minPace - 1000f)..(maxPace + 1000f)) || sport.paceValue == 0
                ) {
                    activity.mBind.includePace.tvMaxPace.text = maxPaceStr
                    GeoLogUtils.logDebug("setPaceText 444 " + maxPaceStr + "       " + sport.paceValue)
                }
            }
        }

    }
}
