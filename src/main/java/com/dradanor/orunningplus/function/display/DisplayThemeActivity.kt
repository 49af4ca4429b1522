/*
 * Builds a screen for picking among three theme options. initInfo colours the status bar for two
 * package names. initView wires the three option views to click listeners, marks the stored
 * choice, and paints text, toolbar and background from getThemeColor() and
 * getBackGroundColorLists(). No state is kept in fields: each value is read from the
 * SharedPrefsUtils keys "THEME", "THEME_SYSTEM" and "IS_NIGHT". refreshThemeIcons holds the
 * selection logic and is public, so code outside this class can call it again to redraw the marks.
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
import com.dradanor.orunningplus.databinding.ActivityDisplayThemeBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.util2.PackageUtils
import app.display.ui.DisplayThemeClickListener
import res.StringRes

/**
 * 主題顏色修改
 */
class DisplayThemeActivity : BaseActivity<ActivityDisplayThemeBinding>() {
    /** The theme a missing "THEME" preference stands for. */
    companion object { const val DEFAULT_THEME = 0 }

    override fun getLayoutId() = LayoutIds.activity_display_theme

    override fun initData() {
    }

    override fun initInfo() {
        // Only these two package names get the status bar set up here: black when "IS_NIGHT" is
        // true, otherwise colorStatusBar. Other packages get no status bar change in this method.
        var companyName = PackageUtils.getAppPackageName(
            OSportApplication.contextHolder,
            DateUtils.commonUtils
        )
        if (
            companyName.equals("com.example.juniorapp") ||
            companyName.equals("com.example.childapp")
        ) {
            DateUtils.initStatusBar(this)
            DateUtils.initSystemBars(this)
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false))
                DateUtils.setStatusBarColor(
                    this,
                    ContextCompat.getColor(
                        AppContextHolder.getContext(),
                        R.color.black
                    )
                )
            else
                DateUtils.setStatusBarColor(
                    this,
                    ContextCompat.getColor(
                        AppContextHolder.getContext(),
                        ColorRes.colorStatusBar
                    )
                )
        }
    }

    override fun initView() {
        initToolbar(mBind.a, getString(StringRes.dispaly_them), true)

        // The stored theme reads as 0 when the key is missing, and refreshThemeIcons ignores it
        // while "THEME_SYSTEM" is on.
        refreshThemeIcons(SharedPrefsUtils.getInt("THEME", 0))
        // Each option view gets its own listener, told apart only by the index 0, 1 or 2 passed
        // along with this activity.
        mBind.e.setOnClickListener(DisplayThemeClickListener(this, 0))
        mBind.g.setOnClickListener(DisplayThemeClickListener(this, 1))
        mBind.h.setOnClickListener(DisplayThemeClickListener(this, 2))
        // A null theme object or a null globalTextColor skips all text and background colouring,
        // but the nav image tint further down still runs.
        if(getThemeColor()?.globalTextColor != null){
            val isNight: Boolean =  DateUtils.getThemeState().isNight()
            // Toolbar colours are applied unless the theme is "white" while night mode is on. For
            // example, a white theme by day, or any other theme at night, still gets them.
            if(getThemeColor()?.themeName != "white"||(!isNight)){
                // An empty or null navTextColor falls back to white; any other string goes through
                // Color.parseColor.
                mBind.a.e.setTextColor(
                    if (getThemeColor()?.navTextColor == "" || TextUtils.isEmpty(getThemeColor()?.navTextColor))
                        ContextCompat.getColor(this, R.color.white) else Color.parseColor(getThemeColor()?.navTextColor)
                )
                mBind.a.c.setBackgroundColor(
                    if (getThemeColor()?.navBackColor == "" || TextUtils.isEmpty(getThemeColor()?.navBackColor))
                        ContextCompat.getColor(this, R.color.white) else Color.parseColor(getThemeColor()?.navBackColor)
                )
            }
            mBind.k.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.l.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.i.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.j.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            // Exactly two background entries become a left-to-right gradient from the first to the
            // second. A null list or any other size goes to the solid branch.
            if(getBackGroundColorLists()!=null&& getBackGroundColorLists()?.size == 2){
                val colors = intArrayOf(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))) //分别为开始颜色，结束颜色
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.f.background = drawable
            }else{
                // A null themeName also passes this test, because only the empty string is
                // excluded; the solid colour comes from the first list entry.
                if(getThemeColor()?.themeName != ""){
                    mBind.f.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                    )
                }
            }
        }
        // This check is independent of the block above. A null navImageColor passes the first test
        // and then falls back to white in the inner check, while a "white" theme leaves the tint
        // unchanged.
        if(getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white"){
            /**
             * 获取主题颜色
             * */
            mBind.a.a.setColorFilter(
                if (getThemeColor()?.navImageColor == "" || TextUtils.isEmpty(getThemeColor()?.navImageColor))
                    ContextCompat.getColor(this, R.color.white) else Color.parseColor(getThemeColor()?.navImageColor)
            )
        }

        // This repeats the package check from initInfo. It is placed last so that, for those two
        // packages, its toolbar background and white title text replace the theme colours set
        // above.
        val companyName = PackageUtils.getAppPackageName(OSportApplication.contextHolder,
            DateUtils.commonUtils)
        if (companyName.equals("com.example.juniorapp") ||
            companyName.equals("com.example.childapp")) {

            if(SharedPrefsUtils.getBoolean("IS_NIGHT", false)){
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.contextHolder, R.color.black, mBind.a.c)
            }else{
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.contextHolder, ColorRes.colorStatusBar, mBind.a.c)
            }

            mBind.a.e.setTextColor(
                if (TextUtils.isEmpty("#ffffff"))
                    R.color.white else Color.parseColor("#ffffff")
            )

        }

    }

    /**
     * 刷新主题选择icon
     * @param theme 主题id
     */
    fun refreshThemeIcons(theme : Int){
        // Branch order matters. "THEME_SYSTEM" defaults to true, and while it is set b is marked
        // whatever theme holds. Otherwise theme 1 marks d and every other value marks c; for
        // example, THEME_SYSTEM false with theme 2 selects c.
        when {
            SharedPrefsUtils.getBoolean("THEME_SYSTEM", true)-> {
                mBind.b.setImageResource(DrawableIds.unit_select)
                // Only the selected image gets the green filter; the others just receive the
                // unselect drawable.
                mBind.b.setColorFilter(
                    ContextCompat.getColor(this,
                        ColorRes.icon_green_color
                    ));
                mBind.c.setImageResource(DrawableIds.check_unselect)
                mBind.d.setImageResource(DrawableIds.check_unselect)
            }
            theme == 1 -> {
                mBind.b.setImageResource(DrawableIds.check_unselect)
                mBind.c.setImageResource(DrawableIds.check_unselect)
                mBind.d.setImageResource(DrawableIds.unit_select)
                mBind.d.setColorFilter(
                    ContextCompat.getColor(this,
                        ColorRes.icon_green_color
                    ));
            }
            else -> {
                mBind.b.setImageResource(DrawableIds.check_unselect)
                mBind.c.setImageResource(DrawableIds.unit_select)
                mBind.c.setColorFilter(
                    ContextCompat.getColor(this,
                        ColorRes.icon_green_color
                    ));
                mBind.d.setImageResource(DrawableIds.check_unselect)
            }
        }
    }

    /**
     * Clicks on the option views go to the listeners set in initView, so nothing is handled here.
     */
    override fun onClick(v: View) {
    }
}
