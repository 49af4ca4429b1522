/*
 * Records in the adapter whether sliding is enabled for a history row. When sliding is enabled, it
 * also keeps that row's view as the adapter's leftDeleteView. Position 0 and every other position
 * take identical steps.
 */
package com.dradanor.orunningplus.function.trajectory

import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.function.weather.LeftDeleteView

class TrackHistorySwipeCallback(private val adapter: MyTrackHistoryAdapter, private val holder: BaseViewHolder,private val  position: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        when (position) {
            0 -> {
                adapter.slideEnabled = enabled
                if (enabled) {
                    // The cast throws ClassCastException if the row's itemView is not a
                    // LeftDeleteView.
                    adapter.leftDeleteView = holder.itemView as LeftDeleteView
                    holder.adapterPosition
                }
            }
            else -> {
                adapter.slideEnabled = enabled
                if (enabled) {
                    adapter.leftDeleteView = holder.itemView as LeftDeleteView
                    holder.adapterPosition
                }
            }
        }

    }
}
