/*
 * Shows a menstruation introduction screen. initView colours the header and text views from
 * themeColor and paints the background as a gradient or a solid colour. It then tints the back
 * icon, sets the heading text and makes the a view close the activity.
 */
package com.dradanor.orunningplus.function.zennoVia

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityMenstruationIntroducedBinding
import com.dradanor.orunningplus.utils.CommonUtils
import res.StringRes

class MenstruationIntroducedActivity :
    BaseActivity<ActivityMenstruationIntroducedBinding>() {
    override fun getLayoutId(): Int {
        return LayoutIds.activity_menstruation_introduced
    }

    override fun onClick(v: View) {

    }
    override fun initInfo() {
    }

    override fun initView() {
        // All text and background colouring depends on the theme having a global text colour.
        if (themeColor?.globalTextColor != null) {
            mBind.c.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.navBackColor
                )
            )
            mBind.d.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.globalTextColor
                )
            )
            mBind.e.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.globalTextColor
                )
            )
            mBind.f.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            // The background is painted only when the theme has a name. The size check reads
            // themeColor's own backGroundColorLists, while the colours come from the base
            // activity's backGroundColorLists. Two entries give a left-to-right gradient; any
            // other size gives a solid colour from the first entry.
            if (themeColor?.themeName != null) {
                if (themeColor?.backGroundColorLists?.size == 2) {
                    val colors = intArrayOf(
                        CommonUtils.parseColorOrDefault(
                            backGroundColorLists?.get(
                                0
                            )
                        ), CommonUtils.parseColorOrDefault(
                            backGroundColorLists?.get(1)
                        )
                    )
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        colors
                    )
                    mBind.b.background = drawable
                } else {
                    mBind.b.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(
                            backGroundColorLists?.get(
                                0
                            )
                        )
                    )
                }
            }
        }
        // A null themeColor also passes both comparisons. TextUtils.isEmpty then sends the null
        // colour to the white resource instead of Color.parseColor.
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
            val navImageColor = themeColor?.navImageColor
            mBind.a.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(
                        navImageColor
                    )
                ) Color.parseColor(
                    navImageColor
                ) else ContextCompat.getColor(this, R.color.white)
            )
        }
        // Only the text is set here. The colour of d stays as set in the theme block above.
        mBind.d.text =
            AppContextHolder.appContext.resources.getString(StringRes.physiological_menstruation_setting)
        // The a view is the only view given a click handler on this screen. Clicking it finishes
        // the activity.
        mBind.a.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    companion object {
        /**
         * Compile-time constant reachable on the class itself, without an instance.
         */
        const val defaultValue = 0
    }
}
