/*
 * Binds each saved world clock into a swipe-to-delete row. Binding the time and name text is
 * delegated to a DayBlockingTask run as a blocking Realm write. The adapter then tints the texts
 * from the theme and wires the row's status-change, touch, delete and click listeners.
 * leftDeleteView and isEditing are shared with the activity: its row-click handler closes the open
 * row and resets both.
 */
package com.dradanor.orunningplus.function.worldClock

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextClock
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.details.oslSleepDetails.day.DayBlockingTask
import com.dradanor.orunningplus.function.connect.MultiTouchListener
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.utils.ThemeUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.listener.WorldClockDeleteEditListener
import app.database.RealmDatabase

class WorldClockAdapter(layoutResId: Int, data: MutableList<WorldClockModel>) : BaseQuickAdapter<WorldClockModel, BaseViewHolder>(layoutResId, data) {
    /**
     * The row currently swiped open; the activity closes it and sets it back to null together with
     * isEditing.
     */
    var leftDeleteView: LeftDeleteView?=null
    var isEditing:Boolean=false
    var itemListener: CallbackDispatcher? = null
    /**
     * Read once when the adapter is built, so a theme change shows only after a new adapter is
     * created.
     */
    private val themeColor: DataColorModel? = ThemeUtils.instance.getThemeColor()

    override fun convert(holder: BaseViewHolder?, item: WorldClockModel?) {
        var clock_text = holder?.getView<View>(ViewIds.tv_world_clock_time) as TextClock
        var tv_world_clock_name = holder.getView<View>(ViewIds.tv_world_clock_name) as ThemeTextView
        // The time and name views are filled inside this blocking Realm write with task code 9,
        // before the colours below are applied.
        RealmDatabase.db.writeBlocking(
            DayBlockingTask(
                item,
                holder,
                clock_text,
                tv_world_clock_name,
                9
            )
        )

            // Both texts use the global text colour; an empty value falls back to white.
            if (themeColor?.getGlobalTextColor() != null) {
            holder?.setTextColor(
                ViewIds.tv_world_clock_time,
                if (themeColor?.getGlobalTextColor() != "" && !TextUtils.isEmpty(themeColor?.getGlobalTextColor())) {
                    Color.parseColor(themeColor?.getGlobalTextColor())
                } else {
                    Color.WHITE
                }
            )

            holder?.setTextColor(
                ViewIds.tv_world_clock_name,
                if (themeColor?.getGlobalTextColor() != "" && !TextUtils.isEmpty(themeColor?.getGlobalTextColor())) {
                    Color.parseColor(themeColor?.getGlobalTextColor())
                } else {
                    Color.WHITE
                }
            )

        }


        (holder.itemView as LeftDeleteView).mStatusChangeLister = { DbWriteAction(28, this, holder).invoke(it) }
        // The same row view gets both this touch listener and the click listener set at the end of
        // convert.
        val rl_world_clock=holder.getView<RelativeLayout>(ViewIds.rl_world_clock)
        rl_world_clock.setOnTouchListener(MultiTouchListener(this, 4))

        // The delete button and the row body use the same listener class. The argument order
        // (holder, this, item) here and (holder, item, this) below picks a different constructor
        // for each.
        holder.getView<RelativeLayout>(ViewIds.cv_delete).setOnClickListener(
                WorldClockDeleteEditListener(
                    holder,
                    this,
                    item
                )
            )
        holder.getView<RelativeLayout>(ViewIds.rl_world_clock).setOnClickListener(
            WorldClockDeleteEditListener(
                holder,
                item,
                this
            )
        )

    }
}
