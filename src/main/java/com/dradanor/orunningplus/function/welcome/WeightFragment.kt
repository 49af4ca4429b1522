/*
 * Builds the weight step of a three-step flow, where three wheels pick the whole number, the tenth
 * and the unit, and two buttons move forward or back. initView wires the buttons, colours the
 * screen from the base class's colour settings and builds the wheels. setupWheels rebuilds all
 * three wheels and runs again whenever an UPDATE_UNIT_SET event arrives. The event bus
 * registration made in initView lasts until onDestroy, and wheel selections go to
 * WeightWheelListener instances that receive this fragment.
 */
package com.dradanor.orunningplus.function.welcome

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils

import androidx.core.content.ContextCompat

import res.StringRes
import app.welcome.WeightClickListener
import app.welcome.WeightWheelListener

import com.just.agentweb.R
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentWeightBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView

import event.EventMessage

import java.util.ArrayList

import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeightFragment : BaseFragment<FragmentWeightBinding>() {

    /**
     * Both values are read once, when the fragment instance is created, so later changes are not
     * seen here; setupWheels instead calls DateUtils.isMetric() anew on every rebuild.
     */
    val userInfo: UserInfoModel = HealthDataManager.getCurrentUserInfo()
    val useMetric = DateUtils.getUnitSettings().isMetric()
    /**
     * Starts at "60" and ".0" to match the initial wheel positions: index 45 of a list starting at
     * 15 is 15 + 45 = 60, and index 0 of the decimal list is ".0".
     */
    var integerPart = "60"
    var decimalPart = ".0"

    override fun getLayoutId(): Int = LayoutIds.fragment_weight

    override fun initInjector() {
    }

    override fun initView() {
        registerEventBus(this)
        // The second argument tells the shared listener class which button fired: 0 for next, 1
        // for back.
        mBind.btnNext.setOnClickListener(WeightClickListener(this, 0))
        mBind.btnBack.setOnClickListener(WeightClickListener(this, 1))
        // The progress bar uses the step-1 image, while only the middle label gets the text colour
        // and the outer two are greyed.
        mBind.progressLayout.ivProgress.setImageResource(DrawableIds.progress_1_select)

        mBind.progressLayout.tvStepFirst.setTextColor(getBGGrayColor())
        mBind.progressLayout.tvStepSecond.setTextColor(getTextColor())
        mBind.progressLayout.tvStepThird.setTextColor(getBGGrayColor())
        //选择体重
        setupWheels()

        // Custom colours apply only when a navigation background colour is set. Without metric
        // units, the background takes the first configured colour, or white if that entry is
        // empty, and every label turns white; a non-empty global text colour then overrides both
        // the labels and the background.
        if (getNavBackColor1() != "") {
            if (!useMetric) {
                mBind.weightLayout.setBackgroundColor(
                    if (backGroundColorLists?.get(0) != "" && !TextUtils.isEmpty(
                            backGroundColorLists?.get(
                                0
                            )
                        )
                    ) Color.parseColor(
                        backGroundColorLists?.get(0)!!
                    ) else ContextCompat.getColor(
                        OSportApplication.getContext(), R.color.white
                    )
                )
                mBind.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        OSportApplication.getContext(), R.color.white
                    )
                )
                mBind.progressLayout.tvStepSecond.setTextColor(
                    ContextCompat.getColor(
                        OSportApplication.getContext(), R.color.white
                    )
                )
                mBind.progressLayout.tvStepFirst.setTextColor(
                    ContextCompat.getColor(
                        OSportApplication.getContext(), R.color.white
                    )
                )
                mBind.progressLayout.tvStepThird.setTextColor(
                    ContextCompat.getColor(
                        OSportApplication.getContext(), R.color.white
                    )
                )
            }
            if (getglobalTextColor1() != "") {
                mBind.tvTitle.setTextColor(
                    DateUtils.parseColor(
                        getglobalTextColor1()
                    )
                )
                mBind.progressLayout.tvStepSecond.setTextColor(
                    DateUtils.parseColor(
                        getglobalTextColor1()
                    )
                )
                mBind.progressLayout.tvStepFirst.setTextColor(
                    DateUtils.parseColor(
                        getglobalTextColor1()
                    )
                )
                mBind.progressLayout.tvStepThird.setTextColor(
                    DateUtils.parseColor(
                        getglobalTextColor1()
                    )
                )
                // Exactly two configured colours give a left-to-right gradient; any other count
                // uses only entry 0, so a three-colour list paints a solid background.
                if (backGroundColorLists?.size == 2) {
                    val colors = intArrayOf(
                        DateUtils.parseColor(
                            backGroundColorLists?.get(
                                0
                            )
                        ),
                        DateUtils.parseColor(
                            backGroundColorLists?.get(
                                1
                            )
                        )
                    )
                    val gradientDrawable =
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    mBind.weightLayout.background = gradientDrawable
                } else {
                    mBind.weightLayout.setBackgroundColor(
                        DateUtils.parseColor(
                            backGroundColorLists?.get(0)
                        )
                    )
                }


            }
        }
    }

    override fun lazyLoadData() {
    }

    override fun viewResume() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initView.
        unRegisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // Only the unit-change message is handled. Rebuilding resets the wheels to 60 and .0 and
        // repositions the unit wheel, but integerPart and decimalPart keep their current values.
        if (event.message == "UPDATE_UNIT_SET") {
            setupWheels()
        }
    }


    override fun onResume() {
        super.onResume()
        AppLogger.logDebug("onResume ")
    }


    /**
     * 配置体重选择器
     * 设置整数部分、小数部分和单位的选择器
     */
    fun setupWheels() {
        AppLogger.logDebug("-------------------------     weight")
        // The lists are rebuilt on every call: 186 whole values from 15 to 200 and ten tenths from
        // .0 to .9. Unit labels come from string resources with kg first, so unit index 0 is
        // kilograms and 1 is pounds.
        val kilogramsList = ArrayList<String>()
        val decimalPartList = ArrayList<String>()
        for (i in 15..200) {
            kilogramsList.add(i.toString())
        }
        val unitList = listOf(
            OSportApplication.getContext().resources.getString(StringRes.kg),
            OSportApplication.getContext().resources.getString(StringRes.lb)
        )
        for (i in 0..9) {
            decimalPartList.add(".$i")
        }
        mBind.wheelInteger.textXOffset = 10
        mBind.wheelInteger.setLineSpacingMultiplier(2.0f)
        mBind.wheelInteger.dividerType = MyWheelView.DividerType.FILL
        mBind.wheelInteger.setTextColorCenter(getIconColor())
        mBind.wheelInteger.currentItem = 45
        mBind.wheelInteger.adapter = ArrayWheelAdapter(kilogramsList)
        mBind.wheelInteger.setOnItemSelectedListener(WeightWheelListener(this, kilogramsList, 0))

        mBind.wheelDecimal.textXOffset = 10
        mBind.wheelDecimal.setLineSpacingMultiplier(2.0f)
        mBind.wheelDecimal.dividerType = MyWheelView.DividerType.FILL
        mBind.wheelDecimal.setTextColorCenter(getIconColor())
        mBind.wheelDecimal.currentItem = 0
        mBind.wheelDecimal.adapter = ArrayWheelAdapter(decimalPartList)
        mBind.wheelDecimal.setOnItemSelectedListener(WeightWheelListener(this, decimalPartList, 1))

        mBind.wheelUnit.textXOffset = 10
        mBind.wheelUnit.setLineSpacingMultiplier(2.0f)
        // Only the unit wheel is made non-cyclic, so its two entries do not repeat while
        // scrolling; the number wheels keep the view's default.
        mBind.wheelUnit.isCyclic = false
        mBind.wheelUnit.dividerType = MyWheelView.DividerType.FILL
        mBind.wheelUnit.setTextColorCenter(getIconColor())
        // Positioned from CURR_UNIT, which the next button reads to convert pounds.
        mBind.wheelUnit.currentItem = if (DateUtils.isMetric()) 0 else 1
        mBind.wheelUnit.adapter = ArrayWheelAdapter(unitList)
        // Unlike the other two wheels, this listener is built from the kilogram list and the
        // fragment with no index, through a separate WeightWheelListener constructor.
        mBind.wheelUnit.setOnItemSelectedListener(WeightWheelListener(kilogramsList, this))

    }


}
