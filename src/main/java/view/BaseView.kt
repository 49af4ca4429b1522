package view

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/** A health detail page with a chart: told when a bar is picked and when the pick is cleared. */
interface BaseView {
    fun onValueSelected(e: Entry?, h: Highlight?)

    fun onSelectionCleared()
}
