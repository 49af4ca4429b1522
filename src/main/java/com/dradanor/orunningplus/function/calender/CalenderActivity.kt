/*
 * Shows a date-pick screen: it attaches change and click listeners to a bound view, then recolours
 * the toolbar and nested views from the active theme. Two theme flags are read once, when the
 * activity is built, from DateUtils and SharedPrefsUtils. initView reads colours from
 * getThemeColor and getBackGroundColorLists in two passes, and the second pass repaints several
 * views the first one set. The remaining lifecycle overrides are empty.
 */
package com.dradanor.orunningplus.function.calender

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.jieli.component.utils.ComponentUtilsAliases
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityCalenderBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import calendar.CalendarChangeListener
import calendar.CalendarClickListener
import res.StringRes

class CalenderActivity : BaseActivity<ActivityCalenderBinding>()  {
    /**
     * Set once in init from DateUtils, so a later change to the setting does not reach an activity
     * that already exists.
     */
    val isAutoTheme: Boolean
    val isNightMode: Boolean
    init {
        val themeSettings = ThemeSettings.instance
        val autoTheme = DateUtils.getInstance().isAutoMode()
        isAutoTheme = DateUtils.getInstance().isAutoTheme()
        val sunset = DateUtils.getInstance().getSunset()
        // Falls back to false when the "IS_NIGHT" preference has never been stored.
        isNightMode = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_calender
    }

    override fun initView() {
        initToolbar(mBind.a, ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.profile_date_pick, "getString(...)"), true)
        // Null when the starting intent carries no "SELECT_DATE" extra.
        val selectDate = intent.getStringExtra("SELECT_DATE")
        mBind.c.setOnCalendarChangeListener(CalendarChangeListener())
        mBind.c.setOneCalendarClickListener(CalendarClickListener(this))
        // The safe call also yields null when getThemeColor() returns null, so a missing theme
        // skips this whole first pass.
        if(getThemeColor()?.globalTextColor != null){
            val themeSettings = ThemeSettings.instance

            val autoTheme = DateUtils.getInstance().isAutoMode()
            // Toolbar colours stay untouched for the "white" theme in auto mode. Otherwise an
            // empty or null colour falls back to the white colour resource, and any other value
            // must parse with Color.parseColor, which throws IllegalArgumentException on a
            // malformed string.
            if(!(getThemeColor()?.themeName == "white" && autoTheme)){
                mBind.a.c.setBackgroundColor(if(getThemeColor()?.navBackColor == "" || TextUtils.isEmpty(getThemeColor()?.navBackColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(getThemeColor()?.navBackColor))
                mBind.a.e.setTextColor(if(getThemeColor()?.navTextColor == "" || TextUtils.isEmpty(getThemeColor()?.navTextColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(getThemeColor()?.navTextColor))
            }
            // These colours go through CommonUtils.parseColorOrDefault rather than
            // Color.parseColor.
            mBind.c.mBind.c.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.lightWhiteBackColor))
            mBind.c.mBind.i.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.c.mBind.a.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
            mBind.c.mBind.b.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
            // Exactly two entries make a left-to-right gradient; for example ["#FF0000",
            // "#0000FF"] runs red at the left edge to blue at the right.
            if(getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2){
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),  // start color
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                // The same GradientDrawable instance is set as the background of both views.
                mBind.b.background = gradientDrawable
                mBind.c.background = gradientDrawable
            }else{
                // Reached when the list is null or its size is not 2. A null themeName also passes
                // this check, and a null list hands null to parseColorOrDefault through the safe
                // call.
                if(getThemeColor()?.themeName !=""){
                    mBind.b.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                    mBind.c.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))

                }
            }
        }
        // Runs even when the first pass was skipped, because a null navImageColor still differs
        // from "". Since it runs after that pass, its colours replace the ones set there on the
        // same views.
        if(getThemeColor()?.navImageColor != "" && !(getThemeColor()?.themeName == "white" )){
            // Uses the flags captured in init, not a fresh read of the settings.
            if( isAutoTheme || isNightMode){
                mBind.a.a.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
                mBind.c.mBind.a.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
                mBind.c.mBind.b.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
                mBind.c.mBind.i.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.e.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.h.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.f.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.k.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            }else{
                mBind.a.a.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))

                mBind.c.mBind.a.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
                mBind.c.mBind.b.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))

                mBind.c.mBind.i.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.e.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.h.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.f.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.k.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.c.mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            }
        }
    }

    /**
     * Nothing extra is loaded or shown here; all setup happens in initView.
     */
    override fun initInfo() {
    }

    override fun initData() {
    }

    /**
     * Clicks routed to this activity are ignored.
     */
    override fun onClick(v: View) {
    }
}
