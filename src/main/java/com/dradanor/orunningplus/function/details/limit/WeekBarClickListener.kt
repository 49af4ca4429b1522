/*
 * Handles a tap on a bar of the week chart. It writes the tapped day's reading and date into the
 * fragment's binding and draws one marker view at the tap's horizontal offset. The marker is held
 * in barViewRef, shared with WeekDateChangeListener, and each tap removes the previous marker
 * first. The date label depends on fragment.selectedDate, which WeekDateChangeListener sets to the
 * first day of the shown week before this listener is installed.
 */
package com.dradanor.orunningplus.function.details.limit

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.BPWeekBean
import com.dradanor.orunningplus.databinding.FragmentLimitAccumulationWeekBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.view.AccumulationWeekView
import timeutil.DateHelper
import app.util2.PackageUtils
import kotlin.jvm.internal.Ref

class WeekBarClickListener(
    val container: RelativeLayout,
    val barViewRef: Ref.ObjectRef<View?>,
    val fragment: LimitAccumulationWeekFragment
) : AccumulationWeekView.OnBarClickListener {
    
    override fun onBarClick(leftMargin: Int, data: BPWeekBean) {
        LogUtils.log("输出bpList2=$leftMargin $data")
        
        // Done first, so an empty bar leaves no marker behind.
        container.removeView(barViewRef.element)
        
        // Empty days come from BPWeekBean(), and sbp < 1 treats them as having no reading.
        if (data.sbp < 1) {
            val binding = fragment.mBind as FragmentLimitAccumulationWeekBinding
            binding.tvBpValue.text = "--"
            binding.tvBpTime.text = "--"
        } else {
            // Shows one number when both values match, otherwise e.g. "118 - 76".
            if (data.sbp == data.dbp) {
                (fragment.mBind as FragmentLimitAccumulationWeekBinding).tvBpValue.text = "${data.sbp}"
            } else {
                (fragment.mBind as FragmentLimitAccumulationWeekBinding).tvBpValue.text = "${data.sbp} - ${data.dbp}"
            }
            // Adds leftMargin days to the week's start, e.g. a start on 03/06 with leftMargin 2
            // gives "05/06".
            val dateFormat = DateHelper.format("dd/MM", DateUtils.addDays(leftMargin, fragment.selectedDate))
            (fragment.mBind as FragmentLimitAccumulationWeekBinding).tvBpTime.text = dateFormat
            
            val layout = LayoutInflater.from(fragment.activity)
                .inflate(R.layout.layout_shouru_zhichu_2, null) as LinearLayout
            // Stored so the next tap can remove it from container.
            barViewRef.element = layout
            
            val layoutParams = PackageUtils.createLayoutParams(layout, 0, 0, -2, -2)
            layoutParams.leftMargin = leftMargin
            barViewRef.element?.layoutParams = layoutParams
            container.addView(barViewRef.element)
        }
    }
}
