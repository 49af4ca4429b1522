/*
 * Lets the user choose which home data functions are shown, as two lists of integer function IDs:
 * enabled ones and the rest, each shown in a one-column RecyclerView. initView applies theme
 * colors to the title bar, texts and background, and wires the back and save buttons. initData
 * reads a function bitmask from settings and turns each set bit into a function ID, in an order
 * fixed by the "TodayDataType" intent extra. When the device reports a specific model, a second
 * saved mask yields the full candidate set. Candidates not already enabled are stored as negated
 * IDs for the second list.
 */
package com.dradanor.orunningplus.function.main.miraRio

import com.dradanor.orunningplus.function.main.icMiraRio.ManagerSpecificAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import mirario.ManagerSpecificClickListener
import app.mirario.ManagerSpecificItemClickListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityManagerSpecificBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DataColorUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.DebugLog
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/**
 * Bit helpers live in the companion; the ID lists are fields that initData fills once and then
 * hands to the two adapters.
 */
class ManagerSpecificActivity : BaseActivity<ActivityManagerSpecificBinding>() {
    /**
     * Bitmask read in initData, where bit n decides whether a given function ID is enabled.
     */
    var functionFlags = Companion.NONE
    var dataType = 0
    var enabledAdapter: ManagerSpecificAdapter? = null
    var disabledAdapter: ManagerSpecificAdapter? = null
    /**
     * Function IDs shown as enabled, in display order, with no duplicates after initData.
     */
    var enabledItems = arrayListOf<Int>()
    /**
     * Candidate IDs not enabled, each stored negated (15 becomes -15), so the second adapter can
     * tell them apart from enabled ones.
     */
    val negativeItems = arrayListOf<Int>()
    /**
     * Full candidate IDs from the specific-model mask; after initData it holds only the IDs that
     * are not enabled.
     */
    var remainingItems = arrayListOf<Int>()
    /**
     * Read once when the activity is constructed; a value of 0 makes initData take the fallback
     * flag sources.
     */
    val deviceFunctionMask =
        SharedPrefsUtils.getLong("oplayer_device_function_long", 0L)

    /**
     * IDs added for bits 0 and 6; the type-3 branch changes them to 20 and 21. They are fields, so
     * the candidate pass later in initData uses the same values and its IDs still match.
     */
    var firstFunctionId = 1
    var secondFunctionId = 7

    override fun getLayoutId(): Int {
        return LayoutIds.activity_manager_specific
    }

    companion object {
        const val NONE: Int = 0x0000 // 定义一个常量 NONE
        /**
         * Infix calls bind tighter than ==, so this reads ((flags shr bitIndex) and 1) == 1.
         * Example: flags 10 (binary 1010), bit 1 gives 5 and 1 = 1, so true; bit 2 gives 2 and 1 =
         * 0, so false.
         */
        fun isBitSet(bitIndex: Int, flags: Int): Boolean {
            return flags shr bitIndex and 1 == 1 // 检查第 bitIndex 位是否被设置
        }

        /**
         * Sets or clears a single bit and leaves the others as they are. Example: flags 5 with bit
         * 1 enabled gives 7; flags 5 with bit 0 disabled gives 4.
         */
        fun setBitFlag(bitIndex: Int, flags: Int, enabled: Boolean): Int =
            if (enabled) flags or (1 shl bitIndex) else flags and (1 shl bitIndex).inv()
    }

    override fun initInfo() {

    }

    override fun onClick(v: View) {

    }

