/*
 * Shows one day's health records for one category as cards in a two-column grid: heart health when
 * the intent extra TodayDataType is 80, emotion health when it is 81. initView reads the category
 * and titles the toolbar. It then calls loadData, which queries HealthRecordQuery for selectedDate
 * and adds a card only where that card's bit in functionFlags is set. Next it calls setupAdapter,
 * which reorders those cards by a stored colon-separated type list and binds them. The order
 * matters because setupAdapter reads and replaces the shared items list that loadData fills. The
 * two handled events rerun the same pair, and the rest of initView colors the toolbar and
 * background from the theme.
 */
package com.dradanor.orunningplus.function.main.vallaTia.classify

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.just.agentweb.R
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityHearthealthClassifyBinding
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.debug.BleLogHelper
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes as StringIds
import app.today.TodayData
import java.util.Date

class HeartHealthClassifyActivity : BaseActivity<ActivityHearthealthClassifyBinding>() {


    /**
     * Read once when the activity is constructed; initView combines it with a white theme to
     * decide whether only the title is recolored.
     */
    val themeEnabled = DateUtils.getInstance().isThemeEnabled

    /**
     * Shared between loadData, which clears and refills it, and setupAdapter, which replaces it
     * with a sorted copy plus a trailing type-100 entry; the adapter is built on that copy.
     */
    var items = ArrayList<TodayData>()
    var editAdapter: HeartHealthEditAdapter? = null

    /**
     * Day whose records are queried; it starts as the current time and is replaced by the Date
     * carried on a TodayDate event.
     */
    var selectedDate: Date = Date()

    /**
     * Bit mask chosen in loadData; bit n enables the card of type n + 1, so bit 0 enables type 1
     * and bit 17 enables type 18.
     */
    var functionFlags: Int = 0
    var showBloodOxygen = false
    var showHeartRate = false
    var showBloodOxygenComparison = false
    var showBloodPressureComparison = false
    var showBloodGlucose = false
    var showSleepTrend = false
    var showEmotionSummary = false
    var showEmotionTrend = false
    var showEmotionHistory = false
    /**
     * 80 selects heart health and 81 emotion health; initView sets it from the intent. Any other
     * value makes loadData add nothing and makes setupAdapter use the full home order.
     */
    var dataType = 80

    override fun getLayoutId(): Int = LayoutIds.activity_hearthealth_classify

    override fun initInfo() {}

    override fun initData() {}

    /**
     * Fetched at construction; some queries in loadData use this instance's mac, while others ask
     * ManagerHolder for the device again.
     */
    val deviceInfo = ManagerHolder.getInstance().getDeviceInfo()

    init {
        SharedPrefsUtils.getBoolean("device_support_hr", false)
    }

    /**
     * Each entry of the order list, in turn, takes the first item whose type prints to the same
     * string, and items whose type is absent from the list are dropped. For example, with the
     * heart default 1:15:4:5:10:18 and loaded items of types 10 and 1, the result is [1, 10]
     * followed by TodayData(100, 80). The order strings list the same type numbers that loadData's
     * bits produce.
     */
    fun setupAdapter() {
        val rawItems = items
        val orderList = when (dataType) {
            80 -> {
                SharedPrefsUtils.getString(
                    "home_function_edit_heart_health",
                    "1:15:4:5:10:18",
                ).split(":")
            }

            81 -> {
                SharedPrefsUtils.getString(
                    "home_function_edit_emotion_health",
                    "7:16:17",
                ).split(":")
            }

            else -> {
                SharedPrefsUtils.getString(
                    "home_function_edit_sort",
                    "14:19:20:12:13:2:80:1:15:4:5:10:18:81:7:16:17:3:8:6:9:11",
                ).split(":")
            }
        }
        val sortedItems = mutableListOf<TodayData>()
        orderList.forEachIndexed { index, s ->
            for (i in rawItems.indices) {
                if (s == rawItems[i].type.toString()) {
                    sortedItems.add(rawItems[i])
                    break
                }
            }
        }
        items = ArrayList(sortedItems)
        // A final entry of type 100 carrying the category is always appended, so the grid is never
        // empty even when no card is enabled.
        items.add(TodayData(100, dataType))
        AppLogger.logDebug("spHeartShowspHeartShow=$functionFlags  $items")

        // A new adapter and layout manager are made on every call, so reloading after an event
        // replaces the grid rather than updating it in place.
        editAdapter = HeartHealthEditAdapter(items)
        mBind.recyclerView.layoutManager = GridLayoutManager(this, 2)
        editAdapter?.setOnItemClickListener { _, _, _ ->

        }
        mBind.recyclerView.adapter = editAdapter
    }


