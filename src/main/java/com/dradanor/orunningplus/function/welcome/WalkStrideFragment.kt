/*
 * Shows the welcome step for setting a walking stride length with three wheels: the whole part,
 * the fractional part and the unit. The current selection is kept as label text in
 * strideIntegerPart and strideDecimalPart, and initWheelPickers rebuilds every wheel from those
 * strings and the CURR_UNIT_HEIGHT preference. It runs at view creation, on each resume, and when
 * an UPDATE_UNIT_SET event arrives through the event bus registered in initView and released in
 * onDestroy.
 */
package com.dradanor.orunningplus.function.welcome

import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentStrideBinding
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.Config
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import events.EventHandler
import event.EventMessage
import app.welcome.UnitWheelListener
import app.welcome.WalkStrideClickListener
import app.welcome.WalkStrideWheelListener
import org.greenrobot.eventbus.ThreadMode
import app.util2.PackageUtils
import res.StringRes
import app.reminder.ViewHelper

class WalkStrideFragment : BaseFragment<FragmentStrideBinding>() {

    @JvmField var strideIntegerPart = "60"
    @JvmField var strideDecimalPart = ".0"
    val isDefaultTheme = Config.getThemeState().isDefault()
    val userInfo: UserInfoModel = ViewHelper.getCurrentUserInfo()

    var defaultStrideLength = 55f


    override fun getLayoutId() = LayoutIds.fragment_stride

    override fun initInjector() {}

