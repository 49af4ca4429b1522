/*
 * Shows a month of sleep details: a month picker, summary and analysis blocks, and a list of
 * pre-sleep states drawn by the nested adapter. Rendering follows the lifecycle. initView sets the
 * chart colours, hooks up the picker and tints the texts. onStart registers for events, so a
 * "TodayDate" message moves currentDate and the picker. viewResume runs refreshData, which
 * rebuilds states while counting the month's days that no state covers, then hands the list to a
 * new adapter. The init block reads unit strings, the theme colour, the saved device MAC and an
 * eight-hour goal at construction.
 */
package com.dradanor.orunningplus.function.details.oslSleepDetails.month

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailMonthOslBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.database.RealmDatabase
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import java.util.Date

class SleepDetailMonthFragment : BaseFragment<FragmentSleepDeatailMonthOslBinding>() {
    /**
     * Days of the current month not covered by any state; refreshData resets it to the month
     * length, then subtracts each state's day count.
     */
    private var dayIndex = 0
    /**
     * Holds the month being shown. It starts as now and is replaced by each "TodayDate" event's
     * date after DateUtils.normalizeDate.
     */
    var currentDate: Date = Date()
    val timeUnitHour: String
    val minuteShort: String
    val unitSuffix: String
    var dayItems: ArrayList<com.github.mikephil.charting.data.BarEntry>
    /**
     * MAC of the saved BLE device, read once at construction.
     */
    private val userKey: String
    /**
     * Theme text colour read once at construction; when it is empty, the adapter leaves its rows
     * in the layout's colours.
     */
    private val globalTextColor: String
    /**
     * Rows for the pre-sleep list; refreshData swaps in a new list and gives it to a new adapter,
     * which keeps that instance.
     */
    private var states: ArrayList<PreSleepState>
    private val physiologicalDaysLabel: String
    /**
     * Sleep goal in minutes; init sets 8 × 60 = 480.
     */
    var sleepGoalMinutes: Float
    /** Deep, light and awake colours of the bars and the pie, in that order. */
    var chartColors: ArrayList<Int>
    var recordItems: ArrayList<Any?>
    var pendingItems: ArrayList<Any?>
    var dataItems: ArrayList<Any?>

    /**
     * Rebuilds the pre-sleep list for the month of currentDate after hiding every analysis row's
     * icon and tip. Example: in a 30-day month dayIndex starts at 30. States covering 12 and 18
     * days bring it to 0. With no states it stays at 30, and one unrecorded row of 100% over 30
     * days is added.
     */
    fun refreshData() {
        var mPreSleepState = ArrayList<PreSleepState>()
        // A fresh list on each call, so rows from the previous month never carry over.
        states = ArrayList()
        mBind.analysisLayout.sixthRowIcon.setVisibility(View.GONE)
        mBind.analysisLayout.sixthRowTip.setVisibility(View.GONE)
        mBind.analysisLayout.thirdRowIcon.setVisibility(View.GONE)
        mBind.analysisLayout.thirdRowTip.setVisibility(View.GONE)
        mBind.analysisLayout.firstRowIcon.setVisibility(View.GONE)
        mBind.analysisLayout.firstRowTip.setVisibility(View.GONE)
        mBind.analysisLayout.secondRowIcon.setVisibility(View.GONE)
        mBind.analysisLayout.secondRowTip.setVisibility(View.GONE)
        mBind.analysisLayout.fifthRowIcon.setVisibility(View.GONE)
        mBind.analysisLayout.fifthRowTip.setVisibility(View.GONE)
        mBind.analysisLayout.fourthRowIcon.setVisibility(View.GONE)
        mBind.analysisLayout.fourthRowTip.setVisibility(View.GONE)
        // Start from the month's day count, e.g. 28, 30 or 31; the block below subtracts the
        // covered days.
        dayIndex = DateUtils.getDaysOfMonth(currentDate)

        // Realm's writeBlocking runs the block on this thread, so dayIndex is settled before the
        // check below.
        RealmDatabase.db.writeBlocking {
            // Gathers the month's pre-sleep states; the days they cover no longer count as unrecorded
            mPreSleepState = ArrayList(states)
            mPreSleepState.forEach { dayIndex -= it.day }
        }

        // No day of the month has a record: the whole month is shown as unrecorded
        if (dayIndex == DateUtils.getDaysOfMonth(currentDate)) {
            // The unrecorded row takes progress 100 and the whole month's day count, e.g. 31 for a
            // 31-day month.
            states.add(
                PreSleepState(
                    OSportApplication.getAppContext().getString(StringRes.sleep_state_unrecorded),
                    100,
                    DateUtils.getDaysOfMonth(currentDate)
                )
            )
        }
        // A one-column grid stacks the rows like a list, and the new adapter reads the states
        // built above.
        mBind.preSleepStateList.setLayoutManager(GridLayoutManager(getContext(), 1))
        val listAdapter: PreSleepStateAdapter = PreSleepStateAdapter(globalTextColor, states)
        mBind.preSleepStateList.setAdapter(listAdapter)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_sleep_deatail_month_osl
    }