    /**
     * Kotlin's infix shr and and bind tighter than ==, so this is ((flags shr position) and 1) ==
     * 1. With flags 17 (binary 10001), positions 0 and 4 give true, while position 3 gives 2 and 1
     * = 0, which is false.
     */
    fun isBitSet(position: Int, flags: Int): Boolean {
        return flags shr position and 1 == 1
    }

    /**
     * Picks functionFlags from shared preferences, then fills items for the current dataType and
     * selectedDate. When the stored long is 0, the first choice is overwritten by
     * HOME_FUNCTION_DEFAUL, or by HOME_FUNCTION_DEFAUL_EDIT when HOME_FIRST_ENTRY is false, each
     * defaulting to 1. A mask of 1 sets only bit 0, so heart health shows just the type-1 card and
     * emotion health shows none.
     */
    fun loadData() {
        val findNewInstallFlag: Boolean =
            SharedPrefsUtils.getBoolean("HOME_FIRST_ENTRY", false)
        val spDeviceFunLongScreenMirroring: Long =
            SharedPrefsUtils.getLong("oplayer_device_function_long", 0L)

        if (!findNewInstallFlag) {
            functionFlags =
                SharedPrefsUtils.getInt("SPECIFIC_MODEL", 0)
        } else {
            functionFlags =
                SharedPrefsUtils.getInt("google_dirve_syn_every_day", 0)
        }
        if (spDeviceFunLongScreenMirroring == 0L) {
            functionFlags = SharedPrefsUtils.getInt(
                "HOME_FUNCTION_DEFAUL",
                1
            )
            if (!findNewInstallFlag) {
                functionFlags = SharedPrefsUtils.getInt(
                    "HOME_FUNCTION_DEFAUL_EDIT",
                    1
                )
            }
        }
        // Cleared before refilling so that a reload for another date or event does not keep
        // earlier cards.
        items.clear()
        if (dataType == 80) {
            val bloodOxygenList =
                HealthRecordQuery.getHeartRatesForDay(deviceInfo.mac, selectedDate, false)
            val bloodList = HealthRecordQuery.queryOxygenByDay(
                deviceInfo.mac,
                selectedDate,
                false
            )
            AppLogger.logDebug("getBOByDateComparison ${bloodList.size}")
            // Holds the day's first record, then its highest and lowest bloodOxygen values; the !!
            // cannot fail because the list was checked to be non-empty.
            val bloodOxygenItems = ArrayList<Any>()

            if (bloodList.isNotEmpty()) {
                bloodOxygenItems.apply {
                    val maxbB = bloodList.maxByOrNull { it.bloodOxygen }
                    val minbB = bloodList.minByOrNull { it.bloodOxygen }
                    if (bloodList.isNotEmpty()) {
                        add(bloodList.first())
                        add(maxbB!!.bloodOxygen)
                        add(minbB!!.bloodOxygen)
                    }
                }
            }
            val sbpDbpList =
                HealthRecordQuery.queryDistinctBloodPressureByDay(
                    deviceInfo.mac,
                    selectedDate
                )


            // Same shape for blood pressure, but the maximum is taken by sbp and the minimum by
            // dbp, so the two values may come from different readings.
            val bloodItems = ArrayList<Any>()
            if (sbpDbpList.isNotEmpty()) {
                bloodItems.apply {
                    val maxbB = sbpDbpList.maxByOrNull { it.sbp }
                    val minbB = sbpDbpList.minByOrNull { it.dbp }
                    if (sbpDbpList.isNotEmpty()) {
                        add(sbpDbpList.first())
                        add(maxbB!!.sbp)
                        add(minbB!!.dbp)
                    }
                }
            }
            val hrvs = HealthRecordQuery.getHrvsForDay(
                ManagerHolder.getInstance().getDeviceInfo().mac,
                selectedDate,
                false
            )
            val bloodGlucoseList =
                HealthRecordQuery.queryBloodGlucoseDescByDay(
                    selectedDate
                )
            // The list is queried in descending order and its first() is used; it stays null on a
            // day without any glucose record.
            val blood: BloodGlucoseModel? =
                if (bloodGlucoseList.isNotEmpty()) bloodGlucoseList.first() else null
            val lists =
                HealthRecordQuery.queryEmoBreathByDate(
                    ManagerHolder.getInstance().getDeviceInfo().mac,
                    selectedDate,
                    false
                )

            // Bit positions map to card types one higher: bit 0 to type 1, 14 to 15, 3 to 4, 4 to
            // 5, 9 to 10 and 17 to 18.
            showBloodOxygen =
                isBitSet(0, functionFlags)
            showHeartRate =
                isBitSet(14, functionFlags)
            showBloodOxygenComparison =
                isBitSet(3, functionFlags)
            showBloodPressureComparison =
                isBitSet(
                    4,
                    functionFlags
                )
            showBloodGlucose =
                isBitSet(9, functionFlags)
            showSleepTrend = isBitSet(17, functionFlags)
            if (showBloodOxygen) {
                BleLogHelper.addSegmentWithList(1, items, bloodOxygenList)
            }
            if (showHeartRate) {
                BleLogHelper.addSegmentWithList(15, items, hrvs)
            }
            if (showBloodOxygenComparison) {
                BleLogHelper.addSegmentToList(
                    4,
                    bloodOxygenItems,
                    items
                )
            }
            if (showBloodPressureComparison) {
                BleLogHelper.addSegmentToList(
                    5,
                    bloodItems,
                    items
                )
            }
            if (showBloodGlucose) {
                // Added whenever bit 9 is set, even when blood is null, so the type-10 card
                // appears on days without glucose data.
                items.add(TodayData(10, blood))
            }

            if (showSleepTrend) {
                BleLogHelper.addSegmentWithList(18, items, lists)
            }
        } else if (dataType == 81) {
            val emoBreathList = HealthRecordQuery.getPressureModels(
                deviceInfo.mac,
                selectedDate
            )
            AppLogger.logDebug("getBOByDateComparison ${emoBreathList.size}")
            // Holds only the first pressure model of the day, or nothing when the day has none.
            val bloodOxygenItems = ArrayList<Any>()

            if (emoBreathList.isNotEmpty() && emoBreathList.isNotEmpty()) {
                bloodOxygenItems.apply {
                    add(emoBreathList.first())
                }
            }
            val fatigueData = HealthRecordQuery.getFatigueByDate(
                ManagerHolder.getInstance().getDeviceInfo().mac,
                selectedDate,
                false
            )
            val lists =
                HealthRecordQuery.queryEmoBreathByDate(
                    ManagerHolder.getInstance().getDeviceInfo().mac,
                    selectedDate,
                    false
                )

            // Bits 6, 15 and 16 enable types 7, 16 and 17, matching the default emotion order
            // 7:16:17.
            showEmotionSummary =
                isBitSet(6, functionFlags)
            showEmotionTrend =
                isBitSet(15, functionFlags)
            showEmotionHistory =
                isBitSet(16, functionFlags)

            if (showEmotionSummary) {
                BleLogHelper.addSegmentToList(7, bloodOxygenItems, items)

            }

            if (showEmotionTrend) {
                BleLogHelper.addSegmentWithList(16, items, lists)
            }
            if (showEmotionHistory) {
                BleLogHelper.addSegmentWithList(17, items, fatigueData)
            }


        }
    }


