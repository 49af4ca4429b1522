package com.dradanor.orunningplus.function.main.today.mvp

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.RealmDatabase
import app.today.TodayAdapterClickListener
import app.today.TodayData
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.R
import res.StringRes
import schema.MessageHandler
import vallatia.JaldeLorBinder
import java.util.Date

/**
 * The cards of the smart today screen: every card of TodayCardAdapter, plus the step summary (70),
 * whose distance and calorie buttons go to listener as 71 and 72, and the heart health (80) and
 * emotional health (81) groups, which show their member cards inside the group card, and the daily
 * quote (14, added when its home card is switched on), bound by JaldeLorBinder as the AI card is.
 */
class TodayAdapter(data: ArrayList<TodayData>, currDate: Date) : TodayCardAdapter(data, currDate) {

    @JvmField
    var listener: MessageHandler? = null

    init {
        addItemType(70, R.layout.item_today_step_summary_card)
        addItemType(80, R.layout.item_today_group_card)
        addItemType(81, R.layout.item_today_group_card)
        addItemType(14, R.layout.item_today_quote_card)
    }

    override fun convert(helper: BaseViewHolder?, item: TodayData?) {
        when (helper?.itemViewType) {
            70 -> {
                val step = item?.data as StepModel?
                helper.setText(R.id.tv_summary_step, "${step?.step ?: 0}")
                helper.setText(R.id.tv_summary_distance, "${step?.distance ?: 0}")
                helper.setText(R.id.tv_summary_calorie, "${step?.calorie ?: 0}")
                helper.getView<android.view.View>(R.id.ll_summary_distance)
                    .setOnClickListener(TodayAdapterClickListener(this, 1))
                helper.getView<android.view.View>(R.id.ll_summary_calorie)
                    .setOnClickListener(TodayAdapterClickListener(this, 0))
            }
            80, 81 -> {
                helper.setText(
                    R.id.tv_group_title,
                    if (helper.itemViewType == 80) StringRes.main_heart_health else StringRes.main_emotion_health
                )
                @Suppress("UNCHECKED_CAST")
                val members = ArrayList(item?.data as List<TodayData>? ?: emptyList())
                val rv = helper.getView<RecyclerView>(R.id.rv_group)
                rv.layoutManager = GroupLayoutManager(rv.context)
                // The member cards take no taps of their own: a tap anywhere opens the group.
                rv.adapter = TodayCardAdapter(members, currentDate)
            }
            14 -> RealmDatabase.db.writeBlocking(JaldeLorBinder(helper, item?.data as JaldeLorTextModel?, 0))
            else -> super.convert(helper, item)
        }
    }

    /** Two columns that never scroll, so touches fall through to the group card. */
    class GroupLayoutManager(context: Context) : GridLayoutManager(context, 2) {
        override fun canScrollVertically(): Boolean = false
    }
}