    override fun initInjector() {
    }


    /**
     * Sets the chart palette and wires the month picker to this fragment. When a theme text colour
     * exists, it tints the summary and analysis texts with that colour and the two hints with the
     * gray one.
     */
    @SuppressLint("ResourceAsColor")
    override fun initView() {
        // Replaces the empty list set in init with three resolved colour ints.
        chartColors = ArrayList(
            listOf(
                ContextCompat.getColor(
                    OSportApplication.getAppContext(),
                    ColorRes.blue_sleep_color
                ),
                ContextCompat.getColor(
                    OSportApplication.getAppContext(),
                    ColorRes.yellow_sleep_color
                ),
                ContextCompat.getColor(
                    OSportApplication.getAppContext(),
                    ColorRes.deepblue_sleep_color
                )
            )
        )
        // Month changes come back through SleepMonthDateChangeListener, which is given this
        // fragment.
        mBind.monthPicker.setListener(SleepMonthDateChangeListener(this))
        // Tinting happens only when a theme colour is set; otherwise every text keeps the layout's
        // own colour.
        if (getglobalTextColor1() != "") {
            val textColor = getglobalTextColor1()
            // A non-empty string goes through Color.parseColor, which takes forms like #RRGGBB or
            // #AARRGGBB; an empty one falls back to white.
            val txtcolor: Int = if (textColor != "" && !TextUtils.isEmpty(textColor)) {
                Color.parseColor(textColor)
            } else {
                ContextCompat.getColor(OSportApplication.getAppContext(), R.color.white)
            }
            // The gray colour, with the same white fallback, is used only for the two summary
            // hints.
            val grayColor = getgrayTextColor1()
            val subtxtcolor: Int = if (grayColor != "" && !TextUtils.isEmpty(grayColor)) {
                Color.parseColor(grayColor)
            } else {
                ContextCompat.getColor(OSportApplication.getAppContext(), R.color.white)
            }
            mBind.summaryLayout.firstItemValue.setTextColor(txtcolor)
            mBind.summaryLayout.firstItemUnit.setTextColor(txtcolor)
            mBind.summaryLayout.firstItemLabel.setTextColor(txtcolor)
            mBind.summaryLayout.fourthItemValue.setTextColor(txtcolor)
            mBind.summaryLayout.fourthItemUnit.setTextColor(txtcolor)
            mBind.summaryLayout.fourthItemLabel.setTextColor(txtcolor)
            mBind.summaryLayout.secondItemValue.setTextColor(txtcolor)
            mBind.summaryLayout.secondItemUnit.setTextColor(txtcolor)
            mBind.summaryLayout.secondItemLabel.setTextColor(txtcolor)
            mBind.titleText.setTextColor(txtcolor)
            mBind.analysisLayout.analysisTitle.setTextColor(txtcolor)
            mBind.analysisLayout.thirdRowLabel.setTextColor(txtcolor)
            mBind.analysisLayout.firstRowLabel.setTextColor(txtcolor)
            mBind.analysisLayout.secondRowLabel.setTextColor(txtcolor)
            mBind.analysisLayout.fifthRowLabel.setTextColor(txtcolor)
            mBind.analysisLayout.fourthRowLabel.setTextColor(txtcolor)
            mBind.analysisLayout.sixthRowLabel.setTextColor(txtcolor)
            mBind.analysisLayout.thirdRowUnit.setTextColor(txtcolor)
            mBind.analysisLayout.firstRowUnit.setTextColor(txtcolor)
            mBind.analysisLayout.secondRowUnit.setTextColor(txtcolor)
            mBind.analysisLayout.fifthRowUnit.setTextColor(txtcolor)
            mBind.analysisLayout.fourthRowUnit.setTextColor(txtcolor)
            mBind.analysisLayout.sixthRowUnit.setTextColor(txtcolor)
            mBind.analysisLayout.thirdRowValue.setTextColor(txtcolor)
            mBind.analysisLayout.firstRowValue.setTextColor(txtcolor)
            mBind.analysisLayout.secondRowValue.setTextColor(txtcolor)
            mBind.analysisLayout.fifthRowValue.setTextColor(txtcolor)
            mBind.analysisLayout.fourthRowValue.setTextColor(txtcolor)
            mBind.analysisLayout.sixthRowValue.setTextColor(txtcolor)
            mBind.summaryLayout.thirdItemValue.setTextColor(txtcolor)
            // Only firstHint and secondHint get the gray colour; every label, value and unit uses
            // the main text colour.
            mBind.summaryLayout.firstHint.setTextColor(subtxtcolor)
            mBind.summaryLayout.thirdItemUnit.setTextColor(txtcolor)
            mBind.summaryLayout.secondHint.setTextColor(subtxtcolor)
            mBind.summaryLayout.thirdItemLabel.setTextColor(txtcolor)
        }
    }