    /**
     * Registers for events first, then reads the category from the intent with 80 as the default;
     * only 80 and 81 set a toolbar title.
     */
    override fun initView() {
        registerEventBus(this)
        dataType =
            intent.getIntExtra("TodayDataType", 80)

        if (dataType == 80) {
            initToolbar(mBind.includeToolbar, getString(StringIds.main_heart_health), true)
        } else if (dataType == 81) {
            initToolbar(mBind.includeToolbar, getString(StringIds.main_emotion_health), true)
        }
        // loadData must run first, because setupAdapter sorts the items list that it fills.
        loadData()
        setupAdapter()
        // A null themeColor also passes this test, since null differs from the empty string. Every
        // color string goes through Color.parseColor, which throws IllegalArgumentException for a
        // string it cannot parse, and blank values fall back to R.color.white.
        if (themeColor?.globalTextColor != "") {
            val isWhiteTheme = themeColor?.themeName == "white"
            //主题标题
            if (isWhiteTheme && themeEnabled && packageName != "com.example.partnerapp") {
                // Under an enabled white theme only the title is recolored, and only when
                // packageName differs from the one named in the condition.
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (themeColor?.navTextColor != "" && !TextUtils.isEmpty(themeColor?.navTextColor)) Color.parseColor(
                        themeColor?.navTextColor ?: ""
                    ) else ContextCompat.getColor(this, R.color.white)
                )
            }
            //导航栏
            if (!(isWhiteTheme && themeEnabled)) {
                // Otherwise both the title text and the toolbar background take the theme's nav
                // colors.
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (themeColor?.navTextColor != "" && !TextUtils.isEmpty(themeColor?.navTextColor)) Color.parseColor(
                        themeColor?.navTextColor ?: ""
                    ) else ContextCompat.getColor(this, R.color.white)
                )
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    if (themeColor?.navBackColor != "" && !TextUtils.isEmpty(themeColor?.navBackColor)) Color.parseColor(
                        themeColor?.navBackColor ?: ""
                    ) else ContextCompat.getColor(this, R.color.white)
                )
            }

            //背景
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                // Exactly two background colors become a left-to-right gradient. Any other list
                // uses its first entry as a flat color, and a null list yields white because the
                // safe call returns null and TextUtils.isEmpty(null) is true.
                val colors = intArrayOf(
                    if (backGroundColorLists?.get(0) != "" && !TextUtils.isEmpty(
                            backGroundColorLists?.get(0)
                        )
                    ) Color.parseColor(backGroundColorLists?.get(0) ?: "") else ContextCompat.getColor(this, R.color.white),
                    if (backGroundColorLists?.get(1) != "" && !TextUtils.isEmpty(
                            backGroundColorLists?.get(
                                1
                            )
                        )
                    ) Color.parseColor(backGroundColorLists?.get(1) ?: "") else ContextCompat.getColor(this, R.color.white)
                )


                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.rootLayout.background = gradientDrawable
            } else {
                mBind.rootLayout.setBackgroundColor(
                    if (backGroundColorLists?.get(0) != "" && !TextUtils.isEmpty(
                            backGroundColorLists?.get(
                                0
                            )
                        )
                    ) Color.parseColor(backGroundColorLists?.get(0) ?: "") else ContextCompat.getColor(this, R.color.white)
                )
            }

            //导航返回键
            if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
                // The back icon is tinted only when navImageColor is not empty and the theme is
                // not white.
                mBind.includeToolbar.ivBack.setColorFilter(
                    if (themeColor?.navImageColor != "" && !TextUtils.isEmpty(themeColor?.navImageColor)) Color.parseColor(
                        themeColor?.navImageColor ?: ""
                    ) else ContextCompat.getColor(this, R.color.white)
                )

            }


        }
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in initView so that the destroyed activity stops receiving
        // events.
        unregisterEventBus(this)
    }

    /*===============获取event=================*/
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        // Both handled event types rebuild the screen the same way, loadData then setupAdapter;
        // any other type is ignored.
        when (event.type) {
            "event_change_menstrual_cycle" -> {
                AppLogger.logDebug("不是实时数据存储==5")
                loadData()
                setupAdapter()
            }

            "TodayDate" -> {
                // The cast throws ClassCastException if a TodayDate event carries anything other
                // than a Date.
                selectedDate = event.data as Date
                AppLogger.logDebug("onGetEvent ${selectedDate}")
                loadData()
                setupAdapter()
            }
        }
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }

}