    override fun initView() {
        // The second argument tells the shared listener class which control was tapped: 0 for
        // back, 1 for save.
        mBind.ivBack.setOnClickListener(ManagerSpecificClickListener(
            this,
            0))
        mBind.toolbarSave.setOnClickListener(ManagerSpecificClickListener(
            this,
            1))
        // All theme colouring of the bar, texts and background happens only when the theme has a
        // global text color.
        if (themeColor?.getGlobalTextColor() != null) {
            val nowTheme = themeColor?.getThemeName()
            val themeSettingsEnabled = DateUtils.getThemeSettings().isEnabled()
            // The navigation colors are applied unless the theme is "white" while theme settings
            // are enabled. Empty strings fall back to white, because parseColor rejects them.
            if (nowTheme != "white" || !themeSettingsEnabled) {
                mBind.titleBar.setBackgroundColor(if (themeColor?.getNavBackColor() != "" && !TextUtils.isEmpty(
                        themeColor?.getNavBackColor())) Color.parseColor( // 执行操作
                    themeColor?.getNavBackColor()) else ContextCompat.getColor(this, R.color.white) // 结束操作
                )

                mBind.toolbarTitle.setTextColor(if (themeColor?.getNavTextColor() != "" && !TextUtils.isEmpty(
                        themeColor?.getNavTextColor())) Color.parseColor( // 执行操作
                    themeColor?.getNavTextColor()) else ContextCompat.getColor(this, R.color.white) // 结束操作
                )

                mBind.toolbarSave.setTextColor(if (themeColor?.getNavTextColor() != "" && !TextUtils.isEmpty(
                        themeColor?.getNavTextColor())) Color.parseColor( // 执行操作
                    themeColor?.getNavTextColor()) else ContextCompat.getColor(this, R.color.white) // 结束操作
                )
            }

            // Both section labels use the global text color through the helper that falls back to
            // a default color.
            mBind.tvManager.setTextColor(DataColorUtils.parseColorOrDefault(  // 调用设置文本颜色的方法并传入颜色值
                themeColor?.getGlobalTextColor()))
            mBind.tvManager2.setTextColor(DataColorUtils.parseColorOrDefault(  // 调用设置文本颜色的方法并传入颜色值
                themeColor?.getGlobalTextColor()))

            // Exactly two background colors make a left-to-right gradient. Any other list size,
            // including one or three, gives a solid color from the first entry.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {

                // 颜色数组
                val colors: IntArray = intArrayOf(
                    DataColorUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)),
                    DataColorUtils.parseColorOrDefault(
                        backGroundColorLists?.get(1)))

