/*
 * Runs one welcome-flow goal screen. It starts a blinking animation, sends taps on two views to
 * GoalsClickListener with indices 0 and 1, marks the progress indicator, and then recolors the
 * screen from theme values held by the base fragment. Theming happens in two guarded stages. A
 * non-custom theme first gets a white or first-color background and white labels. A non-empty
 * global text color then recolors every label and sets a solid or gradient background. An empty
 * navigation color skips both stages, and an empty global text color skips only the second.
 */
package com.dradanor.orunningplus.function.welcome.goal

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.welcome.goal.GoalsClickListener
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentGoalsBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils

class GoalsFragment : BaseFragment<FragmentGoalsBinding?>() {
    /**
     * This is read once, when the fragment is constructed, so initView on this instance does not
     * see a theme change made after that.
     */
    val isCustomTheme: Boolean = DateUtils.getInstance().isCustomTheme()

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_goals
    }

    override fun initInjector() {}

    override fun initView() {
        CommonUtils.startBlinkAnimation(mBind!!.c)

        // Both views share one listener class, and only the integer passed with the fragment tells
        // them apart.
        mBind!!.a.setOnClickListener(GoalsClickListener(this, 0))
        mBind!!.c.setOnClickListener(GoalsClickListener(this, 1))

        // These are default indicator colors: f.c gets the theme text color and f.d and f.b stay
        // gray. The theme stages below may overwrite all three.
        mBind!!.f.a.setImageResource(DrawableIds.progress_2_select)
        mBind!!.f.c.setTextColor(textColor)
        mBind!!.f.d.setTextColor(getBGGrayColor())
        mBind!!.f.b.setTextColor(getBGGrayColor())

        // This local copy shadows the inherited navBackColor1. An empty string ends initView here
        // and leaves only the defaults set above.
        val navBackColor1 =
            navBackColor1
        if ("" == navBackColor1) {
            return

        } else {

            if (!isCustomTheme) {
                // Kotlin reads the condition as "" == (entry ?: ""), so a null list or a null or
                // empty first entry gives white. Any other entry goes to Color.parseColor, which
                // throws IllegalArgumentException for a string it cannot parse.
                mBind!!.b.setBackgroundColor(
                    if ("" == backGroundColorLists?.get(0)
                            ?: "" || TextUtils.isEmpty(backGroundColorLists!![0])
                    ) ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white) else Color.parseColor(
                        backGroundColorLists!![0]
                    )
                )

                mBind!!.e.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.white_bg_color))
                mBind!!.d.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.white_bg_color))
                mBind!!.f.d.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white))
                mBind!!.f.c.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white))
                com.veepoo.protocol.OneLineHelpers.n(R.color.white, mBind!!.f.b)
            }

            val textColor1 =
                getglobalTextColor1()
            // An empty global text color returns here, so under a custom theme this method sets no
            // background at all.
            if ("" == textColor1) {
                return
            } else {
                mBind!!.e.setTextColor(CommonUtils.parseColorOrDefault(textColor1))
                mBind!!.d.setTextColor(CommonUtils.parseColorOrDefault(textColor1))
                mBind!!.f.d.setTextColor(CommonUtils.parseColorOrDefault(textColor1))
                mBind!!.f.c.setTextColor(CommonUtils.parseColorOrDefault(textColor1))
                mBind!!.f.b.setTextColor(CommonUtils.parseColorOrDefault(textColor1))
                // With exactly two entries the background is a left-to-right gradient from entry 0
                // to entry 1. Any other size, including three or more, uses entry 0 alone as a
                // solid color.
                if (backGroundColorLists?.size == 2) {
                    val colors = intArrayOf(
                        CommonUtils.parseColorOrDefault(backGroundColorLists!![0]),
                        CommonUtils.parseColorOrDefault(backGroundColorLists!![1])


                    )
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        colors
                    )
                    mBind!!.b.background = gradientDrawable
                } else {
                    mBind!!.b.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(
                            backGroundColorLists?.get(
                                0
                            )
                        )
                    )
                }
            }
        }
    }

    override fun lazyLoadData() {}

    override fun viewResume() {}
}
