/*
 * Builds an editable, reorderable list of card ids for the card group named by the intent extra
 * TodayDataType. initView colours the toolbar and root background from the current theme. initData
 * turns enabled-function bit flags into shown card ids, puts them in the saved order, adds the
 * cards a connected device supports but that are not shown as negative ids, and hands everything
 * to a RecyclerView with an ItemTouchHelper. The shared allItems list always runs shown title 98,
 * shown cards, hidden title 99, hidden cards, and listCount has to keep pointing at title 99.
 */
package com.dradanor.orunningplus.function.main.miraRio

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.listener.DispatchClickListener
import app.today.TodayData
import app.mirario.ActionTask
import app.mirario.ManagerSpecificMoveHost

import com.just.agentweb.R
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityManagerSpecificMoveBinding
import com.dradanor.orunningplus.function.main.miraRio.itemMove.ItemTouchHelperCallback
import androidx.recyclerview.widget.ItemTouchHelper
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import res.StringRes

class ManagerSpecificMoveActivity :
    BaseActivity<ActivityManagerSpecificMoveBinding>() {

    /**
     * Created in initData and given to both the ItemTouchHelper and the adapter; being lateinit,
     * reading it before initData runs throws.
     */
    private lateinit var itemTouchCallback: ItemTouchHelperCallback
    /**
     * Rows given to the adapter and rebuilt by refreshAllItems: 98 and 99 are section titles,
     * positive ids are shown cards and negative ids are hidden cards.
     */
    val allItems = arrayListOf<TodayData>()
    /**
     * Position of the hidden-section title 99 in allItems, set in initData right after
     * refreshAllItems.
     */
    var listCount: Int = 0
    private var type: Int = 0
    /**
     * Enabled-function bit mask read in initData; isBitSet(n, functionFlags) reads bit n, for bits
     * 0 to 19 except bit 5.
     */
    var functionFlags = 0

    /** listCount when the running drag began; 0 while no drag runs. */
    var extraCount = 0

    /**
     * Set by dataType in initData: group 3 gives 0, groups 80 and 81 give 1, and any other group
     * gives 1 only when bit 13 adds card 14.
     */
    var mode = 0

    /**
     * Card group from the intent, 2 when the extra is absent; 3, 80 and 81 have their own
     * branches, and any other value gets the full card list.
     */
    var dataType = 0
    /**
     * Read from shared preferences when the activity object is constructed. Only the check for
     * zero is used, and zero switches initData to the initial and default flag sources.
     */
    val deviceFunctionFlags = SharedPrefsUtils.getLong("oplayer_device_function_long", 0L)
    /**
     * Card id produced by bit 0; initData changes it to 80 for group 3, and it stays 1 otherwise.
     */
    var defaultItemId: Int = 1
    /**
     * Card id produced by bit 6, and in group 3 also by bits 15 and 16; initData changes it to 81
     * for group 3, and it stays 7 otherwise.
     */
    var itemSetId: Int = 7

    /**
     * Card ids the connected device supports in this group; it stays empty while no device is
     * connected, so then no card is listed as hidden.
     */
    private var deviceItems = ArrayList<Int>()
    /**
     * Bit 6 of the device support flags, set only when a device is connected; otherwise it stays
     * false.
     */
    var hasExtraFlag = false

    companion object {
        const val defaultMode = 0

        /**
         * Returns num with the bit at position set or cleared. For example, setBit(3, 5, true)
         * gives 5 or 8 = 13, and setBit(0, 5, false) gives 5 and ~1 = 4. Int shifts use only the
         * low five bits of position, so 32 acts like 0.
         */
        fun setBit(position: Int, num: Int, enable: Boolean): Int {
            // 如果需要使该位为 true，使用按位或（|）
            // 如果需要使该位为 false，使用按位与（&）和按位非（~）
            return if (enable) {
                num or (1 shl position) // 将该位设置为 true
            } else {
                num and (1 shl position).inv() // 将该位设置为 false
            }
        }

        /**
         * The infix and binds tighter than ==, so this tests the lowest bit after the shift.
         * isBitSet(2, 5) shifts 5 to 1, and 1 and 1 is 1, so it is true; isBitSet(1, 5) gives 2
         * and 1 = 0, so it is false.
         */
        fun isBitSet(position: Int, num: Int): Boolean {
            // 使用位运算检查指定位的值
            return (num shr position) and 1 == 1
        }
    }

    /**
     * Ids of the shown cards in display order; filled from functionFlags, then rebuilt in the
     * saved order.
     */
    val selectedItems:ArrayList<Int> = arrayListOf()
    /**
     * Ids of supported but unshown cards, stored negated, so card 4 is kept as -4.
     */
    val hiddenItems:ArrayList<Int> = arrayListOf()


    override fun getLayoutId(): Int {
        return LayoutIds.activity_manager_specific_move
    }

    override fun initView() {

        // After the title is set, the right-hand toolbar text becomes the save label, and its
        // clicks go through DispatchClickListener with code 29.
        this.initToolbar(mBind.includeToolbar, getString(StringRes.home_edit_card), true)
        mBind.includeToolbar.tvRight.text = OSportApplication.appContext.resources.getString(StringRes.reminders_save)
        mBind.includeToolbar.tvRight.setOnClickListener(DispatchClickListener(this, 29))
        // The toolbar and root colouring in this block needs a non-null globalTextColor; without
        // it, those views keep their layout colours.
        if (getThemeColor()?.globalTextColor != null) {
            val isThemeEnabled = DateUtils.getThemeConfig().isEnabled
            // Nav colours are applied unless the theme is named white while theme config is
            // enabled; with the config disabled they are applied even to the white theme.
            if (getThemeColor()?.themeName != "white" || !isThemeEnabled) {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    getThemeColor()?.navBackColor.let {
                        // TextUtils.isEmpty is also true for null, so a missing or empty colour
                        // falls back to white. Any other string must be a format Color.parseColor
                        // accepts, or it throws IllegalArgumentException.
                        if (it == "" || TextUtils.isEmpty(it)) ContextCompat.getColor(
                            OSportApplication.appContext,
                            R.color.white
                        ) else Color.parseColor(it)
                    }
                )
                mBind.includeToolbar.tvTitle.setTextColor(
                    getThemeColor()?.navTextColor.let {
                        if (it == "" || TextUtils.isEmpty(it)) ContextCompat.getColor(
                            OSportApplication.appContext,
                            R.color.white
                        ) else Color.parseColor(it)
                    }
                )
                mBind.includeToolbar.tvRight.setTextColor(
                    getThemeColor()?.navTextColor.let {
                        if (it == "" || TextUtils.isEmpty(it)) ContextCompat.getColor(
                            OSportApplication.appContext,
                            R.color.white
                        ) else Color.parseColor(it)
                    }
                )
            }

            // Exactly two entries give a left-to-right gradient. Any other size uses a solid
            // colour from the first entry, and a null list gives white because the safe call
            // yields null.
            if (getBackGroundColorLists()?.size == 2) {
                val startColor = getBackGroundColorLists()?.get(0).let { startColor ->
                    if (startColor == "" || TextUtils.isEmpty(
                            startColor
                        )
                    ) ContextCompat.getColor(
                        OSportApplication.appContext,
                        R.color.white
                    ) else Color.parseColor(startColor)
                }
                val endColor = getBackGroundColorLists()?.get(1).let { endColor ->
                    if (endColor == "" || TextUtils.isEmpty(
                            endColor
                        )
                    ) ContextCompat.getColor(
                        OSportApplication.appContext,
                        R.color.white
                    ) else Color.parseColor(endColor)
                }
                val colors = intArrayOf(startColor, endColor)
                val gradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)

                mBind.clRoot.background = gradientDrawable

            } else {
                mBind.clRoot.setBackgroundColor(
                    getBackGroundColorLists()?.get(0).let { startColor ->
                        if (startColor == "" || TextUtils.isEmpty(
                                startColor
                            )
                        ) ContextCompat.getColor(
                            OSportApplication.appContext,
                            R.color.white
                        ) else Color.parseColor(startColor)
                    }
                )
            }
        }

        // A null navImageColor is not equal to "", so it passes this check and then falls back to
        // white inside let.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {

                mBind.includeToolbar.ivBack.setColorFilter(
                    getThemeColor()?.navImageColor.let {
                        if (it == "" || TextUtils.isEmpty(it)) ContextCompat.getColor(
                            OSportApplication.appContext,
                            R.color.white
                        ) else Color.parseColor(it)
                    }
                )
            }
        }
        // For one specific package using the white theme, the title and back arrow are forced to
        // white after the tinting above, overriding it.
        if (packageName == "com.dradanor.crivitwatch") {
            if (getThemeColor()?.themeName == "white") {
                mBind.includeToolbar.tvTitle.setTextColor(ContextCompat.getColor(OSportApplication.appContext, R.color.white))
                mBind.includeToolbar.ivBack.setColorFilter(
                    ContextCompat.getColor(
                        OSportApplication.appContext,
                        R.color.white
                    )
                )

            }

        }

    }


    override fun initData() {
        dataType = intent.getIntExtra("TodayDataType", 2)

        // Flags come from device support until an edit is saved, and from the saved edit after
        // that. If the stored device function value is zero, both are replaced: by the initial
        // flags once an edit is saved, otherwise by HOME_FUNCTION_DEFAUL_EDIT, whose default 1
        // sets only bit 0.
        val isFunctionEditSaved = DateUtils.isFunctionEditSaved()
        if (!isFunctionEditSaved) {
            functionFlags = DateUtils.getSupportFlags()

        } else {
            functionFlags = DateUtils.getSavedFunctionFlags()

        }
        if ( deviceFunctionFlags == 0L){
            functionFlags = DateUtils.getInitialFunctionFlags()
            if (!isFunctionEditSaved) {
                functionFlags = SharedPrefsUtils.getInt("HOME_FUNCTION_DEFAUL_EDIT", 1)
            }

        }
        AppLogger.logDebug("输出saveEnableState==$functionFlags")



        // One boolean per bit; bit 5 is never read, so it never produces a card.
        val cpr = isBitSet(0, functionFlags)
        val hrd = isBitSet(1, functionFlags)
        val bpreading = isBitSet(2, functionFlags)
        val sld = isBitSet(3, functionFlags)
        val bpr = isBitSet(4, functionFlags)
        val atr = isBitSet(6, functionFlags)
        val msd = isBitSet(7, functionFlags)
        val women = isBitSet(8, functionFlags)
        val sop2 = isBitSet(9, functionFlags)
        val weather = isBitSet(10, functionFlags)
        val bcd = isBitSet(11, functionFlags)
        val ecg = isBitSet(12, functionFlags)
        val bgd = isBitSet(13, functionFlags)
        val btd = isBitSet(14, functionFlags)
        val emotional = isBitSet(15, functionFlags)
        val emotional_pressure = isBitSet(16, functionFlags)
        val emotional_fatigue = isBitSet(17, functionFlags)
        val hrv = isBitSet(18, functionFlags)
        val breathing_rate = isBitSet(19, functionFlags)


        // Needs both the female-function switch and gender equal to 1; it comes from settings, not
        // from functionFlags.
        val femaleEnable = if (DateUtils.isFemaleFunctionEnabled() && DateUtils.getGender() == 1) true else false


        // Only isConnect is read from the device info below.
        val model = ManagerHolder.settingsManager.getDeviceInfo()
        // Group 3 renumbers bit 0 to card 80 and folds bits 6, 15 and 16 into the single card 81,
        // so bits 15 and 16 without 6 still add only 81. Bits 3, 4, 9, 14 and 17 add nothing in
        // this group.
        if (dataType == 3) {
            mode = 0
            defaultItemId = 80
            itemSetId = 81
            if (bgd) {
                selectedItems.add(14)
            }
            if (hrv) {
                selectedItems.add(19)
            }
            if (breathing_rate) {
                selectedItems.add(20)
            }
            if (bcd) {
                selectedItems.add(12)
            }
            if (ecg) {
                selectedItems.add(13)
            }
            if (hrd) {
                selectedItems.add(2)
            }
            if (cpr) {
                selectedItems.add(defaultItemId)
            }
            if (atr || emotional || emotional_pressure) {
                selectedItems.add(itemSetId)
            }
            if (bpreading) {
                selectedItems.add(3)
            }
            if (msd) {
                selectedItems.add(8)
            }
            if (femaleEnable) {
                selectedItems.add(6)
            }
            if (women) {
                selectedItems.add(9)
            }
            if (weather) {
                selectedItems.add(11)
            }
        } else if (dataType == 80) {
            // Group 80 lists only bits 0, 3, 4, 9, 14 and 17, with bit 0 as card 1. For example,
            // functionFlags 9 (bits 0 and 3) gives [1, 4].
            mode = 1
            if (cpr) {
                selectedItems.add(defaultItemId)
            }
            if (btd) {
                selectedItems.add(15)
            }
            if (sld) {
                selectedItems.add(4)
            }
            if (bpr) {
                selectedItems.add(5)
            }
            if (sop2) {
                selectedItems.add(10)
            }
            if (emotional_fatigue) {
                selectedItems.add(18)
            }
        } else if (dataType == 81) {
            // Group 81 lists bit 6 as card 7 and bits 15 and 16 as cards 16 and 17.
            mode = 1
            if (atr) {
                selectedItems.add(itemSetId)
            }
            if (emotional) {
                selectedItems.add(16)
            }
            if (emotional_pressure) {
                selectedItems.add(17)
            }
        } else {

            // Any other group lists each card separately, with bit 0 as 1 and bit 6 as 7 instead
            // of 80 and 81.
            if (bgd) {
                selectedItems.add(14)
                mode = 1
            } else {
                mode = 0
            }
            if (hrv) {
                selectedItems.add(19)
            }
            if (breathing_rate) {
                selectedItems.add(20)
            }

            if (bcd) {
                selectedItems.add(12)
            }
            if (ecg) {
                selectedItems.add(13)
            }
            if (hrd) {
                selectedItems.add(2)
            }
            if (cpr) {
                selectedItems.add(defaultItemId)
            }
            if (btd) {
                selectedItems.add(15)
            }
            if (sld) {
                selectedItems.add(4)
            }
            if (bpr) {
                selectedItems.add(5)
            }
            if (sop2) {
                selectedItems.add(10)
            }
            if (emotional_fatigue) {
                selectedItems.add(18)
            }

            if (atr) {
                selectedItems.add(itemSetId)
            }
            if (emotional) {
                selectedItems.add(16)
            }
            if (emotional_pressure) {
                selectedItems.add(17)
            }

            if (bpreading) {
                selectedItems.add(3)
            }
            if (msd) {
                selectedItems.add(8)
            }
            if (femaleEnable) {
                selectedItems.add(6)
            }
            if (women) {
                selectedItems.add(9)
            }
            if (weather) {
                selectedItems.add(11)
            }
        }
        // The device list repeats the same group branches with the device support flags in place
        // of functionFlags, so both lists use the same ids and removeAll can match them.
        if (model.isConnect) {
            var deviceSupportFlags = DateUtils.getSupportFlags()
            // With no stored device function value, support flags numerically below the default
            // flags are raised to the default; otherwise they are written under
            // SPECIFIC_MODEL_FIT.
            if (deviceFunctionFlags == 0L) {
                deviceSupportFlags = DateUtils.getSupportFlags()
                if (deviceSupportFlags < DateUtils.getDefaultSupportFlags()) {
                    deviceSupportFlags = DateUtils.getDefaultSupportFlags()
                } else {
                    SharedPrefsUtils.putValue(
                        deviceSupportFlags,
                        "SPECIFIC_MODEL_FIT"
                    )
                }
            }
            AppLogger.logDebug("position ${deviceSupportFlags}++${DateUtils.getDefaultSupportFlags()}++${deviceFunctionFlags}")


            val cprs = isBitSet(0, deviceSupportFlags)
            val hrds = isBitSet(1, deviceSupportFlags)
            val bpreadings = isBitSet(2, deviceSupportFlags)
            val slds = isBitSet(3, deviceSupportFlags)
            val bprs = isBitSet(4, deviceSupportFlags)
            val atrs = isBitSet(6, deviceSupportFlags)
            val msds = isBitSet(7, deviceSupportFlags)
            val womens = isBitSet(8, deviceSupportFlags)
            val sop2s = isBitSet(9, deviceSupportFlags)
            val weathers = isBitSet(10, deviceSupportFlags)
            val bcds = isBitSet(11, deviceSupportFlags)
            val ecgs = isBitSet(12, deviceSupportFlags)
            val bgds = isBitSet(13, deviceSupportFlags)
            val btds = isBitSet(14, deviceSupportFlags)
            val emotionals = isBitSet(15, deviceSupportFlags)
            val emotional_pressures = isBitSet(16, deviceSupportFlags)
            val emotional_fatigues = isBitSet(17, deviceSupportFlags)
            val hrvs = isBitSet(18, deviceSupportFlags)
            val breathing_rates = isBitSet(19, deviceSupportFlags)



            val femaleEnables = if (DateUtils.isFemaleFunctionEnabled() && DateUtils.getGender() == 1) true else false

            this.hasExtraFlag = atrs

            if (dataType == 3) {
                if (bgds) {
                    deviceItems.add(14)

                }
                if (hrvs) {
                    deviceItems.add(19)
                }
                if (breathing_rates) {
                    deviceItems.add(20)
                }
                if (bcds) {
                    deviceItems.add(12)
                }
                if (ecgs) {
                    deviceItems.add(13)
                }
                if (hrds) {
                    deviceItems.add(2)
                }
                if (cprs) {
                    deviceItems.add(defaultItemId)
                }
                if (atrs || emotionals || emotional_pressures) {
                    deviceItems.add(itemSetId)
                }
                if (bpreadings) {
                    deviceItems.add(3)
                }
                if (msds) {
                    deviceItems.add(8)
                }
                if (femaleEnables) {
                    deviceItems.add(6)
                }
                if (womens) {
                    deviceItems.add(9)
                }
                if (weathers) {
                    deviceItems.add(11)
                }
            } else if (dataType == 80) {
                if (cprs) {
                    deviceItems.add(defaultItemId)
                }
                if (btds) {
                    deviceItems.add(15)
                }
                if (slds) {
                    deviceItems.add(4)
                }
                if (bprs) {
                    deviceItems.add(5)
                }
                if (sop2s) {
                    deviceItems.add(10)
                }
                if (emotional_fatigues) {
                    deviceItems.add(18)
                }
            } else if (dataType == 81) {
                if (atrs) {
                    deviceItems.add(itemSetId)
                }
                if (emotionals) {
                    deviceItems.add(16)
                }
                if (emotional_pressures) {
                    deviceItems.add(17)
                }
            } else {
                if (bgds) {
                    deviceItems.add(14)

                }
                if (hrvs) {
                    deviceItems.add(19)
                }
                if (breathing_rates) {
                    deviceItems.add(20)
                }
                if (bcds) {
                    deviceItems.add(12)
                }
                if (ecgs) {
                    deviceItems.add(13)
                }
                if (hrds) {
                    deviceItems.add(2)
                }

                if (cprs) {
                    deviceItems.add(defaultItemId)
                }
                if (btds) {
                    deviceItems.add(15)
                }
                if (slds) {
                    deviceItems.add(4)
                }
                if (bprs) {
                    deviceItems.add(5)
                }
                if (sop2s) {
                    deviceItems.add(10)
                }
                if (emotional_fatigues) {
                    deviceItems.add(18)
                }

                if (atrs) {
                    deviceItems.add(itemSetId)
                }
                if (emotionals) {
                    deviceItems.add(16)
                }
                if (emotional_pressures) {
                    deviceItems.add(17)
                }

                if (bpreadings) {
                    deviceItems.add(3)
                }
                if (msds) {
                    deviceItems.add(8)
                }
                if (femaleEnables) {
                    deviceItems.add(6)
                }
                if (womens) {
                    deviceItems.add(9)
                }
                if (weathers) {
                    deviceItems.add(11)
                }
            }
            // drop duplicates, keeping the first occurrence
            deviceItems = ArrayList(deviceItems.toSet().toList())


        }
        // The full list gets its saved order or the default sequence string. Groups 80 and 81 use
        // their own stored order only once their edit flag is true; otherwise the result is null
        // and the built order stays.
        val savedOrders = if (dataType == 80) {
            if (SharedPrefsUtils.getBoolean(
                    "HEART_HEALTH_EDIT",
                    false
                )
            ) SharedPrefsUtils.getString(
                "home_function_edit_heart_health",
                "1:15:4:5:10:18"
            ) else null
        } else if (dataType == 81) {
            if (SharedPrefsUtils.getBoolean(
                    "EMOTIONAL_HEALTH_EDIT",
                    false
                )
            ) SharedPrefsUtils.getString(
                "home_function_edit_emotion_health",
                "7:16:17"
            ) else null
        } else {
            SharedPrefsUtils.getString(
                "home_function_edit_sort",
                "14:19:20:12:13:2:80:1:15:4:5:10:18:81:7:16:17:3:8:6:9:11"
            )
        }
        // Walks the saved order and keeps each id that is currently enabled. An enabled id missing
        // from the string is dropped, so enabled [2, 1, 4] with order 4:2 gives [4, 2]. An id
        // listed twice is added twice. Every entry must parse with toInt, or it throws
        // NumberFormatException.
        if (savedOrders != null) {
            val savedOrderList = savedOrders.split(":")
            val currentItems = selectedItems.toList()
            selectedItems.clear()

            // reorder the selected items by the saved order
            for (i in savedOrderList.indices) {
                for (j in currentItems.indices) {
                    if (savedOrderList[i].toInt() == currentItems[j]) {
                        selectedItems.add(currentItems[j])
                        break
                    }
                }
            }
        }



        // Runs after the reorder, so a supported id that the order dropped ends up hidden. With
        // device ids [2, 4, 1, 19] and shown [4, 2], [1, 19] is left, stored as -1 and -19.
        deviceItems.removeAll(selectedItems)

        deviceItems.forEach {
            hiddenItems.add(-it)
        }

        // Both lists are final here, and refreshAllItems copies them into allItems.
        refreshAllItems()


        // listCount is the index of the hidden title: three shown cards give 4.
        listCount = selectedItems.size + 1
        // The callback reaches the activity through ManagerSpecificMoveHost. Long-press dragging
        // is switched off on the callback, which the adapter also receives.
        itemTouchCallback = ItemTouchHelperCallback(ManagerSpecificMoveHost(this))
        val itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        itemTouchHelper.attachToRecyclerView(mBind.rvList);

        itemTouchCallback.longPressDragEnabled = false
        // The two icon lists both hold 22 entries and line up by position; the second entry, for
        // example, is a heart-rate icon in each. One specific package name chooses the first set.
        adapter = ManagerSpecificMoveAdapter(
            allItems, itemTouchCallback, if (packageName == "com.dradanor.radleylondon") listOf(
                DrawableIds.edit_activityrecord,
                DrawableIds.edit_heartrate,
                DrawableIds.edit_sleep,
                DrawableIds.edit_body_temperature,
                DrawableIds.edit_bloodoxygen,
                DrawableIds.edit_bloodpressure,
                DrawableIds.edit_cycletracking,
                DrawableIds.edit_stress,
                DrawableIds.edit_weight,
                DrawableIds.today_ecg,
                DrawableIds.edit_bloodglucose,
                DrawableIds.today_body_composition,
                DrawableIds.edit_trajectory_planning,
                DrawableIds.edit_emotion,
                DrawableIds.edit_hrv,
                DrawableIds.edit_emotion,
                DrawableIds.edit_fatigue,
                DrawableIds.edit_breath_rate,
                DrawableIds.edit_pai,
                DrawableIds.edit_heartrate,
                DrawableIds.edit_stress,
                DrawableIds.ai_analytics
            ) else listOf(
                DrawableIds.sport_sport,
                DrawableIds.today_hr_title1,
                DrawableIds.information_goal_sleep,
                DrawableIds.today_temp_title,
                DrawableIds.today_spo2,
                DrawableIds.bp_circles,
                DrawableIds.female_cycle,
                DrawableIds.stress,
                DrawableIds.my_profile_weight,
                DrawableIds.today_ecg,
                DrawableIds.today_bloodglucose,
                DrawableIds.today_body_composition,
                DrawableIds.homepage_trajectory_icon,
                DrawableIds.settings_quote,
                DrawableIds.today_hrv,
                DrawableIds.today_emotion,
                DrawableIds.today_fatigue,
                DrawableIds.today_breathing_rate,
                DrawableIds.today_pai,
                DrawableIds.today_hr_title1,
                DrawableIds.stress,
                DrawableIds.ai_analytics
            )
        )
        AppLogger.logDebug("输出results== results${selectedItems} allList${allItems}")
        mBind.rvList.layoutManager = LinearLayoutManager(this)
        mBind.rvList.adapter = adapter
        // Item clicks go through ActionTask with code 0.
        adapter?.setOnItemClickListener(ActionTask(this, 0))
    }

    var adapter: ManagerSpecificMoveAdapter? = null


    override fun initInfo() {

    }


    override fun onClick(v: View) {
    }


    private fun refreshAllItems() {
        // The list is the shown title (98), the shown cards, the hidden title (99) and then the
        // hidden cards, so the hidden title sits at index selectedItems.size + 1.
        allItems.clear()
        allItems.add(TodayData(98, ""))
        selectedItems.forEach { allItems.add(TodayData(it, "")) }
        allItems.add(TodayData(99, ""))
        // Hidden ids are already negative, so every row after title 99 holds a negative id.
        hiddenItems.forEach { allItems.add(TodayData(it, "")) }
    }


}
