/*
 * Sets up the distance-goal screen in the welcome package. It has two wheel pickers, one for a
 * distance value and one for its unit, and two click targets that go to DistanceGoalClickListener.
 * Both wheels report to DistanceWheelListener instances built from the same distance list, told
 * apart only by argument order. The distance field starts at 5f, and the value wheel's first index
 * is chosen to show the same 5.0. Theme colors apply in the order shared with the other welcome
 * screens: non-default-theme colors first, then overrides from a non-empty getglobalTextColor1().
 */
package com.dradanor.orunningplus.function.welcome.goal

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.welcome.goal.DistanceGoalClickListener
import app.welcome.goal.DistanceWheelListener
import com.just.agentweb.R
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentDistanceBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import res.StringRes

class GoalsDistanceFragment : BaseFragment<FragmentDistanceBinding>() {

    val connected: Boolean

    /**
     * The two init blocks and the distance initializer run in declaration order at construction:
     * connected first, then distance, then userInfo.
     */
    init {
        connected = ThemeSettings.getInstance().isDefaultTheme()
    }

    /**
     * The start value 5f matches the "5.0" entry that setCurrentItem(8) preselects in initView.
     */
    var distance = 5f
    val userInfo: UserInfoModel

    init {
        userInfo = HealthDataManager.mUserInfoModel
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_distance
    }

    override fun initInjector() {

    }

    override fun initView() {

        mBind!!.e.a.setImageResource(DrawableIds.progress_2_select)
        mBind!!.e.c.setTextColor(getTextColor())
        mBind!!.e.d.setTextColor(getBGGrayColor())
        mBind!!.e.b.setTextColor(getBGGrayColor())


        AppLogger.log("-------------------------   distance")
        mBind.c.setOnClickListener(DistanceGoalClickListener(this,0))
        mBind.b.setOnClickListener(DistanceGoalClickListener(this,1))

        // 距离列表：1.0 到 30.0，间隔 0.5
        val stepsDatas = ArrayList<String>()
        // The loop gives 59 entries, from i = 10 to 300. Each quotient is a whole or half number,
        // which a float holds exactly, so toString prints values such as "2.5" with no rounding
        // digits.
        for (i in 10..300 step 5) {
            val item = (i / 10.0f).toString()
            stepsDatas.add(item)
        }

        // 获取单位的集合
        val unitsDatas = listOf(
            com.jieli.component.utils.ComponentUtilsAliases.j(
                OSportApplication,
                StringRes.kmdistanceunit,
                "getString(...)"
            ),
            com.veepoo.protocol.OneLineHelpers.f(StringRes.imdistanceunit, "getString(...)")
        )

        mBind!!.f.setTextXOffset(10)

        // 设置字体行间距
        mBind!!.f.setLineSpacingMultiplier(2f)

        // 设置分割线的类型
        mBind!!.f.setDividerType(MyWheelView.DividerType.FILL)
        // 设置选中项文字的颜色
        mBind!!.f.setTextColorCenter(getIconColor())
        // Index 8 is i = 10 + 8 * 5 = 50, which the list shows as "5.0".
        mBind!!.f.setCurrentItem(8)

        mBind!!.f.adapter = ArrayWheelAdapter(stepsDatas)

        // This listener gets (this, stepsDatas), in that order; the unit wheel below gets the same
        // two arguments swapped.
        mBind!!.f.setOnItemSelectedListener(DistanceWheelListener(this,stepsDatas))


        mBind!!.g.setTextXOffset(10)

        // 设置字体行间距
        mBind!!.g.setLineSpacingMultiplier(2f)

        // 设置分割线的类型
        mBind!!.g.setDividerType(MyWheelView.DividerType.FILL)
        // 设置选中项文字的颜色
        mBind!!.g.setTextColorCenter(getIconColor())
        // 设置是否循环播放
        mBind!!.g.setCyclic(false)

        // With only two units and cycling turned off, the unit wheel stops at each end instead of
        // wrapping around.
        mBind!!.g.adapter = ArrayWheelAdapter(unitsDatas)


        // Argument order (stepsDatas, this) selects the constructor used for the unit wheel, so
        // swapping it with the value wheel's (this, stepsDatas) would attach each wheel to the
        // other constructor.
        mBind!!.g.setOnItemSelectedListener(DistanceWheelListener(stepsDatas,this))



        //设置主题颜色
        if (getNavBackColor1() != "") {
            if (!connected) {
                mBind!!.a.setBackgroundColor(getBackGroundColorLists()?.get(0).let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                })
                ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.white_bg_color).let {
                    mBind!!.d.setTextColor(it)
                }
                ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white).let {
                    mBind!!.e.d.setTextColor(it)
                }
                ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white).let {
                    mBind!!.e.c.setTextColor(it)
                }

                com.veepoo.protocol.OneLineHelpers.n(R.color.white, mBind!!.e.b)
            }

            // This block runs after the non-default block, so a non-empty global text color
            // replaces the white text and the single background color set there.
            if (getglobalTextColor1() != "") {

                mBind!!.d.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                ))

                mBind!!.e.d.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                ))
                mBind!!.e.c.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                ))
                mBind!!.e.b.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                ))

                // Two entries give a left-to-right gradient from entry 0 to entry 1; any other
                // size uses a solid color parsed from entry 0 alone.
                if (getBackGroundColorLists() != null && (getBackGroundColorLists()!!.size == 2)) {

                    val colors = intArrayOf(
                        com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )

                    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    mBind!!.a.setBackground(gradientDrawable)
                } else {

                    mBind!!.a.setBackgroundColor( com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(0)
                    ))

                }

            }
        }
    }

    override fun lazyLoadData() {

    }

    override fun viewResume() {
    }
}
