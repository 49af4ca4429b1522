package com.dradanor.orunningplus.function.quickReply

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.QuickReplyModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.database.RealmDatabase

/**
 * 智能回复adapter
 */
class QuickReplyAdapter(layoutResId: Int, data: MutableList<QuickReplyModel>?) : BaseQuickAdapter<QuickReplyModel, BaseViewHolder>(layoutResId, data) {



    var clickListener: ((QuickReplyModel?) -> Unit)? = null
    var swipeView: LeftDeleteView? = null

    var swiped = false

    override fun convert(helper: BaseViewHolder?, item: QuickReplyModel?) {
        val view = helper?.getView<View>(R.id.tv_quick_reply_value) as ThemeTextView

        RealmDatabase.db.writeBlocking {
            view.text = item?.name
        }

        val rowView = helper!!.itemView as LeftDeleteView
        rowView.mStatusChangeLister = { open ->
            // The row reports whether it is open; an open row does not take clicks.
            val clickable = !open
            val view = rowView

            if (swipeView != null && view != swipeView) swipeView?.setClickable(false)
            // Tracks the last row that reported a status change. A different row's change first
            // makes the previous one non-clickable.
            swipeView = view

            // Mirrors the most recent status change: true when that row reported clickable ==
            // false.
            swiped = !clickable
        }


        (helper.getView<View>(R.id.rl_quick_reply) as RelativeLayout).setOnTouchListener { _, _ ->
            if (swiped) {
                swipeView?.setClickable(false)
            }
            // Returning false leaves the touch unconsumed, so the row's own handling still runs.
            false
        }
        (helper.getView<View>(R.id.iv_delete) as ImageView).setOnClickListener {
            // The position is read when the click happens, not when the row is bound. This way the
            // right row is removed after earlier removals shift positions. The screen's listener
            // asks first, then removes the row and its stored reply.
            val position = helper.adapterPosition
            if (position < 0) return@setOnClickListener
            onItemClickListener?.onItemClick(this, it, position)
        }

        (helper.getView<View>(R.id.iv_edit) as ImageView).setOnClickListener {
            clickListener?.invoke(item)
        }
    }



}
