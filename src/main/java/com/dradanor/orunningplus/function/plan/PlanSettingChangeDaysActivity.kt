/*
 * Builds a screen of seven day toggles for the current plan. initView colours it from the base
 * class's theme values and resolves planTitle from the select_weeks_km_goals preference that
 * InitializeRunningActivity writes. It then attaches the toggle listeners, plus one listener on
 * mBind.b that shares a mutable index box. The isSelected flags are public fields reachable
 * through the activity reference each listener receives, and isBitSet and setBit read and write
 * single bits of an Int.
 */
package com.dradanor.orunningplus.function.plan

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.listener.ActivityClickListener
import app.planui.listeners.ChangeDaysToggleListener
import com.google.android.material.snackbar.SharedClickListener
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPlanChangeDaysBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import kotlin.jvm.internal.Ref
import res.StringRes

class PlanSettingChangeDaysActivity : BaseActivity<ActivityPlanChangeDaysBinding>()  {

    @JvmField var isSelectedA:Boolean = false
    @JvmField var isSelectedB:Boolean = false
    @JvmField var isSelectedC:Boolean = false
    @JvmField var isSelectedD:Boolean = false
    @JvmField var isSelectedE:Boolean = false
    @JvmField var isSelectedF:Boolean = false
    @JvmField var isSelectedG:Boolean = false
    /**
     * Resolved through the application context when the activity object is built, then overwritten
     * in initView from the stored plan index.
     */
    var planTitle: String = OSportApplication.contextHolder.resources.getString(
        StringRes.plan_beginner_content)

    companion object {
        const val DEFAULT_INDEX = 0

        // 检查某位是否设置
        @JvmStatic
        fun isBitSet(bit: Int, value: Int): Boolean {
            // Shifts the wanted bit to position 0 and masks it; the infix and binds tighter than
            // ==. For value 5 (binary 101), bit 2 gives true and bit 1 gives false.
            return (value shr bit) and 1 == 1
        }
        // 设置位
        @JvmStatic
        fun setBit(bit: Int, value: Int, set: Boolean): Int {
            // Same rule as InitializeRunningActivity.withBit, keeping all other bits: setBit(1, 5,
            // true) is 7 and setBit(2, 5, false) is 1.
            return if (set) (1 shl bit) or value else (1 shl bit).inv() and value
        }
    }
    override fun getLayoutId(): Int {
        return LayoutIds.activity_plan_change_days
    }

    override fun initView() {

        if (getThemeColor()?.globalTextColor != null) {
            // Only a white-background config combined with a theme named white leaves the nav bar
            // in its layout colours.
            val isShowWhiteBg = DateUtils.getThemeConfig().isWhiteBackground() && getThemeColor()?.themeName == "white"

            if(!isShowWhiteBg) {
                val navBackColor = getThemeColor()?.navBackColor
                // Null or empty values fall back to white; anything else must be a string
                // Color.parseColor accepts, or it throws.
                mBind.e.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(
                            navBackColor
                        )
                    ) Color.parseColor(navBackColor) else ContextCompat.getColor(this, R.color.white)
                )
                val navTextColor = getThemeColor()?.navTextColor
                mBind.f.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(
                            navTextColor
                        )
                    ) Color.parseColor(navTextColor) else ContextCompat.getColor(this, R.color.white)
                )
            }
            // Eight text views take the global text colour, seven of them being the day toggles
            // wired below.
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            mBind.c.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            // Two entries make a left-to-right gradient; any other size uses entry 0 alone as a
            // solid colour.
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
        // Runs even without a theme: null differs from both "" and "white", and the null colour
        // then falls back to white.
        if (getThemeColor()?.navImageColor != ""  && getThemeColor()?.themeName != "white") {
            val navImageColor = getThemeColor()?.navImageColor
            mBind.a.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(
                        navImageColor
                    )
                ) Color.parseColor(navImageColor) else ContextCompat.getColor(this, R.color.white)
            )
        }
        // Only this activity and code 5 are passed to the listener.
        mBind.a.setOnClickListener(ActivityClickListener(this, 5))

        // A missing key reads as 0. Index 2, as written by InitializeRunningActivity, and any
        // other value fall to the competitive title.
        when(SharedPrefsUtils.getInt("select_weeks_km_goals",0)){
            0 ->{
                planTitle = OSportApplication.contextHolder.resources.getString(
                    StringRes.plan_beginner_content1)
            }

            1 ->{
                planTitle = OSportApplication.contextHolder.resources.getString(
                    StringRes.plan_beginner_content2)
            }

            else ->{
                planTitle = OSportApplication.contextHolder.resources.getString(
                    StringRes.plan_competitive_content1)
            }
        }

        // The !! throws if the drawable cannot be loaded; one tinted instance is shared by all
        // seven toggles.
        val drawable = ContextCompat.getDrawable(OSportApplication.contextHolder,DrawableIds.reminder_custom_select)!!
        drawable.setTint(ContextCompat.getColor(
            OSportApplication.contextHolder,
            ColorRes.remind_repeat_selected
        ))

        // Toggle indices 0 to 6 follow the view order k, i, m, n, l, h, j.
        mBind.k.setOnClickListener(ChangeDaysToggleListener(this,drawable,0))
        mBind.i.setOnClickListener(ChangeDaysToggleListener(this,drawable,1))
        mBind.m.setOnClickListener(ChangeDaysToggleListener(this,drawable,2))
        mBind.n.setOnClickListener(ChangeDaysToggleListener(this,drawable,3))
        mBind.l.setOnClickListener(ChangeDaysToggleListener(this,drawable,4))
        mBind.h.setOnClickListener(ChangeDaysToggleListener(this,drawable,5))
        mBind.j.setOnClickListener(ChangeDaysToggleListener(this,drawable,6))

        // shared index for the click handler, -1 while nothing is chosen
        val selectedIndex = Ref.IntRef()
        selectedIndex.element = -1
        // The IntRef box itself is passed rather than its value, so any change the listener makes
        // to element is still there on its next click.
        mBind.b.setOnClickListener(SharedClickListener(19, selectedIndex, this@PlanSettingChangeDaysActivity))

    }

    /**
     * Empty; setup happens in initView.
     */
    override fun initData() {

    }

    override fun initInfo() {

    }

    override fun onClick(v: View) {

    }
}
