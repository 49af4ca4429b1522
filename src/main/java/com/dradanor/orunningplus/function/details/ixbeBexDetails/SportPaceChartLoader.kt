/*
 * Builds the pace section of the sport detail screen from three sources. The activity's
 * gpsPaceEntries feed a filled line chart. The step list or GPS track is cut into segments of
 * roughly 1000, and each segment becomes a row with a progress bar, a pace label and an elapsed
 * time. The SportModel's stored summary values fill the average and max texts. The splitting loops
 * fill minPace and maxPace before the row loop reads them. The summary texts are written twice,
 * first from the stored values and then, when chart entries exist, from computed values wherever
 * the stored ones are zero or fall outside the chart's range.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import co.AxisValueFormatter
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportStepModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.databinding.ActivitySportLimitDetailsBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.progress.ProgressBar
import com.dradanor.orunningplus.view.them.ThemeTextView
import kotlin.math.abs

/**
 * Draws the pace chart, adds one pace row per segment of about a kilometre and fills in the pace texts.
 */
@SuppressLint("SetTextI18n")
fun SportLimitDetailsActivity.loadSportPaceChart(
    gpsList: List<GpsModel>,
    stepList: List<SportStepModel>,
    sportBean: SportModel
) {
        // The chart is built only when gpsPaceEntries has points; the segment rows and summary
        // texts below run either way.
        if (gpsPaceEntries.isNotEmpty()) {
            GeoLogUtils.logDebug("输出paceEntries=" + gpsPaceEntries)
            if (gpsPaceEntries.isNotEmpty()) {
                updateChartType(2)
                (mBind as ActivitySportLimitDetailsBinding).lyPace.visibility = View.VISIBLE
                (mBind as ActivitySportLimitDetailsBinding).lyChartPace.llPaceChart.visibility = View.VISIBLE
                val color = getColor(R.color.limit_pace_bgk)
                val dataSet1 = ChildTaskUtils.createChartData(gpsPaceEntries, color, color, 1f)
                dataSet1.setDrawCircles(false)
                dataSet1.setDrawFilled(true)
                dataSet1.setFillColor(color)
                dataSet1.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
                val xAxis = (mBind as ActivitySportLimitDetailsBinding).lyChartPace.pieChart.xAxis
                xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                (mBind as ActivitySportLimitDetailsBinding).lyChartPace.pieChart.axisRight.isEnabled = false
                (mBind as ActivitySportLimitDetailsBinding).lyChartPace.pieChart.legend.isEnabled = false
                xAxis.setDrawAxisLine(true)
                xAxis.setDrawGridLines(false)
                // Starting the x axis half a unit before zero leaves room before the first point
                // instead of placing it on the left edge.
                xAxis.setAxisMinimum(-0.5f)
                // Passing true forces exactly six evenly spaced labels rather than letting the
                // chart choose round values.
                xAxis.setLabelCount(6, true)
                // A null globalTextColor leaves the axis at its default colours. An empty string
                // falls back to white.
                if (themeColor?.globalTextColor != null) {
                    xAxis.textColor =
                        if (themeColor?.globalTextColor != null && themeColor?.globalTextColor != "" && !TextUtils.isEmpty(
                                themeColor?.globalTextColor
                            )
                        ) Color.parseColor(themeColor?.globalTextColor) else getColor(R.color.white)
                    xAxis.axisLineColor =
                        if (themeColor?.globalTextColor != null && themeColor?.globalTextColor != "" && !TextUtils.isEmpty(
                                themeColor?.globalTextColor
                            )
                        ) Color.parseColor(themeColor?.globalTextColor) else getColor(R.color.white)
                }
                xAxis.valueFormatter = AxisValueFormatter(8)
                // This is the padding unit for the y-axis bounds: 1 for sport types 4 and 6, whose
                // rows are labelled as speeds, and 60 for all other types.
                val space: Int = if (this.sportModel?.sportType == 4 || this.sportModel?.sportType == 6) {
                    1
                } else {
                    60
                }
                (mBind as ActivitySportLimitDetailsBinding).lyChartPace.pieChart.description.isEnabled = false
                val leftAxis = (mBind as ActivitySportLimitDetailsBinding).lyChartPace.pieChart.axisLeft
                leftAxis.setLabelCount(4, true)
                // Both nodes exist because the list was checked as non-empty above, which the !!
                // operators below rely on.
                val maxNode = gpsPaceEntries.maxByOrNull { it.y }
                val minNode = gpsPaceEntries.minByOrNull { it.y }
                // The minimum sits four padding units below the lowest value and is floored at 0
                // unless the data itself is negative. With space 60, a lowest value of 300 gives
                // 300 - 240 = 60, while 200 gives -40, which is clamped to 0.
                if (minNode!!.y < 0) {
                    leftAxis.setAxisMinimum(minNode.y - space * 4)
                } else {
                    leftAxis.setAxisMinimum((minNode.y - space * 4).coerceAtLeast(0f))
                }
                // When the highest value is zero or negative, the top is three units above it and
                // capped at -1: space 1 with -10 gives -7, and space 60 with 0 gives 180, capped
                // to -1. Otherwise it is four units above, for example 420 + 240 = 660.
                if (maxNode!!.y <= 0) {
                    leftAxis.setAxisMaximum((maxNode.y + space * 3).coerceAtMost(-1f))
                } else {
                    leftAxis.setAxisMaximum(maxNode.y + space * 4)
                }
                if (themeColor?.globalTextColor != null) {
                    leftAxis.textColor =
                        if (themeColor?.globalTextColor != null && themeColor?.globalTextColor != "" && !TextUtils.isEmpty(
                                themeColor?.globalTextColor
                            )
                        ) Color.parseColor(themeColor?.globalTextColor) else getColor(R.color.white)
                    leftAxis.gridColor =
                        if (themeColor?.globalTextColor != null && themeColor?.globalTextColor != "" && !TextUtils.isEmpty(
                                themeColor?.globalTextColor
                            )
                        ) Color.parseColor(themeColor?.globalTextColor) else getColor(R.color.white)
                    leftAxis.axisLineColor =
                        if (themeColor?.globalTextColor != null && themeColor?.globalTextColor != "" && !TextUtils.isEmpty(
                                themeColor?.globalTextColor
                            )
                        ) Color.parseColor(themeColor?.globalTextColor) else getColor(R.color.white)
                }
                leftAxis.setDrawAxisLine(false)
                leftAxis.enableGridDashedLine(5f, 5f, 0f)
                leftAxis.valueFormatter = LimitAxisValueFormatter(this, 0)
                // The fill formatter is given the left axis after its bounds have been set above.
                dataSet1.fillFormatter = LimitFillFormatter(leftAxis, 0)
                // The chart holds one data set. notifyDataChanged recalculates the data bounds
                // before the chart receives it, and animateX replays the line over 1000 ms.
                val data = com.github.mikephil.charting.data.LineData(*arrayOf<com.github.mikephil.charting.data.LineDataSet>(dataSet1))
                data.notifyDataChanged()
                (mBind as ActivitySportLimitDetailsBinding).lyChartPace.pieChart.setData(data)
                (mBind as ActivitySportLimitDetailsBinding).lyChartPace.pieChart.invalidate()
                (mBind as ActivitySportLimitDetailsBinding).lyChartPace.pieChart.animateX(1000)
            }
        }
        // Split the track into segments of about 1000 m and collect pace, elapsed time and max pace per segment
        val paceList = ArrayList<HashMap<String, Any>>()
        // minPace and maxPace are shared by the splitting loops and the row loop. A minPace of 0
        // counts as unset.
        var minPace = 0
        var maxPace = 0
        // Step records are used unless useGpsPace is set. The GPS branch needs at least three
        // points.
        if (stepList.isNotEmpty() && !useGpsPace) {
            val size = stepList.size
            var distance = 0f
            var totalTime = 0
            var segmentTime = 0
            for (index in 0 until size) {
                distance += stepList[index].distance.toFloat()
                // totalTime is never reset, so each segment stores the elapsed time from the start
                // rather than its own duration.
                totalTime += stepList[index].time
                segmentTime += stepList[index].time
                // Per-step pace is time per 1000 of distance: 30 over 100 gives 30 / 0.1 = 300. A
                // zero-distance step yields Infinity, or NaN when its time is also 0.
                val pace = stepList[index].time / (stepList[index].distance / 1000f)
                if (maxPace < pace) {
                    maxPace = pace.toInt()
                }
                // A pace above 100000, including the Infinity from a zero-distance step (which
                // first set maxPace to Int.MAX_VALUE), resets maxPace to the current minPace. NaN
                // fails both comparisons and changes nothing.
                if (pace > 100000f) {
                    maxPace = minPace
                }
                GeoLogUtils.logDebug("计算step距离：" + distance)
                // A segment closes once its distance passes 1000 or at the last step, so the final
                // segment can be shorter than the others.
                if (distance > 1000f || index == stepList.size - 1) {
                    // The segment pace is its time over its distance: 330 over 1100 gives 330 /
                    // 1.1 = 300.
                    val segmentPace = segmentTime / (distance / 1000f)
                    // A zero segment pace also writes 0 to minPace, after which the next segment
                    // replaces it, because 0 counts as unset.
                    if (minPace == 0 || segmentPace == 0f || minPace > segmentPace) {
                        minPace = segmentPace.toInt()
                    }
                    val map = HashMap<String, Any>()
                    map["pace"] = segmentPace.toInt()
                    map["time"] = totalTime
                    map["maxPace"] = maxPace
                    paceList.add(map)
                    GeoLogUtils.logDebug("计算step距离maxPace：" + segmentPace + "  maxPace" + maxPace)
                    segmentTime = 0
                    // maxPace is reset with the segment, so in this branch each row's maxPace
                    // covers only its own steps. Because the last step always closes a segment,
                    // maxPace ends the loop at 0.
                    maxPace = 0
                    distance = 0f
                }
            }
        } else if (gpsList.size > 2) {
            // points without their own interval get the average time per point
            val avgTime = (sportBean.sportTime / gpsList.size).toInt()
            val last = gpsList.size - 1
            var distance = 0f
            var totalTime = 0
            var segmentTime = 0
            // Iterates over consecutive point pairs, gpsList.size - 1 of them, adding the distance
            // from each point to the next.
            for (index in 0 until last) {
                distance = DateUtils.getDistance(
                    gpsList[index].latitude,
                    gpsList[index].longitude,
                    gpsList[index + 1].latitude,
                    gpsList[index + 1].longitude
                ) + distance
                GeoLogUtils.logDebug("计算gps距离：" + distance + " ++" + gpsList[index].timeInterval)
                // The interval comes from the first point of each pair; a zero or negative
                // interval uses avgTime instead.
                var interval = gpsList[index].timeInterval
                if (interval <= 0) {
                    interval = avgTime
                }
                totalTime += interval
                segmentTime += interval
                // The index size - 2 is the last point pair, so the final partial segment is still
                // emitted when it has any distance.
                if (distance > 1000f || (gpsList.size - 2 == index && distance > 0f)) {
                    val pace = segmentTime / (distance / 1000f)
                    GeoLogUtils.logDebug("计算gps距离totalTime=：" + totalTime + "  totalDistance" + distance + " pace" + pace)
                    // Unlike the step branch, maxPace here is a running maximum that is never
                    // reset. Each row therefore stores the highest pace seen so far, and the final
                    // value is the maximum over all segments.
                    if (maxPace < pace) {
                        maxPace = pace.toInt()
                    }
                    if (minPace == 0 || pace == 0f || minPace > pace) {
                        minPace = pace.toInt()
                    }
                    val map = HashMap<String, Any>()
                    map["pace"] = pace.toInt()
                    map["time"] = totalTime
                    map["maxPace"] = maxPace
                    paceList.add(map)
                    // Only distance and segmentTime are cleared; totalTime keeps accumulating for
                    // the elapsed-time column.
                    distance = 0f
                    segmentTime = 0
                }
            }
        }
        val size = paceList.size
        var index = 0
        while (index < size) {
            val map = paceList[index]
            val pace = map["pace"] as Int
            val time = map["time"] as Int
            val itemMaxPace = if (stepList.isNotEmpty()) {
                map["maxPace"] as Int
            } else {
                maxPace
            }
            val paceValue = pace.toFloat()
            // The bar length is the best segment pace divided by this segment's pace, capped at 1.
            // The fastest segment fills the bar, and minPace 300 against pace 360 gives about
            // 0.83.
            var percent = minPace / paceValue
            if (percent > 1f) {
                percent = 1f
            }
            GeoLogUtils.logDebug("配速进度：" + pace + "   /   " + itemMaxPace + "  ")
            GeoLogUtils.logDebug("配速进度条：" + percent + "  ")
            // Rows are appended to this container; nothing in this function removes rows added
            // earlier.
            val container: ViewGroup = (mBind as ActivitySportLimitDetailsBinding).lyChartPace.llPaceLineView
            // The row is inflated without a parent, so the container uses the layout params built
            // below.
            val view = LayoutInflater.from(this).inflate(R.layout.layout_pace_line, null)
            val bar = view.findViewById<ProgressBar>(R.id.pv_pace_1)
            val timeView: TextView = view.findViewById<ThemeTextView>(R.id.tv_pace_1)
            var paceStr = DateUtils.formatPace(paceValue)
            // Types 4 and 6 instead show 3600 divided by the pace, a per-hour speed: a pace of 120
            // gives 30.00.
            if (this.sportModel?.sportType == 4 || this.sportModel?.sportType == 6) {
                paceStr = CommonUtils.formatNumber(3600f / paceValue, "00.00")
            }
            // Incrementing first makes the row labels start at 1. The last row is prefixed with
            // "<" because the final segment may be shorter than the others.
            index++
            if (index == paceList.size) {
                bar.setPercent(
                    percent, "< " + index + "   " + paceStr,
                    if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)
                    ) Color.parseColor(themeColor?.globalTextColor) else getColor(R.color.white)
                )
            } else {
                bar.setPercent(
                    percent, "  " + index + "   " + paceStr,
                    if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)
                    ) Color.parseColor(themeColor?.globalTextColor) else getColor(R.color.white)
                )
            }
            // Shows the cumulative time at the end of this segment.
            timeView.text = DateUtils.formatSeconds(time)
            if (themeColor?.globalTextColor != null) {
                timeView.setTextColor(
                    if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)
                    ) Color.parseColor(themeColor?.globalTextColor) else getColor(R.color.white)
                )
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins in LayoutParams are in pixels, not dp.
            params.topMargin = 10
            container.addView(view, params)
        }
        // && binds tighter than ||, so this branch runs for every sport type except 4 and 6, and
        // for all types on a DEVICE_FUNDO device.
        if (sportBean.sportType != 4 && sportBean.sportType != 6 || deviceManager.deviceType == "DEVICE_FUNDO") {
            // The later assignments overwrite the earlier ones, so the max text shows
            // sportBean.maxPace when it is positive, otherwise fastestPace when it is set (and
            // minPace > 0), otherwise the computed minPace.
            if (minPace > 0) {
                GeoLogUtils.logDebug("输出maxPace2=" + minPace)
                val bestPace = sportBean.fastestPace
                if (bestPace != null) {
                    paceText = DateUtils.formatPace(bestPace.toFloat())
                    (mBind as ActivitySportLimitDetailsBinding).lyChartPace.tvMaxPace.text = paceText.toString()
                } else {
                    (mBind as ActivitySportLimitDetailsBinding).lyChartPace.tvMaxPace.text =
                        DateUtils.formatPace(minPace.toFloat()).toString()
                }
            }
            if (sportBean.maxPace > 0) {
                paceText = DateUtils.formatPace(sportBean.maxPace.toFloat())
                (mBind as ActivitySportLimitDetailsBinding).lyChartPace.tvMaxPace.text = paceText
            }
        } else {
            // Stored speeds are divided by 10 for display, so 125 shows as 12.5.
            if (sportBean.avgSpeed > 0) {
                (mBind as ActivitySportLimitDetailsBinding).tvAvgPace.text = (sportBean.avgSpeed / 10f).toString()
                (mBind as ActivitySportLimitDetailsBinding).lyChartPace.tvConsumPace.text = (sportBean.avgSpeed / 10f).toString()
            }
            if (sportBean.maxSpeed > 0) {
                (mBind as ActivitySportLimitDetailsBinding).lyChartPace.tvMaxPace.text = (sportBean.maxSpeed / 10f).toString()
            }
        }
        // This block runs after the stored-value block, so any text it sets replaces those values.
        if (gpsPaceEntries.isNotEmpty()) {
            // Zero entries are left out of the minimum; if no non-zero entry exists the minimum
            // is 0.
            val minAbsPace = gpsPaceEntries.filter { it.y != 0f }.minOfOrNull { abs(it.y) } ?: 0f
            // The absolute range from minAbsPace to maxAbsPace is the band that stored and
            // computed values are checked against.
            val maxAbsPace = gpsPaceEntries.maxOf { abs(it.y) }
            val avgPaceValue = DateUtils.calcAvgPace(sportBean.distance, sportBean.sportTime)
            val totalDistance = sportBean.distance.toFloat()
            val avgSpeedValue = DateUtils.calcAvgSpeed(sportBean.sportTime, totalDistance)
            GeoLogUtils.logDebug("setPaceText avgPace: $avgPaceValue, avgSpeed: $avgSpeedValue min: $minAbsPace max: $maxAbsPace")
            // Device values that are missing (0) or out of the chart's range are replaced by the computed ones
            if (sportBean.sportType == 4 || sportBean.sportType == 6) {
                val formattedValue = CommonUtils.formatNumber(avgSpeedValue.toFloat(), "0.00")
                val maxSpeed = CommonUtils.formatNumber(maxAbsPace, "0.00")
                GeoLogUtils.logDebug("setPaceText 11 sport.model ${sportBean.sportType} paceStr: $formattedValue maxPaceStr: $maxSpeed")

                // For speeds the band is widened by 10 on each side. The computed average is shown
                // only when the stored avgSpeed is 0 or outside the band and the computed value
                // lies inside it. For example, entries from 8 to 30 give a band of -2 to 40, so a
                // stored 50 is replaced by a computed 18.
                if (((sportBean.avgSpeed > 0 && !(minAbsPace - 10 <= sportBean.avgSpeed && sportBean.avgSpeed <= 10 + maxAbsPace)) || sportBean.avgSpeed == 0) &&
                    avgSpeedValue <= 10 + maxAbsPace && minAbsPace - 10 <= avgSpeedValue
                ) {
                    (mBind as ActivitySportLimitDetailsBinding).tvAvgPace.text = formattedValue

                    (mBind as ActivitySportLimitDetailsBinding).lyChartPace.tvConsumPace.text = formattedValue
                    GeoLogUtils.logDebug("setPaceText 111 " + formattedValue + "       " + sportBean.avgSpeed)
                }
                // The max text falls back to maxAbsPace without a band check, because that value
                // is the band's own upper end.
                if ((sportBean.maxSpeed > 0 && !(minAbsPace - 10 <= sportBean.maxSpeed && sportBean.maxSpeed <= maxAbsPace + 10)) || sportBean.maxSpeed == 0f) {
                    (mBind as ActivitySportLimitDetailsBinding).lyChartPace.tvMaxPace.text = maxSpeed
                    GeoLogUtils.logDebug("setPaceText 222 $maxSpeed       ${sportBean.maxSpeed}")
                }

            } else {
                val paceStr = DateUtils.formatPace(avgPaceValue.toFloat())
                // For paces the best value is the smallest, so the max pace text shows minAbsPace,
                // whereas the speed branch shows maxAbsPace.
                val maxPaceStr = DateUtils.formatPace(minAbsPace)
                GeoLogUtils.logDebug("setPaceText 22 sport.model ${sportBean.sportType} paceStr: $paceStr maxPaceStr: $maxPaceStr")
                // A null avgPace leaves the average texts unchanged. Otherwise the same rule as
                // for speed applies with a band of ±1000, and this branch appends "/" to
                // tvAvgPace.
                if (sportBean.avgPace != null) {
                    if (((sportBean.avgPace ?: 0) > 0 && !(minAbsPace - 1000 <= (sportBean.avgPace ?: 0) && (sportBean.avgPace
                            ?: 0) <= 1000 + maxAbsPace)) || sportBean.avgPace == 0
                    ) {
                        if (avgPaceValue <= 1000 + maxAbsPace && minAbsPace - 1000 <= avgPaceValue) {
                            (mBind as ActivitySportLimitDetailsBinding).tvAvgPace.text = "$paceStr/"
                            (mBind as ActivitySportLimitDetailsBinding).lyChartPace.tvConsumPace.text = paceStr
                            GeoLogUtils.logDebug("setPaceText 333 $paceStr       ${sportBean.avgPace}")
                        }
                    }
                }
                // When every chart entry is zero, minAbsPace is 0, so this fallback formats a pace
                // of 0.
                if ((sportBean.maxPace > 0 && !(minAbsPace - 1000 <= sportBean.maxPace && sportBean.maxPace <= maxAbsPace + 1000)) || sportBean.maxPace == 0) {
                    (mBind as ActivitySportLimitDetailsBinding).lyChartPace.tvMaxPace.text = maxPaceStr
                    GeoLogUtils.logDebug("setPaceText 444 $maxPaceStr       ${sportBean.maxPace}")
                }
            }
        }
    }
