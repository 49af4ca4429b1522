/*
 * Shows three home-screen layout options and saves the current choice when the screen closes. The
 * stored TODAY_TYPE value seeds todayType, and updateHomeStyle draws one option image as selected
 * and recolours the labels to match. initView then attaches a listener with an index to each
 * option and applies theme colours. Colours for two specific package names are applied last, so
 * they win over the theme. onDestroy writes todayType back, resets three stored home lists when
 * value 2 is entered or left, and posts a refresh event.
 */
package com.dradanor.orunningplus.function.display

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPopDisplayBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.callbacks.EventDispatcher
import event.EventMessage
import app.helpers.SharedHelpers
import app.display.ui.DisplayPopHomeClickListener
import res.StringRes

class DisplayPopHomeActivity : BaseActivity<ActivityPopDisplayBinding>() {
    @JvmField var todayType =SharedPrefsUtils.getInt("TODAY_TYPE", 3)//0经典，1智能，2简洁
    /**
     * Draws exactly one option image in its selected form: 0 selects b, 2 selects c, and 3 or any
     * other value selects d. For example, 1 falls to the else branch and looks the same as 3.
     * Label h turns green for 0, label g gets the green theme colour for 2, and label f turns
     * green otherwise.
     */
    fun updateHomeStyle(todayType:Int){
        when(todayType){
            0->{
                mBind.d.setImageResource(DrawableIds.home_smart)
                mBind.b.setImageResource(DrawableIds.home_classic_selected)
                mBind.c.setImageResource(DrawableIds.home_concise)
                mBind.f.setTextColor(ContextCompat.getColor(AppContextHolder.appContext,ColorRes.white_date_text_color))
                mBind.h.setTextColor(ContextCompat.getColor(AppContextHolder.appContext,ColorRes.icon_green_color))
                SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.white_date_text_color,mBind.g)
            }
            2->{
                mBind.d.setImageResource(DrawableIds.home_smart)
                mBind.b.setImageResource(DrawableIds.home_classic)
                mBind.c.setImageResource(DrawableIds.home_concise_selected)
                mBind.f.setTextColor(ContextCompat.getColor(AppContextHolder.appContext,ColorRes.white_date_text_color))
                mBind.h.setTextColor(ContextCompat.getColor(AppContextHolder.appContext,ColorRes.white_date_text_color))
                SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.icon_green_color,mBind.g)
            }
            3->{
                mBind.d.setImageResource(DrawableIds.home_smart_selected)
                mBind.b.setImageResource(DrawableIds.home_classic)
                mBind.c.setImageResource(DrawableIds.home_concise)
                mBind.f.setTextColor(ContextCompat.getColor(AppContextHolder.appContext,ColorRes.icon_green_color))
                mBind.h.setTextColor(ContextCompat.getColor(AppContextHolder.appContext,ColorRes.white_date_text_color))
                SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.white_date_text_color,mBind.g)
            }
            else->{
                mBind.d.setImageResource(DrawableIds.home_smart_selected)
                mBind.b.setImageResource(DrawableIds.home_classic)
                mBind.c.setImageResource(DrawableIds.home_concise)
                mBind.f.setTextColor(ContextCompat.getColor(AppContextHolder.appContext,ColorRes.icon_green_color))
                mBind.h.setTextColor(ContextCompat.getColor(AppContextHolder.appContext,ColorRes.white_date_text_color))
                SharedHelpers.setThemeColor(OSportApplication.contextHolder, ColorRes.white_date_text_color,mBind.g)
            }
        }
    }
    override fun getLayoutId(): Int = LayoutIds.activity_pop_display

    /**
     * Status bar styling applies only to the two listed package names. The stored night flag picks
     * black, otherwise the app's status-bar colour.
     */
    override fun initInfo() {
        val appPackage = DateUtils.getAppPackage()
        if (appPackage == "com.example.appone" || appPackage == "com.example.apptwo") {
            DateUtils.initStatusBar(this@DisplayPopHomeActivity)
            DateUtils.applyStatusBarStyle(this@DisplayPopHomeActivity)
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)){
                DateUtils.setStatusBarColor(
                    this@DisplayPopHomeActivity,
                    ContextCompat.getColor(AppContextHolder.appContext, R.color.black)
                )
            }else{
                DateUtils.setStatusBarColor(
                    this@DisplayPopHomeActivity,
                    ContextCompat.getColor(AppContextHolder.appContext, ColorRes.colorStatusBar)
                )
            }
        }
    }

    override fun initView() {
        initToolbar(mBind.a, getString(StringRes.settings_display), true)
        // The saved state is drawn before the listeners are attached, so the screen opens with the
        // stored option already marked.
        updateHomeStyle(todayType)
        // Each option gets its own listener carrying an index: d gets 0, b gets 1, c gets 2.
        mBind.d.setOnClickListener(DisplayPopHomeClickListener(this,  0))
        mBind.b.setOnClickListener(DisplayPopHomeClickListener(this,  1))
        mBind.c.setOnClickListener(DisplayPopHomeClickListener(this, 2))
        // The whole theme block is skipped when there is no global text colour, which also covers
        // a null themeColor.
        if (themeColor?.globalTextColor != null) {
            val isThemeSolvent = ThemeSettings.getInstance().isThemeSolvent
            // The toolbar keeps its own colors only for the white theme in solvent mode
            if (themeColor?.themeName != "white" || !isThemeSolvent) {
                // An empty or missing nav colour string falls back to white. Any other string goes
                // through Color.parseColor, which throws IllegalArgumentException if it is not a
                // valid colour.
                mBind.a.e.setTextColor(
                    if (themeColor == null || themeColor?.navTextColor == "" || TextUtils.isEmpty(
                            themeColor?.navTextColor
                        )
                    ) ContextCompat.getColor(this, R.color.white) else {
                        Color.parseColor(themeColor?.navTextColor)
                    }
                )
                mBind.a.c.setBackgroundColor(
                    if (themeColor == null || themeColor?.navBackColor == "" || TextUtils.isEmpty(
                            themeColor?.navBackColor
                        )
                    ) ContextCompat.getColor(this, R.color.white) else {
                        Color.parseColor(themeColor?.navBackColor)
                    }
                )
            }
            // All three labels take the global text colour here. This replaces the colours
            // updateHomeStyle set just before, so under a theme the selected option is shown only
            // by its image.
            mBind.f.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            // Exactly two background entries give a left-to-right gradient. Any other count,
            // including a null list, falls to a solid colour from the first entry, but only when
            // the theme name is not empty.
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )
                mBind.e.background = gradientDrawable
            }else if(themeColor?.themeName != ""){
                mBind.e.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }

        }
        // When themeColor is null, navImageColor and themeName are both null, so both checks pass
        // and the icon is tinted white. The white theme never gets a tint here.
        if (themeColor?.navImageColor != "") {
            if(themeColor?.themeName !="white"){
                mBind.a.a.setColorFilter(
                    if (themeColor == null || themeColor?.navImageColor == "" || TextUtils.isEmpty(
                            themeColor?.navImageColor
                        )
                    ) ContextCompat.getColor(this, R.color.white) else {
                        Color.parseColor(themeColor?.navImageColor)
                    }
                )
            }

        }
        // Runs after the theme code, so for these two packages the toolbar background and title
        // colour set here replace the theme colours above. The title always ends up white.
        val appPackage = DateUtils.getAppPackage()
        if (appPackage == "com.example.appone" || appPackage == "com.example.apptwo") {
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.contextHolder, R.color.black,mBind.a.c)
            }else{
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.contextHolder, ColorRes.colorStatusBar,mBind.a.c)
            }
            mBind.a.e.setTextColor(
                if (TextUtils.isEmpty("#ffffff")) R.color.white else Color.parseColor("#ffffff")
            )
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        //主页显示不一致时，默认清除心脏健康和情绪健康
        var before_todayType=SharedPrefsUtils.getInt("TODAY_TYPE", 3)
        // putValue takes the value first and the key second.
        SharedPrefsUtils.putValue(todayType, "TODAY_TYPE")
        // The three home lists are reset only when switching into or out of 2. For example, 3 to 2
        // or 2 to 0 resets them, while 0 to 3 only saves the new value. The colon-separated
        // strings are written exactly as they appear.
        if(before_todayType!=todayType && (before_todayType ==2 || todayType ==2)){
            SharedPrefsUtils.putValue("1:15:4:5:10:18", "home_function_edit_heart_health")
            SharedPrefsUtils.putValue("7:16:17", "home_function_edit_emotion_health")
            SharedPrefsUtils.putValue(
                "14:19:20:12:13:2:80:1:15:4:5:10:18:81:7:16:17:3:8:6:9:11",
                "home_function_edit_sort"
            )
        }
        // Posted on every close, even when nothing changed, so the main screen is told to refresh
        // every time.
        EventDispatcher.getDefault().post(EventMessage().apply { action = "MAIN_REFRESH_VIEW" })
    }
}
