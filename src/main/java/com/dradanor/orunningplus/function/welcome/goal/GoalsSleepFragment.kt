/*
 * Runs the sleep-goal screen of the welcome flow. Two wheel pickers offer 1 to 12 hours and 0 to
 * 59 minutes, and each reports its selection through a dispatch callback with code 9 or 10. Two
 * buttons go to SleepGoalClickListener with indices 0 and 1. The goal fields start at 8 hours 0
 * minutes, which matches the rows the wheels open on. After the pickers are built, the screen is
 * themed in two guarded stages: an empty navigation color skips all theming, the theme flag
 * chooses the white defaults, and a non-empty global text color recolors the labels and sets a
 * solid or gradient background.
 */
package com.dradanor.orunningplus.function.welcome.goal

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.dispatch2.DispatchCallback
import app.welcome.goal.SleepGoalClickListener
import com.just.agentweb.R
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentGoalsSleepBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import app.dispatch3.Dispatcher
import res.StringRes
import com.dradanor.orunningplus.manager.HealthDataManager

class GoalsSleepFragment : BaseFragment<FragmentGoalsSleepBinding?>() {
    /**
     * Despite its name, this holds the result of isDefaultTheme. The white-default block in
     * initView therefore runs when that call returns false.
     */
    val isCustomTheme: Boolean = DateUtils.getThemeSettings().isDefaultTheme()
    val userInfo: UserInfoModel = HealthDataManager.getUserInfo()

    /**
     * 480 is 8 × 60. It equals the sleepHours "8" and sleepMinutes "0" defaults, which are the
     * labels on the hour wheel's row 7 and the minute wheel's row 0.
     */
    var sleepGoalMinutes = 480
    var sleepHours: String? = "8"
    var sleepMinutes: String? = "0"
    override fun getLayoutId(): Int {
        return LayoutIds.fragment_goals_sleep
    }

    override fun initInjector() {}
    override fun initView() {
        mBind!!.b.b.setOnClickListener(SleepGoalClickListener(this, 0))
        mBind!!.b.a.setOnClickListener(SleepGoalClickListener(this, 1))

        mBind!!.d.a.setImageResource(DrawableIds.progress_2_select)
        mBind!!.d.c.setTextColor(textColor)
        mBind!!.d.d.setTextColor(getBGGrayColor())
        mBind!!.d.b.setTextColor(getBGGrayColor())

        // Hour rows are "1" through "12", so a row's index is the hour minus one. Appending ""
        // leaves the string unchanged.
        val hourList: MutableList<String?> = ArrayList()
        var i = 1
        while (i <= 12) {
            hourList.add(i.toString() + "")
            i++
        }


        // Minute rows are "0" through "59", so a minute's row index equals its value.
        val minuteList: MutableList<String?> = ArrayList()
        i = 0
        while (i < 60) {
            minuteList.add(i.toString() + "")
            i++
        }

        mBind!!.e.setTextXOffset(10)//间距
        mBind!!.e.setLineSpacingMultiplier(2f) // 设置行间距

        mBind!!.e.setDividerType(MyWheelView.DividerType.FILL)
        mBind!!.e.setTextColorCenter(iconColor)
        // Row 7 of the 1 to 12 list is "8", the same as the sleepHours default.
        mBind!!.e.currentItem = 7
        mBind!!.e.setLabel(AppContextHolder.getAppContext().resources.getString(StringRes.time_unit_h))
        mBind!!.e.adapter = ArrayWheelAdapter(hourList)
        // The callback receives code 9, the fragment and the same hour list that backs the
        // adapter, so selected row indexes line up with that list's labels.
        mBind!!.e.setOnItemSelectedListener(
            DispatchCallback(
                9,
                this,
                hourList
            )
        )

        mBind!!.f.setTextXOffset(10)//间距
        mBind!!.f.setLineSpacingMultiplier(2f) // 设置行间距

        mBind!!.f.setDividerType(MyWheelView.DividerType.FILL)
        mBind!!.f.setTextColorCenter(iconColor)
        mBind!!.f.setLabel(
            AppContextHolder.getAppContext().resources.getString(
                StringRes.minuteshort
            )
        )
        mBind!!.f.currentItem = 0
        mBind!!.f.adapter = ArrayWheelAdapter(minuteList)
        // The minute wheel uses a different dispatcher class, with code 10 and the minute list
        // that backs its adapter.
        mBind!!.f.setOnItemSelectedListener(
            Dispatcher(
                10,
                this,
                minuteList
            )
        )

        val navBackColor1 =
            navBackColor1
        // An empty navigation color ends initView here. The pickers are already set up, but no
        // theme colors beyond the defaults above are applied.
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

                mBind!!.c.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.white_bg_color))
                mBind!!.d.d.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white))

                mBind!!.d.c.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white))

                com.veepoo.protocol.OneLineHelpers.n(R.color.white, mBind!!.d.b)
            }

            val textColor1 =
                getglobalTextColor1()
            // An empty global text color returns here. If the white-default block was also
            // skipped, the root background stays as the layout defines it.
            if ("" == textColor1) {
                return
            } else {
                mBind!!.c.setTextColor(CommonUtils.parseColorOrDefault(textColor1))
                mBind!!.d.d.setTextColor(CommonUtils.parseColorOrDefault(textColor1))

                mBind!!.d.c.setTextColor(CommonUtils.parseColorOrDefault(textColor1))

                mBind!!.d.b.setTextColor(CommonUtils.parseColorOrDefault(textColor1))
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
