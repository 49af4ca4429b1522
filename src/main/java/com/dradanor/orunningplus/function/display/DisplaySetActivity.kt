/*
 * Builds the display settings screen, with a light/night switch and its label, two entries with
 * click listeners, and theme colouring. The stored night flag sets both the switch, which is
 * checked in light mode, and the label text. The same flag picks the status bar and toolbar colour
 * for two package names. Theme colours are applied first and the package-specific toolbar colours
 * last, so the latter win. Fields backed by preferences are read once at construction and are not
 * refreshed while the activity is alive.
 */
package com.dradanor.orunningplus.function.display

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import app.callbacks2.MultiCallback
import com.jieli.component.utils.ComponentUtilsAliases
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityDisplaySetBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.display.ui.DisplaySetClickListener
import res.StringRes

class DisplaySetActivity : BaseActivity<ActivityDisplaySetBinding>() {
    /**
     * Read once from the ThemeSettings singleton at construction, so later changes to that setting
     * are not seen by this instance.
     */
    private val nightMode = ThemeSettings.getInstance().nightMode

    /**
     * Four strings resolved through the application context at construction. The last two use the
     * same resource.
     */
    private val displayOptions = listOf(ComponentUtilsAliases.j(OSportApplication.contextHolder,StringRes.row, "getString(...)"), ComponentUtilsAliases.j(OSportApplication.contextHolder,StringRes.display_cic, "getString(...)"),
        ComponentUtilsAliases.j(OSportApplication.contextHolder,StringRes.display_card, "getString(...)"),ComponentUtilsAliases.j(OSportApplication.contextHolder,StringRes.display_card, "getString(...)"))

    /**
     * Full width, with height wrapping its content. Only its size is given here.
     */
    val popDownWindow = PopupWindow(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    /**
     * Same key and default as the home style screen, read once, with 3 used when nothing is
     * stored.
     */
    val todayType =SharedPrefsUtils.getInt("TODAY_TYPE", 3)//0经典，1智能，2简洁
    /**
     * 0 is used when no theme has been saved.
     */
    val themeType = SharedPrefsUtils.getInt("THEME", 0)

    override fun getLayoutId(): Int = LayoutIds.activity_display_set

    override fun initInfo() {
        val appPackage = DateUtils.getAppPackage()
        if (appPackage == "com.example.appone" || appPackage == "com.example.apptwo") {
            DateUtils.initStatusBar(this@DisplaySetActivity)
            DateUtils.applyStatusBarStyle(this@DisplaySetActivity)
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)){
                DateUtils.setStatusBarColor(
                    this@DisplaySetActivity,
                    ContextCompat.getColor(AppContextHolder.appContext, R.color.black)
                )
            }else{
                DateUtils.setStatusBarColor(
                    this@DisplaySetActivity,
                    ContextCompat.getColor(AppContextHolder.appContext, ColorRes.colorStatusBar)
                )
            }
        }
    }

    override fun initView() {
        initToolbar(mBind.b, getString(StringRes.settings_display), true)

        // The switch is the inverse of the stored flag: it is checked in light mode and unchecked
        // in night mode.
        mBind.g.isChecked = !(SharedPrefsUtils.getBoolean("IS_NIGHT", false))
        // This check uses this.packageName, while the status-bar checks use
        // DateUtils.getAppPackage.
        if (this.packageName == "com.example.appthree" || this.packageName == "com.example.appfour") {
            mBind.f.visibility = View.GONE
        }
        if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)){
            mBind.h.setText(StringRes.display_night)
        }else{
            mBind.h.setText(StringRes.display_light)
        }
        mBind.g.setOnCheckedChangeListener(MultiCallback(this,14))
        // The theme rules match the home style screen: the block is skipped without a global text
        // colour, empty nav strings fall back to white, and non-empty ones must parse or
        // Color.parseColor throws.
        if (themeColor?.globalTextColor != null) {
            val isThemeSolvent = ThemeSettings.getInstance().isThemeSolvent
            // The toolbar keeps its own colors only for the white theme in solvent mode
            if (themeColor?.themeName != "white" || !isThemeSolvent) {
                mBind.b.e.setTextColor(
                    if (themeColor == null || themeColor?.navTextColor == "" || TextUtils.isEmpty(
                            themeColor?.navTextColor
                        )
                    ) ContextCompat.getColor(this, R.color.white) else {
                        Color.parseColor(themeColor?.navTextColor)
                    }
                )
                mBind.b.c.setBackgroundColor(
                    if (themeColor == null || themeColor?.navBackColor == "" || TextUtils.isEmpty(
                            themeColor?.navBackColor
                        )
                    ) ContextCompat.getColor(this, R.color.white) else {
                        Color.parseColor(themeColor?.navBackColor)
                    }
                )
            }
            mBind.a.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            // The night/light label uses the theme's gray text colour, while the other two labels
            // use the global one.
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            // Two entries make a gradient on d. Otherwise a non-empty theme name gives a solid
            // colour from the first entry.
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )
                mBind.d.background = gradientDrawable
            } else if(themeColor?.themeName != ""){
                mBind.d.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }

        }
        if (themeColor?.navImageColor != "") {
            if(themeColor?.themeName !="white"){
                mBind.b.a.setColorFilter(
                    if (themeColor == null || themeColor?.navImageColor == "" || TextUtils.isEmpty(
                            themeColor?.navImageColor
                        )
                    ) ContextCompat.getColor(this, R.color.white) else {
                        Color.parseColor(themeColor?.navImageColor)
                    }
                )
            }

        }
        // Hidden unconditionally after its checked state and listener were set above.
        mBind.g.visibility= View.GONE
        // Both entries share the listener type and differ only by index: 0 for e and 1 for c.
        mBind.e.setOnClickListener(DisplaySetClickListener(this,0))
        mBind.c.setOnClickListener(DisplaySetClickListener(this,1))
        // This is the last step of initView, so for these two packages the toolbar colours set
        // here replace the theme colours. The title is always set to white.
        val appPackage = DateUtils.getAppPackage()
        if (appPackage == "com.example.appone" || appPackage == "com.example.apptwo") {
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.contextHolder, R.color.black,mBind.b.c)
            }else{
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.contextHolder, ColorRes.colorStatusBar,mBind.b.c)
            }
            mBind.b.e.setTextColor(
                if (TextUtils.isEmpty("#ffffff")) R.color.white else Color.parseColor("#ffffff")
            )
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View) {

    }
    companion object{
        const val defaultIndex = 0

    }
}
