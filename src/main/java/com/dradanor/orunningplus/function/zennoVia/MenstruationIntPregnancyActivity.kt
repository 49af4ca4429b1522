/*
 * Shows a pregnancy information screen whose work all happens in initView. It colours the header
 * and text views from the base activity's themeColor and paints the background from
 * backGroundColorLists. It also tints the back icon and then calls initToolbar with the pregnancy
 * settings title. Last, it fills four text views with localized title and content strings joined
 * by a colon.
 */
package com.dradanor.orunningplus.function.zennoVia

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityMenstruationIntPregnancyBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.veepoo.protocol.OneLineHelpers
import res.StringRes

class MenstruationIntPregnancyActivity :
    BaseActivity<ActivityMenstruationIntPregnancyBinding>() {
    override fun getLayoutId(): Int {
        return LayoutIds.activity_menstruation_int_pregnancy
    }

    override fun onClick(v: View) {}

    override fun initInfo() {
    }

    override fun initView() {
        // Theme colouring of text and background is skipped entirely when the theme has no global
        // text colour.
        if (themeColor?.globalTextColor != null) {
            mBind.a.b.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.navBackColor
                )
            )
            mBind.a.d.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.navTextColor
                )
            )
            mBind.c.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.globalTextColor
                )
            )
            // The four lines filled at the end of initView use grayTextColor.
            mBind.d.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            mBind.e.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            mBind.f.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            mBind.g.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            // Exactly two entries produce a left-to-right gradient from the first colour to the
            // second. Any other size paints a solid colour from the first entry alone. A null list
            // passes null to parseColorOrDefault.
            if (backGroundColorLists?.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)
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
                        backGroundColorLists?.get(0)
                    )
                )
            }
        }
        // This block runs unless navImageColor is exactly empty or the theme is named white.
        // Inside, a null colour falls back to the white resource because TextUtils.isEmpty is true
        // for null. A non-empty value goes straight to Color.parseColor.
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
            val navImageColor = themeColor?.navImageColor
            mBind.a.a.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(
                        navImageColor
                    )
                ) Color.parseColor(
                    navImageColor
                ) else ContextCompat.getColor(this, R.color.white)
            )
        }
        initToolbar(
            mBind.a,
            getString(StringRes.zennoVia_setting_pregnancySettings),
            true
        )
        // Each line is built as title + ":" + content, so title T and content C give "T:C" with no
        // space after the colon.
        mBind.d.text =
            ShareUtils.getAppString(StringRes.zennoVia_setting_pregnancyTimeTitle) + ":" + ShareUtils.getAppString(
                StringRes.zennoVia_setting_pregnancyTimeContent
            )
        mBind.e.text =
            ShareUtils.getAppString(StringRes.zennoVia_setting_firstTrimesterTitle) + ":" + ShareUtils.getAppString(
                StringRes.zennoVia_setting_firstTrimesterContent
            )
        mBind.f.text =
            ShareUtils.getAppString(StringRes.zennoVia_setting_secondTrimesterTitle) + ":" + ShareUtils.getAppString(
                StringRes.zennoVia_setting_secondTrimesterContent
            )
        // Uses the same title, colon and content pieces as the lines above, handed to OneLineHelpers.u together
        // with the target view.
        OneLineHelpers.u(
            ShareUtils.getAppString(StringRes.zennoVia_setting_thirdTrimesterTitle), ":", ShareUtils.getAppString(
                StringRes.zennoVia_setting_thirdTrimesterContent
            ), mBind.g
        )
    }

    override fun initData() {
    }
}
