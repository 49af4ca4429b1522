/*
 * Builds the monthly fatigue screen for the current account. updateMonth loads the month's
 * readings and groups the positive ones by day of month into 31 entries, each with the day's
 * minimum, maximum and ranges of close values, and hands them to the chart in mBind.g. The same
 * pass puts each day that has data into one of four buckets by its highest reading. These buckets
 * drive the pie chart in mBind.h, four progress bars and their percentage labels. It also tracks
 * the month's maximum, minimum and average for the summary texts. initView themes the views and
 * shows the current month, and a sticky "TodayDate" event moves the month switcher to the posted
 * date.
 */
package com.dradanor.orunningplus.function.details.fatigueDetails.month

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.dradanor.db.model.FatigueModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.databinding.FragmentFatigueDetailsMonthBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.HealthRecordChecker
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.TimberUtils
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import event.EventMessage
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import app.callbacks.Subscribe
import app.listener.ActivityClickListener
import monthlistener.HrDetailListener
import monthlistener.MonthSwitchListener
import org.greenrobot.eventbus.ThreadMode
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet

class FatigueDetailsMonthFragment : BaseFragment<FragmentFatigueDetailsMonthBinding>(), OnChartValueSelectedListener {
    /**
     * Month-wide maximum, minimum and average over every positive reading; updateMonth resets all
     * three before recomputing them.
     */
    private var maxValue = 0
    private var minValue = 0
    private var averageValue = 0
    /**
     * Passed to mBind.g.setList together with the day entries.
     */
    private val listType = 2

    init {
        AccountManager.getSettingsManager().getCurrentAccount().getAccountName()
    }

    /**
     * Starts with one empty entry, but updateMonth clears it and refills it with exactly 31
     * entries, one per day index 1 to 31.
     */
    val heartRateEntries = arrayListOf(HeartRateEntry())
    /**
     * Set only by the "TodayDate" event handler.
     */
    var selectedDate: Date = Date()

    override fun getLayoutId(): Int = LayoutIds.fragment_fatigue_details_month

