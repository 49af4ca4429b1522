/*
 * Sets up the first screen for configuring a running plan. initView picks a title from the
 * TodayDataType intent extra and stores the same index under select_weeks_km_goals, which
 * PlanSettingChangeDaysActivity later reads back. It then colours the nav bar, the text, the cell
 * and the page background from the base class's theme values. It also attaches click listeners
 * that receive this activity, among them seven day toggles indexed 0 to 6. The @JvmField flags are
 * public fields those objects can reach, and withBit sets or clears one bit of an Int.
 */
package com.dradanor.orunningplus.function.plan

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.planui.listeners.CalendarChangeLogger
import app.planui.listeners.InitializeRunningClickListener
import app.planui.listeners.InitializeRunningDateListener
import app.planui.listeners.RunningDayToggleListener
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityInitializeRunningBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import res.StringRes

class InitializeRunningActivity : BaseActivity<ActivityInitializeRunningBinding>()  {

    var planSelectWeeks: MutableList<Int> = mutableListOf()

    @JvmField var flagB:Boolean = false
    @JvmField var flagC:Boolean = false
    @JvmField var flagD:Boolean = false
    @JvmField var flagE:Boolean = false
    @JvmField var flagF:Boolean = false
    @JvmField var flagG:Boolean = false
    @JvmField var flagH:Boolean = false
    var dateFormat = "yyyy-MM-dd"

    companion object {
        const val DEFAULT_INDEX = 0


        // 设置位
        @JvmStatic
        fun withBit(bit: Int, value: Int, set: Boolean): Int {
            // Sets the bit when set is true and clears it otherwise, keeping every other bit:
            // withBit(2, 1, true) gives 1 or 4 = 5, and withBit(0, 5, false) gives 5 and ~1 = 4.
            // Kotlin masks Int shift counts to five bits, so bit 32 acts like bit 0.
            return if (set) (1 shl bit) or value else (1 shl bit).inv() and value
        }
    }


    override fun getLayoutId(): Int {
        return LayoutIds.activity_initialize_running
    }

    override fun initView() {
        // A missing extra yields 70, which no branch matches, so both the title text and the
        // stored preference stay unchanged.
        val dataType = intent.getIntExtra("TodayDataType", 70)
        // Each index is written as the value (first argument) under select_weeks_km_goals.
        // PlanSettingChangeDaysActivity reads it with default 0 and maps 0, 1 and everything else
        // to these same three titles.
        when(dataType){
            0 ->{
                mBind.a.e.text = OSportApplication.contextHolder.resources.getString(StringRes.plan_beginner_content1)
                SharedPrefsUtils.putValue(DEFAULT_INDEX,"select_weeks_km_goals")
            }

            1 ->{
                mBind.a.e.text = OSportApplication.contextHolder.resources.getString(StringRes.plan_beginner_content2)
                SharedPrefsUtils.putValue(1,"select_weeks_km_goals")
            }


            2 ->{
                mBind.a.e.text = OSportApplication.contextHolder.resources.getString(StringRes.plan_competitive_content1)
                SharedPrefsUtils.putValue(2,"select_weeks_km_goals")
            }

        }
        // The index argument is the only difference from the listener on mBind.e, which gets 1.
        mBind.a.a.setOnClickListener(InitializeRunningClickListener(this, DEFAULT_INDEX))

        // All colouring in this block depends on the theme having a global text colour; a null
        // theme also skips it because the safe call yields null.
        if (getThemeColor()?.globalTextColor != null) {
            // With the white-background option on and a theme named white, the nav bar keeps its
            // layout colours; every other combination overrides them.
            val isShowWhiteBg = DateUtils.getThemeConfig().isWhiteBackground() && getThemeColor()?.themeName == "white"
            if(!isShowWhiteBg){
                val navTextColor = getThemeColor()?.navTextColor
                // A null or empty value falls back to white. Any other string goes straight to
                // Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
                mBind.a.e.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(
                        navTextColor
                    ) else ContextCompat.getColor(this, R.color.white)
                )

                val navBackColor = getThemeColor()?.navBackColor
                mBind.a.c.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(
                            navBackColor
                        )
                    ) Color.parseColor(navBackColor) else ContextCompat.getColor(this, R.color.white)
                )
            }
            // All nineteen text views take the global text colour, including the seven day toggles
            // A, y, C, D, B, x and z wired below.
            mBind.E.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.v.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.q.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.r.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.p.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.w.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.A.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.y.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.C.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.D.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.B.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.x.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.z.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.u.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            mBind.f.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))

            // Exactly two entries give a left-to-right gradient from entry 0 to entry 1. Any other
            // size paints entry 0 as a solid colour, and a null list passes null to
            // parseColorOrDefault.
            if (getBackGroundColorLists()?.size == 2) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()
                            ?.get(
                                DEFAULT_INDEX
                            )),
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()
                            ?.get(
                                1
                            ))
                    )
                )
                mBind.d.background = gradientDrawable
            } else {
                mBind.d.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()
                    ?.get(
                        DEFAULT_INDEX
                    )))
            }

        }
        // This check sits outside the block above, so it also runs without a theme: both
        // comparisons see null, the condition holds, and the icon is tinted white.
        if (getThemeColor()?.navImageColor != ""  && getThemeColor()?.themeName != "white") {
            val navImageColor = getThemeColor()?.navImageColor
            mBind.a.a.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(
                        navImageColor
                    )
                ) Color.parseColor(navImageColor) else ContextCompat.getColor(this, R.color.white)
            )
        }
        mBind.g.setOnCalendarChangeListener(CalendarChangeLogger())
        mBind.g.setOneCalendarClickListener(InitializeRunningDateListener(this))

        // The !! throws if the resource cannot be loaded; this one tinted instance is handed to
        // all seven toggle listeners.
        val drawable = ContextCompat.getDrawable(OSportApplication.contextHolder,DrawableIds.reminder_custom_select)!!
        drawable.setTint(ContextCompat.getColor(
            OSportApplication.contextHolder,
            ColorRes.remind_repeat_selected
        ))

        // Indices 0 to 6 follow the view order A, y, C, D, B, x, z.
        mBind.A.setOnClickListener(RunningDayToggleListener(this,drawable,0))
        mBind.y.setOnClickListener(RunningDayToggleListener(this,drawable,1))
        mBind.C.setOnClickListener(RunningDayToggleListener(this,drawable,2))
        mBind.D.setOnClickListener(RunningDayToggleListener(this,drawable,3))
        mBind.B.setOnClickListener(RunningDayToggleListener(this,drawable,4))
        mBind.x.setOnClickListener(RunningDayToggleListener(this,drawable,5))
        mBind.z.setOnClickListener(RunningDayToggleListener(this,drawable,6))

        mBind.e.setOnClickListener(InitializeRunningClickListener(this, 1))

    }

    /**
     * Left empty; all setup and listener wiring happens in initView.
     */
    override fun initData() {

    }
    override fun initInfo() {

    }

    /**
     * No-op; views given listeners in initView route their clicks to those objects instead.
     */
    override fun onClick(v: View) {

    }
}
