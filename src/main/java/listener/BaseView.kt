package listener

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * A chart screen: told of taps on its charts, asked to load its data and to retry after a failure.
 * Each does nothing unless the screen overrides it.
 */
interface BaseView : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {}

    override fun onNothingSelected() {}

    fun initData() {}

    fun onRetry() {}
}
