/*
 * Fills the pace section of a triathlon leg's detail screen from the leg summary, the activity's
 * chart entries, and either the per-step records or the GPS track. update runs in one pass: it
 * writes the average and fastest texts, configures the line chart from activity.paceEntries,
 * splits steps or GPS pairs into segments that close once they pass 1000 distance units, builds
 * one progress row per segment, then checks the texts against the curve's range. Models 4 and 6
 * are shown as speeds (3600 divided by a pace value), other models as paces. Several steps write
 * the same text views and activity.paceText in turn, so the order of the steps decides what is
 * finally shown.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportStepModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.TriathlonInfo
import com.dradanor.orunningplus.databinding.ActivitySportDetailsBinding
import com.dradanor.orunningplus.view.progress.ProgressBar
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.ixbeBexDetails.LimitAxisValueFormatter
import com.dradanor.orunningplus.function.details.ixbeBexDetails.LimitFillFormatter
import constants.SportModelConstants

/**
 * Holds only the references it is given; update reads sportStepList and gpsList and writes to the
 * activity's views and its paceText field.
 */
class TriathlonPaceUpdater(
    private val activity: SportTriathlonDetailsActivity,
    private val triathlonInfo: TriathlonInfo,
    private val sportBean: SportModel,
    private val gpsList: MutableList<GpsModel>,
    private val sportStepList: MutableList<SportStepModel>
   ) {
    fun update() {
        // This first value stays in paceText for pace models; the else branch below replaces it
        // for the other models.
        val startTime = com.dradanor.orunningplus.utils.DateUtils.getPaceText(activity.sportDistance, triathlonInfo.sportTime)
        activity.paceText = startTime
        val model = triathlonInfo.model in SportModelConstants.PACE_MODELS
        if (model) {
            val tvPace = (activity.mBind as ActivitySportDetailsBinding).tvSportPace
            // For pace models this joined text in tvSportPace is changed again only by the
            // reconciliation near the end.
            ChildTaskUtils.setJoinedText(activity.paceText, "/", tvPace)
            (activity.mBind as ActivitySportDetailsBinding).tvPaceUnit.text =
                com.dradanor.orunningplus.utils.DateUtils.getPaceUnit()
        } else {
            // Speed models call getSpeedText with time first and distance second, the reverse of
            // the getPaceText argument order.
            if (triathlonInfo.model == 4 || triathlonInfo.model == 6) {
                activity.paceText = com.dradanor.orunningplus.utils.DateUtils.getSpeedText(triathlonInfo.sportTime, activity.sportDistance).toString()
            } else {
                activity.paceText = com.dradanor.orunningplus.utils.DateUtils.getPaceText(activity.sportDistance, triathlonInfo.sportTime).toString()
            }
        }
        (activity.mBind as ActivitySportDetailsBinding).layoutPace.tvAvgPace.text = activity.paceText.toString()

        // When fastestPace is null, paceText still holds the average text from above, and that
        // value is what goes into tvFastPace.
        val speedInt = sportBean.fastestPace
        if (speedInt != null) {
            val speed = speedInt.toFloat()
            if (triathlonInfo.model == 4 || triathlonInfo.model == 6) {
                // Example: fastestPace 300 gives 3600 / 300 = 12, shown as "12.00"; for imperial
                // units it is multiplied by 0.6213712, the miles-per-kilometre factor, giving
                // 7.456, shown as "07.46".
                val paceFast = 3600 / speed
                activity.paceText = if (com.dradanor.orunningplus.utils.DateUtils.isMetric()) {
                    CommonUtils.formatDecimal(paceFast, "00.00")
                } else {
                    CommonUtils.formatDecimal(0.6213712f * paceFast, "00.00")
                }
            } else {
                activity.paceText = com.dradanor.orunningplus.utils.DateUtils.formatPace(speed)
            }
        }
        com.veepoo.protocol.OneLineHelpers.u(
            activity.getString(R.string.sport_chart_pace_fast), " ",
            activity.paceText,
            (activity.mBind as ActivitySportDetailsBinding).layoutPace.tvFastPace
        )

        if (activity.paceEntries.isNotEmpty()) {
            com.jieli.component.utils.ComponentUtilsAliases.x("输出paceEntries=", activity.paceEntries)
            val paceEntries = activity.paceEntries // 原始数据
            val entries = paceEntries
            if (!entries.isNullOrEmpty()) {
                (activity.mBind as ActivitySportDetailsBinding).layoutPace.llPaceChart.visibility =
                    View.VISIBLE

                //创建 DataSet 对象用于传递 entries 和配置相关的参数，一个 LineDataSet 表示一组相关联的数据
                val lineColor = activity.getColor(R.color.yellow_heart_color) // 线的颜色
                val lineFillColor = activity.getColor(R.color.yellow_heart_color) // 填充色
                // 设置折线数据集
                val heartLineDataSet =
                    ChildTaskUtils.createLineDataSet(entries, lineColor, lineFillColor, 1f)
                heartLineDataSet.setDrawCircles(false)
                heartLineDataSet.setDrawFilled(true)
                heartLineDataSet.setFillColor(lineColor)
                heartLineDataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER

                val mXAxis = (activity.mBind as ActivitySportDetailsBinding).layoutPace.lineChartPace.xAxis
                mXAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM

                (activity.mBind as ActivitySportDetailsBinding).layoutPace.lineChartPace.axisRight.isEnabled =
                    false
                (activity.mBind as ActivitySportDetailsBinding).layoutPace.lineChartPace.legend.isEnabled =
                    false

                mXAxis.setDrawGridLines(true)
                mXAxis.setDrawLabels(false)
                // Starting the axis at -0.5 puts a point at x = 0 half a unit in from the left
                // edge rather than on it.
                mXAxis.axisMinimum = -0.5f
                mXAxis.axisMinimum = -0.5f
                mXAxis.setLabelCount(6, true)
                // Every theme colour in this method follows the same rule: a non-empty textColor
                // is passed to Color.parseColor, which throws IllegalArgumentException for a
                // string it cannot parse, and an empty string falls back to white.
                if (activity.getThemeColor()?.textColor != null) {
                    mXAxis.textColor =
                        if (activity.getThemeColor()
                                ?.textColor != "" && !TextUtils.isEmpty(activity.getThemeColor()?.textColor)
                        ) Color.parseColor(
                            activity.getThemeColor()?.textColor
                        ) else activity.getColor(com.just.agentweb.R.color.white)
                    mXAxis.axisLineColor = (if (activity.getThemeColor()
                            ?.textColor != "" && !TextUtils.isEmpty(activity.getThemeColor()?.textColor)
                    ) Color.parseColor(
                        activity.getThemeColor()?.textColor
                    ) else activity.getColor(com.just.agentweb.R.color.white))
                }
                mXAxis.valueFormatter = AxisValueFormatter(2)

                (activity.mBind as ActivitySportDetailsBinding).layoutPace.lineChartPace.description.isEnabled =
                    false
                val leftAxis = (activity.mBind as ActivitySportDetailsBinding).layoutPace.lineChartPace.axisLeft
                leftAxis.setLabelCount(6, false)
                // The !! cannot fail, because the list was checked to be non-empty. With y values
                // from 280 to 420, the left axis spans exactly 280 to 420, so the curve fills the
                // full chart height.
                val maxValue = entries.maxByOrNull { it.y }!!.y
                val minValue = entries.minByOrNull { it.y }!!.y

                leftAxis.setAxisMinimum(minValue)
                leftAxis.setAxisMaximum(maxValue)
                if (activity.getThemeColor()?.textColor != null) {
                    leftAxis.textColor =
                        if (activity.getThemeColor()
                                ?.textColor != "" && !TextUtils.isEmpty(activity.getThemeColor()?.textColor)
                        ) Color.parseColor(
                            activity.getThemeColor()?.textColor
                        ) else activity.getColor(com.just.agentweb.R.color.white)
                    leftAxis.gridColor =
                        if (activity.getThemeColor()
                                ?.textColor != "" && !TextUtils.isEmpty(activity.getThemeColor()?.textColor)
                        ) Color.parseColor(
                            activity.getThemeColor()?.textColor
                        ) else activity.getColor(com.just.agentweb.R.color.white)
                    leftAxis.axisLineColor =
                        if (activity.getThemeColor()
                                ?.textColor != "" && !TextUtils.isEmpty(activity.getThemeColor()?.textColor)
                        ) Color.parseColor(
                            activity.getThemeColor()?.textColor
                        ) else activity.getColor(com.just.agentweb.R.color.white)
                }

                leftAxis.setDrawAxisLine(false)
                leftAxis.enableGridDashedLine(5f, 5f, 0f)
                //Y轴自定义值
                leftAxis.valueFormatter = LimitAxisValueFormatter(activity, 6)
                heartLineDataSet.fillFormatter =
                    LimitFillFormatter(leftAxis, 12)

                // 折线数据
                val heartLineData = com.github.mikephil.charting.data.LineData(heartLineDataSet)
                // The chart is redrawn only after setData, through invalidate, and animateX plays
                // a 1000 ms left-to-right sweep.
                heartLineData.notifyDataChanged()
                (activity.mBind as ActivitySportDetailsBinding).layoutPace.lineChartPace.setData(
                    heartLineData
                )
                (activity.mBind as ActivitySportDetailsBinding).layoutPace.lineChartPace.invalidate()
                (activity.mBind as ActivitySportDetailsBinding).layoutPace.lineChartPace
                    .animateX(1000)

            }
        }

        // step  / 表结构
        val paceList = ArrayList<HashMap<String, Any>>()
        // Both branches below share these accumulators. minPace is never reset between segments,
        // so it ends as the smallest segment pace, and the row loop later uses it as the scale.
        var maxPace = 0
        var minPace = 0
        var pace = 0
        var time = 0
        var distance = 0f
        if (sportStepList.isNotEmpty()) {
            // 遍历输出
            for ((index, sportDetailModel) in sportStepList.withIndex()) {
                distance += sportDetailModel.distance.toFloat()
                time += sportDetailModel.time
                pace += sportDetailModel.time
                // Per-step pace is time per 1000 distance units. For example, 60 time units over
                // 200 gives 300. A step with zero distance gives Infinity here.
                val distanceTime: Float =
                    sportDetailModel.time / (sportDetailModel.distance.toFloat() / 1000f)
                if (maxPace < distanceTime) {
                    maxPace = distanceTime.toInt()
                }

                // A per-step value above 100000, such as that Infinity, sets maxPace back to the
                // current minPace.
                if (distanceTime > 100000) {
                    maxPace = minPace
                }
                ChildTaskUtils.logWithValue(distance, "计算step距离：")
                // A segment closes once its accumulated distance passes 1000, or at the last step,
                // so the final segment may be shorter.
                if (distance > 1000 || index == sportStepList.size - 1) {
                    // Example: steps summing to 1050 distance and 315 time give 315 / 1.05 = 300.
                    val distancePace: Float =
                        pace / (distance / 1000f)

                    // A zero segment pace sets minPace to 0, and the next segment then replaces it
                    // through the minPace == 0 test.
                    if (minPace == 0 || distancePace == 0f || minPace > distancePace) {
                        minPace = distancePace.toInt()
                    }
                    val map = HashMap<String, Any>()
                    map["pace"] = distancePace.toInt()
                    // time is never reset, so this entry holds the running total up to the end of
                    // the segment, not the segment's own time.
                    map["time"] = time
                    map["maxPace"] = maxPace
                    paceList.add(map)
                    LogUtils.d(
                        "计算step距离maxPace：" + distancePace + "  maxPace" + maxPace
                    )
                    // Only the per-segment accumulators are cleared; time keeps running.
                    maxPace = 0
                    pace = 0
                    distance = 0f
                }

            }
        } else if (gpsList.size > 2) {
            var segmentTime = 0
            // Each pass handles the pair i and i + 1. The size > 2 test means at least two pairs
            // are processed.
            for (i in 0 until gpsList.size - 1) {
                distance += com.dradanor.orunningplus.utils.DateUtils.calculateDistance(
                    gpsList[i].latitude,
                    gpsList[i].longitude,
                    gpsList[i + 1].latitude, gpsList[i + 1].longitude
                ).toFloat()
                LogUtils.d(
                    "计算gps距离：" + distance + " ++" + gpsList[i].duration
                )
                // A point with no positive duration reuses the last positive duration, or 0 if
                // none has been seen yet.
                if (gpsList[i].duration > 0) {
                    time = gpsList[i].duration
                }
                pace += time
                segmentTime += time
                // Index size - 2 is the last pair, so it closes the final segment when it has any
                // distance.
                if (distance > 1000 || (gpsList.size - 2 == i && distance > 0f)) {
                    // Segment pace uses segmentTime, which is cleared per segment, while pace
                    // keeps growing for the time column.
                    val distancePace: Float = segmentTime / (distance / 1000f)
                    LogUtils.d(
                        "计算gps距离totalTime=：" + pace + "  totalDistance" + distance + " pace" + distancePace
                    )

                    if (minPace == 0 || distancePace == 0f || minPace > distancePace) {
                        minPace = distancePace.toInt()
                    }
                    // In the GPS branch maxPace is never reset, so it is a running maximum across
                    // all segments.
                    if (maxPace < distancePace) {
                        maxPace = distancePace.toInt()
                    }
                    val map = HashMap<String, Any>()
                    map["pace"] = distancePace.toInt()
                    // Stores the running total in pace, so each row shows the total time up to
                    // that segment's end.
                    map["time"] = pace
                    map["maxPace"] = maxPace
                    paceList.add(map)
                    distance = 0f
                    segmentTime = 0
                }
            }
        }
        for (stepIndex in paceList.indices) {
            val data = paceList[stepIndex]
            val distanceTime = data["pace"] as Int
            val paceTime = ((data["time"]) as Int)
            var maxPace2 = 0
            // maxPace2 is used only in the log line below.
            maxPace2 = if (sportStepList.isNotEmpty()) {
                data["maxPace"] as Int
            } else {
                maxPace
            }
            // The fastest segment gets 1, and slower ones get proportionally less. For example,
            // minPace 280 against a segment pace of 350 gives 0.8. Values above 1 are capped.
            var paceProgress = (minPace / distanceTime.toFloat())
            if (paceProgress > 1) {
                paceProgress = 1f
            }
            LogUtils.d(
                "配速进度：$distanceTime   /   $maxPace2  "
            )
            LogUtils.d("配速进度条：$paceProgress  ")

            val llPace = (activity.mBind as ActivitySportDetailsBinding).layoutPace.llPaceLineView
            // Inflated with no parent, so the LinearLayout params passed to addView below decide
            // its width and margin.
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.layout_pace_line, null)
            val pvPace1 = view.findViewById<ProgressBar>(R.id.pv_pace_1)
            val tvPace1 = view.findViewById<ThemeTextView>(R.id.tv_pace_1)
            var paceStr = com.dradanor.orunningplus.utils.DateUtils.formatPace(distanceTime.toFloat())
            // Speed models replace the pace string with 3600 divided by the segment pace. For
            // example, 300 becomes "12.00".
            if (activity.triathlonInfo != null && activity.triathlonInfo?.model == 4) {
                paceStr =
                    CommonUtils.formatDecimal(3600f / distanceTime, "00.00")
            } else if (activity.triathlonInfo != null && activity.triathlonInfo?.model == 6) {
                paceStr =
                    CommonUtils.formatDecimal(3600f / distanceTime, "00.00")
            }
            // Only the last row's label starts with "< "; the others start with two spaces so the
            // numbers line up.
            if (stepIndex + 1 == paceList.size) {
                // A null textColor still resolves to white here, because TextUtils.isEmpty(null)
                // is true, so this call needs no null check.
                pvPace1.setPercent(
                    paceProgress, "< " + (stepIndex + 1) + "   " + paceStr,
                    if (activity.getThemeColor()
                        ?.textColor != "" && !TextUtils.isEmpty(activity.getThemeColor()?.textColor)
                ) Color.parseColor(
                    activity.getThemeColor()?.textColor
                ) else activity.getColor(com.just.agentweb.R.color.white)
                )
            } else {
                pvPace1.setPercent(
                    paceProgress, "  " + (stepIndex + 1) + "   " + paceStr,
                    if (activity.getThemeColor()?.textColor != "" && !TextUtils.isEmpty(activity.getThemeColor()?.textColor)) Color.parseColor(activity.getThemeColor()?.textColor) else activity.getColor(com.just.agentweb.R.color.white)
                )
            }
            tvPace1.setText(
                com.dradanor.orunningplus.utils.DateUtils.formatDuration(
                    paceTime
                )
            )
            // If textColor is null, tvPace1 keeps the colour from its layout.
            if (activity.getThemeColor()?.textColor != null) {
                tvPace1.setTextColor(
                    if (activity.getThemeColor()
                            ?.textColor != "" && !TextUtils.isEmpty(activity.getThemeColor()?.textColor)
                    ) Color.parseColor(
                        activity.getThemeColor()?.textColor
                    ) else activity.getColor(com.just.agentweb.R.color.white)
                )
            }
            //设置边距
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = 10
            // Rows are attached only for model 2. For every other model the inflated view is
            // discarded.
            if (activity.triathlonInfo != null && activity.triathlonInfo?.model == 2) {
                llPace.addView(view, layoutParams)
            }
        }

        // For pace models, the smallest segment pace replaces the fastest-pace text written above. The
        // reconciliation below may replace it again.
        if (minPace > 0 && triathlonInfo.model != 4 && triathlonInfo.model != 6) {
            LogUtils.d("输出maxPace2=" + minPace)
            com.veepoo.protocol.OneLineHelpers.u(
                activity.getString(R.string.sport_chart_pace_fast), " ",
                com.dradanor.orunningplus.utils.DateUtils.formatPace(minPace.toFloat()),
                (activity.mBind as ActivitySportDetailsBinding).layoutPace.tvFastPace
            )
        }

        // Reconcile the texts with the leg's own curve. Zero entries are left out of the minimum
        // but not the maximum, so minPace is the smallest non-zero magnitude. If every entry is
        // zero, effectiveEntries is empty and minPace is 0.
        val sport = activity.triathlonInfo?.sport
        // This block reads the activity's own triathlonInfo, not the constructor's. A null sport
        // skips it entirely.
        val entries = activity.paceEntries
        if (entries.isNotEmpty() && sport != null) {
            val effectiveEntries =
                entries.filter { it.y != 0f }
            val minPace = effectiveEntries.minOfOrNull { kotlin.math.abs(it.y) } ?: 0f
            // maxOf is safe because entries was checked to be non-empty just above.
            val maxPace = entries.maxOf { kotlin.math.abs(it.y) }
            val avgPace = DateUtils.calculateAvgPace(sport.distance, sport.duration)
            val avgSpeed =
                com.dradanor.orunningplus.utils.DateUtils.calculateAvgSpeed(sport.duration, sport.distance)

            LogUtils.d(
                com.jieli.component.utils.ComponentUtilsAliases.n("setPaceText avgPace: ", avgPace, ", avgSpeed: ")
                    .append(avgSpeed).append(" min: ").append(minPace).append(" max: ").append(maxPace).toString()
            )
            // Speed models allow a tolerance of 10 around the curve. Example: curve 8 to 25 and a
            // reported avgSpeed of 40 lie outside -2..35, so the computed average is shown if it
            // falls inside that range.
            if (sport.model == 4 || sport.model == 6) {
                val avgPaceString =
                    CommonUtils.formatDecimal(avgSpeed.toFloat(), "0.00")
                // For speed, the largest curve value is the fastest, so this "min" string actually
                // holds maxPace.
                val minPaceString =
                    CommonUtils.formatDecimal(maxPace.toFloat(), "0.00")
                LogUtils.d(
                    StringBuilder("setPaceText 11 sport.model ").append(sport.model).append(" paceStr: ").append(avgPaceString).append(" maxPaceStr: ").append(minPaceString).toString()
                )
                // 设备上报值为0或超出曲线范围时，改用计算值
                if ((sport.avgSpeed > 0 && sport.avgSpeed
                        .toFloat() !in (minPace - 10)..(maxPace + 10))
                    || sport.avgSpeed == 0
                ) {
                    // If the computed average is itself outside the range, the texts written
                    // earlier are left unchanged.
                    if (avgSpeed <= maxPace + 10 && minPace - 10 <= avgSpeed) {
                        (activity.mBind as ActivitySportDetailsBinding).tvSportPace.text =
                            avgPaceString
                        (activity.mBind as ActivitySportDetailsBinding).layoutPace.tvAvgPace.text =
                            avgPaceString
                        LogUtils.d(
                            "setPaceText 111 " + avgPaceString + "       " + sport.avgSpeed
                        )
                    }
                }

                // maxSpeed is a Float, so a missing value is tested against 0f. When it is missing
                // or out of range, the curve's maximum replaces the fastest text.
                if ((sport.maxSpeed > 0 && sport.maxSpeed
                        .toFloat() !in (minPace - 10)..(maxPace + 10))
                    || sport.maxSpeed == 0f
                ) {
                    (activity.mBind as ActivitySportDetailsBinding).layoutPace.tvFastPace.text =
                        minPaceString
                    LogUtils.d(
                        "setPaceText 222 " + minPaceString + "       " + sport.maxSpeed
                    )
                }
            } else {
                val paceStr = com.dradanor.orunningplus.utils.DateUtils.formatPace(avgPace.toFloat())
                // For pace, the smallest non-zero curve value is the fastest, so minPace feeds the
                // fastest text.
                val maxPaceStr = com.dradanor.orunningplus.utils.DateUtils.formatPace(minPace)
                LogUtils.d(
                    StringBuilder("setPaceText 22 sport.model ").append(sport.model).append(" paceStr: ").append(paceStr).append(" maxPaceStr: ").append(maxPaceStr).toString()
                )
                // 设备上报值为0或超出曲线范围时，改用计算值
                if (sport.avgPace != null) {
                    // Pace models allow a tolerance of 1000. Example: curve 280 to 420 and a
                    // reported avgPace of 2000 lie outside -720..1420, so the computed pace is
                    // used if it falls inside that range. A null avgPace skips this check.
                    if (((sport.avgPace ?: 0) > 0 && (sport.avgPace ?: 0)
                            .toFloat() !in (minPace - 1000)..(maxPace + 1000))
                        || (sport.avgPace == 0)
                    ) {
                        // tvSportPace gets a trailing "/" here, while tvAvgPace gets the bare
                        // string.
                        if (avgPace <= maxPace + 1000 && minPace - 1000 <= avgPace) {
                            (activity.mBind as ActivitySportDetailsBinding).tvSportPace.text =
                                 "$paceStr/"
                            (activity.mBind as ActivitySportDetailsBinding).layoutPace.tvAvgPace.text =
                                paceStr
                            LogUtils.d(
                                "setPaceText 333 " + paceStr + "       " + sport.avgPace
                            )
                        }
                    }
                }
                // A reported maxPace of 0 or one outside the range is replaced by the curve's
                // fastest value.
                if ((sport.maxPace > 0 && sport.maxPace
                        .toFloat() !in (minPace - 1000)..(maxPace + 1000))
                    || (sport.maxPace == 0)
                ) {
                    (activity.mBind as ActivitySportDetailsBinding).layoutPace.tvFastPace.text =
                        maxPaceStr
                    LogUtils.d(
                        "setPaceText 444 " + maxPaceStr + "       " + sport.maxPace
                    )
                }
            }
        }
        // The chart was configured above for any non-empty entries, but only model 2 keeps it
        // visible.
        if (triathlonInfo.model != 2) {
            (activity.mBind as ActivitySportDetailsBinding).layoutPace.llPaceChart.visibility = View.GONE
        }
    }
}
