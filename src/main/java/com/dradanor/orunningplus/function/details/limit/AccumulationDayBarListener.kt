/*
 * Handles a tap on a bar of the day chart. It shows the tapped hour's reading in the fragment's
 * binding and places a marker view over the chart at the tap's horizontal offset. The marker is
 * kept in barViewRef, which is shared with whoever built this listener, so every tap first takes
 * the previous marker out of container and taps never stack markers.
 */
package com.dradanor.orunningplus.function.details.limit

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.BpEntry
import com.dradanor.orunningplus.databinding.FragmentLimitAccumulationDayBinding
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.view.AccumulationView
import app.util2.PackageUtils
import kotlin.jvm.internal.Ref

class AccumulationDayBarListener(
    val container: RelativeLayout,
    val barViewRef: Ref.ObjectRef<View?>,
    val fragment: LimitAccumulationDayFragment
) : AccumulationView.OnBarClickListener {
    
    override fun onBarClick(leftMargin: Int, data: BpEntry) {
        LogUtils.log("bpEntryList=$leftMargin  ${data.id} ${data.sbp} ${data.dbp}")
        // Removal comes before the empty check, so tapping an empty bar clears the old marker
        // without drawing a new one.
        container.removeView(barViewRef.element)
        
        // An sbp below 1 marks an hour with no reading, and both labels fall back to "--".
        if (data.sbp < 1) {
            val binding = fragment.mBind as FragmentLimitAccumulationDayBinding
            binding.tvBpValue.text = "--"
            binding.tvBpTime.text = "--"
        } else {
            // Equal values are shown once, e.g. 120; otherwise both are shown, e.g. "120 - 80".
            if (data.sbp == data.dbp) {
                (fragment.mBind as FragmentLimitAccumulationDayBinding).tvBpValue.text = "${data.sbp}"
            } else {
                (fragment.mBind as FragmentLimitAccumulationDayBinding).tvBpValue.text = "${data.sbp} - ${data.dbp}"
            }
            val binding = fragment.mBind as FragmentLimitAccumulationDayBinding
            // The label spans the whole hour taken from data.id, e.g. 9 gives "9:00 ~ 9:59".
            binding.tvBpTime.text = "${data.id}:00 ~ ${data.id}:59"
            
            val layout = LayoutInflater.from(fragment.activity)
                .inflate(R.layout.layout_shouru_zhichu_2, null) as LinearLayout
            // The view is stored before it is added, so the next tap can find and remove it.
            barViewRef.element = layout
            
            val layoutParams = PackageUtils.createLayoutParams(layout, 0, 0, -2, -2)
            // The marker's left edge lines up with the leftMargin passed in by the chart.
            layoutParams.leftMargin = leftMargin
            barViewRef.element?.layoutParams = layoutParams
            container.addView(barViewRef.element)
        }
    }
}
