/*
 * Shows the keep-alive guide screen: seven sections, each wired to a
 * BatteryOptimizationClickListener with its own index, plus theme colouring of the toolbar, text
 * and background. The theme is applied once in initView from getThemeColor and
 * getBackGroundColorLists. The toolbar colours depend on both the theme name and DateUtils'
 * enabled flag, while the back-arrow tint is decided separately. toggleLayout is a static helper
 * that uses a section's current visibility as its open or closed state.
 */
package com.dradanor.orunningplus.function.battery

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import battery.listeners.BatteryOptimizationClickListener
import com.just.agentweb.R
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityBatteryOptimizationBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import res.StringRes

class BatteryOptimizationActivity : BaseActivity<ActivityBatteryOptimizationBinding>() {

    companion object {
        const val DEFAULT_MODE = 0

        // Expands or collapses the section and swaps the arrow icon
        @JvmStatic
        fun toggleLayout(layout: LinearLayout, view: ImageView) {
            // The layout's visibility is the only record of whether the section is open, so each
            // call flips it and sets the matching arrow.
            if (layout.visibility == View.VISIBLE) {
                layout.visibility = View.GONE
                view.setImageResource(DrawableIds.drop_down)
            } else {
                layout.visibility = View.VISIBLE
                view.setImageResource(DrawableIds.pull_hidden)
            }
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_battery_optimization
    }

    override fun onClick(v: View) {
    }

    override fun initInfo() {
    }

    override fun initView() {
        initToolbar(getMBind().a, getString(StringRes.app_keep_active_guide_nav), true)
        // Each listener gets an index from 0 to 6, one per section, so reordering these lines
        // changes which section each view reports.
        getMBind().u.setOnClickListener(BatteryOptimizationClickListener(this, 0))
        getMBind().q.setOnClickListener(BatteryOptimizationClickListener(this, 1))
        getMBind().w.setOnClickListener(BatteryOptimizationClickListener(this, 2))
        getMBind().s.setOnClickListener(BatteryOptimizationClickListener(this, 3))
        getMBind().v.setOnClickListener(BatteryOptimizationClickListener(this, 4))
        getMBind().r.setOnClickListener(BatteryOptimizationClickListener(this, 5))
        getMBind().t.setOnClickListener(BatteryOptimizationClickListener(this, 6))
        // Text and background theming run only when the theme supplies a global text colour; the
        // nav-icon tint further down does not depend on this check.
        if (getThemeColor()?.globalTextColor != null) {
            val enabled = DateUtils.getInstance().isEnabled()
            // The toolbar is recoloured unless the theme is "white" and DateUtils reports enabled;
            // if both hold, the toolbar keeps its layout colours.
            if (getThemeColor()?.themeName != "white" || !enabled) {
                // An empty or missing navTextColor falls back to the white colour resource, so
                // Color.parseColor is called only on a value that has text.
                getMBind().a.e.setTextColor(
                    if (getThemeColor()?.navTextColor != "" && !TextUtils.isEmpty(getThemeColor()?.navTextColor)) Color.parseColor(
                        getThemeColor()?.navTextColor
                    ) else ContextCompat.getColor(this, R.color.white)
                )
                getMBind().a.c.setBackgroundColor(
                    if (getThemeColor()?.navBackColor != "" && !TextUtils.isEmpty(
                            getThemeColor()?.navBackColor
                        )
                    ) Color.parseColor(
                        getThemeColor()?.navBackColor
                    ) else ContextCompat.getColor(this, R.color.white)
                )
            }
            // The eight title views take the global text colour, and the views from x onward take
            // the grey secondary colour.
            getMBind().J.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            getMBind().L.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            getMBind().A.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            getMBind().P.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            getMBind().E.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            getMBind().N.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            getMBind().C.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            getMBind().I.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            getMBind().x.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            getMBind().K.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            getMBind().z.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            getMBind().O.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            getMBind().D.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            getMBind().M.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            getMBind().B.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            getMBind().F.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            getMBind().G.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            getMBind().H.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            getMBind().y.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))

            // A list of exactly two colours becomes a left-to-right gradient on the background,
            // e.g. [start, end] fades from start on the left to end on the right. A null list or
            // any other size takes the else branch.
            if (getBackGroundColorLists()?.size == 2) {
                var startColor: Int = CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                var endColor: Int = CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))

                var colors = intArrayOf(
                    startColor,
                    endColor
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )

                getMBind().i.setBackground(gradientDrawable)
            } else {
                // Without a two-colour gradient, the first listed colour fills the background, but
                // only when the theme has a non-empty name.
                if (getThemeColor()?.themeName != ""){
                    getMBind().i.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                }

            }
        }
        // The back-arrow tint is skipped for the "white" theme and when navImageColor is empty;
        // otherwise it uses navImageColor, or white if that value is missing.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                getMBind().a.a.setColorFilter(
                    if (getThemeColor()?.navImageColor != "" && !TextUtils.isEmpty(
                            getThemeColor()?.navImageColor
                        )
                    ) Color.parseColor(getThemeColor()?.navImageColor) else ContextCompat.getColor(this, R.color.white)
                )
            }
        }

    }

    override fun initData() {

    }
}
