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
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar
import com.dradanor.orunningplus.view.them.ThemeTextView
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
                helper.setText(R.id.tv_summary_distance, CommonUtils.formatNumber(step?.distance ?: 0f, "0.00"))
                helper.setText(R.id.tv_summary_calorie, CommonUtils.formatNumber(step?.calorie ?: 0f, "0.00"))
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
                // A tap on a member card opens what the same card opens in the list (the item listener's
                // view type); the rest of the group card opens the group.
                rv.adapter = TodayAdapter(members, currentDate).also { it.onItemClickListener = onItemClickListener }
            }
            // In the emotional health group the presenter gives emotion (16) and fatigue (17) as the day's score (an
            // Int, with no time); elsewhere as the day's records.
            16, 17 -> {
                val score = item?.data as? Int
                super.convert(helper, if (score == null) item else TodayData(helper.itemViewType, emptyList<Any>()))
                if (score != null && score > 0) {
                    val emotion = helper.itemViewType == 16
                    helper.setText(if (emotion) R.id.tv_emo_line else R.id.tv_fatigue_line, "$score")
                    helper.setText(if (emotion) R.id.tv_last_emo_time else R.id.tv_last_fatigue_time, "")
                    val zone = helper.getView<ThemeTextView>(if (emotion) R.id.tv_last_emo_time2 else R.id.tv_last_fatigue_time2)
                    val bar = helper.getView<LevelProgressRoundBar>(if (emotion) R.id.lpb_emo else R.id.lpb_fatigue)
                    if (emotion) CommonUtils.showEmotionZone(zone, zone, score, bar, null)
                    else CommonUtils.showFatigueZone(zone, zone, score, bar, null)
                }
            }
            14 -> RealmDatabase.db.writeBlocking(JaldeLorBinder(helper, item?.data as JaldeLorTextModel?, 0))
            else -> super.convert(helper, item)
        }
    }

    /** Two columns that never scroll: the group card scrolls with the list. */
    class GroupLayoutManager(context: Context) : GridLayoutManager(context, 2) {
        override fun canScrollVertically(): Boolean = false
    }
}
