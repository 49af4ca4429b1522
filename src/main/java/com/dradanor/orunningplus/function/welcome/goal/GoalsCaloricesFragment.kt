/*
 * Sets up the calorie-goal screen in the welcome package. Two click targets go to
 * CaloriesGoalClickListener, and there is a progress row plus a wheel picker whose selections go
 * to DeviceSyncHelper. The picker's string list is built locally in initView and handed both to
 * the adapter and to the helper. Theme colors follow the same order as the other welcome screens:
 * nothing happens without a non-empty getNavBackColor1(), the non-default-theme colors apply
 * first, and overrides from a non-empty getglobalTextColor1() follow.
 */
package com.dradanor.orunningplus.function.welcome.goal

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.device.sync.DeviceSyncHelper
import app.welcome.goal.CaloriesGoalClickListener
import com.just.agentweb.R
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentCaloricesBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import res.StringRes

class GoalsCaloricesFragment : BaseFragment<FragmentCaloricesBinding>() {
    /**
     * Captured from HealthDataManager.mUserInfoModel when the fragment is constructed, not when
     * the view is built.
     */
    val userInfo: UserInfoModel
    /**
     * Inside initView the name calories refers to the local string list, so that method leaves
     * this field at its 350.0f start value.
     */
    var calories = 350.0f

    /**
     * Holds the isDefaultTheme() result from construction; true skips the non-default block in
     * initView.
     */
    val connected: Boolean

    init {
        userInfo = HealthDataManager.mUserInfoModel
        connected = ThemeSettings.getInstance().isDefaultTheme()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_calorices
    }

    override fun initInjector() {

    }

    override fun initView() {


        mBind.b.b.setOnClickListener(CaloriesGoalClickListener(this,0))
        mBind.b.a.setOnClickListener(CaloriesGoalClickListener(this,1))

        mBind!!.d.a.setImageResource(DrawableIds.progress_2_select)
        mBind!!.d.c.setTextColor(getTextColor())

        mBind!!.d.d.setTextColor(getBGGrayColor())
        mBind!!.d.b.setTextColor(getBGGrayColor())


        //卡路里列表
        val calories = java.util.ArrayList<String>()
        // Produces eight strings, "100" through "800", so index i holds (i + 1) * 100.
        for (i in 1..8) {
            // 构造卡路里选择器滚动界面的数据
            val calorieData = i * 100
            calories.add(calorieData.toString())
        }

        mBind!!.e.setTextXOffset(10)

        // 设置字体行间距
        mBind!!.e.setLineSpacingMultiplier(2f)


        // 设置分割线的类型
        mBind!!.e.setDividerType(MyWheelView.DividerType.FILL)
        // 设置选中项文字的颜色
        mBind!!.e.setTextColorCenter(getIconColor())

        // Index 2 preselects "300" from the list built above.
        mBind!!.e.setCurrentItem(2)

        // 设置卡路里选择器单位
        mBind!!.e.setLabel(getString(StringRes.caloriesunit))

        // 设置选择框要显示的数据集合
        mBind!!.e.setAdapter(ArrayWheelAdapter(calories))

        // 设置选择项监听
        mBind!!.e.setOnItemSelectedListener(DeviceSyncHelper(8,this,calories,false))



        //设置主题颜色
        if (getNavBackColor1() != "") {

            if (!connected) {
                mBind!!.a.setBackgroundColor(getBackGroundColorLists()?.get(0).let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                })

                // The color is resolved through the application context from AppContextHolder
                // rather than through the fragment's own context.
                ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.white_bg_color).let {
                    mBind!!.c.setTextColor(it)
                }
                ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white).let {
                    mBind!!.d.d.setTextColor(it)
                }
                ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white).let {
                    mBind!!.d.c.setTextColor(it)
                }

                com.veepoo.protocol.OneLineHelpers.n(R.color.white, mBind!!.d.b)
            }

            // This block runs after the non-default block, so a non-empty global text color
            // replaces the white text and the single background color set there.
            if (getglobalTextColor1() != "") {


                mBind!!.c.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                ))

                mBind!!.d.d.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                ))
                mBind!!.d.c.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                ))
                mBind!!.d.b.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                ))

                // Two entries give a left-to-right gradient; any other size uses a solid color
                // parsed from entry 0.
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
