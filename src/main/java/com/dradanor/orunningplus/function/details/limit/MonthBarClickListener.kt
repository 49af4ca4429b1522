/*
 * Handles a tap on a bar of the month chart. It fills the value and date labels of the fragment's
 * binding and draws one marker view at the tapped offset. The marker is tracked through
 * barViewRef, which MonthDateChangeListener creates fresh for each month and passes in here, so
 * each tap removes the marker from the previous tap before adding its own. A bar whose sbp is
 * below 1 clears the labels and leaves no marker.
 */
package com.dradanor.orunningplus.function.details.limit

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.BPWeekBean
import com.dradanor.orunningplus.databinding.FragmentLimitAccumulationMonthBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.view.AccumulationMonthView
import timeutil.DateHelper
import app.util2.PackageUtils
import kotlin.jvm.internal.Ref

class MonthBarClickListener(
    val fragment: LimitAccumulationMonthFragment,
    val container: RelativeLayout,
    val barViewRef: Ref.ObjectRef<View?>
) : AccumulationMonthView.OnBarClickListener {
    
    override fun onBarClick(leftMargin: Int, data: BPWeekBean) {
        LogUtils.log("输出bpList2=$leftMargin $data ${fragment.currentDate}")
        
        // This runs before any branch, so the old marker disappears even when the tapped bar is
        // empty.
        container.removeView(barViewRef.element)
        
        // MonthDateChangeListener builds empty days as all-zero beans, and sbp < 1 catches them.
        if (data.sbp < 1) {
            val binding = fragment.mBind as FragmentLimitAccumulationMonthBinding
            binding.tvBpValue.text = "--"
            binding.tvBpTime.text = "--"
        } else {
            // A single number shows when both values match, otherwise "sbp - dbp", e.g. "130 -
            // 85".
            if (data.sbp == data.dbp) {
                (fragment.mBind as FragmentLimitAccumulationMonthBinding).tvBpValue.text = "${data.sbp}"
            } else {
                (fragment.mBind as FragmentLimitAccumulationMonthBinding).tvBpValue.text = "${data.sbp} - ${data.dbp}"
            }
            
            val date = data.date
            // Without a date the time label keeps whatever text it had before.
            if (date != null) {
                // Counts leftMargin days forward from the first day of the month of data.date and
                // formats the result as day/month, e.g. a March date with leftMargin 4 gives
                // "05/03".
                val dateFormat = DateHelper.format("dd/MM", DateUtils.addDays(leftMargin, DateUtils.getFirstDayOfMonth(date)))
                (fragment.mBind as FragmentLimitAccumulationMonthBinding).tvBpTime.text = dateFormat
            }
            
            val view = LayoutInflater.from(fragment.activity)
                .inflate(R.layout.layout_shouru_zhichu_2, null)
            val layout = view as LinearLayout
            // Kept in the shared ref so the next tap, or a month change, can remove it.
            barViewRef.element = layout
            
            val layoutParams = PackageUtils.createLayoutParams(layout, 0, 0, -2, -2)
            layoutParams.leftMargin = leftMargin
            barViewRef.element?.layoutParams = layoutParams
            container.addView(barViewRef.element)
        }
    }
}