                // 创建渐变背景 Drawable
                val gradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.llManager.setBackground(gradientDrawable) // 设置为背景
            } else {
                mBind.llManager.setBackgroundColor(DataColorUtils.parseColorOrDefault(
                    backGroundColorLists?.get(0))) // 设置背景颜色
            }
        }

        // A null image color passes the != "" test, and then TextUtils.isEmpty routes it to white
        // instead of parseColor.
        if (themeColor?.getNavImageColor() != "" && themeColor?.getThemeName() != "white") { // 第一个判断条件，判断颜色值和主题
            mBind.ivBack.setColorFilter(
                if (themeColor?.getNavImageColor() != "" && !TextUtils.isEmpty(
                        themeColor?.getNavImageColor())
                ) Color.parseColor( // 如果满足条件，执行操作
                    themeColor?.getNavImageColor())
                else ContextCompat.getColor(this, R.color.white) // 结束操作
            )
        }

        // Runs last, so for this package with the "white" theme it overrides any title and
        // back-icon colors set above.
        if (packageName == "com.dradanor.crivitwatch" && themeColor?.getThemeName() == "white") { // 第二个包名和主题的判断条件
            mBind.toolbarTitle.setTextColor(ContextCompat.getColor(
                AppContextHolder.getAppContext(),
                R.color.white)) // 设置文本颜色
            mBind.ivBack.setColorFilter(ContextCompat.getColor(
                AppContextHolder.getAppContext(),
                R.color.white)) // 设置颜色过滤
        } // 结束要执行的操作
    }

    override fun initData() {
        // With no extra the default 2 matches no case below, so the else branch lists every
        // function.
        dataType = intent.getIntExtra("TodayDataType", 2)
        val isFunctionConfigured = DateUtils.isFunctionConfigured()
        // Unconfigured devices take their saved flags; configured ones take the defaults.
        if (!isFunctionConfigured) {
            functionFlags =
                DateUtils.getSavedFlags()
        } else {
            functionFlags = DateUtils.getDefaultFlags()
        }

        // With no device mask, the default edit flags replace the choice above. Unconfigured
        // devices instead read the stored int, which defaults to 1, so only bit 0 is set.
        if (deviceFunctionMask == 0L) {
            // 处理零值
            functionFlags = DateUtils.getDefaultEditFlags()
            if (!isFunctionConfigured) {
                functionFlags = SharedPrefsUtils.getInt(
                    "HOME_FUNCTION_DEFAUL_EDIT",
                    1
                )
            }
        }
        // Logs the final mask before it is split into per-function booleans.
        AppLogger.logD(LogTags.LOGTAG, functionFlags.toString() + "输出saveEnableState==")
        // 获取当前布尔变量的值
        val enableStandWeigh: Boolean = isBitSet(0, functionFlags)
        val enableTraining: Boolean = isBitSet(1, functionFlags)
        val enableFatigue: Boolean = isBitSet(2, functionFlags)
        val enableSkinFatigue: Boolean = isBitSet(3, functionFlags)
        val enableFatigueRecord: Boolean = isBitSet(4, functionFlags)
        val enableVo2Max: Boolean = isBitSet(6, functionFlags)
        val enablePressure: Boolean = isBitSet(7, functionFlags)
        val enableMenstruation: Boolean = isBitSet(8, functionFlags)
        val enableOxygen: Boolean = isBitSet(9, functionFlags)
        val enableResp: Boolean = isBitSet(10, functionFlags)
        val enableTemperature: Boolean = isBitSet(11, functionFlags)
        val enableUricAcid: Boolean = isBitSet(12, functionFlags)
        val enableBreakfast: Boolean = isBitSet(13, functionFlags)
        val enableBlePressure: Boolean = isBitSet(14, functionFlags)
        val enablePhysiological: Boolean = isBitSet(15, functionFlags)
        val enableBfp: Boolean = isBitSet(16, functionFlags)
        val enableTemperatureOutdoor: Boolean = isBitSet(17, functionFlags)
        val enableStandHeartRate = isBitSet(18, functionFlags)
        // When this is 1, ID 6 is added in branches 3 and else even though it depends on no flag
        // bit.
        val supportSkinFatigue =
            if (DateUtils.isSupportedModel() && DateUtils.getModelType() == 1) {
                1
            } else {
                0
            }
        val modeStatus = AccountManager.getSettingsManager().getDeviceInfo()
        // Each case adds IDs in a fixed order, which becomes the order shown in the enabled list.
        // Cases 1 and 7 cover only a subset of the functions.
        when (dataType) {
            1 -> {
                if (enableStandWeigh) enabledItems.add(firstFunctionId)

                if (enableBlePressure) enabledItems.add(15)

                if (enableSkinFatigue) enabledItems.add(4)

                if (enableFatigueRecord) enabledItems.add(5)

                if (enableOxygen) enabledItems.add(10)

                if (enableTemperatureOutdoor) enabledItems.add(18)
            }

            // Reassigning the IDs here, before bits 0 and 6 are tested, makes this branch add 20
            // and 21 instead of 1 and 7.
            3 -> {
                firstFunctionId = 20
                secondFunctionId = 21
                if (enableBreakfast) enabledItems.add(14)

                if (enableStandHeartRate) enabledItems.add(19)

                if (enableTemperature) enabledItems.add(12)

                if (enableUricAcid) enabledItems.add(13)

                if (enableTraining) enabledItems.add(2)

                if (enableStandWeigh) enabledItems.add(firstFunctionId)

                if (enableVo2Max) enabledItems.add(secondFunctionId)

                if (enableFatigue) enabledItems.add(3)

                if (enablePressure) enabledItems.add(8)

                if (supportSkinFatigue == 1) {
                    enabledItems.add(6)
                }

                if (enableMenstruation) enabledItems.add(9)

                if (enableResp) enabledItems.add(11)
            }

            7 -> {
                if (enableVo2Max) enabledItems.add(secondFunctionId)

                if (enablePhysiological) enabledItems.add(16)

                if (enableBfp) enabledItems.add(17)
            }

            else -> {
                // Lists all functions of cases 1, 3 and 7 together, using the current first and
                // second IDs (1 and 7 when the branch runs).
                if (enableBreakfast) enabledItems.add(14)

                if (enableStandHeartRate) enabledItems.add(19)

                if (enableTemperature) enabledItems.add(12)

                if (enableUricAcid) enabledItems.add(13)

                if (enableTraining) enabledItems.add(2)

                if (enableStandWeigh) enabledItems.add(firstFunctionId)

                if (enableBlePressure) enabledItems.add(15)

                if (enableSkinFatigue) enabledItems.add(4)

                if (enableFatigueRecord) enabledItems.add(5)

                if (enableOxygen) enabledItems.add(10)

                if (enableTemperatureOutdoor) enabledItems.add(18)

                if (enableVo2Max) enabledItems.add(secondFunctionId)

                if (enablePhysiological) enabledItems.add(16)

                if (enableBfp) enabledItems.add(17)

                if (enableFatigue) enabledItems.add(3)

                if (enablePressure) enabledItems.add(8)

                if (supportSkinFatigue == 1) {
                    enabledItems.add(6)
                }

                if (enableMenstruation) enabledItems.add(9)

                if (enableResp) enabledItems.add(11)
            }
        }

        // distinct keeps the first occurrence of each ID in order, so duplicates from the branches
        // disappear without reordering.
        enabledItems = enabledItems.distinct().toMutableList() as ArrayList<Int>

        // Only devices with a specific model get candidates. Otherwise remainingItems stays empty,
        // so the second list is empty too.
        if (modeStatus.hasSpecificModel) {
            var savedFlags = DateUtils.getSavedFlags()

            // With no device mask, the saved flags are raised to at least the minimum. They are
            // written back under "SPECIFIC_MODEL_FIT" only when they were already at or above it.
            if (deviceFunctionMask == 0L) {

                savedFlags = DateUtils.getSavedFlags()
                if (savedFlags < DateUtils.getMinFlags()) {

                    savedFlags = DateUtils.getMinFlags()
                } else {
                    SharedPrefsUtils.putValue(savedFlags,
                        "SPECIFIC_MODEL_FIT") // 如果前面的条件都不满足，执行else条件的操作
                } // 结束if-else块
            }
            DebugLog.d(
                "position " + savedFlags + "++" + DateUtils.getMinFlags() + "++" + deviceFunctionMask
            )
            // Uses the same bit-to-function mapping as the enabled pass, but on the saved mask.
            val modelEnableStandWeigh: Boolean = isBitSet(0, savedFlags)
            val modelEnableTraining: Boolean = isBitSet(1, savedFlags)
            val modelEnableFatigue: Boolean = isBitSet(2, savedFlags)
            val modelEnableSkinFatigue: Boolean = isBitSet(3, savedFlags)
            val modelEnableFatigueRecord: Boolean = isBitSet(4, savedFlags)
            val modelEnableVo2Max: Boolean = isBitSet(6, savedFlags)
            val modelEnablePressure: Boolean = isBitSet(7, savedFlags)
            val modelEnableMenstruation: Boolean = isBitSet(8, savedFlags)
            val modelEnableOxygen: Boolean = isBitSet(9, savedFlags)
            val modelEnableResp: Boolean = isBitSet(10, savedFlags)
            val modelEnableTemperature: Boolean = isBitSet(11, savedFlags)
            val modelEnableUricAcid: Boolean = isBitSet(12, savedFlags)
            val modelEnableBreakfast: Boolean = isBitSet(13, savedFlags)
            val modelEnableBlePressure: Boolean = isBitSet(14, savedFlags)
            val modelEnablePhysiological: Boolean = isBitSet(15, savedFlags)
            val modelEnableBfp: Boolean = isBitSet(16, savedFlags)
            val modelEnableTemperatureOutdoor: Boolean = isBitSet(17, savedFlags)
            val modelEnableStandHeartRate: Boolean = isBitSet(18, savedFlags)
            val modelSupportSkinFatigue =
                if (DateUtils.isSupportedModel() && DateUtils.getModelType() == 1) {
                    1
                } else {
                    0
                }
            // Mirrors the cases above so that the candidate IDs use the same numbers as the
            // enabled IDs and the removal below can match them.
            when (dataType) {
                1 -> {
                    if (modelEnableStandWeigh) remainingItems.add(firstFunctionId)

                    if (modelEnableBlePressure) remainingItems.add(15)

                    if (modelEnableSkinFatigue) remainingItems.add(4)

                    if (modelEnableFatigueRecord) remainingItems.add(5)

                    if (modelEnableOxygen) remainingItems.add(10)

                    if (modelEnableTemperatureOutdoor) remainingItems.add(18)
                }

                3 -> {
                    if (modelEnableBreakfast) remainingItems.add(14)

                    if (modelEnableStandHeartRate) remainingItems.add(19)

                    if (modelEnableTemperature) remainingItems.add(12)

                    if (modelEnableUricAcid) remainingItems.add(13)

                    if (modelEnableTraining) remainingItems.add(2)

                    if (modelEnableStandWeigh) remainingItems.add(firstFunctionId)

                    if (modelEnableVo2Max) remainingItems.add(secondFunctionId)

                    if (modelEnableFatigue) remainingItems.add(3)

                    if (modelEnablePressure) remainingItems.add(8)
                    if (modelSupportSkinFatigue == 1) {
                        remainingItems.add(6)
                    }

                    if (modelEnableMenstruation) remainingItems.add(9)

                    if (modelEnableResp) remainingItems.add(11)
                }

                7 -> {
                    if (modelEnableVo2Max) remainingItems.add(secondFunctionId)

                    if (modelEnablePhysiological) remainingItems.add(16)

                    if (modelEnableBfp) remainingItems.add(17)
                }

                else -> {
                    if (modelEnableBreakfast) remainingItems.add(14)

                    if (modelEnableStandHeartRate) remainingItems.add(19)

                    if (modelEnableTemperature) remainingItems.add(12)

                    if (modelEnableUricAcid) remainingItems.add(13)

                    if (modelEnableTraining) remainingItems.add(2)

                    if (modelEnableStandWeigh) remainingItems.add(firstFunctionId)

                    if (modelEnableBlePressure) remainingItems.add(15)

                    if (modelEnableSkinFatigue) remainingItems.add(4)

                    if (modelEnableFatigueRecord) remainingItems.add(5)

                    if (modelEnableOxygen) remainingItems.add(10)

                    if (modelEnableTemperatureOutdoor) remainingItems.add(18)

                    if (modelEnableVo2Max) remainingItems.add(secondFunctionId)

                    if (modelEnablePhysiological) remainingItems.add(16)

                    if (modelEnableBfp) remainingItems.add(17)

                    if (modelEnableFatigue) remainingItems.add(3)

                    if (modelEnablePressure) remainingItems.add(8)

                    if (modelSupportSkinFatigue == 1) {
                        remainingItems.add(6)
                    }

                    if (modelEnableMenstruation) remainingItems.add(9)

                    if (modelEnableResp) remainingItems.add(11)

                }
            }
            // Deduplicated in the same way as the enabled list.
            remainingItems = remainingItems.distinct().toMutableList() as ArrayList<Int>
        }
        // On this Int list, remove takes the element, so each enabled ID removes its first
        // matching candidate by value, not by index.
        for (i in enabledItems) {
            remainingItems.remove(i) // 执行操作
        } // 结束
        // Each remaining ID is negated by string concatenation and parsing, for example 13 becomes
        // "-13" and then -13.
        for (nletern in remainingItems) {
            val newItem = "-" + nletern.toString() // 执行操作
            negativeItems.add(newItem.toInt()) // 结束操作
        }
        // The enabled list is passed as it is and shown in one column with an alpha fade-in.
        enabledAdapter = ManagerSpecificAdapter(LayoutIds.item_manager_specific, enabledItems)
        AppLogger.logArrayList(LogTags.LOGTAG, "输出results==", enabledItems)
        enabledAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        mBind.rvEnableMotion.layoutManager = GridLayoutManager(this, 1)
        mBind.rvEnableMotion.adapter = enabledAdapter
        // Listener index 0 handles taps in the enabled list; index 1 below handles the negated-ID
        // list.
        enabledAdapter?.setOnItemClickListener(ManagerSpecificItemClickListener(
            this,
            0))
        // The negated-ID list is set up the same way as the enabled list, with its own adapter.
        disabledAdapter = ManagerSpecificAdapter(LayoutIds.item_manager_specific, negativeItems)
        AppLogger.logArrayList(LogTags.LOGTAG, "输出results===", negativeItems)
        disabledAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        mBind.rvOptionMotion.layoutManager = GridLayoutManager(this, 1)
        mBind.rvOptionMotion.adapter = disabledAdapter
        disabledAdapter?.setOnItemClickListener(
            ManagerSpecificItemClickListener(
                this,
                1))
    }

}
