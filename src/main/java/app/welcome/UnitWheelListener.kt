/*
 * Reacts to a pick on a unit wheel by saving it, swapping the page's two value wheels to that
 * unit's lists and resetting the page's held value. The mode chosen at construction fixes which
 * page type the fragment is cast to and which wheels are fed; the listener keeps no state of its
 * own between picks.
 */
package app.welcome

import com.dradanor.orunningplus.function.welcome.HeightFragment
import com.dradanor.orunningplus.function.welcome.RunStrideFragment
import com.dradanor.orunningplus.function.welcome.WalkStrideFragment
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener

/**
 * The unit wheel of the height (mode 1), running stride (2) and walking stride (other) pages:
 * position 0 is metric (cm), 1 imperial (ft-in). The choice is stored as CURR_UNIT_HEIGHT, the
 * page's two value wheels get that unit's lists, back at their first entry, and the page's value
 * takes those first entries.
 */
class UnitWheelListener(
    private val fragment: Any,
    private val metricIntegers: List<String>,
    private val metricDecimals: List<String>,
    private val imperialIntegers: List<String>,
    private val imperialDecimals: List<String>,
    private val mode: Int
) : OnItemSelectedListener {

    override fun onItemSelected(index: Int) {
        // The pick is saved before the list check, so even an empty list still changes the stored
        // unit.
        SharedPrefsUtils.putValue(index, "CURR_UNIT_HEIGHT")
        val integers = if (index == 0) metricIntegers else imperialIntegers
        val decimals = if (index == 0) metricDecimals else imperialDecimals
        // With an empty list there is no first entry to read, so the wheels and values are left as
        // they were.
        if (integers.isEmpty() || decimals.isEmpty()) return
        when (mode) {
            1 -> {
                val page = fragment as HeightFragment
                // toList hands each adapter its own copy of the list.
                page.mBind.wheelViewHeight.adapter = ArrayWheelAdapter(integers.toList())
                page.mBind.wheelViewHeight.currentItem = 0
                page.mBind.wheelViewHeightDecimal.adapter = ArrayWheelAdapter(decimals.toList())
                page.mBind.wheelViewHeightDecimal.currentItem = 0
                // The held value matches the reset wheels: e.g. an imperial pick shows
                // imperialIntegers[0] and imperialDecimals[0] and stores those same texts.
                page.heightValue = integers[0]
                page.decimalSuffix = decimals[0]
            }
            2 -> {
                val page = fragment as RunStrideFragment
                page.mBind.i.adapter = ArrayWheelAdapter(integers.toList())
                page.mBind.i.currentItem = 0
                page.mBind.k.adapter = ArrayWheelAdapter(decimals.toList())
                page.mBind.k.currentItem = 0
                page.mHeightCM = integers[0]
                page.mHeightDecimal = decimals[0]
            }
            else -> {
                // Any mode other than 1 or 2 casts to WalkStrideFragment; a fragment of another
                // type throws ClassCastException here.
                val page = fragment as WalkStrideFragment
                page.mBind.strideIntegerWheel.adapter = ArrayWheelAdapter(integers.toList())
                page.mBind.strideIntegerWheel.currentItem = 0
                page.mBind.strideDecimalWheel.adapter = ArrayWheelAdapter(decimals.toList())
                page.mBind.strideDecimalWheel.currentItem = 0
                page.strideIntegerPart = integers[0]
                page.strideDecimalPart = decimals[0]
            }
        }
    }
}