    override fun lazyLoadData() {
    }

    /**
     * Sticky with POSTING mode, so the handler runs on the thread that posts the event.
     */
    @Subscribe(
        threadMode = ThreadMode.POSTING,
        sticky = true
    )
    fun onGetEvent(event: EventMessage) {
        // Other event types are ignored. The payload is cast to Date, so a "TodayDate" event must
        // carry one.
        if (event.type == "TodayDate") {
            currentDate = event.data as Date
            currentDate = DateUtils.normalizeDate(currentDate)
            AppLogger.logDebug("\u8f93\u51facurrDate==$currentDate")
            // Shows the month of the normalized date on the picker.
            mBind.monthPicker.setMonthTime(currentDate)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to the matching onStop, so events reach this
        // fragment only while it is started.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }

    /**
     * Each resume rebuilds the list from the current currentDate.
     */
    override fun viewResume() {
        refreshData()
    }

    /**
     * Binds each PreSleepState to a row showing its name, its progress as "N%", its day count
     * followed by the physiological-days label, and a bar filled to the progress value.
     */
    class PreSleepStateAdapter(
        private val globalTextColor: String,
        private val states: ArrayList<PreSleepState>
    ) :
        RecyclerView.Adapter<PreSleepStateAdapter.PreSleepViewHolder>() {
        private val physiologicalDaysLabel: String =
            OSportApplication.getAppContext().getString(StringRes.physiological_days)

        override fun getItemCount(): Int {
            return states.size
        }

        /**
         * Example: PreSleepState(name, 100, 30) shows "100%", "30" plus the label, and a full bar
         * at ProgressBar's default maximum of 100.
         */
        override fun onBindViewHolder(holder: PreSleepViewHolder, position: Int) {
            val preSleepState = states[position]
            val name = preSleepState.name
            val nameView = holder.nameView
            nameView.setText(name)
            val value = preSleepState.progress.toString() + "%"
            val valueView = holder.valueView
            valueView.setText(value)
            val daysNum = preSleepState.day.toString() + physiologicalDaysLabel
            val daysView = holder.daysView
            daysView.setText(daysNum)
            holder.progressBar.progress = preSleepState.progress
            // The three texts are tinted only when a colour string was passed in; otherwise the
            // item layout's colours stay.
            if (globalTextColor != "") {
                val txtcolor: Int = if (globalTextColor != "" && !TextUtils.isEmpty(globalTextColor)) {
                    Color.parseColor(globalTextColor)
                } else {
                    ContextCompat.getColor(OSportApplication.getAppContext(), R.color.white)
                }
                nameView.setTextColor(txtcolor)
                valueView.setTextColor(txtcolor)
                daysView.setTextColor(txtcolor)
            }
        }

        /**
         * Inflates without attaching to the parent, because RecyclerView adds the view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreSleepViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_sleep_presleep_state, parent, false)
            return PreSleepViewHolder(view)
        }

        /**
         * Looks up the four views once per holder, so binding doesn't search the view tree again.
         */
        inner class PreSleepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView: ThemeTextView = itemView.findViewById<ThemeTextView>(ViewIds.tv_sleep_presleep_state)
            val valueView: ThemeTextView = itemView.findViewById<ThemeTextView>(ViewIds.tv_sleep_presleep_state_value)
            val daysView: ThemeTextView = itemView.findViewById<ThemeTextView>(ViewIds.tv_sleep_presleep_state_days)
            val progressBar: ProgressBar = itemView.findViewById<ProgressBar>(ViewIds.prv_sleep_presleep_state)
        }
    }

    /**
     * Runs at construction and fills every non-null field before any lifecycle callback uses it.
     */
    init {
        timeUnitHour = OSportApplication.getAppContext().getString(StringRes.time_unit_h)
        minuteShort = OSportApplication.getAppContext().getString(StringRes.minuteshort)
        DateUtils.getApkVerName(OSportApplication.getAppContext())

        unitSuffix = com.veepoo.protocol.OneLineHelpers.e()

        dayItems = ArrayList()

        // Construction needs a user manager; the !! throws NullPointerException if it is null.
        AccountManager.getUserManager()!!
        // Needs a saved device, whose MAC becomes userKey.
        userKey = BleDeviceManager.getInstance().getSavedDevice().mac

        globalTextColor = getglobalTextColor1()
        states = ArrayList()
        physiologicalDaysLabel = OSportApplication.getAppContext().getString(StringRes.physiological_days)
        sleepGoalMinutes = 8 * 60f
        chartColors = ArrayList()
        ArrayList<Any?>()
        recordItems = ArrayList()
        pendingItems = ArrayList()
        dataItems = ArrayList()
    }
}
