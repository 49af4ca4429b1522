/*
 * Lets the user pick one of four time formats and one of three week-start options, each stored as
 * an int index in shared preferences. initView reads the stored indexes and shows them through
 * showTimeFormat and showWeekStart. It also wires each row so that a tap both redraws the marks
 * and saves the row's index. The rest of initInfo and initView colours the status bar, toolbar,
 * labels, dividers and background from the theme settings, with a fixed look for two specific
 * package names. In initView that package check runs after the theme block, so those packages end
 * with its toolbar colours whatever the theme set.
 */
package com.dradanor.orunningplus.function.settings

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import appcheck.matchesStoredAddress
import app.util2.PackageUtils
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityTimeFormatBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import res.StringRes

class TimeFormatActivity : BaseActivity<ActivityTimeFormatBinding>() {
    override fun getLayoutId(): Int {
        return LayoutIds.activity_time_format
    }

    override fun initData() {
    }

    override fun initInfo() {
        // Only these two package names get the translucent, coloured status bar; for any other
        // package this method does nothing.
        val appPackageName = PackageUtils.getPackageName(OSportApplication.contextHolder, DateUtils.getCommonUtils())
        if ((appPackageName == "com.dradanor.fitness4kids")
            ||
            (appPackageName == "com.abyxfit.abyxfitkiddo")
        ) {
            DateUtils.initStatusBar(this)
            DateUtils.setTranslucentStatus(this)
            // IS_NIGHT defaults to false, so with nothing stored the status bar uses
            // colorStatusBar rather than black.
            if(SharedPrefsUtils.getBoolean("IS_NIGHT", false)){
                DateUtils.setStatusBarColor(this, ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.black))
            }
            else {
                DateUtils.setStatusBarColor(this, ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.colorStatusBar))
            }
        }
    }

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.settings_date_format), true)
        // Show the check mark of the stored time format and the plain marks of the others. The
        // default is 3, so the last option shows when nothing is stored, and also for any value
        // other than 0, 1 or 2.
        showTimeFormat(SharedPrefsUtils.getInt("time_format", 3))
        // Same for the stored first day of the week. The default is 1, so with nothing stored the
        // Fri option is checked; 2 and any unknown value check the last option.
        showWeekStart(SharedPrefsUtils.getInt("time_format_week", 1))
        // Each tap saves its index at once, with no confirm step. lay12 saves 0, which at load
        // shows image24Checked. layPoint saves 1, layUnit 2 and layPound 3. Taps switch both the
        // Checked and Unchecked images, as the load does.
        mBind.lay12.setOnClickListener {
            showTimeFormat(0)
            SharedPrefsUtils.putInt("time_format", 0)
        }
        mBind.layPoint.setOnClickListener {
            showTimeFormat(1)
            SharedPrefsUtils.putInt("time_format", 1)
        }
        mBind.layUnit.setOnClickListener {
            showTimeFormat(2)
            SharedPrefsUtils.putInt("time_format", 2)
        }
        mBind.layPound.setOnClickListener {
            showTimeFormat(3)
            SharedPrefsUtils.putInt("time_format", 3)
        }
        // laySun saves 0, layFri 1 and layUs 2, matching the load above.
        mBind.laySun.setOnClickListener {
            showWeekStart(0)
            SharedPrefsUtils.putInt("time_format_week", 0)
        }
        mBind.layFri.setOnClickListener {
            showWeekStart(1)
            SharedPrefsUtils.putInt("time_format_week", 1)
        }
        mBind.layUs.setOnClickListener {
            showWeekStart(2)
            SharedPrefsUtils.putInt("time_format_week", 2)
        }


        // All theme styling below is skipped when the theme has no global text colour or
        // getThemeColor returns null, since the safe call then yields null.
        if(getThemeColor()?.globalTextColor!=null)
        {
            val isCustomThemeColor = ThemeSettings.LazyHolder.get().isCustomThemeColor
            // Toolbar colours are set unless the theme is white while a custom theme colour is on;
            // that one combination keeps the toolbar's existing colours.
            if (getThemeColor()?.themeName != "white" || !isCustomThemeColor) {
                val navBackColor = getThemeColor()?.navBackColor
                // An empty or null nav background colour falls back to the white colour resource;
                // any other value goes to Color.parseColor.
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    if ((navBackColor != "") && !TextUtils.isEmpty(navBackColor)) Color.parseColor(
                        navBackColor
                    ) else ContextCompat.getColor(this, R.color.white)
                )
                val navTextColor = getThemeColor()?.navTextColor
                // The title text colour follows the same empty-or-null fallback to white.
                mBind.includeToolbar.tvTitle.setTextColor(
                    if ((navTextColor != "") && !TextUtils.isEmpty(navTextColor)) Color.parseColor(
                        navTextColor
                    ) else ContextCompat.getColor(this, R.color.white)
                )
            }
            // For this package a white theme gets a white back arrow; the navImageColor tint
            // further down skips white themes, so this tint stays.
            if(matchesStoredAddress(OSportApplication.contextHolder, DateUtils.getCommonUtils(), "com.dradanor.crivitwatch")) {
                if (getThemeColor()?.themeName == "white") {
                    mBind.includeToolbar.ivBack.setColorFilter(CommonUtils.parseColorOrDefault("#ffffff"))
                }
            }

            // Dividers take lightWhiteBackColor, or #96a2b0 when it is null, except for the
            // Avonsmart theme and the same two package names checked in initInfo.
            if (getThemeColor()?.themeName!="Avonsmart"  )
            {
                val currentPackage = DateUtils.getCommonUtils().getAppPackageName(AppContextHolder.getAppContext())
                if( currentPackage != "com.dradanor.fitness4kids" &&   currentPackage != "com.abyxfit.abyxfitkiddo") {

                    mBind.lineTime.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.lightWhiteBackColor ?: "#96a2b0"))
                    mBind.lineWeek.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(
                            getThemeColor()?.lightWhiteBackColor ?: "#96a2b0"
                        )
                    )
                }
            }
            // Every label on the screen takes the global text colour, which was checked to be
            // non-null above.
            mBind.tvTitleTime.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvTime24.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvTime12.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvTimeUs12.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvTimeUs24.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvTitleWeek.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvWeekSun.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvWeekFri.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvWeekUs.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            // Exactly two colours give a left-to-right gradient background; a null list or any
            // other size falls to the else branch.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.layContent.background = gradientDrawable
            } else {
                // A null theme name also passes this check, as only the empty string is excluded;
                // the first listed colour then becomes a plain background.
                if (getThemeColor()?.themeName != "") {
                    mBind.layContent.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))

                }
            }
            // The back arrow is tinted with navImageColor unless that is empty or the theme is
            // white; a null navImageColor still passes and goes to parseColorOrDefault.
            if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
                mBind.includeToolbar.ivBack.setColorFilter(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.navImageColor
                    )
                )
            }
        }

        // This block runs after the theme block, so for these two packages the toolbar background,
        // title and back arrow end as set here.
        val appPackageName = PackageUtils.getPackageName(OSportApplication.contextHolder, DateUtils.getCommonUtils())
        if(( appPackageName == "com.dradanor.fitness4kids")
            ||
            (appPackageName == "com.abyxfit.abyxfitkiddo")
        ) {
            // As in initInfo, IS_NIGHT picks black and otherwise colorStatusBar.
            if(SharedPrefsUtils.getBoolean("IS_NIGHT", false)){
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.contextHolder, R.color.black, mBind.includeToolbar.toolbarLayout)
            }
            else {
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.contextHolder, ColorRes.colorStatusBar, mBind.includeToolbar.toolbarLayout)
            }
            // TextUtils.isEmpty on this literal is always false, so both the title and the arrow
            // get Color.parseColor("#ffffff").
            mBind.includeToolbar.tvTitle.setTextColor(if (TextUtils.isEmpty("#ffffff")) R.color.white else Color.parseColor("#ffffff"))
            mBind.includeToolbar.ivBack.setColorFilter(if (TextUtils.isEmpty("#ffffff")) R.color.white else Color.parseColor("#ffffff"))

        }

    }

    override fun onClick(v: View) {
    }

    /**
     * Shows time format [index] with its check mark and the other three with their plain marks.
     * Any value other than 0, 1 or 2 shows option 3.
     */
    private fun showTimeFormat(index: Int) {
        // For example 1 shows image12Checked and hides image12Unchecked, while 5 or -1 map to 3
        // and show imageUs24Checked.
        val selected = if (index in 0..2) index else 3
        // The list order fixes the index mapping (0 image24, 1 image12, 2 imageUs12, 3 imageUs24),
        // so the unchecked list below must keep the same order.
        listOf(mBind.image24Checked, mBind.image12Checked, mBind.imageUs12Checked, mBind.imageUs24Checked)
            .forEachIndexed { i, view -> view.visibility = if (i == selected) View.VISIBLE else View.GONE }
        // Unchecked marks are the inverse of the checked ones, so each option shows exactly one of
        // its two images.
        listOf(mBind.image24Unchecked, mBind.image12Unchecked, mBind.imageUs12Unchecked, mBind.imageUs24Unchecked)
            .forEachIndexed { i, view -> view.visibility = if (i == selected) View.GONE else View.VISIBLE }
    }

    /**
     * Shows week start [index] with its check mark and the other two with their plain marks. Any
     * value other than 0 or 1 shows option 2.
     */
    private fun showWeekStart(index: Int) {
        // For example 0 shows ivSunChecked with ivFri and ivUs plain, and 4 maps to 2 and shows
        // ivUsChecked.
        val selected = if (index in 0..1) index else 2
        // The index order (0 Sun, 1 Fri, 2 Us) matches the values the click handlers save, and the
        // plain list below uses the same order.
        listOf(mBind.ivSunChecked, mBind.ivFriChecked, mBind.ivUsChecked)
            .forEachIndexed { i, view -> view.visibility = if (i == selected) View.VISIBLE else View.GONE }
        listOf(mBind.ivSun, mBind.ivFri, mBind.ivUs)
            .forEachIndexed { i, view -> view.visibility = if (i == selected) View.GONE else View.VISIBLE }
    }
}
