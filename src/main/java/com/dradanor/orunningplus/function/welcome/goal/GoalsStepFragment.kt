/*
 * Runs the step-goal screen of the welcome flow. A wheel picker lists goals from 3000 to 50000 in
 * steps of 1000 and reports its selection through a Dispatcher with code 9. Two buttons go to
 * StepGoalClickListener with indices 0 and 1. stepGoal starts at 7000, the row the wheel opens on.
 * Theming comes after the picker setup: an empty navigation color stops it, a non-custom theme
 * gets a white or first-color background with white labels, and a non-empty global text color then
 * recolors the labels and sets a solid or gradient background from the color list.
 */
package com.dradanor.orunningplus.function.welcome.goal

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.dispatch3.Dispatcher
import app.welcome.goal.StepGoalClickListener
import com.just.agentweb.R
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentGoalsStepBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import res.StringRes
import userinfo.UserInfoStore

class GoalsStepFragment : BaseFragment<FragmentGoalsStepBinding?>() {
    /**
     * This is read once, when the fragment is constructed, so initView on this instance does not
     * see a theme change made after that.
     */
    val isCustomTheme: Boolean = DateUtils.getInstance().isCustomTheme()
    val userInfo: UserInfoModel = UserInfoStore.getUserInfo()

    /**
     * 7000 is the value at row 4 of the step list (3000, 4000, 5000, 6000, 7000), which is the row
     * the wheel starts on.
     */
    var stepGoal = 7000
    override fun getLayoutId(): Int {
        return LayoutIds.fragment_goals_step
    }

    override fun initInjector() {}
    override fun initView() {
        mBind!!.c.setOnClickListener(StepGoalClickListener(this, 0))
        mBind!!.b.setOnClickListener(StepGoalClickListener(this, 1))

        mBind!!.e.a.setImageResource(DrawableIds.progress_2_select)
        mBind!!.e.c.setTextColor(textColor)
        mBind!!.e.d.setTextColor(getBGGrayColor())
        mBind!!.e.b.setTextColor(getBGGrayColor())

        // i runs from 3 to 50, giving 48 rows from "3000" to "50000". A goal g sits at row g /
        // 1000 − 3; for example, 12000 is at row 9.
        val stepList: MutableList<String?> = ArrayList()
        var i = 3
        while (i < 51) {
            stepList.add((i * 1000).toString())
            i++
        }

        mBind!!.f.setTextXOffset(10)//间距
        mBind!!.f.setLineSpacingMultiplier(2f) // 设置行间距
        mBind!!.f.setDividerType(MyWheelView.DividerType.FILL)
        mBind!!.f.setTextColorCenter(iconColor)
        mBind!!.f.currentItem = 4
        mBind!!.f.setLabel(getString(StringRes.welcome_setmysetp_title))
        mBind!!.f.adapter = ArrayWheelAdapter(stepList)
        // The dispatcher gets the same list that backs the adapter, so selected row indexes match
        // its labels.
        mBind!!.f.setOnItemSelectedListener(
            Dispatcher(
                9,
                this,
                stepList
            )
        )

        val navBackColor1 =
            navBackColor1
        // An empty navigation color ends initView here. The picker is already set up, but only the
        // default indicator colors above are applied.
        if ("" == navBackColor1) {
            return

        } else {

            if (!isCustomTheme) {
                // Kotlin reads the condition as "" == (entry ?: ""), so a null list or a null or
                // empty first entry gives white. Any other entry goes to Color.parseColor, which
                // throws IllegalArgumentException for a string it cannot parse.
                mBind!!.a.setBackgroundColor(
                    if ("" == backGroundColorLists?.get(0)
                            ?: "" || TextUtils.isEmpty(backGroundColorLists!![0])
                    ) ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white) else Color.parseColor(
                        backGroundColorLists!![0]
                    )
                )

                mBind!!.d.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.white_bg_color))
                mBind!!.e.d.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white))

                mBind!!.e.c.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white))

                com.veepoo.protocol.OneLineHelpers.n(R.color.white, mBind!!.e.b)
            }

            val textColor1 =
                getglobalTextColor1()
            // An empty global text color returns here, so under a custom theme this method sets no
            // background.
            if ("" == textColor1) {
                return
            } else {
                mBind!!.d.setTextColor(CommonUtils.parseColorOrDefault(textColor1))
                mBind!!.e.d.setTextColor(CommonUtils.parseColorOrDefault(textColor1))

                mBind!!.e.c.setTextColor(CommonUtils.parseColorOrDefault(textColor1))

                mBind!!.e.b.setTextColor(CommonUtils.parseColorOrDefault(textColor1))
                // With exactly two entries the background is a left-to-right gradient from entry 0
                // to entry 1. Any other size uses entry 0 alone as a solid color.
                if (backGroundColorLists?.size == 2) {
                    val colors = intArrayOf(
                        CommonUtils.parseColorOrDefault(backGroundColorLists!![0]),
                        CommonUtils.parseColorOrDefault(backGroundColorLists!![1])


                    )
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        colors
                    )
                    mBind!!.a.background = gradientDrawable
                } else {
                    mBind!!.a.setBackgroundColor(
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
