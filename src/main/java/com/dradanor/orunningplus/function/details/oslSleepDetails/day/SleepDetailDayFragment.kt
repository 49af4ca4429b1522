/*
 * Shows one day of sleep details and saves the user's pre-sleep choices for that day. At setup it
 * builds the pre-sleep state items as a chain through ChildTaskUtils.createSleepStateModel and
 * places them in a five-column grid, where each tap toggles a position in selectedSet and
 * stateIds. It also hands the mood views, the week-time icon and the date selector to listener
 * classes that act on this fragment. A "TodayDate" event received while the fragment is registered
 * sets selectedDate and the selector's range. saveSleepState combines selectedDate, the tapped
 * states and the mood into one SleepStateModel and writes it to Realm only when logged in; the
 * other public methods let outside classes push breathing, duration and nap results into the
 * views.
 */
package com.dradanor.orunningplus.function.details.oslSleepDetails.day

import com.dradanor.orunningplus.view.linChart.SleepLineChartData
import android.graphics.Color
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.SleepStateModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailDayOslBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.sleepDetails.day.SleepDataDayAdapter
import com.dradanor.orunningplus.function.details.stepDeatails.day.StepDataDayAdapter
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.database.RealmDatabase
import event.EventMessage
import com.github.mikephil.charting.highlight.Highlight
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.realmListOf
import listener.BaseView
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import java.util.Calendar
import java.util.Date

class SleepDetailDayFragment : BaseFragment<FragmentSleepDeatailDayOslBinding>(), BaseView {

    companion object {
        /** Converts minutes to a percentage of a whole day (1440 minutes). */
        fun minutesToPercent(minutes: Float): Float {
            // Float division, so 360 minutes gives 360 / 1440 * 100 = 25 and 90 minutes gives
            // 6.25.
            return (minutes / 1440) * 100
        }
    }

    var dayPercent = 0f
    var sleepAdapter: SleepDataDayAdapter? = null
    var stepAdapter: StepDataDayAdapter? = null
    var sleepStateModel: SleepStateModel? = null


    /**
     * The day being shown and saved, trimmed by DateUtils.trimToDay; it starts as today and is
     * replaced by the TodayDate event.
     */
    var selectedDate = DateUtils.trimToDay(Date())

    val itemList = ArrayList<Any>()
    val tempList = ArrayList<Int>()
    /** The sleep line chart's rows for the shown day, as SleepDayDateChangeListener fills them. */
    val napsList = ArrayList<SleepLineChartData>()
    var startTime = ""
    var endTime = ""
    var sleepTime = ""
    var wakeTime = ""
    var napStart = ""
    var napEnd = ""
    var bedTime = ""
    var wakeUpTime = ""
    val deviceId = HealthDataManager.getDeviceType()
    /**
     * Pre-sleep items in grid order; initInjector fills it and initView builds the adapter on it,
     * so every position stored in selectedSet and stateIds indexes this list.
     */
    var sleepStates: ArrayList<SleepStateModel> = arrayListOf()
    /**
     * Chosen mood, or -1 when none is chosen; saveSleepState writes mood only when this is not -1.
     */
    var selectedIndex = -1
    /**
     * MAC of the saved device, read once when the fragment is constructed; saveSleepState stores
     * it as the record's mac.
     */
    val userId = BleDeviceManager.getInstance().getSavedDevice().mac

    /**
     * Realm list of tapped grid positions in tap order; saveSleepState stores it as preSleepState
     * only when it is non-empty.
     */
    var stateIds = realmListOf<Int>()
    /**
     * Positions currently tapped on; a set, so a position is never held twice, and linked, so it
     * keeps tap order.
     */
    var selectedSet = LinkedHashSet<Int>()

    /**
     * Unit strings are read from the application context during construction, so they do not need
     * the fragment to be attached.
     */
    val hourUnit = OSportApplication.getContext().getString(StringRes.time_unit_h)
    val minuteUnit = OSportApplication.getContext().getString(StringRes.minuteshort)

    init {
        DateUtils.getAppPackageName(OSportApplication.getContext())
    }

    val userInfo: UserInfoModel = BleDeviceManager.getHealthDataManager().getUserInfo()

    private val textColor = getglobalTextColor1()
    private val dataList = ArrayList<Any>()


