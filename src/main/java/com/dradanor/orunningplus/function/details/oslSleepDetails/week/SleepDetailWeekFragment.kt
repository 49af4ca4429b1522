/*
 * Shows a week of sleep records as seven grid columns, one per day, each with its day text and a
 * stack of icons. A "TodayDate" event sets selectedDate and hands it to the week date picker.
 * viewResume then runs loadWeekData, which picks the week's first day from the "time_format_week"
 * preference and builds seven placeholder PreSleepState rows from dayLabels. It passes those rows,
 * the week bounds and shared list holders to a SleepMoodWriter run through
 * RealmDatabase.db.writeBlocking. The static updateChartItem replaces one day's row, raises
 * chartScale to the tallest stack and may set a background, and the grid adapter built after the
 * write sizes every column from chartScale.
 */
package com.dradanor.orunningplus.function.details.oslSleepDetails.week

import com.github.mikephil.charting.data.BarEntry
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailWeekOslBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import event.EventMessage
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import app.sleep2.PreSleepState
import app.sleep2.SleepWeekDateListener
import app.sleep.SleepMoodWriter

class SleepDetailWeekFragment :
    BaseFragment<FragmentSleepDeatailWeekOslBinding>() {
    /**
     * Only events tagged "TodayDate" are handled. The data is cast to Date and cut to the start of
     * that day before the picker gets it, so week lookups start from midnight rather than the
     * moment the event was posted. It can only run between onStart and onStop, while the fragment
     * is registered.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        if (event.tag == "TodayDate") {
            selectedDate = event.data as Date
            selectedDate = DateUtils.getStartOfDay(selectedDate)
            AppLogger.logDebug("输出currDate==" + selectedDate)
            mBind.weekDatePicker.setWeekTime(selectedDate)
        }
    }
    var dataList = ArrayList<Any>()
    /**
     * Property initializers and the init blocks run top to bottom at construction, so the device
     * MAC and the unit strings are read once, before any view exists. A later device change is not
     * picked up by this instance.
     */
    val userId: String = AccountManager.getUserManager().getSavedDevice().mac
    val hourUnit = ComponentUtilsAliases.j(OSportApplication, StringRes.time_unit_h, "getString(...)")
    val minuteUnit = ComponentUtilsAliases.j(OSportApplication, StringRes.minuteshort, "getString(...)")
    var targetSleepMinutes: Float = 8* 60f // 8 hours in minutes (480 minutes)

    init {
        DateUtils.getAppPackageName(OSportApplication.applicationContext())
    }

    val weekLabels = arrayListOf<String>()
    val dayLabels = arrayListOf<String>()
    /**
     * Number of icon rows each grid column has room for. loadWeekData resets it to 2 and
     * updateChartItem only raises it, so after a load it is the larger of 2 and the longest day
     * list passed in. Column height is chartScale * 90 px.
     */
    private var chartScale = 2
    val deviceAddress: String = com.veepoo.protocol.OneLineHelpers.e()

    var sleepColors = ArrayList<Int>()
    /** The week's stacked bars, one per day, as SleepWeekDateListener builds them. */
    var emptyItems = ArrayList<BarEntry>()
    /**
     * Holds the construction time, with its time of day, until onGetEvent sets it to a start of
     * day.
     */
    var selectedDate = Date() // 当前查看的日期

    init {
        getglobalTextColor1()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_sleep_deatail_week_osl
    }

    override fun initInjector() {
    }

    override fun initView() {
        // Rebuilt on each view setup in fixed order: blue, deep blue, then yellow, replacing the
        // empty list from construction.
        sleepColors = ArrayList(
            intArrayOf(
                ContextCompat.getColor(
                    OSportApplication.applicationContext(),
                    ColorRes.blue_sleep_color
                ),
                ContextCompat.getColor(
                    OSportApplication.applicationContext(),
                    ColorRes.deepblue_sleep_color
                ),
                ContextCompat.getColor(
                    OSportApplication.applicationContext(),
                    ColorRes.yellow_sleep_color
                ),
            ).toList()
        )



        // Colours are applied only when a global text colour is configured; otherwise the layout's
        // own colours stay. An empty gray colour string falls back to white.
        if (getglobalTextColor1() != "") {
            val globalTextColor1 = getglobalTextColor1()
            val globalgrayTextColor1 = getgrayTextColor1()
            val globalColor = if (globalTextColor1 != "" && !TextUtils.isEmpty(
                    globalTextColor1
                )
            ) {
                Color.parseColor(globalTextColor1)
            } else {
                Color.WHITE
            }
            val grayColor = if (globalgrayTextColor1 != "" && !TextUtils.isEmpty(
                    globalgrayTextColor1
                )
            ) {
                Color.parseColor(globalgrayTextColor1)
            } else {
                Color.WHITE
            }

            // Titles and values take the main colour, while the date, the day labels, the sleep
            // time and the stage duration take the gray colour.
            mBind.tvTitleDate.setTextColor(globalColor)
            mBind.tvDate.setTextColor(grayColor)

            mBind.layoutSleepInfo.tvDayTitle.setTextColor(globalColor)
            mBind.layoutSleepInfo.tvAverageSleepTime.setTextColor(globalColor)
            mBind.layoutSleepInfo.tvFallAsleepTitle.setTextColor(globalColor)
            mBind.layoutSleepInfo.tvFallAsleepTime.setTextColor(globalColor)
            mBind.layoutSleepInfo.tvWakeUpTitle.setTextColor(globalColor)
            mBind.layoutSleepInfo.tvWakeUpTime.setTextColor(globalColor)
            mBind.layoutSleepInfo.tvSleepQuality.setTextColor(globalColor)
            mBind.layoutSleepInfo.tvSleepScore.setTextColor(globalColor)
            mBind.layoutSleepInfo.tvSleepScoreDesc.setTextColor(globalColor)
            mBind.layoutSleepInfo.tvMinute.setTextColor(globalColor)
            mBind.layoutSleepInfo.tvAfter.setTextColor(globalColor)
            mBind.tvAverageSleepDuration.setTextColor(globalColor)
            mBind.layoutWeekDays.tvWeek.setTextColor(globalColor)
            mBind.layoutWeekDays.tvDay1.setTextColor(grayColor)
            mBind.layoutWeekDays.tvDay6.setTextColor(grayColor)
            mBind.layoutWeekDays.tvDay2.setTextColor(grayColor)
            mBind.layoutWeekDays.tvDay7.setTextColor(grayColor)
            mBind.layoutWeekDays.tvDay5.setTextColor(grayColor)
            mBind.layoutWeekDays.tvDay3.setTextColor(grayColor)
            mBind.layoutWeekDays.tvDay4.setTextColor(grayColor)
            mBind.layoutSleepInfo.tvSleepTitle.setTextColor(globalColor)
            mBind.layoutSleepInfo.tvSleepTime.setTextColor(grayColor)
            mBind.layoutSleepInfo.tvStageName.setTextColor(globalColor)
            mBind.layoutSleepInfo.tvStageDuration.setTextColor(grayColor)
            mBind.layoutSleepInfo.tvWakeUpTitle.setTextColor(globalColor)


        }

        mBind.weekDatePicker.setListener(SleepWeekDateListener(this))

    }

    override fun lazyLoadData() {
    }


    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }

    fun loadWeekData() {
        // dayLabels must hold at least seven entries, read by index 0 to 6 below. An empty list
        // means no labels are set yet, and the load is skipped.
        if (dayLabels.isEmpty()) return
        val validData = ArrayList<PreSleepState>()
        val weekStart = Ref.ObjectRef<Date>()
        weekStart.element = Date()
//     本周起始日期
        if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
            weekStart.element = DateUtils.getMondayOfWeek(selectedDate)
        } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
            weekStart.element = DateUtils.getSundayOfWeek(selectedDate)
        } else {
            weekStart.element = DateUtils.getSaturdayOfWeek(selectedDate)
        }

        // The end is six days after the start at 23:59:59, so the range spans seven whole days.
        // For example, a Sunday start gives the following Saturday 23:59:59.
        val weekEnd = Calendar.getInstance().apply {
            time = weekStart.element
            add(Calendar.DATE, 6)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        // The Ref holders are handed to SleepMoodWriter, so it works on the same holder objects as
        // this method and can replace the lists they carry.
        val sleepDataList = Ref.ObjectRef<ArrayList<Int>>()
        sleepDataList.element = arrayListOf()
        val sleepIconList = Ref.ObjectRef<ArrayList<Int>>()   // 用于存储当前状态匹配的图标资源 ID
        sleepIconList.element = arrayListOf()
        // Each day starts as a placeholder with its label and the list sleepIconList holds now,
        // the same object for all seven. This gives the grid seven columns even for days with no
        // record.
        validData.add(PreSleepState(dayLabels[0], sleepIconList.element))
        validData.add(PreSleepState(dayLabels[1], sleepIconList.element))
        validData.add(PreSleepState(dayLabels[2], sleepIconList.element))
        validData.add(PreSleepState(dayLabels[3], sleepIconList.element))
        validData.add(PreSleepState(dayLabels[4], sleepIconList.element))
        validData.add(PreSleepState(dayLabels[5], sleepIconList.element))
        validData.add(PreSleepState(dayLabels[6], sleepIconList.element))


        mBind.layoutWeekDays.tvDay1.text = dayLabels[0]
        mBind.layoutWeekDays.tvDay2.text = dayLabels[1]
        mBind.layoutWeekDays.tvDay3.text = dayLabels[2]
        mBind.layoutWeekDays.tvDay4.text = dayLabels[3]
        mBind.layoutWeekDays.tvDay5.text = dayLabels[4]
        mBind.layoutWeekDays.tvDay6.text = dayLabels[5]
        mBind.layoutWeekDays.tvDay7.text = dayLabels[6]

        // Backgrounds are cleared before each load, so markers from a previously shown week do not
        // stay on a day the new data leaves unmarked.
        mBind.layoutWeekDays.layoutDay1.background = null
        mBind.layoutWeekDays.layoutDay2.background = null
        mBind.layoutWeekDays.layoutDay3.background = null
        mBind.layoutWeekDays.layoutDay4.background = null
        mBind.layoutWeekDays.layoutDay5.background = null
        mBind.layoutWeekDays.layoutDay6.background = null
        mBind.layoutWeekDays.layoutDay7.background = null

        // Reset before the write so the scale reflects only this week, since updateChartItem can
        // only raise it.
        chartScale = 2
        RealmDatabase.db.writeBlocking(
            SleepMoodWriter(weekStart, weekEnd, this, sleepDataList, sleepIconList, validData, 1)
        )
        // The adapter is created only after writeBlocking returns, so it reads validData and
        // chartScale as they stand after the writer ran. Seven columns match the seven rows in
        // validData.
        val layoutManager = GridLayoutManager(context, 7)

        mBind.rvWeekSleep.setLayoutManager(layoutManager)
        // Column height is chartScale * 90. With 4 icons on the fullest day the column is 360 px,
        // enough for the top icon at bottom margin 270 plus its 80 px height.
        val adapter =
            PreSleepAdapter(
                chartScale * 90,
                getgrayTextColor1(),
                validData
            )

        mBind.rvWeekSleep.setAdapter(adapter)


    }

    /**
     * Binds each PreSleepState to one grid cell: its day text plus a bottom-anchored stack of
     * icons from iconResIds. The list is held by reference, not copied.
     */
    class PreSleepAdapter(
        private val itemHeight: Int,
        private val globalTextColor: String,
        private val items: ArrayList<PreSleepState>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class PreSleepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Both views are looked up in the item_week_chart layout that onCreateViewHolder
             * inflates.
             */
            val iconContainer: FrameLayout = view.findViewById(ViewIds.iconContainer)
            val textView: TextView = view.findViewById(ViewIds.textView)
        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_week_chart, parent, false)
            return PreSleepViewHolder(view)
        }

        override fun getItemCount(): Int = items.size


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as PreSleepViewHolder
            val item = items[position]

            // 设置日期
            val dayStr = item.day
            val textView = viewHolder.textView
            textView.text = dayStr
            val color = globalTextColor
            // An empty colour string leaves the inflated text colour unchanged.
            if (color != "") {
                val col = if (color != "" && !TextUtils.isEmpty(color)) {
                    Color.parseColor(color)
                } else {
                    Color.WHITE
                }
                viewHolder.textView.setTextColor(col)
            }


            // 清空原有视图（防止复用时出现残留）
            viewHolder.iconContainer.removeAllViews()
            // Every cell gets the same fixed height, so the columns line up whatever their icon
            // counts.
            viewHolder.iconContainer.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight)
            // 动态添加每个图标
            for ((index, iconResId) in item.iconResIds.withIndex()) {
                // Icons are 80 × 80 px and each index moves up 90 px, leaving a 10 px gap. Index 0
                // sits on the bottom edge and index 2 at bottom margin 180.
                val imageView = ImageView(viewHolder.iconContainer.context).apply {
                    val params = FrameLayout.LayoutParams(80, 80).apply {
                        gravity = Gravity.BOTTOM // 从底部开始堆叠
                        bottomMargin = index * 90 // 每层向上偏移 90px
                    }
                    layoutParams = params
                    setImageResource(iconResId.toInt())
                }
                viewHolder.iconContainer.addView(imageView)
            }
        }
    }

    /**
     * Each resume reloads the whole week and builds a new adapter rather than updating the old
     * one.
     */
    override fun viewResume() {
        AppLogger.logDebug("viewResume")
        loadWeekData()
    }


    companion object {
        /**
         * Replaces the row at index in validData with the day's label and list. It raises
         * fragment.chartScale when that list is longer: 3 entries against a scale of 2 gives 3,
         * while 1 entry leaves it at 2. A fanweDmResIdPic of -1 leaves tvSteps' background
         * untouched; any other value is set as its background resource.
         */
        @JvmStatic
        fun updateChartItem(
            validData: MutableList<PreSleepState>,
            sleepData: Ref.ObjectRef<ArrayList<Int>>,
            fragment: SleepDetailWeekFragment,
            fanweDmResIdPic: Ref.IntRef,
            index: Int,
            dayStr: String,
            tvSteps: ImageView
        ) {
            validData[index] = PreSleepState(dayStr, sleepData.element)
            if (sleepData.element.size > fragment.chartScale) {
                fragment.chartScale = sleepData.element.size
            }
            //设置背景
            if (fanweDmResIdPic.element != -1) {
                tvSteps.setBackgroundResource(fanweDmResIdPic.element)
            }
        }

    }


}
