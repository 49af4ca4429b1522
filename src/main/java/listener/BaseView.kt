package listener

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * A chart screen: told of taps on its charts, asked to load its data and to retry after a failure.
 * Each does nothing unless the screen overrides it.
 */
interface BaseView : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e != null && h != null) onEntrySelected(e, h)
    }

    /** A value of the chart was picked; screens override this or [onValueSelected]. */
    fun onEntrySelected(entry: Entry, highlight: Highlight) {}

    /** The chart's pick was cleared; screens override this or [onNothingSelected]. */
    override fun onNothingSelected() = onSelectionCleared()

    fun onSelectionCleared() {}

    fun initData() {}

    fun onRetry() {}
}
