package com.dradanor.orunningplus.view

import android.content.Context
import android.util.AttributeSet
import com.dradanor.orunningplus.bean.BPWeekBean

/** The month's blood pressure range chart: one column per day (BPWeekBean), drawn as [AccumulationView]. */
class AccumulationMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AccumulationView(context, attrs, defStyleAttr) {

    interface OnBarClickListener {
        fun onBarClick(position: Int, data: BPWeekBean)
    }
}