    override fun getLayoutId() = LayoutIds.fragment_sleep_deatail_day_osl

    /**
     * Each item after item18 comes from ChildTaskUtils.createSleepStateModel with a string
     * resource and the item built just before it, so the items must be built from item18 up to
     * item2 even though the list runs from item19 down. Each apply block then sets the icons of
     * the item it is attached to.
     */
    override fun initInjector() {

        // Built directly with its own label; it is never passed to createSleepStateModel.
        val item19 = SleepStateModel().apply {
            unSelectedIconRes = DrawableIds.presleep_read
            selectedIconRes = DrawableIds.presleep_read_selected
            preSleepStateString = ShareUtils.getAppString(StringRes.presleep_state_read)
        }

        // Gets icons but no label here; it is the first item handed to createSleepStateModel.
        val item18 = SleepStateModel().apply {
            unSelectedIconRes = DrawableIds.presleep_music
            selectedIconRes = DrawableIds.presleep_music_selected
        }
        val item17 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_music, item18).apply {
                unSelectedIconRes = DrawableIds.presleep_workout
                selectedIconRes = DrawableIds.presleep_workout_selected
            }
        val item16 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_workout, item17).apply {
                unSelectedIconRes = DrawableIds.presleep_coffee
                selectedIconRes = DrawableIds.presleep_coffee_selected
            }
        val item15 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_coffee, item16).apply {
                unSelectedIconRes = DrawableIds.presleep_alcohol
                selectedIconRes = DrawableIds.presleep_alcohol_selected
            }
        val item14 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_alcohol, item15).apply {
                unSelectedIconRes = DrawableIds.presleep_latewater
                selectedIconRes = DrawableIds.presleep_latewater_selected
            }
        val item13 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_latewater, item14).apply {
                unSelectedIconRes = DrawableIds.presleep_eatlate
                selectedIconRes = DrawableIds.presleep_eatlate_selected
            }
        val item12 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_eatlate, item13).apply {
                unSelectedIconRes = DrawableIds.presleep_latescreen
                selectedIconRes = DrawableIds.presleep_latescreen_selected
            }
        val item11 = ChildTaskUtils.createSleepStateModel(
            StringRes.presleep_state_lateScreerplay,
            item12
        )
            .apply {
                unSelectedIconRes = DrawableIds.presleep_games
                selectedIconRes = DrawableIds.presleep_games_selected
            }
        val item10 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_games, item11).apply {
                unSelectedIconRes = DrawableIds.presleep_anxiety
                selectedIconRes = DrawableIds.presleep_anxiety_selected
            }
        val item9 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_anxiety, item10).apply {
                unSelectedIconRes = DrawableIds.presleep_stress
                selectedIconRes = DrawableIds.presleep_stress_selected
            }
        val item8 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_stress, item9).apply {
                unSelectedIconRes = DrawableIds.presleep_sick
                selectedIconRes = DrawableIds.presleep_sick_selected
            }
        val item7 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_sick, item8).apply {
                unSelectedIconRes = DrawableIds.presleep_tiredness
                selectedIconRes = DrawableIds.presleep_tiredness_selected
            }
        val item6 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_tiredness, item7).apply {
                unSelectedIconRes = DrawableIds.presleep_work
                selectedIconRes = DrawableIds.presleep_work_selected
            }
        val item5 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_work, item6).apply {
                unSelectedIconRes = DrawableIds.presleep_noise
                selectedIconRes = DrawableIds.presleep_noise_selected
            }
        val item4 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_noise, item5).apply {
                unSelectedIconRes = DrawableIds.presleep_bath
                selectedIconRes = DrawableIds.presleep_bath_selected
            }
        val item3 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_bath, item4).apply {
                unSelectedIconRes = DrawableIds.presleep_tidyroom
                selectedIconRes = DrawableIds.presleep_tidyroom_selected
            }
        val item2 =
            ChildTaskUtils.createSleepStateModel(StringRes.presleep_state_tidyroom, item3).apply {
                unSelectedIconRes = DrawableIds.presleep_other
                selectedIconRes = DrawableIds.presleep_other_selected
                // This apply block runs after createSleepStateModel returns, so this label
                // overrides any label that call set.
                preSleepStateString = ShareUtils.getAppString(StringRes.presleep_state_other)
            }


        // Eighteen items; a tap's position is an index into this order.
        sleepStates = arrayListOf(
            item19,
            item18,
            item17,
            item16,
            item15,
            item14,
            item13,
            item12,
            item11,
            item10,
            item9,
            item8,
            item7,
            item6,
            item5,
            item4,
            item3,
            item2
        )

        // 设置日期选择监听
        mBind.dateSelectView.setListener(SleepDayDateChangeListener(this))
    }

    /**
     * Applies theme colours, then sets up the grid, the mood views and the week-time icon; it
     * expects sleepStates to be filled already, because the adapter is built from that list.
     */
    override fun initView() {
        //设置文本颜色
        if (getglobalTextColor1() != "") {
            // Colours are applied only when a global text colour is set; otherwise every view
            // keeps its layout colour.
            val globalColor = getglobalTextColor1()
            // An empty value falls back to white.
            val textColor1 = if (globalColor != "" && !TextUtils.isEmpty(globalColor)) {
                Color.parseColor(globalColor)
            } else {
                Color.WHITE
            }
            // The gray colour is looked up separately and falls back to white when unset, even
            // though the main colour is set.
            val grayColor = getgrayTextColor1()
            val textGrayColor1 = if (grayColor != "" && !TextUtils.isEmpty(grayColor)) {
                Color.parseColor(grayColor)
            } else {
                Color.WHITE
            }
            mBind.wakeUpText.setTextColor(textColor1)
            mBind.levelText.setTextColor(textColor1)
            mBind.bedTimeIcon.setColorFilter(textColor1)
            mBind.napsValueText.setTextColor(textColor1)
            mBind.faqBrIcon.setColorFilter(textColor1)
            mBind.minValueText.setTextColor(textColor1)
            mBind.weekTimeText.setTextColor(textColor1)
            mBind.minText.setTextColor(textColor1)
            mBind.lastSevenDayTitleText.setTextColor(textColor1)
            mBind.napsTitleText.setTextColor(textColor1)
            mBind.presleepStateText.setTextColor(textColor1)
            mBind.sleepCycleBedTimeText.setTextColor(textColor1)
            mBind.sleepCycleWeekTimeText.setTextColor(textColor1)
            mBind.totalSleepTitleText.setTextColor(textColor1)
            mBind.sleepIcon.setColorFilter(textColor1)
            mBind.wakeUpIcon.setColorFilter(textColor1)
            mBind.dayTotalTitleText.setTextColor(textColor1)
            mBind.hourText.setTextColor(textColor1)
            mBind.sleepStateMoodBinding.moodTitleText.setTextColor(textColor1)
            mBind.sleepStateMoodBinding.moodLevel1Text.setTextColor(textColor1)
            mBind.sleepStateMoodBinding.moodLevel2Text.setTextColor(textColor1)
            mBind.sleepStateMoodBinding.moodLevel3Text.setTextColor(textColor1)
            mBind.sleepStateMoodBinding.moodLevel4Text.setTextColor(textColor1)
            mBind.sleepStateMoodBinding.moodLevel5Text.setTextColor(textColor1)
            mBind.hourValueText.setTextColor(textColor1)
            mBind.sleepPresleepOslBinding.presleepTitleText.setTextColor(textColor1)
            mBind.sleepPresleepOslBinding.topTitleText.setTextColor(textColor1)
            mBind.sleepPresleepOslBinding.topValueText.setTextColor(textColor1)
            mBind.sleepPresleepOslBinding.topUnitText.setTextColor(textColor1)
            // Hint and result texts take the gray colour; every other view in this block takes the
            // main colour.
            mBind.sleepPresleepOslBinding.topHintText.setTextColor(textGrayColor1)
            mBind.sleepPresleepOslBinding.middleTitleText.setTextColor(textColor1)
            mBind.sleepPresleepOslBinding.middleValueText.setTextColor(textColor1)
            mBind.sleepPresleepOslBinding.middleUnitText.setTextColor(textColor1)
            mBind.sleepPresleepOslBinding.middleHintText.setTextColor(textGrayColor1)
            mBind.sleepPresleepOslBinding.bottomTitleText.setTextColor(textColor1)
            mBind.sleepPresleepOslBinding.bottomValueText.setTextColor(textColor1)
            mBind.sleepPresleepOslBinding.bottomUnitText.setTextColor(textColor1)
            mBind.breathLevelText.setTextColor(textColor1)
            mBind.sleepCycleText.setTextColor(textColor1)
            mBind.breath4Text.setTextColor(textColor1)
            mBind.breathEndText.setTextColor(textColor1)
            mBind.breathResultText.setTextColor(textGrayColor1)
        }

        // The adapter is built on sleepStates itself, so the tap handler's position and
        // sleepStates[position] refer to the same item.
        sleepAdapter =
            SleepDataDayAdapter(LayoutIds.item_select_sleep_state, sleepStates)
            .apply {
            openLoadAnimation(BaseQuickAdapter.ALPHAIN)

            // Each tap toggles the item's position, keeping selectedSet (the positions the adapter
            // marks) and stateIds in step.
            setOnItemClickListener { _, view, position ->
                val item = sleepStates[position]
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // A position is either in both selectedSet and stateIds or in neither, so adding
                // to or removing from both keeps them matched.
                if (selectedSet.contains(position)) {
                    selectedSet.remove(position)
                    // Kotlin's MutableList<Int>.remove takes an element, so this removes the value
                    // equal to position, not the entry at that index; taps on 3, then 7, then 3
                    // leave [7].
                    stateIds.remove(position)
                } else {
                    selectedSet.add(position)
                    stateIds.add(position)
                }
            }

        }
        // Five columns, so the eighteen items fill three full rows and three cells of a fourth.
        mBind.napsRecyclerView.layoutManager = GridLayoutManager(getMActivity(), 5)
        mBind.napsRecyclerView.adapter = sleepAdapter


        // 初始化心情选择状态
        mBind.sleepStateMoodBinding.moodLevel1View.setOnClickListener(DayClickListener(this, 1))
        // The second argument tells DayClickListener where the click came from: 1 to 5 for the
        // mood views (the week-time icon has OslSleepDetailDayClickListener).
        mBind.sleepStateMoodBinding.moodLevel2View.setOnClickListener(DayClickListener(this, 2))
        mBind.sleepStateMoodBinding.moodLevel3View.setOnClickListener(DayClickListener(this, 3))
        mBind.sleepStateMoodBinding.moodLevel4View.setOnClickListener(DayClickListener(this, 4))
        mBind.sleepStateMoodBinding.moodLevel5View.setOnClickListener(DayClickListener(this, 5))

        // The rating bar only displays a value; touches are disabled.
        mBind.ratingBar.isEnabled = false

        // The three pre-sleep detail rows start hidden.
        mBind.sleepPresleepOslBinding.topDetailView.visibility = View.GONE
        mBind.sleepPresleepOslBinding.middleDetailView.visibility = View.GONE
        mBind.sleepPresleepOslBinding.bottomDetailView.visibility = View.GONE

        mBind.weekTimeIcon.setOnClickListener(
            OslSleepDetailDayClickListener(
                this,
                0
            )
        )


    }

    override fun lazyLoadData() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        // Events with any other tag are ignored; the data must be a Date, or the cast throws
        // ClassCastException.
        if (event.tag == "TodayDate") {
            selectedDate = event.data as Date
            // Trimmed to the day so that the selector and saveSleepState work with the day, not
            // the time of day.
            selectedDate = DateUtils.trimToDay(selectedDate)

            mBind.dateSelectView.setDayTime(selectedDate)
            // The end bound is always today, trimmed the same way, whatever date the event
            // carried.
            mBind.dateSelectView.setDayEndTime(DateUtils.trimToDay(Date()))
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregistering in onStop, so events reach the fragment only
        // while it is started.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }

    override fun initData() {
    }


    override fun onValueSelected(e: Entry?, highlight: Highlight?) {

    }

    /**
     * Shows a breathing value scaled against 35 as the full bar, and 0 hides the whole section.
     * For example, 14 gives 14 / 35 * 100 = 40 for setCurrX, while values above 35 give more than
     * 100.
     */
    fun setBreathValue(value: Int) {
        mBind.breath4Text.text = value.toString()
        // 35 is the full scale of the progress view
        mBind.breathProgressBar.setCurrX((value.toFloat() / 35 * 100).toInt())
        if (value == 0) {
            mBind.breathLayout.visibility = View.GONE
        } else {
            mBind.breathLayout.visibility = View.VISIBLE
            // The level and result texts are filled by CommonUtils.showRespiratoryLevel, which is
            // given null as its second argument.
            CommonUtils.showRespiratoryLevel(
                mBind.breathLevelText,
                null,
                value,
                mBind.breathProgressBar,
                mBind.breathResultText
            )
        }
    }


    override fun viewResume() {
    }

    /** Shows the naps section once DayBlockingTask has filled the day's naps. */
    fun showNapList() {
        mBind.napsLayout.visibility = View.VISIBLE
    }

    /** Hides the naps section when the day has no nap. */
    fun showNoNaps() {
        mBind.napsLayout.visibility = View.GONE
    }

    /** Shows a night's sleep length, in minutes, as hours and minutes; 0 shows dashes. */
    fun updateSleepDuration(minutes: Int) {
        // For 135 minutes, minText shows 2 and lastSevenDayTitleText shows 15; 0 or a negative
        // value shows a dash in both.
        mBind.minText.text = if (minutes > 0) "${minutes / 60}" else "-"
        mBind.lastSevenDayTitleText.text = if (minutes > 0) "${minutes % 60}" else "-"
    }

    /**
     * Builds one record for selectedDate from the current selections and writes it to Realm.
     * Nothing is reset afterwards, so a second call saves the same selections again.
     */
    fun saveSleepState() {
        val model = SleepStateModel().apply {
            val cal = Calendar.getInstance().apply {
                time = selectedDate
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
            // Seconds since the epoch for local midnight of selectedDate. Milliseconds are not
            // cleared on the Calendar, but the Long division by 1000 drops them, so 86,400,500 ms
            // becomes 86,400.
            time = cal.time.time / 1000

            // With nothing tapped, preSleepState keeps whatever value SleepStateModel gives it.
            if (stateIds.isNotEmpty()) {
                preSleepState = stateIds
            }

            // mood is 0 to 4 when set (DayClickListener stores the tapped row minus one).
            if (selectedIndex != -1) {
                mood = selectedIndex
            }

            mac = userId
        }

        // When not logged in, the model is built but nothing is written.
        if (!BleDeviceManager.getInstance().isLogin()) return

        // writeBlocking holds the calling thread until the write commits; UpdatePolicy.ALL
        // overwrites an object with the same primary key instead of failing, so saving the same
        // key again replaces the earlier record.
        RealmDatabase.db.writeBlocking {
            copyToRealm(model, UpdatePolicy.ALL)
        }

    }

    /**
     * Binds PreSleepState rows into item_day_naps_osl views and applies the given text colour to
     * them when that colour is not empty.
     */
    class PreSleepDayAdapter(

        private val globalTextColor: String,
        private val items: ArrayList<PreSleepState>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_day_naps_osl, parent, false)
            return PreSleepViewHolder(view)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast always holds, because onCreateViewHolder only ever creates
            // PreSleepViewHolder.
            val viewHolder = holder as PreSleepViewHolder
            val item = items[position]

            viewHolder.hourValue.text = item.hour.toString()
            viewHolder.minValue.text = item.min.toString()
            viewHolder.timeLabel.text = item.napsTime
            // An empty colour leaves the layout's own colours; otherwise each of the five views
            // parses the same string.
            if (globalTextColor != "") {
                viewHolder.hourLabel.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor))
                viewHolder.hourValue.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor))
                viewHolder.minLabel.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor))
                viewHolder.minValue.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor))
                viewHolder.timeLabel.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor))
            }
        }

        /**
         * Looks up the five text views once, when the holder is created, so each bind reuses them
         * without searching the view tree again.
         */
        inner class PreSleepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val hourLabel = view.findViewById<ThemeTextView>(ViewIds.tv_naps_hour)
            val hourValue = view.findViewById<ThemeTextView>(ViewIds.tv_naps_hour_value)
            val minLabel = view.findViewById<ThemeTextView>(ViewIds.tv_naps_min)
            val minValue = view.findViewById<ThemeTextView>(ViewIds.tv_naps_min_value)
            val timeLabel = view.findViewById<ThemeTextView>(ViewIds.tv_naps_time)
        }
    }

}
