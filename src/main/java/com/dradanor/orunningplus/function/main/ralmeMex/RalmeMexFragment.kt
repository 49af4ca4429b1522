/*
 * Shows one day of health data: a step ring, a two-column grid of measurement cards, a device
 * header with connection state and battery, and a blinking warning icon when a permission or
 * system setting is missing. TodayHomePresenter loads data for currentDate and reports back
 * through the TodayDataView methods. showSleepRecords replaces the whole card list, while
 * showHeartRate, showTemp, showBO and showItemVisibility edit cardItems in place and notify the
 * adapter. EventBus messages reach onGetEvent on the main thread and start a presenter update only
 * when they concern the day on screen. initInjector must create the presenter before onGetEvent
 * uses it, and onDetach unregisters the bus and detaches the presenter's view.
 */
package com.dradanor.orunningplus.function.main.ralmeMex

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ralmemex.DateChangeListener
import ralmemex.IconClickListener
import ralmemex.RalmeMexEventListener
import ralmemex.RalmeMexViewClickListener

import com.just.agentweb.R
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.HrvModel
import com.dradanor.db.model.PAIModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.TempModel
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentRalmeMexBinding
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexAdapter
import com.dradanor.orunningplus.manager.BleManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.SportDataManager
import com.dradanor.orunningplus.utils.AppConfigUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView

import app.callbacks.Subscribe
import app.debug.BleLogHelper
import app.helpers.SharedHelpers
import app.belridex.BelriDexModelItem
import app.today.TodayData
import app.today.TodayDataView
import app.today.TodayHomePresenter
import app.reminder.ViewHelper
import app.dispatch.CallbackRunnable
import constants.IntentKeys
import constants.PermissionConstants
import event.EventMessage
import popup.DismissListener
import res.StringRes
import com.dradanor.orunningplus.utils.DateFormatUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale

import org.greenrobot.eventbus.ThreadMode

class RalmeMexFragment : BaseFragment<FragmentRalmeMexBinding>(), TodayDataView {

    /**
     * Created in initInjector. viewResume and onDetach check isInitialized first, but onGetEvent
     * uses it directly, so an event arriving before initInjector would throw.
     */
    lateinit var mPresenter: TodayHomePresenter
    /**
     * Built in initView over cardItems. It stays null until then, which is why every use goes
     * through ?.
     */
    private var cardAdapter: TodayCardLimitAdapter? = null
    /**
     * The cards on screen. showSleepRecords replaces this list with a new one; every other
     * callback edits it in place and then notifies the adapter by position.
     */
    private var cardItems: ArrayList<TodayData> = ArrayList()

    /**
     * The day being shown. showDate and onActivityResult set it, and isCurrentDate compares
     * incoming events against it.
     */
    var currentDate: Date = Date()
    private lateinit var currUser: UserInfoModel
    private val isLightNav: Boolean
    private val isGradientNav: Boolean
    private val isNightMode: Boolean
    /**
     * Every autoRefresh call in this class sets this to false first, in showDate, onResume and the
     * CONNECTION_SUCCESS event.
     */
    var refreshPending = false