    /**
     * Draws the current month first, then wires the month switcher and the click target, then
     * applies theme colors.
     */
    override fun initView() {
        mBind.a.setTimeModel(2)
        updateMonth(Date())
        mBind.a.setListener(MonthSwitchListener(this))
        mBind.y.setOnClickListener(ActivityClickListener(this, 13))

        // Theming runs only when a global text color is configured; otherwise the layout's own
        // colors stay.
        if (getglobalTextColor1() != "") {
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.C.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.M.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.v.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.H.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.r.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.x.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.q.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.P.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.p.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.O.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.z.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.A.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.D.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.J.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.K.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.N.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.w.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.E.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.F.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.I.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.b.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.c.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.d.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.e.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            // Two configured colors give a left-to-right gradient; any other count uses the first
            // entry as a solid color.
            if (backGroundColorLists?.size == 2) {
                val color1 = CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0))
                val color2 = CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(color1, color2))
                mBind.f.background = gradientDrawable
            } else {
                mBind.f.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
    }

    override fun initInjector() {
    }

    override fun lazyLoadData() {
    }

    override fun viewResume() {
    }

    /**
     * 更新月份
     */
    fun updateMonth(date: Date) {

        // Reads are scoped to the current account's id and the month containing date.
        val mCurrentAccount = AccountManager.getSettingsManager().getCurrentAccount()
        var reports = HealthRecordChecker.getMonthFatigueList(mCurrentAccount.getAccountId(), date)
        var lowNumber = 0
        var mediumNumber = 0
        var highNumber = 0
        var nullNumber = 0

        // 获取数据里的最大最小平均值
        maxValue = 0
        minValue = 0
        averageValue = 0
        heartRateEntries.clear()

        var allValue = 0
        var count = 0
        // Calendar.getInstance uses the device's default time zone, so readings are assigned to
        // days in that zone.
        val calendar = Calendar.getInstance()

        val minuteList = ArrayList<ListHeartRate>()
        // Runs for all 31 day numbers even in shorter months; days with no readings get a zero
        // entry so the list always has 31 items.
        for (j in 1..31) {
            val dayValues = mutableListOf<FatigueModel>()
            for (report in reports) {
                // report.time is multiplied by 1000, so it is treated as seconds and converted to
                // milliseconds for the calendar.
                calendar.timeInMillis = report.time * 1000L
                // Readings of zero or below are dropped, so a day counts as having data only if it
                // has a positive value.
                if (calendar[Calendar.DAY_OF_MONTH].toInt() == j && report.value > 0) {
                    dayValues.add(report)
                }
            }
            if (dayValues.isNotEmpty()) {
                // These locals shadow the fields of the same name and give only this day's
                // extremes.
                val minValue = dayValues.minBy { it.value }!!.value
                val maxValue = dayValues.maxBy { it.value }!!.value
                val allTenValues = ArrayList<Int>()
                for (value in dayValues) {
                    allTenValues.add(value.value)
                }
                val hrValues = ArrayList<Int>()


                for (value in allTenValues) {
                    if (value > 0) {
                        hrValues.add(value)
                    }
                }

                // This local count shadows the month-wide counter used at the end of the day loop.
                val count = hrValues.count()

                // The entry is created with an empty list; its ranges are added below through
                // heartRateEntries.last().
                heartRateEntries.add(HeartRateEntry((j), minValue, maxValue, ArrayList()))

                // minuteList is shared across days, so it is emptied before each day's ranges are
                // built, and its contents, not the list itself, go into the entry.
                minuteList.clear()

                // Values that stay within 5 of the last taken one are joined into one range
                var k = 0
                // Each pass starts a range at hrValues[k] and scans the next values. Each value
                // less than 5 above the last one taken joins the range and k jumps to it; the
                // first that is not ends the range. A drop
                // also counts, since only the difference is tested. Example: [10, 12, 30, 31]
                // gives ranges (10, 12) and (30, 31).
                while (k < count) {
                    val currentValue = hrValues[k]
                    var nextValue = hrValues[k]
                    var l = k + 1
                    while (l < count) {
                        if (hrValues[l] - nextValue < 5) {
                            nextValue = hrValues[l]
                            k = l
                        } else break
                        l++
                    }
                    minuteList.add(ListHeartRate(j, currentValue, nextValue))

                    k++
                }

                heartRateEntries.last().listHr.addAll(minuteList)

                // Each day with data goes into exactly one bucket, chosen by its highest reading.
                // For example, a maximum of 45 counts as medium and 85 lands in nullNumber.
                // Boundary values move up a bucket: 30 is medium, 60 is high and 80 is nullNumber.
                when {
                    maxValue < 30 -> lowNumber++
                    maxValue < 60 -> mediumNumber++
                    maxValue < 80 -> highNumber++
                    else -> nullNumber++
                }
            } else {
                heartRateEntries.add(HeartRateEntry((j), 0, 0, ArrayList()))
            }


            // This loop is outside the if block, so minValue and maxValue here are the fields and
            // accumulate across the whole month. A minValue of 0 means nothing has been taken yet,
            // so the first reading seeds it.
            for (report in dayValues) {
                val `val` = report.value
                if (minValue == 0) {
                    minValue = `val`
                }
                if (`val` > 0) {
                    if (`val` < minValue) {
                        minValue = `val`
                    }
                    if (`val` > maxValue) {
                        maxValue = `val`
                    }
                    allValue += `val`
                    count++
                }
            }
        }

        // Integer average over every positive reading in the month: readings 20, 25 and 40 give 85
        // / 3 = 28.
        averageValue = if (count > 0) {
            allValue / count
        } else {
            0
        }


        mBind.g.setCharViewValue(100, 100, 25)
         if (getglobalTextColor1() != "") {
             mBind.g.setRightColorBottom(
                 if (getglobalTextColor1() != "" && !TextUtils.isEmpty(getglobalTextColor1())) {
                     Color.parseColor(getglobalTextColor1())
                 } else {
                     Color.WHITE
                 }
             )
             mBind.g.setSelectLeftColor(
                 if (getglobalTextColor1() != "" && !TextUtils.isEmpty(getglobalTextColor1())) {
                     Color.parseColor(getglobalTextColor1())
                 } else {
                     Color.WHITE
                 }
             )
             mBind.g.setLineColor(
                 if (getglobalTextColor1() != "" && !TextUtils.isEmpty(getglobalTextColor1())) {
                     Color.parseColor(getglobalTextColor1())
                 } else {
                     Color.WHITE
                 }
             )
         }else{
             mBind.g.setLineColor(resources.getColor(ColorRes.red_heart_color))
         }


        // The selected-right color is set on every update, whatever the theme.
        mBind.g.setSelectRightColor(resources.getColor(ColorRes.red_heart_color))
        mBind.g.setModel(0)
        // A new holder is made on each update and shared with HrDetailListener, so any earlier
        // selection is dropped along with the old detail views cleared below.
        val selectedIndex = Ref.IntRef()
        val frameLayout = mBind.i
        frameLayout.removeAllViews()
        // The detail texts go back to placeholders because the chart data is being replaced.
        mBind.k.text = "--"
        mBind.l.text = "--"


        mBind.g.setList(heartRateEntries, listType)

        mBind.g.setListener(HrDetailListener(frameLayout, selectedIndex, this))

        val highEntries: ArrayList<PieEntry> = ArrayList()
        val colors = ArrayList<Int>()
        // This equals the number of days with data, since each such day was counted in exactly one
        // bucket.
        val divisor = lowNumber + mediumNumber + highNumber + nullNumber
        TimberUtils.d("百分比数据 $divisor $lowNumber $mediumNumber $highNumber $nullNumber")
        var lowPer = 0
        var mediumPer = 0
        var highPer = 0
        var nullPer = 0
        // With no data, a single full slice keeps the pie drawn, and every bar and label shows 0%.
        if (divisor == 0) {
            highEntries.add(PieEntry(100f))
            colors.add(ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.colorLimitStep))
            mBind.B.setProgress(0)
            mBind.D.text = "0%"
            mBind.L.setProgress(0)
            mBind.N.text = "0%"
            mBind.u.setProgress(0)
            mBind.w.text = "0%"
            mBind.G.setProgress(0)
            mBind.I.text = "0%"
        } else {
            // Only non-zero buckets add a slice and a color, so colors stays the same length and
            // order as highEntries: low, medium, high, then nullNumber.
            if (lowNumber != 0) {
                // Integer division truncates: 1 day out of 3 gives 33.
                lowPer = (lowNumber * 100) / divisor
                highEntries.add(PieEntry(lowPer.toFloat()))
                colors.add(ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.colorLimitStep))
                mBind.B.setProgress(lowPer)
                mBind.D.text = "$lowPer%"
            } else {
                mBind.B.setProgress(0)
                mBind.D.text = "0%"
            }

            if (mediumNumber != 0) {
                mediumPer = ((mediumNumber * 100) / divisor)
                highEntries.add(PieEntry(mediumPer.toFloat()))
                colors.add(ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.scale_nomal))
                mBind.L.setProgress(mediumPer)
                mBind.N.text = "$mediumPer%"
            } else {
                mBind.L.setProgress(0)
                mBind.N.text = "0%"
            }

            if (highNumber != 0) {
                highPer = ((highNumber * 100) / divisor)
                highEntries.add(PieEntry(highPer.toFloat()))
                colors.add(ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.chartViewPurple))
                mBind.u.setProgress(highPer)
                mBind.w.text = "$highPer%"
            } else {
                mBind.u.setProgress(0)
                mBind.w.text = "0%"
            }

            if (nullNumber != 0) {
                nullPer = ((nullNumber * 100) / divisor)
                highEntries.add(PieEntry(nullPer.toFloat()))
                colors.add(ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.colorBred))
                mBind.G.setProgress(nullPer)
                mBind.I.text = "$nullPer%"
            } else {
                mBind.G.setProgress(0)
                mBind.I.text = "0%"
            }

            val sumPercentNumber = lowPer + mediumPer + highPer + nullPer
            // Hand out the rounding remainder so the shown percentages add up to 100
            if (sumPercentNumber < 100) {
                // Holds the four percentages in fixed bucket order; its copy below is sorted
                // largest first.
                val mPieEntryIntList = mutableListOf(lowPer, mediumPer, highPer, nullPer)
                val mPieEntryList = mPieEntryIntList.sortedWith(Comparator { a, b -> b - a })
                // Each bucket loses less than 1 to truncation, so this is at most 3, and indexing
                // the four-element sorted list with i stays in range.
                val number = 100 - sumPercentNumber
                for (i in 0 until number) {
                    when {
                        // Each step adds 1 to the first bucket that still holds its original value
                        // and equals the i-th largest; if none matches, the last bucket gets it.
                        // Example: one day in each of three buckets gives 33, 33, 33, 0, so the
                        // remainder is 1 and low becomes 34.
                        lowPer == mPieEntryIntList[0] && lowPer == mPieEntryList[i] -> {
                            mPieEntryIntList[0] = mPieEntryIntList[0] + 1
                        }
                        mediumPer == mPieEntryIntList[1] && mediumPer == mPieEntryList[i] -> {
                            mPieEntryIntList[1] = mPieEntryIntList[1] + 1
                        }
                        highPer == mPieEntryIntList[2] && highPer == mPieEntryList[i] -> {
                            mPieEntryIntList[2] = mPieEntryIntList[2] + 1
                        }
                        else -> {
                            mPieEntryIntList[3] = mPieEntryIntList[3] + 1
                        }
                    }
                }
                // Only the labels get the adjusted values; the progress bars and pie slices keep
                // the truncated percentages.
                mBind.D.text = mPieEntryIntList[0].toString() + "%"
                mBind.N.text = mPieEntryIntList[1].toString() + "%"
                mBind.w.text = mPieEntryIntList[2].toString() + "%"
                mBind.I.text = mPieEntryIntList[3].toString() + "%"
            }
        }


        // Slice colors come from the list built above, in the same order as the entries.
        val highDataSet = PieDataSet(highEntries, "Label")
        highDataSet.setColors(colors)
        val data: PieData = PieData(highDataSet)
        val description = com.github.mikephil.charting.components.Description()
        description.isEnabled = false
        mBind.h.setDescription(description)
        mBind.h.setTransparentCircleRadius(0f)
        mBind.h.setRotationAngle(-15f)
        mBind.h.setHoleRadius(70f)
        mBind.h.setHoleColor(Color.TRANSPARENT)
        highDataSet.setValueLinePart1OffsetPercentage(80f)
        highDataSet.setValueLineColor(Color.TRANSPARENT)
        highDataSet.setYValuePosition(com.github.mikephil.charting.data.PieDataSet.ValuePosition.OUTSIDE_SLICE)
        highDataSet.setSliceSpace(3f)
        mBind.h.legend.isEnabled = false
        // The chart animates vertically over 1400 milliseconds each time the month is redrawn.
        mBind.h.animateY(1400)
        mBind.h.setRotationEnabled(false)
        mBind.h.setHighlightPerTapEnabled(false)
        mBind.h.setDrawEntryLabels(false)
        mBind.h.setDrawCenterText(false)
        data.notifyDataChanged()
        // The slice values are already percentages, so the formatter only adds the percent sign.
        data.setValueFormatter(com.github.mikephil.charting.formatter.PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(android.graphics.Color.WHITE)
        mBind.h.setData(data)
        mBind.h.postInvalidate()

        mBind.g.setDate(date)

        // maxValue stays 0 only when the month has no positive reading, so all three summary
        // values show a dash.
        if (maxValue == 0) {
            mBind.r.text = "-"
            mBind.x.text = "-"
            mBind.q.text = "-"
        } else {
            mBind.r.text = maxValue.toString()
            mBind.x.text = minValue.toString()
            mBind.q.text = averageValue.toString()
        }


    }

    override fun onNothingSelected() {

    }


    override fun onValueSelected(e: Entry, h: Highlight) {

    }

    /**
     * The subscription is active from onStart until onDestroy.
     */
    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }


    /**
     * Only "TodayDate" messages are handled; the posted data must be a Date. The handler moves the
     * month switcher but does not call updateMonth itself.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(messageEvent: EventMessage) {
        when (messageEvent.type) {
            "TodayDate" -> {
                selectedDate = messageEvent.data as Date
                TimberUtils.d("onGetEvent $selectedDate")
                mBind.a.setMonthTime(selectedDate)

            }
        }
    }
}
