/*
 * Shows one month of blood-oxygen readings. loadMonthData queries the readings for selectedDate
 * and sorts them into 31 HeartRateEntry items, one per day number, each with that day's min, max
 * and merged value ranges. It also works out the month-wide minimum, maximum and average and
 * passes the entries to the chart in the binding. selectedDate comes from a "TodayDate" event,
 * delivered once onStart has registered on the event bus. initView applies theme colors and layout
 * changes, and lazyLoadData runs loadMonthData.
 */
package com.dradanor.orunningplus.function.details.boDeatails.month

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.BOModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.ListHeartRate
import com.dradanor.orunningplus.databinding.FragmentBoDeatailMonthBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.util2.PackageUtils
import app.monthchart.MonthChartNumberListener
import app.monthchart.MonthDateChangeListener
import monthchart.MonthClickListener
import app.callbacks.Subscribe
import com.github.mikephil.charting.highlight.Highlight
import event.EventMessage
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

class BoDetailMonthFragment : BaseFragment<FragmentBoDeatailMonthBinding>(), OnChartValueSelectedListener {
    /**
     * Read once when the fragment is constructed; it is 0 when the preference is unset.
     */
    private val unitWeight: Int = SharedPrefsUtils.getInt(
        "CURR_UNIT_WEIGHT",
        0
    ) // 单位 公/英
    private val autoBOTimeSlot: Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThemeSettings.autoBOTimeSlot }
    private val is24 = CommonUtils.getInstance().is24Hour
    private val isNight = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    private val dataManager: HealthDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HealthDataManager.getInstance() }
    /**
     * Read once at construction, so a later change of device is not seen by this instance.
     */
    var where = ManagerHolder.getInstance().getCurrentDevice().getDeviceType()
    private val boModels = ArrayList<BOModel>()
    val chartType: Int = 2
    /**
     * Starts with one default entry, but loadMonthData clears it first, so after a load it holds
     * exactly 31 entries and day d sits at index d - 1.
     */
    val mMonthData = arrayListOf(HeartRateEntry())
    private val mMonthDaysData = ArrayList<HeartRateEntry>()
    /**
     * The three month-wide statistics are reset to 0 at the start of every loadMonthData, and 0
     * also means no data when the labels are filled.
     */
    var maxValue = 0 // 最大值
    var minValue = 0 // 最小值
    var avgValue = 0 // 平均值
    /**
     * Defaults to now and is replaced by the date carried in a "TodayDate" event.
     */
    var selectedDate = Date()

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_bo_deatail_month
    }

    override fun initInjector() {
        // The listener gets this fragment so date changes can call back into it.
        mBind.c.setListener(MonthDateChangeListener(this))
    }

    override fun initView() {
        // 设置主色调
        if (getglobalTextColor1() != "") {
            // Runs only when a global text color is set. Each label takes either the gray or the
            // global color, and parseColorOrDefault turns each string into a color int.
            mBind.m.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.j.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.l.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.n.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.r.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.p.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.q.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            // Exactly two entries make a left-to-right gradient that both views share. Any other
            // size falls back to a solid color from the first entry.
            if (backGroundColorLists?.size == 2) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                    ),
                )
                mBind.d.background = gradientDrawable
                mBind.b.background = gradientDrawable
            } else {
                mBind.d.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(
                            0
                        )
                    )
                )
                mBind.b.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(
                            0
                        )
                    )
                )
            }
        }
        // Both click listeners use one class and are told apart only by the index passed, 0 or 1.
        mBind.a.setOnClickListener(MonthClickListener(this, 0))

        mBind.o.setOnClickListener(MonthClickListener(this, 1))

        // When this check passes, the card gets rounded corners, a small elevation and margins of
        // 15, 10, 15, 15. setMargins takes pixels, and the cast throws ClassCastException if the
        // params are not margin params.
        if (PackageUtils.parseSN(OSportApplication, CommonUtils, "com.timeproducts.limitsmart")){
            mBind.b.setRadius(20f)
            mBind.b.setCardElevation(2f)
            val layoutParams = mBind.b.layoutParams
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(15,10,15,15)
            mBind.b.setLayoutParams(marginLayoutParams)
        }
    }

    override fun lazyLoadData() {
        loadMonthData()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }

    override fun viewResume() {
    }

    /**
     * Pairs with registerEventBus in onStart.
     */
    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
    }

    /**
     * Events with any other tag are ignored. data must be a Date or the cast throws
     * ClassCastException. This handler updates selectedDate and the month display but does not
     * reload the data itself.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.tag == "TodayDate") {
            selectedDate = event.data as Date
            mBind.c.setMonthTime(selectedDate)
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    fun loadMonthData() {

        // Readings are bucketed below by day of month only, so this query's result decides which
        // month the chart shows.
        val boData = HealthRecordQuery.queryBloodOxygenByDate(selectedDate)

        maxValue = 0
        minValue = 0
        avgValue = 0
        mMonthData.clear()

        var total = 0
        var count = 0

        val listDR = ArrayList<ListHeartRate>()
        val calendar = Calendar.getInstance()

        // Always runs for 31 days, whatever the month's length, and each pass scans every reading,
        // so the work is 31 times the number of readings. A day without readings still gets an
        // entry of 0, 0 with an empty range list.
        for (d in 1..31) {
            val dayList = ArrayList<BOModel>()

            for (bo in boData) {
                // Timestamps are in seconds, hence the conversion to milliseconds, and the day is
                // taken in the default time zone. Values of 0 or below are dropped here, so every
                // value after this point is positive.
                calendar.timeInMillis = bo.time * 1000
                if (calendar[Calendar.DAY_OF_MONTH] == d && bo.value > 0) {
                    dayList.add(bo)
                }
            }

            if (dayList.isNotEmpty()) {
                // The !! cannot fail, because dayList is not empty in this branch.
                val min = dayList.minByOrNull { it.value }!!.value
                val max = dayList.maxByOrNull { it.value }!!.value

                val values = ArrayList<Int>().apply {
                    for (bo in dayList) {
                        add(bo.value)
                    }
                }

                val listTemp = ArrayList<Int>()

                for (x in values){
                    if (x>0){
                        listTemp.add(x)
                    }
                }


                // The entry is added first with an empty list and is filled from listDR once the
                // ranges are built.
                mMonthData.add(HeartRateEntry(d, min, max, ArrayList<ListHeartRate>()))

                // listDR is reused across days, so it is emptied before each day's ranges are
                // built.
                listDR.clear()

                listTemp.sort()

                var i = 0


                // 将与当前结束值相差小于 5 的后续数值并入同一区间
                while (i < listTemp.size) {
                    // Values are sorted ascending, so a range's start is never greater than its
                    // end. Once a value is 5 or more above the end, all later values are too, so
                    // the scan stops there. Example: [90, 95, 97, 99] gives (90, 90) and (95, 99).
                    val start = listTemp[i]
                    var end = listTemp[i]

                    var j = i + 1
                    val size = listTemp.size
                    while (j < size) {
                        if (listTemp[j] - end < 5) {
                            end = listTemp[j]
                            // i jumps to the last merged index so the outer i++ resumes after it.
                            // Because the values are sorted, no value is skipped before that index.
                            i = j
                        } else break
                        j++
                    }

                    listDR.add(ListHeartRate(d, start, end))
                    i++
                }


                // addAll puts the range objects into the entry's own list, so clearing listDR for
                // the next day leaves this entry's ranges in place.
                mMonthData.last().listHr.addAll(listDR)

            } else {
                mMonthData.add(HeartRateEntry(d, 0, 0, ArrayList()))
            }

            // Folds every reading of every day into the month stats. Example: readings 97, 93 and
            // 96 give min 93, max 97, total 286 and count 3.
            for (bo in dayList) {
                val value = bo.value
                // A minValue of 0 means it is not set yet, so the first reading seeds it before
                // the comparisons.
                if (minValue == 0) {
                    minValue = value
                }
                if (value > 0) {
                    if (value < minValue) {
                        minValue = value
                    }
                    if (value > maxValue) {
                        maxValue = value
                    }
                    total += value
                    count++
                }
            }
        }

        // Integer division truncates, so 286 / 3 gives 95. With no readings, count is 0 and the
        // average stays 0 instead of dividing by zero.
        avgValue = if (count > 0) total / count else 0

        // 设置最大 最小 平均
        if (maxValue != 0 && minValue != 0){
            // Both values are non-zero only when at least one reading was found, since every
            // counted value is positive. Otherwise dashes are shown.
            mBind.n.text = "${minValue}%"
            mBind.l.text = "${maxValue}%"
            mBind.k.text = "${avgValue}%"
        }else{
            mBind.n.text =  "-"
            mBind.l.text = "-"
            mBind.k.text = "-"
        }

        // 更新数据
        mBind.e.setCharViewValue(100, 100, 8, 68)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The empty
        // check only catches the empty case, which falls back to white. With no global color, only
        // the line color is set, from the colorLimitStep resource.
        if (getglobalTextColor1() != "") {
            val rightBottomColor = getglobalTextColor1()
            mBind.e.setRightColorBottom(
                if (rightBottomColor != "" && !TextUtils.isEmpty(rightBottomColor)) Color.parseColor(
                    rightBottomColor
                ) else Color.WHITE
            )
            val selectLeftColor = getglobalTextColor1()
            mBind.e.setSelectLeftColor(
                if (selectLeftColor != "" && !TextUtils.isEmpty(selectLeftColor)) Color.parseColor(
                    selectLeftColor
                ) else Color.WHITE
            )
            val lineColor = getglobalTextColor1()
            mBind.e.setLineColor(
                if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(
                    lineColor
                ) else Color.WHITE
            )
        } else {
            mBind.e.setLineColor(resources.getColor(ColorRes.colorLimitStep))
        }
        // Set from the resource whether or not a global color exists.
        mBind.e.setSelectRightColor(resources.getColor(ColorRes.colorLimitStep))
        // A mutable View holder handed to the chart listener, so the listener can read and replace
        // the stored view between callbacks.
        val currentHoverIdx = Ref.ObjectRef<View?>()
        val ivHoverLineContainer = mBind.f
        // Emptied on each load, so views added for the previous month do not stay on screen.
        ivHoverLineContainer.removeAllViews()

        // 更新文案
        mBind.p.text = "--"
        // Both labels go back to "--" on every load, before the new list reaches the chart.
        mBind.q.text = "--"
        // chartType is fixed at 2 and goes in with the 31 entries. The listener is attached only
        // after the list is set.
        mBind.e.setList(mMonthData, chartType)
        mBind.e.setListener(
            MonthChartNumberListener(
                ivHoverLineContainer,
                currentHoverIdx,
                this
            )
        )
    }
}
