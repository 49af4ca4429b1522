package chart

import android.view.View

/** A detail chart card: DetailLayoutListener (kind 7) detaches itself from its content view after the first layout. */
class DetailChartHolder(@JvmField val contentView: View)

/** A trend chart card: DetailLayoutListener (kind 8) detaches itself from its content view after the first layout. */
class TrendChartHolder(@JvmField val contentView: View)
