/*
 * Runs the onboarding step where the user chooses metric or imperial display units on a single
 * non-cyclic wheel. initView wires two clickable views to UnitSetClickListener and colours the
 * progress header. It then positions the wheel from the stored CURR_UNIT value, attaches the
 * two-label adapter, and sets SideIndexProvider as the selection listener.
 */
package com.dradanor.orunningplus.function.welcome

import app.welcome.UnitSetClickListener
import app.selection.SideIndexProvider

import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentUnitSetBinding
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import res.StringRes

class UnitSetFragment : BaseFragment<FragmentUnitSetBinding>() {

    override fun getLayoutId() = LayoutIds.fragment_unit_set

    override fun initInjector() {
    }

    override fun lazyLoadData() {
    }

    override fun viewResume() {
    }

    override fun initView() {
        // Index 0 goes to view b and index 1 to view a, so the shared listener class can tell the
        // two views apart.
        mBind.b.setOnClickListener(UnitSetClickListener(this, 0))
        mBind.a.setOnClickListener(UnitSetClickListener(this, 1))
        mBind.c.a.setImageResource(DrawableIds.progress_1_select)
        mBind.c.c.setTextColor(getBGGrayColor())
        mBind.c.d.setTextColor(getTextColor())
        mBind.c.b.setTextColor(getBGGrayColor())
        val unitItemList = arrayOf(
            OSportApplication.getContext().resources.getString(StringRes.display_metr),
            OSportApplication.getContext().resources.getString(StringRes.display_imperial)
        ).toList()

        mBind.d.apply {
            // 文字距左右两边的距离
            setTextXOffset(10)
            // 设置项与项之间间距的大小
            setLineSpacingMultiplier(2.00f)
            dividerType = MyWheelView.DividerType.FILL
            setTextColorCenter(getIconColor());
            isCyclic = false

        }
        // CURR_UNIT 0, the default when unset, selects the metric label and 1 selects the imperial
        // label, following the order of unitItemList.
        mBind.d.setCurrentItem(SharedPrefsUtils.getInt("CURR_UNIT", 0))
        mBind.d.adapter = ArrayWheelAdapter<String>(unitItemList)
        mBind.d.setOnItemSelectedListener(SideIndexProvider(17))

    }
}
