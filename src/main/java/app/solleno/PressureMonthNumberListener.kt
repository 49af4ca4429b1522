/*
 * Responds to a tap on a month chart column by removing the previous popup, showing the tapped
 * entry's value range and date in the fragment's binding, and adding a new popup at the tapped
 * position. The popup reference lives in a shared Ref, so the next tap can remove the view that
 * this tap added.
 */
package app.solleno

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dradanor.orunningplus.utils.AppLogger as LogHelper
import app.util2.PackageUtils as ViewHelper
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.details.pecificDetails.month.SolleNoMonthFragment
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.LogUtils
import app.util2.PackageUtils
import com.dradanor.orunningplus.view.ColumnarChatView
import kotlin.jvm.internal.Ref

class PressureMonthNumberListener(
    private val parent: RelativeLayout,
    private val popupRef: Ref.ObjectRef<LinearLayout?>,
    private val fragment: SolleNoMonthFragment
) : ColumnarChatView.getNumberListener {
    override fun getNumber(index: Int, position: Int, value: Int) {
        parent.removeView(popupRef.element)
        val tag = LogUtils.TAG
        LogHelper.logValue(value, ViewHelper.joinEntry("myChartView ---setListener heartRateEntryList:", fragment.heartRateEntries.get(index), " ", position, " "))
        val heartRateEntry = fragment.heartRateEntries.get(index)
        // A maximum below 1 marks a day with no reading: both texts show -- and no new popup is
        // added, so after an empty tap no popup remains.
        if (heartRateEntry.maxValue < 1) {
            fragment.getMBind().tvPressureValue.text = "--"
            fragment.getMBind().tvPressureDate.text = "--"
            return
        }
        val minValue = heartRateEntry.minValue
        val id = heartRateEntry.id
        // Equal bounds show a single number: 80 and 80 gives 80, while 72 and 95 gives 72 - 95.
        if (minValue == heartRateEntry.maxValue) {
            fragment.getMBind().tvPressureValue.text = "$minValue"
        } else {
            fragment.getMBind().tvPressureValue.text = "$minValue - ${heartRateEntry.maxValue}"
        }
        val format = DateFormats.dateFormat
        fragment.getMBind().tvPressureDate.text = "$id/${PackageUtils.formatMonth(fragment.date)}"
        val inflaterView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_shouru_zhichu_2, null) as LinearLayout
        // Stored before the view is added, so that the next call's removeView finds this popup.
        popupRef.element = inflaterView
        val params = ViewHelper.createLayoutParams(inflaterView, 0, 0, -2, -2)
        params.leftMargin = position
        (popupRef.element as LinearLayout).layoutParams = params
        parent.addView(popupRef.element as LinearLayout)
    }
}
