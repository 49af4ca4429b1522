/*
 * Onboarding page where the user picks daily goals on three ruler views, one each for steps, sleep
 * and calories, with two tappable rows for the step and sleep sections. initView hands the
 * fragment itself to each click and ruler listener, so it is through those listeners that picked
 * values reach this page. The three goal strings start at fixed defaults. The rest of initView
 * only themes the page from the base class's colour getters. The background block needs a
 * non-empty nav colour and a non-metric unit, while the text, ruler and frame colouring needs only
 * a non-empty global text colour.
 */
package com.dradanor.orunningplus.function.welcome

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentGoalBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.welcome.GoalClickListener
import app.welcome.GoalRulerFirstListener
import app.welcome.GoalRulerSecondListener
import app.welcome.GoalRulerThirdListener

class GoalFragment : BaseFragment<FragmentGoalBinding>() {

    /**
     * Read from HealthDataManager once, when the fragment object is constructed, not each time its
     * view is built.
     */
    val userInfo: UserInfoModel = HealthDataManager.getUserInfo()

    /**
     * Fixed at construction from the "CURR_UNIT" preference; a missing key reads as 0 and so
     * counts as metric. A unit changed later is not seen by this instance.
     */
    val isMetric = SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0
    /**
     * Goals are kept as text; these are the values the page starts with.
     */
    var stepGoal = "7000"
    var sleepGoal = "5"
    var calorieGoal = "350"

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_goal
    }

    override fun initInjector() {
    }

    /**
     * Nothing is refreshed on resume; the listeners and colours set in initView stay in place.
     */
    override fun viewResume() {

    }

    override fun initView() {
        // The second argument tells the shared click listener class which row was tapped: 0 for
        // the step row, 1 for the sleep row.
        mBind.llStep.setOnClickListener(GoalClickListener(this, 0))
        mBind.llSleep.setOnClickListener(GoalClickListener(this, 1))
        // Each ruler gets its own listener class, and all three hold this fragment.
        mBind.rulerView.setOnChooseResulterListener(GoalRulerFirstListener(this))
        mBind.rulerSleep.setOnChooseResulterListener(GoalRulerSecondListener(this))
        mBind.rulerCalorie.setOnChooseResulterListener(GoalRulerThirdListener(this))

        // The coloured backgrounds below are applied only when the nav colour is non-empty and the
        // unit is not metric; otherwise the layout keeps its own backgrounds.
        if (getNavBackColor1() == "" || isMetric) {

        } else {
            // A null list or a null or empty first colour falls back to white, since
            // TextUtils.isEmpty is true for both null and "". Any other value goes through
            // Color.parseColor. The same rule is repeated for the middle and bottom blocks.
            mBind.ll.setBackgroundColor(
                if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(
                        backGroundColorLists?.get(
                            0
                        )
                    )
                )
                    Color.WHITE else Color.parseColor(
                    backGroundColorLists?.get(0)
                )
            )
            mBind.llMiddle.setBackgroundColor(
                if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(
                        backGroundColorLists?.get(
                            0
                        )
                    )
                )
                    Color.WHITE else Color.parseColor(
                    backGroundColorLists?.get(0)
                )
            )
            mBind.llBottom.setBackgroundColor(
                if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(
                        backGroundColorLists?.get(
                            0
                        )
                    )
                )
                    Color.WHITE else Color.parseColor(
                    backGroundColorLists?.get(0)
                )
            )
        }
        AppLogger.d("goalFragment-- ${getglobalTextColor1()}")
        // All colouring in this block depends only on the global text colour being non-empty,
        // regardless of the unit check above.
        if (getglobalTextColor1() != "") {
            mBind.tvStep.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvSleepTip.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvSleep.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvCalorieTip.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            // All three rulers get the same seven colours in the same order: the fixed transparent
            // and green resources mixed with the gray and global text colours from the base class.
            mBind.rulerView.setAllColor(
                    ContextCompat.getColor(
                            AppContextHolder.getAppContext(),
                            ColorRes.transparent_color
                    ), CommonUtils.parseColorOrDefault(getgrayTextColor1()), CommonUtils.parseColorOrDefault(getgrayTextColor1()),
                    ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.icon_green_color), CommonUtils.parseColorOrDefault(getgrayTextColor1()), CommonUtils.parseColorOrDefault(getglobalTextColor1()),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1())
            )
            mBind.rulerSleep.setAllColor(
                    ContextCompat.getColor(
                            AppContextHolder.getAppContext(),
                            ColorRes.transparent_color
                    ), CommonUtils.parseColorOrDefault(getgrayTextColor1()), CommonUtils.parseColorOrDefault(getgrayTextColor1()),
                    ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.icon_green_color), CommonUtils.parseColorOrDefault(getgrayTextColor1()), CommonUtils.parseColorOrDefault(getglobalTextColor1()),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1())
            )
            mBind.rulerCalorie.setAllColor(
                    ContextCompat.getColor(
                            AppContextHolder.getAppContext(),
                            ColorRes.transparent_color
                    ), CommonUtils.parseColorOrDefault(getgrayTextColor1()), CommonUtils.parseColorOrDefault(getgrayTextColor1()),
                    ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.icon_green_color), CommonUtils.parseColorOrDefault(getgrayTextColor1()), CommonUtils.parseColorOrDefault(getglobalTextColor1()),
                    CommonUtils.parseColorOrDefault(getgrayTextColor1())
            )
            // Exactly two background entries give a left-to-right gradient from the first to the
            // second. Any other size, or a null list, paints a single colour from entry 0, which
            // for a null list is passed to parseColorOrDefault as null.
            if (backGroundColorLists?.size == 2) {
                val gd = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                                CommonUtils.parseColorOrDefault(
                                        backGroundColorLists?.get(
                                                0
                                        )
                                ),
                                CommonUtils.parseColorOrDefault(
                                        backGroundColorLists?.get(
                                                1
                                        )
                                )
                        )
                )
                mBind.frame.background = gd
            } else {
                mBind.frame.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0))
                )
            }
        }
    }

    /**
     * No deferred loading: everything this page needs is set up in initView.
     */
    override fun lazyLoadData() {

    }
}