    /**
     * The theme flags are read once, when the fragment is built, so a later theme or night-mode
     * change only reaches a new instance of the fragment.
     */
    init {
        CommonUtils.getThemeStyle().isDefaultTheme()
        isLightNav = CommonUtils.getThemeStyle().isLightNavBar()
        CommonUtils.getThemeStyle().isDarkTheme()
        isGradientNav = CommonUtils.getThemeStyle().isSupportGradient()
        // Defaults to false when the preference has never been written.
        isNightMode = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
        HealthDataManager.getInstance().getDeviceState()
        SharedPrefsUtils.getBoolean("device_support_hr", false)
        HealthDataManager.getInstance().getDeviceInfo().deviceType
        CommonUtils.appConfig.getAppPackageName(OSportApplication.getContext())
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_today_limit

    /**
     * Links the presenter to this view. onDetach clears the link by setting view to null.
     */
    override fun initInjector() {
        mPresenter = TodayHomePresenter()
        mPresenter.view = this
    }

    override fun initView() {

        // Clears the first-entry flag on the first pass, so later passes through initView find it
        // false and skip this step.
        if(SharedPrefsUtils.getBoolean("HOME_FIRST_ENTRY",false)){
            SharedPrefsUtils.putValue(false,"HOME_FIRST_ENTRY")
        }

        // The ring starts empty until step data arrives.
        mBind.ringProgressBar.setProgress(0f,0,0)
        mBind.todaySelectDate.mBind.dateSelectIv.visibility=View.GONE
        mBind.todaySelectDate.mBind.shareIv.visibility=View.GONE
        mBind.todaySelectDate.mBind.syncIv.visibility=View.GONE


        // Kept in currUser for the fragment's lifetime. It is not reloaded when the user data
        // changes.
        currUser= HealthDataManager.getInstance().getUserInfo()
        currUser.weight
        currUser.height
        currUser.age
        currUser.goalStep

        mBind.dubbleTextIv?.setColorFilter(ContextCompat.getColor(OSportApplication.getContext(), ColorRes.toolbarIconColor))
        // Draws the date header for the starting day and asks the refresh layout to begin a
        // refresh.
        showDate(currentDate)
        mBind.mRefreshLayout.setEnableLoadMore(false)
        // A single RalmeMexEventListener class serves several roles; the second argument tells
        // them apart (0 here, 1 for popup items, 2 for cards).
        mBind.mRefreshLayout.setOnRefreshListener(RalmeMexEventListener(this, 0))
        val finishText = OSportApplication.getContext().getString(StringRes.refresh_last_update)
        // The translated label is wrapped in single quotes so SimpleDateFormat prints its letters
        // as text instead of reading them as pattern letters. With "Last update" this gives e.g.
        // "Last update 05-03 14:07". A single quote inside the translation is doubled so it
        // prints as itself.
        val mSimpleDateFormat = SimpleDateFormat("\'${finishText.replace("'", "''")}\' dd-MM HH:mm", Locale.getDefault())
        mBind.updateText.setTimeFormat(mSimpleDateFormat)
        // The adapter starts with the still-empty cardItems. Cards arrive later through
        // showSleepRecords.
        cardAdapter = TodayCardLimitAdapter(cardItems)


        // With nested scrolling off, the grid scrolls together with the enclosing refresh layout
        // instead of on its own.
        mBind.recycle.isNestedScrollingEnabled = false
        val gridLayoutManager = GridLayoutManager(activity, 2)
        mBind.recycle.layoutManager = gridLayoutManager
        // With no item animator, notifyItemChanged from the measurement callbacks redraws a card
        // at once, without a change animation.
        mBind.recycle.itemAnimator = null
        cardAdapter?.setOnItemClickListener(RalmeMexEventListener(this, 2))
        mBind.recycle.adapter = cardAdapter
        mBind.todaySelectDate.setIconListeren(IconClickListener(this))
        mBind.todaySelectDate.setListener(DateChangeListener(this))
        // RalmeMexViewClickListener receives a number for each view (0 to 8 across this class)
        // that tells the views apart inside the shared listener.
        mBind.bleConnectTipBox.setOnClickListener(RalmeMexViewClickListener(this, 1))
        mBind.dubbleTextIv.setOnClickListener(RalmeMexViewClickListener(this, 2))
        mBind.navTitleTv.setOnClickListener(RalmeMexViewClickListener(this, 3))
        mBind.navBackIv.setOnClickListener(RalmeMexViewClickListener(this, 4))
        mBind.screenIv.setOnClickListener(RalmeMexViewClickListener(this, 5))
        mBind.settinglImageIv.setOnClickListener(RalmeMexViewClickListener(this, 6))
        mBind.navBackIv2.setOnClickListener(RalmeMexViewClickListener(this, 7))

        // The header and the warning icon are filled in now, so they are correct before any data
        // or event arrives.
        updateBattery()
        checkPermissionState()
        // This block and the next one act on the same ring view: a light-gray background ring is
        // drawn, its shadow is turned off, and needRedraw plus invalidate make the change visible
        // right away.
        mBind.ringProgressBar.setRingWidthScale(0.4f)
        val bgRingColor = ContextCompat.getColor(OSportApplication.getContext(), ColorRes.colorLgray)
        val ringProgress = mBind.ringProgressBar
        ringProgress.drawBg = true
        ringProgress.bgColor = bgRingColor
        ringProgress.needRedraw = true
        ringProgress.invalidate()
        mBind.ringProgressBar.setCorner(true)
        val shadowRingColor = ContextCompat.getColor(OSportApplication.getContext(), ColorRes.colorLgray)
        val ringProgressShadow = mBind.ringProgressBar
        ringProgressShadow.drawBgShadow = false
        ringProgressShadow.bgShadowColor = shadowRingColor
        ringProgressShadow.needRedraw = true
        ringProgressShadow.invalidate()
        mBind.limitSlot.setBackgroundColor(ContextCompat.getColor(OSportApplication.getContext(), ColorRes.colorLimitBg))
        mBind.tvManual.setOnClickListener(RalmeMexViewClickListener(this, 0))


    }

    /**
     * Reloads cards only when the adapter holds none, so returning to a fragment that already has
     * cards does not fetch them again. A null adapter also counts as empty.
     */
    override fun lazyLoadData() {
        updateConnectState(BleManager.getInstance().isConnected())
        if (cardAdapter?.getData().isNullOrEmpty()){
            AppLogger.logDebug("數據爲空 重新加載")
            mPresenter.loadHomeCards(currentDate)
        }


    }

    /**
     * Runs only after initInjector. When the ViewHelper check for "DEVICE_VEEPOO" returns true,
     * the device refresh and card reload are skipped, but the header, battery and permission state
     * are still updated.
     */
    override fun viewResume() {
        if (::mPresenter.isInitialized) {
            updateConnectState(BleManager.getInstance().isConnected())
            if (!ViewHelper.isCurrentUserId("DEVICE_VEEPOO")) {
                BleManager.getInstance().refreshData(currentDate)
                mPresenter.loadHomeCards(currentDate)
            }
            updateBattery()
            checkPermissionState()
        }
    }

    override fun showStep(model: StepModel) {
        AppLogger.logDebug("首頁刷新數據   stepBean  $model")
        // Work is posted with runOnUiThread, so this method can be called from any thread. If the
        // fragment has no activity, the update is dropped.
        activity?.runOnUiThread(CallbackRunnable(14, model, this))
    }
    override fun showQuote(model: JaldeLorTextModel) {
    }

    override fun showSleepRecords(list: ArrayList<*>) {
        // This is an unchecked cast. The presenter must pass a list of TodayData, or a later read
        // of item.type fails. The group cards (80 heart, 81 emotion) come as their sub-cards, each a
        // card of its own. Left out are the cards the adapter has no layout for (70 steps, which the
        // ring shows, 13, 14, 20, 100) and the sub-cards that carry only a score (16 and 17 in a
        // group led by another card), as its cards read records.
        cardItems = (list as ArrayList<TodayData>).flatMap { if (it.type == 80 || it.type == 81) it.data as List<TodayData> else listOf(it) }
            .filterTo(ArrayList()) { (it.type in 1..12 || it.type in 15..19) && it.data !is Int }
        // The later in-place edits to cardItems reach the screen only while the adapter keeps
        // showing this same list object.
        cardAdapter?.setNewData(cardItems)
    }

    override fun showSportRecords(list: ArrayList<*>) {
    }

    override fun showSport(model: SportModel?) {
    }


    override fun showSleep(totalTime: Int?, deepTime: Int?, lightTime: Int?) {
    }

    // 隱藏的卡片類型從列表中移除
    override fun showItemVisibility(type: Int, visible: Boolean) {
        // Only hiding is handled: visible=true adds nothing back, so a hidden card returns only
        // with the next full load. The iterator removes cards while walking the list without a
        // concurrent-modification error. For example, hiding type 1 in [1, 3, 1] leaves [3], and
        // the adapter is notified once for each removal.
        if (!visible) {
            val iterator = cardItems.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().type == type) {
                    iterator.remove()
                    cardAdapter?.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Every date change ends in autoRefresh, so the data for the new day is fetched through the
     * refresh listener, not directly here.
     */
    fun showDate(date: Date) {
        currentDate=date
        HealthDataManager.getInstance().getDeviceInfo()
        mBind.todaySelectDate.setDayTime2(currentDate)
        mBind.todaySelectDate.setIconText(CommonUtils.getDay(date).toString())
        refreshPending = false
        mBind.mRefreshLayout?.autoRefresh()
    }
    override fun showHeartRate(model: HeartRateModel?, times: Int, beats: Int) {
        // A null model changes nothing. Unlike showTemp and showBO, no heart-rate card is added
        // when none exists.
        model?.let {
            cardItems.forEach { item ->
                if (item.type == 1){
                    // indexOf returns the first position whose item equals this one, and that
                    // position is the one redrawn.
                    val index = cardItems.indexOf(item)
                    val list = ArrayList<Any?>().apply {
                        add(model)
                        add(times)
                        add(beats)
                    }
                    // The card reads its data as [model, times, beats], in that order.
                    item.data = list
                    cardAdapter?.notifyItemChanged(index)
                }

            }
        }
    }

    override fun showTemp(model: TempModel?, lowestTemp: Float, highestTemp: Float) {
        AppLogger.logDebug("show temp ")
        model?.let {
            // Stays -1 when no type-3 card exists. With several, it ends at the position found for
            // the last one scanned.
            var index = -1
            cardItems.forEach {
                if (it.type==3){
                    AppLogger.logDebug("find temp item")
                    index = cardItems.indexOf(it)
                }
            }
            // The temperature card reads [model, lowestTemp, highestTemp], in that order.
            val list = ArrayList<Any?>().apply {
                add(model)
                add(lowestTemp)
                add(highestTemp)
            }

            BleLogHelper.logIntString(index,"inside temp   index ")
            // A missing card is inserted only when at least two cards exist, and it goes just
            // before the last card. With 4 cards it lands at position 3 and the old last card
            // moves to 4. With one card or none, nothing is inserted.
            if (index==-1&&cardItems.size>1){
                val todayData = TodayData(3,list)
                cardItems.add(cardItems.size-1,todayData)
                AppLogger.logDebug("inside temp ")
                cardAdapter?.notifyDataSetChanged()
            }else if (index != -1) {
                cardItems[index].data=list
                cardAdapter?.notifyItemChanged(index)
            }
        }
    }


    override fun showWeight(model: WeightModel, askForComparingWeightToStandard: Float) {

    }

    override fun showPai(paiModel: PAIModel) {

    }

    override fun showPressure(
        pressureModel: PressureModel,
        dailyAverageBloodPressureValue: Int
    ) {

    }

    override fun showBloodGlucose(bloodGlucoseModel: BloodGlucoseModel) {

    }

    override fun showBloodPressure(
        bloodPressureModel: BPModel,
        max: Int,
        min: Int
    ) {

    }

    override fun showBO(
        model: BOModel,
        bloodOxygenHigh: Int,
        bloodOxygenlow: Int
    ) {
        // Same search as in showTemp, but for type 4. Here the model cannot be null, so every call
        // updates or inserts.
        var index = -1
        cardItems.forEach {
            if (it.type==4){
                AppLogger.logDebug("find BO item")
                index = cardItems.indexOf(it)
            }
        }
        // The blood-oxygen card reads [model, high, low]. High comes before low, the reverse of
        // the temperature card's low-then-high order.
        val list = ArrayList<Any?>().apply {
            add(model)
            add(bloodOxygenHigh)
            add(bloodOxygenlow)
        }
        BleLogHelper.logIntString(index,"inside BO   index ")
        // As in showTemp, a missing card is only inserted when the list holds cards: the presenter
        // reports the day's blood oxygen before it hands over the first cards.
        if (index==-1&&cardItems.isNotEmpty()){
            val todayData = TodayData(4,list)
            // Inserted before the current last card. With a single card it goes to position 0,
            // ahead of that card.
            cardItems.add(cardItems.size-1,todayData)
            AppLogger.logDebug("inside bo ")
            cardAdapter?.notifyDataSetChanged()
        }else if (index != -1){
            cardItems[index].data=list
            cardAdapter?.notifyItemChanged(index)
        }
    }




    override fun showBodyComposition(bodyCompositionModel: BodyCompositionModel) {

    }

    override fun showHrv(hrvModel: HrvModel) {

    }

    override fun showEcg(ecgModel: ECGModel?) {

    }

    override fun showFatigue(fatigueModel: FatigueModel) {

    }

    override fun showEmoBreath(emoBreathModel: EmoBreathModel) {

    }

    override fun showEmoBreathHistory(emoBreathModel: EmoBreathModel) {

    }


    /**
     * Handles only request code 1 with result code 2. The intent must not be null here, or data!!
     * throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.logDebug("回调到fragment")
        if (1 == requestCode && 2 == resultCode) {
            val dateStr = data!!.getStringExtra("SELECT_DATE")
            // The extra is read as "yyyy-MM-dd". If it cannot be parsed, date is null, the shown
            // day stays the same and only the log entry is written.
            val date: Date? = CommonUtils.parseDate(dateStr, "yyyy-MM-dd")
            if (date != null) {
                // showDate already sets currentDate; the assignment that follows sets the same
                // value again.
                showDate(date)
                currentDate = date
            }
            BleLogHelper.logTwoStrings("接收到选择值 ", dateStr)
        }
    }
    override fun onStart() {
        super.onStart()
        // The bus is registered here and unregistered in onDetach.
        registerEventBus(this)
        updateConnectState(BleManager.getInstance().isConnected())
    }


    override fun onResume() {
        super.onResume()
        updateConnectState(BleManager.getInstance().isConnected())
        // While connected, only the battery is refreshed. Otherwise a refresh starts only when
        // ViewHelper.isFeatureEnabled returns true.
        if (BleManager.getInstance().isConnected()){
            updateBattery()
        }else{
            if (ViewHelper.isFeatureEnabled()){
                refreshPending = false
                mBind.mRefreshLayout?.autoRefresh()
            }
        }


        // today_pointer_time is kept in seconds and compared with the current time in seconds. For
        // example, if getPointerHours returns 24, the tag shows once more than 86400 seconds have
        // passed and POINTER_SUPPORT_NOT is true. Nothing here hides the tag again.
        val paiDay = CommonUtils.getPointerHours()
        val lastPai = SharedPrefsUtils.getInt("today_pointer_time", 0)
        val paiSupport = SharedPrefsUtils.getBoolean("POINTER_SUPPORT_NOT", false)
        if (SharedHelpers.nowMillis() / 1000 - lastPai > paiDay * 60 * 60 && paiSupport) {
            mBind.tagPai.visibility = View.VISIBLE
        }



    }



    override fun onDetach() {
        super.onDetach()
        // popupWindow is a field created with the fragment, so dismiss is valid even if it was
        // never shown.
        popupWindow.dismiss()
        unRegisterEventBus(this)
        if (::mPresenter.isInitialized) {
            mPresenter.view = null
        }
    }

    /**
     * Runs on the main thread, so each branch may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(msg: EventMessage) {
        val tag = msg.type
        val obj = msg.data
        // Bluetooth messages carry a String state. Any other payload type, or an unknown state, is
        // ignored.
        if ("BLUETOOTH_MESSAGE" == tag) {
            if (obj is String) {
                when (obj) {
                    "CONNECTION_SUCCESS" -> {
                        AppLogger.logDebug("连接成功  ${HealthDataManager.getInstance().getDeviceInfo()} ")
                        updateConnectState(true)
                        // After a connection, a fresh refresh is started so data from the device
                        // is shown.
                        refreshPending = false
                        mBind.mRefreshLayout?.autoRefresh()
                    }
                    "CONNECTION_FAILED_RECONNECT" -> updateConnectState(false)
                    "CONNECTION_FAILED" -> updateConnectState(false)
                    "CONNECTIONNTING" ->{
                        mBind.limitBleStatusIndicator.setImageResource(DrawableIds.limit_disconnect)
                        mBind.bleConnectStatusText.text=OSportApplication.getContext().resources.getString(StringRes.device_state_connecting)
                    }
                }
            }
        } else if ("UPDATE_TYPE_BATTERY" == tag) {
            updateBattery()
        } else if ("UPDATE_TYPE_STEP" == tag) {
            // Step, sport and ECG events carry their own Date and update only when it falls on the
            // shown day. A payload that is not a Date throws a ClassCastException here.
            if (isCurrentDate(obj as Date)) {
                AppLogger.logDebug("updateStep  " + currentDate)
                mPresenter.updateStep(currentDate)
            } else {
                BleLogHelper.logDateComparison(
                    DateFormatUtils.getDayIndex(currentDate),
                    DateFormatUtils.getDayIndex(
                        Date()
                    ),
                    "數據不需要刷新   ",
                    "   "
                )
            }
        } else if ("UPDATE_TYPE_SPORT" == tag) {
            if (isCurrentDate(obj as Date)) {
                val presenter = mPresenter
                val date = currentDate
                // When customization_ic is true this branch does nothing. Otherwise the view gets
                // the last sport record of the day, or null when the day has none.
                if (!SharedPrefsUtils.getBoolean("customization_ic", false)) {
                    val todayView = presenter.view
                    if (todayView != null) {
                        val sportList = SportDataManager.getSportList(date)
                        todayView.showSport(if (sportList.isEmpty()) null else sportList.last())
                    }
                }
            }
        } else if ("UPDATE_TYPE_HR" == tag) {
            // These measurement branches test today's date, not a date from the event, so they run
            // only while the shown day is today.
            if (isCurrentDate(Date())) {
                AppLogger.logDebug("刷新心率")
                mPresenter.updateHeartRate(currentDate)
            } else {
                AppLogger.logDebug("不是实时数据存储")
            }
        } else if ("UPDATE_TYPE_TEMP" == tag) {
            if (isCurrentDate(Date())) {
                AppLogger.logDebug("刷新體溫")
                mPresenter.updateTemp(currentDate)
            } else {
                AppLogger.logDebug("不是实时数据存储")
            }
        } else if ("UPDATE_TYPE_BO" == tag) {
            if (isCurrentDate(Date())) {
                AppLogger.logDebug("刷新血氧")
                mPresenter.updateBloodOxygen(currentDate)
            } else {
                AppLogger.logDebug("不是实时数据存储")
            }
        } else if ("UPDATE_TYPE_BP" == tag) {
            if (isCurrentDate(Date())) {
                AppLogger.logDebug("刷新血压")
                mPresenter.updateBloodPressure(currentDate)
            }
        } else if ("UPDATE_TYPE_SLEEP" == tag) {
            if (isCurrentDate(Date())) {
                AppLogger.logDebug("刷新睡眠")
                mPresenter.getSleepMap(currentDate)?.isEmpty()
            }
        } else if ("UPDATE_TYPE_ECG" == tag) {
            if (isCurrentDate(obj as Date)) {
                AppLogger.logDebug("updateStep  " + currentDate)
                mPresenter.view?.showEcg(TodayHomePresenter.getEcgModel(currentDate))
            } else {
                BleLogHelper.logDateComparison(
                    DateFormatUtils.getDayIndex(currentDate),
                    DateFormatUtils.getDayIndex(
                        Date()
                    ),
                    "數據不需要刷新   ",
                    "   "
                )
            }
        } else if ("authorize_complete" == tag || "bluetooth_enabled_change" == tag) {
            checkPermissionState()
        } else if ("event_change_menstrual_cycle" == tag) {
            AppLogger.logDebug("不是实时数据存储==5")
            showDate(currentDate)
        }else if ("event_change_unit_format" == tag) {
            // Only redraws the header and the cards from the data already held, so the values are
            // formatted again with the new units and nothing is reloaded.
            mBind.todaySelectDate.setDayTime2(currentDate)
            cardAdapter?.notifyDataSetChanged()
        } else if ("UPDATE_TYPE_PRESSURE" == tag) {
            if (isCurrentDate(Date())) {
                AppLogger.logDebug("刷新压力")
                mPresenter.updatePressure(currentDate)
            } else {
                AppLogger.logDebug("不是实时数据存储")
            }
        } else if ("update_type_weight" == tag) {
            if (isCurrentDate(Date())) {
                AppLogger.logDebug("刷新重量")
                mPresenter.updateWeight(currentDate)
            } else {
                AppLogger.logDebug("不是实时数据存储")
            }
        } else if ("TIME_REFRESH_MESSAGE" == tag) {
            // Always moves the screen to today, whatever day was shown before.
            showDate(Date())
        } else if ("update_type_bloodglucose" == tag) {
            if (isCurrentDate(Date())) {
                AppLogger.logDebug("刷新血糖")
                mPresenter.updateBloodGlucose(currentDate)
            } else {
                AppLogger.logDebug("不是实时数据存储")
            }
        } else if ("update_type_body_composition" == tag) {
            if (isCurrentDate(Date())) {
                AppLogger.logDebug("刷新身体数据")
                mPresenter.updateBodyComposition(currentDate)
            } else {
                AppLogger.logDebug("不是实时数据存储")
            }
        } else if ("update_type_hrv" == tag) {
            if (isCurrentDate(Date())) {
                AppLogger.logDebug("刷新心率变异率HRV")
                mPresenter.updateHrv(currentDate)
            } else {
                AppLogger.logDebug("不是实时数据存储")
            }
        } else if ("update_type_fatigue" == tag) {
            if (isCurrentDate(Date())) {
                AppLogger.logDebug("刷新疲劳值")
                mPresenter.updateFatigue(currentDate)
            } else {
                AppLogger.logDebug("不是实时数据存储")
            }
        }
    }

    /**
     * Compares by DateFormatUtils.getDayIndex, not by full timestamps, so two times that get the
     * same day index count as the same day.
     */
    fun isCurrentDate(date: Date): Boolean {
        return DateFormatUtils.getDayIndex(date) == DateFormatUtils.getDayIndex(
            this.currentDate
        )
    }

    fun updateConnectState(isconnect: Boolean) {
        BleLogHelper.logBoolean("setConnectState  ", isconnect)
        // The value read here is the stored device info. isBind decides whether any device header
        // is shown at all.
        val loginTime = HealthDataManager.getInstance().getDeviceInfo()

        if (loginTime.isBind) {
            mBind.bleConnectStatusText.text = loginTime.deviceName
            mBind.todayBattery.visibility = View.VISIBLE
            // When connected, the sync layout is shown for every app package except the two
            // listed. When disconnected, its visibility is left as it was.
            if (isconnect) {
                val appPackageName = CommonUtils.appConfig.getAppPackageName(OSportApplication.getContext())
                if (appPackageName!="com.dradanor.silvercrestwatch"&& appPackageName!="com.dradanor.gojiactive"){
                    //未同步資料
                    mBind.dataSyncLayout.visibility=View.VISIBLE
                }else{
                    mBind.dataSyncLayout.visibility=View.GONE
                }

                mBind.limitBleStatusIndicator.setImageResource(DrawableIds.today_connect)
            } else {
                //未連接

                mBind.limitBleStatusIndicator.setImageResource(DrawableIds.limit_disconnect)
            }
        } else {
            //未設定裝置
            mBind.bleConnectStatusText.text = ""
            mBind.limitBleStatusIndicator.setImageResource(DrawableIds.limit_disconnect)
            mBind.todayBattery.text = "--%"
         val drawable= ContextCompat
                .getDrawable(OSportApplication.getContext(), DrawableIds.battery_0)!!
            drawable.setTint(ContextCompat.getColor(OSportApplication.getContext(), ColorRes.white_date_text_color))
            mBind.todayBattery.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)

        }
    }

    /**
     * One popup is created with the fragment and reused on every showPopupWindow call, full width
     * with wrapped height.
     */
    val popupWindow = PopupWindow(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    fun showPopupWindow(view: View) {
        // 加载 PopupWindow 的布局
        val popupView = LayoutInflater.from(getContext()).inflate(LayoutIds.pop_manuai_model, null)
        // 获取背景和文本颜色
        val navBackColor = getNavBackColor1()

        if (navBackColor != "") {
            // 没有两种背景色时，使用第一种颜色作为单色背景
            if (getBackGroundColorLists() == null || (getBackGroundColorLists()?.size != 2)) {
                val finallyColor = getBackGroundColorLists()?.get(0)
                popupView.setBackgroundColor(
                    if (finallyColor != "" && !TextUtils.isEmpty(
                            finallyColor
                        )
                    ) Color.parseColor(finallyColor) else Color.WHITE
                )
            } else {
                // 如果有渐变背景色，获取起始色和结束色并设置渐变背景
                val startColor = getBackGroundColorLists()?.get(0)
                // Each gradient end falls back to white on its own, so one missing color still
                // gives a gradient from or to white.
                val color0: Int =
                    if (startColor != "" && !TextUtils.isEmpty(startColor)) Color.parseColor(
                        startColor
                    ) else Color.WHITE
                val endColor = getBackGroundColorLists()?.get(1)
                val color1: Int =
                    if (endColor != "" && !TextUtils.isEmpty(endColor)) Color.parseColor(
                        endColor
                    ) else Color.WHITE
                val mGradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(color0, color1))
                popupView.background = mGradientDrawable
            }
        }


        val rvManuaiModel = popupView.findViewById<RecyclerView>(ViewIds.rv_manuai_model)
        val moreTv = popupView.findViewById<ThemeTextView>(ViewIds.tv_more)
        // 主题不是 white 时，用导航图标颜色设置文本颜色
        if (getnavImageColor1() != "" && getThemeColor()?.themeName != "white" && moreTv != null) {
            val navImageColor = getnavImageColor1()
            val textColor =
                if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(
                    navImageColor
                ) else Color.WHITE
            moreTv.setTextColor(textColor)
        }

        // 设置 RecyclerView 和适配器
        val inSet = LinkedHashSet<BelriDexModelItem>()
        inSet.add(BelriDexModelItem(DrawableIds.manual_heartrate, getString(StringRes.manage_hr), 1))
        inSet.add(BelriDexModelItem(DrawableIds.manual_spo2, getString(StringRes.str_main_sp02), 4))
        inSet.add(BelriDexModelItem(DrawableIds.manual_bloodpressure, getString(StringRes.str_main_bp), 5))
        inSet.add(BelriDexModelItem(DrawableIds.manual_bodytemp, getString(StringRes.body_temperature), 3))
        inSet.add(BelriDexModelItem(DrawableIds.manual_bloodglucose, getString(StringRes.blood_glucose), 10))
        val modelListSupport = inSet.toList()
        val manualAdapter = BelriDexAdapter(LayoutIds.item_manuai_model, modelListSupport.toMutableList())
        // With 4 columns, the five items fill one row and wrap the fifth item to a second row.
        val gridLayoutManager = GridLayoutManager(activity, 4)
        rvManuaiModel.layoutManager = gridLayoutManager
        rvManuaiModel.adapter = manualAdapter
        // 设置适配器的点击事件
        manualAdapter.setOnItemClickListener(RalmeMexEventListener(this, 1))
        // 配置 PopupWindow 的属性
        popupWindow.contentView = popupView
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.isClippingEnabled = false
        // Settings and the new content view are applied even when the popup is already showing; it
        // is only shown again when it was closed.
        if (!popupWindow.isShowing) {
            popupWindow.showAsDropDown(view)
        }
        popupWindow.setOnDismissListener(DismissListener(1))

    }
    fun checkPermissionState() {

        BleLogHelper.logBoolean("permissionStateTip: 检测权限", CommonUtils.isBluetoothConnectGranted)
        // Builds the list of permissions to check. Its contents depend on whether a device is
        // connected and whether one has ever been named.
        val permission = PermissionConstants.BASE_PERMISSIONS.toMutableList()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permission.add("android.permission.FOREGROUND_SERVICE")
        }
        permission.add("android.permission.ANSWER_PHONE_CALLS")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permission.add("android.permission.BLUETOOTH_SCAN")
        }
        val devices_version = Build.BRAND
        // On this one brand, WRITE_EXTERNAL_STORAGE is dropped only when it is the sole entry in
        // the list.
        if (devices_version == "samsung") {
            if (permission.contains("android.permission.WRITE_EXTERNAL_STORAGE") && permission.size == 1) {
                permission.remove("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }

        // Without a connection, the list built so far is dropped, and only the Bluetooth and
        // location entries below are checked.
        if (!BleManager.getInstance().isConnected()) {
            permission.clear()
        }

        // When connected, this adds a second BLUETOOTH_SCAN entry. The duplicate is just checked
        // and saved twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permission.add("android.permission.BLUETOOTH_SCAN")
        }
        permission.add("android.permission.ACCESS_FINE_LOCATION")

        // Up to API 30 the older BLUETOOTH permission applies. From API 31, BLUETOOTH_CONNECT is a
        // runtime permission and is checked instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            permission.add("android.permission.BLUETOOTH")
        } else {
            //蓝牙连接权限
            permission.add("android.permission.BLUETOOTH_CONNECT")
        }

        // With no connection and no saved device name, nothing from the list above is checked.
        if (!BleManager.getInstance().isConnected()&& HealthDataManager.getInstance().getDeviceInfo().deviceName==""){
            permission.clear()
        }

        // 判断是否缺少授权
        if (BleManager.getInstance().isConnected()) {
            permission.addAll(CommonUtils.getRequiredPermissions())
        } else {
            val missingPermission = ArrayList<String>()

            if(!CommonUtils.isStorageGranted){
                missingPermission.add("android.permission.READ_EXTERNAL_STORAGE")
            }else{
                if(!CommonUtils.isBluetoothGranted){
                    missingPermission.add("android.permission.BLUETOOTH")
                }else {
                    if (!CommonUtils.isBluetoothConnectGranted) {
                        missingPermission.add("android.permission.BLUETOOTH_CONNECT")
                    }
                }
            }
            permission.addAll(missingPermission)
        }

        // 判断软件是否授予了必要的权限
        var isPermission=true
        for (s in permission) {
            // Every entry is recorded as granted or
            // ungranted, and one denial clears isPermission.
            if (ContextCompat.checkSelfPermission(mActivity, s) == PackageManager.PERMISSION_DENIED) {
                saveUngrantedPermission(s)
                isPermission=false
            } else {
                saveGrantPermission(s)
            }
        }
        // 获取 PowerManager 实例
        val packageName = mActivity.packageName

        // The app must be exempt from battery optimization and be a notification listener. Both
        // tests are skipped (treated as passed) while disconnected.
        val battery = mActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
        var canBack = battery.isIgnoringBatteryOptimizations(packageName)
        //消息列表权限
        val enabledListeners: String? = Settings.Secure.getString(
            mActivity.contentResolver,
            "enabled_notification_listeners"
        )
        var isNotifyAccess = (enabledListeners != null
                && enabledListeners.contains(IntentKeys.NOTIFICATION_LISTENER))


        if (!BleManager.getInstance().isConnected()) {
            canBack=true
            isNotifyAccess = true
        }
        // This only ever sets the shared flag to true. A revoked listener is not written back as
        // false here.
        if (isNotifyAccess) {
            CommonUtils.isNotifyAccessGranted = true
        }

        val deviceInfo = HealthDataManager.getInstance().getDeviceInfo()
        // Example: disconnected with no saved device name gives an empty list plus at most one
        // missing permission, and both settings count as passed, so the warning icon depends only
        // on that one permission. When no Bluetooth adapter exists, isBluetoothReady is false.
        val isBluetoothReady = if (!BleManager.getInstance().isConnected() && deviceInfo.deviceName == "") {
            true
        } else {
            BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
        }

        // The warning icon shows when any one of the four checks fails.
        if (isBluetoothReady && isPermission && canBack && isNotifyAccess) {
            setLoadingVisible(false)
        } else {
            setLoadingVisible(true)
        }

    }

    /**
     * 顯示/隱藏提示圖示並控制閃爍動畫。
     */
    fun setLoadingVisible(visible: Boolean) {

        // The click handler is set only when the icon is shown, using code 8.
        mBind.limitLoadlingImage.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            mBind.limitLoadlingImage.setOnClickListener(RalmeMexViewClickListener(this, 8))
        }
        val view: View? = mBind.limitLoadlingImage
        if (visible) {
            // Fades from opaque to transparent over 800 ms and repeats forever, restarting from
            // opaque each cycle. Each visible call starts a new animation.
            val animation: Animation = AlphaAnimation(1f, 0f)
            animation.duration = 800
            animation.interpolator = LinearInterpolator()
            animation.repeatCount = Animation.INFINITE
            view?.startAnimation(animation)
        } else {
            val animation1 = AnimationSet(true)
            animation1.cancel()
            animation1.reset()
            // Hiding cancels whatever animation the view holds and restores full opacity, so the
            // icon does not stay half-faded.
            view?.animation?.cancel()
            view?.alpha = 1f
        }
    }
    fun updateBattery() {
        val value = HealthDataManager.getInstance().getDeviceInfo().battery

        // Zero or a negative value leaves the text as it was, for example "--%" from
        // updateConnectState.
        if (value > 0) {
            mBind.todayBattery?.text = "$value %"

        }
        // Picks the first band the value falls below. For example, 37 gives battery_40, 80 or more
        // gives battery_100, and any value below 5, including 0, gives battery_0.
        val drawable = when{
            value<5 ->  ContextCompat.getDrawable(OSportApplication.getContext(), DrawableIds.battery_0)!!
            value<20 ->  ContextCompat.getDrawable(OSportApplication.getContext(), DrawableIds.battery_20)!!
            value<40 ->  ContextCompat.getDrawable(OSportApplication.getContext(), DrawableIds.battery_40)!!
            value<60 ->  ContextCompat.getDrawable(OSportApplication.getContext(), DrawableIds.battery_60)!!
            value<80 ->  ContextCompat.getDrawable(OSportApplication.getContext(), DrawableIds.battery_80)!!
            else ->  ContextCompat.getDrawable(OSportApplication.getContext(), DrawableIds.battery_100 )!!
        }
        drawable.setTint(
            ContextCompat.getColor(
                OSportApplication.getContext(),
                ColorRes.toolbarIconColor
            )
        )
        mBind.todayBattery.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
        val imageColor = getnavImageColor1()
        if (imageColor != "") {
            val themeColor = getThemeColor()
            if (themeColor?.themeName!="white") {

            }
        }
        // Theme colors apply only when a navigation background color is configured. The colors are
        // hex strings, and an empty one falls back to white.
        if (getNavBackColor1() != "") {
            if (isLightNav || isNightMode) {
                // The refresh layout, ring card and ring text are recolored only for a light
                // navigation bar or night mode, and not for the theme named "babyblue".
                if (getThemeColor()?.themeName!="babyblue"){
                    mBind.mRefreshLayout.setBackgroundColor(if (getNavBackColor1() != "" && !TextUtils.isEmpty(getNavBackColor1())) Color.parseColor(
                        getNavBackColor1()
                    ) else Color.WHITE)
                    mBind.limitSlot.setBackgroundColor(
                        ContextCompat.getColor(
                            OSportApplication.getContext(),
                            ColorRes.colorLimitBg
                        )
                    )
                    mBind.ringRelyout.setBackgroundColor(if (getHomeCellBackColor1() != "" && !TextUtils.isEmpty(getHomeCellBackColor1())) Color.parseColor(
                        getHomeCellBackColor1()
                    ) else Color.WHITE)
                    mBind.ringtodaytext.setTextColor(if (getglobalTextColor1() != "" && !TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(
                        getglobalTextColor1()
                    ) else Color.WHITE)


                }

            }
            mBind.navTitleTv?.setTextColor(
                AppConfigUtils.parseColorOrDefault(getnavTextColor1())
            )
            // Two configured colors give a left-to-right gradient app bar. Otherwise single colors
            // are used.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                val mGradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        AppConfigUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        AppConfigUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    ))
                mBind.appbarLayout.background = mGradientDrawable
            }else {

                if (isLightNav&& !isNightMode) {
                    mBind.appbarLayout.setBackgroundColor(
                        AppConfigUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                    )
                    mBind.updateText.setBackgroundColor(
                        AppConfigUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                    )
                } else {
                    mBind.appbarLayout.setBackgroundColor(
                        AppConfigUtils.parseColorOrDefault(getNavBackColor1())
                    )
                }
                // When the theme supports gradients, the first list color overrides the app bar
                // color set just above.
                if (isGradientNav) {
                    mBind.appbarLayout.setBackgroundColor(
                        AppConfigUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                    )
                    mBind.updateText.setBackgroundColor(
                        AppConfigUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                    )
                }
            }

        }
        // The date arrows, date text and connection tip box are tinted black on every call,
        // whatever theme is in use.
        mBind.todaySelectDate.mBind.imgDatePre.setColorFilter(ContextCompat.getColor(OSportApplication.getContext(),
            R.color.black))
        mBind.todaySelectDate.mBind.tvDateTime.setTextColor(ContextCompat.getColor(OSportApplication.getContext(),
            R.color.black))
        mBind.bleConnectTipBox.setColorFilter(ContextCompat.getColor(OSportApplication.getContext(),
            R.color.black))
    }

}