    override fun initView() {
        // Paired with unRegisterEventBus in onDestroy. Without it, onGetEvent never receives the
        // unit event.
        registerEventBus(this)
        mBind.strideTitle.text = AppContextHolder.getContext().resources.getString(StringRes.welcome_stride_title)

        mBind.inStep.progress1.setImageResource(DrawableIds.progress_1_select)
        mBind.inStep.progress2.setTextColor(getBGGrayColor())
        mBind.inStep.progress3.setTextColor(getTextColor())
        mBind.inStep.progress4.setTextColor(getBGGrayColor())

        initWheelPickers()

        if (getNavBackColor1() != "") {
            if (!isDefaultTheme) {
                // A null or empty entry falls back to white. A non-empty string that is not a
                // color makes Color.parseColor throw IllegalArgumentException.
                val bgColor = getBackGroundColorLists()?.get(0)
                mBind.rlBg.setBackgroundColor(if (bgColor != "" && !TextUtils.isEmpty(bgColor)) Color.parseColor(bgColor) else ContextCompat.getColor(AppContextHolder.getContext(), R.color.white))
                val topColor = getBackGroundColorLists()?.get(0)
                mBind.rlTop.setBackgroundColor(if (topColor != "" && !TextUtils.isEmpty(topColor)) Color.parseColor(topColor) else ContextCompat.getColor(AppContextHolder.getContext(), R.color.white))
                val bottomColor = getBackGroundColorLists()?.get(0)
                mBind.rlBottom.setBackgroundColor(if (bottomColor != "" && !TextUtils.isEmpty(bottomColor)) Color.parseColor(bottomColor) else ContextCompat.getColor(AppContextHolder.getContext(), R.color.white))
                mBind.strideTitle.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.white_bg_color))
                mBind.inStep.progress3.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.white))
                mBind.inStep.progress2.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.white))
                com.veepoo.protocol.OneLineHelpers.n(R.color.white, mBind.inStep.progress4)
            }
            // A non-empty global text color overrides the title and step colors under any theme.
            // Two background colors become a left-to-right gradient on rlBg; otherwise rlBg takes
            // a solid fill from the first entry.
            if (getglobalTextColor1() != "") {
                mBind.strideTitle.setTextColor(ColorUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.inStep.progress3.setTextColor(ColorUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.inStep.progress2.setTextColor(ColorUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.inStep.progress4.setTextColor(ColorUtils.parseColorOrDefault(getglobalTextColor1()))
                if (getBackGroundColorLists()?.size == 2) {
                    val gradientDrawable = android.graphics.drawable.GradientDrawable(
                        android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                            ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                            ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                        )
                    )
                    mBind.rlBg.background = gradientDrawable

                } else {
                    mBind.rlBg.setBackgroundColor(ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))

                }


            }
        }

        val pkg = PackageUtils.getPackageName(OSportApplication.contextHolder, Config.wristGuidePlacement)
        // Only these two package names swap in the walking stride icon. Every other package keeps
        // the icon the view already has.
        if (pkg == "com.timeproducts.limitsmart" || pkg == "com.timeproducts.sekondahybrid") {
            mBind.ivWelcomeWalkIcon.setBackgroundResource(DrawableIds.welcome_walkingstride)
        }
    }

    override fun lazyLoadData() {
    }


    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // Other actions are ignored. Rebuilding picks up a changed CURR_UNIT_HEIGHT and resets any
        // stored label that is missing from the new unit's lists.
        if (event.action == "UPDATE_UNIT_SET") {
            initWheelPickers()
        }
    }

    /**
     * Called from initView, viewResume and the unit event. Each call resets listeners, adapters
     * and selected positions; positions follow the stored stride when it fits the current unit,
     * else they and the stored stride return to their defaults.
     */
    fun initWheelPickers() {
        // setOnClickListener replaces the previous listener, so repeated rebuilds never stack
        // handlers.
        mBind.minusStride.setOnClickListener(WalkStrideClickListener(this, 0))
        mBind.plusStride.setOnClickListener(WalkStrideClickListener(this, 1))
        // Initialize stride length data
        val cmData = arrayListOf<String>()
        val ftData = arrayListOf<String>()
        val inData = arrayListOf<String>()
        val decimalData = arrayListOf<String>()

        // CM range: 30 to 150
        for (i in 30..150) {
            // Index i holds 30 + i, so the 121 entries run from "30" at index 0 to "150" at index
            // 120, and index 30 is "60".
            cmData += i.toString()
        }
        for (i in 0..9) {
            decimalData += ".$i"
        }
        for (i in 1..7) {
            // There are 7 foot labels, 1' to 7', and 12 inch labels, 0" to 11". In ft/in the
            // second wheel shows inches rather than tenths of a cm.
            ftData += "$i'"
        }

        for (i in 0..11) {
            inData += "$i\""
        }



        // Initialize unit data
        val unitData = listOf(
            AppContextHolder.getContext().resources.getString(StringRes.sport_unit_cm),
            AppContextHolder.getContext().resources.getString(StringRes.ftin)
        )

        // Configure stride integer wheel
        mBind.strideIntegerWheel.textXOffset = 10
        mBind.strideIntegerWheel.setLineSpacingMultiplier(2.0f)
        mBind.strideIntegerWheel.setDividerType(MyWheelView.DividerType.FILL)
        mBind.strideIntegerWheel.setTextColorCenter(getIconColor())

        // A CURR_UNIT_HEIGHT of 0, which is also the value when nothing is stored, means cm; any
        // other value means ft/in. A stored whole part missing from the active list falls back to
        // index 30 ("60") for cm or index 0 ("1'") for ft. For example, after a switch to ft with
        // "60" stored, indexOf gives -1, so strideIntegerPart becomes "1'" at position 0.
        if (SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
            val cmIndex = cmData.indexOf(strideIntegerPart)
            if (cmIndex < 0) strideIntegerPart = cmData[30]
            mBind.strideIntegerWheel.currentItem = if (cmIndex < 0) 30 else cmIndex
            mBind.strideIntegerWheel.adapter = ArrayWheelAdapter(cmData.toList())
        } else {
            val ftIndex = ftData.indexOf(strideIntegerPart)
            if (ftIndex < 0) strideIntegerPart = ftData[0]
            mBind.strideIntegerWheel.currentItem = if (ftIndex < 0) 0 else ftIndex
            mBind.strideIntegerWheel.adapter = ArrayWheelAdapter(ftData.toList())
        }
        // The listener receives both the cm and ft lists, plus tag 0, which sets it apart from the
        // decimal wheel's tag 1.
        mBind.strideIntegerWheel.setOnItemSelectedListener(WalkStrideWheelListener(this, cmData, ftData, 0))

        mBind.strideDecimalWheel.textXOffset = 10
        mBind.strideDecimalWheel.setLineSpacingMultiplier(2.0f)
        mBind.strideDecimalWheel.setDividerType(MyWheelView.DividerType.FILL)
        mBind.strideDecimalWheel.setTextColorCenter(getIconColor())
        var selectedDecimal =  if (SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
            decimalData
        } else {
            inData
        }
        // Same fallback for the second wheel. A ".0" left over from cm is not in the inch list, so
        // a switch to ft/in sets strideDecimalPart to "0\"" at position 0. Switching back turns
        // "0\"" into ".0", because it is missing from the decimal list.
        val decimalIndex = selectedDecimal.indexOf(strideDecimalPart)
        if (decimalIndex < 0) strideDecimalPart = selectedDecimal[0]
        mBind.strideDecimalWheel.currentItem = if (decimalIndex < 0) 0 else decimalIndex
        mBind.strideDecimalWheel.adapter = ArrayWheelAdapter(selectedDecimal.toList())
        mBind.strideDecimalWheel.setOnItemSelectedListener(WalkStrideWheelListener(this, decimalData, inData, 1))

        // Configure unit wheel
        mBind.unitWheel.textXOffset = 10
        mBind.unitWheel.setLineSpacingMultiplier(2.0f)
        mBind.unitWheel.isCyclic = false
        mBind.unitWheel.setDividerType(MyWheelView.DividerType.FILL)
        mBind.unitWheel.setTextColorCenter(getIconColor())

        // Determine selected unit (default to cm)
        if (SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
            // Position 0 is cm and position 1 is ft/in, matching the order of unitData.
            mBind.unitWheel.currentItem = 0
        } else {

            mBind.unitWheel.currentItem = 1
        }
        mBind.unitWheel.adapter = ArrayWheelAdapter(unitData)
        mBind.unitWheel.setOnItemSelectedListener(
            UnitWheelListener(this, cmData, decimalData, ftData, inData, 3)
        )

    }


    override fun viewResume() {
        AppLogger.logDebug("viewResume")
        // Rebuilding on every resume reapplies the stored unit and the current label strings, so
        // the wheel positions match the fields when the user returns to this page.
        initWheelPickers()
    }


}
